// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.core.interstitial;

import com.elvazo.ltsdk.ta.core.JuTuiAdListener;

public interface JuTuiInterstitialListener extends JuTuiAdListener {
}
