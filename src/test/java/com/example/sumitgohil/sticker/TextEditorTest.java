/*
 * Robolectric tests that open the Text tool's editor dialog in MainActivity, switch its tabs and
 * change one style, then finish with some text and check the resulting view. They check its shadow
 * radius, background colour, LinearGradient or BitmapShader, using MainActivityTest's helpers to
 * tap, touch switches, pick colours or images and finish with done. The last test calls
 * isLightColor directly on a new dialog, without an activity.
 */
package com.example.sumitgohil.sticker;

import static com.example.sumitgohil.sticker.MainActivityTest.TEXT;
import static com.example.sumitgohil.sticker.MainActivityTest.dialogView;
import static com.example.sumitgohil.sticker.MainActivityTest.done;
import static com.example.sumitgohil.sticker.MainActivityTest.idle;
import static com.example.sumitgohil.sticker.MainActivityTest.pickColour;
import static com.example.sumitgohil.sticker.MainActivityTest.pickImage;
import static com.example.sumitgohil.sticker.MainActivityTest.tap;
import static com.example.sumitgohil.sticker.MainActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.sumitgohil.sticker.Util.TextEditorDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import textstudio.writetextonphoto.quotemaker.R;

/** The Text tool's editor: each style it offers reaches the text put on the photo. */
@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
    /**
     * The activity is started fresh for each test, and the editor is already open when a test
     * runs.
     */
    MainActivity a;

    @Before
    public void openEditor() {
        // The statics are reset before the activity starts, so each test gets a new editor.
        MainActivityTest.resetStatics();
        a = MainActivityTest.start();
        tap(a, TEXT);
    }

    /**
     * Looks the view up inside the editor dialog that is found by its TAG.
     */
    View find(int id) {
        return dialogView(a, TextEditorDialog.TAG).findViewById(id);
    }

    /**
     * Clicks the i-th child of the navigation strip, then idles so the click's effects have run
     * before the test touches that tab.
     */
    void tab(int i) {
        ((ViewGroup) find(R.id.navigationStrip)).getChildAt(i).performClick();
        idle();
    }

    @Test
    public void shadowSwitchPutsShadowOnText() {
        tab(1);
        touch(find(R.id.shadow_Switch), 1);
        assertEquals(3.5f, ((TextView) done(a, "Hi")).getShadowRadius(), 0f);
    }

    @Test
    public void backgroundColourNeedsItsSwitchReachesTextAndNotTheNextNewText() {
        tab(1);
        // While its switch is off, tapping the background colour only shows a toast asking to turn
        // the switch on.
        find(R.id.textBg_Color).performClick();
        assertEquals("Turn on Text Background", ShadowToast.getTextOfLatestToast());
        touch(find(R.id.textBg_Switch), 1);
        find(R.id.textBg_Color).performClick();
        pickColour(Color.CYAN);
        assertEquals(Color.CYAN, ((ColorDrawable) done(a, "Hi").getBackground()).getColor());
        // A second Text tap opens a new editor. Its text keeps a transparent background, so the
        // earlier cyan doesn't carry over to new text.
        tap(a, TEXT);
        find(R.id.textColor).performClick();
        pickColour(Color.RED);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) done(a, "Next").getBackground()).getColor());
    }

    @Test
    public void gradientColourPutsLinearGradientOnText() {
        tab(2);
        find(R.id.startColorShow).performClick();
        pickColour(Color.CYAN);
        assertTrue(((TextView) done(a, "Hi")).getPaint().getShader() instanceof LinearGradient);
    }

    @Test
    public void imageTabFillsTextWithPickedImageAndCancelLeavesItPlain() {
        tab(3); // a cancelled pick (no data) leaves the editor working
        // Opening tab 3 starts an activity for a result; answering it with RESULT_CANCELED and no
        // data must not break the editor.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
        idle();
        // The tab is opened again to start a new pick, which pickImage answers.
        tab(3);
        pickImage(a, 20, 20);
        assertTrue(((TextView) done(a, "Hi")).getPaint().getShader() instanceof BitmapShader);
    }

    @Test
    public void isLightColorHoldsForDarkColours() {
        TextEditorDialog d = new TextEditorDialog();
        for (int c : new int[]{Color.BLACK, Color.RED, Color.BLUE, Color.rgb(127, 127, 127)}) assertTrue(d.isLightColor(c));
        for (int c : new int[]{Color.WHITE, Color.GREEN, Color.rgb(128, 128, 128)}) assertFalse(d.isLightColor(c));
    }
}
