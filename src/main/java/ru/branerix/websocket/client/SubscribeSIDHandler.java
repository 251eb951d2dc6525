/*
 * One-shot waiter used by ClientEndpoint.subscribe. It stores the first message it receives as a
 * SubscribingResult and marks itself done, which the subscribe loop polls.
 */
package ru.branerix.websocket.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.websocket.MessageHandler;

import org.apache.log4j.Logger;

import ru.branerix.websocket.transport.SubscribingResult;

class SubscribeSIDHandler implements MessageHandler.Whole<String> {
	private static final Logger logger = Logger.getLogger(SubscribeSIDHandler.class);
	/**
	 * Read and written through synchronized accessors because the subscribing thread polls it
	 * while the delivery thread sets it.
	 */
	boolean done = false;
	SubscribingResult result;
	@SuppressWarnings("serial")
	Gson gson = new GsonBuilder().create();

	@Override
	public void onMessage(String msg) {
		SubscribingResult res = null;
		try {
			// A parse failure still sets done, with a null result.
			res = gson.fromJson(msg, SubscribingResult.class);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		this.result = res;
		setDone(true);
	}

	public SubscribingResult getResult() {
		return result;
	}

	/**
	 * @return the done
	 */
	synchronized public boolean isDone() {
		return done;
	}

	/**
	 * @param done
	 *            the done to set
	 */
	synchronized public void setDone(boolean done) {
		this.done = done;
	}
}
