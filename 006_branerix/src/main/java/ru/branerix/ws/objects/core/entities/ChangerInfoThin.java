package ru.branerix.ws.objects.core.entities;

import java.util.Date;

/**
 * Как ChangerInfo, но создатель и изменивший хранятся только id-ами.
 */
public interface ChangerInfoThin {

	boolean isStored();

	Long getCreatedById();

	void setCreatedById(Long createdById);

	Date getCreatedDateTime();

	void setCreatedDateTime(Date createdDateTime);

	Long getChangedById();

	void setChangedById(Long changedById);

	Date getChangedDateTime();

	void setChangedDateTime(Date changedDateTime);
}
