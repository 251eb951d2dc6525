/*
 * Directory entity for subdivision types with an icon name. PoliceSubdivision refers to it
 * many-to-one through its type property.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class PoliceSubdivisionType extends Directories {

	private static final long serialVersionUID = -3306547431559141257L;

	private String iconName;

	public String getIconName() {
		return iconName;
	}
	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
}
