// Stand-in for the app's content server (CMS, shop, sign-in, comments, coupons), which is not
// rebuilt: it answers each request path with the file of that path under a data folder. The
// query string is ignored; a POST gets the same file, and its body is written to the log.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ContentServer {
	private final HttpServer server;
	private final File dataDir;

	/** Listens on loopback at the port; 0 takes a free one. */
	public ContentServer(File dataDir, int port) throws IOException {
		this.dataDir = dataDir.getCanonicalFile();
		this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		this.server.createContext("/", this::answer);
	}

	public ContentServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** The address that the app's server_url setting takes. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if ("POST".equals(exchange.getRequestMethod()))
			System.out.println("POST " + path + ": " + new String(readAll(exchange.getRequestBody()), "UTF-8"));
		File file = new File(dataDir, path).getCanonicalFile();
		byte[] body;
		int status = HttpURLConnection.HTTP_OK;
		if (file.isFile() && file.getPath().startsWith(dataDir.getPath())) {
			body = Files.readAllBytes(file.toPath());
			exchange.getResponseHeaders().set("Content-Type", type(file.getName()));
		} else {
			status = HttpURLConnection.HTTP_NOT_FOUND;
			body = ("no file for " + path).getBytes("UTF-8");
		}
		System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String type(String name) {
		if (name.endsWith(".json")) return "application/json; charset=utf-8";
		if (name.endsWith(".png")) return "image/png";
		if (name.endsWith(".html")) return "text/html; charset=utf-8";
		return "application/octet-stream";
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	/** java stubs/server/stubs/ContentServer.java [data folder] [port] */
	public static void main(String[] args) throws IOException {
		File data = new File(args.length > 0 ? args[0] : "stubs/data");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8666;
		ContentServer server = new ContentServer(data, port).start();
		System.out.println("Content server stand-in at " + server.url() + ", serving " + data);
	}
}
