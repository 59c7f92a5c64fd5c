package unnamed;

import android.content.Context;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.ContentServer;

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
	public void stopServer() {
		server.stop();
		System.clearProperty("server_url");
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
