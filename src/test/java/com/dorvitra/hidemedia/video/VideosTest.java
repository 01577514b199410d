/*
 * Robolectric tests of hiding device videos, and of unhiding, sharing, deleting and playing hidden
 * ones. Before each test DeviceMedia.install() registers a fresh in-memory media store.
 * hiddenVideo seeds the state of an earlier hide: a moved file plus its VideoPath row. section and
 * picker open the hidden grid or the device picker. player, page and later drive the preview pager
 * and the main looper's clock. Selection, sharing and deletion steps reuse PhotosTest helpers, so
 * a change to the photo flows can affect these tests.
 */
package com.dorvitra.hidemedia.video;

import static com.dorvitra.hidemedia.image.PhotosTest.cell;
import static com.dorvitra.hidemedia.image.PhotosTest.hiddenFolder;
import static com.dorvitra.hidemedia.image.PhotosTest.moveToHidden;
import static com.dorvitra.hidemedia.image.PhotosTest.picker;
import static com.dorvitra.hidemedia.image.PhotosTest.shared;
import static com.dorvitra.hidemedia.image.PhotosTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.FileHiderAdapter;
import app.player.ui.PlayerAdapter;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.image.PhotosTest;
import com.dorvitra.hidemedia.lockscreen.LockScreenTest;
import com.dorvitra.hidemedia.main.DashboardTest;
import com.dorvitra.hidemedia.main.adapter.GalleryPickerAdapter;
import com.dorvitra.hidemedia.main.db.videoentity.VideoPath;
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import testing.AppStart;
import testing.DeviceMedia;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Before
    public void device() {
        // Runs before every test, so each one starts with an empty media table and only the videos
        // it writes itself.
        DeviceMedia.install();
    }

    /** A video hidden earlier: its copy in the hidden folder and its row, as the app keeps them. */
    static File hiddenVideo(String name) {
        // DeviceMedia.video writes 2500 zero bytes into the Movies folder and records a media row
        // with dateTaken 1000.
        File original = DeviceMedia.video(name, 1000);
        File copy = moveToHidden(original, "VIDEO_FILES");
        VideoPath row = new VideoPath();
        // The row keeps the original folder, not the file path. Unhiding restores into that folder
        // under the copy's name, which is why the tests look for the restored file in the Movies
        // folder.
        row.originalPath = original.getParent();
        row.newPath = copy.getPath();
        row.ext = ".mp4";
        // Inserted through the application's context, because no activity exists yet when tests
        // call this.
        app.db.AppDatabase.getInstance(RuntimeEnvironment.getApplication()).database.getVideoPathDao().insert(row);
        return copy;
    }

    static RecyclerView section(MainActivity main) {
        // Delegates to PhotosTest.section with the video card, destination and grid ids.
        return PhotosTest.section(main, R.id.rl_videos, R.id.nav_video_fragment, R.id.rv_video);
    }

    static List<VideoPath> rows(MainActivity main) {
        // Reads every VideoPath row, used as the count of hidden videos recorded in the database.
        return app.db.AppDatabase.getInstance(main).database.getVideoPathDao().getAll();
    }

    @Test
    public void thePickerListsTheDeviceVideosNewestFirstAndHidesTheSelectedOnes() {
        // The taken times 1000 and 2000 set the order: the picker lists newer.mp4 first, which the
        // next assert checks against the adapter's filePaths.
        File older = DeviceMedia.video("older.mp4", 1000);
        File newer = DeviceMedia.video("newer.mp4", 2000);
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = picker(main, R.id.rl_videos, R.id.add_icon_video);
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), ((GalleryPickerAdapter) grid.getAdapter()).filePaths);

        // Cell 0 is newer.mp4 by the order just checked, so newer.mp4 is the only selected video.
        cell(grid, 0).findViewById(R.id.cv_parent).performClick();
        main.findViewById(R.id.bt_hide).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_file_hidden_page);
        File copy = new File(hiddenFolder("VIDEO_FILES"), "newer.mp4");
        assertFalse(newer.exists());
        assertTrue(older.exists());
        // 2500 is the number of bytes DeviceMedia.video wrote, so the moved copy kept the whole
        // content.
        assertEquals(2500, copy.length());
        assertEquals(copy.getPath(), rows(main).get(0).newPath);
        SharedPreferences counts = PreferenceManager.getDefaultSharedPreferences(main);
        assertEquals(1, counts.getInt("KEY_HIDDEN_VIDEOS", 0));
        assertEquals(1, counts.getInt("KEY_TOTAL_VIDEOS", 0));

        // On the hidden-files page the same button leads to the video section. The section's grid
        // loads later, so the test polls until it lists the one hidden video.
        main.findViewById(R.id.bt_hide).performClick();
        assertEquals(R.id.nav_video_fragment, DashboardTest.destination(main));
        RecyclerView hidden = main.findViewById(R.id.rv_video);
        AppStart.until(() -> hidden.getAdapter() != null && hidden.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aVideoGoneFromTheDeviceBeforeTheHideIsNotRecordedAsHidden() {
        File gone = DeviceMedia.video("gone.mp4", 1000);
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = picker(main, R.id.rl_videos, R.id.add_icon_video);
        cell(grid, 0).findViewById(R.id.cv_parent).performClick();
        // The file is deleted after it is selected but before the hide. DeviceMedia.query also
        // drops rows whose files are gone, so the hide finds nothing to move and records no row.
        assertTrue(gone.delete());
        main.findViewById(R.id.bt_hide).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_file_hidden_page);
        assertTrue(rows(main).isEmpty());
    }

    @Test
    public void selectedHiddenVideosAreUnhiddenToTheirFolder() {
        File copy = hiddenVideo("a.mp4");
        hiddenVideo("b.mp4");
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = section(main);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The test looks up a.mp4's position instead of assuming the adapter's order of the two
        // copies.
        int position = ((FileHiderAdapter) grid.getAdapter()).paths.indexOf(copy.getPath());
        // A long click starts selection mode: the bottom bar shows and the title counts one
        // selected item.
        cell(grid, position).findViewById(R.id.cv_parent).performLongClick();
        assertTrue(main.findViewById(R.id.rl_bottom_layout).isShown());
        assertEquals(main.getString(R.string.media_selected, 1), title(main));
        main.getToolbar().findViewById(R.id.cb_select_all).performClick();
        assertEquals(main.getString(R.string.media_selected, 2), title(main));
        // Select-all is tapped a second time and a.mp4 is tapped again. The unhide that follows
        // restores only a.mp4, leaving one row, as the asserts below show.
        main.getToolbar().findViewById(R.id.cb_select_all).performClick();
        cell(grid, position).findViewById(R.id.cv_parent).performClick();

        main.findViewById(R.id.bt_unhide).performClick();
        // The restore target is the Movies folder, taken from the originalPath that hiddenVideo
        // stored.
        File restored = new File(DeviceMedia.folder(Environment.DIRECTORY_MOVIES), "a.mp4");
        AppStart.until(() -> restored.exists() && grid.getAdapter().getItemCount() == 1);
        assertFalse(copy.exists());
        assertEquals(1, rows(main).size());
        assertEquals(main.getString(R.string.midden_visible), ShadowToast.getTextOfLatestToast());
        assertFalse(main.findViewById(R.id.rl_bottom_layout).isShown());
    }

    @Test
    public void deleteShareAndInfoActOnTheSelectedHiddenVideos() {
        File copy = hiddenVideo("a.mp4");
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = section(main);
        // PhotosTest runs the info, share and delete steps on the first cell. It counts the videos
        // still recorded through the rows supplier.
        PhotosTest.infoShareAndDeleteTheFirst(main, grid, copy, () -> rows(main).size());
    }

    @Test
    public void aTappedHiddenVideoOpensThePagerWhoseButtonsActOnThatVideo() {
        hiddenVideo("a.mp4");
        hiddenVideo("b.mp4");
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = section(main);
        List<String> paths = ((FileHiderAdapter) grid.getAdapter()).paths;
        // Tapping cell 1 opens the preview pager at item 1. The hide bar stays hidden there,
        // because the video is already hidden.
        cell(grid, 1).findViewById(R.id.cv_parent).performClick();
        assertEquals(R.id.nav_video_preview, DashboardTest.destination(main));
        ViewPager2 pager = main.findViewById(R.id.vp_video_preview);
        AppStart.until(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
        assertEquals(new File(paths.get(1)).getName(), title(main));
        assertFalse(main.findViewById(R.id.ll_hide).isShown());
        // The page change is made without smooth scrolling. The looper is then idled so the page
        // callback has updated the title before it is read.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new File(paths.get(0)).getName(), title(main));

        main.findViewById(R.id.rl_video_share).performClick();
        // The share intent carries its files as an EXTRA_STREAM list. Its first URI ends with the
        // name of the video on the current page, item 0.
        Uri uri = (Uri) shared(main).getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertTrue(uri.getPath().endsWith(new File(paths.get(0)).getName()));

        main.findViewById(R.id.rl_unhide).performClick();
        // Unhiding from the preview returns to the video section and restores the file into Movies
        // under the same name.
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_video_fragment);
        assertTrue(new File(DeviceMedia.folder(Environment.DIRECTORY_MOVIES), new File(paths.get(0)).getName()).exists());
        assertEquals(main.getString(R.string.midden_visible), ShadowToast.getTextOfLatestToast());

        // After the unhide, paths.get(1) is the only hidden video left, so it is the one deleted
        // from its preview.
        PhotosTest.deleteTheLastFromItsPreview(main, R.id.rv_video, R.id.nav_video_preview, R.id.nav_video_fragment,
                new File(paths.get(1)), () -> rows(main).size());
    }

    @Test
    public void aDeviceVideoPreviewedFromThePickerCanOnlyBeHidden() {
        File video = DeviceMedia.video("a.mp4", 1000);
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView grid = picker(main, R.id.rl_videos, R.id.add_icon_video);
        // Tapping the preview image opens the preview instead of selecting the cell. From the
        // picker, only the hide bar is offered.
        cell(grid, 0).findViewById(R.id.iv_preview).performClick();
        assertEquals(R.id.nav_video_preview, DashboardTest.destination(main));
        assertEquals("a.mp4", title(main));
        assertTrue(main.findViewById(R.id.ll_hide).isShown());
        assertFalse(main.findViewById(R.id.ll_unhide).isShown());
        main.findViewById(R.id.rl_hide).performClick();
        // After hiding from the preview, the app returns to the picker. The test polls until both
        // the move and the navigation are done.
        AppStart.until(() -> !video.exists() && DashboardTest.destination(main) == R.id.nav_gallerypicker_fragment);
        assertTrue(new File(hiddenFolder("VIDEO_FILES"), "a.mp4").exists());
        assertEquals(1, rows(main).size());
    }

    /** The preview's page at the position, once the pager has laid it out. */
    static PlayerAdapter.ViewHolder page(ViewPager2 pager, int position) {
        // The pages' pending updates are laid out first, as the next frame would.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Without this layout pass, a page whose binding is still pending would not be found and
        // the lookup would return null.
        pages.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        return (PlayerAdapter.ViewHolder) pages.findViewHolderForAdapterPosition(position);
    }

    /** The preview of the first of two hidden videos, opened from the section. */
    static ViewPager2 player() {
        hiddenVideo("a.mp4");
        hiddenVideo("b.mp4");
        MainActivity main = LockScreenTest.unlockedMain();
        cell(section(main), 0).findViewById(R.id.cv_parent).performClick();
        assertEquals(R.id.nav_video_preview, DashboardTest.destination(main));
        ViewPager2 pager = main.findViewById(R.id.vp_video_preview);
        // Waits until the pager has its adapter, so callers can cast it to PlayerAdapter and ask
        // for its pages.
        AppStart.until(() -> pager.getAdapter() != null);
        return pager;
    }

    static void later(long millis) {
        // Advances the main looper's clock by the given time and runs the tasks that fall due
        // within it. The tests use this for delayed UI changes such as the controls hiding.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    @Test
    public void thePlayerPlaysSeeksMovesAndHidesItsControls() {
        ViewPager2 pager = player();
        PlayerAdapter.ViewHolder first = page(pager, 0);
        ShadowVideoView video = shadowOf(first.videoView);
        // The shadow reports 65000 ms. Preparing the video shows it as "01:05" (65 s is 1 min 5 s)
        // and sets the seek bar's maximum in milliseconds.
        video.setDuration(65000);
        video.getOnPreparedListener().onPrepared(null);
        assertEquals("01:05", first.totalTimeText.getText().toString());
        assertEquals(65000, first.seekBar.getMax());

        pager.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
        });
        first.playPauseButton.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // A user-made change to 30000 ms shows "00:30". One second later the bar still reads
        // 30000.
        shadowOf(first.seekBar).getOnSeekBarChangeListener().onProgressChanged(first.seekBar, 30000, true);
        assertEquals("00:30", first.currentTimeText.getText().toString());
        later(1000);
        assertEquals(30000, first.seekBar.getProgress());
        first.playPauseButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());

        // A tap on the touch area hides the controls within a second, and a second tap shows them
        // again. After 3 s without a tap they hide by themselves.
        first.touchArea.performClick();
        later(1000);
        assertEquals(View.GONE, first.controlsLayout.getVisibility());
        first.touchArea.performClick();
        assertEquals(View.VISIBLE, first.controlsLayout.getVisibility());
        later(3000);
        assertEquals(View.GONE, first.controlsLayout.getVisibility());

        // The next and previous buttons move the pager one item each way. The previous button sits
        // on page 1, so that page is laid out first.
        first.nextButton.performClick();
        assertEquals(1, pager.getCurrentItem());
        page(pager, 1).previousButton.performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void loopAndShuffleExcludeEachOtherAndDecideWhatFollowsTheEnd() {
        ViewPager2 pager = player();
        PlayerAdapter adapter = (PlayerAdapter) pager.getAdapter();
        PlayerAdapter.ViewHolder first = page(pager, 0);
        // With loop on, the end of a video restarts the same video and the pager stays on item 0.
        first.loopButton.performClick();
        assertTrue(adapter.isLoop);
        shadowOf(first.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, shadowOf(first.videoView).getCurrentVideoState());
        assertEquals(0, pager.getCurrentItem());

        // Turning shuffle on turns loop off, so the two options never hold together.
        first.shuffleButton.performClick();
        assertTrue(adapter.isShuffle);
        assertFalse(adapter.isLoop);
        shadowOf(first.videoView).getOnCompletionListener().onCompletion(null);
        // With shuffle on, the end of the first video moves the pager to item 1.
        assertEquals(1, pager.getCurrentItem());
        PlayerAdapter.ViewHolder second = page(pager, 1);
        // When the video on item 1 ends, the pager stays where it is and the play/pause button
        // remains visible.
        shadowOf(second.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, second.playPauseButton.getVisibility());
    }
}
