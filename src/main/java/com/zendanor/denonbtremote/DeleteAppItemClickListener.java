/*
 * Toggles one row of the delete app list. It flips checkedItems at that position, keeps
 * checkedCount in step, and makes the delete button clickable only while at least one row is
 * checked.
 */
package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

	class DeleteAppItemClickListener implements AdapterView.OnItemClickListener {

		final MainControl mainControl;

		DeleteAppItemClickListener(final MainControl mainControl) {
			this.mainControl = mainControl;
		}

		@Override
		public void onItemClick(AdapterView l, View view, int position, long id) {

			mainControl.selectedIndex = position;
			mainControl.vibrateIfEnabled();

			Button deleteButton = (Button) mainControl.deleteAppDialog.findViewById(R.id.btn_delete);

			CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkList);

			// The checkbox still shows its old state, so the stored value is the inverse. A box
			// that shows checked means this click unchecks it and the count drops.
			mainControl.checkedItems[position] = !checkBox.isChecked();

			if (checkBox.isChecked() == true) {
				mainControl.checkedCount--;
			} else {
				mainControl.checkedCount++;
			}

			if (mainControl.checkedCount > 0) {
				deleteButton.setClickable(true);
			} else {
				deleteButton.setClickable(false);
			}
			mainControl.checkboxAdapter.notifyDataSetChanged();
		}
	};
