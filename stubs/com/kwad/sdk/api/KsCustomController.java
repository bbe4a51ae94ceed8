// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

/** What the app lets the SDK read; every answer defaults to true. */
public abstract class KsCustomController {
    public boolean canReadLocation() { return true; }

    public boolean canUsePhoneState() { return true; }

    public boolean canUseOaid() { return true; }

    public boolean canUseMacAddress() { return true; }

    public boolean canReadInstalledPackages() { return true; }

    public boolean canUseStoragePermission() { return true; }

    public boolean canUseNetworkState() { return true; }
}
