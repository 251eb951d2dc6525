/*
 * Directory entity for functional services. It adds an icon name to the inherited directory
 * fields.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Функциональная служба.
 */
@Entity
public class FunctionalServices extends Directories {

	private static final long serialVersionUID = 7319519830171927693L;

	private String nameIcon;

	public String getNameIcon() {
		return nameIcon;
	}
	public void setNameIcon(String nameIcon) {
		this.nameIcon = nameIcon;
	}
}
