/*
 * Persistent directory entry for a territorial order type, adding one text property.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Column;
import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

/** Тип территориального заказа*/
@Entity
public class TypeTerritorialOrder extends Directories {
    
    private static final long serialVersionUID = 9089402616403070869L;
    
    private String fields;
    
    /**
     * The column is sized to 1000 characters, so longer strings may be rejected by the database on
     * save.
     */
    @Column(length = 1000)
    public String getFields() {
        return fields;
    }
    
    public void setFields(String fields) {
        this.fields = fields;
    }
    
}
