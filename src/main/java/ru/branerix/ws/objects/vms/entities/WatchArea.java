/*
 * Persistent watch area stored in table WatchArea_S. It extends AbstractWatchArea with
 * transparency, address text, a creator marker and many-to-one links to an object group and an
 * owning contractor.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "WatchArea_S")
public class WatchArea extends AbstractWatchArea {
    
    private static final long serialVersionUID = 5056626351379577601L;
    
    /**
     * A new instance starts at 200 until a setter assigns another value.
     */
    private Integer transparency = 200; // прозрачность
    
    private String adress; // адрес
    private Integer creator; // символ для отличия созданных пользователем линий от синхронизованных через сервис
    
    private ObjectGroup objectGroup;
    private Contractor owner; // принадлежность
    
    public Integer getTransparency() {
        return transparency;
    }
    
    public void setTransparency(Integer transparency) {
        this.transparency = transparency;
    }
    
    public String getAdress() {
        return adress;
    }
    
    public void setAdress(String adress) {
        this.adress = adress;
    }
    
    public Integer getCreator() {
        return creator;
    }
    
    public void setCreator(Integer creator) {
        this.creator = creator;
    }
    
    /**
     * Many areas may share one ObjectGroup, and null leaves the area without one.
     */
    @ManyToOne
    public ObjectGroup getObjectGroup() {
        return objectGroup;
    }
    
    public void setObjectGroup(ObjectGroup objectGroup) {
        this.objectGroup = objectGroup;
    }
    
    /**
     * The owner is a Contractor shared many-to-one, and null means no owner is set.
     */
    @ManyToOne
    public Contractor getOwner() {
        return owner;
    }
    
    public void setOwner(Contractor owner) {
        this.owner = owner;
    }
    
    /**
     * Prints only id, name and adress; the group and owner associations are left out of the text.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WatchArea {id = ").append(getId())
          .append(", name = ").append(getName())
          .append(", adress = ").append(adress).append("}");
        return sb.toString();
    }
}
