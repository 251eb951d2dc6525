/*
 * Search criteria for group-to-owner rights links that add no fields.
 */
package ru.branerix.ws.objects.geo;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class GeoObjectGroup2RightsOwnerLinkSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -4652864663522767068L;
}
