package deviceinfo;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import utils.AppInfoUtils;

/**
 * What the engine tells its server of the device and the app.
 */
public final class DeviceInfo {
    /** The app's version code, as text. */
    public static String getAppVersion(Context context) {
        return String.valueOf(AppInfoUtils.getVersionCode(context));
    }

    public static String getVersion(Context context) {
        return AppInfoUtils.getVersionName(context);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return (Build.MANUFACTURER + "_" + Build.MODEL).replaceAll("[^a-zA-Z0-9-_.~%]", "_");
    }

    /** Today's date, as dd-MMM-yyyy. */
    public static String getDeviceDate() {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date());
    }

    /** The SIM's country code, or the locale's when there is no SIM. */
    public static String getCountry(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getSimCountryIso();
        return country == null || country.isEmpty() ? Locale.getDefault().getCountry() : country;
    }
}
