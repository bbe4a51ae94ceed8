package com.elvazo.ltsdk.core.view.viewbinding;

/** Views of ltmb_ad_banner_view_right2left: the same ids as the left-to-right banner. */
public final class RightToLeftBannerBinding extends LeftToRightBannerBinding {
}
