/*
 * Search criteria for post-to-warrant links, with no filters beyond the common ones.
 */
package ru.branerix.ws.objects.police;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class PolicePost2WarrantLinkSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 4196717948213921110L;
}
