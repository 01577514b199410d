package utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The toast helper that the screens and their listeners share.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
