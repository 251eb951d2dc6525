/*
 * JPA entity for one parameter of an action, identified by a paramCode string. RDSrvActionParamExt
 * adds a description on top of it.
 */
package ru.branerix.ws.objects.rds.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class RDSrvActionParam extends LowlevelEntity {

	private static final long serialVersionUID = 2202857624623952138L;

	private String paramCode;

	public String getParamCode() {
		return paramCode;
	}
	public void setParamCode(String paramCode) {
		this.paramCode = paramCode;
	}
}
