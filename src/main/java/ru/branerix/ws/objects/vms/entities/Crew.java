/*
 * JPA lookup entity for a crew that adds a name and audit data to Directories and implements
 * ChangerInfo. The creator and the last changer are stored as plain user ids. The transient
 * getCreatedBy and getChangedBy build a fresh User holding only that id, and the matching setters
 * keep only the id of the User they receive. isStored checks the id inherited from Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.ChangerInfo;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Экипаж
 */
@Entity
public class Crew extends Directories implements ChangerInfo {
	private static final long serialVersionUID = 4098400858046173578L;
    
    private String name;
    private Date createdDateTime; 
    private Date changedDateTime;
    
    /**
     * Plain id columns rather than relations, so no User row is joined or loaded together with the
     * crew.
     */
    private Long createdBy_id; 
    private Long changedBy_id;

	
	/**
	 * Returns a new, unpersisted User with only id set, or null when no id is stored; every other
	 * User field is empty, so a caller that needs more must load the user itself.
	 */
	@Transient
    public User getCreatedBy() {
        if (createdBy_id == null) {
            return null;
        }
        User u = new User();
        u.setId(createdBy_id);
        return u;
    }
    /**
     * Keeps only createdBy.getId(), so a User without an id clears the stored value to null, just
     * as a null argument does.
     */
    @Transient
    public void setCreatedBy(User createdBy) {
        this.createdBy_id = (createdBy == null) ? null : createdBy.getId();
        
    }
    /**
     * Same as getCreatedBy but for changedBy_id; each call returns a new User instance.
     */
    @Transient
    public User getChangedBy() {
        if (changedBy_id == null) {
            return null;
        }
        User u = new User();
        u.setId(changedBy_id);
        return u;
    }
    /**
     * Keeps only the id; a null User or a User with a null id sets changedBy_id to null.
     */
    @Transient
    public void setChangedBy(User changedBy) {
        this.changedBy_id = (changedBy == null) ? null : changedBy.getId();
        
    }
    
    public Long getCreatedBy_id() {
        return createdBy_id;
    }
    
    public void setCreatedBy_id(Long createdBy_id) {
        this.createdBy_id = createdBy_id;
    }
    
    public Long getChangedBy_id() {
        return changedBy_id;
    }
    
    public void setChangedBy_id(Long changedBy_id) {
        this.changedBy_id = changedBy_id;
    }
    
	
	
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public Date getCreatedDateTime() {
		return createdDateTime;
	}
	public void setCreatedDateTime(Date createdDateTime) {
		this.createdDateTime = createdDateTime;
	}
	public Date getChangedDateTime() {
		return changedDateTime;
	}
	public void setChangedDateTime(Date changedDateTime) {
		this.changedDateTime = changedDateTime;
	}
    
	
	/**
	 * Uses getId() from Directories, since this class declares no id field of its own.
	 */
	@Transient
    public boolean isStored() {
        if (getId() != null) {
            return true;
        } 
        return false;
    }

    
}
