/*
 * Directory entity, so it inherits code, description, and a toString that returns the description.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Каталог импорта данных.
 */
@Entity
public class ImportCatalogs extends Directories {

	private static final long serialVersionUID = 2200521883133878637L;
}
