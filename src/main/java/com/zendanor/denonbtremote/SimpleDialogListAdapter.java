/*
 * Builds the rows of a plain text dialog list, one string per row. The row at
 * MainControl.selectedIndex gets the slate background, and every other row is transparent. Row
 * height, text offset and text size are all scaled by the main view's displayScale. An existing
 * convertView is reused instead of inflating a new one.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.resources.UiResources;

public class SimpleDialogListAdapter extends ArrayAdapter {
    TextView titleView;
    final MainControl control;
    private Context context;
    private final int layoutResId;
    private List items;
    
    public SimpleDialogListAdapter(MainControl control, Context context, int layoutResId, List listItems) {
        super(context, layoutResId, listItems);
        this.control = control;
        this.context = context;
        this.items = listItems;
        this.layoutResId = layoutResId;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(layoutResId, null);
        RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.layout);
        if (control.debugEnabled) {
            Log.d(control.logTag, "Dialog_Simple, selected: " + MainControl.selectedIndex);
        }
        // Adapters elsewhere reset selectedIndex to -1 after a tap and notify their lists, so the
        // highlight lasts only until that redraw.
        if (position == MainControl.selectedIndex) {
            layout.setBackgroundColor(UiResources.slateColor);
        }
        else {
            layout.setBackgroundColor(UiResources.transparentColor);
        }
        titleView = (TextView) convertView.findViewById(R.id.dialog_default_item);
        titleView.setText((CharSequence)items.get(position));
        // The row height is 180 times displayScale, so a scale of 2.0 gives 360 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
			(ViewGroup.LayoutParams.MATCH_PARENT, (int)(control.mainView.displayScale * 180.0));
        layout.setLayoutParams(layoutParams);
        // Translation shifts the drawn text right by 45 scaled pixels without changing the layout
        // size, so a scale of 2.0 moves it 90 px.
        titleView.setTranslationX((float)(control.mainView.displayScale * 45.0));
        // The size is in raw pixels, not sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(control.mainView.displayScale * 54.0));
        titleView.setTextColor(UiResources.lightSteelColor);
        titleView.setTypeface(control.mainView.defaultTypeface);
        return convertView;
    }
}
