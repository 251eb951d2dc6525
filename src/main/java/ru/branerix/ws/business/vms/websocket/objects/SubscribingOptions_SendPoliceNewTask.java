/*
 * Has no fields and no filter override, so the inherited filter hands every PoliceTask through
 * unchanged.
 */
package ru.branerix.ws.business.vms.websocket.objects;

import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.ws.objects.police.entities.PoliceTask;

/**
 * Подписка на все новые задачи.
 */
public class SubscribingOptions_SendPoliceNewTask extends SubscribingOptions<PoliceTask> {

	private static final long serialVersionUID = 1L;
}
