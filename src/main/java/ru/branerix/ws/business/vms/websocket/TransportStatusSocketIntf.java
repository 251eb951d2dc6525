/*
 * Single-operation contract of TransportStatusWS; each call carries a list of Transport2StatusLink
 * records.
 */
package ru.branerix.ws.business.vms.websocket;

import java.util.List;

import ru.branerix.websocket.annotation.WebsocketService;
import ru.branerix.ws.objects.vms.entities.Transport2StatusLink;

/**
 * Статусы транспорта, посылаемые подписчикам TransportStatusWS.sendTransportStatus.
 */
@WebsocketService(name = "TransportStatusWS")
public interface TransportStatusSocketIntf {
	void sendTransportStatus(List<Transport2StatusLink> list);
}
