/*
 * Directory entity for incident kinds with an Integer color. Its identity is the database id
 * alone, so Incident objects that carry the same id compare equal whatever their color.
 */
package ru.branerix.ws.objects.police.entities;

import java.util.Objects;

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

	/**
	 * This matches equals: a null id hashes to 0. Two incidents that both lack an id are equal
	 * under equals and share that hash.
	 */
	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}

	/**
	 * The same record: equal ids.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof Incident && Objects.equals(getId(), ((Incident) obj).getId());
	}
}
