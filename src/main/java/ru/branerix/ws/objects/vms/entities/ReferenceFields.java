/*
 * Directory entity that associates an Integer color with one EntityMeta and one EntityFieldMeta.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.core.entities.EntityFieldMeta;
import ru.branerix.ws.objects.core.entities.EntityMeta;

@Entity
public class ReferenceFields extends Directories {
	private static final long serialVersionUID = 4305545595455555622L;

	private Integer color;
	private EntityMeta meta;
	private EntityFieldMeta fieldMeta;

	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}

	/**
	 * This is a many-to-one link, so several reference-field rows may share one EntityMeta.
	 */
	@ManyToOne
	public EntityMeta getMeta() {
		return meta;
	}
	public void setMeta(EntityMeta meta) {
		this.meta = meta;
	}

	/**
	 * fieldMeta is set independently of meta, so nothing here checks that it belongs to the
	 * EntityMeta stored in meta.
	 */
	@ManyToOne
	public EntityFieldMeta getFieldMeta() {
		return fieldMeta;
	}
	public void setFieldMeta(EntityFieldMeta fieldMeta) {
		this.fieldMeta = fieldMeta;
	}
}
