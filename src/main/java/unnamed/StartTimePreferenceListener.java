package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client666223.LocalSettingsActivity;
import cn.zhui.client666223.R;

final public class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	
	public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference)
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
		preference.setSummary((String)newValue + activity.getString(R.string.time_hour));
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client666223_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("starttime", (String)newValue);
		editor.commit();
		return true;
	}
	
	private LocalSettingsActivity activity;
	private ListPreference preference;
}
