package com.elvazo.ltsdk.core.bean.response;

/**
 * Dual splash settings of a channel; the code reads none of its values.
 */
public class MediaSiteDualSplashSdk {
}
