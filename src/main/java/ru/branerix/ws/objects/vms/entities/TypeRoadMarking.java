/*
 * Persistent directory entry for a road marking type; all its state comes from
 * DirectoriesWithIcon.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

/**
 * Типы дорожной разметки
 *
 */
@Entity
public class TypeRoadMarking extends DirectoriesWithIcon {
    
    private static final long serialVersionUID = 816115332157419083L;
}
