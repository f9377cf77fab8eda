// Stand-in for the frames web server that Category, SubCategory and GreetingOnlineActivity name
// (it can't be had here): it serves the folder tree stubs/frames/<host>/<path>. It is reached as
// the JVM's HTTP proxy (http.proxyHost and http.proxyPort), so the app's URLs stay as written.
package framesserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * A folder answers the names of its entries, one a line; a file answers its bytes; anything else
 * is 404.
 */
public class FramesServer {

	public static HttpServer start(int port, final File root) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> answer(exchange, root));
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange, File root) throws IOException {
		// Through a proxy the request line holds the whole URL; asked directly, Host names it.
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").split(":")[0];
		File file = new File(new File(root, host), uri.getPath());
		byte[] body;
		if (file.isDirectory()) {
			String[] names = file.list();
			Arrays.sort(names);
			body = String.join("\n", names).getBytes(StandardCharsets.UTF_8);
		} else if (file.isFile()) {
			body = Files.readAllBytes(file.toPath());
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
