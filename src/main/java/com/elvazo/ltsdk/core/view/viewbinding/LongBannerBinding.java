package com.elvazo.ltsdk.core.view.viewbinding;

/** Views of ltmb_ad_banner_view_long: the same ids as the left-to-right banner. */
public final class LongBannerBinding extends LeftToRightBannerBinding {
}
