/*
 * Handles a change of the end-hour list preference. The summary becomes the chosen value followed
 * by the time_hour string, and the raw value is saved under "endtime" in the shared preferences
 * file, in the same way StartTimePreferenceListener saves "starttime".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client666223.LocalSettingsActivity;
import cn.zhui.client666223.R;

/**
 * 
 * The listener for end time setting.
 *
 */
final public class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	
	/**
	 * The constructor.
	 * 
	 * @param main Activity
	 * @param listpre the preference setting window.
	 */
	public EndTimePreferenceListener(LocalSettingsActivity main, ListPreference listpre)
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
		// A ListPreference supplies its selected value as a String; e.g. "22" is shown as "22"
		// followed by the time_hour text.
		preference.setSummary((String)obj+ activity.getString(R.string.time_hour));
		SharedPreferences localSharedPreferences = activity.getSharedPreferences("cn.zhui.client666223_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = localSharedPreferences.edit();
		// Stored as the string itself, not parsed to a number, so readers must parse it.
		editor.putString("endtime", (String)obj);
		editor.commit();
		// true accepts the change, so the ListPreference keeps the new value.
		return true;
	}
	
	/**
	 * The activity.
	 */
	private LocalSettingsActivity activity;
	
	/**
	 * the preference setting window.
	 */
	private ListPreference preference;
}
