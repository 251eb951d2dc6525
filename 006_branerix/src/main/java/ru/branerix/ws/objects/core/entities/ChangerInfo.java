package ru.branerix.ws.objects.core.entities;

import java.util.Date;

/**
 * Объект, хранящий, кто и когда его создал и изменил.
 */
public interface ChangerInfo {

	boolean isStored();

	User getCreatedBy();

	void setCreatedBy(User createdBy);

	Date getCreatedDateTime();

	void setCreatedDateTime(Date createdDateTime);

	User getChangedBy();

	void setChangedBy(User changedBy);

	Date getChangedDateTime();

	void setChangedDateTime(Date changedDateTime);
}
