/*
 * Directory entity for warrant kinds whose identity is the database id alone. hashCode gives 0 for
 * a null id, and equals accepts any PoliceWarrantKind, subclasses included, that has an equal id.
 */
package ru.branerix.ws.objects.police.entities;

import java.util.Objects;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class PoliceWarrantKind extends Directories {

	private static final long serialVersionUID = 574872240704034642L;

	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}

	/**
	 * The same record: equal ids.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof PoliceWarrantKind && Objects.equals(getId(), ((PoliceWarrantKind) obj).getId());
	}
}
