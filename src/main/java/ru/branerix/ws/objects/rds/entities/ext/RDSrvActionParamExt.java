/*
 * Subclass of RDSrvActionParam without an @Entity annotation. It adds a description string next to
 * the inherited paramCode.
 */
package ru.branerix.ws.objects.rds.entities.ext;

import ru.branerix.ws.objects.rds.entities.RDSrvActionParam;

public class RDSrvActionParamExt extends RDSrvActionParam {

	private static final long serialVersionUID = 6489230982419403872L;

	private String description;

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
