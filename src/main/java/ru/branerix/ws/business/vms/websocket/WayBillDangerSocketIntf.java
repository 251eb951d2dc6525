/*
 * Single-operation contract of WayBillDangerWS, passing WayBillDanger records as one list on each
 * call.
 */
package ru.branerix.ws.business.vms.websocket;

import java.util.List;

import ru.branerix.websocket.annotation.WebsocketService;
import ru.branerix.ws.objects.vms.entities.WayBillDanger;

/**
 * Путевые листы опасных грузов, посылаемые подписчикам WayBillDangerWS.sendWayBillDanger.
 */
@WebsocketService(name = "WayBillDangerWS")
public interface WayBillDangerSocketIntf {
	void sendWayBillDanger(List<WayBillDanger> list);
}
