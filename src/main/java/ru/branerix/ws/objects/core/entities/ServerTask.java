/*
 * Persistent entity adding nothing to LowlevelEntity except a serialization id.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Задача, выполняемая на сервере.
 */
@Entity
public class ServerTask extends LowlevelEntity {

	private static final long serialVersionUID = -2467159067750990779L;
}
