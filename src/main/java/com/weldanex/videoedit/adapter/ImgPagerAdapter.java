/*
 * Shows a list of image addresses as swipeable, zoomable pages. Each page is built on demand by
 * inflating item_show_img and loading its address into the PhotoView through GlideUtils. The
 * inflated page view is also the key object handed back to the pager, so isViewFromObject matches
 * by identity and destroyItem casts the key back to a View to remove it.
 */
package com.weldanex.videoedit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.weldanex.videoedit.R;
import com.galtefen.basemoudle.util.GlideUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ImgPagerAdapter extends PagerAdapter {

    List<String> imgList;
    Context mContext;
    public ImgPagerAdapter(Context context, List<String> imgList) {
        this.imgList = imgList;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The size is read from the held list on every call, so changes to that list reach the
        // pager only after notifyDataSetChanged.
        return imgList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // No parent is passed here; the page is attached to the container explicitly two lines
        // below.
        View view = View.inflate(mContext, R.layout.item_show_img,null);
        PhotoView photoView = view.findViewById(R.id.photo_view);
        String url = imgList.get(position);
        GlideUtils.loadImageView(mContext,url,photoView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
