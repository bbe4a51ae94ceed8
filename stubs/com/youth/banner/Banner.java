// Stand-in for youth Banner 1.4 (not served by any registry): shows its images in turn, one every delay.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends FrameLayout {
    private final List<View> pages = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoaderInterface loader;
    private OnBannerListener listener;
    private int delay = 2000, current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (pages.size() < 2) return;
            show((current + 1) % pages.size());
            postDelayed(this, delay);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setDelayTime(int delayTime) {
        delay = delayTime;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        loader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener l) {
        listener = l;
        return this;
    }

    public Banner start() {
        removeCallbacks(next);
        removeAllViews();
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            View v = loader != null ? loader.createImageView(getContext()) : new ImageView(getContext());
            if (loader != null) loader.displayImage(getContext(), images.get(i), v);
            final int position = i;
            v.setOnClickListener(x -> {
                if (listener != null) listener.OnBannerClick(position);
            });
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(v);
        }
        show(0);
        postDelayed(next, delay);
        return this;
    }

    // Pages switch by visibility alone, with no swipe, slide animation or indicator dots, unlike
    // youth Banner, which pages its images in a ViewPager.
    private void show(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) pages.get(i).setVisibility(i == index ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
