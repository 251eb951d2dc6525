/*
 * Future-style waiter for one RPC reply. It receives every DataPackResponse routed to the session,
 * keeps only the one whose replyToMsgId equals msgId, decodes dataJson into a List of the named
 * class, and marks itself done. get does not block: it returns whatever value is stored, null
 * before that, and ignores the timeout.
 */
package ru.branerix.websocket.server;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.websocket.MessageHandler;

import org.apache.log4j.Logger;

import ru.branerix.json.JSONObject;
import ru.branerix.websocket.transport.DataPackResponse;

/**
 * RPC handler, similar to Future<T>
 * @param <T>
 */
class CallHandler<T> implements MessageHandler.Whole<String>, Future<T> {
	private static final Logger logger = Logger.getLogger(CallHandler.class);
	int msgId;
	Object lock = new Object();

	Object val;
	boolean done = false;

	protected CallHandler(int msgId) {
		this.msgId = msgId;
	}

	@Override
	public void onMessage(String message) {
		synchronized (lock) {
			if (done) {
				return;
			}
		}
		JSONObject jObj = new JSONObject(message);
		// Stays -1 when replyToMsgId is absent, so such messages are skipped unless msgId itself
		// is -1.
		int id = -1;
		try {
			id = jObj.getInt("replyToMsgId");
		} catch (Exception e) {
			// nothing
		}

		if (id != msgId) {
			return;
		}

		DataPackResponse resp = SocketEndpoint.GSON.fromJson(message, DataPackResponse.class);

		// A reply without className leaves done false, so the handler keeps waiting.
		if (resp.getClassName() != null) {
			try {
				// A leading "[" means dataJson is decoded as an array of className, so
				// "[{..},{..}]" gives two elements; otherwise the single object is wrapped in a
				// one-item list.
				boolean isArray = resp.getDataJson().startsWith("[");

				Class<?> cls = Class.forName(resp.getClassName());
				if (isArray) {
					cls = Array.newInstance(cls, 0).getClass();
				}
				Object mtdResult = SocketEndpoint.GSON.fromJson(resp.getDataJson(), cls);

				logger.debug("data: " + mtdResult);
				synchronized (lock) {
					val = isArray ? Arrays.asList((Object[]) mtdResult) : Arrays.asList(mtdResult);
				}

			} 
			catch (Exception e) {
				// silence
			} 
			finally {
				// Runs even when decoding fails, leaving val null but done true, so addHandler can
				// later drop this handler.
				synchronized (lock) {
					done = true;
				}
			}
		}
	}

	/**
	 * @see java.util.concurrent.Future#cancel(boolean)
	 */
	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		return false;
	}

	/**
	 * @see java.util.concurrent.Future#isCancelled()
	 */
	@Override
	public boolean isCancelled() {
		return false;
	}

	/**
	 * @see java.util.concurrent.Future#isDone()
	 */
	@Override
	public boolean isDone() {
		synchronized (lock) {
			return done;
		}
	}

	/**
	 * @see java.util.concurrent.Future#get()
	 */
	@Override
	public T get() throws InterruptedException, ExecutionException {
		synchronized (lock) {
			return (T) val;
		}
	}

	/**
	 * @see java.util.concurrent.Future#get(long, java.util.concurrent.TimeUnit)
	 */
	@Override
	public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		return get();
	}
}
