/*
 * Builds a column in code from the "ActionItem" and "Title" extras: a heading, a text field and
 * two buttons. Either button sends the same share, and only the timeline flag differs between
 * them.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ShareWebpageTask;

/**
 * Shares a page to WeChat as a web page: its title, the words that the person adds as its
 * description, and the page's address, to a friend or to the timeline.
 */
public class ShareActivity extends Activity implements View.OnClickListener {
	private ActionItem item;
	private String title;
	private EditText description;
	private Button timeline;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		this.title = getIntent().getStringExtra("Title");
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		// The padding is in pixels, as setPadding takes it.
		column.setPadding(24, 24, 24, 24);
		TextView heading = new TextView(this);
		heading.setText(this.title);
		heading.setTextSize(18);
		column.addView(heading);
		this.description = new EditText(this);
		this.description.setHint(R.string.share_hint);
		column.addView(this.description);
		Button friend = new Button(this);
		friend.setText(R.string.share_friend);
		friend.setOnClickListener(this);
		column.addView(friend);
		this.timeline = new Button(this);
		this.timeline.setText(R.string.share_timeline);
		this.timeline.setOnClickListener(this);
		column.addView(this.timeline);
		setContentView(column);
	}

	public void onClick(View button) {
		// The icon and page addresses are built through ApiClient from the item. The last argument
		// is true only for the timeline button.
		new ShareWebpageTask(ApiClient.getImageUrl(this, this.item.iconUrl, 0, 0), ApiClient.getPageUrl(this, this.item),
				this.description.getText().toString(), this.title, button == this.timeline).execute();
		// The toast shows and the activity closes as soon as the task starts, without waiting for
		// its outcome.
		Toast.makeText(this, R.string.share_sent, Toast.LENGTH_SHORT).show();
		finish();
	}
}
