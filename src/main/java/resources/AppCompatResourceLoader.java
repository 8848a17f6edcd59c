/*
 * Loads ColorStateList resources. On API 23 and later it asks the Context directly; below that it
 * inflates the XML itself and caches the result per Context and resource id. Each cache entry
 * holds the Configuration it was made under and is dropped on read once the Context's
 * configuration differs. One lock guards the weakly keyed cache, and a per-thread TypedValue
 * serves the color-type check.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public abstract class AppCompatResourceLoader {

	private static final Object cacheLock;
	private static final ThreadLocal<TypedValue> typedValueCache;
	/**
	 * WeakHashMap keys let a Context's entries go once the Context itself is collected.
	 */
	private static final WeakHashMap<Context, SparseArray<CachedColorStateList>> colorStateListCache;

	static {
		typedValueCache = new ThreadLocal<>();
		colorStateListCache = new WeakHashMap<>(0);
		cacheLock = new Object();
	}

	private static void storeColorStateList(Context context, int resId,
			ColorStateList colorStateList) {
		Object lock = cacheLock;
		synchronized (lock) {
			SparseArray<CachedColorStateList> layeredEntries = colorStateListCache
					.get(context);
			if (layeredEntries == null) {
				layeredEntries = new SparseArray<>();
				colorStateListCache.put(context, layeredEntries);
			}

			CachedColorStateList entry = new CachedColorStateList(
					colorStateList, context.getResources().getConfiguration());
			// SparseArray.append is cheap when resId is above every stored key and otherwise acts
			// like put, so storing an id again replaces its old entry.
			layeredEntries.append(resId, entry);
		}
	}

	private static ColorStateList getCachedColorStateList(Context context,
			int resId) {

		Object lock = cacheLock;

		synchronized (lock) {

			SparseArray<CachedColorStateList> layeredEntries = colorStateListCache
					.get(context);

			if (layeredEntries != null && layeredEntries.size() > 0) {

				CachedColorStateList entry = layeredEntries.get(resId);

				if (entry != null) {

					// a cached entry is only valid for the configuration it was created with
					if (entry.configuration.equals(context.getResources()
							.getConfiguration())) {

						return entry.colorStateList;
					}

					// The stale entry is removed so the caller inflates and stores a fresh one.
					layeredEntries.remove(resId);
				}
			}
		}

		return null;
	}

	public static ColorStateList getColorStateList(Context context, int resId) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return context.getColorStateList(resId);
		}

		final ColorStateList tintList = getCachedColorStateList(context, resId);

		if (tintList != null) {
			return tintList;
		}

		ColorStateList loadedTintList = inflateColorStateList(context, resId);

		// Null means either that the id is a plain color or that the XML failed to inflate; both
		// cases fall back to the Context's own lookup.
		if (loadedTintList == null) {
			return context.getColorStateList(resId);
		}

		storeColorStateList(context, resId, loadedTintList);

		return loadedTintList;
	}

	public static Drawable getDrawable(Context context, int resId) {
		return context.getDrawable(resId);
	}

	private static TypedValue obtainTypedValue() {

		// Reusing one TypedValue per thread avoids an allocation on each check, and ThreadLocal
		// keeps threads from sharing it while getValue fills it.
		TypedValue tv = typedValueCache.get();

		if (tv == null) {
			tv = new TypedValue();
			typedValueCache.set(tv);
		}
		return tv;
	}

	private static ColorStateList inflateColorStateList(Context context,
			int resId) {

		if (isColorResource(context, resId)) {

			return null;
		}

		Resources resources = context.getResources();

		XmlResourceParser parser = resources.getXml(resId);

		try {

			ColorStateList csl = ColorStateList.createFromXml(resources,
					parser, context.getTheme());

			return csl;

		} catch (Exception e) {
			Log.e("AppCompatResources",
					"Failed to inflate ColorStateList, leaving it to the framework",
					e);
		}

		return null;
	}

	// true when the resource resolves to a plain color value (TypedValue types 28..31)
	private static boolean isColorResource(Context context, int id) {

		Resources r = context.getResources();

		TypedValue value = AppCompatResourceLoader.obtainTypedValue();

		// Passing true resolves references, so an id that aliases a color is judged by its final
		// value.
		r.getValue(id, value, true);

		return value.type >= 28 && value.type <= 31;
	}
}
