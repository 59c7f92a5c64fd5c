/*
 * Starts a reply to another reply. It styles and focuses the page's reply input, fills it with an
 * "@name:" prefix and puts the cursor after it. It then opens the soft keyboard and stores the
 * target's parent and reply IDs on the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopDetailPageView;

/**
 * 评论回复按钮点击事件处理器<br>
 */
final class ReplyClickListener implements View.OnClickListener
{
	private ReplyAdapter adapter;
	private ReplyItem item;
	private int position;

	ReplyClickListener(ReplyAdapter adapter, ReplyItem item, int position)
	{
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		WeShopDetailPageView.getReplyInput(adapter.detailView).setBackgroundResource(
				R.drawable.edittext_frame_at_bar);
		WeShopDetailPageView.getReplyInput(adapter.detailView).requestFocus();
		WeShopDetailPageView.setReplyPrefix(adapter.detailView, "@" + this.item.userName + ":");
		WeShopDetailPageView.getReplyInput(adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(adapter.detailView));
		// The cursor goes after '@', the name and ':', which is the name's length plus 2. For the
		// name "Li", the prefix "@Li:" has 4 characters, so the cursor lands at 4.
		WeShopDetailPageView.getReplyInput(adapter.detailView).setSelection(this.item.userName.length() + 2);
		InputMethodManager imm = (InputMethodManager) WeShopDetailPageView.getReplyInput(adapter.detailView).getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopDetailPageView.getReplyInput(adapter.detailView), 0);
		// Both IDs are read from the list at the stored position, not from the stored item, so
		// they come from whatever reply holds that position when the tap happens.
		WeShopDetailPageView.setReplyParentId(adapter.detailView, ((ReplyItem) this.adapter.items.get(this.position)).parentId);
		WeShopDetailPageView.setReplyId(adapter.detailView, ((ReplyItem) this.adapter.items.get(this.position)).replyId);
	}
}
