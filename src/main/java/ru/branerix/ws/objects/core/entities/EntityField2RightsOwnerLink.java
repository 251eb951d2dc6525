/*
 * Links one rights owner to the metadata of one field with an integer rights level; both
 * references are many-to-one, so an owner or a field can appear in many links.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Права владельца на поле сущности: 0 - нет доступа, 1 - чтение, 2 - запись.
 */
@Entity
public class EntityField2RightsOwnerLink extends LowlevelEntity {

	private static final long serialVersionUID = 32427375232504528L;

	private RightsOwner owner;
	private EntityFieldMeta fieldMeta;
	/**
	 * This is boxed and not range-checked, so values outside the levels listed above are stored as
	 * given, and a null is also possible.
	 */
	private Integer rights;

	@ManyToOne
	public RightsOwner getOwner() {
		return owner;
	}

	public void setOwner(RightsOwner owner) {
		this.owner = owner;
	}

	@ManyToOne
	public EntityFieldMeta getFieldMeta() {
		return fieldMeta;
	}

	public void setFieldMeta(EntityFieldMeta fieldMeta) {
		this.fieldMeta = fieldMeta;
	}

	public Integer getRights() {
		return rights;
	}

	public void setRights(Integer rights) {
		this.rights = rights;
	}
}
