/*
 * Persistent directory entry for a watch area type that adds one classification code string to
 * Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class WatchAreaType extends Directories {
    
    private static final long serialVersionUID = -4373837624512236957L;
    
    /**
     * Free text with no length or format check, null until set.
     */
    private String codeClassification;
    
    public String getCodeClassification() {
        return codeClassification;
    }
    
    public void setCodeClassification(String codeClassification) {
        this.codeClassification = codeClassification;
    }
}
