/*
 * Robolectric tests of the settings screen. Each test sets up SettingsActivity, takes the
 * SettingsFragment it shows as its content, and fires preferences through their click listeners;
 * tap then reads the started intent from the activity's shadow. The second test makes Robolectric
 * check started activities, so the market intents, which nothing resolves there, fail and the
 * screen shows a toast instead.
 */
package com.galbevex.facebookvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;

import com.smartapps.facebookvideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SettingsActivity activity;
    private SettingsFragment settings;

    private Intent tap(String key) {
        Preference preference = settings.findPreference(key);
        // The listener must report the click as handled.
        assertTrue(preference.getOnPreferenceClickListener().onPreferenceClick(preference));
        // Reading the next started intent consumes it, so each tap sees only its own; it is null
        // if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheVersionAndEachEntryOpensItsIntent() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings = (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);

        assertEquals("1.0.17", settings.findPreference("pref_app_version").getSummary());
        assertEquals("market://details?id=com.smartapps.facebookvideodownloader", tap("rateUs").getDataString());
        // Email and share open choosers, so the intent under test is wrapped as the chooser's
        // EXTRA_INTENT.
        Intent email = tap("email").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + activity.getString(R.string.support_email), email.getDataString());
        assertEquals(activity.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));
        Intent share = tap("tell_friend").getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.smartapps.facebookvideodownloader"));
        assertEquals(activity.getString(R.string.more_apps_url), tap("more_app").getDataString());
    }

    @Test
    public void withoutAStoreRateUsAndMoreAppsSaySo() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings = (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);

        tap("rateUs");
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record keeps the second check from passing on the first toast.
        ShadowToast.reset();
        tap("more_app");
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }
}
