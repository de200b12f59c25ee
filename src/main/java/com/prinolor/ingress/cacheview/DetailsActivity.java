/*
 * Decodes the file named by the launching intent at full resolution and puts it in the layout's
 * one image view.
 */
package com.prinolor.ingress.cacheview;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.ImageView;

/**
 * Shows the image file whose path MainActivity passes under the key "filename".
 */
public class DetailsActivity extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ImageView image = (ImageView) findViewById(R.id.image);
        // No sample size is given here, so the whole image is decoded; if the file cannot be
        // decoded, the view stays empty.
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("filename")));
    }
}
