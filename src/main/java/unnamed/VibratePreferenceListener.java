/*
 * Handles toggling the vibrate checkbox. It sets the summary to the on or off string and saves the
 * boolean under "vibrate" in the shared preferences file used by the other settings listeners.
 * Unlike the background notification listener, it starts and stops no service.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client666223.LocalSettingsActivity;
import cn.zhui.client666223.R;

/**
 * 
 * The listener for vibrate setting.
 *
 */
final public class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
	
	/**
	 * The constructor.
	 * 
	 * @param main Activity
	 * @param checkbox the preference setting window.
	 */
	public VibratePreferenceListener(LocalSettingsActivity main, CheckBoxPreference checkbox)
	{
		super();
		this.activity = main;
		preference = checkbox;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.preference.Preference.OnPreferenceChangeListener#onPreferenceChange(android.preference.Preference, java.lang.Object)
	 */
	public final boolean onPreferenceChange(Preference paramPreference, Object obj) {

		String str;
		// The value arrives as the Boolean a CheckBoxPreference supplies and is unboxed for this
		// test and again for putBoolean below.
		if ((Boolean)obj)
		{
			str = activity.getString(R.string.setting_on);
		}
		else
		{
			str = activity.getString(R.string.setting_off);
		}
		preference.setSummary(str);
		
		SharedPreferences localSharedPreferences = activity.getSharedPreferences("cn.zhui.client666223_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = localSharedPreferences.edit();
		editor.putBoolean("vibrate", (Boolean)obj);
		// commit writes synchronously, so the new value is on disk before this method returns.
		editor.commit();
		// true accepts the change, so the checkbox keeps its new state.
		return true;
	}

	/**
	 * The activity.
	 */
	private LocalSettingsActivity activity;
	
	/**
	 * the preference setting window.
	 */
	private CheckBoxPreference preference;
}
