/*
 * Named maintenance record of a power line, with creator and changer info inherited from
 * LowlevelEntityWithChangerInfo; it declares no reference to a line itself.
 */
package ru.branerix.ws.objects.energy.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * Обслуживание линии электропередачи.
 */
@Entity
public class PowerLineMaintenance extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = 7846377636357609465L;

	private String name;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
