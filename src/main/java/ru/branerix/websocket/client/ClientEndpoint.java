/*
 * Client side of a websocket subscription protocol. onOpen stores the session and starts a ping
 * thread. subscribe sends the options, then blocks until a temporary SubscribeSIDHandler receives
 * the server's SubscribingResult through the handlers list that onMessage feeds. It then registers
 * the ClientHandler under a service/method/sid key. Incoming DataPack messages are routed by that
 * key to their ClientHandler, and any non-null result goes back as a DataPackResponse. onClose
 * stops the pinger, tells each SessionClosed subscriber once, and sets the closed flag that ends
 * any pending subscribe wait.
 */
package ru.branerix.websocket.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.websocket.CloseReason;
import javax.websocket.MessageHandler;
import javax.websocket.OnClose;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;

import org.apache.log4j.Logger;

import ru.branerix.websocket.transport.DataPack;
import ru.branerix.websocket.transport.DataPackResponse;
import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.websocket.transport.SubscribingResult;
import ru.branerix.websocket.transport.UnsubscribingOptions;

@javax.websocket.ClientEndpoint
public final class ClientEndpoint {
	private static final Logger logger = Logger.getLogger(ClientEndpoint.class);
	@SuppressWarnings("serial")
	Gson gson = new GsonBuilder().create();
	Session session;
	Thread t;
	/**
	 * Keyed by getKey(service, method, sid) and guarded by its own monitor, because onMessage
	 * reads it on the delivery thread while subscribe and unsubscribe write it from callers.
	 */
	Map<String, ClientHandler> subscribers = new LinkedHashMap<>();
	/**
	 * Every SubscribingResult message is passed to these handlers. Copy-on-write lets subscribe
	 * add and remove its waiter while onMessage is iterating.
	 */
	List<MessageHandler.Whole<String>> handlers = new CopyOnWriteArrayList<>();

	/**
	 * Guards closed, which subscribe polls from another thread while onClose sets it.
	 */
	final Object closedLock = new Object();
	boolean closed = false;

	public void addHandler(MessageHandler.Whole<String> handler) {
		handlers.add(handler);
	}

	/**
	 * @return the closed
	 */
	public boolean isClosed() {
		synchronized (closedLock) {
			return closed;
		}
	}

	@OnOpen
	public void onOpen(Session session) {
		this.session = session;
		/** Ограничение на размер сообщения **/
		session.setMaxTextMessageBufferSize(1024 * 1024);
		/**
		 * Поток, следящий за живостью соединения: посылает пинги с интервалом 1 секунда;
		 * после 5 неудачных попыток закрывает сессию **/
		t = new Thread(new Runnable() {
			@Override
			public void run() {
				// The counter is never reset after a successful ping, so five failures in total,
				// not necessarily in a row, end the session.
				int counter = 0;
				while (true) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						// An interrupt from onClose ends the loop while it is sleeping.
						return;
					} catch (Exception e) {
					}

					try {
						ClientEndpoint.this.session.getBasicRemote().sendText("--PING--");
					} catch (Exception e) {
						logger.error("Can't ping server: " + e.getMessage(), e);
						counter++;
						if (counter >= 5) {
							// Calls onClose directly instead of waiting for the container, so
							// subscribers are still notified and closed is still set.
							onClose(ClientEndpoint.this.session, new CloseReason(CloseReason.CloseCodes.CLOSED_ABNORMALLY, "Connection lost"));
							return;
						}
					}

				}
			}
		});
		t.start();
	}

	@OnClose
	public void onClose(Session session, CloseReason closeReason) {
		logger.debug("session: " + session + " has been closed: " + closeReason);
		// onOpen overwrites this.session, so only a close event for the latest session runs the
		// cleanup.
		if (!this.session.equals(session)) {
			return;
		}
		try {
			t.interrupt();
		} catch (Exception e) {
		}
		try {
			// The snapshot is taken under the lock so that SessionClosed callbacks run without
			// holding subscribers.
			List<ClientHandler> handlers = new ArrayList<ClientHandler>();
			synchronized (subscribers) {
				handlers.addAll(subscribers.values());
			}

			// This return still passes through finally, so closed is set even when there are no
			// subscribers.
			if (handlers.isEmpty()) {
				return;
			}
			// One object may back several subscriptions; the set makes onClose fire once per
			// instance (compared by equals).
			Set<Object> set = new HashSet<Object>();
			for (ClientHandler h : handlers) {
				if (SessionClosed.class.isAssignableFrom(h.instance.getClass())) {
					if (!set.add(h.instance)) {
						continue;
					}
					SessionClosed s = (SessionClosed) h.instance;
					s.onClose();
				}
			}
		} finally {
			synchronized (closedLock) {
				closed = true;
			}
		}
	}

	@OnMessage
	public void onMessage(String message) {

		// The server answers pings with this literal, which is not JSON and must not reach the
		// parser.
		if ("--PONG--".equals(message)) {
			return;
		}

		// Parsed first into a plain WSMessage to read the type, service, method and sid before the
		// payload class is known.
		WSMessageFake req = gson.fromJson(message, WSMessageFake.class);
		logger.debug("message: " + message);
		// SubscribingResult messages go to every registered handler, which includes the pending
		// subscribe waiter, and then still fall through to the key lookup below.
		if (req.getMessageType().equals(SubscribingResult.class.getName())) {
			for (MessageHandler.Whole<String> h : handlers) {
				h.onMessage(message);
			}
		}

		// Example: service "Svc", method "send" and sid "00AB" give the key "svc/send/00ab".
		String key = getKey(req.getServiceName(), req.getMethodName(), req.getSid());
		ClientHandler handler = null;

		synchronized (subscribers) {
			handler = subscribers.get(key);
		}

		if (handler == null) {
			logger.info("No handler located by message: " + message);
		} else {
			if (!handler.isInit()) {
				logger.error("Handler: " + handler + " did not get valid subscription");
			}
			// Only DataPack messages are dispatched; other message types for a known key are
			// ignored.
			if (handler.isInit() && req.getMessageType().equals(DataPack.class.getName())) {
				// A new Gson is built for each message because the deserializer captures this
				// message's header fields.
				Gson gsonDP = new GsonBuilder().registerTypeAdapter(DataPack.class, new DataPackDeserializer(req)).create();
				DataPack pack = gsonDP.fromJson(message, DataPack.class);
				// A null result means no response is sent to the server.
				final Object res = handler.invoke(pack.getClassName(), pack.getDataJson());
				if (res == null) {
					return;
				}
				DataPackResponse resp = new DataPackResponse(pack);

				boolean single = true;

				// Arrays and collections report their element class. An empty collection keeps the
				// collection's own class, and a single object keeps its class.
				Class<?> cls = res.getClass();
				if (res.getClass().isArray()) {
					cls = res.getClass().getComponentType();
					single = false;
				} else if (Collection.class.isAssignableFrom(res.getClass())) {
					Collection<?> col = (Collection<?>) res;
					single = false;
					if (!col.isEmpty()) {
						cls = col.iterator().next().getClass();
					}
				}
				resp.setClassName(cls.getName());
				// A single object is wrapped so dataJson is always a JSON array; for example,
				// {"a":1} is sent as [{"a":1}].
				resp.setDataJson(single ? String.format("[%s]", gson.toJson(res)) : gson.toJson(res));

				// The asynchronous send is not awaited, so send failures are not seen here.
				session.getAsyncRemote().sendText(gson.toJson(resp));
			}
		}
	}

	/**
	 * Synchronized so only one handshake is in flight; two waiters would otherwise both take the
	 * first SubscribingResult.
	 */
	public synchronized <T> String subscribe(SubscribingOptions<T> options, ClientHandler handler) {
		SubscribeSIDHandler h = new SubscribeSIDHandler();

		try {
			handlers.add(h);
			try {
				session.getBasicRemote().sendText(gson.toJson(options));
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				throw new RuntimeException("Subscribing error: " + e.getMessage(), e);
			}
			// Polls every 100 ms with no timeout. It ends when a reply arrives or when onClose
			// sets closed.
			while (!h.isDone() && !isClosed()) {
				try {
					Thread.sleep(100);
				} catch (Exception e) {
				}
			}

			if (!h.isDone()) {
				throw new RuntimeException("Subscribing error: connection closed");
			}

			// A negative status means the server rejected the options.
			if (h.getResult().getStatus() < 0) {
				throw new RuntimeException("Subscribing error: " + h.getResult().getErrorMessage());
			}

			// A null sid leaves the handler unregistered and uninitialized, and null is returned
			// to the caller.
			if (h.getResult().getSid() != null) {
				String key = getKey(options.getServiceName(), options.getMethodName(), h.getResult().getSid());
				synchronized (subscribers) {
					subscribers.put(key, handler);
				}
				handler.setInit(true);
			}

			return h.getResult().getSid();
		} finally {
			// The waiter is removed even on exceptions so that later results don't reach it.
			handlers.remove(h);
		}
	}

	/**
	 * Standalone check that parses a sample DataPack through the same two-step path onMessage uses
	 * and prints the result.
	 */
	public static void main(String[] args) throws Exception {
		String message = "{\"msgId\":0,\"className\":\"ru.infor.ws.objects.vms.entities.NDData\",\"dataJson\":[" +
				"{\"type\":{\"id\":1,\"isDeleted\":0},\"tripIndex\":18881,\"alarmDevice\":1,\"deviceId\":44862300,\"createdDateTime\":\"Jul 28, 2015 11:04:09 AM\",\"lat\":58.05233249,\"lon\":38.83423319,\"speed\":22.5,\"alarm\":0}" +
				"],\"sid\":\"0014ed3a00526\",\"serviceName\":\"NDDataWS\",\"methodName\":\"sendList\",\"messageType\":\"ru.infor.websocket.transport.DataPack\"}";
		Gson gson = new GsonBuilder().create();
		WSMessageFake req = gson.fromJson(message, WSMessageFake.class);
		Gson gsonDP = new GsonBuilder().registerTypeAdapter(DataPack.class, new DataPackDeserializer(req)).create();
		DataPack pack = gsonDP.fromJson(message, DataPack.class);
		System.out.println(pack);
	}

	public static String getKey(String serviceName, String methodName, String id) {
		String key = new StringBuilder().append(serviceName).append("/").append(methodName).append("/").append(id).toString();
		// Lowercasing makes keys match regardless of case. A null part is appended as the text
		// "null".
		return key.toLowerCase();
	}

	public void unsubscribe(UnsubscribingOptions options) {

		// The local entry is removed before the server is told, so data that arrives in between is
		// logged as unhandled. Send failures are only logged.
		String key = getKey(options.getServiceName(), options.getMethodName(), options.getSid());
		synchronized (subscribers) {
			subscribers.remove(key);
		}

		try {
			session.getBasicRemote().sendText(gson.toJson(options));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}
}
