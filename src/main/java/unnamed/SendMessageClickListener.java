/*
 * Send-button handler that works only when MySendMessage has a listener set. It calls onSend and
 * then hides the soft keyboard for the input view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client666223.component.MySendMessage;

/**
 * 
* @ClassName: SendMessageClickListener
* @Description: 发送消息
*
 */
public final class SendMessageClickListener implements View.OnClickListener 
{
	private MySendMessage sender;
	
	public SendMessageClickListener(MySendMessage sender){
		this.sender = sender;
	}
	@Override
	public void onClick(View v) {
		if (MySendMessage.getListener(this.sender) != null) {
			MySendMessage.getListener(this.sender).onSend();
			// The keyboard is hidden only after onSend returns.
			MySendMessage.getInputMethodManager(this.sender).hideSoftInputFromWindow(MySendMessage.getInputView(this.sender)
					.getWindowToken(), 0);
		}

	}

}
