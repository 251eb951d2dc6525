/*
 * A JPA entity storing a name and an iconName as basic columns. GeoObject refers to it many-to-one
 * through its ico property.
 */
package ru.branerix.ws.objects.geo.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

/**
 * Значок из списка значков геообъектов.
 */
@Entity
public class IconsList extends LowlevelEntity {

	private static final long serialVersionUID = -7716373302989850746L;

	private String name;
	/**
	 * Both names are independent nullable Strings.
	 */
	private String iconName;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIconName() {
		return iconName;
	}
	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
}
