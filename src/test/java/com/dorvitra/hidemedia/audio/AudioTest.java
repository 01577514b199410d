/*
 * Robolectric tests of the audio section and its preview player. They cover hiding device songs
 * through the picker, unhiding selected hidden songs to the Music folder, and info, share and
 * delete through a shared PhotosTest helper. They also cover the player's play, pause, seek, next,
 * previous, loop and shuffle controls and its share, unhide, delete and hide buttons. Hidden songs
 * are seeded directly as a moved file plus a database row. ShadowMediaPlayer is told that each
 * playable file lasts 65 seconds, and the main looper's clock is moved forward so posted work,
 * such as preparing, starting and completing, can run.
 */
package com.dorvitra.hidemedia.audio;

import static com.dorvitra.hidemedia.image.PhotosTest.cell;
import static com.dorvitra.hidemedia.image.PhotosTest.hiddenFolder;
import static com.dorvitra.hidemedia.image.PhotosTest.moveToHidden;
import static com.dorvitra.hidemedia.image.PhotosTest.shared;
import static com.dorvitra.hidemedia.image.PhotosTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.image.PhotosTest;
import com.dorvitra.hidemedia.lockscreen.LockScreenTest;
import com.dorvitra.hidemedia.main.DashboardTest;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import testing.AppStart;
import testing.DeviceMedia;
import testing.Route;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    @Before
    public void device() {
        DeviceMedia.install();
    }

    /** A song hidden earlier: its copy in the hidden folder and its row, as the app keeps them. */
    static File hiddenSong(String name, String title, String artist) {
        // DeviceMedia gives the file the title and artist passed in, and the row stores the same
        // two values.
        File original = DeviceMedia.audio(name, title, artist);
        File copy = moveToHidden(original, "AUDIO_FILES");
        AudioPath row = new AudioPath();
        row.originalPath = original.getPath();
        row.newPath = copy.getPath();
        row.title = title;
        row.artist = artist;
        // The row fields match what the first test reads back after a hide through the screens:
        // originalPath, newPath and title.
        app.db.AppDatabase.getInstance(RuntimeEnvironment.getApplication()).database.getAudioPathDao().insert(row);
        return copy;
    }

    /**
     * Asserts that the dashboard is showing first, so callers must start there.
     */
    static RecyclerView section(MainActivity main) {
        assertEquals(R.id.nav_dashboard, DashboardTest.destination(main));
        main.findViewById(R.id.rl_audios).performClick();
        assertEquals(R.id.nav_audio_fragment, DashboardTest.destination(main));
        RecyclerView list = main.findViewById(R.id.rv_audio);
        // Waits for either an adapter or the empty-list view, so the helper also works when no
        // song is hidden yet.
        AppStart.until(() -> list.getAdapter() != null || main.findViewById(R.id.no_files_text).isShown());
        return list;
    }

    static List<AudioPath> rows(MainActivity main) {
        return app.db.AppDatabase.getInstance(main).database.getAudioPathDao().getAll();
    }

    /** Back on the dashboard, the kind's count shows the number of hidden files. */
    public static void dashboardShows(MainActivity main, int count, String hidden) {
        assertEquals(R.id.nav_dashboard, DashboardTest.destination(main));
        // The count label is polled until it shows the expected number, then asserted again.
        AppStart.until(() -> hidden.equals(Route.text(main, count)));
        assertEquals(hidden, Route.text(main, count));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theAddButtonListsTheDeviceSongsAndHidesTheSelectedOnes() {
        File song = DeviceMedia.audio("song.mp3", "Song", "Band");
        File other = DeviceMedia.audio("other.mp3", "Other", "Singer");
        MainActivity main = LockScreenTest.unlockedMain();
        section(main);
        main.findViewById(R.id.add_icon_audio).performClick();
        assertEquals(R.id.nav_gallerypicker_fragment, DashboardTest.destination(main));
        RecyclerView picker = main.findViewById(R.id.rv_gallery_picker);
        // Both device songs are listed; their order is not assumed, so the row for "Song" is found
        // by its title.
        AppStart.until(() -> picker.getAdapter() != null && picker.getAdapter().getItemCount() == 2);
        View row = cell(picker, 0);
        int position = "Song".equals(text(row, R.id.tv_hider_title)) ? 0 : 1;
        assertEquals("Band", text(cell(picker, position), R.id.tv_hider_artist));
        // Only "Song" is selected and hidden; the check that other.mp3 still exists proves the
        // other song was left alone.
        cell(picker, position).findViewById(R.id.cv_parent).performClick();
        main.findViewById(R.id.bt_hide).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_file_hidden_page);
        File copy = new File(hiddenFolder("AUDIO_FILES"), "song.mp3");
        assertFalse(song.exists());
        assertTrue(other.exists());
        // The copy must be 3000 bytes long, the size this test expects the device file to have
        // had.
        assertEquals(3000, copy.length());
        AudioPath stored = rows(main).get(0);
        assertEquals(song.getPath(), stored.originalPath);
        assertEquals(copy.getPath(), stored.newPath);
        assertEquals("Song", stored.title);

        // The file-hidden page's bt_hide button leads on to the audio section, which then lists
        // the one hidden song.
        main.findViewById(R.id.bt_hide).performClick();
        assertEquals(R.id.nav_audio_fragment, DashboardTest.destination(main));
        RecyclerView hidden = main.findViewById(R.id.rv_audio);
        AppStart.until(() -> hidden.getAdapter() != null && hidden.getAdapter().getItemCount() == 1);
        assertEquals("Song", text(cell(hidden, 0), R.id.tv_hider_title));
        main.getOnBackPressedDispatcher().onBackPressed();
        dashboardShows(main, R.id.tv_total_audios, "1");
    }

    @Test
    public void selectedHiddenSongsAreUnhiddenAndBackLeavesSelectionFirst() {
        File copy = hiddenSong("a.mp3", "A", "X");
        hiddenSong("b.mp3", "B", "Y");
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView list = section(main);
        assertEquals(2, list.getAdapter().getItemCount());
        // A long press starts selection; select-all then selects both songs, and the title counts
        // 2.
        cell(list, 0).findViewById(R.id.cv_parent).performLongClick();
        assertTrue(main.findViewById(R.id.rl_bottom_layout).isShown());
        main.getToolbar().findViewById(R.id.cb_select_all).performClick();
        assertEquals(main.getString(R.string.media_selected, 2), title(main));
        // The first back only clears the selection; the section stays open.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.findViewById(R.id.rl_bottom_layout).isShown());
        assertEquals(R.id.nav_audio_fragment, DashboardTest.destination(main));

        // The row for a.mp3 is found through the adapter's audioList by its hidden path, since
        // list order is not fixed.
        int position = ((app.adapter.FileHiderListAdapter) list.getAdapter()).audioList.get(0).newPath.equals(copy.getPath()) ? 0 : 1;
        cell(list, position).findViewById(R.id.cv_parent).performLongClick();
        main.findViewById(R.id.bt_unhide).performClick();
        // Unhidden songs go to the device's Music folder.
        File restored = new File(DeviceMedia.folder(Environment.DIRECTORY_MUSIC), "a.mp3");
        // Waits until the restored file exists and the list has shrunk to the remaining song.
        AppStart.until(() -> restored.exists() && list.getAdapter().getItemCount() == 1);
        assertFalse(copy.exists());
        assertEquals(1, rows(main).size());
        assertEquals(main.getString(R.string.midden_visible), ShadowToast.getTextOfLatestToast());

        main.getOnBackPressedDispatcher().onBackPressed();
        dashboardShows(main, R.id.tv_total_audios, "1");
    }

    @Test
    public void deleteShareAndInfoActOnTheSelectedHiddenSongs() {
        File copy = hiddenSong("a.mp3", "A", "X");
        MainActivity main = LockScreenTest.unlockedMain();
        RecyclerView list = section(main);
        // The shared photo helper checks the info dialog, sharing and deleting the first row, and
        // reads the row count from this section's DAO.
        PhotosTest.infoShareAndDeleteTheFirst(main, list, copy, () -> rows(main).size());
    }

    /** The device can decode the song: a minute and five seconds long. */
    static File playable(File song) {
        // Registers a 65000 ms duration and no preparation delay for this path. Without this, the
        // shadow player rejects the data source, which AudioManager.play catches, and then nothing
        // plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        return song;
    }

    static int icon(View view, int id) {
        // Compares icons by the resource id the drawable was created from, not by pixels.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void later(long millis) {
        // Moves the main looper's clock forward by millis, running whatever was posted to run
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The player opened from the section's row of the first of two hidden songs, once the song has started. */
    static MainActivity player() {
        playable(hiddenSong("a.mp3", "A", "X"));
        playable(hiddenSong("b.mp3", "B", "Y"));
        MainActivity main = LockScreenTest.unlockedMain();
        // Tapping the first row opens the preview; because the section order is not asserted here,
        // tests check the title before relying on which song plays.
        cell(section(main), 0).findViewById(R.id.cv_parent).performClick();
        assertEquals(R.id.nav_audio_preview, DashboardTest.destination(main));
        // 01:05 is the 65000 ms duration given in playable.
        AppStart.until(() -> "01:05".equals(Route.text(main, R.id.totalDuration)));
        // Another 600 ms lets the started song's state reach the controls before callers check
        // icons.
        later(600);
        return main;
    }

    @Test
    public void thePlayerPlaysPausesSeeksMovesLoopsAndShuffles() {
        MainActivity main = player();
        assertEquals("A", title(main));
        assertEquals("X", String.valueOf(main.getToolbar().getSubtitle()));
        // While playing, the button shows the pause icon; after a tap, it shows the play icon.
        assertEquals(R.drawable.ic_pause, icon(main.getWindow().getDecorView(), R.id.play_pause));
        main.findViewById(R.id.play_pause).performClick();
        assertEquals(R.drawable.ic_play, icon(main.getWindow().getDecorView(), R.id.play_pause));

        SeekBar seekBar = main.findViewById(R.id.seekBar);
        // setProgress alone does not seek; the test calls onStopTrackingTouch itself, as the end
        // of a drag would. 30000 ms then reads 00:30.
        seekBar.setProgress(30000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        later(600);
        assertEquals("00:30", Route.text(main, R.id.currentDuration));

        // Next moves to song B; previous moves back to A.
        main.findViewById(R.id.iv_next).performClick();
        later(600);
        assertEquals("B", title(main));
        main.findViewById(R.id.iv_previous).performClick();
        later(600);
        assertEquals("A", title(main));
        // 66000 ms is past the 65-second song, so with loop off the song completes and the button
        // returns to play.
        later(66000);
        assertEquals(R.drawable.ic_play, icon(main.getWindow().getDecorView(), R.id.play_pause));

        // Loop on: the song is set to repeat, so after another 66 seconds it has not completed and
        // the pause icon still shows.
        main.findViewById(R.id.iv_loop).performClick();
        later(10);
        assertEquals(R.drawable.ic_loop_selected, icon(main.getWindow().getDecorView(), R.id.iv_loop));
        main.findViewById(R.id.play_pause).performClick();
        later(66000);
        assertEquals(R.drawable.ic_pause, icon(main.getWindow().getDecorView(), R.id.play_pause));
        // Turning shuffle on turns loop off, so the loop icon returns to its unselected drawable.
        main.findViewById(R.id.iv_shuffle).performClick();
        later(10);
        assertEquals(R.drawable.ic_shuffle_selected, icon(main.getWindow().getDecorView(), R.id.iv_shuffle));
        assertEquals(R.drawable.ic_loop, icon(main.getWindow().getDecorView(), R.id.iv_loop));
    }

    @Test
    public void thePlayersButtonsShareDeleteAndUnhideTheSongShown() {
        MainActivity main = player();
        File hiddenB = new File(hiddenFolder("AUDIO_FILES"), "b.mp3");
        main.findViewById(R.id.iv_next).performClick();
        later(600);
        assertEquals("B", title(main));
        // Share from the player sends only the song shown, here b.mp3's hidden copy.
        main.findViewById(R.id.rl_share).performClick();
        Uri uri = (Uri) shared(main).getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertTrue(uri.getPath().endsWith("b.mp3"));

        // Unhide from the player restores the song to the Music folder and returns to the section.
        main.findViewById(R.id.rl_unhide).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_audio_fragment);
        assertTrue(new File(DeviceMedia.folder(Environment.DIRECTORY_MUSIC), "b.mp3").exists());
        assertFalse(hiddenB.exists());

        RecyclerView list = main.findViewById(R.id.rv_audio);
        AppStart.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        cell(list, 0).findViewById(R.id.cv_parent).performClick();
        assertEquals(R.id.nav_audio_preview, DashboardTest.destination(main));
        later(600);
        // The delete prompt is shown through the main looper, so it is idled before the prompt's
        // Delete button (id tv_hide) is pressed.
        main.findViewById(R.id.rl_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hide).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_audio_fragment);
        assertFalse(new File(hiddenFolder("AUDIO_FILES"), "a.mp3").exists());
        // Deleting the last song from the player leaves no rows and returns to the section.
        assertEquals(0, rows(main).size());
    }

    @Test
    public void aDeviceSongPreviewedFromThePickerPlaysAndCanOnlyBeHidden() {
        File song = playable(DeviceMedia.audio("song.mp3", "Song", "Band"));
        File other = playable(DeviceMedia.audio("other.mp3", "Other", "Singer"));
        MainActivity main = LockScreenTest.unlockedMain();
        section(main);
        main.findViewById(R.id.add_icon_audio).performClick();
        assertEquals(R.id.nav_gallerypicker_fragment, DashboardTest.destination(main));
        RecyclerView picker = main.findViewById(R.id.rv_gallery_picker);
        AppStart.until(() -> picker.getAdapter() != null && picker.getAdapter().getItemCount() == 2);
        // The second picker row may be either song, so the file it shows is chosen by its title.
        String second = text(cell(picker, 1), R.id.tv_hider_title);
        File shown = "Song".equals(second) ? song : other;
        // The row's arrow opens the preview instead of selecting the row.
        cell(picker, 1).findViewById(R.id.ib_hider_arrow).performClick();
        assertEquals(R.id.nav_audio_preview, DashboardTest.destination(main));
        assertEquals(second, title(main));
        AppStart.until(() -> "01:05".equals(Route.text(main, R.id.totalDuration)));
        assertEquals("01:05", Route.text(main, R.id.totalDuration));
        later(600);
        assertEquals(R.drawable.ic_pause, icon(main.getWindow().getDecorView(), R.id.play_pause));
        // A device song's preview offers Hide but not Unhide.
        assertTrue(main.findViewById(R.id.ll_hide).isShown());
        assertFalse(main.findViewById(R.id.ll_unhide).isShown());
        // Hiding from the preview moves that one file into the AUDIO_FILES hidden folder and adds
        // one row.
        main.findViewById(R.id.rl_hide).performClick();
        AppStart.until(() -> !shown.exists());
        assertTrue(new File(hiddenFolder("AUDIO_FILES"), shown.getName()).exists());
        assertEquals(1, rows(main).size());
    }
}
