/*
 * Shows one photo, named by the "path" intent extra, with share and home buttons sized from
 * AppConfig.screenWidth, and loads an interstitial in the background. The load callback stores the
 * result in interstitialAd, so the field stays null until that callback runs. A back press shows
 * the stored ad when present and sets returnTarget to 2 so that the ad callbacks finish this
 * activity; with no ad, the back press just finishes. When returnTarget is 1, those callbacks
 * start MainActivity with FLAG_ACTIVITY_CLEAR_TOP instead.
 */
package com.ixritro.transparentphotoframe;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import c3.e_2;
import c3.i_2;
import c3.j_2;
import c3.k_2;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.frames.AppConfig;
import app.frames.ErrorReportTask;
import app.frames.FacebookShareListener;
import app.frames.HomeClickListener;
import app.frames.MoreShareClickListener;
import app.frames.WhatsappShareListener;

import java.io.File;
import java.util.LinkedHashMap;

public final class PhotoActivity extends AppCompatActivity {
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Null until the load callback in onCreate stores a result. It is set back to null by the
     * load-failure callback and by the callback registered in showInterstitial.
     */
    public m3.a_2 interstitialAd;
    // 1: open MainActivity once the interstitial is gone, otherwise finish
    public int returnTarget = 1;

    public PhotoActivity() {
    }

    /**
     * Needs the "path" extra, because a null path makes the File constructor throw. Returns null
     * for a missing file; otherwise it returns a FileProvider content Uri on API 23 and later, or
     * a file Uri before that.
     */
    public final Uri getPhotoUri() {
        File photoFile = new File(this.getIntent().getStringExtra("path"));
        return photoFile.exists()
                ? Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                        ? FileProvider.getUriForFile(this, this.getString(R.string.fileprovider_authorities), photoFile)
                        : Uri.fromFile(photoFile)
                : null;
    }

    public final void showInterstitial() {
        try {
            // Copied to a local for the null check; the field is read again below before the ad is
            // shown.
            m3.a_2 interstitial = this.interstitialAd;
            if (interstitial != null) {
                // Methods a and b route the same way through returnTarget, so both lead to the
                // same next screen; c only clears the field.
                interstitial.c(new j_2() {

                    @Override
                    public final void a() {
                        // This branch starts MainActivity but does not call finish on
                        // PhotoActivity.
                        if (PhotoActivity.this.returnTarget == 1) {
                            Intent intent = new Intent(PhotoActivity.this.getApplicationContext(), MainActivity.class);
                            // An existing MainActivity on the stack is brought back and the
                            // activities above it are closed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PhotoActivity.this.startActivity(intent);
                        } else {
                            PhotoActivity.this.finish();
                        }
                    }

                    @Override
                    public final void b(c3.a_2 adError) {
                        if (PhotoActivity.this.returnTarget == 1) {
                            Intent intent = new Intent(PhotoActivity.this.getApplicationContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PhotoActivity.this.startActivity(intent);
                        } else {
                            PhotoActivity.this.finish();
                        }
                    }

                    @Override
                    public final void c() {
                        // With the field cleared, a later back press goes straight to finish.
                        PhotoActivity.this.interstitialAd = null;
                    }
                });

                m3.a_2 loadedAd = this.interstitialAd;
                if (loadedAd != null) {
                    loadedAd.e(this);
                }
            }
        } catch (Exception e) {
            new ErrorReportTask().execute("PhotoActivity-showInterstitial", e.getLocalizedMessage());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // All setup runs in one try, so an exception stops the remaining sizing, listeners and
            // ad load, and the error is reported.
            setContentView(R.layout.activity_photo);

            i_2 adView = (AdView) findCachedView(R.id.adView);
            e_2.a_2 bannerRequestBuilder = new e_2.a_2();
            adView.a(new e_2(bannerRequestBuilder));
            // Glide loads the file path from the extra asynchronously into the photo view.
            com.bumptech.glide.Glide.with(this).load(this.getIntent().getStringExtra("path")).into((ImageView) this.findCachedView(R.id.photo));
            // The photo width is 1/2.2 of the screen and its height is 5/3 of that width. On a
            // 1080-pixel-wide screen the width is 490 and the height is 816 (490*5/3 = 816.7,
            // truncated).
            int width = (int) (AppConfig.screenWidth / 2.2);
            this.findCachedView(R.id.photo).getLayoutParams().width = width;
            this.findCachedView(R.id.photo).getLayoutParams().height = (int) (width * 5 / 3.0);
            // Each share icon is a square of screenWidth/6.2, which is 174 pixels on a 1080-pixel
            // screen.
            int iconSize = (int) (AppConfig.screenWidth / 6.2);
            this.findCachedView(R.id.whatsappshare).getLayoutParams().width = iconSize;
            this.findCachedView(R.id.whatsappshare).getLayoutParams().height = iconSize;
            this.findCachedView(R.id.facebookshare).getLayoutParams().width = iconSize;
            this.findCachedView(R.id.facebookshare).getLayoutParams().height = iconSize;
            this.findCachedView(R.id.share).getLayoutParams().width = iconSize;
            this.findCachedView(R.id.share).getLayoutParams().height = iconSize;
            // This uses integer division, so the home icon is 108 pixels square on a screen 1080
            // pixels wide.
            this.findCachedView(R.id.home).getLayoutParams().width = AppConfig.screenWidth / 10;
            this.findCachedView(R.id.home).getLayoutParams().height = AppConfig.screenWidth / 10;
            this.findCachedView(R.id.home).setOnClickListener(new HomeClickListener(this));
            this.findCachedView(R.id.whatsappshare).setOnClickListener(new WhatsappShareListener(this));
            this.findCachedView(R.id.facebookshare).setOnClickListener(new FacebookShareListener(this));
            this.findCachedView(R.id.share).setOnClickListener(new MoreShareClickListener(this));
            String adUnitId = this.getResources().getString(R.string.admob_interstitialid);
            e_2.a_2 requestBuilder = new e_2.a_2();
            // The load is asynchronous, so a back press before g runs finds the field null and
            // simply finishes.
            m3.a_2.b(this, adUnitId, new e_2(requestBuilder), new m3.b_2() {
                @Override
                public final void g(Object loadedAd) {
                    PhotoActivity.this.interstitialAd = (m3.a_2) loadedAd;
                }

                @Override
                public final void f(k_2 adError) {
                    PhotoActivity.this.interstitialAd = null;
                }
            });
        } catch (Exception e) {
            new ErrorReportTask().execute("PhotoActivity - oncreate", e.getLocalizedMessage());
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // super.onBackPressed is not called; finishing happens either here or in the ad
            // callbacks.
            if (this.interstitialAd != null) {
                // The value 2 makes the ad callbacks finish this activity instead of opening
                // MainActivity.
                this.returnTarget = 2;
                this.showInterstitial();
            } else {
                this.finish();
            }
        } catch (Exception e) {
            new ErrorReportTask().execute("PhotoActivity - onBackPressed", e.getLocalizedMessage());
        }
    }

    // findViewById that remembers the views it has found
    public final View findCachedView(int id) {
        // Views are cached per id for the activity's lifetime, and a null lookup is not stored.
        View view = viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }

        return view;
    }
}
