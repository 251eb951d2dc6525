/*
 * JPA entity that extends Directories with one extra property, iconName, stored as a plain string.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class AgriculturePlants extends Directories {
	private static final long serialVersionUID = -3120016973870052909L;

	private String iconName;

	public String getIconName() {
		return iconName;
	}
	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
}
