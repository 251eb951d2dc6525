/*
 * Stand-in of the telephony's call-recording server that "Отображение всего пути со звуком"
 * (TrackWithSound, PlayNote) reaches at the runtime parameter sound.server.name (host:port). It serves
 * the recordings of a folder, files named PREFIXyyyyMMddHHmm-SOURCE-DEST.wav (a 7-character prefix):
 * GET /?date=PATTERN&src=NUMBER (or &dst=NUMBER) lists, a name a line, those whose time matches
 * PATTERN (the client's yyyyMMddHHmm with '.' for any digit) and whose source (destination) is
 * NUMBER; GET /NAME sends the file.
 *
 * Run: java -cp CLASSPATH standin.calls.RecordingsServer PORT FOLDER
 */
package standin.calls;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class RecordingsServer {

	public static HttpServer start(int port, File folder) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> {
			String name = exchange.getRequestURI().getPath().substring(1);
			byte[] body;
			if (name.isEmpty()) {
				Map<String, String> q = new HashMap<>();
				for (String p : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&"))
					q.put(p.replaceFirst("=.*", ""), URLDecoder.decode(p.replaceFirst("^[^=]*=?", ""), "UTF-8"));
				StringBuilder list = new StringBuilder();
				for (String f : folder.list()) {
					String[] parts = f.split("-");
					if (f.matches(".{7}\\d{12}-[^-]+-[^-]+\\.wav") && f.substring(7, 19).matches(q.getOrDefault("date", ".*"))
							&& (!q.containsKey("src") || parts[1].equals(q.get("src"))) && (!q.containsKey("dst") || parts[2].equals(q.get("dst") + ".wav")))
						list.append(f).append('\n');
				}
				body = list.toString().getBytes(StandardCharsets.UTF_8);
			} else if (new File(folder, name).isFile() && !name.contains("/")) {
				body = Files.readAllBytes(new File(folder, name).toPath());
			} else {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Call recordings of " + args[1] + " at http://localhost:" + args[0] + "/");
	}
}
