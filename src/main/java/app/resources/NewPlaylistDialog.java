package app.resources;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.zendanor.denonbtremote.R;

/**
 * Name entry dialog for a new playlist. It installs its own layout when built, so the caller can
 * find the title, editText1 and newplaylist_ok views right after show().
 */
public class NewPlaylistDialog extends Dialog {

	public NewPlaylistDialog(Context context) {
		super(context);
		// The layout brings its own title area, so the window title is left out.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.new_playlist_dialog);
	}
}
