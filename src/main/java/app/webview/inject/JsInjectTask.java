/*
 * Runnable that passes a script to evaluateJavascript on adUnit.c with no result callback. Any
 * Throwable is caught and logged with the ad unit name and the API level, using adUnit.e as the
 * log tag.
 */
package app.webview.inject;

import android.os.Build;
import android.util.Log;

import com.ironsource.sdk.b.b_2;

public final class JsInjectTask implements Runnable{
    public b_2 adUnit;
    public String script;
    public String adUnitName;
    public JsInjectTask(b_2 adUnit,String script,String adUnitName){
        this.adUnit = adUnit;
        this.script = script;
        this.adUnitName = adUnitName;
    }
    @Override
    public final void run()
    {
        try {
            this.adUnit.c.evaluateJavascript(script, null);
        } catch (Throwable e) {
            Log.e(this.adUnit.e, "injectJavaScriptIntoWebView | Error while trying inject JS into external adUnit: " + this.adUnitName + "Android API level: " + Build.VERSION.SDK_INT  );
        }
    }
}
