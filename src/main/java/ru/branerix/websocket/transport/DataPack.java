/*
 * Message envelope serialized to JSON by the endpoint: msgId pairs a request with its reply,
 * className names the class of the first carried value, and dataJson holds the values themselves.
 */
package ru.branerix.websocket.transport;

import java.util.Collection;

public class DataPack extends WSMessage {

	private static final long serialVersionUID = -9008616577235403275L;

	private int msgId;

	/**
	 * Класс объектов передаваемых в коллекции
	 */
	private String className;

	/**
	 * передаваемые данные
	 */
	private Collection<Object> dataJson;

	public DataPack() {}
	
	public DataPack(WSMessage req) {
		super(req);
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}


	/**
	 * Only msgId access is synchronized; the other fields are read and written without a lock.
	 */
	public synchronized int getMsgId() {
		return msgId;
	}

	public synchronized void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public Collection<Object> getDataJson() {
		return dataJson;
	}

	public void setDataJson(Collection<Object> dataJson) {
		this.dataJson = dataJson;
	}

}
