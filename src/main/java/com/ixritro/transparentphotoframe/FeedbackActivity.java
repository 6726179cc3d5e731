/*
 * Shows the feedback form, attaches a FeedbackSubmitListener built with this activity to the
 * submit view, and requests a banner into the adView. The subject and message texts live in public
 * fields with accessors, and both are empty strings until set.
 */
package com.ixritro.transparentphotoframe;

import android.os.Bundle;
import android.view.View;

import c3.e_2;
import c3.i_2;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.frames.FeedbackSubmitListener;

import java.util.LinkedHashMap;

public final class FeedbackActivity extends AppCompatActivity {
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    public String messageText = "";
    public String subjectText = "";

    public FeedbackActivity() {
    }

    public final String getMessageText() {
        return messageText;
    }

    public final void setMessageText(String text) {
        messageText = text;
    }

    public final String getSubjectText() {
        return subjectText;
    }

    public final void setSubjectText(String text) {
        subjectText = text;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The catch below is empty, so if a step here throws, the steps after it are skipped and
        // nothing is reported.
        try {
            this.setContentView(R.layout.activity_feedback);
            // FeedbackSubmitListener receives the activity itself, which gives it the public text
            // accessors above.
            this.findCachedView(R.id.submit).setOnClickListener(new FeedbackSubmitListener(this));
            i_2 adView = (AdView) this.findCachedView(R.id.adView);
            e_2.a_2 requestBuilder = new e_2.a_2();
            adView.a(new e_2(requestBuilder));
        } catch (Exception e) {
        }

    }

    // findViewById that remembers the views it has found
    public final View findCachedView(int id) {
        // Only non-null lookups are stored, so a view missing from the layout is searched for
        // again next time.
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
