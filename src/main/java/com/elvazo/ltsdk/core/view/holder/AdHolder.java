/*
 * Base type for ad view holders, each of which supplies its download-button TextView.
 */
package com.elvazo.ltsdk.core.view.holder;

import android.widget.TextView;

public abstract class AdHolder {

    public abstract TextView getDownloadButton();

}
