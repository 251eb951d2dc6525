/*
 * Declares one operation of the RouteWS websocket service; the whole batch of Data4SMP records
 * passes as a single list on each call.
 */
package ru.branerix.ws.business.vms.websocket;

import java.util.List;

import ru.branerix.websocket.annotation.WebsocketService;
import ru.branerix.ws.objects.vms.Data4SMP;

/**
 * Данные маршрутов для СМП, посылаемые подписчикам RouteWS.sendData4SMP.
 */
@WebsocketService(name = "RouteWS")
public interface Data4SMPSocketIntf {
	void sendData4SMP(List<Data4SMP> list);
}
