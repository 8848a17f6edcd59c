package resources;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

/**
 * A cached color state list and the configuration it was inflated for.
 */
final class CachedColorStateList {

	final ColorStateList colorStateList;
	final Configuration configuration;

	CachedColorStateList(ColorStateList colorStateList, Configuration configuration) {
		this.colorStateList = colorStateList;
		// A copy, as Resources updates its own Configuration in place on a change.
		this.configuration = new Configuration(configuration);
	}
}
