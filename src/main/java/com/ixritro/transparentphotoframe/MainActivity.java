/*
 * Entry screen. It stores the screen size in AppConfig, wires the mode, album and feedback
 * buttons, and lists apps in a three-column grid whose taps open each app's url.
 * setSecondScreenMode records which second screen to open, and showPhotoDialog offers the camera
 * or the gallery. onActivityResult makes sure cache/photo.jpg holds the photo, then starts
 * SecondActivity or Second2Activity. Back opens an exit dialog that can also show a featured app
 * read from preferences.
 */
package com.ixritro.transparentphotoframe;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frames.ActionClickListener;
import app.frames.AlbumClickListener;
import app.frames.AppConfig;
import app.frames.AppsAdapter;
import app.frames.CameraButtonListener;
import app.frames.ErrorReportTask;
import app.frames.ExitConfirmListener;
import app.frames.FeedbackForm;
import app.frames.OverlayEffectListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Ref;

import listeners.ButtonClickListener;

/**
 * Main screen: the two photo modes, the album, feedback and the apps list. A photo from the camera
 * or the gallery lands in cache/photo.jpg and opens the second screen of the chosen mode.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * The two request codes tell results apart in onActivityResult, so they must differ.
     */
    public int cameraRequestCode = 1;
    public int galleryRequestCode = 2;
    // 1: transparent photo (SecondActivity), 2: overlay effect (Second2Activity)
    public int secondScreenMode = 1;
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public interface OnAppClickListener {
        void onAppClick(FeedbackForm app);
    }

    /**
     * The mode is read only in onActivityResult, so the last value set before the result arrives
     * wins. The default 1 opens SecondActivity.
     */
    public final void setSecondScreenMode(int mode) {
        this.secondScreenMode = mode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Stored statically so other screens can read the size without a Context.
            AppConfig.screenWidth = metrics.widthPixels;
            AppConfig.screenHeight = metrics.heightPixels;
            setContentView(R.layout.activity_main);
            findCachedView(R.id.transparentphotoBtn).setOnClickListener(new ActionClickListener(this, 0));
            findCachedView(R.id.overlayeffectBtn).setOnClickListener(new OverlayEffectListener(this));
            findCachedView(R.id.albumBtn).setOnClickListener(new AlbumClickListener(this));
            findCachedView(R.id.feedbackBtn).setOnClickListener(new ButtonClickListener(this, 0));
            RecyclerView appsRecyclerview = (RecyclerView) findCachedView(R.id.appsRecyclerview);
            appsRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
            appsRecyclerview.setAdapter(new AppsAdapter(this, new OnAppClickListener() {
                @Override
                public void onAppClick(FeedbackForm app) {
                    // The tapped app's url goes through openLink, which reports a failure instead
                    // of throwing.
                    openLink(app.url);
                }
            }));
        } catch (Exception e) {
            new ErrorReportTask().execute("MainActivity-onCreate", e.getLocalizedMessage());
        }
    }

    public final void openLink(String url) {
        try {
            // If no app handles ACTION_VIEW for the URL, startActivity throws
            // ActivityNotFoundException, which the catch reports.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            new ErrorReportTask().execute("MainActivity-openLink", e.getLocalizedMessage());
        }
    }

    // Camera or gallery, for the mode set before
    public final void showPhotoDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
        // The ObjectRef is a holder shared by CameraButtonListener and the gallery listener, so
        // either one can dismiss the same dialog.
        final Ref.ObjectRef dialog = new Ref.ObjectRef();
        dialog.element = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.cameraBtn).setOnClickListener(new CameraButtonListener(this, dialog));
        view.findViewById(R.id.galleryBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                // The picked image comes back to onActivityResult under galleryRequestCode. The
                // dialog is dismissed right after the launch.
                startActivityForResult(pick, galleryRequestCode);
                ((AlertDialog) dialog.element).dismiss();
            }
        });
        ((AlertDialog) dialog.element).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, such as backing out of the camera with RESULT_CANCELED, and unknown
        // request codes do nothing.
        if (resultCode != RESULT_OK || (requestCode != cameraRequestCode && requestCode != galleryRequestCode)) {
            return;
        }
        try {
            // The camera has already written cache/photo.jpg; a picked image is copied there.
            if (requestCode == galleryRequestCode) {
                // data.getData() is the picked image's content Uri. FileOutputStream replaces any
                // earlier photo.jpg, and copyStream closes both streams.
                new AppConfig().copyStream(getContentResolver().openInputStream(data.getData()),
                        new FileOutputStream(getCacheDir().getAbsolutePath() + "/photo.jpg"));
            }
            // Any mode other than 2 opens SecondActivity.
            startActivity(new Intent(this, secondScreenMode == 2 ? Second2Activity.class : SecondActivity.class));
        } catch (Exception e) {
            new ErrorReportTask().execute("MainActivity-onActivityResult", e.getLocalizedMessage());
        }
    }

    // Exit dialog, with the featured app that AppsXmlDataParser stored, when there is one
    @Override
    public final void onBackPressed() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        Ref.ObjectRef dialog = new Ref.ObjectRef();
        // exitDialog serves the No button directly, and the ObjectRef hands the same dialog to
        // ExitConfirmListener.
        final androidx.appcompat.app.AlertDialog exitDialog = new androidx.appcompat.app.AlertDialog.Builder(this).setView(view).create();
        dialog.element = exitDialog;
        // The preferences file is named after the package. A missing name reads as empty and keeps
        // the featured section in its layout default.
        SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        String name = prefs.getString("newappname", "");
        final String url = prefs.getString("newappurl", "");
        File icon = new File(getCacheDir(), "icon.jpg");
        if (!name.isEmpty()) {
            View newApp = view.findViewById(R.id.newappLayout);
            newApp.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.newappname)).setText(name);
            // The icon is optional. Without the file, the image view keeps whatever the layout
            // gives it.
            if (icon.exists()) {
                ((ImageView) view.findViewById(R.id.newappicon)).setImageBitmap(BitmapFactory.decodeFile(icon.getAbsolutePath()));
            }
            newApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLink(url);
                }
            });
        }
        view.findViewById(R.id.yesBtn).setOnClickListener(new ExitConfirmListener(dialog, this));
        view.findViewById(R.id.noBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        // super.onBackPressed is never called here, so Back only shows this dialog.
        exitDialog.show();
    }

    // findViewById that remembers the views it has found
    public final View findCachedView(int id) {
        // Misses are not cached, so a view added later can still be found.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
