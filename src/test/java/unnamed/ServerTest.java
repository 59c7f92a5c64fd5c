package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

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
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	protected ContentServer server;
	protected Context context;

	@Before
	public void startServer() throws IOException {
		Path from = Paths.get("stubs/data");
		try (Stream<Path> files = Files.walk(from)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Path to = data.getRoot().toPath().resolve(from.relativize(file).toString());
				if (Files.isDirectory(file))
					Files.createDirectories(to);
				else
					Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING);
			}
		}
		server = new ContentServer(data.getRoot(), 0).start();
		System.setProperty("server_url", server.url());
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() throws InterruptedException {
		// A page's load that is still running would land in the next test.
		java.util.concurrent.ThreadPoolExecutor tasks = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
		StartApp.runUntil(() -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
		server.stop();
		System.clearProperty("server_url");
	}

	/** Starts the home screen and runs it until its content or its load error shows. */
	protected static main startHome() throws InterruptedException {
		main home = Robolectric.buildActivity(main.class).setup().get();
		StartApp.runUntil(() -> main.getState(home) != null
				|| !main.isContentLoading(home) && ShadowAlertDialog.getLatestAlertDialog() != null);
		return home;
	}

	/** The home grid's cell that shows the title, as the grid makes it. */
	protected static View homeCell(main home, String title) {
		GridView grid = main.getGridView(home);
		ListAdapter cells = grid.getAdapter();
		for (int i = 0; i < cells.getCount(); i++) {
			View cell = cells.getView(i, null, grid);
			if (title.equals(((TextView) cell.findViewById(R.id.mainItemTitle)).getText().toString()))
				return cell;
		}
		throw new AssertionError("the home has no item " + title);
	}

	/** Serves the JSON at the path from now on. */
	protected void serve(String path, String json) throws IOException {
		File file = new File(data.getRoot(), path);
		file.getParentFile().mkdirs();
		FileWriter out = new FileWriter(file);
		out.write(json);
		out.close();
	}
}
