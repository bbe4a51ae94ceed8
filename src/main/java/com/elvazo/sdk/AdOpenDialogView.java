/*
 * Full-screen overlay that shows an app's name, description, icon and a reward-time prompt, and
 * hands its continue button to the caller's click listener. The view inflates its layout into
 * itself on construction, and showUnit then fills it from an ad unit.
 */
package com.elvazo.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvazo.ltsdk.gt.base.models.AdgainAdUnit;
import com.elvazo.ltsdk.gt.base.view.RoundImageView;

public class AdOpenDialogView extends RelativeLayout{
    private Context context;
    public AdOpenDialogView(Context context) {
        super(context);
        this.context = context;
        initView();

    }

    public void initView() {
        LayoutInflater.from(getContext())
                .inflate(ResourceUtils.getLayoutResId(getContext(), "ltmb_ad_dialog_open"), this, true);

        // ARGB 0x80000000 is black at alpha 128 of 255, dimming whatever lies beneath the overlay.
        setBackgroundColor(0x80000000);
    }

    /**
     * Views are looked up by resource name; any exception, such as from a missing view, is
     * swallowed and stops filling at that point, so later views and the button listener stay
     * unset.
     */
    public void showUnit(final AdgainAdUnit unit, OnClickListener clickListener) {
        try {
            ((TextView) findViewById(ResourceUtils.getViewResId(getContext(), "dialog_title")))
                .setText(String.format("%d秒更快拿奖励", unit.rewardOpenAppTime));

            ((TextView) findViewById(ResourceUtils.getViewResId(getContext(), "dialog_hint")))
                .setText(String.format("直接点击并浏览广告详情%d秒即可获得奖励", unit.rewardOpenAppTime));

            ((TextView) findViewById(ResourceUtils.getViewResId(getContext(), "app_name"))).setText(unit.getTitle());
            ((TextView) findViewById(ResourceUtils.getViewResId(getContext(), "app_des"))).setText(unit.getDesc());

            final RoundImageView icon = (RoundImageView) findViewById(ResourceUtils.getViewResId(getContext(), "app_icon"));

            // The icon loads asynchronously; a null bitmap falls back to a bundled drawable, while
            // onError leaves the icon as the layout set it.
            AdCacheManager.get(context).load(unit.getIconUrl(), new AdCacheManager.BitmapCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    if (icon != null) {
                        if (bitmap != null) {
                            icon.setImageBitmap(bitmap);
                        } else {
                            icon.setImageResource(R.drawable.ltmb_ad_joy_pocket_2);
                        }
                    }
                }

                @Override
                public void onError(Exception e) {}
            });

            findViewById(ResourceUtils.getViewResId(getContext(), "dialog_continue_btn")).setOnClickListener(clickListener);
        } catch (Exception e) {
        }
    }
}
