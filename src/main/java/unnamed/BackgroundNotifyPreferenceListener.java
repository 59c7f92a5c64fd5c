/*
 * Reacts to the background-notification checkbox being toggled. It starts or stops the background
 * checker service chosen by the checkNewType string resource, updates the checkbox summary to the
 * on or off text, and saves the choice as the boolean "bgnotification" in the shared preferences
 * file that the other settings listeners also write.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client666223.CheckNewService;
import cn.zhui.client666223.LocalSettingsActivity;
import cn.zhui.client666223.R;
import cn.zhui.push.TuisongService;

/**
 * 
 * The listener for background notify setting.
 *
 */
final public class BackgroundNotifyPreferenceListener implements Preference.OnPreferenceChangeListener {
	
	/**
	 * The constructor.
	 * 
	 * @param main Activity
	 * @param checkbox the preference setting window.
	 */
	public BackgroundNotifyPreferenceListener(LocalSettingsActivity main, CheckBoxPreference checkbox)
	{
		super();
		activity = main;
		preference = checkbox;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.preference.Preference.OnPreferenceChangeListener#onPreferenceChange(android.preference.Preference, java.lang.Object)
	 */
	public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
		// The editor is opened before the branch so that both branches write and commit through
		// it.
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client666223_preferences", Context.MODE_PRIVATE).edit();
		// The new value is cast straight to Boolean, which is the type a CheckBoxPreference
		// supplies.
		if ((Boolean)newValue)
		{
			// The two checks are independent: "http" selects CheckNewService and "socket" selects
			// TuisongService. Any other value starts no service but still saves the setting and
			// updates the summary.
			if (activity.getString(R.string.checkNewType).equals("http")){
				activity.startService(new Intent(activity, CheckNewService.class));
			}
			if (activity.getString(R.string.checkNewType).equals("socket")){
				activity.startService( new Intent(activity, TuisongService.class));
			}
			preference.setSummary(activity.getString(R.string.setting_on));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		}
		else
		{
			if (activity.getString(R.string.checkNewType).equals("http")){
				activity.stopService(new Intent(activity, CheckNewService.class));
			}
			if (activity.getString(R.string.checkNewType).equals("socket")){
				activity.stopService( new Intent( activity, TuisongService.class ) );
			}
			preference.setSummary(activity.getString(R.string.setting_off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the preference framework accept the new checkbox state.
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
