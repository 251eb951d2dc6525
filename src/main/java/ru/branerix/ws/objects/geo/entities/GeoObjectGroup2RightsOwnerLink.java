/*
 * A JPA entity granting one rights owner read, edit and delete permissions on one geo object
 * group. It holds two many-to-one references plus three Integer flags.
 */
package ru.branerix.ws.objects.geo.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;
import ru.branerix.ws.objects.core.entities.RightsOwner;

/**
 * Права владельца прав на группу геообъектов.
 */
@Entity
public class GeoObjectGroup2RightsOwnerLink extends LowlevelEntity {

	private static final long serialVersionUID = -7007022778066945068L;

	/**
	 * These are many-to-one references, so several links may point at the same group or the same
	 * owner.
	 */
	private GeoObjectGroup geoGroup;
	private RightsOwner owner;
	/**
	 * Each permission is a separate boxed Integer. They are not combined or checked against each
	 * other here, so edit may be set while read is null.
	 */
	private Integer allowRead;
	private Integer allowEdit;
	private Integer allowDelete;

	@ManyToOne
	public GeoObjectGroup getGeoGroup() {
		return geoGroup;
	}
	public void setGeoGroup(GeoObjectGroup geoGroup) {
		this.geoGroup = geoGroup;
	}
	@ManyToOne
	public RightsOwner getOwner() {
		return owner;
	}
	public void setOwner(RightsOwner owner) {
		this.owner = owner;
	}
	public Integer getAllowRead() {
		return allowRead;
	}
	public void setAllowRead(Integer allowRead) {
		this.allowRead = allowRead;
	}
	public Integer getAllowEdit() {
		return allowEdit;
	}
	public void setAllowEdit(Integer allowEdit) {
		this.allowEdit = allowEdit;
	}
	public Integer getAllowDelete() {
		return allowDelete;
	}
	public void setAllowDelete(Integer allowDelete) {
		this.allowDelete = allowDelete;
	}
}
