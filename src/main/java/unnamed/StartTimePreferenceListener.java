package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client666223.LocalSettingsActivity;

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
		preference.setSummary((String)obj + activity.getString(2131165205));
		SharedPreferences localSharedPreferences = activity.getSharedPreferences("cn.zhui.client666223_preferences", 0);
		SharedPreferences.Editor editor = localSharedPreferences.edit();
		editor.putString("starttime", (String)obj);
		editor.commit();
		return true;
	}
	
	private LocalSettingsActivity activity;
	private ListPreference preference;
}
