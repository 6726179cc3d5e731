/*
 * Tests PhotoActivity, which shows the photo named by the path extra and offers share, home and
 * back. open clears the FileProvider roots, writes a red JPEG, fixes screenWidth at 320 and builds
 * the activity. It can also null the interstitial field, so back and home are covered with and
 * without one. Each direct share button is clicked before and after its target package is
 * installed in the shadow package manager.
 */
package com.ixritro.transparentphotoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import app.frames.AppConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    static PhotoActivity open(boolean withAd) throws Exception {
        TestSupport.forgetFileProviderRoots();
        // The photo sits in the external Pictures folder, the same folder DrawActivity saves into.
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "p.jpg");
        SecondActivityTest.jpeg(photo, Color.RED);
        AppConfig.screenWidth = 320;
        Intent intent = new Intent().putExtra("path", photo.getPath());
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        if (!withAd) {
            activity.interstitialAd = null;
        }
        return activity;
    }

    @Test
    public void showsPhotoAndAdAndSharesToInstalledAppsOnly() throws Exception {
        PhotoActivity activity = open(true);
        ImageView photo = (ImageView) activity.findCachedView(R.id.photo);
        // The image arrives asynchronously, so the loop idles and sleeps 20 ms up to 200 times,
        // about four seconds, until a drawable is set.
        for (int i = 0; i < 200 && photo.getDrawable() == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(photo.getDrawable());
        assertEquals("Ad", ((TextView) activity.findCachedView(R.id.adView)).getText().toString());
        // Display name and package pairs, read as apps[2i] and apps[2i+1] for button i.
        String[] apps = {"Whatsapp", "com.whatsapp", "Facebook", "com.facebook.katana"};
        int[] buttons = {R.id.whatsappshare, R.id.facebookshare};
        for (int i = 0; i < 2; i++) {
            activity.findCachedView(buttons[i]).performClick();
            // With the package missing, the click only shows a toast with the display name.
            assertEquals(apps[2 * i] + " is not installed in your mobile.", ShadowToast.getTextOfLatestToast());
            PackageInfo info = new PackageInfo();
            info.packageName = apps[2 * i + 1];
            shadowOf(activity.getPackageManager()).installPackage(info);
            activity.findCachedView(buttons[i]).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity();
            // Once installed, the share intent is addressed to that package and carries a content
            // URI as EXTRA_STREAM.
            assertEquals(info.packageName, send.getPackage());
            assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://"));
        }
        activity.findCachedView(R.id.share).performClick();
        // The general share button wraps its intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void homeOpensMainAndBackFinishesWithOrWithoutInterstitial() throws Exception {
        // Each variant builds a fresh activity twice, once for home and once for back.
        for (boolean withAd : new boolean[]{true, false}) {
            PhotoActivity activity = open(withAd);
            activity.findCachedView(R.id.home).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Home leaves the interstitial field null whether or not it was set.
            assertNull(activity.interstitialAd);
            activity = open(withAd);
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            // Back finishes without starting another screen, in both variants.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
