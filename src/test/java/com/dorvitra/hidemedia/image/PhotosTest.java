/*
 * Robolectric tests of hiding photos: DeviceMedia puts images on the device,
 * LockScreenTest.unlockedMain opens the app past its lock, and the tests move among the dashboard,
 * gallery picker, hidden-photos section and image preview. They check files on disk, ImagePath
 * rows and the count preferences. The public static helpers take their section, destination and
 * list as resource ids, so a section other than photos can be driven through the same steps.
 * Hidden copies live in a kind-named folder under a dot-prefixed directory in Pictures, and
 * hiddenPhoto seeds one the way a hide leaves it.
 */
package com.dorvitra.hidemedia.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FileHiderAdapter;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.lockscreen.LockScreenTest;
import com.dorvitra.hidemedia.main.DashboardTest;
import com.dorvitra.hidemedia.main.MainScreensTest;
import com.dorvitra.hidemedia.main.adapter.GalleryPickerAdapter;
import com.dorvitra.hidemedia.main.db.imageentity.ImagePath;
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppStart;
import testing.DeviceMedia;
import testing.EngineServer;
import testing.Route;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    @Before
    public void device() {
        DeviceMedia.install();
    }

    public static File hiddenFolder(String kind) {
        // kind names the subfolder, such as IMAGE_FILES for photos.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".Toolbox Hide Media cal/" + kind);
    }

    /** Moves a device file into the app's hidden folder of its kind, as an earlier hide left it; a new process starts. */
    public static File moveToHidden(File original, String kind) {
        File copy = new File(hiddenFolder(kind), original.getName());
        copy.getParentFile().mkdirs();
        // The rename must succeed; a move rather than a copy leaves the device folder without the
        // file, as after a hide.
        assertTrue(original.renameTo(copy));
        // Called after the move, so the app the test opens next starts from the moved file.
        AppStart.freshProcess();
        return copy;
    }

    /** The unlocked app's section (rl_images or rl_videos), then its add button's picker, once it has listed the device. */
    public static RecyclerView picker(MainActivity main, int section, int add) {
        // The tile opens the section first; its add button then leads to the picker, and the
        // destination is read between the clicks.
        main.findViewById(section).performClick();
        DashboardTest.destination(main);
        main.findViewById(add).performClick();
        assertEquals(R.id.nav_gallerypicker_fragment, DashboardTest.destination(main));
        RecyclerView grid = main.findViewById(R.id.rv_gallery_picker);
        // The picker has listed the device only once its adapter is set, so callers can read the
        // list at once.
        AppStart.until(() -> grid.getAdapter() != null);
        return grid;
    }

    public static View cell(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind view holders.
        // Without it, findViewHolderForAdapterPosition returns null and itemView throws. Positions
        // must fall within that laid-out area.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> listed(RecyclerView grid) {
        // The adapter's own list, in the order it shows, which the tests compare and search by
        // path.
        return ((GalleryPickerAdapter) grid.getAdapter()).filePaths;
    }

    @Test
    public void thePickerListsTheDevicePhotosNewestFirstWithoutHiddenOnes() throws Exception {
        // The second argument sets the order: the photo given 2000 must be listed before the one
        // given 1000.
        File older = DeviceMedia.photo("older.jpg", 1000);
        File newer = DeviceMedia.photo("newer.jpg", 2000);
        hiddenFolder("IMAGE_FILES").mkdirs();
        // The newest photo, moved into the hidden folder, must not be listed even though it lies
        // under Pictures.
        DeviceMedia.photo("x.jpg", 3000).renameTo(new File(hiddenFolder("IMAGE_FILES"), "x.jpg"));
        RecyclerView grid = picker(LockScreenTest.unlockedMain(), R.id.rl_images, R.id.add_icon);
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), listed(grid));
    }

    @Test
    public void thePickerOfAnEmptyDeviceShowsTheEmptyState() {
        MainActivity main = LockScreenTest.unlockedMain();
        picker(main, R.id.rl_images, R.id.add_icon);
        assertTrue(main.findViewById(R.id.no_files_text).isShown());
        assertFalse(main.findViewById(R.id.bt_hide).isShown());
    }

    @Test
    public void inThePickerATapTogglesSelectAllSelectsAllAndBackClearsTheSelection() {
        DeviceMedia.photo("a.jpg", 1000);
        DeviceMedia.photo("b.jpg", 2000);
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = picker(main, R.id.rl_images, R.id.add_icon);
        GalleryPickerAdapter adapter = (GalleryPickerAdapter) grid.getAdapter();
        // A tap on the card toggles its checkbox and checked paths; the second tap below clears it
        // again.
        cell(grid, 1).findViewById(R.id.cv_parent).performClick();
        assertTrue(((CheckBox) cell(grid, 1).findViewById(R.id.cb_hider_checkbox)).isChecked());
        assertEquals(Arrays.asList(adapter.filePaths.get(1)), adapter.getCheckedPaths());
        cell(grid, 1).findViewById(R.id.cv_parent).performClick();
        assertEquals(0, adapter.getCheckedPaths().size());

        main.findViewById(R.id.cb_select_all).performClick();
        AppStart.until(() -> adapter.getCheckedPaths().size() == 2);
        // With everything selected, the label flips to unselect_all.
        assertEquals(main.getString(R.string.unselect_all), Route.text(main, R.id.tv_selectallText));

        // Back clears the selection but keeps the picker open, and the label returns to
        // select_all.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppStart.until(() -> adapter.getCheckedPaths().isEmpty());
        assertEquals(R.id.nav_gallerypicker_fragment, DashboardTest.destination(main));
        assertEquals(main.getString(R.string.select_all), Route.text(main, R.id.tv_selectallText));
    }

    @Test
    public void hidingCopiesTheSelectedPhotosAwayAndTheSectionListsThem() {
        File kept = DeviceMedia.photo("kept.jpg", 1000);
        File hidden = new File(DeviceMedia.folder("Android/media/com.whatsapp/WhatsApp Images"), "hidden.jpg");
        assertTrue(DeviceMedia.photo("hidden.jpg", 2000).renameTo(hidden));
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = picker(main, R.id.rl_images, R.id.add_icon);
        // Hide with nothing selected stays on the picker and leaves the file where it was.
        main.findViewById(R.id.bt_hide).performClick();
        assertEquals(R.id.nav_gallerypicker_fragment, DashboardTest.destination(main));
        assertTrue(hidden.exists());

        // Position 0 is hidden.jpg, the newer of the two.
        cell(grid, 0).findViewById(R.id.cv_parent).performClick();
        main.findViewById(R.id.bt_hide).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_file_hidden_page);
        assertFalse(hidden.exists());
        assertTrue(kept.exists());
        File copy = new File(hiddenFolder("IMAGE_FILES"), "hidden.jpg");
        assertTrue(copy.exists());
        List<ImagePath> rows = app.db.AppDatabase.getInstance(main).database.getImagePathDao().getAll();
        assertEquals(1, rows.size());
        // A row keeps the original's parent folder and the full path of the copy.
        assertEquals(hidden.getParent(), rows.get(0).originalPath);
        assertEquals(copy.getPath(), rows.get(0).newPath);
        SharedPreferences counts = PreferenceManager.getDefaultSharedPreferences(main);
        assertEquals(1, counts.getInt("KEY_HIDDEN_PHOTOS", 0));
        assertEquals(1, counts.getInt("KEY_TOTAL_PHOTOS", 0));

        // On the result page the same bt_hide id leads to the photos section, which must list the
        // one hidden photo.
        main.findViewById(R.id.bt_hide).performClick();
        assertEquals(R.id.nav_image_fragment, DashboardTest.destination(main));
        RecyclerView section = main.findViewById(R.id.rv_image);
        AppStart.until(() -> section.getAdapter() != null && section.getAdapter().getItemCount() == 1);
        assertFalse(main.findViewById(R.id.no_files_text).isShown());
    }

    @Test
    public void twoPhotosOfOneNameAreBothHiddenAsTheyWere() throws Exception {
        File camera = DeviceMedia.photo("same.jpg", 1000);
        File saved = new File(DeviceMedia.folder("Pictures/Saved"), "same.jpg");
        assertTrue(DeviceMedia.photo("other.jpg", 2000).renameTo(saved));
        byte[] cameraBytes = java.nio.file.Files.readAllBytes(camera.toPath());
        byte[] savedBytes = java.nio.file.Files.readAllBytes(saved.toPath());
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = picker(main, R.id.rl_images, R.id.add_icon);
        main.findViewById(R.id.cb_select_all).performClick();
        AppStart.until(() -> ((GalleryPickerAdapter) grid.getAdapter()).getCheckedPaths().size() == 2);
        main.findViewById(R.id.bt_hide).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_file_hidden_page);

        List<ImagePath> rows = app.db.AppDatabase.getInstance(main).database.getImagePathDao().getAll();
        assertEquals(2, rows.size());
        for (ImagePath row : rows) {
            // The row's originalPath picks which bytes to expect, since the order of rows is not
            // relied on.
            byte[] original = row.originalPath.equals(camera.getParent()) ? cameraBytes : savedBytes;
            assertTrue(Arrays.equals(original, java.nio.file.Files.readAllBytes(new File(row.newPath).toPath())));
        }
    }

    /** A photo hidden earlier: its copy in the hidden folder and its row, as the app keeps them. */
    static File hiddenPhoto(String name) {
        File original = DeviceMedia.photo(name, 1000);
        File copy = moveToHidden(original, "IMAGE_FILES");
        ImagePath row = new ImagePath();
        // Stores the parent folder as originalPath and a .jpg ext, matching the rows a real hide
        // writes, so unhide, delete and share treat this photo like one hidden by the app.
        row.originalPath = original.getParent();
        row.newPath = copy.getPath();
        row.ext = ".jpg";
        app.db.AppDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).database.getImagePathDao().insert(row);
        return copy;
    }

    /** The photos section of the unlocked app, once it has listed the hidden photos. */
    static RecyclerView section(MainActivity main) {
        // The photos tile, destination and grid, passed to the general helper.
        return section(main, R.id.rl_images, R.id.nav_image_fragment, R.id.rv_image);
    }

    /** A section opened from its dashboard tile, once its list is bound. */
    public static RecyclerView section(MainActivity main, int tile, int destination, int listId) {
        // Must start from the dashboard, so callers open it first or go back to it.
        assertEquals(R.id.nav_dashboard, DashboardTest.destination(main));
        main.findViewById(tile).performClick();
        assertEquals(destination, DashboardTest.destination(main));
        RecyclerView list = main.findViewById(listId);
        AppStart.until(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Info shows its dialog and delete without a selection the code's message; then the first hidden item,
     * selected, is shared, and deleted through the prompt, which empties the section and its rows.
     */
    public static void infoShareAndDeleteTheFirst(MainActivity main, RecyclerView list, File copy,
                                                  java.util.function.IntSupplier rowCount) {
        menu(main, R.id.action_info);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        menu(main, R.id.action_delete);
        // Delete with no selection only shows the select_files toast, without a prompt.
        assertEquals(main.getString(R.string.select_files), ShadowToast.getTextOfLatestToast());

        // A long tap selects the first item and enters selection mode, so share and delete act on
        // it.
        cell(list, 0).findViewById(R.id.cv_parent).performLongClick();
        menu(main, R.id.action_share);
        Uri uri = (Uri) shared(main).getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertTrue(uri.getPath().endsWith(copy.getName()));
        menu(main, R.id.action_delete);
        // tv_hide is the confirm button of the delete prompt.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hide).performClick();
        AppStart.until(() -> !copy.exists() && main.findViewById(R.id.no_files_text).isShown());
        // The caller passes a counter for its own DAO, so the same helper checks rows of any media
        // kind.
        assertEquals(0, rowCount.getAsInt());
    }

    public static void menu(MainActivity main, int item) {
        // Idling after the click lets work the menu handler posts to the main looper run before
        // the caller asserts.
        shadowOf(main).clickMenuItem(item);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** What the share chooser that the app opened offers to send. */
    public static Intent shared(MainActivity main) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] chooser = new Intent[1];
        AppStart.until(() -> {
            Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
            // Each poll consumes one started activity; ones that are not choosers are skipped, and
            // the first chooser found is kept.
            chooser[0] = next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : chooser[0];
            return chooser[0] != null;
        });
        // Returns the intent wrapped in the chooser, not the chooser itself.
        return chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    public static String title(MainActivity main) {
        // valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(main.getToolbar().getTitle());
    }

    @Test
    public void theSectionListsTheHiddenPhotos() {
        hiddenPhoto("a.jpg");
        hiddenPhoto("b.jpg");
        MainActivity main = LockScreenTest.unlockedMain();
        assertEquals(2, section(main).getAdapter().getItemCount());
        assertFalse(main.findViewById(R.id.no_files_text).isShown());
    }

    @Test
    public void aLongTapEntersSelectionTapsToggleSelectAllAndBackLeaves() {
        hiddenPhoto("a.jpg");
        hiddenPhoto("b.jpg");
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = section(main);
        // The bottom bar stays hidden until a long tap enters selection mode; the title then
        // counts the selected items.
        assertFalse(main.findViewById(R.id.rl_bottom_layout).isShown());
        cell(grid, 0).findViewById(R.id.cv_parent).performLongClick();
        assertTrue(main.findViewById(R.id.rl_bottom_layout).isShown());
        assertTrue(main.findViewById(R.id.rlSelectAll).isShown());
        assertEquals(main.getString(R.string.media_selected, 1), title(main));
        cell(grid, 1).findViewById(R.id.cv_parent).performClick();
        assertEquals(main.getString(R.string.media_selected, 2), title(main));
        cell(grid, 1).findViewById(R.id.cv_parent).performClick();
        assertEquals(main.getString(R.string.media_selected, 1), title(main));

        // Select all sits in the toolbar in this mode and selects both items.
        main.getToolbar().findViewById(R.id.cb_select_all).performClick();
        assertEquals(main.getString(R.string.media_selected, 2), title(main));
        // Back leaves selection mode without leaving the section, and the title returns to
        // hidden_photos.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.findViewById(R.id.rl_bottom_layout).isShown());
        assertEquals(main.getString(R.string.hidden_photos), title(main));
        assertEquals(R.id.nav_image_fragment, DashboardTest.destination(main));
    }

    @Test
    public void unhideRestoresTheSelectedPhotosToTheirFolders() {
        File copy = hiddenPhoto("a.jpg");
        // Unhide must put the file back in DCIM/Camera, the folder its row names as the original
        // location.
        File original = new File(DeviceMedia.folder(Environment.DIRECTORY_DCIM + "/Camera"), "a.jpg");
        MainActivity main = LockScreenTest.unlockedMain();
        SharedPreferences counts = PreferenceManager.getDefaultSharedPreferences(main);
        // Read before unhiding as a baseline, because the test expects unhide to raise the total
        // by one.
        int total = counts.getInt("KEY_TOTAL_PHOTOS", -1);
        RecyclerView grid = section(main);
        cell(grid, 0).findViewById(R.id.cv_parent).performLongClick();
        main.findViewById(R.id.bt_unhide).performClick();
        AppStart.until(() -> original.exists() && main.findViewById(R.id.no_files_text).isShown());
        assertFalse(copy.exists());
        assertEquals(0, app.db.AppDatabase.getInstance(main).database.getImagePathDao().getAll().size());
        assertEquals(0, counts.getInt("KEY_HIDDEN_PHOTOS", -1));
        assertEquals(total + 1, counts.getInt("KEY_TOTAL_PHOTOS", -1));
        assertEquals(main.getString(R.string.midden_visible), ShadowToast.getTextOfLatestToast());
        assertTrue(main.findViewById(R.id.no_files_text).isShown());
    }

    @Test
    public void deleteAsksThenRemovesTheSelectedHiddenPhotos() {
        File kept = hiddenPhoto("a.jpg");
        File gone = hiddenPhoto("b.jpg");
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = section(main);
        menu(main, R.id.action_delete);
        assertEquals(main.getString(R.string.select_files), ShadowToast.getTextOfLatestToast());
        SharedPreferences counts = PreferenceManager.getDefaultSharedPreferences(main);
        int total = counts.getInt("KEY_TOTAL_PHOTOS", -1);
        long hiddenSize = counts.getLong("KEY_HIDDEN_PHOTOS_SIZE", -1);
        long goneSize = gone.length();

        // The position is looked up by path because the section's order is not assumed.
        int position = ((FileHiderAdapter) grid.getAdapter()).paths.indexOf(gone.getPath());
        cell(grid, position).findViewById(R.id.cv_parent).performLongClick();
        menu(main, R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hide).performClick();
        AppStart.until(() -> grid.getAdapter().getItemCount() == 1);
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        assertEquals(Arrays.asList(kept.getPath()), app.db.AppDatabase.getInstance(main).database.getImagePathDao().getAllNewPaths());
        assertEquals(total, counts.getInt("KEY_TOTAL_PHOTOS", -1));
        assertEquals(1, counts.getInt("KEY_HIDDEN_PHOTOS", -1));
        // Deleting lowers the hidden count and the hidden size by the deleted file's length, while
        // the total photo count stays the same.
        assertEquals(hiddenSize - goneSize, counts.getLong("KEY_HIDDEN_PHOTOS_SIZE", -1));
    }

    @Test
    public void shareSendsTheSelectedPhotosAndInfoExplainsHiding() {
        File copy = hiddenPhoto("a.jpg");
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = section(main);
        menu(main, R.id.action_info);
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        // Info shows an AlertDialog with the hiding_info text.
        assertEquals(main.getString(R.string.hiding_info), ((android.widget.TextView) info.findViewById(android.R.id.message)).getText().toString());

        cell(grid, 0).findViewById(R.id.cv_parent).performLongClick();
        menu(main, R.id.action_share);
        Intent send = shared(main);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        Uri uri = (Uri) send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("content", uri.getScheme());
        // The share goes out as content URIs under the package's .provider authority, not file
        // paths.
        assertEquals(main.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("a.jpg"));
    }

    @Test
    public void aTappedHiddenPhotoOpensThePagerWhoseButtonsActOnThatPhoto() {
        hiddenPhoto("a.jpg");
        hiddenPhoto("b.jpg");
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = section(main);
        List<String> paths = ((FileHiderAdapter) grid.getAdapter()).paths;
        // A plain tap outside selection mode opens the preview at the tapped position.
        cell(grid, 1).findViewById(R.id.cv_parent).performClick();
        assertEquals(R.id.nav_image_preview, DashboardTest.destination(main));
        ViewPager pager = main.findViewById(R.id.vp_img_preview);
        AppStart.until(() -> pager.getAdapter() != null);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(new File(paths.get(1)).getName(), title(main));
        // For an already hidden photo, the preview offers no hide button.
        assertFalse(main.findViewById(R.id.ll_hide).isShown());
        // Paging updates the title, and the buttons below act on the current page, item 0.
        pager.setCurrentItem(0);
        assertEquals(new File(paths.get(0)).getName(), title(main));

        main.findViewById(R.id.rl_share).performClick();
        Uri shared = (Uri) shared(main).getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertTrue(shared.getPath().endsWith(new File(paths.get(0)).getName()));

        // Unhide from the preview restores the file to DCIM/Camera and goes back to the section.
        main.findViewById(R.id.rl_unhide).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_image_fragment);
        File restored = new File(DeviceMedia.folder(Environment.DIRECTORY_DCIM + "/Camera"), new File(paths.get(0)).getName());
        assertTrue(restored.exists());
        assertEquals(main.getString(R.string.midden_visible), ShadowToast.getTextOfLatestToast());

        // Item 1 is then the only hidden photo left.
        deleteTheLastFromItsPreview(main, R.id.rv_image, R.id.nav_image_preview, R.id.nav_image_fragment, new File(paths.get(1)),
                () -> app.db.AppDatabase.getInstance(main).database.getImagePathDao().getAll().size());
    }

    /** The one item left in the section opens in its preview, whose delete (confirmed) removes it and its row. */
    public static void deleteTheLastFromItsPreview(MainActivity main, int listId, int preview, int section, File last,
                                                   java.util.function.IntSupplier rowCount) {
        RecyclerView again = main.findViewById(listId);
        // Waits until exactly one item is listed, because the cell at position 0 must be that last
        // item.
        AppStart.until(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 1);
        cell(again, 0).findViewById(R.id.cv_parent).performClick();
        assertEquals(preview, DashboardTest.destination(main));
        assertTrue(main.findViewById(R.id.rl_delete).isShown());
        main.findViewById(R.id.rl_delete).performClick();
        // Idling lets the prompt show before its confirm button is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hide).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == section);
        assertFalse(last.exists());
        assertEquals(0, rowCount.getAsInt());
    }

    @Test
    public void aDevicePhotoPreviewedFromThePickerCanOnlyBeHidden() {
        File photo = DeviceMedia.photo("a.jpg", 1000);
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = picker(main, R.id.rl_images, R.id.add_icon);
        // Tapping the thumbnail, not the card, opens the preview instead of toggling selection.
        cell(grid, 0).findViewById(R.id.iv_preview).performClick();
        assertEquals(R.id.nav_image_preview, DashboardTest.destination(main));
        assertEquals("a.jpg", title(main));
        // A device photo previewed from the picker shows only hide; unhide is absent.
        assertTrue(main.findViewById(R.id.ll_hide).isShown());
        assertFalse(main.findViewById(R.id.ll_unhide).isShown());
        main.findViewById(R.id.rl_hide).performClick();
        AppStart.until(() -> !photo.exists());
        assertTrue(new File(hiddenFolder("IMAGE_FILES"), "a.jpg").exists());
        assertEquals(1, app.db.AppDatabase.getInstance(main).database.getImagePathDao().getAll().size());
    }

    @Test
    public void theDashboardAndStorageCountsFollowAHideAndAnUnhide() {
        DeviceMedia.photo("a.jpg", 1000);
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = picker(main, R.id.rl_images, R.id.add_icon);
        cell(grid, 0).findViewById(R.id.cv_parent).performClick();
        main.findViewById(R.id.bt_hide).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_file_hidden_page);
        // From the result page to the section and back to the dashboard, where the photo count
        // must reach 1.
        main.findViewById(R.id.bt_hide).performClick();
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.nav_dashboard, DashboardTest.destination(main));
        AppStart.until(() -> "1".equals(Route.text(main, R.id.tv_total_photos)));
        assertEquals("1", Route.text(main, R.id.tv_total_photos));
        MainScreensTest.go(main, R.id.nav_storage);
        // The storage screen reuses tv_total_photos, with a " Files" suffix.
        AppStart.until(() -> "1 Files".equals(Route.text(main, R.id.tv_total_photos)));
        assertEquals("1 Files", Route.text(main, R.id.tv_total_photos));
        main.getOnBackPressedDispatcher().onBackPressed();

        RecyclerView hidden = section(main);
        cell(hidden, 0).findViewById(R.id.cv_parent).performLongClick();
        main.findViewById(R.id.bt_unhide).performClick();
        // After unhiding, the section is empty and the dashboard count returns to 0.
        AppStart.until(() -> main.findViewById(R.id.no_files_text).isShown());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.nav_dashboard, DashboardTest.destination(main));
        AppStart.until(() -> "0".equals(Route.text(main, R.id.tv_total_photos)));
        assertEquals("0", Route.text(main, R.id.tv_total_photos));
    }

    @Test
    public void theFreeHideLimitFromTheConfigAsksFirstAndStopsHidesBeyondIt() throws Exception {
        File first = DeviceMedia.photo("a.jpg", 1000);
        DeviceMedia.photo("b.jpg", 2000);
        DeviceMedia.photo("c.jpg", 3000);
        // The config's iap_show_count of 2 must reach AdConfig2.hideLimit before the picker is
        // opened.
        try (MockWebServer server = EngineServer.start("{\"adsresponse\":[{\"iap_show_count\":\"2\"}]}")) {
            MainActivity main = LockScreenTest.unlockedMain();
            AppStart.until(() -> "2".equals(app.ads.config.AdConfig2.hideLimit));
            RecyclerView grid = picker(main, R.id.rl_images, R.id.add_icon);
            // Found by path, because newest-first ordering puts a.jpg last.
            int position = listed(grid).indexOf(first.getPath());
            cell(grid, position).findViewById(R.id.cv_parent).performClick();
            main.findViewById(R.id.bt_hide).performClick();
            // Under the limit, hide first asks: the file is untouched until tvOk is pressed.
            assertTrue(first.exists());
            ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
            AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_file_hidden_page);
            assertFalse(first.exists());

            main.findViewById(R.id.bt_hide).performClick();
            assertEquals(R.id.nav_image_fragment, DashboardTest.destination(main));
            main.findViewById(R.id.add_icon).performClick();
            assertEquals(R.id.nav_gallerypicker_fragment, DashboardTest.destination(main));
            RecyclerView next = main.findViewById(R.id.rv_gallery_picker);
            AppStart.until(() -> next.getAdapter() != null && listed(next).size() == 2);
            main.findViewById(R.id.cb_select_all).performClick();
            AppStart.until(() -> ((GalleryPickerAdapter) next.getAdapter()).getCheckedPaths().size() == 2);
            // Selecting both remaining photos goes past the limit, so a premium dialog appears and
            // nothing more is hidden.
            main.findViewById(R.id.bt_hide).performClick();
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvPremiumBenefits).isShown());
            assertEquals(2, listed(next).size());
            assertEquals(1, app.db.AppDatabase.getInstance(main).database.getImagePathDao().getAll().size());
        } finally {
            // Resets the static limit so later tests in the same run do not inherit the limit of
            // 2.
            app.ads.config.AdConfig2.hideLimit = "0";
        }
    }
}
