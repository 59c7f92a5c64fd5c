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
	 * @param activity The owner activity.
	 */
	public ProgressAsyncTask(BaseActivity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * The task handler.
	 */
	protected final Object doInBackground(Object[] args) {
		
		Integer[] params = (Integer[]) args;
		
		// Calculate the params to control the process.
		int steps = params[0].intValue() / Math.abs(params[1].intValue());
		if (params[0].intValue() % Math.abs(params[1].intValue()) != 0) {
			steps += 1;
		}
		
		// Run the process loop.
		for (int i = 0; i< steps; i++) {
			// Update the progress in the activity.
			publishProgress(new Integer[]{params[0], params[1], i+1});
		}
		return null;
	}
	
	protected final void onPostExecute(Object obj) {
		Void result = (Void)obj;
		
		BaseActivity.setStepping(activity, false);
		// Call the super function.
		super.onPostExecute(result);
	}
	
	/**
	 * Update the progress in the activity.
	 */
	protected final void onProgressUpdate(Object[] values) {

		Integer[] params = (Integer[]) values;

		int remaining = params[0].intValue()
				- Math.abs(params[1].intValue()) * params[2].intValue();
		int step;
		if (params[1].intValue() < 0)
		{
			if (remaining > 0)
			{
				step = params[1].intValue();
			}
			else
			{
				step = (-(Math.abs(params[1].intValue()) - Math.abs(remaining)));
			}
		}
		else
		{
			if (remaining > 0)
			{
				step = params[1].intValue();
			}
			else
			{
				step = Math.abs(params[1].intValue()) - Math.abs(remaining);
			}
		}

		// Add/Sub the progress in the activity.
		BaseActivity.applyStep(activity, step);
	}
	
	/**
	 * Mark the activity as stepping and raise the thread priority.
	 */
	protected final void onPreExecute() {
		BaseActivity.setStepping(activity, true);
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		// Call the super function.
		super.onPreExecute();
	}
	
	/**
	 * The activity.
	 */
	private BaseActivity activity;
}
