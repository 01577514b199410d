/*
 * Robolectric tests for the duplicate-photo cleaner opened from the unlocked dashboard.
 * DeviceMedia.shot seeds photos with capture-time strings. cleaner opens DuplicatePhotoActivity
 * and waits for its scan, and the tests read the scan fragment's DuplicateAdapter: its groups, its
 * selected count and size, and the rows it binds. Further helpers wait for the clean-completed
 * activity that a delete starts, and for the preference a rescan writes. The last test covers the
 * path where all-files access is missing and later granted.
 */
package com.dorvitra.hidemedia.duplicatephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.duplicates.DuplicateAdapter;
import app.gallery.DuplicateFinderTask;
import app.listeners.DuplicatePhotoFragment;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.duplicatephoto.activity.DPCleanCompletedActivity;
import com.dorvitra.hidemedia.duplicatephoto.activity.DuplicatePhotoActivity;
import com.dorvitra.hidemedia.duplicatephoto.gallery.GalleryActivity;
import com.dorvitra.hidemedia.lockscreen.LockScreenTest;
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import testing.AppStart;
import testing.DeviceMedia;
import testing.Route;

@RunWith(RobolectricTestRunner.class)
public class DuplicatesTest {

    @Before
    public void device() {
        DeviceMedia.install();
    }

    /** The dashboard's duplicate entry of the unlocked app, once its scan has finished. */
    static DuplicatePhotoActivity cleaner(MainActivity main) {
        // The dashboard entry may not exist right after unlocking, so the test waits for it before
        // clicking. Route.open then returns the activity that the click started.
        AppStart.until(() -> main.findViewById(R.id.cleanDuplicate) != null);
        main.findViewById(R.id.cleanDuplicate).performClick();
        DuplicatePhotoActivity cleaner = Route.open(main, DuplicatePhotoActivity.class);
        // The scan is treated as finished once its progress view is hidden.
        AppStart.until(() -> !cleaner.findViewById(R.id.progressLL).isShown());
        return cleaner;
    }

    static DuplicatePhotoFragment scan(DuplicatePhotoActivity cleaner) {
        return (DuplicatePhotoFragment) cleaner.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static List<String> names(DuplicateAdapter adapter) {
        // Flattens the groups into file names with "|" after each group, so one list comparison
        // checks both the grouping and the order. Groups {a,b} and {d,e} give [a, b, |, d, e, |].
        List<String> names = new ArrayList<>();
        for (DuplicateFinderTask.DuplicateGroup group : adapter.groups) {
            for (DuplicateFinderTask.ImageItem item : group.items) {
                names.add(new File(item.path).getName());
            }
            names.add("|");
        }
        return names;
    }

    /** Two bursts: a and b in Camera, d and e in Trip; c is a lone shot and f has no date. */
    static void bursts() {
        // a and b are three seconds apart, and so are the groups of tests below. The scan is
        // expected to group a with b and d with e, which are five seconds apart.
        DeviceMedia.shot("Camera", "a.jpg", "2024:05:01 10:00:00");
        DeviceMedia.shot("Camera", "b.jpg", "2024:05:01 10:00:03");
        // c is an hour after a, too far apart to join its burst.
        DeviceMedia.shot("Camera", "c.jpg", "2024:05:01 11:00:00");
        DeviceMedia.shot("Trip", "d.jpg", "2024:06:01 09:00:00");
        DeviceMedia.shot("Trip", "e.jpg", "2024:06:01 09:00:05");
        // f has a null time, and the grouping test expects it in no group.
        DeviceMedia.shot("Trip", "f.jpg", null);
    }

    static View cell(DuplicatePhotoActivity cleaner, int position) {
        RecyclerView list = cleaner.findViewById(R.id.junk_list);
        // An exact 1080x8000 measure and layout make the RecyclerView bind holders for all rows.
        // Without a layout, findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // Positions count the group headings too. Position 0 shows "Set 1" and position 4 shows
        // "Set 2". The tests below treat position 1 as a, 5 as d and 6 as e.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The clean-completed page that the delete opens once it is done. */
    static DPCleanCompletedActivity cleaned(DuplicatePhotoActivity cleaner) {
        AppStart.until(() -> {
            // Each poll advances the main looper by 50 ms so that delayed work can run. The wait
            // ends once a startActivityForResult is recorded.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // peek leaves the recorded intent in place, so Route.open can still consume it.
            return shadowOf(cleaner).peekNextStartedActivityForResult() != null;
        });
        return Route.open(cleaner, DPCleanCompletedActivity.class);
    }

    /** Leaves the clean-completed page by the given action and waits for the rescan it asks for to end. */
    static void rescanned(DuplicatePhotoActivity cleaner, Runnable leave) {
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cleaner);
        // The size is removed first so that its return proves a new scan wrote it. commit is
        // synchronous, so the removal holds before leave runs.
        prefs.edit().remove("KEY_DUPLICATE_PHOTO_SIZE").commit();
        leave.run();
        AppStart.until(() -> prefs.contains("KEY_DUPLICATE_PHOTO_SIZE") && !cleaner.findViewById(R.id.progressLL).isShown());
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theScanGroupsEachBurstOfShotsAndTheDashboardShowsTheirSize() {
        bursts();
        MainActivity main = LockScreenTest.unlockedMain();
        DuplicatePhotoActivity cleaner = cleaner(main);
        DuplicateAdapter adapter = scan(cleaner).adapter;
        // Only the two bursts form groups, each in capture order, and c and f appear nowhere.
        assertEquals(java.util.Arrays.asList("a.jpg", "b.jpg", "|", "d.jpg", "e.jpg", "|"), names(adapter));
        assertEquals("Set 1", text(cell(cleaner, 0), R.id.text));
        // A photo row shows its own size, rounded to whole KB.
        assertEquals("3 KB", text(cell(cleaner, 1), R.id.txt_size));
        assertEquals("Set 2", text(cell(cleaner, 4), R.id.text));
        assertTrue(cleaner.findViewById(R.id.btn_clean).isShown());
        assertFalse(cleaner.findViewById(R.id.txt_nodata).isShown());

        // Finishing the cleaner returns to the dashboard. The scan saved its total under
        // "KEY_DUPLICATE_PHOTO_SIZE", and tvDupSize must show that same string.
        cleaner.finish();
        Route.settle();
        String size = PreferenceManager.getDefaultSharedPreferences(main).getString("KEY_DUPLICATE_PHOTO_SIZE", null);
        assertEquals("15 KB", size);
        AppStart.until(() -> main.findViewById(R.id.tvDupSize).isShown());
        assertEquals(size, Route.text(main, R.id.tvDupSize));
    }

    @Test
    public void aDeviceWithoutBurstsShowsTheNoDataView() {
        // Two shots two hours apart form no group, so the no-data view replaces the clean button.
        DeviceMedia.shot("Camera", "a.jpg", "2024:05:01 10:00:00");
        DeviceMedia.shot("Camera", "b.jpg", "2024:05:01 12:00:00");
        DuplicatePhotoActivity cleaner = cleaner(LockScreenTest.unlockedMain());
        assertTrue(cleaner.findViewById(R.id.txt_nodata).isShown());
        assertFalse(cleaner.findViewById(R.id.btn_clean).isShown());
    }

    @Test
    public void aPhotosBoxSelectsItAndTheCountAndSizeFollow() {
        bursts();
        DuplicatePhotoActivity cleaner = cleaner(LockScreenTest.unlockedMain());
        DuplicateAdapter adapter = scan(cleaner).adapter;
        // Checking a (position 1) and e (position 6) selects one photo from each group, and the
        // adapter adds up their count and size.
        cell(cleaner, 1).findViewById(R.id.checkBox).performClick();
        cell(cleaner, 6).findViewById(R.id.checkBox).performClick();
        assertEquals(2, adapter.selectedCount);
        assertEquals(adapter.groups.get(0).items.get(0).size + adapter.groups.get(1).items.get(0).size, adapter.selectedSize);
        // A second tap on the same box deselects it, and count and size drop by that one photo.
        cell(cleaner, 1).findViewById(R.id.checkBox).performClick();
        assertEquals(1, adapter.selectedCount);
        assertEquals(adapter.groups.get(1).items.get(0).size, adapter.selectedSize);
    }

    @Test
    public void aTappedPhotoOpensTheGalleryOfItsGroupWhichSharesAndCloses() {
        bursts();
        DuplicatePhotoActivity cleaner = cleaner(LockScreenTest.unlockedMain());
        // Tapping e's image opens the gallery on its own group of two, at index 1.
        cell(cleaner, 6).findViewById(R.id.image).performClick();
        GalleryActivity gallery = Route.open(cleaner, GalleryActivity.class);
        DiscreteScrollView picker = gallery.findViewById(R.id.item_picker);
        assertEquals(1, picker.getCurrentItem());
        assertEquals(2, picker.getAdapter().getItemCount());
        // Share wraps an ACTION_SEND in a chooser. Its stream is a "<package>.provider" Uri for
        // the shown photo.
        gallery.findViewById(R.id.fab_share).performClick();
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri photo = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(gallery.getPackageName() + ".provider", photo.getAuthority());
        assertTrue(photo.getPath().endsWith("e.jpg"));

        // After scrolling back to index 0, the share button is tapped, the looper runs for 300 ms,
        // and it is tapped again. The next started intent must then carry d, the photo now shown.
        picker.scrollToPosition(0);
        gallery.findViewById(R.id.fab_share).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        gallery.findViewById(R.id.fab_share).performClick();
        Uri first = ((Intent) shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(first.getPath().endsWith("d.jpg"));
        // The home button finishes the gallery.
        gallery.findViewById(R.id.home).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void cleaningDeletesTheSelectedPhotosAndTheRescanShowsWhatIsLeft() {
        bursts();
        MainActivity main = LockScreenTest.unlockedMain();
        DuplicatePhotoActivity cleaner = cleaner(main);
        DuplicatePhotoFragment fragment = scan(cleaner);
        // Clean with nothing selected shows the select_images toast and opens no dialog.
        cleaner.findViewById(R.id.btn_clean).performClick();
        assertEquals(cleaner.getString(R.string.select_images), ShadowToast.getTextOfLatestToast());

        // Selects a (position 1) and d (position 5), one photo from each group.
        cell(cleaner, 1).findViewById(R.id.checkBox).performClick();
        cell(cleaner, 5).findViewById(R.id.checkBox).performClick();
        cleaner.findViewById(R.id.btn_clean).performClick();
        // The confirm dialog formats the selected count, here 2, into delete_msg_new, and labels
        // its tv_hide button with the delete string.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(String.format(cleaner.getString(R.string.delete_msg_new), 2), text(confirm.getWindow().getDecorView(), R.id.txtSubtext));
        assertEquals(cleaner.getString(R.string.delete), text(confirm.getWindow().getDecorView(), R.id.tv_hide));
        confirm.findViewById(R.id.tv_hide).performClick();
        DPCleanCompletedActivity done = cleaned(cleaner);
        // The completed page's first text view is the first child of its root layout, and it shows
        // duplicates_cleaned.
        ViewGroup page = (ViewGroup) ((ViewGroup) done.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(done.getString(R.string.duplicates_cleaned), ((android.widget.TextView) page.getChildAt(0)).getText().toString());
        File camera = DeviceMedia.folder(android.os.Environment.DIRECTORY_DCIM + "/Camera");
        File trip = DeviceMedia.folder(android.os.Environment.DIRECTORY_DCIM + "/Trip");
        // Only the selected photos are removed. b, e and c stay on the device.
        assertFalse(new File(camera, "a.jpg").exists());
        assertFalse(new File(trip, "d.jpg").exists());
        assertTrue(new File(camera, "b.jpg").exists());
        assertTrue(new File(trip, "e.jpg").exists());
        assertTrue(new File(camera, "c.jpg").exists());
        // Each group has one photo left, no longer a duplicate, so the adapter holds no groups
        // even before the rescan.
        assertTrue(fragment.adapter.groups.isEmpty());

        // The completed page's button finishes it and starts a rescan. That rescan finds no
        // groups, so the no-data view is shown.
        rescanned(cleaner, () -> done.findViewById(R.id.bt_hide).performClick());
        assertTrue(done.isFinishing());
        assertTrue(fragment.adapter.groups.isEmpty());
        assertTrue(cleaner.findViewById(R.id.txt_nodata).isShown());
    }

    @Test
    public void aRescanAfterCleaningListsEachRemainingGroupOnce() {
        bursts();
        // g is four seconds after a, so the Camera burst holds a, b and g.
        DeviceMedia.shot("Camera", "g.jpg", "2024:05:01 10:00:04");
        DuplicatePhotoActivity cleaner = cleaner(LockScreenTest.unlockedMain());
        DuplicatePhotoFragment fragment = scan(cleaner);
        // Only a is deleted, so b and g still form a group. The back press on the completed page
        // starts the rescan.
        cell(cleaner, 1).findViewById(R.id.checkBox).performClick();
        cleaner.findViewById(R.id.btn_clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hide).performClick();
        DPCleanCompletedActivity done = cleaned(cleaner);
        rescanned(cleaner, done::onBackPressed);
        // Each remaining group appears exactly once after the rescan.
        assertEquals(java.util.Arrays.asList("b.jpg", "g.jpg", "|", "d.jpg", "e.jpg", "|"), names(fragment.adapter));
    }

    @Test
    public void withoutStorageAccessTheEntryAsksForItAndScansOnceGiven() {
        bursts();
        // With all-files access denied, the entry starts the system settings screen for that
        // permission instead of the cleaner.
        AppStart.denyAllFilesAccess();
        MainActivity main = LockScreenTest.unlockedMain();
        AppStart.until(() -> main.findViewById(R.id.cleanDuplicate) != null);
        main.findViewById(R.id.cleanDuplicate).performClick();
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Route.started(main).getAction());

        // Grants the manage-external-storage op for this app through the AppOpsManager shadow.
        // Leaving and returning then lets the activity see the grant.
        shadowOf(main.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), main.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        Route.leaveAndReturn(main);
        Intent[] opened = new Intent[1];
        AppStart.until(() -> {
            // Drains every started intent and keeps the one that targets DuplicatePhotoActivity.
            // Other activities may be started along the way.
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(DuplicatePhotoActivity.class.getName())) {
                    opened[0] = next;
                }
            }
            return opened[0] != null;
        });
        // Route.show creates the cleaner from that intent. Once its scan ends, the two bursts give
        // two groups.
        DuplicatePhotoActivity cleaner = Route.show(DuplicatePhotoActivity.class, opened[0]);
        AppStart.until(() -> !cleaner.findViewById(R.id.progressLL).isShown());
        assertEquals(2, scan(cleaner).adapter.groups.size());
    }
}
