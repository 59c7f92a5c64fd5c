/*
 * Base class for the app's Robolectric tests, run with native graphics. Before each test it copies
 * the stubs/data tree into a temporary folder, starts a ContentServer on that folder and puts its
 * url in the server_url system property. After each test it waits for AsyncTask work to finish,
 * then stops the server and clears the property. Subclasses drive the app through helpers that
 * start the home screen, tap its grid cells, host the pages those taps start and wait for dialogs.
 * serve() rewrites a file under the server's folder, so a test can change an answer partway
 * through.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.zhui.client666223.BaseActivity;
import cn.zhui.client666223.R;

import cn.zhui.client666223.main;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.ContentServer;
import stubs.StartApp;

/**
 * Runs a test with the content server stand-in on loopback, serving a copy of stubs/data that a
 * test may change with serve().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ServerTest {
	/**
	 * A fresh folder for each test, so a file that serve() changes never reaches the next test.
	 */
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	protected ContentServer server;
	protected Context context;

	@Before
	public void startServer() throws IOException {
		Path from = Paths.get("stubs/data");
		// Files.walk visits a directory before the entries inside it, so each directory exists
		// before files are copied into it.
		try (Stream<Path> files = Files.walk(from)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				// Each file keeps its relative place under stubs/data, resolved onto the temporary
				// root.
				Path to = data.getRoot().toPath().resolve(from.relativize(file).toString());
				if (Files.isDirectory(file))
					Files.createDirectories(to);
				else
					Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING);
			}
		}
		// The server works on the copy, not on stubs/data, so edits made by serve() stay in the
		// temporary folder.
		server = new ContentServer(data.getRoot(), 0).start();
		System.setProperty("server_url", server.url());
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() throws InterruptedException {
		// A page's load that is still running would land in the next test.
		java.util.concurrent.ThreadPoolExecutor tasks = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
		// The server stops only after the AsyncTask pool has no running or queued task, so no late
		// request reaches a stopped server.
		StartApp.runUntil(() -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
		server.stop();
		System.clearProperty("server_url");
	}

	/** Starts the home screen and runs it until its content or its load error shows. */
	protected static main startHome() throws InterruptedException {
		main home = Robolectric.buildActivity(main.class).setup().get();
		// Either the content arrived, or loading ended and a dialog shows, as it does when the
		// load fails.
		StartApp.runUntil(() -> main.getState(home) != null
				|| !main.isContentLoading(home) && ShadowAlertDialog.getLatestAlertDialog() != null);
		return home;
	}

	/** The next dialog after the given one, once it shows, past the progress dialog. */
	protected static AlertDialog dialogAfter(AlertDialog before) throws InterruptedException {
		// ProgressDialog is a kind of AlertDialog, so without the second check a loading spinner
		// would count as the next dialog. If before is null, the first dialog that is not a
		// progress dialog is returned.
		StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The home grid's cell that shows the title, as the grid makes it. */
	protected static View homeCell(main home, String title) {
		GridView grid = main.getGridView(home);
		ListAdapter cells = grid.getAdapter();
		for (int i = 0; i < cells.getCount(); i++) {
			// A new view is made for each position, so its click handling is the adapter's own. An
			// AssertionError fails the test when no title matches.
			View cell = cells.getView(i, null, grid);
			if (title.equals(((TextView) cell.findViewById(R.id.mainItemTitle)).getText().toString()))
				return cell;
		}
		throw new AssertionError("the home has no item " + title);
	}

	/** Taps the home's cell and hosts the page that it starts, as the app does. */
	protected static BaseActivity openHomePage(String title) throws Exception {
		main home = startHome();
		homeCell(home, title).performClick();
		// peek waits without removing the intent; getNextStartedActivity then takes it off the
		// queue.
		StartApp.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		return host(shadowOf(home).getNextStartedActivity());
	}

	/** Hosts the page that the intent starts, once its view is there. */
	protected static BaseActivity host(Intent intent) throws Exception {
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// The page's view is added to baseContainer after setup, so the wait goes on until it has
		// a child.
		StartApp.runUntil(() -> ((ViewGroup) page.findViewById(R.id.baseContainer)).getChildCount() > 0);
		return page;
	}

	/** The text view under the view that shows the text; null where none does. */
	protected static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		// Depth-first: a parent's text is checked before its children, and the first match is
		// returned.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Lets work passed to requests() throw checked exceptions, which Runnable does not allow.
	 */
	protected interface Work {
		void run() throws Exception;
	}

	/** The requests that the content server stand-in logs while the work runs. */
	protected static String requests(Work work) throws Exception {
		java.io.PrintStream out = System.out;
		java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
		// Autoflush sends each printed line into the buffer right away.
		System.setOut(new java.io.PrintStream(log, true));
		try {
			work.run();
		} finally {
			// System.out is put back even if the work throws, so later output is not lost.
			System.setOut(out);
		}
		return log.toString("UTF-8");
	}

	/** Serves the JSON at the path from now on. */
	protected void serve(String path, String json) throws IOException {
		File file = new File(data.getRoot(), path);
		// Creates any missing directories for a new path. An existing file is overwritten.
		file.getParentFile().mkdirs();
		FileWriter out = new FileWriter(file);
		out.write(json);
		out.close();
	}
}
