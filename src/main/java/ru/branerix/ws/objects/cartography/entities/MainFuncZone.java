/*
 * Directories entity subtype that declares no state beyond the inherited directory fields.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class MainFuncZone extends Directories
{
	private static final long serialVersionUID = -6242562039051833392L;
}
