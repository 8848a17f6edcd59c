/*
 * Builds each row of a playlist list for PlayListControl: a check box and a song name, sized from
 * UiResources.sharedSettings[0] and coloured from shared UiResources colours. Row 0 has no check
 * box. Every other row shows the owner's selected flag for its position and tints its background
 * to match. Recycled rows are reused, and only the views inside them are updated on each call.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.resources.UiResources;

/**
 * Playlist list item ArrayAdapter with a check box per row.
 */
public class CheckListAdapter extends ArrayAdapter {

    private Context context;
    private List items;
    private final int resourceId;
    private boolean[] checkedStates = null;
    /**
     * Overwritten on every getView call, so these hold the views of the most recently bound row
     * only.
     */
    LinearLayout itemLayout;
    CheckBox checkBox;
    TextView nameView;
    final PlayListControl owner;

    public CheckListAdapter(PlayListControl playListControl, Context context, int resourceId, List items) {
        super(context, resourceId, items);
        owner = playListControl;
        this.context = context;
        this.items = items;
        this.resourceId = resourceId;
    }

    @Override
    public View getView(int position, View contView, ViewGroup parent) {
        View rowView = contView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (rowView == null) {
            rowView = inflater.inflate(resourceId, parent, false);
        }

        itemLayout = (LinearLayout) rowView.findViewById(R.id.select_item);
        checkBox = (CheckBox)rowView.findViewById(R.id.checkList);

        // This highlight decides row 0 only; for later rows the branch below sets the background
        // again from the check state.
        if (position == PlayListControl.playlist_position) {
            itemLayout.setBackgroundColor(UiResources.slateColor);
        } else {
            itemLayout.setBackgroundColor(UiResources.transparentColor);
        }

        if (position == 0) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            // owner.selected is indexed by row position, so it must be at least as long as items.
            if(owner.selected[position]){
                checkBox.setChecked(true);
                itemLayout.setBackgroundColor(UiResources.slateColor);
            }else{
                checkBox.setChecked(false);
                itemLayout.setBackgroundColor(UiResources.transparentColor);
            }
        }

        nameView = (TextView) rowView.findViewById(R.id.song_name);
        nameView.setText((CharSequence) items.get(position));
        nameView.setTypeface(owner.typeface);

        double[] values = UiResources.sharedSettings;
        // All sizes scale by sharedSettings[0]. With 0.5 the row is 90 px tall, the check box is
        // 66 px square with an 18 px left margin, and the text is 27 px.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (values[0] * 180.0));
        itemLayout.setLayoutParams(linearParams);

        LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams((int) (values[0] * 132.0), (int) (values[0] * 132.0));
        checkBoxParams.leftMargin = (int) (values[0] * 36.0);
        checkBoxParams.gravity = Gravity.CENTER;
        checkBox.setLayoutParams(checkBoxParams);

        // Height matches the row, so CENTER_VERTICAL gravity centres the name within the full row.
        LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (values[0] * 180.0));
        txtParams.leftMargin = (int) (values[0] * 36.0);

        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(values[0] * 54.0));
        nameView.setTextColor(UiResources.lightSteelColor);
        nameView.setLayoutParams(txtParams);
        nameView.setGravity(Gravity.CENTER_VERTICAL);

        return rowView;
    }
}
