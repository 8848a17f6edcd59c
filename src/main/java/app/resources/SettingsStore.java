package app.resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Saved settings, kept in the application's default SharedPreferences file. A key that was never
 * saved reads as 0, "" or false; get returns null for it.
 */
public class SettingsStore {

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public int getInt(Context context, String key) {
		return prefs(context).getInt(key, 0);
	}

	public String getString(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public long getLong(Context context, String key) {
		return prefs(context).getLong(key, 0L);
	}

	public boolean getFlag(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	public void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public void saveSetting(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * Stores the value as its string form.
	 */
	public void put(Context context, String key, Object value) {
		putString(context, key, String.valueOf(value));
	}

	public Object get(Context context, String key) {
		return prefs(context).getAll().get(key);
	}
}
