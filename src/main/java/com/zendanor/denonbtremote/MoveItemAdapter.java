/*
 * Builds rows for a reorderable list owned by PlayListControl. Each row shows the item text plus
 * up and down arrow buttons, all sized from UiResources.sharedSettings[0]. The first row gets a
 * dimmed up arrow and the last row a dimmed down arrow; all others get the normal arrows. Recycled
 * rows are reused, and their views are found and restyled on each call.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.resources.UiResources;

/**
 * List item ArrayAdapter with up and down move buttons.
 */
public class MoveItemAdapter extends ArrayAdapter {

    private Context context;
    private List items;
    private final int resourceId;
    /**
     * Reassigned on every getView call, so these point at the last bound row's views.
     */
    TextView listText;
    Button upButton;
    Button downButton;
    final PlayListControl owner;

    public MoveItemAdapter(PlayListControl playListControl, Context context, int resourceId, List items) {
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

        RelativeLayout itemLayout = (RelativeLayout) rowView.findViewById(R.id.move_item);
        listText = (TextView) rowView.findViewById(R.id.list);
        listText.setText((CharSequence) items.get(position));
        listText.setTypeface(owner.typeface);

        upButton = (Button) rowView.findViewById(R.id.bt_up);
        //upButton
        if (position == 0) {
            upButton.setBackgroundResource(R.drawable.list_move_arrow_up_dim);
        } else {
            upButton.setBackgroundResource(R.drawable.list_move_arrow_up_nor);
        }
        downButton = (Button) rowView.findViewById(R.id.bt_down);
        //downButton
        if (position == items.size() - 1) {
            downButton.setBackgroundResource(R.drawable.list_move_arrow_down_dim);
        } else {
            downButton.setBackgroundResource(R.drawable.list_move_arrow_down_nor);
        }

        double[] values = UiResources.sharedSettings;
        // With sharedSettings[0] = 1.5, rows are 100 px tall (67 × 1.5 = 100.5, truncated), text
        // is 42 px and each arrow is 34 × 21 px.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (values[0] * 67.0));
        itemLayout.setLayoutParams(linearParams);

        RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txtParams.leftMargin = (int) (values[0] * 15.0);
        txtParams.rightMargin = (int) (values[0] * 90.0);
        txtParams.addRule(RelativeLayout.CENTER_VERTICAL);
        listText.setLayoutParams(txtParams);
        listText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (values[0] * 28.0));

        LinearLayout.LayoutParams upParams = new LinearLayout.LayoutParams((int) (values[0] * 23.0), (int) (values[0] * 14.0));
        // The up arrow's right margin is 30 units against the down arrow's 15.
        upParams.rightMargin = (int) (values[0] * 30.0);
        upButton.setLayoutParams(upParams);

        LinearLayout.LayoutParams downParams = new LinearLayout.LayoutParams((int) (values[0] * 23.0), (int) (values[0] * 14.0));
        downParams.rightMargin = (int) (values[0] * 15.0);
        downButton.setLayoutParams(downParams);

        return rowView;
    }
}
