package com.zendanor.denonbtremote;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one MenuAdapter row, kept in the row's tag.
 */
class ListItemHolder {
    ImageView icon;
    TextView text;
}
