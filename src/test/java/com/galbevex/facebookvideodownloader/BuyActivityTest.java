/*
 * Tests the subscription purchase screen: plan labels built from billing product details, the
 * purchase flow and its result, and the failure path when products can't be read. Product lists
 * come from the "billing.products" fixture, each test starts a fresh BuyActivity, and tearDown
 * clears the fixtures.
 */
package com.galbevex.facebookvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

    @After
    public void tearDown() {
        TestData.clear();
    }

    private static BuyActivity start() {
        // setup() runs the activity through create, start and resume before the views are checked.
        return Robolectric.buildActivity(BuyActivity.class).setup().get();
    }

    @Test
    public void plansAreShownWithTheirLabelsAndATapStartsThePurchaseFlow() throws Exception {
        // Periods are ISO 8601 durations: P1W weekly, P1M monthly, trial P3D three days, P7D seven
        // days.
        TestData.file("billing.products", "[{'productId': 'weekly_no_ads', 'price': '$0.99',"
                + " 'subscriptionPeriod': 'P1W', 'freeTrialPeriod': 'P3D'}, {'productId': 'monthly_no_ads',"
                + " 'price': '$2.99', 'subscriptionPeriod': 'P1M', 'freeTrialPeriod': 'P7D'}]");
        BuyActivity buy = start();

        assertEquals(View.GONE, buy.progressBar.getVisibility());
        assertEquals(View.VISIBLE, buy.weeklyButton.getVisibility());
        // P3D with P1W gives "#3 Days Free trial. Billed Weekly."; $0.99 with P1W gives
        // "$0.99/Week".
        assertEquals("#3 Days Free trial. Billed Weekly.", buy.weeklyTitle.getText().toString());
        assertEquals("$0.99/Week", buy.weeklyDetails.getText().toString());
        assertEquals("#7 Days Free trial. Billed Monthly.", buy.monthlyTitle.getText().toString());
        assertEquals("$2.99/Month", buy.monthlyDetails.getText().toString());
        // The billing service has no store to pay in: its flow ends as a cancel.
        buy.monthlyButton.performClick();
        assertEquals("USER CANCELED", ShadowToast.getTextOfLatestToast());
        // A cancel leaves the screen open for another choice.
        assertFalse(buy.isFinishing());
    }

    @Test
    public void purchaseReturnsOkAndOtherAnswersToast() {
        BuyActivity buy = start();
        // Without a product fixture no plan is shown.
        assertEquals(View.GONE, buy.weeklyButton.getVisibility());

        // Code 0 with a null purchase list shows "Other Error" and keeps the screen open.
        buy.onPurchasesUpdated(0, null);
        assertEquals("Other Error", ShadowToast.getTextOfLatestToast());
        assertFalse(buy.isFinishing());
        // Code 0 with a purchase finishes the screen with RESULT_OK for the caller.
        buy.onPurchasesUpdated(0, Collections.singletonList(new Purchase(true)));
        assertTrue(buy.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
    }

    @Test
    public void failedProductQueryToastsAndCloses() throws Exception {
        // Text that is not a JSON list makes the product query fail.
        TestData.file("billing.products", "not a product list");
        BuyActivity buy = start();

        assertEquals("Internal Error Try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(buy.isFinishing());
    }

    @Test
    public void labelsNameEachPeriodAndLeaveAnUnknownOneBlank() {
        BuyActivity buy = start();
        SkuDetails yearly = new Gson().fromJson(
                "{'price': '$9', 'subscriptionPeriod': 'P1Y', 'freeTrialPeriod': 'P2W'}", SkuDetails.class);

        // The trial P2W is given in weeks and gets no number after "#"; P1Y still maps to "Billed
        // Yearly" and "$9/Year".
        assertEquals("# Free trial. Billed Yearly.", buy.trialLabel(yearly));
        assertEquals("$9/Year", buy.priceLabel(yearly));
    }
}
