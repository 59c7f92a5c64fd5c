/*
 * Reacts to a newly chosen polling interval: it shows the chosen entry as the preference summary,
 * saves the value under "interval" in the app's shared preferences, and restarts the polling
 * service when the new-content check type is http.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client666223.CheckNewService;
import cn.zhui.client666223.LocalSettingsActivity;
import cn.zhui.client666223.R;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference intervalPreference;
	
	public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		intervalPreference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// index ends at the position of newValue among the first three intervalValues, and that
		// position picks the matching label from intervalEntries.
		int index = 0;
		for (;index < 3; index++) {
			if (activity.intervalValues[index].equals(newValue)) break;
		}
		intervalPreference.setSummary(activity.intervalEntries[index]);
	    SharedPreferences settings = activity.getSharedPreferences("cn.zhui.client666223_preferences", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString("interval", (String) newValue);
	    // commit writes synchronously, so the value is stored before the service is restarted.
	    editor.commit();
	    // restart the polling service so the new interval takes effect
	    if (activity.getString(R.string.checkNewType).equals("http")) {
	    	activity.stopService(new Intent(activity, CheckNewService.class));
	    	activity.startService(new Intent(activity, CheckNewService.class));
	    }
		// Returning true lets the preference accept the new value.
		return true;
	}
}
