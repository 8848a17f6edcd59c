/*
 * Builds the rows of a list whose items are strings of the form type/===/label. Rows whose type is
 * "Folder" show a folder icon, and all other rows hide it. Row height, icon size, margins and text
 * size are scaled by the main view's displayScale. The row at MainControl.selectedIndex is
 * highlighted. Views are recycled through a ListItemHolder stored as the view's tag.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.resources.UiResources;

public class MenuAdapter extends ArrayAdapter {
    LinearLayout layout;
    final MainControl control;
    private Context context;
    private final int layoutResId;
    private List items;
    
    public MenuAdapter(MainControl control, Context context, int layoutResId, List listItems) {
        super(context, layoutResId, listItems);
        this.control = control;
        this.context = context;
        this.items = listItems;
        this.layoutResId = layoutResId;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        LinearLayout.LayoutParams textLayoutParams;
        LinearLayout.LayoutParams layoutParams;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated only when none can be reused. The holder found via the tag avoids
        // repeated findViewById lookups for the icon and text.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, null);
            holder = new ListItemHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.icon.setBackgroundResource(R.drawable.icon_folder);
            holder.text = (TextView) convertView.findViewById(R.id.song_item_layout);
            convertView.setTag(holder);
        }
        else {
            holder = (ListItemHolder)convertView.getTag();
        }
        layout = (LinearLayout)convertView.findViewById(R.id.layout);
        // Only the row equal to the shared selectedIndex gets the slate background. With
        // selectedIndex at -1, every row is transparent.
        if (position == MainControl.selectedIndex) {
            layout.setBackgroundColor(UiResources.slateColor);
        }
        else {
            layout.setBackgroundColor(UiResources.transparentColor);
        }
        // The row is 180 scaled pixels tall, so a displayScale of 0.5 gives 90 px.
        textLayoutParams = new LinearLayout.LayoutParams
			(ViewGroup.LayoutParams.MATCH_PARENT, (int)(control.mainView.displayScale * 180.0));
        textLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Each item must contain the /===/ separator, or line[1] below throws. "Folder/===/Music"
        // gives type "Folder" and label "Music".
        String[] line = ((String)items.get(position)).split("/===/");
        // Folder rows show a 132 by 132 scaled icon and a 36 px text margin. Other rows remove the
        // icon from the layout with GONE and use a 45 px margin.
        if ("Folder".equals(line[0])) {
            holder.icon.setVisibility(View.VISIBLE);
            layoutParams = new LinearLayout.LayoutParams((int)(control.mainView.displayScale * 132.0), (int)(control.mainView.displayScale * 132.0));
            layoutParams.gravity = Gravity.CENTER;
            holder.icon.setLayoutParams(layoutParams);
            textLayoutParams.leftMargin = (int)(control.mainView.displayScale * 36.0);
        }
        else {
            holder.icon.setVisibility(View.GONE);
            textLayoutParams.leftMargin = (int)(control.mainView.displayScale * 45.0);
        }
        holder.text.setLayoutParams(textLayoutParams);
        if (items.size() > position) {
            holder.text.setText(line[1]);
        }
        // The size is in raw pixels, so the text is 54 px at a scale of 1.0.
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(control.mainView.displayScale * 54.0));
        holder.text.setTextColor(UiResources.lightSteelColor);
        holder.text.setTypeface(control.mainView.defaultTypeface);
        return convertView;
    }
}
