/*
 * Receives countdown messages over a WebSocket and turns each into a text line for a numbered
 * panel through a caller-supplied callback. One static HTTP client, whose host comes from the
 * routes.http.host property (default localhost) on port 5559, is built and started when the class
 * loads. run opens the socket, registers a shutdown hook that closes it, and blocks in
 * openAndWait. The instance methods only forward to the functions given to the constructor.
 */
package ru.raltezo.vms.ui.routesshow.tablo;

import io.advantageous.qbit.annotation.PathVariable;
import io.advantageous.qbit.http.client.HttpClient;
import io.advantageous.qbit.http.client.HttpClientBuilder;
import io.advantageous.qbit.http.websocket.WebSocket;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class IPControl {
	private static HttpClient wsClient = HttpClientBuilder.httpClientBuilder().setHost(ru.branerix.common.SysProperties.getProperty("routes.http.host", "localhost")).setPort(5559).build();
	BiConsumer<Integer, String> control;
	private Supplier<Integer> panels;

	static {
		wsClient.start();
	}
	
	public IPControl(BiConsumer<Integer, String> control, Supplier<Integer> panels) {
		this.control = control;
		this.panels = panels;
	}

	public String control(@PathVariable int id, @PathVariable String message) {
		control.accept(id, message);
		return "Ok";
	}
	
	public int panels() {
		return panels.get(); 
	}
	
	public static void run(BiConsumer<Integer, String> setPanelMessage) {
		WebSocket webSocket = wsClient.createWebSocket("/");
		Runtime.getRuntime().addShutdownHook(new Thread(() -> { 
			webSocket.close(); 
			wsClient.stop();
		}));
		HashMap<String, Integer> stops = new HashMap<>();

		// Messages must be "a:b:seconds", and messages without exactly three fields are ignored.
		// Each distinct a_b pair gets the next panel index in order of first arrival, starting at
		// 0.
		webSocket.setTextMessageConsumer(message -> {
			String[] fld = message.split(":");
			if (fld.length==3) {
				String sid = fld[0] + "_" + fld[1];
				int st = 0;
				if (stops.containsKey(sid)) {
					st = stops.get(sid);
				} else {
					st = stops.size();
					stops.put(sid, st);
				}
				
				// 3725 seconds gives h = 1, m = 62 % 60 = 2 and s = 5, shown as 01 ч 02 м 05 с.
				Duration du = Duration.ofSeconds(Long.parseLong(fld[2]));
				long h = du.toHours();
				long m = du.toMinutes();

				// The first field must be at least nine characters long, and only the part after
				// the ninth character is shown.
				setPanelMessage.accept(st, String.format("№ %s %02d ч %02d м %02d с", fld[0].substring(9), 
						h, m % 60, du.getSeconds() % 60));				
			}
		});

		webSocket.openAndWait();
	}
}
