/*
 * JPA entity that declares nothing beyond what LowlevelEntity provides.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Отчет BIRT.
 */
@Entity
public class ReportBirt extends LowlevelEntity {

	private static final long serialVersionUID = 2778605193330410655L;
}
