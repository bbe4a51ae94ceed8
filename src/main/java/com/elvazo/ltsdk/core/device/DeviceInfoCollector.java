/*
 * Builds a TestRequest for one slot. collect gives it a random UUID id and hands it to the
 * callback on the caller's thread, even when filling throws part-way. fill writes impression and
 * user data from the slot builder, then app, device, network and geo data from the Android APIs
 * and stored preferences. Each body is set as soon as it is built, so a failure keeps the earlier
 * ones. Under consent, OAID and Android ID go in unless a listener opts out, while installed apps
 * and location need a listener that opts in.
 */
package com.elvazo.ltsdk.core.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.elvazo.ltsdk.core.CoreStrings;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.bean.TestRequest;
import com.elvazo.ltsdk.core.bean.bodys.AppBody;
import com.elvazo.ltsdk.core.bean.bodys.DeviceBody;
import com.elvazo.ltsdk.core.bean.bodys.GeoBody;
import com.elvazo.ltsdk.core.bean.bodys.ImpBody;
import com.elvazo.ltsdk.core.bean.bodys.NetworkBody;
import com.elvazo.ltsdk.core.bean.bodys.UserBody;
import com.elvazo.ltsdk.core.binder.imp.ActivityTracker;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.interfaces.listener.SdkDeviceInfoListener;
import com.elvazo.ltsdk.utils.AppContextHolder;
import com.elvazo.ltsdk.utils.DebugLog;
import com.elvazo.ltsdk.utils.SpHelper;
import com.elvazo.ltsdk.utils.UuidProvider;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Builds the own-server ad request of one slot from the Android APIs. Device identifiers, location
 * and installed apps go in only with the privacy consent (LTAdSdk.setPrivacyEnable) and as far as
 * the host's SdkDeviceInfoListener allows them.
 */
public final class DeviceInfoCollector {

    public final LTAdSlot slot;

    public DeviceInfoCollector(LTAdSlot slot) {
        this.slot = slot;
    }

    public void collect(Consumer<TestRequest> callback) {
        TestRequest request = new TestRequest();
        request.setId(UUID.randomUUID().toString());
        try {
            // The app context may be null, in which case fill still sets imp and user before
            // returning.
            fill(request, AppContextHolder.appContext);
        } catch (Exception e) {
            // The exception is only logged; the request goes out with whatever parts were set
            // before it.
            DebugLog.sendDebugLogFormat("device info exception：%s", e.getMessage());
        }
        callback.accept(request);
    }

    public void fill(TestRequest request, Context ctx) {
        // Without a slot or builder, imp and user keep their defaults apart from imp.id.
        LTAdSlot.Builder b = slot == null ? null : slot.getBuilder();
        ImpBody imp = new ImpBody();
        imp.id = request.getId();
        UserBody user = new UserBody();
        if (b != null) {
            imp.tagid = b.getAdId();
            imp.adType = b.getAdType();
            imp.w = b.getWidth();
            imp.h = b.getHeight();
            // At least one ad is requested: 0 or a negative count becomes 1, while 3 stays 3.
            imp.count = Math.max(1, b.getAdCount());
            user.id = b.getUserId();
        }
        request.setImp(imp);
        request.setUser(user);
        // With no context only imp and user are sent, and the user gets no uuid.
        if (ctx == null) return;
        user.uuid = UuidProvider.getOrCreateUuid();
        // The first request starts activity tracking; later calls with the same application return
        // early.
        ActivityTracker.register(ctx);
        SdkDeviceInfoListener permit = LTAdSdk.getInstance().getSdkDeviceInfoListener();
        boolean privacy = LTAdSdk.isPrivacyEnable();

        AppBody app = new AppBody();
        // The app id comes from preferences and is 0 when nothing is stored.
        app.id = SpHelper.getInstance().preferences.getInt(CoreStrings.decodedString2, 0);
        app.bundle = ctx.getPackageName();
        // A failed name or version lookup leaves those fields unset, and the app body is still
        // sent.
        try {
            app.name = String.valueOf(ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()));
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            app.ver = info.versionName;
        } catch (Exception ignore) {
        }
        request.setApp(app);

        DeviceBody device = new DeviceBody();
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        // The user agent comes from preferences and is empty if never stored.
        device.ua = SpHelper.getInstance().preferences.getString(CoreStrings.decodedString4, "");
        device.osv = Build.VERSION.RELEASE;
        device.make = Build.MANUFACTURER;
        device.brand = Build.BRAND;
        device.model = Build.MODEL;
        device.w = dm.widthPixels;
        device.h = dm.heightPixels;
        device.density = dm.density;
        device.language = Locale.getDefault().getLanguage();
        // OAID takes the listener's value when it is non-empty, then the stored value, then empty
        // text.
        if (privacy && (permit == null || permit.isUsRequestOAid())) {
            String oaid = permit == null ? null : permit.getDevOAid();
            device.oaid = oaid != null && !oaid.isEmpty() ? oaid : SpHelper.getInstance().preferences.getString(CoreStrings.decodedString1, "");
        }
        if (privacy && (permit == null || permit.isUsReqeustAndroidId())) {
            device.androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Unlike OAID and Android ID, installed apps need a listener that opts in.
        if (privacy && permit != null && permit.isUsRequestInstallPackages()) {
            device.installedApps = new ArrayList<>();
            // String.valueOf turns a null entry into the text "null".
            for (Object pkg : InstalledAppProvider.getUserInstalledApps(ctx)) device.installedApps.add(String.valueOf(pkg));
        }
        request.setDevice(device);

        NetworkBody network = new NetworkBody();
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
            if (ni != null && ni.isConnected()) {
                int type = ni.getType();
                // Wi-Fi gives 1, mobile 2, Ethernet 3 and any other connected type 0; with no
                // connected network the field keeps its default.
                network.connectionType = type == ConnectivityManager.TYPE_WIFI ? 1
                        : type == ConnectivityManager.TYPE_MOBILE ? 2 : type == ConnectivityManager.TYPE_ETHERNET ? 3 : 0;
            }
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            // An exception here leaves the fields set so far, and the network body is still sent.
            if (tm != null) network.carrier = tm.getNetworkOperatorName();
        } catch (Exception ignore) {
        }
        request.setNetwork(network);

        GeoBody geo = new GeoBody();
        // Country and time zone come from the system defaults and are sent without consent.
        geo.country = Locale.getDefault().getCountry();
        geo.timeZone = TimeZone.getDefault().getID();
        if (privacy && permit != null && permit.isUsRequestLocation()) {
            Location location = lastLocation(ctx);
            if (location != null) {
                geo.lat = location.getLatitude();
                geo.lon = location.getLongitude();
            }
        }
        request.setGeo(geo);
    }

    @SuppressLint("MissingPermission")
    private static Location lastLocation(Context ctx) {
        try {
            LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) return l;
            }
        } catch (Exception ignore) {
        }
        // A missing permission, a null manager or no stored location all end here with null.
        return null;
    }
}
