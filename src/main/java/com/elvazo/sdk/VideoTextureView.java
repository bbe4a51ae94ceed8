/*
 * TextureView that sizes itself to a video's aspect ratio at a given maximum width, or to the full
 * screen in one special case; setVideoSize and setMaxWidth supply the numbers that onMeasure uses.
 */
package com.elvazo.sdk;

import android.content.Context;
import android.view.TextureView;

import com.elvazo.ltsdk.gt.base.models.AdgainAdUnit;

public class  VideoTextureView extends TextureView{
    int maxWidth = 0;//传入最大宽度
    public int videoWidth = 0;//视频本身的宽度
    public int videoHeight = 0;//视频本身的高度
    private AdgainAdUnit unit;

    public VideoTextureView(Context context) {
        super(context);
    }

    // 判断是否需要全屏
    private boolean needsFullScreen(int videoWidth, int videoHeight) {
        // 根据广告单元配置和视频尺寸计算是否需要全屏
        if (unit != null && unit.rewardType() && videoHeight > videoWidth && videoWidth > 0) { //激励视频尺寸
            // Full screen needs unit.rewardType() true and integer division giving 1, so height
            // must exceed width but stay under twice it: a 720-wide, 1280-high video gives 1,
            // while a 720-wide, 1600-high one gives 2.
            int rule = videoHeight / videoWidth;
            if (rule == 1) {
                return true;
            }
        }
        return false;
    }

    // 控制最大尺寸
    public void setMaxWidth(int width) {
        // Non-positive widths are ignored, keeping the previous maximum.
        if (width > 0) {
            this.maxWidth = width;
        }
    }

    // 设置广告单元
    public void setAdUnit(AdgainAdUnit unit) {
        this.unit = unit;
    }

    // 控制视频尺寸
    public void setVideoSize(int width, int height) {
        // Only a real size change triggers a new layout pass.
        if (videoWidth != width || videoHeight != height) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth > 0 && videoHeight > 0 && maxWidth > 0) {
            int originWidth = maxWidth;
            // Keeps the aspect ratio at maxWidth: a 1280-wide, 720-high video at maxWidth 1080
            // measures 1080 by 607 with integer division.
            int originHeight = videoHeight * maxWidth / videoWidth;

            // 全屏时使用屏幕尺寸
            if (needsFullScreen(videoWidth, videoHeight)) {
                originWidth = ScreenUtils.getScreenWidth();
                originHeight = ScreenUtils.getScreenHeight();
            }

            // 设置视频尺寸
            setMeasuredDimension(originWidth, originHeight);
        } else {
            // Until video size and max width are all positive, the view measures normally.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setRotation(float rotation) {
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }
}
