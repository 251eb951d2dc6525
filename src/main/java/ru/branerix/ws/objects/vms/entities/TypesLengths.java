/*
 * Persistent directory entry that holds a length range as two primitive bounds.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class TypesLengths extends Directories {
    
    private static final long serialVersionUID = 5801473170632338237L;
    /**
     * These are primitive doubles, so unset bounds read 0.0 and never null. Nothing here checks
     * that minlen does not exceed maxlen.
     */
    private double minlen;
    private double maxlen;
    
    public double getMinlen() {
        return minlen;
    }
    
    public void setMinlen(double minlen) {
        this.minlen = minlen;
    }
    
    public double getMaxlen() {
        return maxlen;
    }
    
    public void setMaxlen(double maxlen) {
        this.maxlen = maxlen;
    }
}
