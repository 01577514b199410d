/*
 * Seeds the app's database with hidden-file rows, unlocks to the main screen through the lock
 * routes, and checks the dashboard. The checks cover the per-kind counts and the storage gauge,
 * navigation into each section, and the all-files-access request with the fetching sheet that
 * follows it. They also cover the dialog for hiding new items, the storage-permission refusal
 * dialog, and the exit page on back. Navigation checks go through destination, which idles the
 * main looper before reading the current destination. Tests that need storage refused call
 * AppStart.denyAllFilesAccess before unlocking.
 */
package com.dorvitra.hidemedia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.provider.Settings;

import androidx.navigation.Navigation;
import android.os.Environment;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.lockscreen.LockScreenTest;
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;
import com.dorvitra.hidemedia.main.db.docentity.DocPath;
import com.dorvitra.hidemedia.main.db.imageentity.ImagePath;
import com.dorvitra.hidemedia.main.db.videoentity.VideoPath;
import com.dorvitra.hidemedia.main.util.GaugeView;
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;

import java.io.File;
import java.io.FileOutputStream;

import engine.app.exitapp.ExitAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.AppStart;
import testing.Route;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Hidden files as the vault keeps them: a file in the app's folder and its row in the app's database. */
    static String hiddenFile(String name) throws Exception {
        // Writes a 1024-byte file under the app's files directory and returns its path, so each
        // database row points at a real file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        return file.getPath();
    }

    public static void hideInDatabase(int photos, int videos, int audios, int docs, int apks) throws Exception {
        // Runs before unlockedMain, so the rows are in place when the dashboard first counts them.
        AppStart.freshProcess();
        Context context = RuntimeEnvironment.getApplication();
        com.dorvitra.hidemedia.main.db.AppDatabase db = app.db.AppDatabase.getInstance(context).database;
        // File names carry a kind prefix and the index, so no two rows share a file; for example,
        // hideInDatabase(2, 0, 0, 0, 1) makes p0.jpg, p1.jpg and k0.apk.
        for (int i = 0; i < photos; i++) {
            ImagePath row = new ImagePath();
            row.newPath = hiddenFile("p" + i + ".jpg");
            row.originalPath = "/sdcard/DCIM/p" + i + ".jpg";
            db.getImagePathDao().insert(row);
        }
        for (int i = 0; i < videos; i++) {
            VideoPath row = new VideoPath();
            row.newPath = hiddenFile("v" + i + ".mp4");
            row.originalPath = "/sdcard/DCIM/v" + i + ".mp4";
            db.getVideoPathDao().insert(row);
        }
        for (int i = 0; i < audios; i++) {
            AudioPath row = new AudioPath();
            row.newPath = hiddenFile("a" + i + ".mp3");
            row.originalPath = "/sdcard/Music/a" + i + ".mp3";
            db.getAudioPathDao().insert(row);
        }
        for (int i = 0; i < docs; i++) {
            DocPath row = new DocPath();
            row.newPath = hiddenFile("d" + i + ".pdf");
            row.originalPath = "/sdcard/Documents/d" + i + ".pdf";
            db.getDocPathDao().insert(row);
        }
        for (int i = 0; i < apks; i++) {
            ApkPath row = new ApkPath();
            row.newPath = hiddenFile("k" + i + ".apk");
            row.originalPath = "/sdcard/Download/k" + i + ".apk";
            db.getApkPathDao().insert(row);
        }
    }

    @Test
    public void dashboardShowsEachKindsCountAndTheStorageCard() throws Exception {
        // The seed is 3 photos, 2 videos, 1 audio, 4 documents and 5 apks; the counts arrive after
        // the screen shows, so the test waits for the apk count before reading the rest.
        hideInDatabase(3, 2, 1, 4, 5);
        MainActivity main = LockScreenTest.unlockedMain();
        AppStart.until(() -> "5".equals(Route.text(main, R.id.tv_total_apks)));
        assertEquals("3", Route.text(main, R.id.tv_total_photos));
        assertEquals("2", Route.text(main, R.id.tv_total_videos));
        assertEquals("1", Route.text(main, R.id.tv_total_audios));
        assertEquals("4", Route.text(main, R.id.tv_total_docs));
        assertEquals("5", Route.text(main, R.id.tv_total_apks));
        // The leading and trailing spaces are part of the labels. Free 32 GB and used 96 GB make
        // 128 GB, and 96 / 128 is 75 percent, the gauge value the test waits for.
        assertEquals(" 32.00 GB", Route.text(main, R.id.tv_free_storage));
        assertEquals("96.00 GB ", Route.text(main, R.id.tv_used_storage));
        GaugeView gauge = main.findViewById(R.id.gauge_view);
        AppStart.until(() -> gauge.getValue() == 75);
        assertEquals(75, gauge.getValue());
    }

    public static int destination(MainActivity main) {
        // Idles the main looper so a click's pending navigation is done, then returns the id of
        // the nav host's current destination.
        shadowOf(Looper.getMainLooper()).idle();
        return Navigation.findNavController(main, R.id.nav_host_fragment_content_main).getCurrentDestination().getId();
    }

    @Test
    public void eachSectionOpensWithStorageAccess() {
        MainActivity main = LockScreenTest.unlockedMain();
        int[][] sections = {{R.id.rl_images, R.id.nav_image_fragment}, {R.id.rl_videos, R.id.nav_video_fragment},
                {R.id.rl_audios, R.id.nav_audio_fragment}, {R.id.rl_docs, R.id.nav_doc_fragment},
                {R.id.rl_apks, R.id.nav_apk_fragment}};
        // Each tile opens its fragment, and popping the back stack returns to the dashboard, so
        // every tile is clicked from the same start.
        for (int[] section : sections) {
            main.findViewById(section[0]).performClick();
            assertEquals(section[1], destination(main));
            Navigation.findNavController(main, R.id.nav_host_fragment_content_main).popBackStack();
            assertEquals(R.id.nav_dashboard, destination(main));
        }
    }

    @Test
    public void aSectionWithoutStorageAccessAsksForItThenOpensOnceTheFilesAreFetched() {
        AppStart.denyAllFilesAccess();
        MainActivity main = LockScreenTest.unlockedMain();
        // Without all-files access, the docs tile starts the system's all-files-access settings
        // for this package and stays on the dashboard.
        main.findViewById(R.id.rl_docs).performClick();
        Intent asked = Route.started(main);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.getAction());
        assertEquals("package:" + main.getPackageName(), asked.getDataString());
        assertEquals(R.id.nav_dashboard, destination(main));

        // Granting the op through AppOpsManager and returning to the app shows a sheet that
        // fetches the files, with the docs row still in progress.
        shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), main.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Route.leaveAndReturn(main);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.findViewById(R.id.docs_progress).isShown());
        // Once the fetch ends, the app moves to the docs section; each of the four rows has
        // swapped its progress bar for a tick, and the sheet is closed.
        AppStart.until(() -> destination(main) == R.id.nav_doc_fragment);
        for (int row : new int[] {R.id.photos_progress, R.id.videos_progress, R.id.audios_progress, R.id.docs_progress}) {
            assertEquals(View.GONE, sheet.findViewById(row).getVisibility());
        }
        for (int tick : new int[] {R.id.iv_photos_checked, R.id.iv_videos_checked, R.id.iv_audios_checked, R.id.iv_docs_checked}) {
            assertEquals(View.VISIBLE, sheet.findViewById(tick).getVisibility());
        }
        assertFalse(sheet.isShowing());
    }

    @Test
    public void hideNewItemsListsTheKindsOpensOneAndOpensAgain() {
        MainActivity main = LockScreenTest.unlockedMain();
        // The ll_more button opens a dialog with one row for each of the five kinds; picking one
        // navigates there and closes the dialog.
        main.findViewById(R.id.ll_more).performClick();
        Dialog kinds = ShadowDialog.getLatestDialog();
        for (int row : new int[] {R.id.morePhotoItems, R.id.moreVideoItems, R.id.moreAudioItems, R.id.moreDocItems, R.id.moreApkItems}) {
            assertTrue(kinds.findViewById(row).isShown());
        }
        kinds.findViewById(R.id.moreVideoItems).performClick();
        assertEquals(R.id.nav_video_fragment, destination(main));
        assertFalse(kinds.isShowing());
        Navigation.findNavController(main, R.id.nav_host_fragment_content_main).popBackStack();
        // Idles so the pop back to the dashboard is done before the button is pressed again.
        destination(main);

        main.findViewById(R.id.ll_more).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // A second press builds a new dialog rather than reshowing the first; its cancel button
        // closes it.
        assertTrue(again != kinds && again.isShowing());
        again.findViewById(R.id.txtCancel).performClick();
        assertFalse(again.isShowing());
    }

    /** The system's answer to the app's storage request: refused. */
    static AlertDialog refused(MainActivity main) {
        // Feeds request code 100 with WRITE_EXTERNAL_STORAGE denied straight into the activity, as
        // the system's answer would, and returns the dialog the activity shows for it.
        main.onRequestPermissionsResult(100, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void refusedStorageShowsGrantAndDeny() {
        AppStart.denyAllFilesAccess();
        MainActivity main = LockScreenTest.unlockedMain();
        // With a rationale due, the dialog's deny button only closes it, and no permission is
        // requested.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        AlertDialog dialog = refused(main);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(main).getLastRequestedPermission());

        dialog = refused(main);
        // The grant button requests the permission again with code 100.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);

        // With no rationale due, grant opens the app-details settings screen instead of requesting
        // again.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        refused(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = Route.started(main);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void backOnTheDashboardOpensTheExitPageWhichClosesTheApp() {
        MainActivity main = LockScreenTest.unlockedMain();
        // Back on the dashboard starts the exit activity, whose exit button finishes it.
        main.getOnBackPressedDispatcher().onBackPressed();
        ExitAdsActivity exit = Route.open(main, ExitAdsActivity.class);
        exit.findViewById(R.id.btnExit).performClick();
        assertTrue(exit.isFinishing());
    }
}
