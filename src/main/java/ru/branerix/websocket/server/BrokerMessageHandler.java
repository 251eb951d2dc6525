/*
 * Server-side handler of one session's text messages. Ping strings get a pong. DataPackResponse
 * messages are fanned out to registered handlers such as CallHandler. Any other message is treated
 * as a subscribe or unsubscribe request: it is deserialized as its declared messageType and
 * checked for a user context and authorization. It is then added to or removed from the static
 * SocketEndpoint.subscribers map under that map's lock, and the client gets a SubscribingResult.
 */
package ru.branerix.websocket.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.websocket.MessageHandler;
import javax.websocket.Session;

import org.apache.log4j.Logger;

import ru.branerix.json.JSONObject;
import ru.branerix.websocket.transport.DataPackResponse;
import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.websocket.transport.SubscribingResult;
import ru.branerix.websocket.transport.UnsubscribingOptions;
import ru.branerix.websocket.transport.WSMessageWithContext;
import ru.branerix.ws.business.ApplicationException;
import ru.branerix.ws.core.MessageReceiverUtils;

final class BrokerMessageHandler implements MessageHandler.Whole<String> {
	private static final Logger logger = Logger.getLogger(BrokerMessageHandler.class);
	protected static final Gson GSON = new GsonBuilder().create();
	/**
	 * Shared by every handler instance and seeded with the current time in milliseconds.
	 */
	protected static AtomicLong SID = new AtomicLong(System.currentTimeMillis());

	private Session session;
	/**
	 * Guarded by this; addHandler swaps in a new list instead of editing it during pruning.
	 */
	private List<MessageHandler.Whole<String>> handlers = new LinkedList<MessageHandler.Whole<String>>();

	protected BrokerMessageHandler(Session session) {
		super();
		this.session = session;
	}

	public synchronized void addHandler(MessageHandler.Whole<String> h) {
		// Below 10 entries handlers simply accumulate. At 10 or more the list is rebuilt from the
		// new handler plus any unfinished CallHandlers, so finished calls and non-CallHandler
		// handlers are dropped.
		if (handlers.size() < 10) {
			handlers.add(h);
			return;
		}
		List<MessageHandler.Whole<String>> tmp = new LinkedList<MessageHandler.Whole<String>>();
		tmp.add(h);

		for (MessageHandler.Whole<String> h1 : handlers) {
			if (h1 instanceof CallHandler<?>) {
				if (!((CallHandler<?>) h1).isDone()) {
					tmp.add(h1);
				}
			}
		}
		handlers = tmp;

	}

	@Override
	public void onMessage(String meggase) {
		// This reply literal is the one the client discards before JSON parsing.
		if ("--PING--".equals(meggase)) {
			try {
				session.getBasicRemote().sendText("--PONG--");
			} catch (Exception e) {
			}
			return;
		}

		try {
			JSONObject jObj = new JSONObject(meggase);
			String msgType = jObj.getString("messageType");

			logger.info("message recieved: " + msgType);
			if (DataPackResponse.class.getName().equals(msgType)) {
				logger.debug("DataPackResponse message: " + meggase);
				// Copied under the lock so handlers run without holding it; CallHandler filters by
				// replyToMsgId itself.
				List<MessageHandler.Whole<String>> tmp = new LinkedList<MessageHandler.Whole<String>>();
				synchronized (this) {
					tmp.addAll(handlers);
				}
				if (tmp.isEmpty()) {
					return;
				}
				for (MessageHandler.Whole<String> h : tmp) {
					h.onMessage(meggase);
					continue;
				}
			} else {
				logger.debug("Subscribing message: " + meggase);

				WSMessageWithContext msg = null;
				String key = null;
				try {
					// Two passes: a generic parse fills service and method for the key. If
					// messageType names a loadable WSMessageWithContext subclass, the message is
					// parsed again as that class so the instanceof checks below can work.
					msg = GSON.fromJson(meggase, FakeMessageWithContext.class);
					key = SocketEndpoint.getKey(msg.getServiceName(), msg.getMethodName());
					Class<? extends WSMessageWithContext> clazz = null;
					try {
						// initialize=false loads the named class without running its static
						// initializers.
						Class<?> loaded = Class.forName(msgType, false, BrokerMessageHandler.class.getClassLoader());
						if (WSMessageWithContext.class.isAssignableFrom(loaded)) {
							clazz = loaded.asSubclass(WSMessageWithContext.class);
						}
					} catch (Throwable e) {
					}
					if (clazz != null) {
						msg = GSON.fromJson(meggase, clazz);
					}
				} catch (Exception e) {
					logger.debug("Subscribing message deserialization error: " + e.getMessage());
				}
				// msg stays null only if the first parse threw. Later failures leave the generic
				// message, which then fails the SubscribingOptions check.
				if (msg == null) {
					SubscribingResult result = SubscribingResult.getError("error: Invalid options");
					session.getBasicRemote().sendText(GSON.toJson(result));
					return;
				}

				/*** Авторизация ***/
				if (msg.getContext() == null) {
					SubscribingResult result = SubscribingResult.getError("error: Invalid user context");
					result.setMethodName(msg.getMethodName());
					result.setServiceName(msg.getServiceName());
					session.getBasicRemote().sendText(GSON.toJson(result));
					return;
				}

				// checkUser signals refusal by throwing; the reply carries the
				// ApplicationException fault code when there is one.
				try {
					MessageReceiverUtils.checkUser(msg.getContext(), msg.getServiceName(), msg.getMethodName());
				} catch (Exception e) {
					logger.error("Auth error: " + e.getMessage());
					String errorCode = "user.not.found";
					if (e instanceof ApplicationException) {
						ApplicationException ae = (ApplicationException) e;
						errorCode = ae.getFaultCode();
					}
					SubscribingResult result = SubscribingResult.getError("error: Invalid user context - " + errorCode);
					result.setMethodName(msg.getMethodName());
					result.setServiceName(msg.getServiceName());
					session.getBasicRemote().sendText(GSON.toJson(result));
					return;
				}
				/********************/

				/** Если это инструкция по отписке **/
				if (msg instanceof UnsubscribingOptions) {
					// Unsubscribe matches by sid within the service/method key and drops the key
					// when its list becomes empty. No reply is sent.
					synchronized (SocketEndpoint.subscribers) {
						List<SubscriberSession> sessions = SocketEndpoint.subscribers.get(key);

						if (sessions != null) {
							SubscriberSession sSession = null;
							for (SubscriberSession s : sessions) {
								if (s.options.getSid().equals(msg.getSid())) {
									sSession = s;
									break;
								}
							}
							if (sSession != null) {
								sessions.remove(sSession);
								if (sessions.isEmpty()) {
									SocketEndpoint.subscribers.remove(key);
								}
							}
						}
					}
					return;
				}

				if (!(msg instanceof SubscribingOptions)) {
					SubscribingResult result = SubscribingResult.getError("error: Invalid options");
					result.setMethodName(msg.getMethodName());
					result.setServiceName(msg.getServiceName());
					session.getBasicRemote().sendText(GSON.toJson(result));
					return;
				}

				/** Response **/
				SubscribingResult result = SubscribingResult.getSuccess();
				result.setMethodName(msg.getMethodName());
				result.setServiceName(msg.getServiceName());
				
				// A missing sid gets a generated one; a client-supplied sid is kept, which lets a
				// client resubscribe to an existing entry.
				if (msg.getSid() == null) {
					msg.setSid(generateSID());					
				}
				result.setSid(msg.getSid());

				/************/
				SubscriberSession sSession;
				synchronized (SocketEndpoint.subscribers) {
					List<SubscriberSession> sessions = SocketEndpoint.subscribers.get(key);
					if (sessions == null) {
						sessions = new LinkedList<SubscriberSession>();
						SocketEndpoint.subscribers.put(key, sessions);
					}

					sSession = null;
					// An existing entry with the same sid is reused. Its old options get
					// afterSessionClosed and are replaced, while its original session is kept.
					for (SubscriberSession s : sessions) {
						if (s.options.getSid().equals(msg.getSid())) {
							sSession = s;
							break;
						}
					}
					if (sSession != null) {
						try {
							sSession.options.afterSessionClosed();
						} catch (Throwable e) {
							logger.error("afterSessionClosed error: " + e.getMessage(), e);
						}
						sSession.options = (SubscribingOptions) msg;
					} else {
						sSession = new SubscriberSession();
						sSession.options = (SubscribingOptions) msg;
						sSession.session = session;
						sessions.add(sSession);
					}

					// If afterSubscriptionOpened fails, the entry is removed and the reply becomes
					// an error without a sid.
					try {
						sSession.options.afterSubscriptionOpened();
					} catch (Throwable e) {
						logger.error("afterSubscriptionOpened error: " + e.getMessage(), e);
						sessions.remove(sSession);
						if (sessions.isEmpty()) {
							SocketEndpoint.subscribers.remove(key);
						}
						result = SubscribingResult.getError("error: invalid subscribing options");
						result.setMethodName(msg.getMethodName());
						result.setServiceName(msg.getServiceName());
					}
				}
				// The reply is sent after the subscribers lock is released.
				session.getBasicRemote().sendText(GSON.toJson(result));
			}
		} catch (Exception e) {
			// Any other failure, including a send error, is only logged.
			logger.error(e.getMessage(), e);
		}
	}

	private String generateSID() {
		long id = SID.getAndAdd(1);
		// Example: a counter value of 255 gives "00ff".
		return new StringBuilder("00").append(Long.toHexString(id)).toString();
	}
}
