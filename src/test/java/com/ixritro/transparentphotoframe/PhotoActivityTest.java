package com.ixritro.transparentphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.frames.AppConfig;

import com.google.android.gms.ads.AdView;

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
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photo = SecondActivityTest.jpeg(new File(dir, "20250101120000.jpg"), Color.RED);
        AppConfig.screenWidth = 320;
        Intent intent = new Intent().putExtra("path", photo.getPath());
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        if (!withAd) {
            activity.interstitialAd = null;
        }
        return activity;
    }

    private static void click(PhotoActivity activity, int id, String toast) {
        activity.findCachedView(id).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsPhotoAndAdAndSharesOnlyToInstalledApps() throws Exception {
        PhotoActivity activity = open(true);
        ImageView photo = (ImageView) activity.findCachedView(R.id.photo);
        for (int i = 0; i < 200 && photo.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(photo.getDrawable());
        assertEquals("Ad", ((AdView) activity.findCachedView(R.id.adView)).getText().toString());

        click(activity, R.id.whatsappshare, "Whatsapp is not installed in your mobile.");
        click(activity, R.id.facebookshare, "Facebook is not installed in your mobile.");
        assertNull(shadowOf(activity).getNextStartedActivity());
        String[] ids = {"com.whatsapp", "com.facebook.katana"};
        int[] buttons = {R.id.whatsappshare, R.id.facebookshare};
        for (int i = 0; i < 2; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = ids[i];
            shadowOf(activity.getPackageManager()).installPackage(info);
            activity.findCachedView(buttons[i]).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertEquals(ids[i], send.getPackage());
            assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        }
        activity.findCachedView(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void homeOpensMainAndBackFinishesWithOrWithoutTheInterstitial() throws Exception {
        for (boolean withAd : new boolean[]{true, false}) {
            PhotoActivity activity = open(withAd);
            activity.findCachedView(R.id.home).performClick();
            Intent main = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
            assertFalse(activity.isFinishing());
            assertNull(activity.interstitialAd);

            activity = open(withAd);
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
