/*
 * Starts AlbumActivity from MainActivity when clicked; if startActivity throws, the error goes to
 * ErrorReportTask under a tag naming the album button instead of crashing the app.
 */
package app.frames;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixritro.transparentphotoframe.AlbumActivity;
import com.ixritro.transparentphotoframe.MainActivity;

public final class AlbumClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AlbumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        try {
            context.startActivity(new Intent(context, AlbumActivity.class));
        } catch (Exception e) {
            new ErrorReportTask().execute("MainActivity-albumBtnClick", e.getLocalizedMessage());
        }
    }
}
