/*
 * Lets the user type a text, pick its colour from a generated HSV palette and pick its font from
 * bundled asset fonts, then returns all three to the caller. onCreate wires two RecyclerView
 * panels, colours in a nine-column grid and fonts in a two-column grid, behind toggle views that
 * keep at most one panel open. ColorAdapter writes the chosen colour straight into textColor and
 * the EditText. The done view returns RESULT_OK with the typeface name, colour and text, but only
 * when the text is non-empty, while the back button finishes without setting a result.
 */
package com.ixritro.transparentphotoframe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class TextActivity extends AppCompatActivity {
    /**
     * FontAdapter resolves these names as assets under "fonts/", so each entry must match an asset
     * file; an entry's index here is the position passed to TypefaceClickListener.
     */
    public String[] fontFiles = new String[]{"Courgette-Regular.ttf", "GreatVibes-Regular.ttf", "LilitaOne-Regular.ttf", "Margarine-Regular.ttf", "Monoton-Regular.ttf", "MontserratAlternates-Black.ttf", "Orbitron-Black.ttf", "Pacifico-Regular.ttf", "PermanentMarker-Regular.ttf", "Poppins-Black.ttf", "PressStart2P-Regular.ttf", "ShadowsIntoLight.ttf", "Srisakdi-Regular.ttf"};
    public RecyclerView colorsRecycler;
    public LinearLayout colorsToggle;
    public LinearLayout doneButton;
    public LinearLayout fontsToggle;
    public RecyclerView fontsRecycler;
    public EditText textInput;
    public ImageButton backButton;

    /**
     * Holds a colour resource id at construction (element 0 of the array) and becomes a colour int
     * only in onCreate; code that reads it before then gets the id, not a colour.
     */
    public int textColor = new int[]{R.color.red10, R.color.red20, R.color.red30, R.color.red40, R.color.red50, R.color.red60, R.color.red70, R.color.red80, R.color.red90, R.color.pink10, R.color.pink20, R.color.pink30, R.color.pink40, R.color.pink50, R.color.pink60, R.color.pink70, R.color.pink80, R.color.pink90, R.color.purple10, R.color.purple20, R.color.purple30, R.color.purple40, R.color.purple50, R.color.purple60, R.color.purple70, R.color.purple80, R.color.purple90, R.color.deepPurple10, R.color.deepPurple20, R.color.deepPurple30, R.color.deepPurple40, R.color.deepPurple50, R.color.deepPurple60, R.color.deepPurple70, R.color.deepPurple80, R.color.deepPurple90, R.color.teal10, R.color.teal20, R.color.teal30, R.color.teal40, R.color.teal50, R.color.teal60, R.color.teal70, R.color.teal80, R.color.teal90, R.color.green10, R.color.green20, R.color.green30, R.color.green40, R.color.green50, R.color.green60, R.color.green70, R.color.green80, R.color.green90, R.color.orange10, R.color.orange20, R.color.orange30, R.color.orange40, R.color.orange50, R.color.orange60, R.color.orange70, R.color.orange80, R.color.orange90}[0];
    /**
     * Depends on fontFiles being initialised first, which the field order guarantees; the field
     * starts as the first font.
     */
    public String typefaceName = this.fontFiles[0];

    public static int hsvToColor(float hue, float saturation, float value) {
        // HSVToColor returns an opaque colour; hue is in degrees, and saturation and value are in
        // the range 0 to 1.
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // hide the action bar
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar.isShowing()) {
                actionBar.hide();
            }
        }
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text);
        this.textInput = (EditText) findViewById(R.id.edittextForText);
        this.colorsRecycler = (RecyclerView) findViewById(R.id.colorsRecyclerview);
        this.fontsRecycler = (RecyclerView) findViewById(R.id.fontsRecyclerview);
        this.doneButton = (LinearLayout) findViewById(R.id.done);
        this.colorsToggle = (LinearLayout) findViewById(R.id.colors);
        this.fontsToggle = (LinearLayout) findViewById(R.id.fonts);
        this.backButton = (ImageButton) findViewById(R.id.backButton);
        // The field starts as the first palette colour's resource id, resolved here to its colour.
        this.textColor = androidx.core.content.ContextCompat.getColor(this, this.textColor);
        this.textInput.setTextColor(this.textColor);
        // Nine columns for 125 palette entries gives 13 full rows and 8 swatches in the last row.
        colorsRecycler.setLayoutManager(new GridLayoutManager(this, 9));
        ArrayList<Integer> palette = new ArrayList<>();
        // Hue runs 0, 20, ..., 360, which is 19 steps, and 360 gives the same red as 0, so each
        // hue row repeats red. This first block adds 19 fully saturated colours.
        for (int hue = 0; hue <= 360; hue += 20) {
            palette.add(Integer.valueOf(hsvToColor(hue, 1.0f, 1.0f)));
        }
        // Adds lighter tints at saturation 0.25, 0.5 and 0.75 for each hue: 57 entries.
        for (int hue = 0; hue <= 360; hue += 20) {
            palette.add(Integer.valueOf(hsvToColor(hue, 0.25f, 1.0f)));
            palette.add(Integer.valueOf(hsvToColor(hue, 0.5f, 1.0f)));
            palette.add(Integer.valueOf(hsvToColor(hue, 0.75f, 1.0f)));
        }
        // Adds darker shades at value 0.5 and 0.75 for each hue: 38 entries.
        for (int hue = 0; hue <= 360; hue += 20) {
            palette.add(Integer.valueOf(hsvToColor(hue, 1.0f, 0.5f)));
            palette.add(Integer.valueOf(hsvToColor(hue, 1.0f, 0.75f)));
        }
        // Adds eleven greys from black (value 0) to white (value 1), bringing the palette to 125
        // entries.
        for (int level = 0; level <= 10; level++) {
            palette.add(Integer.valueOf(hsvToColor(0.0f, 0.0f, level / 10.0f)));
        }
        colorsRecycler.setAdapter(new ColorAdapter(this, palette));
        fontsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        fontsRecycler.setAdapter(new FontAdapter(this, this.fontFiles));
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The string is not trimmed, so text made only of spaces counts as non-empty.
                if (!textInput.getText().toString().isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("TYPEFACE_NAME", typefaceName);
                    // textColor is the colour int resolved in onCreate or chosen from the palette,
                    // not a resource id.
                    intent.putExtra("COLOR_CODE", textColor);
                    intent.putExtra("TEXT", textInput.getText().toString());
                    // The extras TYPEFACE_NAME, COLOR_CODE and TEXT carry the choice back.
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                // Reached only for empty text; the activity stays open.
                Toast.makeText(TextActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
            }
        });
        this.colorsToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Closing the fonts panel first keeps at most one panel open.
                if (fontsRecycler.getVisibility() == View.VISIBLE) {
                    fontsRecycler.setVisibility(View.GONE);
                }
                // Only GONE counts as hidden here, while the fonts toggle tests for VISIBLE; a
                // colours panel that is INVISIBLE is set to GONE.
                if (colorsRecycler.getVisibility() == View.GONE) {
                    colorsRecycler.setVisibility(View.VISIBLE);
                } else {
                    colorsRecycler.setVisibility(View.GONE);
                }
            }
        });
        this.fontsToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (colorsRecycler.getVisibility() == View.VISIBLE) {
                    colorsRecycler.setVisibility(View.GONE);
                }
                if (fontsRecycler.getVisibility() == View.VISIBLE) {
                    fontsRecycler.setVisibility(View.GONE);
                } else {
                    fontsRecycler.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Turns each palette entry into a swatch; the entry's index is the position bound below.
     */
    public final class ColorAdapter extends RecyclerView.Adapter {

        public final Context context;
        public final ArrayList<Integer> colors;
        public final TextActivity activity = TextActivity.this;

        public ColorAdapter(Context context, ArrayList<Integer> list) {
            this.context = context;
            this.colors = list;
        }

        public final class ColorViewHolder extends RecyclerView.ViewHolder {
            public ImageView colorSwatch;

            public ColorViewHolder(View view) {
                super(view);
                this.colorSwatch = (ImageView) view.findViewById(R.id.color_item_imgv);
            }
        }

        // number of items
        @Override
        public final int getItemCount() {
            return this.colors.size();
        }

        // binds the item at position
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            ColorViewHolder holder = (ColorViewHolder) viewHolder;
            // Holder views are reused, so the background and the listener are set again on every
            // bind.
            holder.colorSwatch.setBackgroundColor(colors.get(position));
            System.out.println("CCCCCCCCCCCCCCCC   " + colors.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // position is captured at bind time, so the listener uses the position this
                    // holder was bound for.
                    textColor = colors.get(position);
                    textInput.setTextColor(textColor);
                }
            });
        }

        // inflates an item view
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView attaches item views
            // itself.
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.textcolor_adapter_item, viewGroup, false);
            return new ColorViewHolder(itemView);
        }
    }

    /**
     * Renders one label per asset font, each label drawn in its own typeface.
     */
    public final class FontAdapter extends RecyclerView.Adapter {

        public final Context context;
        public final String[] fontNames;
        public final TextActivity activity = TextActivity.this;

        public FontAdapter(Context context, String[] fontNames) {
            this.context = context;
            this.fontNames = fontNames;
        }

        public final class FontViewHolder extends RecyclerView.ViewHolder {
            public TextView fontLabel;

            public FontViewHolder(View view) {
                super(view);
                this.fontLabel = (TextView) view.findViewById(R.id.fontsItemTextv);
            }
        }

        // number of items
        @Override
        public final int getItemCount() {
            return this.fontNames.length;
        }

        // binds the item at position
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            FontViewHolder holder = (FontViewHolder) viewHolder;
            // A new Typeface is read from the assets on every bind, including rebinds while
            // scrolling; a name with no matching asset makes createFromAsset throw.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + this.fontNames[position]);
            holder.fontLabel.setTypeface(typeface);
            // The click listener receives this adapter, the typeface and the bound position.
            holder.itemView.setOnClickListener(new TypefaceClickListener(this, typeface, position));
        }

        // inflates an item view
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.fonts_adapter_item, viewGroup, false);
            return new FontViewHolder(itemView);
        }
    }
}
