/*
 * Loads images into ImageViews through Glide, with placeholder and error drawables, optional
 * rounded or circular cropping, and a choice of disk caching. Every loader that reaches Glide
 * first casts its Context to Activity and does nothing when isDestroy reports that activity as
 * gone. The shorter overloads fill in a default drawable and radius and then delegate to the full
 * form.
 */
package com.galtefen.basemoudle.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galtefen.basemoudle.R;

public class GlideUtils {

  /**
   * Built on the first call to loadImageViewNoCache and reused by every later call, since its
   * placeholder, error image and cache policy never change.
   */
  private static RequestOptions noCacheOptions;

  /**
   * 加载图片，不缓存
   */
  public static void loadImageViewNoCache(Context context, String url, ImageView imageView) {
    // context must be an Activity; any other Context makes this cast throw ClassCastException
    // before the check runs.
    if (isDestroy((Activity) context)) {
      return;
    }
    if (noCacheOptions == null) {
      noCacheOptions = new RequestOptions()
              .placeholder(R.drawable.shap_error_img)  // 加载中
              .error(R.drawable.shap_error_img)        // 加载失败
              .diskCacheStrategy(DiskCacheStrategy.NONE);  // 不缓存到磁盘
    }
    Glide.with(context).load(url).apply(noCacheOptions).into(imageView);
  }

  /**
   * 加载图片
   */
  public static void loadImageView(Context context, String url, ImageView imageView) {
    if (isDestroy((Activity) context)) {
      return;
    }
    // The delegate repeats the destroyed check, so this first check only returns early.
    loadImageView(context, url, R.drawable.shap_error_img, imageView);
  }

  /**
   * 加载图片
   *
   * @param resID 加载中，加载失败的图片
   */
  public static void loadImageView(Context context, String url, int resID, ImageView imageView) {
    if (isDestroy((Activity) context)) {
      return;
    }
    // Unlike the no-cache options, these are rebuilt on each call because resID varies, and they
    // cache to disk.
    RequestOptions options = new RequestOptions()
            .placeholder(resID)
            .error(resID)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    Glide.with(context).load(url).apply(options).into(imageView);
  }

  /**
   * 加载圆角图片
   */
  public static void loadRadioImageView(Context context, Object url, ImageView imageView) {
    // Uses the shared error drawable and a radius of 3 as defaults.
    loadRadioImageView(context, url, imageView, R.drawable.shap_error_img, 3);
  }

  /**
   * 加载圆角图片
   *
   * @param radio 圆角弧度
   */
  public static void loadRadioImageView(Context context, Object url, ImageView imageView, int radio) {
    loadRadioImageView(context, url, imageView, R.drawable.shap_error_img, radio);
  }

  /**
   * 加载圆角图片
   *
   * @param resID 加载中，加载失败的图片
   * @param radio 圆角弧度
   */
  public static void loadRadioImageView(Context context, Object url, ImageView imageView, int resID, int radio) {
    if (isDestroy((Activity) context)) {
      return;
    }
    RequestOptions options = new RequestOptions()
            .placeholder(resID)
            .error(resID)
            .transform(new GlideRoundTransform(context, radio))
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    // url is an Object here, so anything Glide's load accepts can be passed, not only a string.
    Glide.with(context).load(url).apply(options).into(imageView);
  }

  /**
   * 加载圆形图片
   */
  public static void loadCircleImageView(Context context, String url, ImageView imageView) {
    loadCircleImageView(context, url, imageView, R.drawable.icon_head);
  }

  /**
   * 加载圆形图片
   *
   * @param imgId 加载失败的图片
   */
  public static void loadCircleImageView(Context context, String url, ImageView imageView, int imgId) {
    if (isDestroy((Activity) context)) {
      return;
    }
    // No disk cache strategy is set here, so Glide's default applies; imgId serves as both
    // placeholder and error image.
    RequestOptions options = new RequestOptions()
            .circleCrop()
            .placeholder(imgId)
            .error(imgId);
    Glide.with(context).load(url).apply(options).into(imageView);
  }

  /**
   * True for a null, finishing or destroyed activity, which the loaders treat as a reason to skip
   * loading.
   */
  public static boolean isDestroy(Activity mActivity) {
    return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
  }
}
