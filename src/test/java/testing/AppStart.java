package testing;

import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galrifen.hidemedia.main.SplashActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * README's start command: boots the app from its manifest (the application, then the launcher activity) and
 * prints what the screen shows. Tests start the app through {@link #launch()}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** The device's internal storage: 32 GB free of 128 GB. */
    public static final long FREE_BYTES = 32L << 30, TOTAL_BYTES = 128L << 30;
    static final java.util.UUID VOLUME = java.util.UUID.fromString("0000aaaa-0000-0000-0000-000000000001");

    /** Starts the launcher activity the way the device does, with a device storage to read. */
    public static SplashActivity launch() {
        try {
            File storage = Files.createTempDirectory("device-storage").toFile();
            ShadowEnvironment.addExternalDir(storage.getPath());
            android.content.Context context = RuntimeEnvironment.getApplication();
            Shadows.shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(
                    new StorageVolumeBuilder("primary", storage, "Internal shared storage", Process.myUserHandle(), "mounted")
                            .setIsPrimary(true).setIsEmulated(true).setFsUuid(VOLUME.toString()).build());
            Shadows.shadowOf(context.getSystemService(StorageStatsManager.class))
                    .setStorageDeviceFreeAndTotalBytes(VOLUME, FREE_BYTES, TOTAL_BYTES);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        freshProcess();
        // The device starts the manifest's providers (process lifecycle, Firebase, Picasso) with the process.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class);
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Route.screens.clear();
        return Route.show(SplashActivity.class, launcher);
    }

    /** Launches, accepts the terms and taps Start: the splash's next screen opens and is returned. */
    public static android.app.Activity throughStart() {
        SplashActivity splash = launch();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        ((CompoundButton) splash.findViewById(com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R.id.privacy_checkbox)).setChecked(true);
        splash.findViewById(com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R.id.layoutStart).performClick();
        Intent next = Route.started(splash);
        try {
            return Route.show(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new process opens the app's database anew, in this test's own files, has no screens started yet and
     * reads its shared folders and FCM's pending topic operations anew. */
    public static void freshProcess() {
        try {
            java.lang.reflect.Field database = app.db.AppDatabase.class.getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
            com.google.firebase.FirebaseApp.clearInstancesForTest();
            java.lang.reflect.Field topics = Class.forName("com.google.firebase.messaging.TopicsStore")
                    .getDeclaredField("topicsStoreWeakReference");
            topics.setAccessible(true);
            topics.set(null, null);
            com.dorvitra.hidemedia.MainActivity.sIsForeground = false;
            java.lang.reflect.Field sharedRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            sharedRoots.setAccessible(true);
            ((java.util.Map<?, ?>) sharedRoots.get(null)).clear();
            Object process = androidx.lifecycle.ProcessLifecycleOwner.get();
            for (String counter : new String[] {"mStartedCounter", "mResumedCounter"}) {
                java.lang.reflect.Field field = process.getClass().getDeclaredField(counter);
                field.setAccessible(true);
                field.setInt(process, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user has not allowed the app all-files access in the system settings (the host allows it by default). */
    public static void denyAllFilesAccess() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(context.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName(),
                android.app.AppOpsManager.MODE_IGNORED);
    }

    /** Runs the main looper, letting background work finish, until the condition holds (at most 10 s). */
    public static void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts, one line each, buttons and check boxes in brackets. */
    public static String screen(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            boolean control = view instanceof Button || view instanceof CompoundButton;
            for (View v = view; v != null && !control; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                control = v.hasOnClickListeners();
            }
            out.append(control ? "[" + text + "]" : text).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(screen(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void start() {
        SplashActivity splash = launch();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        System.out.println("=== " + splash.getClass().getSimpleName() + " ===\n"
                + screen(splash.getWindow().getDecorView()));
    }
}
