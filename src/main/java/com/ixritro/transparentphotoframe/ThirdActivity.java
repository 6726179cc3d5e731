/*
 * Runs an editing screen where stickers and text are layered over an image loaded from the cache
 * file save1.jpg. onCreate inflates the layout, loads a banner ad, sizes the buttons from the
 * screen height, wires the click listeners and the two-column sticker grid, then sets up the
 * sticker handle icons. A drawable picked in the grid comes back through stickerPicker. Text comes
 * back through onActivityResult, which builds a TextSticker from the returned extras. Every view
 * lookup goes through findCachedView, which memoizes views by id, and most failures are caught and
 * passed to ErrorReportTask.
 */
package com.ixritro.transparentphotoframe;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c3.e_2;

import com.google.android.gms.ads.AdView;
import com.ixritro.stickerview.ScaleIconEvent;
import com.ixritro.stickerview.StickerView;

import app.frames.ActionClickListener;
import app.frames.AppConfig;
import app.frames.ErrorReportTask;
import app.frames.StickerAdapter;
import common.StickersClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.LinkedHashMap;

import k4.e30;

import listeners.ButtonClickListener;

import stickers.DrawableSticker;
import stickers.StickerIcon;
import stickers.TextSticker;

import v6.m;

public final class ThirdActivity extends AppCompatActivity {
    public static final int NONE = 0;
    /**
     * onActivityResult compares the request code against this value to decide that the returned
     * intent carries text-sticker extras.
     */
    public int requestCodeForText = 11;

    /**
     * Filled lazily by findCachedView and never cleared, so cached entries stay tied to the
     * content view set in onCreate.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    // Adds the picked drawable as a sticker and hides the sticker list.
    public final StickerPicker stickerPicker = new StickerPicker() {
        @Override
        public final void onPick(int drawableId) {
            // An exception here is swallowed without a report; if it happens before the last step,
            // the sticker list stays visible.
            try {
                StickerView stickerView = (StickerView) ThirdActivity.this.findCachedView(R.id.stickerview);
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(ThirdActivity.this, drawableId);
                stickerView.addSticker(new DrawableSticker(drawable));
                ThirdActivity.this.findCachedView(R.id.stickersLayout).setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result adds nothing.
        if (resultCode == RESULT_OK) {
            try {
                    // Results with any other request code are ignored.
                    if (requestCode == this.requestCodeForText) {
                        try {
                            Bundle bundle = data.getExtras();
                            String text = bundle.getString("TEXT");
                            // Trimming means whitespace-only input such as "   " becomes "" and
                            // fails the length check below, so no sticker is added.
                            text = kotlin.text.StringsKt.trim(text).toString();
                            String fontName = bundle.getString("TYPEFACE_NAME");
                            int colorCode = bundle.getInt("COLOR_CODE");
                            // The font is loaded before the length check, so even empty text needs
                            // a font file under assets/fonts/. A missing name becomes
                            // "fonts/null", and a font not found there throws, which the inner
                            // catch reports.
                            Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/" + fontName);
                            if (text.length() >= 1) {
                                TextSticker textStickerLatest = new TextSticker(this);
                                textStickerLatest.text = text;
                                textStickerLatest.textPaint.setColor(colorCode);
                                textStickerLatest.alignment = Layout.Alignment.ALIGN_CENTER;
                                textStickerLatest.textPaint.setTypeface(typeface);
                                // Called only after the text, color, alignment and typeface have
                                // all been set.
                                textStickerLatest.resizeText();
                                ((StickerView)this.findCachedView(R.id.stickerview)).addSticker(textStickerLatest);
                            }
                        } catch (Exception e) {
                            // The inner catch uses its own tag, so text-sticker failures can be
                            // told apart from the outer handler's reports.
                            new ErrorReportTask().execute("ThirdActivity-onactivityresut-REQUEST_CODE_FOR_TEXT", e.getLocalizedMessage());
                        }
                    }
                } catch (Exception e) {
                    new ErrorReportTask().execute("ThirdActivity - onActivityResult", e.getLocalizedMessage());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            // Must come before any findCachedView call, because lookups that miss return null and
            // the calls below would then fail.
            this.setContentView(R.layout.activity_third);
            AdView adView = (AdView) this.findCachedView(R.id.adView);
            // Builds a default ad request and loads it into the banner view.
            e_2.a_2 requestBuilder = new e_2.a_2();
            adView.a(new e_2(requestBuilder));
            this.findCachedView(R.id.stickersLayout).setVisibility(View.GONE);
            // The background is read from save1.jpg in the app cache directory, so that file must
            // already exist when this screen opens.
            this.findCachedView(R.id.bg).setBackground(new BitmapDrawable(this.getResources(), this.getCacheDir().getAbsolutePath() + "/save1.jpg"));
            // The button strip gets one fifth of the screen height, e.g. 1920 px gives 384 px.
            this.findCachedView(R.id.buttonslayout).getLayoutParams().height = AppConfig.screenHeight / 5;
            // Each button is square with a side of screenHeight / 7.5, truncated to an int, e.g.
            // 1000 gives 133.33, so 133 px.
            int buttonwidth = (int) (AppConfig.screenHeight / 7.5);
            this.findCachedView(R.id.addTextBtn).getLayoutParams().width = buttonwidth;
            this.findCachedView(R.id.addTextBtn).getLayoutParams().height = buttonwidth;
            this.findCachedView(R.id.stickersBtn).getLayoutParams().width = buttonwidth;
            this.findCachedView(R.id.stickersBtn).getLayoutParams().height = buttonwidth;
            this.findCachedView(R.id.save).getLayoutParams().width = buttonwidth;
            this.findCachedView(R.id.save).getLayoutParams().height = buttonwidth;
            this.findCachedView(R.id.stickersBtn).setOnClickListener(new StickersClickListener(this));
            this.findCachedView(R.id.addTextBtn).setOnClickListener(new ButtonClickListener(this, 2));
            this.findCachedView(R.id.save).setOnClickListener(new ActionClickListener(this, 1));
            ((RecyclerView)this.findCachedView(R.id.stickersRecyclerview)).setLayoutManager(new GridLayoutManager(this, 2));
            RecyclerView stickersRecyclerview = (RecyclerView)this.findCachedView(R.id.stickersRecyclerview);
            // The adapter gets stickerPicker, so a tap in the grid ends in onPick, which adds the
            // sticker and hides the list.
            stickersRecyclerview.setAdapter(new StickerAdapter(this, this.stickerPicker));
            // This runs last in the same try block, so an earlier failure leaves the sticker view
            // without handle icons.
            this.setupStickerIcons();
        } catch (Exception e) {
            new ErrorReportTask().execute("ThirdActivity-onCreate", e.getLocalizedMessage());
        }
    }

    public final void setupStickerIcons() {
        try {
            // Each of the three handle icons pairs a drawable and an int argument with its own
            // event object, and all three are installed together with setIcons.
            StickerIcon deleteIcon = new StickerIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
            deleteIcon.iconEvent = (new m());

            StickerIcon scalingIcon = new StickerIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
            scalingIcon.iconEvent = (new ScaleIconEvent());

            StickerIcon flipIcon = new StickerIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
            flipIcon.iconEvent = (new e30());

            ((StickerView)this.findCachedView(R.id.stickerview)).setIcons(Arrays.asList(new StickerIcon[]{ deleteIcon, scalingIcon, flipIcon }));

            StickerView stickerView = (StickerView)this.findCachedView(R.id.stickerview);
            // invalidate redraws the view after the lock is cleared. The constrained change
            // further down uses postInvalidate, which, unlike invalidate, may be called from any
            // thread.
            stickerView.locked = false;
            stickerView.invalidate();
            StickerView constrainedView = (StickerView)this.findCachedView(R.id.stickerview);
            constrainedView.constrained = true;
            constrainedView.postInvalidate();
        } catch (Exception e) {
            new ErrorReportTask().execute("ThirdActivity - settingStickerIcons", e.getLocalizedMessage());
        }
    }

    /**
     * Returns the cached view if there is one, and otherwise asks findViewById. Misses are not
     * cached, so an absent id is looked up again on every call and returns null each time, which
     * the callers' casts and method calls then fail on.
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

    public interface StickerPicker {
        void onPick (int drawableId);
    }
}
