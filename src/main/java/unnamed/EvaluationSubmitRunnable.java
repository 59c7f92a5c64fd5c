/*
 * Sends the evaluation off the UI thread and reports back through the view's UI handler. A comment
 * action goes through the API client's comment submit. Any other action builds an order-finish URL
 * by hand and reads the StatusInfo object from the response. Each outcome (failure message,
 * success or thrown exception) is posted as its own runnable, so dialogs, toasts and finishing the
 * activity happen on the main thread.
 */
package unnamed;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class EvaluationSubmitRunnable implements Runnable {

    final EvaluationSubmitClickListener outer;

    private String picIds;

    EvaluationSubmitRunnable(EvaluationSubmitClickListener listener, String picIds) {
        this.outer = listener;
        this.picIds = picIds;
    }

    public void run() {
        try {
            String message = WeShopEvaluationView.getCommentEdit(outer.view).getText().toString();
            ActionResponse response;
            // An empty comment that still has pictures gets the default text, while empty text
            // with no pictures is sent empty.
            if ((message.equals("")) && (!this.picIds.equals(""))) {
                message = WeShopEvaluationView.getActivity(outer.view).getString(R.string.evaluation_default_text);
            }
            if (outer.action.isComment) {
                CommentSubmitResult responseVo = ApiClient.submitComment(WeShopEvaluationView.getActivity(outer.view), 0L, message, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getOrderParams(outer.view));
                if (!responseVo.status.success) {
                    WeShopEvaluationView.getUiHandler(this.outer.view).post(new SubmitResultMessageRunnable(this, responseVo));
                } else {
                    WeShopEvaluationView.getUiHandler(this.outer.view).post(new SubmitSuccessRunnable(this));
                }
            } else {
                BaseActivity activity = WeShopEvaluationView.getActivity(outer.view);
                // The message and picture ids are URL-encoded so that commas and spaces survive in
                // the query string. The order and common parameters are appended as they come.
                String url = ApiConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderFinish." + ApiConfig.pageExtension + "?" + WeShopEvaluationView.getOrderParams(outer.view) + "&msg=" + URLEncoder.encode(message) + "&PicIds=" + URLEncoder.encode(this.picIds) + ApiConfig.getCommonParams(activity);
                response = new ActionResponse(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
                if (!response.success) {
                    WeShopEvaluationView.getUiHandler(this.outer.view).post(new SubmitErrorMessageRunnable(this, response));
                } else {
                    WeShopEvaluationView.getUiHandler(this.outer.view).post(new SubmitSuccessFinishRunnable(this));
                }
            }
        } catch (Exception e) {
            // Any exception from reading the view, the network call or parsing ends in a single
            // dialog showing the exception's message.
            WeShopEvaluationView.getUiHandler(this.outer.view).post(new ShowExceptionRunnable(this,e));
        }
    }
}
