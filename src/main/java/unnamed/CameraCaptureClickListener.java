/*
 * Starts the camera so that a new photo is written to a fixed file in the app's external files
 * folder. It first checks the album's photo limit and that external storage is mounted. The chosen
 * path is stored on WeShopAlbumView through setCameraPath before the file is created. A full album
 * makes the shake target animate instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

/**
 * 拍照事件监听类
 */
final class CameraCaptureClickListener implements View.OnClickListener {

	/**
	 * 拍照监听使用的相册视图，与view关联
	 */
	private AlbumViewHost host;

	CameraCaptureClickListener(AlbumViewHost host) {
		this.host = host;
	}

	/**
	 * 执行拍照
	 */
	@Override
	public final void onClick(View v) {
		// AlbumAdapter counts one row fewer than the list size, so a list below 10 entries means
		// at most 8 photos are shown, which matches the "/9" counter set by
		// PhotoRemoveClickListener.
		if (WeShopAlbumView.getPhotoList(host.albumView).size() < 10) {// 当相册中的照片数量小于10张时，执行拍照操作

			String status = Environment.getExternalStorageState();

			// 手机内存卡是否可用
			// 如果可用 ，将照片保存在SDCard的Android/data/应用包名/files/camera.jpg
			// 文件中
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				// 获得照片在SDCard上的绝对路径
				WeShopAlbumView.setCameraPath(host.albumView, Environment.getExternalStorageDirectory().getAbsolutePath()
						+ File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(host.albumView).getPackageName()
						+ "/files/" + "camera.jpg");
				// 创建位于该路径下的文件对象
				File file = new File(WeShopAlbumView.getCameraPath(host.albumView));

				// 文件不存在时创建父目录及文件
				try {
					if (!file.exists()) {
						file.getParentFile().mkdirs();
						// A failure here is only logged, and the camera is still launched with the
						// same Uri.
						file.createNewFile();
					}
				} catch (IOException e) {
					ApiClient.logError("ZhuiDebug", "Could not create file.", e);
				}
				ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(host.albumView));
				// 将file转换为Uri对象，Uri表示资源的完全限定路径
				Uri imgUri = Uri.fromFile(file);
				// 创建拍照Intent为调用相机应用程序做准备
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera app write the full image to this file instead of
				// returning a thumbnail.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
				// 启动相机，拍照结果通过requestCode返回
				WeShopAlbumView.getActivity(host.albumView).startActivityForResult(intent, 50001);

			} else {
				// The raw storage state string is added to the message, so the user sees which
				// state blocked the capture.
				new AlertDialog.Builder(WeShopAlbumView.getActivity(host.albumView))
						.setMessage(
								WeShopAlbumView.getActivity(host.albumView).getString(R.string.storage_unavailable)
										+ status).setCancelable(true).create().show();
			}

		} else {
			WeShopAlbumView.getShakeTarget(host.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(host.albumView));
		}
	}
}
