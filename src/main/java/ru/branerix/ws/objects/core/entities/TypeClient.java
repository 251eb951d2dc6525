/*
 * Declares a Directories-based entity with no fields of its own, kept in Hibernate's second-level
 * cache in read-write mode.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

@Entity
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE)
public class TypeClient extends Directories {

	private static final long serialVersionUID = 3897115584617454659L;
}
