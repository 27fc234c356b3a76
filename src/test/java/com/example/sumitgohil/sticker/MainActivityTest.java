/*
 * Drives MainActivity under Robolectric through its tools. Helpers start the activity, idle the
 * main looper after each interaction, lay out the tools list to reach item views, and find dialogs
 * by fragment tag. Tests cover the tool list and highlight, adding and re-editing text, cropping a
 * picked photo onto the background, and saving and sharing. MainActivity keeps static flags that
 * survive between tests, so resetStatics runs before every test and PickersTest reuses it.
 */
package com.example.sumitgohil.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sumitgohil.sticker.Util.CropDialogFragment;
import com.example.sumitgohil.sticker.Util.SaveImageDialog;
import com.example.sumitgohil.sticker.Util.TextEditorDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import textstudio.writetextonphoto.quotemaker.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Tool labels in adapter order; the position constants below index into this array.
     */
    static final String[] TOOLS = {"Background", "Brush", "Eraser", "Text", "Sticker", "Shapes",
            "Emoji", "Fancy Texts", "Quotes", "Greetings", "More Options"};
    static final int BACKGROUND = 0, BRUSH = 1, ERASER = 2, TEXT = 3;

    @Before
    public void reset() {
        resetStatics();
    }

    /**
     * Without this, open flags left true by an earlier test would block the editors and pickers.
     */
    static void resetStatics() {
        MainActivity.isTextPickerOpen = false;
        MainActivity.isStickerPickerOpen = false;
        MainActivity.banner2Mode = 1;
        MainActivity.adNetwork = 0;
        MainActivity.sharedTextView = null;
    }

    /**
     * setup() runs the activity through create, start and resume; the idle then runs posted work
     * such as fragment transactions.
     */
    static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The list laid out large enough to bind all its items; the item's view.
    static View item(RecyclerView rv, int position) {
        // A 4000 px exact size in both directions leaves room for every item, so
        // findViewHolderForAdapterPosition is non-null for all eleven tools.
        rv.measure(MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static View tool(MainActivity a, int i) {
        return item((RecyclerView) a.findViewById(R.id.rvTools), i);
    }

    static TextView label(MainActivity a, int i) {
        return tool(a, i).findViewById(R.id.txtTool);
    }

    static void tap(MainActivity a, int i) {
        tool(a, i).performClick();
        idle();
    }

    static View dialogView(MainActivity a, String tag) {
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    static RelativeLayout photo(MainActivity a) {
        return a.findViewById(R.id.photoArea);
    }

    // Types the text into the open editor, taps done and returns the photo's last item.
    static View done(MainActivity a, String text) {
        // The editor is found by its fragment tag; if it is not open, editor is null and the next
        // line throws.
        View editor = dialogView(a, TextEditorDialog.TAG);
        ((EditText) editor.findViewById(R.id.add_text_edit_text)).setText(text);
        editor.findViewById(R.id.add_text_done_tv).performClick();
        idle();
        // New items are appended, so the last child is the one just added, or the last existing
        // item when nothing was added.
        return photo(a).getChildAt(photo(a).getChildCount() - 1);
    }

    // Taps the swatch of that colour in the open colour picker, then OK.
    static void pickColour(int colour) {
        // Takes the most recent dialog to be the colour picker; swatches are found by their colour
        // int used as view tag.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        withTag(d.getWindow().getDecorView(), colour).performClick();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Searches the view tree depth-first for the first view whose tag equals tag, and returns null
     * when none matches.
     */
    static View withTag(View v, Object tag) {
        if (tag.equals(v.getTag())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withTag(((ViewGroup) v).getChildAt(i), tag);
            if (found != null) return found;
        }
        return null;
    }

    // Taps the view `times` times, quickly enough to make a double tap.
    static void touch(View v, int times) {
        // Down and up are 10 ms apart and taps 100 ms apart, inside the double-tap timeout, so two
        // taps make a double tap. Idling one more second lets the detector's delayed callbacks
        // run.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < times; i++, t += 100) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // Answers the pending gallery pick with a w x h photo.
    static void pickImage(Activity a, int w, int h) {
        // The hints make Robolectric decode this URI as a bitmap of w x h pixels.
        Uri photo = Uri.parse("content://media/external/images/media/" + w + "x" + h);
        ShadowBitmapFactory.provideWidthAndHeightHints(photo, w, h);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The Background tool must have launched a gallery pick.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
    }

    @Test
    public void startShowsTheElevenTools() {
        MainActivity a = start();
        assertEquals(TOOLS.length, ((RecyclerView) a.findViewById(R.id.rvTools)).getAdapter().getItemCount());
        for (int i = 0; i < TOOLS.length; i++) assertEquals(TOOLS[i], label(a, i).getText().toString());
    }

    @Test
    public void tappedToolIsHighlightedAndToolWithoutEditorReportsIt() {
        MainActivity a = start();
        tap(a, BRUSH);
        assertEquals(Color.CYAN, label(a, BRUSH).getCurrentTextColor());
        assertEquals("BRUSH", ShadowToast.getTextOfLatestToast());
        tap(a, ERASER);
        assertEquals(Color.WHITE, label(a, BRUSH).getCurrentTextColor());
        assertEquals(Color.CYAN, label(a, ERASER).getCurrentTextColor());
        assertEquals("ERASER", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textToolAddsTypedTextInChosenColourAndEmptyTextNothing() {
        MainActivity a = start();
        tap(a, TEXT);
        // Done with empty text adds nothing, and the photo keeps its single initial child.
        done(a, "");
        assertEquals(1, photo(a).getChildCount());
        tap(a, TEXT);
        // Opens the colour picker from the editor before choosing red.
        dialogView(a, TextEditorDialog.TAG).findViewById(R.id.textColor).performClick();
        pickColour(Color.RED);
        TextView t = (TextView) done(a, "Hello");
        assertEquals(2, photo(a).getChildCount());
        assertEquals("Hello", t.getText().toString());
        assertEquals(Color.RED, t.getCurrentTextColor());
    }

    @Test
    public void doubleTapReopensEditorAndDoneChangesThatText() {
        MainActivity a = start();
        tap(a, TEXT);
        TextView t = (TextView) done(a, "Hello");
        // A double tap on the added text reopens the editor prefilled. Done then changes that same
        // view, so the count stays at 2.
        touch(t, 2);
        View editor = dialogView(a, TextEditorDialog.TAG);
        assertEquals("Hello", ((EditText) editor.findViewById(R.id.add_text_edit_text)).getText().toString());
        done(a, "Bye");
        assertEquals(2, photo(a).getChildCount());
        assertEquals("Bye", t.getText().toString());
    }

    @Test
    public void backgroundToolCropsPickedPhotoOntoBackground() {
        MainActivity a = start();
        // From a 200x100 photo, the 1:1 button gives 100x100, and rotating right then fitting
        // gives 100x200.
        assertEquals("100x100", crop(a, R.id.button1_1));
        assertEquals("100x200", crop(a, R.id.buttonRotateRight, R.id.buttonFitImage));
    }

    // Picks a 200x100 photo with the Background tool, taps the buttons, then Done; the background's size.
    static String crop(MainActivity a, int... buttons) {
        tap(a, BACKGROUND);
        pickImage(a, 200, 100);
        View crop = dialogView(a, CropDialogFragment.FRAGMENT_TAG);
        for (int b : buttons) crop.findViewById(b).performClick();
        crop.findViewById(R.id.buttonDone).performClick();
        idle();
        // Done must close the crop dialog.
        assertNull(dialogView(a, CropDialogFragment.FRAGMENT_TAG));
        Bitmap bg = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imgBackground)).getDrawable()).getBitmap();
        return bg.getWidth() + "x" + bg.getHeight();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the host's mode at the start: ImageDecoder reads the saved file
    public void saveWritesPngShowsItAndOffersSharing() {
        MainActivity a = start();
        a.findViewById(R.id.btnSave).performClick();
        idle();
        // One save produces one file in the app's pictures folder.
        File[] saved = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The PNG has the photo area's width, showing the whole area was drawn.
        assertEquals(photo(a).getWidth(), png.getWidth());
        View dialog = dialogView(a, SaveImageDialog.TAG);
        Drawable preview = ((ImageView) dialog.findViewById(R.id.savedImage)).getDrawable();
        // The preview is compared by size with the decoded PNG.
        assertEquals(png.getWidth() + "x" + png.getHeight(), preview.getIntrinsicWidth() + "x" + preview.getIntrinsicHeight());
        dialog.findViewById(R.id.fbImageShare).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream URI ends in the saved file's name.
        assertEquals(saved[0].getName(), ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        shadowOf(a.getApplication()).checkActivities(true); // nothing takes the WhatsApp share
        dialog.findViewById(R.id.whatsappImageShare).performClick();
        // With no app able to take that share, the dialog only toasts.
        assertEquals("Whatsapp Not Installed", ShadowToast.getTextOfLatestToast());
    }
}
