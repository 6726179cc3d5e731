/*
 * Sets up the drawing screen. It shows cache/save2.jpg as the photo, lists the brush styles in a
 * horizontal list, and wires the styles, eraser and save buttons. A style choice reaches the
 * MyView with id drwingView: applyTo sets that view's stroke paint, and the returned mask filter
 * is stored for later strokes. An exception during setup is reported through ErrorReportTask
 * instead of propagating.
 */
package com.ixritro.transparentphotoframe;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frames.ErrorReportTask;
import app.frames.ModeClickListener;
import app.frames.SaveOrPickListener;
import app.frames.StylesAdapter;
import app.frames.ToggleVisibilityListener;

import java.util.LinkedHashMap;

/**
 * Drawing screen over the image saved as save2.jpg in the cache directory.
 */
public final class DrawActivity extends AppCompatActivity {
    /**
     * Views by id, filled on first lookup by findCachedView.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    public StylesAdapter stylesAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.setContentView(R.layout.activity_draw);
            ((ImageView) this.findCachedView(R.id.photo)).setImageDrawable(new BitmapDrawable(this.getResources(), this.getCacheDir().getAbsolutePath() + "/save2.jpg"));
            RecyclerView stylesRecyclerview = (RecyclerView) this.findCachedView(R.id.stylesRecyclerview);
            stylesRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The listener reads stylesAdapter only when a row is tapped, after this assignment
            // has finished, so the field is set by then.
            this.stylesAdapter = new StylesAdapter(this, new StylesAdapter.StyleListener() {
                @Override
                public final void onItemSelected(int index) {
                    // A chosen style also ends erasing.
                    MyView myView = (MyView) DrawActivity.this.findCachedView(R.id.drwingView);
                    // pathPaint's xfermode is cleared here because MyView.onDraw keeps pathPaint's
                    // own mode, and applyTo clears only paint's.
                    myView.pathPaint.setXfermode(null);
                    myView.maskFilter = DrawActivity.this.stylesAdapter.applyTo(myView.paint, index);
                }
            });
            stylesRecyclerview.setAdapter(this.stylesAdapter);
            // The int argument selects what these shared listener classes do. SecondActivity
            // passes 1 to the same classes.
            this.findCachedView(R.id.stylesBtn).setOnClickListener(new ToggleVisibilityListener(this, 0));
            this.findCachedView(R.id.eraserBtn).setOnClickListener(new ModeClickListener(this, 0));
            this.findCachedView(R.id.save).setOnClickListener(new SaveOrPickListener(this, 0));
        } catch (Exception e) {
            new ErrorReportTask().execute("DrawActivity - onCreate", e.getLocalizedMessage());
        }
    }

    /**
     * A view that is not found is not cached, so the next call searches again. The method returns
     * null for an unknown id.
     */
    public final View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }
            this.viewCache.put(id, view);
        }
        return view;
    }
}
