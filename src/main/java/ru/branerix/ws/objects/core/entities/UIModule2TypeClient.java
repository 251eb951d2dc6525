/*
 * Persistent link entity whose state comes entirely from LowlevelEntity; it declares no fields.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Связь UI-модуля с типом клиента.
 */
@Entity
public class UIModule2TypeClient extends LowlevelEntity {

	private static final long serialVersionUID = 352679042123785310L;
}
