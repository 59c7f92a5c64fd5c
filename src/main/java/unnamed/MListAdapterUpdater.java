/*
 * Merges a freshly loaded response into a list view's items and updates its adapter. Pages after
 * the first are appended to the current items, while page 1 replaces them. The adapter is created
 * and attached to the list on first use. After that, its item list is reassigned and
 * notifyDataSetChanged redraws the rows.
 */
package unnamed;

import cn.zhui.client666223.view.MListView;

public final class MListAdapterUpdater implements Runnable {
    private MListView listView;

    public MListAdapterUpdater(MListView paramMList) {
        this.listView = paramMList;
    }

    @Override
    public final void run() {
        if (MListView.getCurrentPage(this.listView) > 1)
            MListView.getItems(this.listView).addAll(
                    MListView.getResponse(this.listView).items);
        else
            MListView.setItems(this.listView, MListView.getResponse(this.listView).items);
        // A null adapter means nothing is attached yet. Later runs only refresh the existing
        // adapter.
        if (MListView.getListAdapter(this.listView) == null) {
            MListView.setListAdapter(this.listView, new MListAdapter(this.listView,
                    MListView.getActivity(this.listView), MListView.getAdapterConfig(this.listView),
                    MListView.getItems(this.listView)));
            MListView.getListView(this.listView).setAdapter(
                    MListView.getListAdapter(this.listView));
        } else {
            MListView.getListAdapter(this.listView).items = MListView.getItems(this.listView);
            MListView.getListAdapter(this.listView).notifyDataSetChanged();
        }
    }
}
