/*
 * Plays the video from the "intent_path" extra on a loop, with two seek bars holding start and end
 * in milliseconds and a row of effect items. The bars keep start at or before end and drive the
 * tip text, the position marker and seeking. The title's right button turns the range and chosen
 * effect into an ffmpeg command run through RxFFmpeg; TrimSubscriber reports back to done().
 * Subclasses change only the first tab, the title and the output file prefix.
 */
package com.weldanex.videoedit.activity.cuttime;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.activity.MainActivity;
import com.weldanex.videoedit.activity.PlaySaveLocalVideoActivity;
import com.weldanex.videoedit.util.ToastUtil;
import com.weldanex.videoedit.util.Utils;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.util.Titlebar;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 时长剪裁: the user picks a start and an end over the thumbnail strip and, on the effect tab, a
 * filter; "完成" cuts that range (with the filter) by ffmpeg into MainActivity.PATH and opens the
 * player on the result. TrimLvJingVideoActivity is the same screen opened on the effect tab.
 */
public class TrimVideoActivity extends BaseActivity {
    /**
     * Index-aligned with EFFECT_FILTERS, whose entries are ffmpeg -vf filter strings; the empty
     * entry 0 adds no -vf.
     */
    static final String[] EFFECT_NAMES = {"原图", "黑白", "怀旧", "负片", "模糊", "锐化", "暖色", "冷色", "鲜艳"};
    static final String[] EFFECT_FILTERS = {"", "hue=s=0",
            "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131", "negate",
            "boxblur=4:1", "unsharp=5:5:1.5", "colorbalance=rs=.3:gs=.1:bs=-.2",
            "colorbalance=rs=-.2:bs=.3", "eq=saturation=1.8"};
    private static final int THUMB_COUNT = 10;

    String path, outPath;
    VideoView videoView;
    TextView tv_title, title_right, video_shoot_tip;
    View ll_trim_container, ll_effect_container, ll_trim_tab, ll_effect_tab, view_trim_indicator, view_effect_indicator, positionIcon;
    RecyclerView video_thumb_listview;
    LinearLayout id_seekBarLayout, effectList;
    SeekBar startBar, endBar;
    /**
     * Backs ThumbAdapter; changed only on the UI thread, once the frames are ready.
     */
    final List<Bitmap> thumbs = new ArrayList<>();
    /**
     * duration is the video length in ms, 0 when unknown; effect indexes EFFECT_FILTERS.
     */
    int duration, effect;
    private ProgressDialog mProgressDialog;
    /**
     * Kept so onDestroy can dispose a running ffmpeg job.
     */
    private TrimSubscriber subscriber;

    protected int startTab() {
        return 0;
    }

    protected String title() {
        return "时长剪裁";
    }

    protected String outPrefix() {
        return "trim";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_video);
        Titlebar.initTitleBar(this);
        path = getIntent().getStringExtra("intent_path");
        tv_title = findViewById(R.id.tv_title);
        title_right = findViewById(R.id.title_right);
        videoView = findViewById(R.id.glsurfaceview);
        video_shoot_tip = findViewById(R.id.video_shoot_tip);
        ll_trim_container = findViewById(R.id.ll_trim_container);
        ll_effect_container = findViewById(R.id.ll_effect_container);
        ll_trim_tab = findViewById(R.id.ll_trim_tab);
        ll_effect_tab = findViewById(R.id.ll_effect_tab);
        view_trim_indicator = findViewById(R.id.view_trim_indicator);
        view_effect_indicator = findViewById(R.id.view_effect_indicator);
        positionIcon = findViewById(R.id.positionIcon);
        video_thumb_listview = findViewById(R.id.video_thumb_listview);
        id_seekBarLayout = findViewById(R.id.id_seekBarLayout);
        effectList = (LinearLayout) ((ViewGroup) findViewById(R.id.hsv_effect)).getChildAt(0);
        tv_title.setText(title());
        findViewById(R.id.title_btn_back).setOnClickListener(v -> finish());
        title_right.setOnClickListener(v -> run());
        ll_trim_tab.setOnClickListener(v -> showTab(0));
        ll_effect_tab.setOnClickListener(v -> showTab(1));
        showTab(startTab());

        // The bars must exist before loadThumbs, whose setDuration sets their range; start is
        // added above end.
        startBar = addBar("开始");
        endBar = addBar("结束");
        video_thumb_listview.setAdapter(new ThumbAdapter());
        for (int i = 0; i < EFFECT_NAMES.length; i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.item_video_effect, effectList, false);
            ((TextView) item.findViewById(R.id.tv)).setText(EFFECT_NAMES[i]);
            final int index = i;
            item.setOnClickListener(v -> selectEffect(index));
            effectList.addView(item);
        }
        selectEffect(0);

        // With no path the screen stays without video, and run() then does nothing.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.toastCenter(this, "视频不存在");
            return;
        }
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            // The player's length is used only when the metadata read in loadThumbs gave none.
            if (duration <= 0) {
                setDuration(mp.getDuration());
            }
            videoView.start();
        });
        videoView.setVideoPath(path);
        loadThumbs();
    }

    private SeekBar addBar(String label) {
        TextView tv = new TextView(this);
        tv.setText(label);
        tv.setTextColor(0xFFFFFFFF);
        id_seekBarLayout.addView(tv);
        SeekBar bar = new SeekBar(this);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and also for the setProgress calls made by onRangeChanged
                // and setDuration.
                onRangeChanged(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        id_seekBarLayout.addView(bar);
        return bar;
    }

    /**
     * Video length in ms: the bars run over it, the end bar starts at the end.
     */
    void setDuration(int ms) {
        // A negative length counts as 0; the closing onRangeChanged(null) refreshes the tip and
        // marker.
        duration = Math.max(ms, 0);
        startBar.setMax(duration);
        endBar.setMax(duration);
        startBar.setProgress(0);
        endBar.setProgress(duration);
        onRangeChanged(null);
    }

    private void onRangeChanged(SeekBar changed) {
        // The bar not being dragged follows: dragging start to 6000 with end at 5000 pushes end to
        // 6000; any other change pulls start down to end. The setProgress inside calls back here
        // with start equal to end, so the nesting stops.
        if (startBar.getProgress() > endBar.getProgress()) {
            if (changed == startBar) {
                endBar.setProgress(startBar.getProgress());
            } else {
                startBar.setProgress(endBar.getProgress());
            }
        }
        // Shows the length in seconds and both ends, with the times multiplied by 1000 for the
        // converter: start 1500 and end 4000 read 2.5 seconds.
        video_shoot_tip.setText(String.format(Locale.CHINA, "已选取 %.1f 秒（%s - %s）", (endBar.getProgress() - startBar.getProgress()) / 1000f,
                Utils.convertUsToTime(startBar.getProgress() * 1000L, true), Utils.convertUsToTime(endBar.getProgress() * 1000L, true)));
        if (duration > 0) {
            // The marker sits at the same fraction of the strip: width 1000, start 2500 of 10000
            // gives 250 px.
            positionIcon.setTranslationX(video_thumb_listview.getWidth() * (float) startBar.getProgress() / duration);
            if (changed == startBar) {
                // Only start moves seek the player; end moves do not.
                videoView.seekTo(startBar.getProgress());
            }
        }
    }

    private void showTab(int tab) {
        // Tab 0 is trimming, 1 is effects; indicators go INVISIBLE rather than GONE so the tab row
        // keeps its layout.
        ll_trim_container.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        view_trim_indicator.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        ll_effect_container.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        view_effect_indicator.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void selectEffect(int index) {
        // Only the index is recorded here; run reads it when building the command.
        effect = index;
        for (int i = 0; i < effectList.getChildCount(); i++) {
            effectList.getChildAt(i).setSelected(i == index);
            effectList.getChildAt(i).setAlpha(i == index ? 1f : 0.5f);
        }
    }

    /**
     * Duration now; THUMB_COUNT frames spread over the video on a thread, then into the strip and
     * the effect items.
     */
    private void loadThumbs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Read on the UI thread so the bars get their range before any frame is extracted.
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            setDuration(d == null ? 0 : Integer.parseInt(d));
        } catch (Exception e) {
            setDuration(0);
        }
        new Thread(() -> {
            List<Bitmap> frames = new ArrayList<>();
            try {
                for (int i = 0; i < THUMB_COUNT; i++) {
                    // Frame times in microseconds at even steps: 20000 ms gives 0, 2, 4 ... 18 s.
                    // A failure stops the loop and keeps the frames already taken; null frames
                    // stay in the list.
                    frames.add(retriever.getFrameAtTime(duration * 1000L * i / THUMB_COUNT, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
                }
            } catch (Exception ignored) {
            } finally {
                try {
                    // Released on the worker after the last frame, because the same retriever
                    // served both the duration and the frames.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            runOnUiThread(() -> {
                // Skips the UI update when the screen is already closing.
                if (isFinishing()) {
                    return;
                }
                thumbs.clear();
                thumbs.addAll(frames);
                video_thumb_listview.getAdapter().notifyDataSetChanged();
                // The first frame becomes the preview picture of every effect item.
                Bitmap first = frames.isEmpty() ? null : frames.get(0);
                for (int i = 0; first != null && i < effectList.getChildCount(); i++) {
                    ((ImageView) effectList.getChildAt(i).findViewById(R.id.iv)).setImageBitmap(first);
                }
            });
        }).start();
    }

    private void run() {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        int start = startBar.getProgress(), end = endBar.getProgress();
        // With a known length the range must be at least one second; with length 0 no check runs.
        if (duration > 0 && end - start < 1000) {
            ToastUtil.toastCenter(this, "剪裁时长不能少于1秒");
            return;
        }
        outPath = MainActivity.PATH + "/" + outPrefix() + System.currentTimeMillis() + ".mp4";
        // Example: start 2000, end 7500, length 10000 gives ffmpeg -y -ss 2.000 -i path -t 5.500
        // [-vf filter] -preset superfast outPath; -y overwrites an existing output.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y"));
        // -ss before -i seeks the input, so -t is the cut length from the start point.
        if (start > 0) {
            cmd.addAll(Arrays.asList("-ss", seconds(start)));
        }
        cmd.addAll(Arrays.asList("-i", path));
        // -t is left out when the whole video is kept or the length is unknown, so ffmpeg runs to
        // the end.
        if (duration > 0 && (start > 0 || end < duration)) {
            cmd.addAll(Arrays.asList("-t", seconds(end - start)));
        }
        if (!EFFECT_FILTERS[effect].isEmpty()) {
            cmd.addAll(Arrays.asList("-vf", EFFECT_FILTERS[effect]));
        }
        cmd.addAll(Arrays.asList("-preset", "superfast", outPath));
        videoView.pause();
        mProgressDialog = Utils.openProgressDialog(this);
        subscriber = new TrimSubscriber(this);
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd.toArray(new String[0])).subscribe(subscriber);
    }

    private static String seconds(int ms) {
        // Locale.US keeps a dot as the decimal mark, which ffmpeg needs: 1500 ms gives "1.500".
        return String.format(Locale.US, "%.3f", ms / 1000f);
    }

    /**
     * msg null means success: the player opens on outPath and this screen closes; otherwise the
     * message is toasted and the user can try again.
     */
    void done(String msg) {
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
        if (msg != null) {
            ToastUtil.toastCenter(this, msg);
            return;
        }
        Intent intent = new Intent(this, PlaySaveLocalVideoActivity.class);
        intent.putExtra("url", outPath);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
        // Disposing stops ffmpeg callbacks from reaching this closing screen.
        if (subscriber != null) {
            subscriber.dispose();
        }
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
    }

    class ThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps each item view.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_thumb_item_layout, parent, false)) {
            };
        }

        /**
         * A null frame leaves the cell empty.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView.findViewById(R.id.thumb)).setImageBitmap(thumbs.get(position));
        }

        @Override
        public int getItemCount() {
            return thumbs.size();
        }
    }

    /**
     * Static with a weak reference, so a running ffmpeg job does not keep a finished screen alive;
     * callbacks after collection are dropped.
     */
    static class TrimSubscriber extends RxFFmpegSubscriber {
        private final WeakReference<TrimVideoActivity> ref;

        TrimSubscriber(TrimVideoActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void onFinish() {
            TrimVideoActivity activity = ref.get();
            if (activity != null) {
                activity.done(null);
            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            TrimVideoActivity activity = ref.get();
            if (activity != null && activity.mProgressDialog != null) {
                activity.mProgressDialog.setProgress(progress);
            }
        }

        /**
         * Cancel and error both close the dialog and toast, leaving the user on this screen.
         */
        @Override
        public void onCancel() {
            TrimVideoActivity activity = ref.get();
            if (activity != null) {
                activity.done("已取消");
            }
        }

        @Override
        public void onError(String message) {
            TrimVideoActivity activity = ref.get();
            if (activity != null) {
                activity.done("处理失败，可以尝试其他视频...");
            }
        }
    }
}
