/*
 * Robolectric tests that drive the document section of the unlocked main activity through its
 * views. Each test seeds documents with DeviceMedia, opens the section and its picker, taps cells
 * and buttons, and then checks the files on disk, the DocPath rows and the list counts. The page,
 * list and picker helpers find a tab's fragment by its "domain_type" argument. They use
 * AppStart.until to wait for work that finishes later, such as lists that load in the background.
 * hiddenDocument seeds the state of an earlier hide directly, without the picker, so the
 * hidden-side tests start with content.
 */
package com.dorvitra.hidemedia.doc;

import static com.dorvitra.hidemedia.image.PhotosTest.cell;
import static com.dorvitra.hidemedia.image.PhotosTest.hiddenFolder;
import static com.dorvitra.hidemedia.image.PhotosTest.menu;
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
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.audio.AudioTest;
import com.dorvitra.hidemedia.doc.utils.DomainMediaType;
import com.dorvitra.hidemedia.lockscreen.LockScreenTest;
import com.dorvitra.hidemedia.main.DashboardTest;
import com.dorvitra.hidemedia.main.db.docentity.DocPath;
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
public class DocumentsTest {

    /**
     * Runs before every test, so each test's DeviceMedia calls act on the state that install sets
     * up.
     */
    @Before
    public void device() {
        DeviceMedia.install();
    }

    /** A document hidden earlier: its copy in the hidden folder and its row, as the app keeps them. */
    static File hiddenDocument(String name, String mime) {
        File original = DeviceMedia.document(name, mime);
        File copy = moveToHidden(original, "DOC_FILES");
        // The row pairs the device path with the hidden copy's path. Tests later compare
        // rows(main) entries against exactly these two fields.
        DocPath row = new DocPath();
        row.originalPath = original.getPath();
        row.newPath = copy.getPath();
        app.db.AppDatabase.getInstance(RuntimeEnvironment.getApplication()).database.getDocPathDao().insert(row);
        return copy;
    }

    /** The shown page of the given type: a tab's fragment, wherever its pager keeps it. */
    static View page(FragmentManager fragments, DomainMediaType type) {
        // Depth-first search over the fragments and their child managers. It returns the first
        // view found, or null after all fragments are searched.
        for (Fragment fragment : fragments.getFragments()) {
            // A fragment without arguments, or without a "domain_type" entry, gives null here and
            // is only searched through its children.
            Object shown = fragment.getArguments() == null ? null : fragment.getArguments().getParcelable("domain_type");
            // Types are matched by runtime class, so any PDF instance matches PDF.INSTANCE. A
            // matching fragment whose view is not created yet is skipped, and the search goes on
            // into its children.
            if (shown != null && shown.getClass() == type.getClass() && fragment.getView() != null) {
                return fragment.getView();
            }
            View inner = page(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static RecyclerView list(MainActivity main, DomainMediaType type, int id) {
        // A one-element array lets the lambda store the page it found, because a lambda can only
        // capture effectively final locals.
        View[] page = new View[1];
        // The wait ends only once the page exists and the list with the given id has an adapter. A
        // page that is shown but still empty of data does not count.
        AppStart.until(() -> (page[0] = page(main.getSupportFragmentManager(), type)) != null
                && ((RecyclerView) page[0].findViewById(id)).getAdapter() != null);
        return page[0].findViewById(id);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static List<DocPath> rows(MainActivity main) {
        return app.db.AppDatabase.getInstance(main).database.getDocPathDao().getAll();
    }

    static MainActivity section() {
        // Unlocks the app, taps the dashboard's document tile, and asserts that navigation reached
        // the document section before any test step runs.
        MainActivity main = LockScreenTest.unlockedMain();
        main.findViewById(R.id.rl_docs).performClick();
        assertEquals(R.id.nav_doc_fragment, DashboardTest.destination(main));
        return main;
    }

    /** The section's add button opens the picker once it has read the device's documents. */
    static void picker(MainActivity main) {
        main.findViewById(R.id.add_icon_doc).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_gallerydocpicker_fragment);
    }

    @Test
    public void thePickerListsTheDocumentsByTypeAndHidesTheSelectedOnes() {
        // Two device documents of different types, so the ALL, PDF and WORD tabs each give a
        // different count.
        File pdf = DeviceMedia.document("report.pdf", "application/pdf");
        File letter = DeviceMedia.document("letter.doc", "application/msword");
        MainActivity main = section();
        picker(main);
        RecyclerView all = list(main, DomainMediaType.ALL.INSTANCE, R.id.rv_gallery_picker);
        assertEquals(2, all.getAdapter().getItemCount());
        RecyclerView pdfs = list(main, DomainMediaType.PDF.INSTANCE, R.id.rv_gallery_picker);
        assertEquals(1, pdfs.getAdapter().getItemCount());
        assertEquals("report.pdf", text(cell(pdfs, 0), R.id.tv_hider_title));
        assertEquals("letter.doc", text(cell(list(main, DomainMediaType.WORD.INSTANCE, R.id.rv_gallery_picker), 0), R.id.tv_hider_title));

        // Tapping the card selects the PDF. The hide button is then taken from the PDF page
        // itself, not from whatever page findViewById would reach first.
        cell(pdfs, 0).findViewById(R.id.cv_parent).performClick();
        page(main.getSupportFragmentManager(), DomainMediaType.PDF.INSTANCE).findViewById(R.id.bt_hide).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_file_hidden_page);
        // The hidden copy keeps its file name inside the "DOC_FILES" hidden folder.
        File copy = new File(hiddenFolder("DOC_FILES"), "report.pdf");
        // The hidden PDF left its device location while the unselected letter stayed, so the hide
        // moves only the selected file.
        assertFalse(pdf.exists());
        assertTrue(letter.exists());
        // Only one document was hidden, so the table has exactly one row and get(0) is that row.
        assertEquals(copy.getPath(), rows(main).get(0).newPath);
        assertEquals(pdf.getPath(), rows(main).get(0).originalPath);

        // The hide-completed page's button returns to the document section, which then lists the
        // hidden copy.
        main.findViewById(R.id.bt_hide).performClick();
        assertEquals(R.id.nav_doc_fragment, DashboardTest.destination(main));
        RecyclerView hidden = list(main, DomainMediaType.PDF.INSTANCE, R.id.rv_doc);
        AppStart.until(() -> hidden.getAdapter().getItemCount() == 1);
        View row = cell(hidden, 0);
        assertEquals("report.pdf", text(row, R.id.tv_hider_title));
        // The second line begins with the size, shown with two decimals, then " | " and more text.
        // So the document DeviceMedia.document wrote is shown as 2.00 KB.
        assertTrue(text(row, R.id.tv_hider_artist).startsWith("2.00 KB | "));
        assertEquals(1, list(main, DomainMediaType.ALL.INSTANCE, R.id.rv_doc).getAdapter().getItemCount());

        // A third device document added after the hide. The picker must now list it and the
        // letter, but not the hidden report.
        DeviceMedia.document("sheet.xls", "application/vnd.ms-excel");
        picker(main);
        RecyclerView now = list(main, DomainMediaType.ALL.INSTANCE, R.id.rv_gallery_picker);
        assertEquals(2, now.getAdapter().getItemCount());
        // Compared as sets, because the test does not fix the order of the two picker cells.
        assertEquals(java.util.Set.of("letter.doc", "sheet.xls"),
                java.util.Set.of(text(cell(now, 0), R.id.tv_hider_title), text(cell(now, 1), R.id.tv_hider_title)));
        // Two back presses leave the picker and the section, and the dashboard counts one hidden
        // document.
        main.getOnBackPressedDispatcher().onBackPressed();
        main.getOnBackPressedDispatcher().onBackPressed();
        AudioTest.dashboardShows(main, R.id.tv_total_docs, "1");
    }

    @Test
    public void aDocumentGoneFromTheDeviceBeforeTheHideIsNotRecordedAsHidden() {
        File pdf = DeviceMedia.document("report.pdf", "application/pdf");
        MainActivity main = section();
        picker(main);
        RecyclerView pdfs = list(main, DomainMediaType.PDF.INSTANCE, R.id.rv_gallery_picker);
        cell(pdfs, 0).findViewById(R.id.cv_parent).performClick();
        // The file disappears after it was selected but before the hide runs. Navigation still
        // reaches the completed page, but no row may be written.
        assertTrue(pdf.delete());
        page(main.getSupportFragmentManager(), DomainMediaType.PDF.INSTANCE).findViewById(R.id.bt_hide).performClick();
        AppStart.until(() -> DashboardTest.destination(main) == R.id.nav_file_hidden_page);
        assertTrue(rows(main).isEmpty());
    }

    @Test
    public void hiddenDocumentsAreSelectedUnhiddenDeletedAndShared() {
        // Two documents already hidden, so the section opens with content and no picker step is
        // needed.
        File report = hiddenDocument("report.pdf", "application/pdf");
        File letter = hiddenDocument("letter.doc", "application/msword");
        MainActivity main = section();
        RecyclerView all = list(main, DomainMediaType.ALL.INSTANCE, R.id.rv_doc);
        assertEquals(2, all.getAdapter().getItemCount());
        // Info opens a dialog. Share with nothing selected only shows the select_files toast and
        // starts no share.
        menu(main, R.id.action_info);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        menu(main, R.id.action_share);
        assertEquals(main.getString(R.string.select_files), ShadowToast.getTextOfLatestToast());

        // A long click enters selection mode with one item, shown in the toolbar title. Select-all
        // then raises the count to both items.
        cell(all, 0).findViewById(R.id.cv_parent).performLongClick();
        assertTrue(main.findViewById(R.id.rlSelectAll).isShown());
        assertEquals(main.getString(R.string.media_selected, 1), title(main));
        main.getToolbar().findViewById(R.id.cb_select_all).performClick();
        assertEquals(main.getString(R.string.media_selected, 2), title(main));
        // Back leaves selection mode first while the section stays the current destination.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.findViewById(R.id.rlSelectAll).isShown());
        assertEquals(R.id.nav_doc_fragment, DashboardTest.destination(main));

        // The adapter's order is not assumed. The row holding the report is found by comparing
        // docList entries with the report copy's path.
        int reportRow = ((app.adapter.FileHiderListAdapter) all.getAdapter()).docList.get(0).newPath.equals(report.getPath()) ? 0 : 1;
        cell(all, reportRow).findViewById(R.id.cv_parent).performLongClick();
        menu(main, R.id.action_share);
        // The share intent carries its streams as a list, and the only one is the selected report.
        Uri uri = (Uri) shared(main).getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertTrue(uri.getPath().endsWith("report.pdf"));
        // Unhide is pressed on the ALL page with the report still selected.
        View unhide = page(main.getSupportFragmentManager(), DomainMediaType.ALL.INSTANCE).findViewById(R.id.bt_unhide);
        unhide.performClick();
        // Unhiding puts the file back in the device's Documents folder under its own name. The
        // wait below also needs the list to shrink to one row.
        File restored = new File(DeviceMedia.folder(Environment.DIRECTORY_DOCUMENTS), "report.pdf");
        AppStart.until(() -> restored.exists() && all.getAdapter().getItemCount() == 1);
        assertFalse(report.exists());
        // Only the letter's row is left after the report's row went with the unhide.
        assertEquals(1, rows(main).size());
        main.getOnBackPressedDispatcher().onBackPressed();
        main.getOnBackPressedDispatcher().onBackPressed();
        // The dashboard count follows the table, with one document still hidden, and the tile
        // reopens the section.
        AudioTest.dashboardShows(main, R.id.tv_total_docs, "1");
        main.findViewById(R.id.rl_docs).performClick();
        assertEquals(R.id.nav_doc_fragment, DashboardTest.destination(main));
        RecyclerView left = list(main, DomainMediaType.ALL.INSTANCE, R.id.rv_doc);

        // Deleting the last hidden document goes through the menu and then the confirm dialog's
        // tv_hide button. The wait needs both the copy gone from disk and the table empty.
        cell(left, 0).findViewById(R.id.cv_parent).performLongClick();
        menu(main, R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hide).performClick();
        AppStart.until(() -> !letter.exists() && rows(main).isEmpty());
        assertEquals(0, rows(main).size());
    }

    @Test
    public void aTappedDocumentOpensInAViewerWithItsType() {
        // One hidden PDF and one device Word file, to open a document from each side.
        hiddenDocument("report.pdf", "application/pdf");
        DeviceMedia.document("letter.doc", "application/msword");
        MainActivity main = section();
        // Tapping a hidden row starts ACTION_VIEW with the row's MIME type. Its Uri comes from the
        // app's own "<package>.provider" authority, not a file path.
        cell(list(main, DomainMediaType.ALL.INSTANCE, R.id.rv_doc), 0).findViewById(R.id.cv_parent).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(main.getPackageName() + ".provider", view.getData().getAuthority());

        picker(main);
        // In the picker, the arrow on a Word cell opens the device file itself, so the Uri path
        // ends in the original name.
        cell(list(main, DomainMediaType.WORD.INSTANCE, R.id.rv_gallery_picker), 0).findViewById(R.id.ib_hider_arrow).performClick();
        Intent device = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, device.getAction());
        assertEquals("application/msword", device.getType());
        assertTrue(device.getData().getPath().endsWith("letter.doc"));
    }
}
