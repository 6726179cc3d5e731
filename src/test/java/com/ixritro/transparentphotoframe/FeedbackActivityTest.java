/*
 * Runs FeedbackActivity against the replacement server. A filled form is trimmed, echoed into
 * displaytxt, acknowledged with a toast and posted. A one-character message, and then a missing
 * network, each stop submission with a toast of their own. The server log is deleted first, so
 * waitForLog can only match this run's request. AppConfig.prefs is pointed at the activity's
 * preferences before the first submit.
 */
package com.ixritro.transparentphotoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.frames.AppConfig;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void postsFeedbackAndRefusesOneCharacterOrNoNetwork() throws Exception {
        Files.deleteIfExists(ReplacementServer.LOG);
        ReplacementServer.start();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        AppConfig.prefs = activity.getSharedPreferences(activity.getPackageName(), 0);
        EditText message = (EditText) activity.findCachedView(R.id.feedbackedit);
        View submit = activity.findCachedView(R.id.submit);
        ((EditText) activity.findCachedView(R.id.nameedit)).setText(" Ann ");
        message.setText(" Nice app \n");
        submit.performClick();
        assertEquals("Thank You.", getTextOfLatestToast());
        assertEquals("Nice app", ((TextView) activity.findCachedView(R.id.displaytxt)).getText().toString());
        String post = SplashActivityTest.waitForLog("feedback.example/feedback.php");
        // The log line is tab-separated, so the tabs on both sides show that the name and the
        // feedback were posted trimmed and in this order.
        assertTrue(post.contains("\tname=Ann\tfeedback=Nice app\t"));

        message.setText("x");
        submit.performClick();
        assertEquals("Please enter Feedback.", getTextOfLatestToast());
        // The message is still "x" here, so getting the network toast rather than the feedback one
        // shows the network check runs first.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        submit.performClick();
        assertEquals("Please on Mobile Data/WiFi.", getTextOfLatestToast());
    }
}
