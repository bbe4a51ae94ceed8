// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad;

import android.location.Location;

import java.util.List;

/** What the app lets the SDK read about the device; the stand-in reads nothing. */
public abstract class WindCustomController {
    public boolean isCanUseLocation() { return false; }
    public boolean isCanUsePhoneState() { return false; }
    public boolean isCanUseOaid() { return false; }
    public String getDevOaid() { return null; }
    public String getDevImei() { return null; }
    public boolean isCanUseAndroidId() { return false; }
    public String getAndroidId() { return null; }
    public boolean isCanUseSimOperator() { return false; }
    public String getDevSimOperatorCode() { return null; }
    public String getDevSimOperatorName() { return null; }
    public boolean isCanUseAppList() { return false; }
    public List getInstallPackageInfoList() { return null; }
    public Location getLocation() { return null; }
}
