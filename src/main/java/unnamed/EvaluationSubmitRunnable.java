package unnamed;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class EvaluationSubmitRunnable implements Runnable {

    final EvaluationSubmitClickListener outer;

    private String picIds;

    EvaluationSubmitRunnable(EvaluationSubmitClickListener paramEvaluationSubmitClickListener, String paramString) {
        this.outer = paramEvaluationSubmitClickListener;
        this.picIds = paramString;
    }

    /**
     * Runs on a worker thread; every UI change is posted to the view's handler.
     */
    public void run() {
        try {
            String str = WeShopEvaluationView.getCommentEdit(outer.view).getText().toString();
            ActionResponse response;
            // Pictures with no text get a default message, so text is never empty when pictures
            // are sent.
            if ((str.equals("")) && (!this.picIds.equals(""))) {
                str = WeShopEvaluationView.getActivity(outer.view).getString(R.string.evaluation_default_text);
            }
            // Comments go through postComment; otherwise the order is finished through
            // WsOrderFinish with the message and picture ids.
            if (outer.action.isComment) {
                CommentSubmitResult responseVo = ApiClient.submitComment(WeShopEvaluationView.getActivity(outer.view), 0L, str, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getOrderParams(outer.view));
                if (!responseVo.status.success) {
                    WeShopEvaluationView.getUiHandler(this.outer.view).post(new SubmitResultMessageRunnable(this, responseVo));
                } else {
                    WeShopEvaluationView.getUiHandler(this.outer.view).post(new SubmitSuccessRunnable(this));
                }
            } else {
                BaseActivity activity = WeShopEvaluationView.getActivity(outer.view);
                String authStr = WeShopEvaluationView.getOrderParams(outer.view);
                String picIds = this.picIds;
                // URLEncoder.encode(String) uses the platform default charset.
                String url = ApiConfig.getHost(activity, "") + "/weshop/order/WsOrderFinish." + ApiConfig.pageExtension + "?" + authStr + "&msg=" + URLEncoder.encode(str) + "&PicIds=" + URLEncoder.encode(picIds) + ApiConfig.getCommonParams(activity);
                response = new ActionResponse(HttpClient.request(activity, url, 0, true, false).getChild("StatusInfo"));
                if (!response.success) {
                    WeShopEvaluationView.getUiHandler(this.outer.view).post(new SubmitErrorMessageRunnable(this, response));
                } else {
                    WeShopEvaluationView.getUiHandler(this.outer.view).post(new SubmitSuccessFinishRunnable(this));
                }
            }
        } catch (Exception e) {
            // Any failure, including network errors, is shown as a dialog with the exception
            // message.
            WeShopEvaluationView.getUiHandler(this.outer.view).post(new ShowExceptionRunnable(this,e));
        }
    }
}
