/*
 * Wraps a loaded draw ad as a native express ad for the mediation framework. The constructor keeps
 * the application context, sets the interaction type and an ad source type chosen from the eCPM,
 * and registers an SDK event listener. That listener forwards show, click and close to the
 * framework's notify methods, reporting show and click at most once per instance. The framework
 * gets a lazily built FrameLayout from getAdMediaView. prepare then renders the draw ad either
 * straight into a FrameLayout view, or into that container, which it adds to the given view group.
 * clear and destroy both destroy the draw ad; destroy also empties and drops the container.
 */
package com.example.topon_adapter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeEventListener;
import com.elvazo.ltsdk.core.load.draw.LTDrawAd;

import java.lang.reflect.Method;

public class LtAdNativeExpressAd extends CustomNativeAd {

    /**
     * The application context, so the wrapper does not hold on to an Activity passed in. It is
     * used only to build the media container.
     */
    public final Context context;
    public final LTDrawAd drawAd;
    public boolean destroyed = false;


    public FrameLayout mediaContainer;
    public boolean impressionReported = false;
    public boolean clickReported = false;


    public LtAdNativeExpressAd(Context context, LTDrawAd drawAd,int width, int height, int acceptedSizeLevel) {
        // The context must not be null, or getApplicationContext throws a NullPointerException
        // before any field is set.
        this.context = context.getApplicationContext();
        this.drawAd = drawAd;
        setupAdData();
        setupEventListeners();
    }

    private void setupAdData() {
        setNativeInteractionType(0);
        // getECPM truncates the eCPM to an int. An eCPM of 0.7 therefore gives 0 and selects "2",
        // while any eCPM of 1.0 or more selects "1".
        if (getECPM() > 0) {
            try {
                mAdSourceType = "1";
            } catch (Exception e) {
                mAdSourceType = String.valueOf(1);
            }
        } else {
            try {
                mAdSourceType = "2";
            } catch (Exception e) {
                mAdSourceType = String.valueOf(0);
            }
        }
    }

    private void setupEventListeners() {
        // With a null draw ad no listener is registered, so impression, click and close are never
        // reported for this wrapper.
        if (drawAd == null) {
            return;
        }
        // 设置广告交互事件监听
        drawAd.setLTAdEventListener(new LTAdDrawNativeEventListener() {
            // 广告的曝光事件
            @Override
            public void onAdShow() {
                // The flags live on the wrapper, so repeated onAdShow or onAdClicked calls from
                // the SDK produce one framework notification each.
                if (!impressionReported) {
                    impressionReported = true;
                    notifyAdImpression();
                }
            }
            // 广告的点击事件
            @Override
            public void onAdClicked() {
                if (!clickReported) {
                    clickReported = true;
                    notifyAdClicked();
                }
            }
            // 广告渲染失败回调
            @Override
            public void onAdRenderFail(int code, String message) {
            }
            // 广告关闭事件
            @Override
            public void onClosed() {
                // A close from the ad is reported to the framework as a dislike click.
                notifyAdDislikeClick();
            }
        });
    }

    public int getNativeType() {
        return 0;
    }

    public void setNativeType(int type) {
        try {
            // 通过反射调用父类的受保护方法
            Method method = getClass()
                .getSuperclass()
                .getDeclaredMethod("setNativeType", int.class);
            method.setAccessible(true);
            method.invoke(this, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The flag is set only after the superclass cleanup, and isDestroyed reports it.
        this.destroyed = true;
        if (drawAd != null) {
            drawAd.destroy();
        }
        // Empties the container and drops the reference, so a later getAdMediaView call builds a
        // fresh one.
        if (mediaContainer != null) {
            mediaContainer.removeAllViews();
            mediaContainer = null;
        }

    }

    public boolean isDestroyed() {
        return destroyed;
    }


    @Override
    public View getAdMediaView(Object... object) {

        // Built on first call and then reused, so every call returns the same container until
        // destroy clears it.
        if (mediaContainer == null) {

            mediaContainer = new FrameLayout(context);
            mediaContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ));
        }
        return mediaContainer;
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        // When the framework's view is itself a FrameLayout, the ad renders into it directly and
        // mediaContainer is not touched.
        if (drawAd != null && view instanceof FrameLayout) {
            try {
                drawAd.showAd((FrameLayout) view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 处理普通容器情况
            if (drawAd != null && mediaContainer != null) {
                try {
                    // 将广告展示在mediaContainer中
                    drawAd.showAd(mediaContainer);

                    if (view instanceof ViewGroup) {
                        ((ViewGroup) view).addView(mediaContainer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void clear(View view) {
        // Destroys the draw ad just as destroy does, then detaches the container from its parent
        // but keeps the reference.
        if (drawAd != null) {
            drawAd.destroy();
        }
        // 清除容器中的视图
        if (mediaContainer != null && mediaContainer.getParent() != null) {
            ((ViewGroup) mediaContainer.getParent()).removeView(mediaContainer);
        }
    }
    private View createAdContainer() {
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        return container;
    }

    /**
     * The cast drops the fraction, so 12.9 becomes 12. Without a draw ad the result is 0.
     */
    public int getECPM() {
        if (drawAd != null) {
            return (int)drawAd.getEcpm();
        }
        return 0;
    }
}
