/*
 * Adds a linked flag to PermissionMethodAvailability, filled by the static clone factory from a
 * link index.
 */
package ru.branerix.ws.objects.core.entities.ext;

import ru.branerix.ws.objects.core.PermissionMethodAvailability;

public class PermissionMethodAvailabilityExt extends PermissionMethodAvailability {

	private static final long serialVersionUID = -1147794152339227839L;

	/**
	 * Права на метод заданы владельцу явно (есть связь метода с владельцем).
	 */
	private Boolean linked;

	public Boolean getLinked() {
		return linked;
	}

	public void setLinked(Boolean linked) {
		this.linked = linked;
	}

	/**
	 * Копия pm; linkIndex - номер связи метода с владельцем прав или -1, если связи нет.
	 */
	public static PermissionMethodAvailabilityExt clone(PermissionMethodAvailability pm, int linkIndex) {
		// Builds a new object instead of using Object.clone; only id, service name, method name
		// and availability are copied. Example: linkIndex 3 gives linked true, while linkIndex -1
		// gives false.
		PermissionMethodAvailabilityExt ext = new PermissionMethodAvailabilityExt();
		ext.setId(pm.getId());
		ext.setServiceName(pm.getServiceName());
		ext.setMethodName(pm.getMethodName());
		ext.setAvailable(pm.getAvailable());
		ext.setLinked(linkIndex >= 0);
		return ext;
	}
}
