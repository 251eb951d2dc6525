/*
 * Ties one rights owner and one work place item to a set of system parameter values. Owner and
 * place are many-to-one references stored by the mapping, so many lists can point to the same
 * owner or item. The values array is transient, so it is carried on the object but is never
 * persisted through this entity.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 * Значения системных параметров владельца прав на рабочем месте.
 */
@Entity
public class SystemParameterList extends LowlevelEntity {

	private static final long serialVersionUID = 1987757576476576560L;

	private RightsOwner owner;
	private WorkPlace place;
	private SystemParameterValue[] listValues;

	@ManyToOne
	public RightsOwner getOwner() {
		return owner;
	}

	public void setOwner(RightsOwner owner) {
		this.owner = owner;
	}

	@ManyToOne
	public WorkPlace getPlace() {
		return place;
	}

	public void setPlace(WorkPlace place) {
		this.place = place;
	}

	@Transient
	public SystemParameterValue[] getListValues() {
		return listValues;
	}

	public void setListValues(SystemParameterValue[] listValues) {
		this.listValues = listValues;
	}
}
