/*
 * Maps the fields inherited from Directories onto the Subsystem table instead of the class-name
 * default.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="Subsystem")
public class SubsystemCore extends Directories{

	private static final long serialVersionUID = 4461117507519484084L;

}
