/*
 * JPA entity for a named group of vehicles. The group's members are held in
 * PoliceTransportGroupLink rows that point back to it, not in this class.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * Группа ТС оперативной обстановки.
 */
@Entity
public class PoliceTransportGroup extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = 4545011651414818009L;

	private String name;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
