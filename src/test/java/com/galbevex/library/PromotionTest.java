/*
 * Robolectric tests of PromotionManager and PromotionActivity. Promotions reach the manager as
 * remote settings written by TestData, which tearDown resets. A HowToUseActivity set up before
 * each test hosts the calls, and the host's next started activity shows whether showIfDue opened a
 * promotion.
 */
package com.galbevex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galbevex.facebookvideodownloader.HowToUseActivity;
import com.galbevex.facebookvideodownloader.TestData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import common.app.data.config.store.model.Promotion;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    private Activity host;

    @Before
    public void openAScreen() {
        host = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestData.clear();
    }

    private static void promote(String type, String url) throws Exception {
        // TestData turns single quotes into double ones; type and url go in unescaped, so they
        // must hold no quote.
        TestData.remoteSettings("{'PromotionList': [{'type': '" + type + "', 'url': '" + url + "',"
                + " 'title': 'Try it', 'description': 'Another app', 'buttonText': 'Get'}]}");
    }

    /** Calls showIfDue as often as it takes to reach the tenth call, and returns what that started. */
    private Intent tenthCall() {
        // Calls 1 to 9 must start nothing; each check also consumes any started intent.
        for (int call = 1; call < 10; call++) {
            PromotionManager.showIfDue(host);
            assertNull(shadowOf(host).getNextStartedActivity());
        }
        PromotionManager.showIfDue(host);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void everyTenthCallShowsAPromotionWhoseButtonOpensItsUrl() throws Exception {
        promote("Web", "https://example.com/promo");
        Intent shown = tenthCall();
        assertEquals(PromotionActivity.class.getName(), shown.getComponent().getClassName());
        // The count carries on, so the twentieth call shows a promotion as well.
        assertEquals(PromotionActivity.class.getName(), tenthCall().getComponent().getClassName());

        // Starting the screen with the intent the manager built hands over the promotion it chose.
        PromotionActivity promotion = Robolectric.buildActivity(PromotionActivity.class, shown).setup().get();
        assertEquals("Try it", ((TextView) promotion.findViewById(ViewIds.textviewTitle)).getText().toString());
        assertEquals("Another app", ((TextView) promotion.findViewById(ViewIds.textviewDescription)).getText().toString());
        TextView button = promotion.findViewById(ViewIds.install);
        assertEquals("Get", button.getText().toString());
        // The button opens the promotion's url and closes the screen.
        button.performClick();
        assertEquals("https://example.com/promo", shadowOf(promotion).getNextStartedActivity().getDataString());
        assertTrue(promotion.isFinishing());
    }

    @Test
    public void promotionThatCannotBeShownClosesItsScreen() {
        // A null promotion under the extra key makes the screen finish during setup instead of
        // showing.
        Intent broken = new Intent(host, PromotionActivity.class).putExtra("KEY", (Promotion) null);

        assertTrue(Robolectric.buildActivity(PromotionActivity.class, broken).setup().get().isFinishing());
    }

    @Test
    public void installedAppsAreSkippedAndOthersPromoted() throws Exception {
        // The url names this app's own package, which the package manager reports as installed, so
        // the tenth call shows nothing.
        promote("AndroidApp", "market://details?id=" + host.getPackageName() + "&hl=en");
        assertNull(tenthCall());
        // With a package that is not installed, the same ten-call run ends on the promotion
        // screen.
        promote("AndroidApp", "market://details?id=not.installed.app");
        assertEquals(PromotionActivity.class.getName(), tenthCall().getComponent().getClassName());
    }

    @Test
    public void queriesSplitIntoParametersAndNothingIsPickedFromNoList() {
        // The part after '?' splits on '&' and '=' into a map; a url without a query gives an
        // empty one.
        Map<String, String> query = PromotionManager.parseQuery("market://details?id=a.b&hl=en");
        assertEquals("a.b", query.get("id"));
        assertEquals("en", query.get("hl"));
        assertTrue(PromotionManager.parseQuery("https://example.com/promo").isEmpty());
        // Both an empty list and null give no promotion.
        assertNull(PromotionManager.pickRandom(Collections.<Promotion>emptyList()));
        assertNull(PromotionManager.pickRandom(null));
    }
}
