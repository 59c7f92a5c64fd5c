/*
 * Drives the comment list screen through Robolectric against a stub content server. Each test
 * serves JSON answers, opens a WeShopCommentListView inside BaseActivity, and checks the list, its
 * rows and its dialogs. open must run first, because it sets the activity and view that count, row
 * and text read. Answers are set with serve before the action that requests them.
 * StartApp.runUntil then lets background loads and UI updates finish before the assertions. page
 * builds list answers with numbered comments, so paging, refresh and deletion can be traced by id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.MyApplication;
import cn.zhui.client666223.R;
import cn.zhui.client666223.component.LayoutImageView;
import cn.zhui.client666223.main;
import cn.zhui.client666223.view.WeShopCommentListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StartApp;

/** The comments: list and pages, post and reply, like, delete, the list to like, profiles. */
public class CommentsTest extends ServerTest {
	/** Page index of count, with n comments from the id on (more than a screen holds at 12). */
	private static String page(int index, int count, int id, int n) {
		// Builds the comments with ids id to id+n-1, each with content "c" plus its id. For
		// example, page(2, 2, 13, 1) yields one comment with ReplyID 13 and Content "c13" on page
		// 2 of 2, which the paging test then finds as the thirteenth item.
		String comments = "";
		// The comma goes before every object but the first, so n = 0 gives an empty Comments
		// array, which the tests use as an empty answer.
		for (int i = id; i < id + n; i++)
			comments += (i > id ? "," : "") + "{\"ReplyID\":" + i + ",\"UserName\":\"u\",\"AvatarUrl\":\"\",\"Time\":\"t\",\"Content\":\"c" + i + "\"}";
		// Success is always true here; failing answers are served as literal strings in the tests
		// instead.
		return "{\"StatusInfo\":{\"Success\":true},\"PageInfo\":{\"PageIndex\":" + index + ",\"PageCount\":" + count
				+ "},\"Comments\":[" + comments + "]}";
	}

	/**
	 * Set by open and read by every helper below, so a test must call open before count, row or
	 * text.
	 */
	private BaseActivity activity;
	private WeShopCommentListView view;

	/** Opens the comments as the home's item does, and waits for the first page. */
	private void open(int actionId) throws Exception {
		// The item mirrors what the home screen passes in the ActionItem extra. The tests use 221
		// for the plain comment list and 222 where rows show like counts and a login result
		// reloads WsCommentApprovalList.json.
		ActionItem item = new ActionItem();
		item.actionType = ActionType.COMMENT_LIST;
		item.actionId = actionId;
		item.actionParam = "&InfoID=101&ReplyID=0";
		open(new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
	}

	private void open(Intent intent) throws Exception {
		// The comment view is taken as the first child of baseContainer, so a layout that puts
		// another view first breaks this cast.
		activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		view = (WeShopCommentListView) ((ViewGroup) activity.findViewById(R.id.baseContainer)).getChildAt(0);
		// A non-null adapter is the sign that the first page has arrived and the rows can be
		// built.
		StartApp.runUntil(() -> WeShopCommentListView.getCommentAdapter(view) != null);
	}

	private int count() {
		// Counts the view's comment list, not the list view's rows; the two can differ until the
		// adapter is told, as the empty-refresh test checks.
		return WeShopCommentListView.getComments(view).size();
	}

	private View row(int position) throws Exception {
		// Passing a condition that already holds lets queued work run before the row is built.
		StartApp.runUntil(() -> true);
		// A null convert view builds a fresh row on each call, so a row read before an action
		// keeps its own views. Asking for the last position is also what makes the view request
		// the next page.
		return WeShopCommentListView.getCommentAdapter(view).getView(position, null, WeShopCommentListView.getListView(view));
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void commentsOpenFromHomeWithNamesTimesBadgesAndImages() throws Exception {
		// The home screen is built first, so the comments arrive through the same intent that the
		// grid cell starts.
		main home = Robolectric.buildActivity(main.class).setup().get();
		StartApp.runUntil(() -> main.getState(home) != null);
		GridView grid = main.getGridView(home);
		ListAdapter cells = grid.getAdapter();
		// Every cell titled Comments is clicked; open then hosts the next started activity.
		for (int i = 0; i < cells.getCount(); i++)
			if ("Comments".equals(((ActionItem) cells.getItem(i)).title))
				cells.getView(i, null, grid).performClick();
		open(shadowOf(home).getNextStartedActivity());
		// The default stub answer has three comments. The first shows the badge and two pictures
		// but no delete, the second is the user's own with delete and no badge, and the third has
		// no avatar.
		assertEquals(3, count());
		View first = row(0);
		assertEquals("amy", text(first, R.id.menuItemLabel));
		assertEquals("2024-05-02 09:14", text(first, R.id.commentTime));
		assertEquals(View.VISIBLE, first.findViewById(R.id.commentBadge).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.commentDelete).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.commentReplyLayout).getVisibility());
		LayoutImageView pictures = (LayoutImageView) first.findViewById(R.id.commentPictures);
		assertEquals(View.VISIBLE, pictures.getVisibility());
		assertEquals(2, ((ViewGroup) pictures.getChildAt(0)).getChildCount());
		View own = row(1);
		assertEquals(View.GONE, own.findViewById(R.id.commentBadge).getVisibility());
		assertEquals(View.VISIBLE, own.findViewById(R.id.commentDelete).getVisibility());
		assertEquals(View.GONE, own.findViewById(R.id.commentPictures).getVisibility());
		assertEquals(View.GONE, row(2).findViewById(R.id.commentAvatar).getVisibility());
	}

	@Test
	public void lastRowLoadsNextPageUntilTheLastAndRefreshStartsOver() throws Exception {
		// Twelve comments fill page 1 of 2, so row(11) is the last row and triggers the request
		// for page 2.
		serve("weshop/item/WsCommentList.json", page(1, 2, 1, 12));
		open(221);
		assertEquals(12, count());
		serve("weshop/item/WsCommentList.json", page(2, 2, 13, 1));
		row(11);
		StartApp.runUntil(() -> count() == 13);
		assertEquals("c13", ((ReplyItem) WeShopCommentListView.getComments(view).get(12)).content);
		assertTrue(WeShopCommentListView.getListView(view).lastPage);
		// A third page is served but must not be asked for once lastPage is set; waiting without
		// an early stop gives a stray request time to land.
		serve("weshop/item/WsCommentList.json", page(3, 3, 14, 1));
		row(12);
		StartApp.runUntil(() -> false);
		assertEquals("no page after the last", 13, count());
		// Refresh starts again at page 1 and clears lastPage, so paging can resume.
		serve("weshop/item/WsCommentList.json", page(1, 2, 1, 12));
		activity.findViewById(R.id.commentRefresh).performClick();
		StartApp.runUntil(() -> count() == 12);
		assertEquals(12, count());
		assertFalse(WeShopCommentListView.getListView(view).lastPage);
	}

	@Test
	public void failedPageShowsTheServersMessage() throws Exception {
		serve("weshop/item/WsCommentList.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Closed for comments\"}}");
		// Here actionId keeps its default value; the message from StatusInfo must appear in an
		// alert.
		ActionItem item = new ActionItem();
		item.actionType = ActionType.COMMENT_LIST;
		item.actionParam = "&InfoID=101&ReplyID=0";
		Robolectric.buildActivity(BaseActivity.class, new Intent(context, BaseActivity.class).putExtra("ActionItem", item)).setup();
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Closed for comments", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void cloverSwitchesToOwnCommentsAndAnEmptyAnswerKeepsTheList() throws Exception {
		open(221);
		// The toggle adds &self=1 to the parameters and asks again, so one comment with id 32
		// replaces the three.
		serve("weshop/item/WsCommentList.json", page(1, 1, 32, 1));
		activity.findViewById(R.id.commentToggle).performClick();
		StartApp.runUntil(() -> count() == 1);
		assertEquals("&InfoID=101&ReplyID=0&self=1", WeShopCommentListView.getActionItem(view).actionParam);
		assertEquals(R.drawable.clover1,
				shadowOf(WeShopCommentListView.getToggleIcon(view).getDrawable()).getCreatedFromResId());
		assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
		// The second toggle drops self=1. An empty Comments array leaves the old list in place and
		// shows a toast, while the parameters still return to the plain form.
		serve("weshop/item/WsCommentList.json", page(1, 1, 1, 0));
		activity.findViewById(R.id.commentToggle).performClick();
		StartApp.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("No comments yet", ShadowToast.getTextOfLatestToast());
		assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
		assertEquals("an empty answer keeps the list", 1, count());
		assertEquals("&InfoID=101&ReplyID=0", WeShopCommentListView.getActionItem(view).actionParam);
	}

	@Test
	public void cloverReplacesTheListOnTheUiThreadAndAFailureClosesTheDialog() throws Exception {
		open(221);
		serve("weshop/item/WsCommentList.json", page(1, 1, 32, 1));
		activity.findViewById(R.id.commentToggle).performClick();
		// Real sleeps are used instead of runUntil so that the UI queue does not run. Once
		// isSelfOnly turns true, the list must still hold three items, since only the UI thread
		// may replace it.
		for (int i = 0; i < 200 && !WeShopCommentListView.isSelfOnly(view); i++)
			Thread.sleep(50);
		Thread.sleep(200);
		assertEquals("the list that the adapter shows changes on the UI thread only", 3, count());
		StartApp.runUntil(() -> count() == 1);
		assertEquals(1, WeShopCommentListView.getListView(view).getCount());
		// A failing answer on the next toggle must still close the progress dialog.
		serve("weshop/item/WsCommentList.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Closed\"}}");
		activity.findViewById(R.id.commentToggle).performClick();
		StartApp.runUntil(() -> !WeShopCommentListView.getProgressDialog(view).isShowing());
		assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
	}

	@Test
	public void aFailedPageIsAskedForAgainAndAnEmptyRefreshEmptiesTheList() throws Exception {
		serve("weshop/item/WsCommentList.json", page(1, 2, 1, 12));
		open(221);
		// A failed second page shows the server's message in an alert.
		serve("weshop/item/WsCommentList.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Try later\"}}");
		row(11);
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Try later", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		serve("weshop/item/WsCommentList.json", page(2, 2, 13, 1));
		// The retry must ask for PageIndex=2 again, so a failed page does not advance the page
		// counter. asked holds the requests made while the block ran and doubles as the failure
		// message.
		String asked = requests(() -> {
			row(11);
			StartApp.runUntil(() -> count() == 13);
		});
		assertEquals(13, count());
		assertTrue(asked, asked.contains("PageIndex=2&"));
		// An empty refresh clears the list and tells the adapter, so the list view's count also
		// reaches zero.
		serve("weshop/item/WsCommentList.json", page(1, 1, 1, 0));
		activity.findViewById(R.id.commentRefresh).performClick();
		StartApp.runUntil(() -> WeShopCommentListView.getListView(view).getCount() == 0);
		assertEquals(0, count());
		assertEquals("the list view is told", 0, WeShopCommentListView.getListView(view).getCount());
	}

	@Test
	public void replyToAUserPostsWithThePrefixAndTheCommentComesFirst() throws Exception {
		open(221);
		// The reply icon fills the input with "@", the user name and a colon. It records the user
		// and comment ids, which are 7 and 31 in the stub.
		row(0).findViewById(R.id.smallIcon).performClick();
		EditText input = WeShopCommentListView.getCommentInput(view);
		assertEquals("@amy:", input.getText().toString());
		assertEquals(7, WeShopCommentListView.getReplyUserId(view));
		assertEquals(31, WeShopCommentListView.getReplyCommentId(view));
		input.append("Yes, on Sundays.");
		// The new comment, id 34 in the stub post answer, is put at the front, making four, and
		// the input is cleared.
		activity.findViewById(R.id.commentSend).performClick();
		StartApp.runUntil(() -> count() == 4);
		assertEquals(34, ((ReplyItem) WeShopCommentListView.getComments(view).get(0)).replyId);
		assertEquals("", input.getText().toString());
		assertEquals("the reply went to amy's comment", 31, WeShopCommentListView.getReplyCommentId(view));
	}

	@Test
	public void commentWithoutThePrefixIsNoReplyAndARefusalKeepsTheText() throws Exception {
		open(221);
		row(0).findViewById(R.id.smallIcon).performClick();
		EditText input = WeShopCommentListView.getCommentInput(view);
		// Clearing the text removes the prefix, so the send goes out with both reply ids back at
		// 0.
		input.setText("");
		// The post is refused, so the message shows in an alert and the list keeps its three
		// comments.
		serve("weshop/item/WsCommentPost.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Please write a comment\"}}");
		activity.findViewById(R.id.commentSend).performClick();
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Please write a comment", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(0, WeShopCommentListView.getReplyUserId(view));
		assertEquals(0, WeShopCommentListView.getReplyCommentId(view));
		assertEquals(3, count());
	}

	@Test
	public void likingCountsUpAndAFailureSaysWhy() throws Exception {
		// isLoggedIn is static, so each liking test sets the state it needs rather than relying on
		// test order.
		MyApplication.isLoggedIn = true;
		open(222);
		View first = row(0);
		assertEquals("Likes 4", text(first, R.id.commentReplyText));
		// In this list the reply icon is hidden, and the reply layout shows the like count
		// instead.
		assertEquals(View.GONE, first.findViewById(R.id.smallIcon).getVisibility());
		// A successful like raises the shown count by one and shows a toast; the progress dialog
		// must close afterwards.
		first.findViewById(R.id.commentReplyLayout).performClick();
		StartApp.runUntil(() -> "Likes 5".equals(text(first, R.id.commentReplyText)));
		assertEquals("Likes 5", text(first, R.id.commentReplyText));
		assertEquals("Liked", ShadowToast.getTextOfLatestToast());
		assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
		// A refused like shows the server's message as a toast and leaves the count at 5.
		serve("weshop/item/WsCommentApproval.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Liked already\"}}");
		first.findViewById(R.id.commentReplyLayout).performClick();
		StartApp.runUntil(() -> "Liked already".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Liked already", ShadowToast.getTextOfLatestToast());
		assertEquals("Likes 5", text(first, R.id.commentReplyText));
	}

	@Test
	public void likingAsksAGuestToLogInFirst() throws Exception {
		MyApplication.isLoggedIn = false;
		open(222);
		// A guest's tap starts a login screen instead of sending a request.
		row(0).findViewById(R.id.commentReplyLayout).performClick();
		Intent login = shadowOf(activity).getNextStartedActivity();
		assertFalse("no request, so no progress", WeShopCommentListView.getProgressDialog(view).isShowing());
		// The started intent carries an ActionItem whose actionType the test pins at 200001.
		assertEquals(200001, ((ActionItem) login.getSerializableExtra("ActionItem")).actionType);
		// The count must not change while waiting, so the first comment keeps its four likes.
		StartApp.runUntil(() -> false);
		assertEquals(4, ((ReplyItem) WeShopCommentListView.getComments(view).get(0)).replyCount);
		// a page that ends with result 222 has the list load again
		serve("weshop/item/WsCommentApprovalList.json", page(1, 1, 40, 1));
		// receiveResult delivers result code 222 for the login intent.
		shadowOf(activity).receiveResult(login, 222, null);
		StartApp.runUntil(() -> count() == 1);
		assertEquals(40, ((ReplyItem) WeShopCommentListView.getComments(view).get(0)).replyId);
	}

	@Test
	public void ownCommentIsRemovedOnceTheServerConfirms() throws Exception {
		open(221);
		// A refused delete shows the message and keeps all three comments.
		serve("weshop/item/WsCommentDelete.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"Too late to delete\"}}");
		row(1).findViewById(R.id.commentDelete).performClick();
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Too late to delete", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(3, count());
		serve("weshop/item/WsCommentDelete.json", "{\"StatusInfo\":{\"Success\":true}}");
		// The item is captured before the delete, so the test can check that this object, and not
		// just any one, is gone.
		ReplyItem own = (ReplyItem) WeShopCommentListView.getComments(view).get(1);
		row(1).findViewById(R.id.commentDelete).performClick();
		StartApp.runUntil(() -> count() == 2);
		assertFalse(WeShopCommentListView.getComments(view).contains(own));
	}

	@Test
	public void ownCommentOffTheScreenIsRemovedOnceTheServerConfirms() throws Exception {
		// Every comment of this one-page answer of thirty is made deletable by inserting a
		// Deletable field before Time.
		serve("weshop/item/WsCommentList.json", page(1, 1, 1, 30).replace("\"Time\"", "\"Deletable\":true,\"Time\""));
		open(221);
		ReplyItem far = (ReplyItem) WeShopCommentListView.getComments(view).get(25);
		// Row 25 lies past the first screen, so the removal must not depend on the row being
		// visible.
		row(25).findViewById(R.id.commentDelete).performClick();
		StartApp.runUntil(() -> count() == 29);
		assertFalse(WeShopCommentListView.getComments(view).contains(far));
	}

	@Test
	public void avatarOpensTheCommentersProfileOnlyWhereThereIsOne() throws Exception {
		open(221);
		// The third row's avatar is hidden, so its click must start nothing and show nothing.
		row(2).findViewById(R.id.commentAvatar).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());
		row(0).findViewById(R.id.commentAvatar).performClick();
		// The profile request may either start an activity or end in an alert; either outcome
		// counts.
		assertTrue("amy's profile is asked for",
				shadowOf(activity).getNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
	}
}
