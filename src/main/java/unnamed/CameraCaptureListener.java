/*
 * Starts the camera app so it writes its photo to a fixed file, camera.jpg, under the app's folder
 * on external storage. The result comes back under request code 1. If storage is not mounted, a
 * dialog shows the unusable-storage text followed by the raw state string.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.ActionView;

import java.io.File;
import java.io.IOException;

/**
 * 
 * @ClassName: CameraCaptureListener
 * @Description: 摄像监听
 * 
 */
public final class CameraCaptureListener implements View.OnClickListener {
	private ActionView view;

	public CameraCaptureListener(ActionView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		String state = Environment.getExternalStorageState();

		if (state.equals(Environment.MEDIA_MOUNTED)) {
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/"
					+ ActionView.getActivity(this.view).getPackageName()
					+ "/files/" + "camera.jpg";
			File f = new File(path);
			try {
				// Parent folders and an empty file are made only when the file is missing, so an
				// earlier photo at this path is reused.
				if (!(f.exists()))
				{
					f.getParentFile().mkdirs();
					f.createNewFile();
				}
			}
			catch (IOException e) {
				// A failure is only logged; the capture intent is still sent with the same path.
				ApiClient.logError("AppDebug", "Could not create file.", e);
			}
			ApiClient.logDebug("AppDebug", path);

			Uri uri = Uri.fromFile(f);
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// The "output" extra tells the camera app where to save the full-size image.
			intent.putExtra("output", uri);

			ActionView.getActivity(this.view).startActivityForResult(intent, 1);
		} else {
			new AlertDialog.Builder(ActionView.getActivity(this.view))
					.setMessage(
							ActionView.getActivity(this.view).getString(
									R.string.toast_sdcard_cannot_use)
									+ state).setCancelable(true).create()
					.show();
		}
	}

}
