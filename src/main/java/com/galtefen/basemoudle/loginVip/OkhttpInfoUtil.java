/*
 * Builds the OkHttp client and the signed GET and POST requests for a backend, and computes
 * MD5-based signatures. Both request builders stamp the same headers: a time from
 * DateUtils.getToday, a fresh UUID guid, the user id, the app version code and a sign from
 * getSign. getSign hashes the app id, that same time and guid, and a salt, so the receiver can
 * rebuild the sign from the other headers. getJKSign uses the same MD5 helper over a different
 * input. No state is kept between calls.
 */
package com.galtefen.basemoudle.loginVip;

import android.content.pm.PackageManager;

import com.galtefen.basemoudle.BaseApplication;
import com.galtefen.basemoudle.util.DateUtils;
import com.galtefen.basemoudle.util.JsonUtil;
import com.galtefen.basemoudle.util.RxHttpLogger;
import com.galtefen.basemoudle.util.UserUtil;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkhttpInfoUtil {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Each call builds a new client that logs full request and response bodies and waits up to 60
     * seconds for connect, read and write.
     */
    public static OkHttpClient getOkHttpClient(){
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new RxHttpLogger());
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(httpLoggingInterceptor);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        return builder.build();
    }

    public static Request getRequest (String url){
        // time and guid are computed once and reused for both their headers and the sign, so the
        // sign always matches the values sent beside it.
        String time = DateUtils.getToday();
        String guid = UUID.randomUUID().toString();
        Request request = new Request.Builder()
                .addHeader("appId", "YOUR_WX_APP_ID")
                .addHeader("time", time)
                .addHeader("uId", UserUtil.getUserId())
                .addHeader("guid", guid)
                .addHeader("sign",getSign(time,guid))
                .addHeader("version", getVersionCode())
                .url(url)
                .build();
        return request;
    }

    public static Request postRequest (String url, HashMap map){
        // The map is serialized to JSON by JsonUtil and sent as the POST body with the JSON media
        // type.
        RequestBody formBody = RequestBody.create(JSON,JsonUtil.parseMapToJson(map));
        String time = DateUtils.getToday();
        String guid = UUID.randomUUID().toString();
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .addHeader("appId", "YOUR_WX_APP_ID")
                .addHeader("time", time)
                .addHeader("uId", UserUtil.getUserId())
                .addHeader("guid", guid)
                .addHeader("sign",getSign(time,guid))
                .addHeader("version", getVersionCode())
                .url(url)
                .post(formBody)
                .build();
        return request;
    }

    public static String getVersionCode(){
        // Stays 0 if the package lookup fails, so the header then carries "0". A versionCode of 12
        // gives "12".
        int versionCode = 0;
        try {
            versionCode = BaseApplication.getInstance().getPackageManager().
                    getPackageInfo(BaseApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
       return versionCode+"";
    }

    /**
     * Sign sent in the request headers
     */

    public static String getSign(String time, String guid) {
        // The sign input order is app id, time, guid, salt, and the receiver must concatenate in
        // the same order.
        StringBuffer sb = new StringBuffer();
        sb.append("YOUR_WX_APP_ID");
        sb.append(time);
        sb.append(guid);
        sb.append("YOUR_SIGN_SALT");
        return MD5(sb.toString());
    }

    /**
     * Sign for the JK API
     */

    public static String getJKSign(String c_id, String time) {
        // Unlike getSign, the input here is only c_id followed by time, with no app id or salt.
        StringBuffer sb = new StringBuffer();
        sb.append(c_id);
        sb.append(time);
        return MD5(sb.toString());
    }

     public static String MD5(String md5) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            // If MD5 is unavailable, the empty string is returned instead of throwing, and callers
            // then send an empty sign.
            return "";
        }
        // each char is truncated to its low byte rather than encoded
        char[] chars = md5.toCharArray();
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            bytes[i] = (byte) chars[i];
        }
        byte[] array = md.digest(bytes);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < array.length; ++i) {
            // Masking with 0xff turns the signed byte into 0..255. Byte -1 becomes 255 and prints
            // "ff", and byte 10 becomes "a", which the zero pad turns into "0a". A 16-byte digest
            // therefore always gives 32 hex characters.
            int m = array[i] & 0xff;
            if (m < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(m));
        }
        return sb.toString();
    }

}
