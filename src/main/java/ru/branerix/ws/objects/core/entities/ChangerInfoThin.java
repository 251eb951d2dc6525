/*
 * Same audit contract keyed by user ids instead of User objects; only the creation time has a
 * getter, and the other values are write-only here.
 */
package ru.branerix.ws.objects.core.entities;

import java.util.Date;

/**
 * Как ChangerInfo, но создатель и изменивший хранятся только id-ами.
 */
public interface ChangerInfoThin {

	boolean isStored();

	void setCreatedById(Long createdById);

	Date getCreatedDateTime();

	void setCreatedDateTime(Date createdDateTime);

	void setChangedById(Long changedById);

	void setChangedDateTime(Date changedDateTime);
}
