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
	 * @param activity Activity
	 * @param preference the preference setting window.
	 */
	public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference)
	{
		super();
		this.activity = activity;
		this.preference = preference;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.preference.Preference.OnPreferenceChangeListener#onPreferenceChange(android.preference.Preference, java.lang.Object)
	 */
	public final boolean onPreferenceChange(Preference changed, Object newValue) {
		preference.setSummary((String)newValue+ activity.getString(R.string.time_hour));
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client666223_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("endtime", (String)newValue);
		editor.commit();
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
