/*
 * Inherits the device and messageLike filters of SubscribingOptions_SendEventUI unchanged; only
 * the class differs.
 */
package ru.branerix.ws.business.vms.websocket.objects;

/**
 * Подписка на тревожные события устройств из deviceIdList.
 */
public class SubscribingOptions_SendEventAlarmUI extends SubscribingOptions_SendEventUI {

	private static final long serialVersionUID = 1L;
}
