/*
 * Paint subclass whose setAlpha clamps its argument to 0 through 255 and which ignores text locale
 * changes; the extra constructors can install a PorterDuff transfer mode.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import app.math.NumberUtils;

public class CompatPaint extends Paint {
    public CompatPaint() {
    }

    @Override
    public void setAlpha(int alpha) {
        // Below API 30, alpha is written straight into the colour's top byte while RGB is kept:
        // alpha 300 clamps to 255, so 0x80FF0000 becomes 0xFFFF0000.
        if (Build.VERSION.SDK_INT < 30) {
            final int color = this.getColor();
            this.setColor(NumberUtils.clamp(alpha, 0, 255) << 24 | (color & 0x00FFFFFF));
        } else {
            super.setAlpha(NumberUtils.clamp(alpha, 0, 255));
        }
    }

    public CompatPaint(final int flags) {
        super(flags);
    }

    public CompatPaint(final PorterDuff.Mode mode) {
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(final int flags, final PorterDuff.Mode mode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }
    @Override
    public void setTextLocales(LocaleList locales) {
        // no-op
    }
}
