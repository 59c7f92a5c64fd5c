/*
 * Plays a server media file by a URL built from "SourceID". onCreate wires the views and
 * listeners, attaches the player to the surface once it exists, and starts prepare, which resets
 * the player and prepares it asynchronously. A player error, or an exception while setting the
 * source, hides the loading view and shows a dialog whose retry calls prepare again. The handler,
 * scheduler and views go to the listener classes through static getters, and onDestroy stops the
 * scheduler's tasks and releases the player.
 */
package cn.zhui.client666223;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ApiClient;
import unnamed.MediaCloseClickListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.PreparedListener;

/**
 * Plays the media that the "SourceID" extra names on the server, with play and pause, a seek bar
 * and the time. A load that fails shows the error, with a retry.
 */
public class MediaPlayerActivity extends Activity
		implements MediaPlayer.OnErrorListener, DialogInterface.OnClickListener, SurfaceHolder.Callback {
	private final MediaPlayer player = new MediaPlayer();
	private final Handler handler = new Handler();
	/**
	 * One thread for scheduled tasks, reached only through getScheduler and shut down in
	 * onDestroy.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private ImageView playButton;
	private View loadingView;
	private TextView timeText;
	private TextView titleText;
	private SeekBar progressBar;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		playButton = (ImageView) findViewById(R.id.mediaPlay);
		loadingView = findViewById(R.id.mediaLoading);
		timeText = (TextView) findViewById(R.id.mediaTime);
		titleText = (TextView) findViewById(R.id.mediaTitle);
		progressBar = (SeekBar) findViewById(R.id.mediaSeek);
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.mediaClose).setOnClickListener(new MediaCloseClickListener(this));
		((SurfaceView) findViewById(R.id.mediaSurface)).getHolder().addCallback(this);
		player.setOnPreparedListener(new PreparedListener(this));
		player.setOnErrorListener(this);
		url = ApiClient.getImageUrl(this, getIntent().getStringExtra("SourceID"), 0, 0);
		prepare();
	}

	/** Loads the media again from the start; it plays once prepared. */
	private void prepare() {
		loadingView.setVisibility(View.VISIBLE);
		// reset returns the player to idle, so setDataSource may be called again on a retry.
		player.reset();
		try {
			player.setDataSource(url);
			// Preparing asynchronously keeps the main thread free; PreparedListener is told when
			// the player is ready.
			player.prepareAsync();
		} catch (Exception e) {
			ApiClient.logWarn("ZhuiDebug", "media " + url + ": " + e);
			// A failure here is logged and handled like a player error, so the user gets the same
			// retry dialog.
			onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	public boolean onError(MediaPlayer mp, int what, int extra) {
		loadingView.setVisibility(View.GONE);
		new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alert_title)
				.setMessage(R.string.media_error).setPositiveButton(R.string.retry, this)
				.setNegativeButton(R.string.cancel, null).show();
		// true marks the error handled, so the player does not also call a completion listener.
		return true;
	}

	/** The error's retry. */
	public void onClick(DialogInterface dialog, int which) {
		prepare();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Until the surface exists the player has no display.
		player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Detached when the surface goes, so the player never keeps a destroyed surface.
		player.setDisplay(null);
	}

	@Override
	protected void onDestroy() {
		// Scheduled tasks are stopped before the player is released.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	/** The milliseconds as minutes and seconds, "1:05". */
	public static String formatTime(int millis) {
		// Whole seconds, truncated: 65,432 ms gives 65 s, shown as "1:05"; minutes are not capped
		// at 60, so 3,725,000 ms gives "62:05".
		int seconds = millis / 1000;
		return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}
}
