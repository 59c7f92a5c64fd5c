/*
 * Drives the gallery, image viewer, image dialog, album and media player pages in Robolectric the
 * way a person reaches them. Each test starts main, taps a titled home item, builds the activity
 * from the intent that the home started, and then acts on the page's views while checking the
 * intents, dialogs and texts that result. The served JSON bodies and the files under the data root
 * feed each page. A test swaps them between steps so that the next load gets a different response.
 * StartApp.runUntil takes a condition that marks a load as ended, so each check runs only after
 * the work it depends on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zhui.client666223.AlbumActivity;
import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.ImageViewDialogActivity;
import cn.zhui.client666223.ImageViewerActivity;
import cn.zhui.client666223.MediaPlayerActivity;
import cn.zhui.client666223.R;
import cn.zhui.client666223.main;
import cn.zhui.client666223.view.CListGalleryView;
import cn.zhui.client666223.view.WeShopAlbumView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.StartApp;

/** The gallery, the image viewer, the album and the media player, opened from the home screen. */
public class GalleryTest extends ServerTest {

	/** Taps the home screen's item of the title and gives the page that it starts. */
	private Intent openFromHome(String title) throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		// The grid is read only after the home's state is non-null; every test that goes through
		// the home waits here before tapping.
		StartApp.runUntil(() -> main.getState(home) != null);
		GridView grid = main.getGridView(home);
		// Every item whose title matches is clicked, through a fresh view from the adapter. If no
		// item matches, nothing is clicked and the method returns null.
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (title.equals(((ActionItem) grid.getAdapter().getItem(i)).title))
				grid.getAdapter().getView(i, null, grid).performClick();
		// Takes the newest intent that the home started and removes it from the shadow's queue, so
		// a later call does not see it again.
		return shadowOf(home).getNextStartedActivity();
	}

	private CListGalleryView openGallery() throws Exception {
		// The intent of the Gallery item is built into a BaseActivity, and the gallery view is the
		// first child of that activity's base container.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, openFromHome("Gallery")).setup().get();
		CListGalleryView gallery = (CListGalleryView) ((ViewGroup) page.findViewById(R.id.baseContainer)).getChildAt(0);
		// Returns only once the gallery has an adapter and is no longer loading, so callers see
		// the first page of records, which is three with the default data.
		StartApp.runUntil(() -> CListGalleryView.getGallery(gallery).getAdapter() != null && !CListGalleryView.isLoading(gallery));
		return gallery;
	}

	private static String text(View cell, int id) {
		TextView view = (TextView) cell.findViewById(id);
		// A hidden text view counts as absent, so the method gives null rather than its text. This
		// lets a test tell a hidden summary apart from an empty one.
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
	}

	@Test
	public void galleryShowsRecordsCategoriesAndOpensActions() throws Exception {
		CListGalleryView view = openGallery();
		BaseActivity page = CListGalleryView.getActivity(view);
		assertEquals("Town pictures", ((TextView) page.findViewById(R.id.baseTitle)).getText().toString());
		AdapterView gallery = CListGalleryView.getGallery(view);
		Adapter records = gallery.getAdapter();
		// The default data gives three records, and the third is drawn with the product fields of
		// title and prices.
		assertEquals(3, records.getCount());
		View first = records.getView(0, null, gallery);
		assertEquals("The bridge", text(first, R.id.galleryTitle));
		assertEquals("Over the river", text(first, R.id.gallerySummary));
		// Record 1 has its summary view hidden, so text returns null for it.
		assertEquals(null, text(records.getView(1, null, gallery), R.id.gallerySummary));
		View product = records.getView(2, null, gallery);
		assertEquals("Town tea", text(product, R.id.title));
		// Both prices are compared as the text on screen, including the currency sign and the
		// grouping.
		assertEquals("¥1,280", text(product, R.id.productPrice));
		assertEquals("¥1500", text(product, R.id.productOriginalPrice));

		// one action opens at once; several are offered in a dialog
		gallery.performItemClick(first, 0, 0);
		// Record 0 has one action, so the tap starts the viewer directly and passes the record's
		// image path as SourceID.
		Intent viewer = shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("/img/gallery/1.png", viewer.getStringExtra("SourceID"));
		// A null view is enough for performItemClick here. Record 1 has two actions, and clicking
		// the dialog's second item starts the media player.
		gallery.performItemClick(null, 1, 1);
		AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, choose.getListView().getCount());
		shadowOf(choose).clickOnItem(1);
		assertEquals(MediaPlayerActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		gallery.performItemClick(null, 2, 2);
		// A tap on record 2 starts nothing. The null result also shows that no earlier intent is
		// still queued.
		assertEquals(null, shadowOf(page).getNextStartedActivity());

		// the second category loads in place of the first, and is marked
		serve("/list/Gallery.json", "{\"StatusInfo\":{\"Success\":true},\"PageInfo\":{\"PageCount\":1},"
				+ "\"Records\":[{\"Title\":\"Tea\",\"Summary\":\"\",\"ImageUrl\":\"/img/gallery/3.png\"}]}");
		// The click goes to the categoryTitle view inside cell 1, not to the cell itself.
		GridView categories = (GridView) view.findViewById(R.id.galleryCategories);
		categories.getAdapter().getView(1, null, categories).findViewById(R.id.categoryTitle).performClick();
		// Waits for the one-record body served above to replace the three records; it is not
		// appended to them.
		StartApp.runUntil(() -> gallery.getAdapter().getCount() == 1 && !CListGalleryView.isLoading(view));
		// After the switch, the action item carries the second category's parameter, and index 1
		// is the selected one.
		assertEquals("shop", CListGalleryView.getActionItem(view).actionParam);
		assertEquals(1, CListGalleryView.getSelectedIndex(view));
		assertEquals("Tea", text(gallery.getAdapter().getView(0, null, gallery), R.id.galleryTitle));

		// the menu's refresh loads the shown category again, in place
		serve("/list/Gallery.json", "{\"StatusInfo\":{\"Success\":true},\"PageInfo\":{\"PageCount\":1},\"Records\":[{\"Title\":\"Cups\"}]}");
		// Called with no argument. The single Cups record must appear in the same gallery view,
		// which assertSame confirms, so the refresh reloads the page in place instead of building
		// it again.
		page.onMenuItemSelected();
		StartApp.runUntil(() -> "Cups".equals(text(gallery.getAdapter().getView(0, null, gallery), R.id.galleryTitle)));
		assertSame(view, ((ViewGroup) page.findViewById(R.id.baseContainer)).getChildAt(0));
	}

	@Test
	public void galleryLoadsTheNextPageAtTheLastRecord() throws Exception {
		// PageCount 2 with two records per page means that selecting the last record, index 1,
		// should fetch page 2.
		serve("/list/Gallery.json", "{\"StatusInfo\":{\"Success\":true},\"PageInfo\":{\"PageCount\":2},"
				+ "\"Records\":[{\"Title\":\"A\"},{\"Title\":\"B\"}]}");
		CListGalleryView view = openGallery();
		AdapterView gallery = CListGalleryView.getGallery(view);
		gallery.setSelection(1);
		// The same body answers the request for page 2, so the count goes from 2 to 4 and getPage
		// reads 2.
		StartApp.runUntil(() -> gallery.getAdapter().getCount() == 4 && !CListGalleryView.isLoading(view));
		assertEquals(2, CListGalleryView.getPage(view));
		gallery.setSelection(3);
		// A condition that never holds lets all pending work run, and runUntil returns without
		// failing. Any second load that had started would land here, but page 2 is the last, so
		// the count stays at 4.
		StartApp.runUntil(() -> false);
		assertEquals("no page after the last", 4, gallery.getAdapter().getCount());
	}

	@Test
	public void failedGalleryLoadsOfferRetry() throws Exception {
		// Moving the default gallery body away makes the first load fail, and the error dialog's
		// message contains 404. The rename is undone before the final retry.
		new File(data.getRoot(), "list/Gallery.json").renameTo(new File(data.getRoot(), "list/Gallery.bak"));
		CListGalleryView view = openGallery();
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(error).getMessage().toString().contains("404"));
		// The retry gets a body with Success false. It shows as another dialog titled with the
		// message, with one list item that retries.
		serve("/list/Gallery.json", "{\"StatusInfo\":{\"Success\":false,\"Message\":\"No pictures today\"}}");
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog failed = dialogAfter(error);
		assertEquals("No pictures today", shadowOf(failed).getTitle().toString());
		assertEquals(1, failed.getListView().getCount());
		// The default body is restored before the only item is tapped, and that retry yields the
		// three default records.
		new File(data.getRoot(), "list/Gallery.bak").renameTo(new File(data.getRoot(), "list/Gallery.json"));
		shadowOf(failed).clickOnItem(0);
		StartApp.runUntil(() -> CListGalleryView.getGallery(view).getAdapter() != null);
		assertEquals(3, CListGalleryView.getGallery(view).getAdapter().getCount());
	}

	@Test
	public void imageViewerShowsTheImageWithItsControls() throws Exception {
		// The Picture item's intent carries an image path as SourceID, and the viewer loads it
		// appended to the server's url.
		Intent intent = openFromHome("Picture");
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
		assertEquals(server.url() + "/img/gallery/2.png",
				shadowOf((android.webkit.WebView) viewer.findViewById(R.id.viewerWeb)).getLastLoadedUrl());
		View controls = viewer.findViewById(R.id.viewerControls);
		// A tap on the web view hides the controls, and toggle shows them again so that the action
		// grid can be used.
		viewer.findViewById(R.id.viewerWeb).performClick();
		assertEquals(View.GONE, controls.getVisibility());
		viewer.controls.toggle();
		GridView actions = (GridView) viewer.findViewById(R.id.viewerActions);
		// Cell 1 of the action grid is the "Do it" action. Its result appears as a new dialog, so
		// the wait compares against the dialog that was latest before the click.
		View execute = actions.getAdapter().getView(1, null, actions);
		assertEquals("Do it", ((TextView) execute.findViewById(R.id.TvwText)).getText().toString());
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		execute.performClick();
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		assertEquals("The picture is saved to your favourites.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		viewer.findViewById(R.id.viewerClose).performClick();
		assertTrue(viewer.isFinishing());

		// The same intent opened in the dialog activity: a tap on the image starts the full viewer
		// with the same SourceID and finishes the dialog.
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		dialog.findViewById(R.id.dialogImage).performClick();
		assertEquals("/img/gallery/2.png", shadowOf(dialog).getNextStartedActivity().getStringExtra("SourceID"));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void albumTakesPicksAndRemovesPhotos() throws Exception {
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, openFromHome("Album")).setup().get();
		WeShopAlbumView view = (WeShopAlbumView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
		TextView count = WeShopAlbumView.getCountText(view);
		// With storage removed, the camera button shows a dialog whose message ends with "removed"
		// instead of starting the camera.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		album.findViewById(R.id.albumCamera).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("removed"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		album.findViewById(R.id.albumCamera).performClick();
		Intent camera = shadowOf(album).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A RESULT_OK with no data counts as one photo taken, so the counter goes from 0/9 to 1/9.
		shadowOf(album).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals("1/9", count.getText().toString());
		GridView preview = (GridView) album.findViewById(R.id.albumPreview);
		// Clicking the preview cell drops that photo again: the counter returns to 0/9 and the
		// first selected flag is false.
		preview.getAdapter().getView(0, null, preview).performClick();
		assertEquals("0/9", count.getText().toString());
		assertFalse((Boolean) WeShopAlbumView.getSelectedState(view).selected.get(0));
		GridView photos = (GridView) album.findViewById(R.id.albumPhotos);
		// Tapping the same photo twice turns its selection on and then off.
		photos.performItemClick(null, 0, 0);
		assertEquals("1/9", count.getText().toString());
		photos.performItemClick(null, 0, 0);
		assertEquals("0/9", count.getText().toString());
	}

	@Test
	public void albumShowsTheItemsPictures() throws Exception {
		// With isExtends set and a piclist of two paths, the album shows those pictures: the
		// scroll's first child holds one child per path.
		Intent intent = new Intent(context, AlbumActivity.class).putExtra("isExtends", true)
				.putExtra("piclist", new String[] { "/img/gallery/1.png", "/img/gallery/2.png" });
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		ViewGroup scroll = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, ((ViewGroup) scroll.getChildAt(0)).getChildCount());
	}

	@Test
	public void mediaPlaysPausesSeeksAndRetriesAFailedLoad() throws Exception {
		Intent intent = openFromHome("Media");
		String url = server.url() + "/media/tone.wav";
		// No media info is registered yet for the url, so the first start fails and shows the
		// media_error dialog.
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(context.getString(R.string.media_error), shadowOf(error).getMessage().toString());
		// Registers a duration of 120000 ms, which is 2:00, for the url, so the retry through the
		// positive button can play.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120000, 0));
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MediaPlayer media = MediaPlayerActivity.getPlayer(player);
		StartApp.runUntil(() -> media.isPlaying());
		assertEquals(View.GONE, player.findViewById(R.id.mediaLoading).getVisibility());
		TextView time = (TextView) player.findViewById(R.id.mediaTime);
		StartApp.runUntil(() -> time.getText().length() > 0);
		// The time text ends with the total length, so 120000 ms shows as 2:00.
		assertTrue(time.getText().toString().endsWith(" / 2:00"));

		SeekBar seek = (SeekBar) player.findViewById(R.id.mediaSeek);
		// A user's progress of 50 lands near the halfway point, about 60000 ms of 120000, so the
		// position must reach 60 s and stay under 70 s.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
		StartApp.runUntil(() -> media.getCurrentPosition() >= 60000);
		assertTrue(media.getCurrentPosition() < 70000);
		// The play button toggles: the first click pauses and the second resumes.
		player.findViewById(R.id.mediaPlay).performClick();
		assertFalse(media.isPlaying());
		player.findViewById(R.id.mediaPlay).performClick();
		assertTrue(media.isPlaying());
		player.findViewById(R.id.mediaClose).performClick();
		assertTrue(player.isFinishing());
	}
}
