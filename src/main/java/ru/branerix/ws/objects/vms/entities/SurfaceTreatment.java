/*
 * Entity subtype of RoadSafety that adds no fields of its own.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class SurfaceTreatment extends RoadSafety {
	private static final long serialVersionUID = -3210692144960928717L;
}
