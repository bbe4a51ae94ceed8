/*
 * Supplies the custom controller that SigSdkInitializer attaches to the Sigmob options before
 * init. Each isCanUse method returns true, allowing location, phone state, OAID, Android ID, SIM
 * operator and app list use. Each getter for a concrete device value, such as the OAID, IMEI,
 * Android ID, SIM operator code and name, installed package list and location, returns null.
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import android.location.Location;

import com.sigmob.windad.WindCustomController;

import java.util.List;

public final class SigCustomController extends WindCustomController {

	@Override public boolean isCanUseLocation() {
		return true;
	}

	@Override public boolean isCanUsePhoneState() {
		return true;
	}

	@Override public boolean isCanUseOaid() {
		return true;
	}

	@Override public String getDevOaid() {
		return null;
	}

	@Override public String getDevImei() {
		return null;
	}

	@Override public boolean isCanUseAndroidId() {
		return true;
	}

	@Override public String getAndroidId() {
		return null;
	}

	@Override public boolean isCanUseSimOperator() {
		return true;
	}

	@Override public String getDevSimOperatorCode() {
		return null;
	}

	@Override public String getDevSimOperatorName() {
		return null;
	}

	@Override public boolean isCanUseAppList() {
		return true;
	}

	@Override public List getInstallPackageInfoList() {
		return null;
	}

	@Override public Location getLocation() {
		return null;
	}
}
