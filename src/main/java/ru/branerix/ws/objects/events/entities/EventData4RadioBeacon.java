/*
 * A JPA entity whose only own property, a byte array, is transient, so JPA never stores or loads
 * it. The array is held by reference.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class EventData4RadioBeacon extends LowlevelEntity {

	private static final long serialVersionUID = -4842966140902169979L;

	private byte[] data;

	@Transient
	public byte[] getData() {
		return data;
	}
	public void setData(byte[] data) {
		this.data = data;
	}
}
