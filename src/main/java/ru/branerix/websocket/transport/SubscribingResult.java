/*
 * Reports the outcome of a subscription: status 0 means success and -1 means error, with
 * errorMessage set only by getError.
 */
package ru.branerix.websocket.transport;

import java.io.Serializable;

public class SubscribingResult extends WSMessage implements Serializable {

	private static final long serialVersionUID = 2954114518244833503L;
	
	/**
	 * Defaults to 0, so an instance built without the factory methods reads as a success.
	 */
	private int status = 0;
	private String errorMessage;

	public int getStatus() {
		return status;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
	
	@Override
	public String toString() {
		return "SubscribingResult {" +
				"status = " + status +
				", errorMessage = " + errorMessage +
				"}"; 
	}	
	
	public static  SubscribingResult getSuccess(){
		SubscribingResult res = new SubscribingResult();
		res.status = 0;
		return res;
	}
	
	public static  SubscribingResult getError(String message){
		SubscribingResult res = new SubscribingResult();
		res.status = -1;
		res.errorMessage = message;
		return res;
	}

}
