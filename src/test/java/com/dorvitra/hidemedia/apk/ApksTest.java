/*
 * Robolectric tests of the APK section, driven through MainActivity after unlocking. One test
 * hides a device installer through the picker, then checks the moved file, its database row and
 * the dashboard count. The other seeds two hidden installers and walks through selection,
 * select-all, back, the empty-selection toast, share, unhide and delete. Navigation, cell lookup
 * and waiting come from the photo, audio, lock screen and dashboard tests, and the fake device
 * media is installed before each test.
 */
package com.dorvitra.hidemedia.apk;

import static com.dorvitra.hidemedia.image.PhotosTest.cell;
import static com.dorvitra.hidemedia.image.PhotosTest.hiddenFolder;
import static com.dorvitra.hidemedia.image.PhotosTest.menu;
import static com.dorvitra.hidemedia.image.PhotosTest.moveToHidden;
import static com.dorvitra.hidemedia.image.PhotosTest.shared;
import static com.dorvitra.hidemedia.image.PhotosTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.audio.AudioTest;
import com.dorvitra.hidemedia.lockscreen.LockScreenTest;
import com.dorvitra.hidemedia.main.DashboardTest;
import com.dorvitra.hidemedia.main.db.apkentity.ApkPath;
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppStart;
import testing.DeviceMedia;

@RunWith(RobolectricTestRunner.class)
public class ApksTest {

    @Before
    public void device() {
        DeviceMedia.install();
    }

    /** An installer hidden earlier: its copy in the hidden folder and its row, as the app keeps them. */
    static File hiddenApk(String name) {
        // Builds the state the app would have after hiding, without going through the screens: the
        // file is moved and its row inserted directly.
        File original = DeviceMedia.apk(name);
        File copy = moveToHidden(original, "APK_FILES");
        ApkPath row = new ApkPath();
        row.originalPath = original.getPath();
        row.newPath = copy.getPath();
        // The package name is the test application's own, the same value the first test expects
        // the app to store for game.apk.
        row.packageName = RuntimeEnvironment.getApplication().getPackageName();
        app.db.AppDatabase.getInstance(RuntimeEnvironment.getApplication()).database.getApkPathDao().insert(row);
        return copy;
    }

    /**
     * Taps the dashboard's APK tile, asserts where navigation landed, and waits until the list has
     * an adapter, so callers can count its items.
     */
    static RecyclerView section(MainActivity main) {
        main.findViewById(R.id.rl_apks).performClick();
        assertEquals(R.id.nav_apk_fragment, DashboardTest.destination(main));
        RecyclerView list = main.findViewById(R.id.rv_apk);
        AppStart.until(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Reads every row straight from the DAO, the store the assertions compare against.
     */
    static List<ApkPath> rows(MainActivity main) {
        return app.db.AppDatabase.getInstance(main).database.getApkPathDao().getAll();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theAddButtonFindsTheInstallersOnTheDeviceAndHidesTheSelectedOne() {
        File game = DeviceMedia.apk("game.apk");
        MainActivity main = LockScreenTest.unlockedMain();
        section(main);
        main.findViewById(R.id.add_icon_apk).performClick();
        assertEquals(R.id.nav_gallerypicker_fragment, DashboardTest.destination(main));
        RecyclerView picker = main.findViewById(R.id.rv_gallery_picker);
        // Waits until the picker lists exactly one item; game.apk is the only installer this test
        // puts on the device.
        AppStart.until(() -> picker.getAdapter() != null && picker.getAdapter().getItemCount() == 1);
        View row = cell(picker, 0);
        assertEquals("game.apk", text(row, R.id.tv_hider_title));
        // Only the end of the subtitle is checked: " | " followed by the installed string.
        assertTrue(text(row, R.id.tv_hider_artist).endsWith(" | " + main.getString(R.string.installed)));

        // Tapping the card selects it, bt_hide hides the selection, and the app then moves to the
        // file-hidden page.
        row.findViewById(R.id.cv_parent).performClick();
        main.findViewById(R.id.bt_hide).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_file_hidden_page);
        // The copy keeps its file name inside the APK_FILES hidden folder.
        File copy = new File(hiddenFolder("APK_FILES"), "game.apk");
        assertFalse(game.exists());
        assertTrue(copy.exists());
        ApkPath stored = rows(main).get(0);
        assertEquals(game.getPath(), stored.originalPath);
        assertEquals(main.getPackageName(), stored.packageName);

        // On the file-hidden page, the button with the same bt_hide id leads on to the APK
        // section, where the hidden list shows the one installer.
        main.findViewById(R.id.bt_hide).performClick();
        assertEquals(R.id.nav_apk_fragment, DashboardTest.destination(main));
        RecyclerView hidden = main.findViewById(R.id.rv_apk);
        AppStart.until(() -> hidden.getAdapter() != null && hidden.getAdapter().getItemCount() == 1);
        assertEquals("game.apk", text(cell(hidden, 0), R.id.tv_hider_title));
        // Back returns to the dashboard, whose APK total must read "1".
        main.getOnBackPressedDispatcher().onBackPressed();
        AudioTest.dashboardShows(main, R.id.tv_total_apks, "1");
    }

    @Test
    public void hiddenInstallersAreSelectedSharedUnhiddenAndDeleted() {
        File game = hiddenApk("game.apk");
        File tool = hiddenApk("tool.apk");
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView list = section(main);
        assertEquals(2, list.getAdapter().getItemCount());
        menu(main, R.id.action_info);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // A long press starts selection mode: the bottom bar appears and the title counts one
        // selected file.
        cell(list, 0).findViewById(R.id.cv_parent).performLongClick();
        assertTrue(main.findViewById(R.id.rl_bottom_layout).isShown());
        assertEquals(main.getString(R.string.media_selected, 1), title(main));
        // The select-all checkbox sits in the toolbar; with two hidden rows, the count becomes 2.
        main.getToolbar().findViewById(R.id.cb_select_all).performClick();
        assertEquals(main.getString(R.string.media_selected, 2), title(main));
        // No toast has been shown so far, so the latest toast text is null.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The first back only leaves selection mode; the destination stays the APK section.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.findViewById(R.id.rl_bottom_layout).isShown());
        assertEquals(R.id.nav_apk_fragment, DashboardTest.destination(main));
        // Unhide with nothing selected shows the select_files toast and does nothing else.
        main.findViewById(R.id.bt_unhide).performClick();
        assertEquals(main.getString(R.string.select_files), ShadowToast.getTextOfLatestToast());

        // List order is not assumed; the row for game.apk is found by its title.
        int gameRow = text(cell(list, 0), R.id.tv_hider_title).equals("game.apk") ? 0 : 1;
        cell(list, gameRow).findViewById(R.id.cv_parent).performLongClick();
        menu(main, R.id.action_share);
        // Share sends the selected files as an EXTRA_STREAM list; its first URI must point at
        // game.apk's copy.
        Uri uri = (Uri) shared(main).getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertTrue(uri.getPath().endsWith("game.apk"));
        main.findViewById(R.id.bt_unhide).performClick();
        // The unhidden installer is expected in the device's Downloads folder.
        File restored = new File(DeviceMedia.folder(Environment.DIRECTORY_DOWNLOADS), "game.apk");
        // Waits until the hidden copy is gone and the midden_visible toast has shown.
        AppStart.until(() -> !game.exists() && main.getString(R.string.midden_visible).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(restored.exists());
        // Only tool.apk's row is left.
        assertEquals(1, rows(main).size());
        main.getOnBackPressedDispatcher().onBackPressed();
        AudioTest.dashboardShows(main, R.id.tv_total_apks, "1");
        section(main);

        // The section is reopened, so the list is looked up again and waited on until it holds one
        // item.
        RecyclerView again = main.findViewById(R.id.rv_apk);
        AppStart.until(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 1);
        cell(again, 0).findViewById(R.id.cv_parent).performLongClick();
        menu(main, R.id.action_delete);
        // The delete confirmation reuses the hide prompt layout, so its Delete button has the id
        // tv_hide.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hide).performClick();
        // Deleting the last hidden file removes its copy and shows the empty-list view.
        AppStart.until(() -> !tool.exists() && main.findViewById(R.id.no_files_text).isShown());
        assertEquals(0, rows(main).size());
        // With nothing selected any more, the title returns to the section's name and the bottom
        // bar hides.
        assertEquals(main.getString(R.string.hidden_apks), title(main));
        assertFalse(main.findViewById(R.id.rl_bottom_layout).isShown());
    }
}
