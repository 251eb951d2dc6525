/*
 * Narrows PoliceTask notifications to the tasks whose getId is in policeTaskIdList.
 */
package ru.branerix.ws.business.vms.websocket.objects;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.ws.objects.police.entities.PoliceTask;

/**
 * Подписка на изменения задач из policeTaskIdList (пустой список - все).
 */
public class SubscribingOptions_SendPoliceTask extends SubscribingOptions<PoliceTask> {

	private static final long serialVersionUID = 1L;

	private List<Long> policeTaskIdList;

	public void setPoliceTaskIdList(List<Long> policeTaskIdList) {
		this.policeTaskIdList = policeTaskIdList;
	}

	@Override
	public Collection<PoliceTask> filter(Collection<PoliceTask> values) {
		// A null or empty list means no narrowing; the input collection itself is returned.
		if (policeTaskIdList == null || policeTaskIdList.isEmpty())
			return values;
		// Builds a new list in input order. For example, ids [3, 8] with tasks 3, 4 and 8 leave
		// tasks 3 and 8.
		return values.stream().filter(v -> policeTaskIdList.contains(v.getId())).collect(Collectors.toList());
	}
}
