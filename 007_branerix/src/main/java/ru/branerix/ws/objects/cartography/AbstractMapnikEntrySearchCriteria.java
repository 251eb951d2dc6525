package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Adds no fields of its own. All filtering comes from CommonSearchCriteria.
 */
public class AbstractMapnikEntrySearchCriteria extends CommonSearchCriteria
{
}
