/*
 * Shows one photo full screen with Fresco, reading it from the Parcelable extra that start puts in
 * the intent.
 */
package com.renvobex.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvobex.app.R;
import com.renvobex.app.dal.models.Photo;

public class PhotoViewerActivity extends AppCompatActivity {

    public static final String PHOTO = "PHOTO";

    public static void start(Context context, Photo photo) {
        Intent intent = new Intent(context, PhotoViewerActivity.class);
        intent.putExtra(PHOTO, photo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        Photo photo = getIntent().getParcelableExtra(PHOTO);
        SimpleDraweeView sdv = findViewById(R.id.ivPhoto);
        // A local Uri wins over the remote URL. Only the remote load gets a circular progress
        // image, which shows while the photo downloads.
        if (photo.getUri() != null) {
            sdv.setImageURI(photo.getUri());
        } else {
            sdv.setImageURI(photo.getUrl());
            sdv.getHierarchy().setProgressBarImage(new CircularProgressDrawable(this));
        }
    }
}
