/*
 * Persistent entity that declares nothing beyond what LowlevelEntity provides.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Просмотренный отчет.
 */
@Entity
public class ViewedReport extends LowlevelEntity {

	private static final long serialVersionUID = -4167815722492121643L;
}
