/*
 * Narrows a batch of PoliceWarrantUI objects to the warrants whose ids are in warrantIdList, for a
 * subscription built on SubscribingOptions.
 */
package ru.branerix.ws.business.vms.websocket.objects;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;

/**
 * Подписка на изменения нарядов из warrantIdList (пустой список - все).
 */
public class SubscribingOptions_SendPoliceWarrantUI extends SubscribingOptions<PoliceWarrantUI> {

	private static final long serialVersionUID = 1L;

	private List<Long> warrantIdList;

	/**
	 * Stores the given list itself, not a copy.
	 */
	public void setWarrantIdList(List<Long> warrantIdList) {
		this.warrantIdList = warrantIdList;
	}

	@Override
	public Collection<PoliceWarrantUI> filter(Collection<PoliceWarrantUI> values) {
		if (warrantIdList == null || warrantIdList.isEmpty())
			return values;
		// Keeps the input order in a new list; with ids [3, 7], warrants 3, 5 and 7 become 3 and
		// 7.
		return values.stream().filter(v -> warrantIdList.contains(v.getId())).collect(Collectors.toList());
	}
}
