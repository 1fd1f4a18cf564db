/*
 * Feeds a ViewPager with the how-to-use pages, each an inflated howtouse_item showing one drawable
 * and its caption. instantiateItem inflates a page, fills its text, loads the image through Glide
 * and adds the view to the container; destroyItem removes it again. The inflated view itself is
 * the key object the pager holds, so isViewFromObject only checks identity.
 */
package com.galbevex.facebookvideodownloader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.smartapps.facebookvideodownloader.R;

class HowToPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * The page count comes from this array, and descriptions is indexed by the same position, so
     * both arrays must stay the same length and order.
     */
    int[] imageResources = {
            R.drawable.first,
            R.drawable.second,
            R.drawable.third,
            R.drawable.fourth,
            R.drawable.fifth
    };
    String[] descriptions = {
            "Open Application and open Facebook",
            "Login into Facebook with Username and Password",
            "Go to Video",
            "Click to Video for Download or Watch",
            "Open Saved Video Tab to View all download video"
    };

    public HowToPagerAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of howtouse_item to be a LinearLayout; any other root type
        // throws ClassCastException here and in isViewFromObject.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return imageResources.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // attachToRoot is false so the view is added exactly once, by the explicit addView below.
        View view = this.inflater.inflate(R.layout.howtouse_item, container, false);

        ImageView imageView = view.findViewById(R.id.imageView);
        TextView msg = view.findViewById(R.id.msg);

        msg.setText(descriptions[position]);

        Glide.with(context).load(imageResources[position]).into(imageView);

        container.addView(view);

        return view;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }

}
