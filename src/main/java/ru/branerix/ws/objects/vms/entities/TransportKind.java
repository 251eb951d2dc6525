/*
 * Persistent directory entry for a kind of transport activity that also records who created and
 * last changed it, and when. The creator and changer are held only as numeric ids. The User
 * getters build a fresh User that carries just that id, and the User setters reduce their argument
 * back to its id, so both views read and write the same two fields. The working-cycle array has a
 * @Transient getter. isStored reports whether the inherited identifier has been assigned.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.ChangerInfo;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Вид транспортной активности
 *
 */
@Entity
public class TransportKind extends Directories implements ChangerInfo {
    
    private static final long serialVersionUID = -3152402135388675707L;
    
    private Double idleCycleValue; // Продолжительность холостого цикла (мин.)
    private Date createdDateTime;
    private Date changedDateTime;
    private WorkingCycleTS[] workingCycle;
    private String name;
    private String keyView = "";
    
    private Long createdBy_id;
    private Long changedBy_id;
    
    /**
     * Returns a new User whose only populated field is the stored id, not a loaded user. A null id
     * gives null, and each call yields a distinct instance, so compare results by id and not by
     * reference.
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
     * Keeps only the id of the given user. A null user, or a user whose id is still null, clears
     * the stored id, and getCreatedBy then returns null.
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
    
    public String getKeyView() {
        return keyView;
    }
    
    public void setKeyView(String keyView) {
        this.keyView = keyView;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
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
    
    public Double getIdleCycleValue() {
        return idleCycleValue;
    }
    
    public void setIdleCycleValue(Double idleCycleValue) {
        this.idleCycleValue = idleCycleValue;
    }
    
    @Transient
    public WorkingCycleTS[] getWorkingCycle() {
        return workingCycle;
    }
    
    public void setWorkingCycle(WorkingCycleTS[] workingCycle) {
        this.workingCycle = workingCycle;
    }
}
