/*
 * Serializable carrier for an array of transport arrival times, with a plain getter and setter.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class TransportList implements Serializable {

	private static final long serialVersionUID = 6812345262680350522L;

	/**
	 * Null until setArrivalTimes is called.
	 */
	private TransportArrivalTime[] arrivalTimes;

	public TransportArrivalTime[] getArrivalTimes() {
		return arrivalTimes;
	}

	public void setArrivalTimes(TransportArrivalTime[] arrivalTimes) {
		this.arrivalTimes = arrivalTimes;
	}
}
