package unnamed;

import cn.zhui.client666223.view.ActionView;

/**
 * Holds a title and a URL as public mutable fields.
 */
public final class LinkPair {
	public LinkPair(ActionView view, String title, String url) {
		this.title = title;
		this.url = url;
	}

	public String title;
	public String url;
}
