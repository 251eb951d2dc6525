/*
 * Search criteria for coordinate transform parameters that add nothing to CommonSearchCriteria.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class CoordinateTransformParametersSearchCriteria extends CommonSearchCriteria
{
	private static final long serialVersionUID = -5337458183407738000L;
}
