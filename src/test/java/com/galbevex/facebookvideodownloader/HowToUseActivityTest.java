/*
 * Checks the tutorial pager: five pages, the first with its text and an image that arrives later,
 * and next and prev buttons that move one page and stop at either end.
 */
package com.galbevex.facebookvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smartapps.facebookvideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToUseActivityTest {

    @Test
    public void fivePagesOfImageAndTextThatTheArrowsStepThroughUpToTheEnds() throws Exception {
        HowToUseActivity activity = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        View nextButton = activity.findViewById(R.id.next);
        View prevButton = activity.findViewById(R.id.prev);

        assertEquals(5, activity.pager.getAdapter().getCount());
        View firstPage = activity.pager.getChildAt(0);
        assertEquals("Open Application and open Facebook",
                ((TextView) firstPage.findViewById(R.id.msg)).getText().toString());
        ImageView image = firstPage.findViewById(R.id.imageView);
        // The image is set after layout. The loop polls up to 50 times with 100 ms real sleeps
        // (about 5 seconds), running queued main-looper tasks each time until a drawable appears.
        for (int wait = 0; wait < 50 && image.getDrawable() == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());

        // Prev on page 0 stays at 0. Five nexts from 0 would reach 5 but stop at the last index,
        // 4, and one prev then gives 3.
        prevButton.performClick();
        assertEquals(0, activity.pager.getCurrentItem());
        for (int tap = 0; tap < 5; tap++) {
            nextButton.performClick();
        }
        assertEquals(4, activity.pager.getCurrentItem());
        prevButton.performClick();
        assertEquals(3, activity.pager.getCurrentItem());
    }
}
