/*
 * Loads the settings screen from its XML resource and sets each preference's summary from the
 * stored value. It then attaches a change listener that is given this activity and that
 * preference. The interval value and label arrays are read before any listener is attached and
 * kept in public fields.
 */
package cn.zhui.client666223;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The local settings: background notify, the check interval, the hours between which to notify,
 * and vibrate; each shows its value in its summary.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public String[] intervalEntries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		setTitle(R.string.settings_title);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalEntries = getResources().getStringArray(R.array.interval_entries);
		// The same preferences file that CheckNewService reads the interval from.
		SharedPreferences settings = getSharedPreferences("cn.zhui.client666223_preferences", MODE_PRIVATE);

		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		// Both check boxes count as off when unset, and the summary takes the matching on or off
		// string.
		notify.setSummary(settings.getBoolean("bgnotification", false) ? R.string.setting_on : R.string.setting_off);
		notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));
		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry is the label of the chosen value, not the value itself.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
		ListPreference start = (ListPreference) findPreference("starttime");
		// The hour settings show the raw value with the hour string after it: value "8" shows as
		// "8" followed by that string.
		start.setSummary(start.getValue() + getString(R.string.time_hour));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.time_hour));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(settings.getBoolean("vibrate", false) ? R.string.setting_on : R.string.setting_off);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
	}
}
