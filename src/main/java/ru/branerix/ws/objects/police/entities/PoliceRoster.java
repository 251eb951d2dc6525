/*
 * JPA entity placing one PoliceSubdivision into a plan. It holds a stored item count and an
 * unmapped array of PoliceRosterItem shifts.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * Расстановка подразделения в плане дислокации.
 */
@Entity
public class PoliceRoster extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = -4668781565874802050L;

	private PoliceSubdivision subdivision;
	/**
	 * This is stored on its own field, and nothing here keeps it equal to items.length. A roster
	 * loaded without items can still report a count.
	 */
	private Integer itemsCount;
	private PoliceRosterItem[] items;

	@ManyToOne
	public PoliceSubdivision getSubdivision() {
		return subdivision;
	}
	public void setSubdivision(PoliceSubdivision subdivision) {
		this.subdivision = subdivision;
	}
	public Integer getItemsCount() {
		return itemsCount;
	}
	public void setItemsCount(Integer itemsCount) {
		this.itemsCount = itemsCount;
	}
	@Transient
	public PoliceRosterItem[] getItems() {
		return items;
	}
	public void setItems(PoliceRosterItem[] items) {
		this.items = items;
	}
}
