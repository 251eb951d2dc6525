/*
 * Keeps a static registry of WebSocket subscribers, keyed by lower-cased "service/method", and
 * pushes JSON-encoded DataPack messages to them. notify sends one-way data, filtered by each
 * subscriber's options. invoke also registers a CallHandler per message id on the session's
 * BrokerMessageHandler and returns those handlers as futures keyed by sid. onOpen installs that
 * handler on each new session, and onClose drops every subscription tied to the closed session.
 * Reads and writes of the subscribers map synchronize on the map itself, and sends synchronize on
 * the individual SubscriberSession.
 */
package ru.branerix.websocket.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import javax.websocket.CloseReason;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.Session;

import org.apache.log4j.Logger;

import ru.branerix.websocket.transport.DataPack;
import ru.branerix.websocket.transport.SubscribingOptions;

public class SocketEndpoint extends Endpoint {

	protected final static Logger logger = Logger.getLogger(SocketEndpoint.class);

	/**
	 * One Gson instance serves all sends; Gson is thread-safe, so concurrent invoke and notify
	 * calls can share it.
	 */
	protected static final Gson GSON = new GsonBuilder().create();
	
	protected static Map<String, Class<? extends SubscribingOptions<?>>> map = new HashMap<>();

	/**
	 * Guarded by synchronizing on this map; its lists are copied under the lock before sending, so
	 * sends never hold it.
	 */
	protected static Map<String, List<SubscriberSession>> subscribers = new LinkedHashMap<>();
	
	//Идентификатор сообщения. Нужен для сопоставления запроса и ответа
	protected static AtomicInteger MSG_ID = new AtomicInteger(0);

	/**
	 * Keys are case-insensitive: ("Chat", "Send") and ("chat", "SEND") both yield "chat/send".
	 */
	public static String getKey(String serviceName, String methodName) {
		String key = serviceName + '/' + methodName;
		return key.toLowerCase();
	}

	/**
	 * Регистрация класса SubscribingOptions для конкретного опубликованного
	 * метода сервиса
	 **/
	public static void registerSubscribingOptionsClass(String serviceName,
			String methodName, Class<? extends SubscribingOptions<?>> clazz) {
		// A second registration for the same service and method replaces the earlier class.
		map.put(getKey(serviceName, methodName), clazz);
	}
	
	/**
	 * Вызов метода на клиентах.
	 * @param serviceName имя сервиса
	 * @param methodName имя метода слушателя клиента
	 * @param sid - идентификатор клиента кому посылать сообщение. Если равно <code>null</code> - будет вызвано на всех подключенных клиентах
	 * @param values данные
	 */

	public static <T> Map<String, Future<?>> invoke(String serviceName, String methodName, String sid, List<Object> values) {
		
		List<SubscriberSession> list = getSubscriberList(serviceName, methodName);
		// Returns null rather than an empty map when nobody is subscribed, so callers must check
		// for it.
		if (list.isEmpty()) {
			logger.debug("No subscribers for: " + serviceName + '/' + methodName);
			return null;
		}
		
		// Holds one entry per subscriber actually sent to; if two subscribers share a sid, the
		// later one's handler replaces the earlier entry.
		Map<String, Future<?>> res = new HashMap<>(list.size());

		for (SubscriberSession sSession : list) {
			if (sid != null && !sSession.options.getSid().equals(sid)) continue;
			DataPack pack = new DataPack();
			// addAndGet(1) gives each message a fresh id starting at 1, and that id is what the
			// reply is matched against in its CallHandler.
			pack.setMsgId(MSG_ID.addAndGet(1));
			
			// The class name comes from the first value only and stays unset for an empty list;
			// values itself must not be null, since isEmpty is called on it.
			if (!values.isEmpty())  pack.setClassName(values.iterator().next().getClass().getName());
			pack.setDataJson(values);
			pack.setMethodName(methodName);
			pack.setServiceName(serviceName);
			pack.setSid(sSession.options.getSid());
			String message = GSON.toJson(pack);
			logger.debug("Message 2 send: " + message);
			try {
				// Locking on the subscriber makes the open check, handler registration and send
				// one step per session, so concurrent calls cannot interleave them.
				synchronized (sSession) {
					if (sSession.session.isOpen()) {
						@SuppressWarnings("unchecked")
						CallHandler<T> h = new CallHandler<>(pack.getMsgId());
						// The handler is registered before sendText, so a reply arriving at once
						// already finds it; the cast assumes the first handler is the
						// BrokerMessageHandler added in onOpen. Closed sessions get neither a
						// handler nor a result entry.
						res.put(sSession.options.getSid(), h);
						((BrokerMessageHandler)sSession.session.getMessageHandlers().iterator().next()).addHandler(h);
						sSession.session.getAsyncRemote().sendText(message);
					}
				}
			} catch (Throwable t) {
				// A failed send is logged and the loop goes on with the remaining subscribers.
				logger.warn("Can't send socket notification: " + t.getMessage(), t);
			}
		}
		
		return res;
	}

	public static void closeAllConnections() {
		// Sessions are gathered and the map cleared under the lock, then closed outside it;
		// because the map is already empty, onClose finds nothing for them and afterSessionClosed
		// is not called.
		List<SubscriberSession> list = new ArrayList<>();
		synchronized (subscribers) {
			for (List<SubscriberSession> l:subscribers.values()) {
				list.addAll(l);
			}			
			subscribers.clear();
		}
		
		if (list.isEmpty()) return;
		
		for (SubscriberSession sSession:list) {
			try {
				sSession.session.close();
			}  catch (Throwable e) {
				logger.error(e.getMessage(), e);
			}			
		}
	}

	public static List<SubscriberSession> getSubscriberList(String serviceName, String methodName) {
		List<SubscriberSession> list = new ArrayList<>();
		// Returns a copy, so callers iterate without the lock and later changes do not affect it;
		// an unknown key gives an empty list.
		synchronized (subscribers) {
			List<SubscriberSession> tmp = subscribers.get(getKey(serviceName, methodName));
			if (tmp != null) list.addAll(tmp);			
		}
		return list;
	}

	/**
	 * Посылает данные заданному клиенту. При этом фильтрация данных происходит
	 * с учетом настроек подписки конкретного клиента.
	 * 
	 * 
	 * @param serviceName
	 * @param methodName
	 * @param sid
	 *            - id соединение. Если равно <i>null</i> будет послано всем клиентам, подписанным на данное событие
	 * @param values
	 */
	public static void notify(String serviceName, String methodName, String sid, List<Object> values) {

		List<SubscriberSession> list = getSubscriberList(serviceName, methodName);
		if (list.isEmpty()) {
			logger.debug("No subscribers for: " + serviceName + '/' + methodName);
			return;
		}

		for (SubscriberSession sSession : list) {
			// Calling equals on sid tolerates a subscriber whose options sid is null.
			if (sid != null && !sid.equals(sSession.options.getSid())) continue;
			
			// Фильтруем данные с учетом настроек подписки конкретного клиента
			Collection<Object> values2Send = sSession.options.filter(values);

			// A subscriber whose filter leaves nothing gets no message at all.
			if (values2Send.isEmpty()) {					
				logger.debug("No data to send to: " + sSession.session);
				continue;
			}

			// No msgId is set and no handler is registered, so the pack carries the default 0 and
			// any reply goes untracked.
			DataPack pack = new DataPack();
			pack.setClassName(values2Send.iterator().next().getClass().getName());
			pack.setDataJson(values2Send);
			pack.setMethodName(methodName);
			pack.setServiceName(serviceName);
			pack.setSid(sSession.options.getSid());
			String message = GSON.toJson(pack);
			logger.debug("Message 2 send: " + message);
			try {
				synchronized (sSession) {
					if (sSession.session.isOpen()) {
						sSession.session.getAsyncRemote().sendText(message);
					}
				}
			} catch (Throwable t) {
				logger.warn("Can't send socket notification: " + t.getMessage(), t);
			}
		}
	}

	@Override
	public void onOpen(Session session, EndpointConfig endpointConfig) {
		// Allows incoming text messages of up to 1024 * 1024 = 1,048,576 characters.
		session.setMaxTextMessageBufferSize(1024 * 1024);

		// invoke relies on this being the session's first message handler.
		session.addMessageHandler(new BrokerMessageHandler(session));
	}

	@Override
	public void onClose(Session session, CloseReason closeReason) {
		synchronized (subscribers) {
			logger.debug("Session closed: " + session + ". " + closeReason);
			int count = 0;
			for (List<SubscriberSession> list : subscribers.values()) {
				// Matches are collected first and removed afterwards, since removing from the list
				// while iterating it would throw ConcurrentModificationException; emptied lists
				// stay in the map.
				List<SubscriberSession> _2Remove = new LinkedList<>();
				for (SubscriberSession s:list) {
					if (s.session.equals(session)) {
						_2Remove.add(s);
					}
				}				
				list.removeAll(_2Remove);
				count += _2Remove.size();
				for (SubscriberSession s:_2Remove) {
					// afterSessionClosed runs while the subscribers lock is still held.
					s.options.afterSessionClosed();
				}
			}
			logger.debug(count + " subscribers were lost");
		}
		super.onClose(session, closeReason);
	}
	
	public static void main(String[] args) throws Exception {

		Map<String, Future<List<Object>>> obj = new HashMap<>();
		System.out.println(obj.getClass());
		
	}	
	
}
