/*
 * Joins a rights owner to a PermissionMethod with an integer rights value, and both sides are
 * many-to-one.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Права владельца на вызов метода сервиса.
 */
@Entity
public class PermissionMethodRightsOwnerLink extends LowlevelEntity {

	private static final long serialVersionUID = 1253348026684246957L;

	private RightsOwner owner;
	private PermissionMethod method;
	/**
	 * Unlike EntityField2RightsOwnerLink, no scale of values is documented for this number; it is
	 * stored exactly as given and may be null.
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
	public PermissionMethod getMethod() {
		return method;
	}

	public void setMethod(PermissionMethod method) {
		this.method = method;
	}

	public Integer getRights() {
		return rights;
	}

	public void setRights(Integer rights) {
		this.rights = rights;
	}
}
