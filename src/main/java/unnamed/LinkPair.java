/*
 * Holds a title and a URL string as public fields.
 */
package unnamed;

import cn.zhui.client666223.view.ActionView;

public final class LinkPair {
	public LinkPair(ActionView view, String s, String s1) {
		title = s;
		url = s1;
	}

	public String title;
	public String url;
}
