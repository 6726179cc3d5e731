/*
 * Shows the .jpg files of the app's external Pictures folder in a three-column grid and hands each
 * photo action back through a PhotoActionListener that the adapter receives. onCreate builds the
 * list once through loadPhotoPaths, so photos added later appear only when the activity is created
 * again. The listener shares a photo through a chooser, opens it in PhotoActivity under the "path"
 * extra, or makes it the wallpaper. Failures caught in these paths are reported through
 * ErrorReportTask rather than thrown. Views are looked up through findCachedView, which keeps the
 * views it finds in viewCache.
 */
package com.ixritro.transparentphotoframe;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c3.e_2;
import c3.i_2;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.frames.AlbumAdapter;
import app.frames.ErrorReportTask;
import app.frames.ReverseOrderComparator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public final class AlbumActivity extends AppCompatActivity {

    /**
     * Maps a view id to the view found for it; only non-null results are stored, so a missing view
     * is searched for again on each call.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Final, so it is set in the instance initializer below, which runs before any constructor
     * body and therefore before onCreate passes it to the adapter.
     */
    public final PhotoActionListener listener;

    public interface PhotoActionListener {
        void sharePhoto(String photoPath);
        void openPhoto(String photoPath);
        void setAsWallpaper(String photoPath);
    }

    {
        listener = new PhotoActionListener() {
            @Override
            public void sharePhoto(String path) {
                try {
                    Intent share = new Intent();
                    share.setAction("android.intent.action.SEND");
                    Context context = AlbumActivity.this;
                    File file = new File(path);
                    Uri uri = file.exists()
                            ? Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                                    ? FileProvider.getUriForFile(context, context.getString(R.string.fileprovider_authorities), file)
                                    : Uri.fromFile(file)
                            : null;
                    share.putExtra("android.intent.extra.STREAM", uri);
                    share.putExtra("android.intent.extra.TEXT",
                            "\n Let me recommend you this application\n\nhttps://play.google.com/store/apps/details?id="
                                    + AlbumActivity.this.getPackageName() + "\n\n");
                    share.setType("image/jpeg");
                    AlbumActivity.this.startActivity(Intent.createChooser(share, "Send to..."));
                } catch (Exception e) {
                    new ErrorReportTask().execute("AlbumActivity - moreshare", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void openPhoto(String path) {
                try {
                    Intent intent = new Intent(AlbumActivity.this, PhotoActivity.class);
                    // PhotoActivity reads this key back with getStringExtra("path").
                    intent.putExtra("path", path);
                    AlbumActivity.this.startActivity(intent);
                } catch (Exception e) {
                    new ErrorReportTask().execute("AlbumActivity - photoSelected-Click", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void setAsWallpaper(String path) {
                WallpaperManager wm = WallpaperManager.getInstance(getApplicationContext());
                try {
                    // The toast is reached only when setBitmap returns without throwing; both
                    // catch blocks log and report the failure in the same way.
                    wm.setBitmap(BitmapFactory.decodeFile(path));
                    Toast.makeText(AlbumActivity.this, "Set image as wallpaper.", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    new ErrorReportTask().execute("AlbumActivity - Set as wall", e.getLocalizedMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    new ErrorReportTask().execute("AlbumActivity - Set as wall", e.getLocalizedMessage());
                }
            }
        };
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Everything below depends on this layout, including the three-column grid and the
            // adapter. If any step throws, the steps after it are skipped and the error is
            // reported, leaving a partly set up screen.
            setContentView(R.layout.activity_album);

            ((RecyclerView) findCachedView(R.id.albumRecyclerview)).setLayoutManager(new GridLayoutManager(this, 3));
            ((RecyclerView) findCachedView(R.id.albumRecyclerview)).setAdapter(new AlbumAdapter(this, this.listener, loadPhotoPaths()));

            i_2 adView = (AdView) findCachedView(R.id.adView);
            e_2.a_2 requestBuilder = new e_2.a_2();
            adView.a(new e_2(requestBuilder));
        } catch (Exception e) {
            new ErrorReportTask().execute("AlbumActivity-onCreate", e.getLocalizedMessage());
        }
    }

    public final ArrayList<String> loadPhotoPaths() {
        ArrayList<String> list = new ArrayList<>();
        try {
            // If getExternalFilesDir returns null, the next line throws, the catch reports it, and
            // an empty list is returned.
            File external = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File dir = new File(external.getAbsolutePath());
            if (dir.exists()) {
                // listFiles returns null when the folder can't be read; the check treats that like
                // an empty folder.
                File[] files = dir.listFiles();
                if (!(files == null || files.length == 0)) {
                    for (File file : files) {
                        // The match is case-sensitive on the full path: "a.jpg" is kept, while
                        // "b.JPG" and "c.jpeg" are skipped.
                        if (file.getAbsolutePath().endsWith(".jpg")) {
                            list.add(file.getAbsolutePath());
                        }
                    }
                }
            } else {
                // A newly made folder holds no files, so the list stays empty on this path.
                dir.mkdirs();
            }
            // Sorting happens inside the try, so if it throws, the paths collected so far are
            // still returned, unsorted.
            Collections.sort(list, ReverseOrderComparator.instance);
        } catch (Exception e) {
            new ErrorReportTask().execute("SuitsListFragment-getSuitsFromStorage", e.getLocalizedMessage());
        }
        return list;
    }

    // findViewById that remembers the views it has found
    public final View findCachedView(int id) {
        // A hit skips findViewById; nothing in this class clears the cache, so it relies on the
        // content view being set once.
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
