package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

// ru.branerix.ModelMap.Directories_spatial_reference_system
public class SpatialReferenceSystemSearchCriteria extends CommonSearchCriteria
{
}
