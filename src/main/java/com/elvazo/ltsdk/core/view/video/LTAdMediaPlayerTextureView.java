/*
 * Each play call tears down any previous MediaPlayer and starts an asynchronous prepare. Playback
 * begins in the prepared callback, which is also where playerWrapper is set, so pause, resume and
 * setMute reach the player only after preparation. The Surface follows the texture: it is attached
 * to the current player when available and released when the texture is destroyed. Errors release
 * the player and reach the Listener as a message.
 */
package com.elvazo.ltsdk.core.view.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Plays one video url with a MediaPlayer on this view's surface.
 */
public class LTAdMediaPlayerTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface Listener {
        void onVideoPrepared(int durationMs);

        void onVideoComplete();

        void onVideoError(String msg);
    }

    /**
     * Holder chain through which the prepared player is reached; a null playerWrapper means
     * nothing is prepared yet or the player was released.
     */
    public static final class Engine {
        public MediaPlayer mediaPlayer;
    }

    public static final class PlayerWrapper {
        public final Engine engine = new Engine();
    }

    public PlayerWrapper playerWrapper;
    public Listener listener;
    public boolean mute;
    /**
     * The player being prepared or played, owned here and freed by release(); unlike playerWrapper
     * it is set before preparation finishes.
     */
    private MediaPlayer player;
    private Surface surface;

    public LTAdMediaPlayerTextureView(Context context) {
        this(context, null);
    }

    public LTAdMediaPlayerTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void play(String url) {
        release();
        try {
            MediaPlayer mp = player = new MediaPlayer();
            mp.setOnPreparedListener(p -> {
                playerWrapper = new PlayerWrapper();
                playerWrapper.engine.mediaPlayer = p;
                // Re-applies the stored mute flag now that the player is reachable, since setMute
                // before preparation only records it.
                setMute(mute);
                p.start();
                if (listener != null) listener.onVideoPrepared(p.getDuration());
            });
            mp.setOnCompletionListener(p -> {
                if (listener != null) listener.onVideoComplete();
            });
            mp.setOnErrorListener((p, what, extra) -> {
                release();
                if (listener != null) listener.onVideoError("video error " + what + "," + extra);
                return true;
            });
            // When the surface is not ready yet, onSurfaceTextureAvailable attaches it later.
            if (surface != null) mp.setSurface(surface);
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            if (listener != null) listener.onVideoError(String.valueOf(e.getMessage()));
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        MediaPlayer mp = playerWrapper == null ? null : playerWrapper.engine.mediaPlayer;
        if (mp != null) {
            try {
                mp.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
            } catch (Exception ignore) {
            }
        }
    }

    public void pause() {
        try {
            if (playerWrapper != null && playerWrapper.engine.mediaPlayer.isPlaying()) playerWrapper.engine.mediaPlayer.pause();
        } catch (Exception ignore) {
        }
    }

    public void resume() {
        try {
            if (playerWrapper != null) playerWrapper.engine.mediaPlayer.start();
        } catch (Exception ignore) {
        }
    }

    public void release() {
        // Clearing the wrapper first turns pause, resume and setMute into no-ops from here on.
        playerWrapper = null;
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignore) {
            }
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            try {
                player.setSurface(surface);
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (surface != null) surface.release();
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture, after this class has
        // released its own Surface.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
