/*
 * Extends the Directories entity with two extra identifiers, a numeric externalId and a string
 * outerID, plus a constant name string. Its toString prints only the inherited id, code and
 * description.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Представлиние воинского звания подразделения полиции
 */
@Entity
public class OfficerRank extends Directories {

	private static final long serialVersionUID = -7835467533423310160L;
	
	public static final String EXTERNAL_NAME = "Officer_Rank";
	
	private Long externalId;
	
	private String outerID;
	public String getOuterID() {
		return outerID;
	}
	public void setOuterID(String outerID) {
		this.outerID = outerID;
	}
	public Long getExternalId() {
		
		return externalId;
	}
	public void setExternalId(Long externalId) {
		this.externalId = externalId;
	}
	
    /**
     * Built from the inherited getters only, so neither externalId nor outerID appears in the
     * output.
     */
    @Override
    @Transient
    public String toString() {
        return new StringBuilder().append("OfficerRank {")
            .append("id = ").append(getId())
            .append(", code = ").append(getCode())
            .append(", description = ").append(getDescription())
            .append("}").toString();
    }
}
