/*
 * Groups two operations under the PoliceTaskWS name, both taking lists of PoliceTask.
 */
package ru.branerix.ws.business.vms.websocket;

import java.util.List;

import ru.branerix.websocket.annotation.WebsocketService;
import ru.branerix.ws.objects.police.entities.PoliceTask;

/**
 * Новые и измененные задачи, посылаемые подписчикам PoliceTaskWS.
 */
@WebsocketService(name = "PoliceTaskWS")
public interface PoliceTaskSocketIntf {
	/**
	 * New tasks only.
	 */
	void sendPoliceNewTask(List<PoliceTask> list);

	/**
	 * Tasks that have changed.
	 */
	void sendPoliceTask(List<PoliceTask> list);
}
