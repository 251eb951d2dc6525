/*
 * Persistent entity that takes all its fields from Directories and adds none.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Системный параметр.
 */
@Entity
public class SystemParameter extends Directories {

	private static final long serialVersionUID = 2259148386188010555L;
}
