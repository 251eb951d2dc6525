/*
 * One-method contract of the Event2TransportWS websocket service; each call passes a batch of
 * Event2Transport records as a list.
 */
package ru.branerix.ws.business.vms.websocket;

import java.util.List;

import ru.branerix.websocket.annotation.WebsocketService;
import ru.branerix.ws.objects.events.entities.Event2Transport;

/**
 * События входа транспорта в зону, посылаемые подписчикам Event2TransportWS.sendEventEntering2Area.
 */
@WebsocketService(name = "Event2TransportWS")
public interface Event2TransportSocketIntf {
	void sendEventEntering2Area(List<Event2Transport> list);
}
