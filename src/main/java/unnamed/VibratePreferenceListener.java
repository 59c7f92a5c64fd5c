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
	 * @param activity Activity
	 * @param preference the preference setting window.
	 */
	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference)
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

		String summary;
		if ((Boolean)newValue)
		{
			summary = activity.getString(R.string.setting_on);
		}
		else
		{
			summary = activity.getString(R.string.setting_off);
		}
		preference.setSummary(summary);
		
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client666223_preferences", Context.MODE_PRIVATE).edit();
		editor.putBoolean("vibrate", (Boolean)newValue);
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
	private CheckBoxPreference preference;
}
