/*
 * Hands the view the contentshowInfo that the load task left on it, so run this only after that
 * field is set.
 */
package unnamed;

/** Shows the page that the content load task fetched; posted to the UI thread. */
final class ContentRenderRunnable implements Runnable {
	private ContentLoadTask task;

	ContentRenderRunnable(ContentLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.contentView.show(this.task.contentView.contentshowInfo);
	}
}
