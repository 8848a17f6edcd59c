/*
 * Builds one row per playlist item. It reuses or inflates the row layout, colours its background,
 * and sets the text, typeface, size, colour and layout params of the song text view. It also picks
 * a backing list for the current listType and stores it in sourceList, but the row text is always
 * read from items.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.resources.UiResources;

/**
 * Adapter for playlist rows. It highlights PlayListControl.playlist_position and scales every size
 * by UiResources.sharedSettings[0].
 */
public class SongItemAdapter extends ArrayAdapter
{
	private Context context;

	/**
	 * The list given to the constructor. Row text is read from here, not from sourceList.
	 */
	private List items;
	/**
	 * Set in getView from listType. For types without a case, such as 1 or 3, it keeps its
	 * previous value.
	 */
	private List sourceList;

	private final int itemLayoutResId;
	
	LinearLayout itemLayout;
    
    TextView songTextView;
    
    final PlayListControl playListControl;

    public SongItemAdapter(PlayListControl playListControl, Context context, int itemLayoutResId, List items)
    {
        super(context, itemLayoutResId, items);
        
        this.playListControl = playListControl;
        this.context = context;
        this.items = items;
        this.itemLayoutResId = itemLayoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null)
        {
            // Inflated with a null parent, so layout params from the row XML's root are not
            // applied.
            view = layoutInflater.inflate(itemLayoutResId, null);
        }

        itemLayout = (LinearLayout) view.findViewById(R.id.layout);

        // Every row sets one of the two colours, so a recycled row never keeps the highlight from
        // its previous position.
        if (position == PlayListControl.playlist_position)
        {
        	itemLayout.setBackgroundColor(UiResources.slateColor);
        }
        else
        {
        	itemLayout.setBackgroundColor(UiResources.transparentColor);
        }

        songTextView = (TextView) view.findViewById(R.id.song_item_layout);

        // Each item is cast to CharSequence, so any other element type throws ClassCastException.
        songTextView.setText((CharSequence) items.get(position));

        songTextView.setTypeface(playListControl.typeface);

        LinearLayout.LayoutParams params;

        // Example: at a scale of 0.5 the text view is 440 by 90 px, with a left margin of 22 (45 ×
        // 0.5 = 22.5, truncated by the int cast), a right margin of 30 and 27 px text.
        params = new LinearLayout.LayoutParams(
        		(int) (880 * UiResources.sharedSettings[0]),
        		(int) (180 * UiResources.sharedSettings[0]));

        params.setMargins((int) (45 * UiResources.sharedSettings[0]), 0, (int) (60 * UiResources.sharedSettings[0]), 0);

        params.gravity = Gravity.CENTER_VERTICAL;

        // The size is set in pixels so it follows the same scale as the layout rather than the
        // user's font setting.
        songTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (54 * UiResources.sharedSettings[0]));
        songTextView.setTextColor(UiResources.lightSteelColor);

        songTextView.setLayoutParams(params);

        // Pick the backing list for the current list type
        switch (playListControl.lt.listType)
        {
        case 0:
        	sourceList = playListControl.lt.albums;
        	break;
        case 2:
        // Types 2 and 10 both use artistSongs.
        case 10:
        	sourceList = playListControl.lt.artistSongs;
        	break;
        case 5:
        	sourceList = playListControl.lt.songListPlay;
        	break;
        case 7:
        	sourceList = playListControl.lt.paths;
        	break;
        }

        return view;
    }
}
