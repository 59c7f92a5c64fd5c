/*
 * Wraps a SharedPreferences: reads pass straight through, and each put opens its own editor and
 * commits synchronously, so the value is stored when the call returns.
 */
package unnamed;

import android.content.SharedPreferences;

/** Writes single settings, each at once. */
public final class PrefsHelper {
	private final SharedPreferences preferences;

	public PrefsHelper(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String getString(String key, String defaultValue) {
		return this.preferences.getString(key, defaultValue);
	}

	public void putString(String key, String value) {
		this.preferences.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		this.preferences.edit().putBoolean(key, value).commit();
	}
}
