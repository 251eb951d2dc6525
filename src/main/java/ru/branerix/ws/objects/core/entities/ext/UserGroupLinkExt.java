/*
 * Subclass of UserGroupLink that adds no fields or methods.
 */
package ru.branerix.ws.objects.core.entities.ext;

import ru.branerix.ws.objects.core.entities.UserGroupLink;

public class UserGroupLinkExt extends UserGroupLink {

	private static final long serialVersionUID = -3408561930137290616L;
}
