/*
 * Lets pickers and fetchers hand text to the editor through addText. It also supplies the emoji
 * list from the emojis string-array, as a new mutable list on every call.
 */
package ssquare.sumit.ts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import textstudio.writetextonphoto.quotemaker.R;

/**
 * Receives text to put on the photo. style, when not null, lends its shadow, shader and
 * background to the new text.
 */
public interface BitmapCallback {

    void addText(Typeface typeface, TextView style, String text, int color);

    // The emoji characters offered by the emoji picker, in the order of the string-array.
    static ArrayList<String> getEmojis(Context context) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.emojis)));
    }
}
