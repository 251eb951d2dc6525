/*
 * Persistent entity with no fields of its own; everything it stores comes from LowlevelEntity.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Связь UI-модуля с пользователем.
 */
@Entity
public class UIModuleUserLink extends LowlevelEntity {

	private static final long serialVersionUID = 812789630210815316L;
}
