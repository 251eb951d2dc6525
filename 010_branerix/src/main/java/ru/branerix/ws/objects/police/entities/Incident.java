package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Вид происшествия.
 */
@Entity
public class Incident extends Directories {

	private static final long serialVersionUID = 8204622254700179811L;

	private Integer color;

	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}
}
