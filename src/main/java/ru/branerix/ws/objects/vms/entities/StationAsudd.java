/*
 * Road object subtype of AbstractRoadObject that adds a name, a code and labels for two
 * directions, A and B, all as plain string columns.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class StationAsudd extends AbstractRoadObject {
	private static final long serialVersionUID = 2266333391010347470L;

	/**
	 * The two direction labels are independent. Neither is checked against the other, and either
	 * may be null.
	 */
	private String directionNameA;
	private String directionNameB;
	private String name;
	private String code;

	public String getDirectionNameA() {
		return directionNameA;
	}
	public void setDirectionNameA(String directionNameA) {
		this.directionNameA = directionNameA;
	}

	public String getDirectionNameB() {
		return directionNameB;
	}
	public void setDirectionNameB(String directionNameB) {
		this.directionNameB = directionNameB;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
}
