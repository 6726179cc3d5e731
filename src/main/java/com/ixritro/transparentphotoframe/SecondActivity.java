/*
 * Shows cache/photo.jpg in photoImage over a background image in bgImage, which is chosen from a
 * horizontal BgAdapter list and starts with b1. The bg, photo and save buttons use the shared
 * ToggleVisibilityListener, SaveOrPickListener and ModeClickListener in mode 1. A picked image
 * replaces photo.jpg, and showPhoto reads it back.
 */
package com.ixritro.transparentphotoframe;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frames.AppConfig;
import app.frames.BgAdapter;
import app.frames.ErrorReportTask;
import app.frames.ModeClickListener;
import app.frames.SaveOrPickListener;
import app.frames.ToggleVisibilityListener;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;

/**
 * Shows the cached photo half transparent over a chosen background.
 */
public final class SecondActivity extends AppCompatActivity {
    /**
     * onActivityResult reacts only to this code, and getREQUEST_PICK_IMAGE exposes it to other
     * classes.
     */
    private int REQUEST_PICK_IMAGE = 1;
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    // Puts the tapped background behind the photo.
    public final BgListener listener = new BgListener() {
        @Override
        public final void onBgChosen(int resId) {
            ((ImageView) SecondActivity.this.findCachedView(R.id.bgImage)).setImageResource(resId);
        }
    };

    public final int getREQUEST_PICK_IMAGE() {
        return REQUEST_PICK_IMAGE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_second);
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.bgRecyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new BgAdapter(this, listener));
            // Called directly so the screen opens with b1 behind the photo before any tap.
            listener.onBgChosen(R.drawable.b1);
            // A missing or undecodable photo.jpg gives a null bitmap, which leaves the image view
            // empty.
            showPhoto();
            // Mode 1 selects the SecondActivity behaviour of these shared listener classes.
            // DrawActivity uses mode 0.
            findCachedView(R.id.bgBtn).setOnClickListener(new ToggleVisibilityListener(this, 1));
            findCachedView(R.id.photoBtn).setOnClickListener(new SaveOrPickListener(this, 1));
            findCachedView(R.id.save).setOnClickListener(new ModeClickListener(this, 1));
        } catch (Exception e) {
            new ErrorReportTask().execute("SecondActivity - onCreate", e.getLocalizedMessage());
        }
    }

    // A picked image replaces cache/photo.jpg and is shown at once.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current photo in place.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            try {
                // The file is overwritten, and both streams are closed, before showPhoto reads it
                // again.
                new AppConfig().copyStream(getContentResolver().openInputStream(data.getData()), new FileOutputStream(getCacheDir().getAbsolutePath() + "/photo.jpg"));
                showPhoto();
            } catch (Exception e) {
                new ErrorReportTask().execute("SecondActivity - onActivityResult", e.getLocalizedMessage());
            }
        }
    }

    private void showPhoto() {
        ((ImageView) findCachedView(R.id.photoImage)).setImageBitmap(BitmapFactory.decodeFile(getCacheDir().getAbsolutePath() + "/photo.jpg"));
    }

    /**
     * Misses return null and are not cached.
     */
    public final View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            if(view == null) {
                return null;
            }

            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Receives the drawable resource id of the tapped background.
     */
    public interface BgListener {
        void onBgChosen(int resId);
    }
}
