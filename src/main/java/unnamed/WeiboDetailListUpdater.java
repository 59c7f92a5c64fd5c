/*
 * Appends a newly loaded page of comments or reposts to the matching adapter. WeiboDetailLoadTask
 * posts it after a successful load. Tab 1 feeds the comment adapter and comment page, and tab 2
 * the repost adapter and repost page. Both read items from the same comments field of the loaded
 * detail. Any other tab changes no list, and the progress dialog is dismissed in every case.
 */
package unnamed;

import cn.zhui.client666223.R;
import cn.zhui.client666223.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboDetailListUpdater
  implements Runnable
{
  private WeiboDetailLoadTask parent;

  WeiboDetailListUpdater(WeiboDetailLoadTask parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    switch (WeiboDetailPageView.getCurrentTab(this.parent.view))
    {
    case 1:
      // An empty page leaves the adapter untouched, including its trailing more entry.
      if (WeiboDetailPageView.getDetail(this.parent.view).data.comments.items.size() > 0)
      {
        try
        {
          // drop the trailing "more" entry before appending the new page
          WeiboDetailPageView.getCommentAdapter(this.parent.view).items.remove(WeiboDetailPageView.getCommentAdapter(this.parent.view).getCount() - 1);
          for (FeedItem feedItem : (ArrayList<FeedItem>)WeiboDetailPageView.getDetail(this.parent.view).data.comments.items)
            WeiboDetailPageView.getCommentAdapter(this.parent.view).items.add(feedItem);
          // A next link adds a new more entry at the end and sets the comment page one past the
          // page just returned. For example, currentPage 2 makes the next request page 3. Without
          // a next link, the list ends with the last feed item and the page number stays.
          if (WeiboDetailPageView.getDetail(this.parent.view).data.comments.next != null)
          {
            WeiboDetailPageView.getCommentAdapter(this.parent.view).items.add(new MoreItem(WeiboDetailPageView.getActivity(this.parent.view).getString(R.string.more)));
            WeiboDetailPageView.setCommentPage(this.parent.view, WeiboDetailPageView.getDetail(this.parent.view).pageInfo.currentPage + 1);
          }
          WeiboDetailPageView.getCommentAdapter(this.parent.view).notifyDataSetChanged();
          // The list's height is recomputed from its rows after the change.
          this.parent.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.parent.view));
        }
        catch (Exception e)
        {
          // A failure while editing the list is only printed, and the dialog is still dismissed
          // below.
          e.printStackTrace();
        }
      }
      break;
    case 2:
      if (WeiboDetailPageView.getDetail(this.parent.view).data.comments.items.size() > 0)
      {
        try
        {
          // Same steps as tab 1 on the repost adapter: the last entry, the more item from the
          // previous append, is removed first.
          WeiboDetailPageView.getRepostAdapter(this.parent.view).items.remove(WeiboDetailPageView.getRepostAdapter(this.parent.view).getCount() - 1);
          for (FeedItem feedItem : (ArrayList<FeedItem>)WeiboDetailPageView.getDetail(this.parent.view).data.comments.items)
            WeiboDetailPageView.getRepostAdapter(this.parent.view).items.add(feedItem);
          if (WeiboDetailPageView.getDetail(this.parent.view).data.comments.next != null)
          {
            WeiboDetailPageView.getRepostAdapter(this.parent.view).items.add(new MoreItem(WeiboDetailPageView.getActivity(this.parent.view).getString(R.string.more)));
            // Repost paging mirrors comment paging: the next request is for currentPage + 1.
            WeiboDetailPageView.setRepostPage(this.parent.view, WeiboDetailPageView.getDetail(this.parent.view).pageInfo.currentPage + 1);
          }
          WeiboDetailPageView.getRepostAdapter(this.parent.view).notifyDataSetChanged();
          this.parent.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.parent.view));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      break;
    default:
      break;
    }
    WeiboDetailPageView.getProgressDialog(this.parent.view).dismiss();
  }
}
