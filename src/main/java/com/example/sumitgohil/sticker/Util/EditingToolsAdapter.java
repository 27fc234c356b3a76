/*
 * Lists the editor's eleven tools in a RecyclerView and reports a tapped tool to a listener. The
 * highlighted label lives in the static MainActivity.sharedTextView, which is shared with that
 * activity. A click turns the old label white and the new one cyan, and binding repoints the
 * shared label when a recycled row comes to show the selected tool. selectedTool starts null, so
 * no row is highlighted until the first tap.
 */
package com.example.sumitgohil.sticker.Util;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sumitgohil.sticker.MainActivity;

import java.util.ArrayList;
import java.util.List;

import textstudio.writetextonphoto.quotemaker.R;

public class EditingToolsAdapter extends RecyclerView.Adapter<EditingToolsAdapter.ToolViewHolder> {

    public interface ToolSelectListener {
        void onToolSelected(ToolType toolType);
    }

    /**
     * The order of the constructor's adds is the on-screen order, and adapter positions index
     * straight into this list.
     */
    private List<ToolItem> items = new ArrayList<>();
    private ToolSelectListener listener;
    private ToolType selectedTool;

    public EditingToolsAdapter(ToolSelectListener listener) {
        this.listener = listener;

        items.add(new ToolItem("Background", R.drawable.background, ToolType.BACKGROUND));
        items.add(new ToolItem("Brush", R.drawable.ic_brush, ToolType.BRUSH));
        items.add(new ToolItem("Eraser", R.drawable.ic_eraser, ToolType.ERASER));
        items.add(new ToolItem("Text", R.drawable.ic_text, ToolType.TEXT));
        items.add(new ToolItem("Sticker", R.drawable.ic_sticker, ToolType.STICKER));
        items.add(new ToolItem("Shapes", R.drawable.ic_shapes, ToolType.SHAPES));
        items.add(new ToolItem("Emoji", R.drawable.ic_insert_emoticon, ToolType.EMOJI));
        items.add(new ToolItem("Fancy Texts", R.drawable.ic_text_deco, ToolType.TEXTDECO));
        items.add(new ToolItem("Quotes", R.drawable.ic_quote, ToolType.QUOTES));
        items.add(new ToolItem("Greetings", R.drawable.ic_greeting, ToolType.GREETINGS));
        items.add(new ToolItem("More Options", R.drawable.ic_moreoptions, ToolType.MORE_OPTIONS));

    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_editing_tools, parent, false);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ToolViewHolder holder, int position) {
        ToolItem item = items.get(position);
        holder.label.setText(item.title);
        holder.icon.setImageResource(item.iconRes);
        // A recycled row shows the highlight only when it now holds the selected tool.
        holder.label.setTextColor(item.tool == selectedTool ? Color.CYAN : Color.WHITE);
        // Repointing the shared label at the rebound row keeps the next click's reset aimed at the
        // view that now shows the highlight.
        if (item.tool == selectedTool) {
            MainActivity.sharedTextView = holder.label;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ToolViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;

        ToolViewHolder(View v) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.imgToolIcon);
            label = (TextView) v.findViewById(R.id.txtTool);


            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reset the previously selected label and highlight this one
                    if (MainActivity.sharedTextView != null) {
                        MainActivity.sharedTextView.setTextColor(Color.WHITE);
                    }
                    MainActivity.sharedTextView = label;

                    label.setTextColor(Color.CYAN);
                    // getLayoutPosition gives the row's current place on screen, which maps
                    // directly into items because the list never changes after construction.
                    selectedTool = items.get(getLayoutPosition()).tool;


                    // The listener must be non-null; it is called on every tap, including a tap on
                    // the tool that is already selected.
                    listener.onToolSelected(items.get(getLayoutPosition()).tool);


                }
            });
        }
    }

    /**
     * Holds one row's display title, drawable resource id and the tool reported when the row is
     * tapped.
     */
    class ToolItem {
        private String title;
        private int iconRes;
        private ToolType tool;

        ToolItem(String title, int iconRes, ToolType tool) {
            this.title = title;
            this.iconRes = iconRes;
            this.tool = tool;


        }
    }
}
