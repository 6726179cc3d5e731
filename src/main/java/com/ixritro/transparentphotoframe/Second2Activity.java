/*
 * Blends cache/photo.jpg with a drawable overlay through AppConfig.blend and sets the result as
 * the overlay view's background. Its state is blendMode, which defaults to SCREEN, and
 * overlayResId, which defaults to overlay_1. The listener classes wired in onCreate change this
 * state from the buttons. showBlend decodes both images again on every call, so a change to either
 * field or to photo.jpg appears only after another showBlend. A picked image replaces photo.jpg.
 */
package com.ixritro.transparentphotoframe;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frames.AddOverlayListener;
import app.frames.AppConfig;
import app.frames.BackgroundAdapter;
import app.frames.DarkenOverlayListener;
import app.frames.EffectToggleListener;
import app.frames.ErrorReportTask;
import app.frames.LightenOverlayListener;
import app.frames.OverlayModeListener;
import app.frames.OverlayToggleListener;
import app.frames.PhotoPickListener;
import app.frames.SaveClickListener;
import app.frames.ScreenModeListener;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;

/**
 * Shows the cached photo with an overlay drawable blended over it in the chosen mode.
 */
public final class Second2Activity extends AppCompatActivity {
    /**
     * onActivityResult acts only on this request code.
     */
    public int REQUEST_PICK_IMAGE = 1;
    /**
     * The mode handed to blend for combining the overlay with the photo.
     */
    public PorterDuff.Mode blendMode = PorterDuff.Mode.SCREEN;
    /**
     * The overlay shown by the first showBlend in onCreate.
     */
    public int overlayResId = R.drawable.overlay_1;
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    // Keeps the tapped overlay and blends it with the current mode.
    public final OverlayListener listener = new OverlayListener() {
        @Override
        public final void onOverlayChosen(int resId) {
            // The choice is stored before blending, so it stays even if blending throws.
            overlayResId = resId;
            try {
                showBlend();
            } catch (Exception e) {
                new ErrorReportTask().execute("Second2Activity - onOverlayChosen", e.getLocalizedMessage());
            }
        }
    };

    public final PorterDuff.Mode getBlendMode() {
        return blendMode;
    }

    /**
     * Only stores the mode. The shown image changes at the next blend.
     */
    public final void setBlendMode(PorterDuff.Mode mode) {
        this.blendMode = mode;
    }

    public final int getOverlayResId() {
        return overlayResId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_second2);
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.overlayRecyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // BackgroundAdapter reports taps to listener with the overlay's resource id.
            recyclerView.setAdapter(new BackgroundAdapter(this, listener));
            findCachedView(R.id.addBtn).setOnClickListener(new AddOverlayListener(this));
            findCachedView(R.id.darkenBtn).setOnClickListener(new DarkenOverlayListener(this));
            findCachedView(R.id.lightenBtn).setOnClickListener(new LightenOverlayListener(this));
            findCachedView(R.id.overlayBtn).setOnClickListener(new OverlayModeListener(this));
            findCachedView(R.id.screenBtn).setOnClickListener(new ScreenModeListener(this));
            findCachedView(R.id.overlaysBtn).setOnClickListener(new OverlayToggleListener(this));
            findCachedView(R.id.effectsBtn).setOnClickListener(new EffectToggleListener(this));
            findCachedView(R.id.photoBtn).setOnClickListener(new PhotoPickListener(this));
            findCachedView(R.id.save).setOnClickListener(new SaveClickListener(this));
            // The first blend runs after the buttons are wired. If photo.jpg is missing,
            // decodeFile returns null, blend throws on getWidth, and the catch reports it.
            showBlend();
        } catch (Exception e) {
            new ErrorReportTask().execute("Second2Activity - onCreate", e.getLocalizedMessage());
        }
    }

    // A picked image replaces cache/photo.jpg and is blended again.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the current photo.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            try {
                // copyStream overwrites photo.jpg and closes both streams before the new blend.
                new AppConfig().copyStream(getContentResolver().openInputStream(data.getData()), new FileOutputStream(getCacheDir().getAbsolutePath() + "/photo.jpg"));
                showBlend();
            } catch (Exception e) {
                new ErrorReportTask().execute("Second2Activity - onActivityResult", e.getLocalizedMessage());
            }
        }
    }

    // Same steps as the mode buttons: photo from cache/photo.jpg, overlay from resources.
    private void showBlend() {
        // The photo is decoded at full size on every call. The overlay is stretched to the photo's
        // size.
        findCachedView(R.id.overlay).setBackground(new BitmapDrawable(getResources(), new AppConfig().blend(BitmapFactory.decodeFile(getCacheDir().getAbsolutePath() + "/photo.jpg"), BitmapFactory.decodeResource(getResources(), overlayResId), blendMode)));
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
     * Receives the drawable resource id of the tapped overlay.
     */
    public interface OverlayListener {
        void onOverlayChosen(int resId);
    }
}
