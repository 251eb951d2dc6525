/*
 * Persistent directory entity declaring nothing of its own beyond what Directories holds.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class StatusSubjectOfFederation extends Directories {
	private static final long serialVersionUID = -265004749136161127L;
}
