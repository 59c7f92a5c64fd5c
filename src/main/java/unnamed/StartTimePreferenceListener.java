/*
 * Handles a change of the start-hour list preference. The summary becomes the chosen value
 * followed by the time_hour string, and the raw value is saved under "starttime" in the shared
 * preferences file, in the same way EndTimePreferenceListener saves "endtime".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client666223.LocalSettingsActivity;
import cn.zhui.client666223.R;

final public class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	
	public StartTimePreferenceListener(LocalSettingsActivity main, ListPreference listpre)
	{
		super();
		activity = main;
		preference = listpre;
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see android.preference.Preference.OnPreferenceChangeListener#onPreferenceChange(android.preference.Preference, java.lang.Object)
	 */
	public final boolean onPreferenceChange(Preference paramPreference, Object obj) {
		preference.setSummary((String)obj + activity.getString(R.string.time_hour));
		SharedPreferences localSharedPreferences = activity.getSharedPreferences("cn.zhui.client666223_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = localSharedPreferences.edit();
		// Stored as the string the ListPreference supplied, e.g. "8", not as a number, so readers
		// must parse it.
		editor.putString("starttime", (String)obj);
		editor.commit();
		// true accepts the change, so the preference keeps the new value.
		return true;
	}
	
	private LocalSettingsActivity activity;
	private ListPreference preference;
}
