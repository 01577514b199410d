/*
 * Robolectric tests of the splash screen, started through AppStart.launch(). That call sets up a
 * device storage volume, resets per-process state, starts the manifest's providers and opens
 * SplashActivity from a launcher intent. The first launch needs the privacy box checked before
 * Start opens TransLaunchFullAdsActivity, and it stores "false" under getFirsttimeString. With
 * that value already stored, a later launch moves on by itself after a delay and finishes. The
 * terms and privacy links come from the config answered by an EngineServer mock.
 */
package com.galrifen.hidemedia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import org.robolectric.RuntimeEnvironment;

import com.dorvitra.hidemedia.engine.TransLaunchFullAdsActivity;
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;

import java.time.Duration;

import app.di2.HiltApplicationBase;
import okhttp3.mockwebserver.MockWebServer;
import testing.AppStart;
import testing.EngineServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchRunsTheApplicationAndShowsTheSplash() {
        SplashActivity splash = AppStart.launch();
        // Checks that launching created the application and ran its injection before the splash
        // showed.
        assertTrue(((HiltApplicationBase) RuntimeEnvironment.getApplication()).injected);
        assertTrue(splash.findViewById(R.id.privacy_checkbox).isShown());
    }

    @Test
    public void firstLaunchShowsStartAndAcceptOpensTheNextScreen() {
        SplashActivity splash = AppStart.launch();
        // Advances the clock by 1600 ms so the Start button and terms link have appeared;
        // AppStart.throughStart waits the same time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(splash.findViewById(R.id.layoutStart).isShown());
        assertTrue(splash.findViewById(R.id.tvTerms).isShown());

        View start = splash.findViewById(R.id.layoutStart);
        // A tap with the box unchecked only shows the accept-privacy toast and starts no activity.
        start.performClick();
        assertEquals(splash.getString(R.string.accept_privacy_policy), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());

        ((CheckBox) splash.findViewById(R.id.privacy_checkbox)).setChecked(true);
        start.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), next.getComponent().getClassName());
        // The next screen is told which kind of full ad to show through the "full_ads_type" extra.
        // The stored "false" marks the first launch as done.
        assertEquals("Launch", next.getStringExtra("full_ads_type"));
        assertEquals("false", PreferenceManager.getDefaultSharedPreferences(splash)
                .getString("getFirsttimeString", null));
    }

    @Test
    public void laterLaunchMovesOnByItself() {
        // commit() writes the value synchronously, so the splash reads it on launch and takes the
        // later-launch path.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("getFirsttimeString", "false").commit();
        SplashActivity splash = AppStart.launch();
        // Nothing starts straight away. The next screen starts, and the splash finishes, only
        // after the clock has moved 5000 ms.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void termsAndPrivacyOpenTheConfigLinks() throws Exception {
        // The mock server answers with a config holding the tandc and ppolicy values. The taps
        // below open these values as ACTION_VIEW intents.
        try (MockWebServer server = EngineServer.start(
                "{\"adsresponse\":[{\"tandc\":\"https://terms.test/t\","
                        + "\"ppolicy\":\"https://privacy.test/p\"}]}")) {
            SplashActivity splash = AppStart.launch();
            // The links are tapped only after EngineServer.awaitRequests returns for three
            // requests, so the config has been fetched before the links are used.
            EngineServer.awaitRequests(server, 3);
            splash.findViewById(R.id.tvTerms).performClick();
            Intent terms = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, terms.getAction());
            assertEquals("https://terms.test/t", terms.getDataString());
            splash.findViewById(R.id.tvPrivacy).performClick();
            assertEquals("https://privacy.test/p", shadowOf(splash).getNextStartedActivity().getDataString());
        }
    }
}
