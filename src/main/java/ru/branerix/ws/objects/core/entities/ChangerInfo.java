/*
 * Contract for objects that track their creator and last changer as full User references, with
 * getters only for the creation data.
 */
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

	void setChangedBy(User changedBy);

	void setChangedDateTime(Date changedDateTime);
}
