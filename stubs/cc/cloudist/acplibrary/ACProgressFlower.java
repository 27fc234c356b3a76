// Stand-in for the cc.cloudist.acplibrary loading-dialog library (not served by any registry here): only what this app calls.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/** A loading dialog: its text in a small rounded box of the fade colour (dark by default). */
public class ACProgressFlower extends Dialog {

    private ACProgressFlower(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        float dp = builder.context.getResources().getDisplayMetrics().density;
        GradientDrawable box = new GradientDrawable();
        box.setColor(builder.fadeColor);
        box.setCornerRadius(8 * dp);
        TextView label = new TextView(builder.context);
        label.setText(builder.text);
        label.setTextColor(builder.themeColor);
        label.setGravity(Gravity.CENTER);
        int padding = Math.round(20 * dp);
        label.setPadding(padding, padding, padding, padding);
        label.setBackground(box);
        setContentView(label);
    }

    public static class Builder {

        private final Context context;
        private int themeColor = Color.WHITE;
        private String text = "";
        private int fadeColor = Color.DKGRAY;

        public Builder(Context context) {
            this.context = context;
        }

        /** Ignored: no spinning petals are drawn. */
        public Builder direction(int direction) {
            return this;
        }

        /** The text colour. */
        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /** The box colour. */
        public Builder fadeColor(int fadeColor) {
            this.fadeColor = fadeColor;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
