/*
 * Gives the settings screen its views as typed fields. The root here is a LinearLayout, and every
 * view, root included, comes in through the constructor, which stores it without checks.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.TextView;
import android.view.View;

/**
 * The views of fragment_settings, looked up by the screen that inflates it.
 */
public final class SettingsBinding {
    /**
     * Because root is a LinearLayout, getRoot returns that type too, not the RelativeLayout root
     * used by several other bindings.
     */
    public final LinearLayout root;
    public final LinearLayout changePassword;
    /**
     * A plain Button, while the icons and switches use the AppCompat widgets.
     */
    public final Button codSettingButton;
    public final AppCompatImageView codSettingIcon;
    public final LinearLayout codSettings;
    public final AppCompatImageView ivFingerprint;
    public final AppCompatImageView ivLanguage;
    public final AppCompatImageView ivLock;
    public final AppCompatImageView ivPattern;
    public final AppCompatImageView ivReset;
    public final LinearLayout llChangeLang;
    public final LinearLayout llFinger;
    public final LinearLayout llResetRecovery;
    /**
     * Reading or setting these switches' checked state and listening for changes is done by the
     * screen, not here.
     */
    public final SwitchCompat scFingerprint;
    public final SwitchCompat scLock;
    public final View topView;
    public final TextView tvFingerprintHeding;
    public final TextView tvSelectedLang;

    /**
     * Takes eighteen positional arguments in field order. Several share a type, such as the five
     * AppCompatImageViews after codSettings, so a misordered call compiles but puts the wrong view
     * in a field.
     */
    public SettingsBinding(
            LinearLayout root,
            LinearLayout changePassword,
            Button codSettingButton,
            AppCompatImageView codSettingIcon,
            LinearLayout codSettings,
            AppCompatImageView ivFingerprint,
            AppCompatImageView ivLanguage,
            AppCompatImageView ivLock,
            AppCompatImageView ivPattern,
            AppCompatImageView ivReset,
            LinearLayout llChangeLang,
            LinearLayout llFinger,
            LinearLayout llResetRecovery,
            SwitchCompat scFingerprint,
            SwitchCompat scLock,
            View topView,
            TextView tvFingerprintHeding,
            TextView tvSelectedLang) {
        this.root = root;
        this.changePassword = changePassword;
        this.codSettingButton = codSettingButton;
        this.codSettingIcon = codSettingIcon;
        this.codSettings = codSettings;
        this.ivFingerprint = ivFingerprint;
        this.ivLanguage = ivLanguage;
        this.ivLock = ivLock;
        this.ivPattern = ivPattern;
        this.ivReset = ivReset;
        this.llChangeLang = llChangeLang;
        this.llFinger = llFinger;
        this.llResetRecovery = llResetRecovery;
        this.scFingerprint = scFingerprint;
        this.scLock = scLock;
        this.topView = topView;
        this.tvFingerprintHeding = tvFingerprintHeding;
        this.tvSelectedLang = tvSelectedLang;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
