/*
 * Shows usage instructions as pages in a ViewPager. Previous and next buttons move between pages
 * through ViewPagerNavListener.
 */
package com.galbevex.facebookvideodownloader;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.smartapps.facebookvideodownloader.R;

public class HowToUseActivity extends AppCompatActivity {
    ViewPager pager;

    /**
     * The increment is 0 for the previous button and 1 for the next button.
     */
    private View.OnClickListener navigationListener(int increment) {
        return new ViewPagerNavListener(this, increment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtouse);
        HowToPagerAdapter pagerAdapter = new HowToPagerAdapter(this);
        pager = findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        View nextButton = findViewById(R.id.next);
        View prevButton = findViewById(R.id.prev);
        prevButton.setOnClickListener(navigationListener(0));
        nextButton.setOnClickListener(navigationListener(1));

    }
}
