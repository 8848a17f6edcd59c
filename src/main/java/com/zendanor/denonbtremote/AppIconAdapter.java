/*
 * Binds each row of an app list: the text comes from the adapter's items, and the icon comes from
 * the package id at the same position in control.appIds. Row 0 shows text only. Every other row
 * shows the installed app's icon, or no_app_icon when the lookup fails. Every size is a base pixel
 * value multiplied by control.mainView.displayScale, and the row whose position equals
 * control.selectedIndex gets the slate background. So items and control.appIds must line up
 * position by position.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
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

public class AppIconAdapter extends ArrayAdapter {

	final MainControl control;
	private final int layoutResId;
	private Context context = null;
	private List items = null;
	PackageManager packageManager;
	/**
	 * The icon and the four view fields are reassigned on every getView call, so they only ever
	 * refer to the most recently bound row.
	 */
	Drawable icon;
	TextView nameView;
	ImageView iconView;
	LinearLayout itemLayout;

	public AppIconAdapter(final MainControl control, Context context, int aLayoutResId, List aItems) {
		super(context, aLayoutResId, aItems);
		this.control = control;
		packageManager = control.getPackageManager();
		this.context = context;
		items = aItems;
		layoutResId = aLayoutResId;

	}

	/**
	 * Reuses aView when the list passes one in, and inflates layoutResId without a parent
	 * otherwise. Every property is set again on each call, so a recycled row never keeps another
	 * position's highlight or icon.
	 */
	public View getView(int aPosition, View aView, ViewGroup aParent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = aView;

		if (row == null) {
			row = inflater.inflate(layoutResId, null);
		}

		itemLayout = (LinearLayout) row.findViewById(R.id.layout);
		// The row height is 180 pixels times displayScale; for example, a scale of 1.5 gives 270
		// px.
		itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (180.0 * control.mainView.displayScale)));

		// Because the background is set in both branches, a recycled row that was highlighted
		// earlier is cleared when it is rebound to another position.
		if (aPosition == control.selectedIndex) {
			itemLayout.setBackgroundColor(UiResources.slateColor);
		} else {
			itemLayout.setBackgroundColor(UiResources.transparentColor);
		}

		iconView = (ImageView) row.findViewById(R.id.icon);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (132.0 * control.mainView.displayScale), (int) (132.0 * control.mainView.displayScale));
		iconParams.setMargins((int) (36.0 * control.mainView.displayScale), (int) (24 * control.mainView.displayScale), 0, 0);

		iconView.setLayoutParams(iconParams);
		// Position 0 has no icon, and GONE removes it from the layout so the name starts at the
		// row's left margin.
		if (aPosition == 0) {
			iconView.setVisibility(View.GONE);
		} else {
			iconView.setVisibility(View.VISIBLE);
			try {
				// Any exception falls back to no_app_icon, whether the package is not installed or
				// the position is past the end of control.appIds.
				icon = packageManager.getApplicationIcon((String) control.appIds.get(aPosition));
				iconView.setBackgroundDrawable(icon);
			} catch (Exception e) {
				iconView.setBackgroundResource(R.drawable.no_app_icon);
			}
		}

		nameView = (TextView) row.findViewById(R.id.app_name);
		LinearLayout.LayoutParams setting_item = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (180 * control.mainView.displayScale));
		setting_item.leftMargin = (int) (36 * control.mainView.displayScale);
		nameView.setLayoutParams(setting_item);
		// The items must be CharSequence values, or this cast throws.
		nameView.setText((CharSequence) items.get(aPosition));
		nameView.setTextColor(UiResources.lightSteelColor);
		// The size is given in raw pixels, so scaling is done here: 54 times a scale of 2.0 gives
		// 108 px.
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (54 * control.mainView.displayScale));
		nameView.setTypeface(control.mainView.defaultTypeface);
		nameView.setGravity(Gravity.CENTER_VERTICAL);

		return row;
	}
}
