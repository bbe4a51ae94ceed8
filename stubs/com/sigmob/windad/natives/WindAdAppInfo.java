// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.natives;

/** App details of a download ad. */
public final class WindAdAppInfo {
    public String getAppName() { return ""; }
    public String getAuthorName() { return ""; }
    public String getDescriptionUrl() { return ""; }
    public String getPermissions() { return ""; }
    public String getPrivacyAgreementUrl() { return ""; }
    public String getVersionName() { return ""; }
    public String getAppSize() { return "0"; }
}
