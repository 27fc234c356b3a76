/*
 * Runs the photo editor. onCreate connects the tools row to this activity and loads the shared
 * font list, the promoted apps, the quotes database and the ads. onToolSelected sends each tool to
 * its picker or dialog. Every picker calls back into one of the listener methods here, and each of
 * those ends in addText or addToPhoto, which put a centred view on photoArea. Added texts carry a
 * double-tap gesture that reopens the editor with editedText set, so onTextAdded restyles that
 * text instead of adding one. Static open flags stop a second text editor or sticker picker from
 * opening, and saveImage renders photoArea to a PNG.
 */
package com.example.sumitgohil.sticker;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.sumitgohil.sticker.Util.AdManager;
import com.example.sumitgohil.sticker.Util.CropDialogFragment;
import com.example.sumitgohil.sticker.Util.EditingToolsAdapter;
import com.example.sumitgohil.sticker.Util.EmojiBottomSheetFragment;
import com.example.sumitgohil.sticker.Util.HoroscopeFetcher;
import com.example.sumitgohil.sticker.Util.QuotesDialog;
import com.example.sumitgohil.sticker.Util.SaveImageDialog;
import com.example.sumitgohil.sticker.Util.StickerDialog;
import com.example.sumitgohil.sticker.Util.TextEditorDialog;
import com.example.sumitgohil.sticker.Util.ToolType;
import com.example.sumitgohil.sticker.model.MoreApp;
import com.example.sumitgohil.sticker.model.QuotesDatabase;
import com.example.sumitgohil.sticker.ui.MoreAppsFragment;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ssquare.sumit.ts.BitmapCallback;
import textstudio.writetextonphoto.quotemaker.R;

/**
 * The editor: a photo area with the background image and the items put on it, the tools row and
 * the save control. Each tool opens its picker; the pickers' results land on the photo.
 */
public class MainActivity extends AppCompatActivity implements EditingToolsAdapter.ToolSelectListener,
        BitmapCallback, TextEditorDialog.TextAddListener, StickerDialog.OnStickerSelectedListener,
        EmojiBottomSheetFragment.EmojiSelectListener, QuotesDialog.OnQuoteSelectedListener {

    /**
     * Request code that links the gallery pick in onToolSelected to its result in
     * onActivityResult.
     */
    static final int PICK_BACKGROUND = 1;
    /**
     * Handed to AdManager at start-up, together with adNetwork.
     */
    static final int AD_INTERVAL = 3;

    /**
     * Typefaces indexed by the typeface code that the text editor exchanges. openTextEditor maps a
     * text's typeface to its index and onTextAdded maps the code back. Index 0 is the face used
     * for emoji and quotes, and a typeface missing from the list gives index -1.
     */
    public static List<Typeface> fontList = new ArrayList<>();
    /**
     * Replaced in onCreate by readPromoApps; the more-apps list is expected to show exactly this
     * many rows.
     */
    public static List<MoreApp> promoApps = new ArrayList<>();
    // The tool label highlighted last.
    public static TextView sharedTextView;
    // 0 uses AdMob, any other value Facebook.
    public static int adNetwork = 0;
    // 1 shows the banners in the pickers.
    public static int banner2Mode = 1;
    /**
     * Set when the text editor opens; while it is true, openTextEditor ignores further requests.
     * Being static, it outlives the activity, which is why the tests reset it.
     */
    public static boolean isTextPickerOpen;
    /**
     * Set when the sticker picker opens; while it is true, the sticker tool does nothing.
     */
    public static boolean isStickerPickerOpen;

    /**
     * Parent of the background image and of every added item; saveImage draws the whole of it.
     */
    RelativeLayout photoArea;
    ImageView backgroundImageView;
    // The text on the photo that the open editor restyles; null while adding a new one.
    TextView editedText;

    /**
     * Builds the tools row as a horizontal list whose taps reach onToolSelected. It then fills the
     * shared fonts and promoted apps and registers the quotes database with DBFlow, which must
     * happen before any quote or greeting query runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        photoArea = (RelativeLayout) findViewById(R.id.photoArea);
        backgroundImageView = (ImageView) findViewById(R.id.imgBackground);
        RecyclerView tools = (RecyclerView) findViewById(R.id.rvTools);
        tools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tools.setAdapter(new EditingToolsAdapter(this));
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });

        // The order is the meaning of the typeface codes, so reordering changes which face a given
        // code picks.
        fontList = Arrays.asList(Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SANS_SERIF,
                Typeface.SERIF, Typeface.MONOSPACE);
        promoApps = readPromoApps();
        FlowManager.init(this, new QuotesDatabase());
        // Constructed only for what its constructor does; the reference is not kept.
        new AdManager(this, adNetwork, AD_INTERVAL);
    }

    /**
     * Dispatches a tapped tool. Background goes through the gallery, and text, sticker and emoji
     * open their pickers. Quotes and greetings first ask for a category, and more options offers
     * the horoscope or the promoted apps. Any other tool only toasts its enum name; for example,
     * BRUSH shows "BRUSH".
     */
    @Override
    public void onToolSelected(ToolType toolType) {
        switch (toolType) {
            case BACKGROUND:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_BACKGROUND);
                break;
            case TEXT:
                openTextEditor(null);
                break;
            case STICKER:
                // A second sticker tap while the picker is open is ignored.
                if (!isStickerPickerOpen) {
                    isStickerPickerOpen = true;
                    StickerDialog.newInstance(this).setListener(this);
                }
                break;
            case EMOJI:
                EmojiBottomSheetFragment emojiSheet = new EmojiBottomSheetFragment();
                emojiSheet.show(getSupportFragmentManager(), EmojiBottomSheetFragment.class.getSimpleName());
                emojiSheet.setEmojiListener(this);
                break;
            case QUOTES:
            case GREETINGS:
                // Quotes pass type 0 and greetings type 1. The picker's 0-based row becomes a
                // 1-based category, so the third row opens category 3.
                final int type = toolType == ToolType.QUOTES ? 0 : 1;
                pick(type == 0 ? R.array.quote_categories : R.array.greeting_categories, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        QuotesDialog.newInstance(MainActivity.this, position + 1, type).setListener(MainActivity.this);
                    }
                });
                break;
            case MORE_OPTIONS:
                pick(R.array.more_options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int option) {
                        // Row 0 is the horoscope; every other row opens the promoted apps.
                        if (option == 0) {
                            pickHoroscopeSign();
                        } else {
                            MoreAppsFragment.newInstance(MainActivity.this);
                        }
                    }
                });
                break;
            default:
                // Tools without an editor yet only report the selection.
                Toast.makeText(this, toolType.name(), Toast.LENGTH_SHORT).show();
        }
    }

    // Lists a string-array and hands the chosen position on.
    private void pick(int arrayId, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setItems(arrayId, listener).show();
    }

    /**
     * Shows the zodiac signs and fetches today's horoscope for the chosen one. The same array
     * feeds the list and the lookup, so row i always names signs[i]. The progress dialog is
     * created here without being shown and is passed to the fetcher along with this activity as
     * the receiver.
     */
    private void pickHoroscopeSign() {
        final String[] signs = getResources().getStringArray(R.array.zodiac_signs);
        pick(R.array.zodiac_signs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int sign) {
                ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
                progressDialog.setMessage("Please Wait");
                new HoroscopeFetcher(MainActivity.this).fetchHoroscope(signs[sign], "today", progressDialog, MainActivity.this);
            }
        });
    }

    // Opens the text editor for a new text (null) or for a text already on the photo.
    private void openTextEditor(TextView text) {
        // A second request while the editor is open, such as a double tap during editing, is
        // dropped.
        if (isTextPickerOpen) {
            return;
        }
        isTextPickerOpen = true;
        // Remembered so that onTextAdded can tell whether to restyle this view or add a new one;
        // each call resets it, so a later tap on the Text tool adds a new text again.
        editedText = text;
        // For an existing text, the editor is seeded with its typeface index, the view itself as
        // the style source, its text and its colour.
        TextEditorDialog editor = text == null ? TextEditorDialog.newInstanceDefault(this)
                : TextEditorDialog.newInstance(this, fontList.indexOf(text.getTypeface()), text,
                text.getText().toString(), text.getCurrentTextColor());
        editor.setTextListener(this);
    }

    /**
     * Converts the code back through fontList. With editedText set, the existing view changes in
     * place and the photo's child count stays the same; otherwise a new text is added.
     */
    @Override
    public void onTextAdded(int typefaceCode, TextView tv, String inputText, int color) {
        if (editedText != null) {
            style(editedText, fontList.get(typefaceCode), tv, inputText, color);
        } else {
            addText(fontList.get(typefaceCode), tv, inputText, color);
        }
    }

    /**
     * Creates a centred 28sp text, styles it, and gives it a double-tap gesture that reopens the
     * editor on that view. It is then centred on the photo at wrap-content size.
     */
    @Override
    public void addText(Typeface typeface, TextView style, String text, int color) {
        final TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        textView.setGravity(Gravity.CENTER);
        style(textView, typeface, style, text, color);
        final GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                openTextEditor(textView);
                return true;
            }
        });
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's answer consumes the touch, so the text takes the
                // gesture rather than the photo behind it.
                return detector.onTouchEvent(event);
            }
        });
        addToPhoto(textView, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    // Text, typeface and colour, then the shadow, shader and background of style when given.
    private void style(TextView target, Typeface typeface, TextView style, String text, int color) {
        target.setText(text);
        target.setTypeface(typeface);
        target.setTextColor(color);
        // Cleared first, so a restyled text loses an old background when the style source has no
        // ColorDrawable background.
        target.setBackgroundColor(Color.TRANSPARENT);
        if (style != null) {
            target.setShadowLayer(style.getShadowRadius(), style.getShadowDx(), style.getShadowDy(), style.getShadowColor());
            // Takes over the style view's paint shader, for example a gradient fill.
            target.getPaint().setShader(style.getPaint().getShader());
            if (style.getBackground() instanceof ColorDrawable) {
                target.setBackgroundColor(((ColorDrawable) style.getBackground()).getColor());
            }
        }
    }

    @Override
    public void onStickerSelected(String sticker) {
        ImageView stickerView = new ImageView(this);
        // Sticker names are paths inside the app's assets, such as "1/s1.png". Glide loads
        // asynchronously, so the view is on the photo before its drawable arrives.
        Glide.with(this).load(Uri.parse("file:///android_asset/" + sticker)).into(stickerView);
        // Stickers get a 120dp square; on a screen of density 2 that is 240 px per side.
        addToPhoto(stickerView, (int) (120 * getResources().getDisplayMetrics().density));
    }

    @Override
    public void onEmojiSelected(String emoji) {
        // Emoji and quotes take the plain text path: the first font, white, and no style source.
        addText(fontList.get(0), null, emoji, Color.WHITE);
    }

    @Override
    public void onQuoteSelected(String quote) {
        addText(fontList.get(0), null, quote, Color.WHITE);
    }

    /**
     * Adds the item centred in the photo at size x size; texts pass WRAP_CONTENT for both sides.
     * Later items draw above earlier ones.
     */
    private void addToPhoto(View item, int size) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        photoArea.addView(item, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick that carries a URI is handled; a cancel leaves the
        // background as it was.
        if (requestCode == PICK_BACKGROUND && resultCode == RESULT_OK && data != null) {
            try {
                // Loads the full photo and hands it to the crop dialog together with the
                // background view, which receives the cropped result.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                CropDialogFragment.newInstance(this, bitmap, backgroundImageView);
            } catch (IOException e) {
                Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Draws the photo area into a PNG under the app's pictures folder and offers to share it.
    private void saveImage() {
        // Drawn at the photo area's current pixel size, so the PNG holds what is on screen, added
        // items included.
        Bitmap bitmap = Bitmap.createBitmap(photoArea.getWidth(), photoArea.getHeight(), Bitmap.Config.ARGB_8888);
        photoArea.draw(new Canvas(bitmap));
        // The app-specific pictures folder needs no storage permission, and each save is named by
        // its millisecond time.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "TextStudio_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            // After a failed write, nothing is offered for sharing.
            return;
        }
        // A content URI under the app's FileProvider authority lets other apps read the file. The
        // authority string has to match the provider declared in the manifest.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        SaveImageDialog.newInstance(this, uri.toString());
    }

    // The promoted apps, read from the JSON asset.
    private List<MoreApp> readPromoApps() {
        // Reads the whole asset, parses it as a JSON array and maps each object's title, imageUrl,
        // category and url; optString turns missing keys into empty strings.
        List<MoreApp> apps = new ArrayList<>();
        try (InputStream in = getAssets().open("promo_apps.json")) {
            byte[] data = new byte[in.available()];
            in.read(data);
            JSONArray array = new JSONArray(new String(data, "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                MoreApp app = new MoreApp();
                app.setTitle(item.optString("title"));
                app.setImageUrl(item.optString("imageUrl"));
                app.setCategory(item.optString("category"));
                app.setUrl(item.optString("url"));
                apps.add(app);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Could not read the promoted apps", Toast.LENGTH_SHORT).show();
        }
        return apps;
    }
}
