// Stand-in for the ToBid (Windmill) mediation SDK (not served by any registry): only the members its custom adapters use.
package com.windmill.sdk.custom;

public abstract class WMCustomInterstitialAdapter extends WMCustomVideoAdapterBase {
}
