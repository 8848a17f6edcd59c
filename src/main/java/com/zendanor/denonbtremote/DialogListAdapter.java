/*
 * Binds a single text line per row for dialog lists. The row is reused or inflated, the text is
 * filled from items when the position is in range, and height, offset, size, colour and typeface
 * are applied. Sizes scale with control.mainView.displayScale.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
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

public class DialogListAdapter extends ArrayAdapter {

	TextView textView;
	final MainControl control;
	private final int layoutResId;
	private Context context = null;
	private List items = null;

	public DialogListAdapter(MainControl control, Context context, int aLayoutResId, List aItems) {
		super(context, aLayoutResId, aItems);
		this.control = control;
		this.context = context;
		items = aItems;
		layoutResId = aLayoutResId;

	}

	/**
	 * The row height is 180 px times displayScale; the text is shifted right by 45 px times
	 * displayScale and drawn at 54 px times displayScale (for example, 90, 22.5 and 27 px at a
	 * scale of 0.5).
	 */
	public View getView(int aPosition, View aView, ViewGroup aParent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = aView;

		if (row == null) {
			row = inflater.inflate(layoutResId, null);
		}
		RelativeLayout layout = (RelativeLayout) row.findViewById(R.id.layout);
		textView = (TextView) row.findViewById(R.id.dialog_default_item);

		// For a position past the end of items, the text is left unchanged, so a recycled row
		// keeps its previous text.
		if (items.size() > aPosition) {
			textView.setText((CharSequence) items.get(aPosition));
		}

		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (180 * control.mainView.displayScale)));
		textView.setTranslationX(45 * control.mainView.displayScale);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (54 * control.mainView.displayScale));
		textView.setTextColor(UiResources.lightSteelColor);
		textView.setTypeface(control.mainView.defaultTypeface);
		return row;
	}
}
