/*
 * Checks the main screen's more-options menu against config served by a MockWebServer. The entries
 * checked are share, more apps, feedback, about, remove ads and rate. The server's JSON supplies
 * the share text, share URL, more-apps URL and email, and the test waits for three requests so the
 * config is loaded before the menu is used.
 */
package com.dorvitra.hidemedia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.lockscreen.LockScreenTest;
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;

import engine.app.inapp.BillingListActivityNew;
import engine.app.ui.AboutUsActivity;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.EngineServer;
import testing.Route;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Opens the menu and taps the item; the menu dialog must close after the tap, and the method
     * returns the intent the main activity started last.
     */
    public static Intent menu(MainActivity main, int item) {
        main.findViewById(R.id.menuMoreOption).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(item).performClick();
        assertFalse(menu.isShowing());
        return Route.started(main);
    }

    @Test
    public void menuItemsDoWhatTheirCodeDoes() throws Exception {
        try (MockWebServer server = EngineServer.start("{\"adsresponse\":[{\"sharetext\":\"Hide it all\",\"email\":\"help@vault.test\","
                + "\"shareurl\":\"https://share.test/app\",\"moreurl\":\"https://more.test/apps\"}]}")) {
            MainActivity main = LockScreenTest.unlockedMain();
            // Waits for three requests to reach the server so the config values are in place
            // before any menu item reads them.
            EngineServer.awaitRequests(server, 3);

            Intent share = menu(main, R.id.menuShare);
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The shared text is sharetext, a space, then shareurl.
            assertEquals("Hide it all https://share.test/app", send.getStringExtra(Intent.EXTRA_TEXT));

            Intent more = menu(main, R.id.menuMoreApps);
            assertEquals(Intent.ACTION_VIEW, more.getAction());
            assertEquals("https://more.test/apps", more.getDataString());

            Intent feedback = menu(main, R.id.menuFeedBack);
            assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
            // Feedback starts a mailto to the config's email.
            assertEquals("mailto:help@vault.test", feedback.getDataString());

            assertEquals(AboutUsActivity.class.getName(), menu(main, R.id.menuaboutus).getComponent().getClassName());
            assertEquals(BillingListActivityNew.class.getName(), menu(main, R.id.menuRemoveads).getComponent().getClassName());

            // Rate us shows a dialog; the intent returned by menu is not checked here.
            menu(main, R.id.menuRateUs);
            Dialog rate = ShadowDialog.getLatestDialog();
            assertTrue(rate.isShowing());
            assertEquals(5, findRating(rate.getWindow().getDecorView()).getNumStars());
        } finally {
            // The config's values live in statics, which the next test's new process would not have.
            app.ads.config.AdConfig2.email = "";
        }
    }

    /**
     * Searches the view tree depth first and returns the first RatingBar found, or null when there
     * is none.
     */
    public static RatingBar findRating(android.view.View view) {
        if (view instanceof RatingBar) {
            return (RatingBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RatingBar found = findRating(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
