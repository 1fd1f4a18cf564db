/*
 * Shows a promotion screen: onCreate reads a Promotion parcelled under KEY, loads its image with
 * Glide and fills the title, description and install button, whose click goes to
 * PromotionClickListener. If filling the views throws, promotion is set to null, and onStart then
 * finishes the activity instead of showing a half-filled screen.
 */
package com.galbevex.library;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import common.app.data.config.store.model.Promotion;

public class PromotionActivity extends AppCompatActivity {

    private Promotion promotion;
    private ImageView imageView;
    private TextView titleView;
    private TextView descriptionView;
    private Button installButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.instagram_dowload_activity);

        imageView = findViewById(ViewIds.image);
        installButton = findViewById(ViewIds.install);
        titleView = findViewById(ViewIds.textviewTitle);
        descriptionView = findViewById(ViewIds.textviewDescription);
        promotion = getIntent().getExtras().getParcelable("KEY");

        try {
            Glide.with(this).load(promotion.imageUrl).into(imageView);
            titleView.setText(promotion.title);
            descriptionView.setText(promotion.description);
            installButton.setText(promotion.buttonText);
            installButton.setOnClickListener(new PromotionClickListener(this, promotion));
        } catch (Exception e) {
            promotion = null;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreate, so this sees the null left by the catch there.
        if (promotion == null) {
            finish();
        }
    }
}
