/*
 * Splits a total into fixed-size steps on a background thread and applies each step on the UI
 * thread through BaseActivity.applyStep, marking the activity as stepping for the whole run. The
 * parameters are {total, step}: the sign of step gives the direction and its size the amount per
 * step, and the last step is cut to the remainder so the steps add up to the total.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client666223.BaseActivity;

/**
 * The async task to run processes in the background thread.
 *
 */
final public class ProgressAsyncTask extends AsyncTask {

	/**
	 * The constructor.
	 * 
	 * @param main The owner activity.
	 */
	public ProgressAsyncTask(BaseActivity main) {
		super();
		activity = main;
	}
	
	/**
	 * The task handler.
	 */
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		
		Integer[] params = (Integer[]) paramArrayOfObject;
		
		// Calculate the params to control the process.
		int timeInt = params[0].intValue() / Math.abs(params[1].intValue());
		if (params[0].intValue() % Math.abs(params[1].intValue()) != 0) {
			timeInt += 1;
		}
		
		// Run the process loop.
		for (int i = 0; i< timeInt; i++) {
			// Update the progress in the activity.
			publishProgress(new Integer[]{params[0], params[1], i+1});
		}
		return null;
	}
	
	protected final void onPostExecute(Object obj) {
		Void test = (Void)obj;
		
		// Clears the stepping flag that onPreExecute set, once every step has been published.
		BaseActivity.setStepping(activity, false);
		// Call the super function.
		super.onPostExecute(test);
	}
	
	/**
	 * Update the progress in the activity.
	 */
	protected final void onProgressUpdate(Object[] objs) {

		// The cast holds because publishProgress is given an explicit Integer[] of {total, step,
		// index}, with the index counting from 1.
		Integer[] params = (Integer[]) objs;

		// The amount left after this step: total 10, step 3 and index 4 give 10 - 12 = -2.
		int time = params[0].intValue()
				- Math.abs(params[1].intValue()) * params[2].intValue();
		int timeInt;
		// While some amount remains, a full step is applied. Otherwise the step is cut to |step| -
		// |time|, e.g. 3 - 2 = 1, giving 3+3+3+1 = 10. For a negative step the same amounts are
		// negated, and an exact split such as 9 by 3 ends with time 0 and a full last step.
		if (params[1].intValue() < 0)
		{
			if (time > 0)
			{
				timeInt = params[1].intValue();
			}
			else
			{
				timeInt = (-(Math.abs(params[1].intValue()) - Math.abs(time)));
			}
		}
		else
		{
			if (time > 0)
			{
				timeInt = params[1].intValue();
			}
			else
			{
				timeInt = Math.abs(params[1].intValue()) - Math.abs(time);
			}
		}

		// Add/Sub the progress in the activity.
		BaseActivity.applyStep(activity, timeInt);
	}
	
	/**
	 * Mark the activity as stepping and raise the thread priority.
	 */
	protected final void onPreExecute() {
		BaseActivity.setStepping(activity, true);
		// onPreExecute runs on the UI thread, so this priority applies to that thread, not to the
		// background worker.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		// Call the super function.
		super.onPreExecute();
	}
	
	/**
	 * The activity.
	 */
	private BaseActivity activity;
}
