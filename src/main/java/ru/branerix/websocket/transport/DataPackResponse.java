/*
 * Reply message built from the DataPack it answers. The copy constructor takes over its sid,
 * service and method, and replyToMsgId records the request's msgId. The class name and JSON text
 * are set after construction.
 */
package ru.branerix.websocket.transport;

/**
 * Client's reply to a DataPack: the result of its listener as JSON, matched to the request by
 * replyToMsgId.
 */
public class DataPackResponse extends WSMessage {

	private static final long serialVersionUID = 1L;

	/**
	 * Set once from the request; this class has no setter or getter for it.
	 */
	private int replyToMsgId;

	/**
	 * Класс объектов результата
	 */
	private String className;

	/**
	 * Результат в виде JSON-массива
	 */
	private String dataJson;

	public DataPackResponse(DataPack req) {
		super(req);
		this.replyToMsgId = req.getMsgId();
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getDataJson() {
		return dataJson;
	}

	public void setDataJson(String dataJson) {
		this.dataJson = dataJson;
	}
}
