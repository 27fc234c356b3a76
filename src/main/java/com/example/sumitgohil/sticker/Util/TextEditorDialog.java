/*
 * Full-screen dialog for writing or editing a text item. The user types text and picks a font,
 * color, shadow, background color, gradient or image fill, and sees each change on a preview
 * TextView. newInstance copies an existing TextView's shadow, shader and background into static
 * fields and shows the dialog at once. onViewCreated applies those values to the preview and wires
 * the listeners, and each listener styles the preview directly. On done, the preview itself is
 * handed to TextAddListener with the font index, text and color, and the shadow statics are
 * cleared; the nested FontAdapter lists MainActivity.fontList and updates the shared typefaceCode
 * when a font is tapped.
 */
package com.example.sumitgohil.sticker.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.example.sumitgohil.sticker.MainActivity;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.suke.widget.SwitchButton;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import textstudio.writetextonphoto.quotemaker.R;

public class TextEditorDialog extends DialogFragment {

    public static final String TAG = TextEditorDialog.class.getSimpleName();
    /**
     * Static fields keep their values between openings. Only the shadow fields and textShader are
     * reset, in onDetach(), onDestroy() and the done handler, and textBgEnabled at each view setup.
     */
    static boolean textBgEnabled;
    /**
     * Start color for the background picker, and the background restored when editing; transparent
     * means the edited item had no background.
     */
    static  int textBgColor=Color.WHITE;
    /**
     * True when the dialog opened with empty text, or with a TextView whose background isn't a
     * ColorDrawable; it decides whether the stored background is restored and whether the edit
     * hint toast shows.
     */
    static  boolean isNewText;
    static  int shadowColor=Color.WHITE;
    static  boolean  shadowEnabled;
    static   float shadowRadius;
    static   float shadowDx;
    static   float shadowDy;
    /**
     * Index into MainActivity.fontList of the chosen font; static, so a tap in FontAdapter changes
     * the value later passed to the listener.
     */
    private static int typefaceCode;
    List<Typeface> typefaces;
    /**
     * Identity list 0..n-1 built in newInstance, parallel to MainActivity.fontList; FontAdapter
     * maps a row position to typefaceCode through it, so it stays null until newInstance has run.
     */
    static List<Integer> fontIndexes;
    FontAdapter fontAdapter;
    // Default text color code
    private int textColor = 0;
    private Typeface selectedTypeface;
    private EditText inputEditText;
    /**
     * Font sample currently highlighted in the text color; set by FontAdapter and recolored when
     * the text color changes.
     */
    TextView selectedFontView;
    /**
     * Gradient or image shader taken from the edited TextView, reapplied to the preview in
     * onViewCreated.
     */
    private static  Shader textShader;
    private ImageView textColorButton;
    private RecyclerView fontList;
    private ImageView doneButton;
    private TextView previewText;
    private InputMethodManager inputMethodManager;
    private TextAddListener textListener;
    private View startColorView,endColorView;
    private NavigationTabStrip tabStrip;
    private    LinearLayout gradientLayout,belowView;
    private SwitchButton shadowSwitch,textBgSwitch;
    private Button textBgColorButton;
    private    ScrollView shadowView;
    private LinearLayout adView;
    /**
     * Gradient end points, reset to white and blue on every view setup, so they are not kept
     * between openings.
     */
    private int startColor,endColor;


    public TextEditorDialog() {

        // Required empty public constructor
    }

    /**
     * Records the edited item's state in the static fields, packs text, color and font index into
     * the arguments and shows the dialog under TAG. text must be non-null, since its length is
     * read; tv may be null for a fresh item. Example: text "Hi" with a TextView whose background
     * is a ColorDrawable keeps isNewText false and copies that color into textBgColor.
     */
    public static TextEditorDialog newInstance(AppCompatActivity activity, int typefaceCode, TextView tv, String text, int colorCode) {
        if(text.length()>0)
        {
            isNewText=false;
        }
        else
        {
            isNewText=true;
        }
        // Rebuilt on every call, so it matches the current size of MainActivity.fontList.
        fontIndexes=new ArrayList<>();
        for(int i=0;i<MainActivity.fontList.size();i++){
            fontIndexes.add(i);
        }

           if(tv!=null)
           {
                shadowRadius=tv.getShadowRadius();
                shadowDx=tv.getShadowDx();
                shadowDy=tv.getShadowDy();
                shadowColor=tv.getShadowColor();
                textShader=tv.getPaint().getShader();
                // Any other background, including none, is treated like a new item, so
                // onViewCreated leaves the background switch off.
                if(tv.getBackground() instanceof  ColorDrawable)
                {
                    textBgColor=((ColorDrawable) tv.getBackground()).getColor();
                }
                else
                {
                    isNewText=true;
                }
           }
        TextEditorDialog.typefaceCode= typefaceCode;
        Bundle args = new Bundle();
        args.putString("extra_input_text", text);
        args.putInt("extra_color_code",colorCode);
        // onViewCreated reads this back as an index into MainActivity.fontList, so it must lie
        // within that list.
        args.putInt("typeface_code",TextEditorDialog.typefaceCode);
        TextEditorDialog fragment = new TextEditorDialog();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    public static  TextEditorDialog newInstanceDefault(AppCompatActivity activity) {
        // Fresh item: font 0, no source TextView, empty text (so isNewText is true) and white
        // text.
        return newInstance(activity,0, null,"", ContextCompat.getColor(activity, R.color.white));
    }

    /**
     * Stretches the dialog window over the whole screen with a black background each time the
     * dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_text_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startColor=Color.WHITE;endColor=Color.BLUE;
        shadowSwitch=(SwitchButton)view.findViewById(R.id.shadow_Switch);
        textBgSwitch=(SwitchButton)view.findViewById(R.id.textBg_Switch);
        shadowView=(ScrollView)view.findViewById(R.id.shadowView);
        tabStrip=(NavigationTabStrip)view.findViewById(R.id.navigationStrip);
        adView=(LinearLayout)view.findViewById(R.id.adView);

        gradientLayout=(LinearLayout)view.findViewById(R.id.gradientLook);
        startColorView=view.findViewById(R.id.startColorShow);
        endColorView=view.findViewById(R.id.endColorShow);
        endColorView.setBackgroundColor(Color.BLUE);

        textBgColorButton=(Button)view.findViewById(R.id.textBg_Color);

        belowView=(LinearLayout)view.findViewById(R.id.belowView);

        textColorButton = (ImageView) view.findViewById(R.id.textColor);
        typefaces = MainActivity.fontList;
        inputEditText = (EditText) view.findViewById(R.id.add_text_edit_text);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        doneButton = (ImageView) view.findViewById(R.id.add_text_done_tv);
        previewText = (TextView) view.findViewById(R.id.actualTextLook);
        fontList = (RecyclerView) view.findViewById(R.id.recTypeFace);
        // Starts transparent; the block below may replace this with the stored color or a
        // contrasting backdrop.
        previewText.setBackgroundColor(Color.TRANSPARENT);
        // Restores the shadow copied in newInstance; all zeros, as for a fresh item, draws no
        // shadow.
        previewText.setShadowLayer(shadowRadius,shadowDx,shadowDy,shadowColor);
        if(textShader!=null){
            previewText.getPaint().setShader(textShader);
        }

        fontList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        fontAdapter = new FontAdapter(getContext());
        fontList.setAdapter(fontAdapter);
        fontList.setHasFixedSize(true);
        // Placeholder so FontAdapter.bindFont, which skips styling while this is null, styles its
        // rows; the real font replaces it further down.
        selectedTypeface = Typeface.MONOSPACE;

        textColor = getArguments().getInt("extra_color_code");
        previewText.setMovementMethod(new ScrollingMovementMethod());

        // Selects the fonts tab before its listener is attached, so the listener below does not
        // run for this call.
        tabStrip.setTabIndex(0,true);

        // A new text starts with the background switch off, so the flag must be off too.
        textBgEnabled=false;
        // Only for an existing item with a color background. A transparent textBgColor means the
        // background was off. In that case the preview gets a contrasting white or black backdrop
        // and the switch stays off.
        if(!isNewText)
        {
            if(textBgColor==Color.TRANSPARENT)
            {
                if(isLightColor(textColor))
                {
                    previewText.setBackgroundColor(Color.WHITE);
                }
                else
                {
                    previewText.setBackgroundColor(Color.BLACK);
                }
                textBgEnabled=false;
                textBgSwitch.setChecked(false);
            }
            else
            {
                textBgEnabled=true;
                textBgSwitch.setChecked(true);
                previewText.setBackgroundColor(textBgColor);
            }
        }

        // A positive radius means the copied shadow is in use. The switch handlers are attached
        // below, so these setChecked calls don't run them.
        if(shadowRadius>0)
        {
            shadowEnabled=true;
            shadowSwitch.setChecked(true);
        }
        else
        {
            shadowSwitch.setChecked(false);
        }

        // Turning the switch on only sets the flag; the preview gets a background color once one
        // is picked. Turning it off clears the preview background to transparent.
        textBgSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(isChecked)
                {
                    textBgEnabled=true;
                    Toast.makeText(getContext(),"Select Background Colour",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    textBgEnabled = false;
                    previewText.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        textBgColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only while the switch is on; otherwise a toast asks the user to
                // turn it on.
                if(textBgSwitch.isChecked())
                {
                    Toast.makeText(getContext(),"Use Slider to for Opacity and Lightness",Toast.LENGTH_SHORT).show();
                    ColorPickerDialogBuilder.with(getContext())
                            .setTitle("Choose Background color")
                            .initialColor(textBgColor)
                            .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                            .density(10)
                            .setOnColorSelectedListener(new OnColorSelectedListener() {
                                @Override
                                public void onColorSelected(int selectedColor) {

                                }
                            })
                            .setPositiveButton("ok", new ColorPickerClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                    // Kept in the static field, so the picker's next opening
                                    // starts from this color.
                                    textBgColor = selectedColor;
                                    previewText.setBackgroundColor(selectedColor);
                                    textBgEnabled=true;
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .build()
                            .show();
                }
                else{
                    Toast.makeText(getContext(),"Turn on Text Background",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Switching on applies a fixed shadow (radius 3.5, offsets 6.5 and 2.45) and clears any
        // mask filter. Its color contrasts with the background: isLightColor is true for dark
        // colors, so a dark background gets a white shadow and a light one a black shadow; without
        // a background the shadow is white. Switching off calls resetShadow.
        shadowSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(isChecked) {
                    shadowRadius = 3.5f;
                    shadowDx = 6.5f;
                    shadowDy = 2.45f;
                    previewText.getPaint().setMaskFilter(null);
                    if(textBgEnabled){
                        if(isLightColor(textBgColor))
                        {
                            previewText.setShadowLayer(shadowRadius,shadowDx,shadowDy,Color.WHITE);
                        }
                        else
                        {
                            previewText.setShadowLayer(shadowRadius,shadowDx,shadowDy,Color.BLACK);
                        }
                    }
                    else{
                        previewText.setShadowLayer(shadowRadius,shadowDx,shadowDy,Color.WHITE);
                    }
                    shadowEnabled=true;
                }
                else
                {
                    shadowEnabled=false;
                    resetShadow();
                }

            }
        });



       // Tabs 0 to 2 each show one panel (fonts, shadow, gradient) and hide the others; tab 3
       // hides all three and opens the gallery with request code 255, which onActivityResult
       // matches.
       tabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
           @Override
           public void onStartTabSelected(String title, int index) {
               switch (index)
               {
                   case 0:
                       fontList.setVisibility(View.VISIBLE);
                       shadowView.setVisibility(View.GONE);
                       gradientLayout.setVisibility(View.GONE);
                       break;
                   case 1:
                       fontList.setVisibility(View.GONE);
                       shadowView.setVisibility(View.VISIBLE);
                       gradientLayout.setVisibility(View.GONE);
                       break;
                   case 2:
                       fontList.setVisibility(View.GONE);
                       shadowView.setVisibility(View.GONE);
                       gradientLayout.setVisibility(View.VISIBLE);
                       break;
                   case 3:
                       fontList.setVisibility(View.GONE);
                       shadowView.setVisibility(View.GONE);
                       gradientLayout.setVisibility(View.GONE);
                       startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 255);
                       break;
               }
           }

           @Override
           public void onEndTabSelected(String title, int index) {

           }
       });

          // Listener for setting text color
        textColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorPickerDialogBuilder.with(getContext())
                        .setTitle("Choose Text color")
                        .initialColor(textColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                        .density(10)
                        .lightnessSliderOnly()
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // A shader overrides the paint color, so the gradient or image
                                // fill is removed for the chosen color to show.
                                previewText.getPaint().setShader(null);
                                textColor = selectedColor;
                                previewText.setTextColor(selectedColor);
                                if(selectedFontView!=null)
                                {
                                    selectedFontView.setTextColor(textColor);
                                }
                                // With no chosen background, the preview gets a white backdrop for
                                // dark text and a black one for light text, since isLightColor is
                                // true for dark colors; done removes it again.
                                if(!textBgSwitch.isChecked())
                                {
                                    if(isLightColor(selectedColor))
                                    {
                                        previewText.setBackgroundColor(Color.WHITE);
                                    }
                                    else
                                    {
                                        previewText.setBackgroundColor(Color.BLACK);
                                    }
                                }

                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .build()
                        .show();
            }
        });

        // Make a default selected color from input arguments
        previewText.setText(getArguments().getString("extra_input_text"));
        // No watcher fires here, since the TextWatcher is added below; the preview text was set
        // directly just above.
        inputEditText.setText(getArguments().getString("extra_input_text"));
        textColor = getArguments().getInt("extra_color_code");

        // Index from the arguments; a value outside MainActivity.fontList throws here.
        selectedTypeface = MainActivity.fontList.get(getArguments().getInt("typeface_code"));
        // Initial setting for preview TextView and EditText
        previewText.setTextColor(textColor);
        previewText.setTypeface(selectedTypeface);
        // Mirrors every edit into the preview, which also drops any space appended by
        // applyGradient or onActivityResult.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previewText.setText(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Click listener for start color change
       startColorView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               ColorPickerDialogBuilder.with(getContext())
                       .setTitle("Choose Start color")
                       .initialColor(startColor)
                       .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                       .density(10)
                       .lightnessSliderOnly()
                       .setOnColorSelectedListener(new OnColorSelectedListener() {
                           @Override
                           public void onColorSelected(int selectedColor) {

                           }
                       })
                       .setPositiveButton("ok", new ColorPickerClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                               // Both pickers rebuild the gradient from the current pair, so
                               // changing one end keeps the other.
                               startColor = selectedColor;
                               applyGradient(selectedColor,endColor);
                               startColorView.setBackgroundColor(selectedColor);
                           }
                       })
                       .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                           }
                       })
                       .build()
                       .show();
           }
       });

        // Click listener for end color change
        endColorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorPickerDialogBuilder.with(getContext())
                        .setTitle("Choose End color")
                        .initialColor(endColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                        .density(10)
                        .lightnessSliderOnly()
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                endColor = selectedColor;
                                applyGradient(startColor,endColor);
                                endColorView.setBackgroundColor(selectedColor);
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .build()
                        .show();
            }
        });
        // Hides the keyboard and closes the dialog, then hands the result on only when the text is
        // non-empty and a listener is set; empty text or no listener just closes.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                dismiss();
                String inputText = inputEditText.getText().toString();
                if (!TextUtils.isEmpty(inputText) && textListener != null) {
                    // Shadow statics are cleared before the callback so the next opening starts
                    // without a shadow; the preview keeps its own shadow layer, which goes to the
                    // listener with it.
                    shadowRadius=0;
                    shadowDx=0;
                    shadowDy=0;
                    shadowColor=Color.WHITE;
                    textShader=null;
                    // Removes the contrasting backdrop used only for the preview, so the item has
                    // no background unless the switch is on.
                    if(!textBgEnabled)
                    {
                        previewText.setBackgroundColor(Color.TRANSPARENT);
                    }
                    // Passes the preview TextView itself, carrying typeface, shadow, shader and
                    // background, plus the font index, the typed text (without any appended space)
                    // and the text color.
                    textListener.onTextAdded(typefaceCode,previewText,inputText,textColor);

                    // The hint shows only for created items, not edited ones.
                    if(isNewText)
                    {
                        Toast.makeText(getContext(),"Double Tap To Edit Text",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        shadowRadius=0;
        shadowDx=0;
        shadowDy=0;
        shadowColor=Color.WHITE;
        textShader=null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shadowRadius=0;
        shadowDx=0;
        shadowDy=0;
        shadowColor=Color.WHITE;
        textShader=null;
        MainActivity.isTextPickerOpen = false;
    }

    // Callback to listener if user is done with text editing
    public void setTextListener(TextAddListener textListener) {
        // Without a listener, done only closes the dialog.
        this.textListener = textListener;
    }

    /**
     * Removes the preview's shadow, zeroes the shadow statics and unchecks the switch; it is
     * called from the switch's own off handler, where the switch is already unchecked.
     */
    void resetShadow()
    {
        previewText.setShadowLayer(0,0,0,0);
        shadowDx=0;
        shadowDy=0;
        shadowRadius=0;
        shadowEnabled=false;
        shadowSwitch.setChecked(false);
    }

    /**
     * Handles only the gallery pick started by tab 3 (code 255) with RESULT_OK, and the intent is
     * read only then. The image is loaded, compressed to PNG in memory and decoded again, then set
     * as a repeating BitmapShader so it tiles across the glyphs. An IOException is printed and
     * leaves the preview unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.e("yay",String.valueOf(intent));
        if(requestCode==255 && resultCode==Activity.RESULT_OK){
            Uri selectedImage=intent.getData();
            Log.e("yay","done");

            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 50 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, bytes);
                Bitmap bitmapFinal = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes.toByteArray()));
                BitmapShader imageShader = new BitmapShader(bitmapFinal, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                previewText.getPaint().setShader(imageShader);
                // Appending a space changes the preview text, so it lays out and draws again with
                // the new shader; the space stays only in the preview.
                previewText.append(" ");
                bytes.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Brightness is 0.299 R + 0.587 G + 0.114 B over 255, and darkness is one minus that. Returns
     * true when darkness is at least 0.5, that is, for dark colors. Example: pure red gives 0.299,
     * darkness 0.701, true; white gives darkness 0, false; gray 128 gives about 0.498, false.
     */
    public boolean isLightColor(int color) {
        double darkness = 1-(0.299*Color.red(color) + 0.587*Color.green(color) + 0.114*Color.blue(color))/255;
        return !(darkness < 0.5);
    }

    /**
     * Vertical gradient from the top of the text down one text-size height, mirrored beyond that,
     * so taller text alternates between the two colors every text-size step. It replaces any image
     * shader or plain color, and the appended space makes the preview draw again.
     */
    private void applyGradient(int firColor,int secColor){
        Shader textShader=new LinearGradient(0,0,0,previewText.getTextSize(),firColor, secColor,
                Shader.TileMode.MIRROR);
        previewText.getPaint().setShader(textShader);
        previewText.append(" ");
    }
    /**
     * Grid adapter over MainActivity.fontList that draws each sample in its own font; tapping a
     * sample makes it the selection and sets the preview font.
     */
    public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
        Context context;

        public FontAdapter(Context context) {
            this.context = context;
            // Ids come from getItemId, which returns the position.
            this.setHasStableIds(true);
        }


        @Override
        public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createFontHolder(parent, viewType);
        }

        public FontViewHolder createFontHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.typeface_custom, parent, false);
            FontViewHolder holder = new FontViewHolder(v);
            return holder;
        }


        @Override
        public void onBindViewHolder(FontViewHolder holder, int position) {
            bindFont(holder, position);
        }

        /**
         * Every row gets its font; the row whose index equals typefaceCode is highlighted,
         * remembered as selectedFontView and scrolled into view. A rebind of that row marks it
         * again, so the highlight follows the static typefaceCode.
         */
        public void bindFont(final FontViewHolder holder, final int position) {

            if (selectedTypeface != null) {
                holder.fontView.setTypeface(typefaces.get(position));
                if(fontIndexes.get(position).equals(typefaceCode))
                {
                    holder.fontView.setTextColor(textColor);
                    selectedFontView = holder.fontView;
                    fontList.smoothScrollToPosition(position);
                }
            }

            // On tap, the previous sample goes back to white, this one takes the text color, and
            // the preview font and typefaceCode change; typefaceCode is what done passes on.
            holder.fontView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(selectedFontView!=null)
                    {
                        selectedFontView.setTextColor(Color.WHITE);
                    }
                    selectedFontView=holder.fontView;
                    holder.fontView.setTextColor(textColor);
                    previewText.setTypeface(typefaces.get(position));
                    // fontIndexes is the identity list, so this equals position.
                    typefaceCode=fontIndexes.get(position);
                    previewText.setTextColor(textColor);
                }
            });
        }

        @Override
        public int getItemCount() {
            // fontIndexes was built from the same list in newInstance, so both have this size.
            return typefaces.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // One view type per position: RecyclerView reuses a holder only for the same type, so
            // holders are never shared between positions.
            return position;
        }

        class FontViewHolder extends RecyclerView.ViewHolder {
            TextView fontView;

            public FontViewHolder(View itemView) {
                super(itemView);
                fontView = (TextView) itemView.findViewById(R.id.fontStyle);
            }
        }
    }

    // Callback after text has been added
    public interface TextAddListener {
        /**
         * tv is the preview itself, so its shadow, shader, background and typeface come along;
         * color is the plain text color, which a shader overrides when drawing.
         */
        void onTextAdded(int typefaceCode,TextView tv,String inputText, int color);
    }
}
