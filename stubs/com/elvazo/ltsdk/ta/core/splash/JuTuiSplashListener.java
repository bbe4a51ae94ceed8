// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.core.splash;

import com.elvazo.ltsdk.ta.core.JuTuiAdListener;

public interface JuTuiSplashListener extends JuTuiAdListener {
}
