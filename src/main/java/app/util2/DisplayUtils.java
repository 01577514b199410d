/*
 * Display helpers for dp-to-pixel conversion and screen width in pixels.
 */
package app.util2;

import android.content.Context;

public class DisplayUtils {
    /**
     * At 480 dpi, 16 dp gives 480/160 × 16 = 48 px.
     */
    public static int dpToPx(Context ctx, int dp) {
        return Math.round((ctx.getResources().getDisplayMetrics().densityDpi / 160.0f) * dp);
    }

    public static int getScreenWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }
}
