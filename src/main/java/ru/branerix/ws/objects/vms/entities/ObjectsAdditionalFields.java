/*
 * Directory entity whose rows each point to one EntityMeta record.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.core.entities.EntityMeta;

@Entity
public class ObjectsAdditionalFields extends Directories {
	private static final long serialVersionUID = 1110225897730761702L;

	private EntityMeta entityMeta;

	/**
	 * This is many-to-one, so several additional-field rows may share one EntityMeta.
	 */
	@ManyToOne
	public EntityMeta getEntityMeta() {
		return entityMeta;
	}
	public void setEntityMeta(EntityMeta entityMeta) {
		this.entityMeta = entityMeta;
	}
}
