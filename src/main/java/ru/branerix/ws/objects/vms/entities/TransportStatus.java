/*
 * Persistent directory entry for a vehicle status that also stores a display color, a journal
 * flag, a numeric status type and creator/changer audit data. The creator and changer are kept as
 * numeric ids. The User accessors wrap or unwrap those ids, so both pairs of accessors share the
 * same two fields. isStored tells whether the inherited identifier is set.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.ChangerInfo;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Статус транспортного средства
 *
 */
@Entity
public class TransportStatus extends Directories implements ChangerInfo {
    
    private static final long serialVersionUID = 7006577356281777510L;
    
    /**
     * Plain Integer with no range check, null until set.
     */
    private Integer color;
    /**
     * A new instance starts at 0 here rather than null.
     */
    private Integer sendInJournal = 0;
    
    /**
     * Type of status.
     * 
     * - 0 - Status of transport;
     * - 1 - Status of created entity by user;
     * 
     * */
    private Integer type;
    private Date createdDateTime;
    private Date changedDateTime;
    
    private Long createdBy_id;
    private Long changedBy_id;
    
    /**
     * Builds a fresh User that carries only createdBy_id, or returns null when no id is stored.
     * Repeated calls return different instances.
     */
    @Transient
    public User getCreatedBy() {
        if (createdBy_id == null)
            return null;
        User u = new User();
        u.setId(createdBy_id);
        return u;
    }
    
    /**
     * Stores only the user's id. A null user, or an unsaved user with a null id, clears the field.
     */
    @Transient
    public void setCreatedBy(User createdBy) {
        this.createdBy_id = (createdBy == null) ? null : createdBy.getId();
    }
    
    @Transient
    public User getChangedBy() {
        if (changedBy_id == null)
            return null;
        User u = new User();
        u.setId(changedBy_id);
        return u;
    }
    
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
    
    /**
     * True exactly when getId() returns a non-null value.
     */
    @Transient
    public boolean isStored() {
        if (getId() != null)
            return true;
        else
            return false;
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
    
    public Integer getType() {
        return type;
    }
    
    public void setType(Integer type) {
        this.type = type;
    }
    
    public Integer getColor() {
        return color;
    }
    
    public void setColor(Integer color) {
        this.color = color;
    }
    
    public Integer getSendInJournal() {
        return sendInJournal;
    }
    
    public void setSendInJournal(Integer sendInJournal) {
        this.sendInJournal = sendInJournal;
    }
}
