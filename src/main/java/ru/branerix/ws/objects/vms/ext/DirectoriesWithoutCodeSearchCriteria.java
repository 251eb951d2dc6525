/*
 * Subtype of the directory search criteria that adds no fields or behaviour, so it differs from
 * its parent only by type.
 */
package ru.branerix.ws.objects.vms.ext;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class DirectoriesWithoutCodeSearchCriteria extends DirectoriesSearchCriteria {

	private static final long serialVersionUID = 5154541388759447508L;

}
