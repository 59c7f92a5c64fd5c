/*
 * A file picker. show lists a folder's entries sorted, with ".." first and folders marked by a
 * trailing slash. A tap climbs up, opens a folder, or returns the file's Uri as the result and
 * finishes. It starts at the external storage directory.
 */
package cn.zhui.client666223;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

/**
 * The app's file picker: lists a folder (the device's storage first), a folder opens, and a file
 * goes back as the result's data.
 */
public class FileListActivity extends ListActivity {
	private File folder;
	private File[] files;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		show(android.os.Environment.getExternalStorageDirectory());
	}

	private void show(File folder) {
		this.folder = folder;
		setTitle(folder.getPath());
		files = folder.listFiles();
		// listFiles gives null for a folder that can't be listed, which then shows only "..".
		if (files == null)
			files = new File[0];
		Arrays.sort(files);
		// Row 0 is "..", so row i stands for files[i - 1].
		String[] names = new String[files.length + 1];
		names[0] = "..";
		for (int i = 0; i < files.length; i++)
			names[i + 1] = files[i].getName() + (files[i].isDirectory() ? "/" : "");
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		if (position == 0) {
			// At the root there is no parent and the tap does nothing.
			if (folder.getParentFile() != null)
				show(folder.getParentFile());
		} else if (files[position - 1].isDirectory()) {
			show(files[position - 1]);
		} else {
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(files[position - 1])));
			finish();
		}
	}
}
