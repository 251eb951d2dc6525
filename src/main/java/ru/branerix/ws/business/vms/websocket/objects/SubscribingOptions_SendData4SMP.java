/*
 * Does not override filter, so the inherited one passes every Data4SMP through unchanged.
 * taskIdList has only a setter here.
 */
package ru.branerix.ws.business.vms.websocket.objects;

import java.util.List;

import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.ws.objects.vms.Data4SMP;

/**
 * Подписка на данные маршрутов по задачам из taskIdList; данные подбирает по задачам сервер.
 */
public class SubscribingOptions_SendData4SMP extends SubscribingOptions<Data4SMP> {

	private static final long serialVersionUID = 1L;

	private List<Long> taskIdList;

	public void setTaskIdList(List<Long> taskIdList) {
		this.taskIdList = taskIdList;
	}
}
