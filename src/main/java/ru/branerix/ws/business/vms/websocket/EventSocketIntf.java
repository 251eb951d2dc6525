/*
 * Contract for the sendEvent operation of EventWS, the same service name that EventAlarmSocketIntf
 * uses.
 */
package ru.branerix.ws.business.vms.websocket;

import java.util.List;

import ru.branerix.websocket.annotation.WebsocketService;
import ru.branerix.ws.objects.events.EventUI;

/**
 * Новые события, посылаемые подписчикам EventWS.sendEvent.
 */
@WebsocketService(name = "EventWS")
public interface EventSocketIntf {
	void sendEvent(List<EventUI> list);
}
