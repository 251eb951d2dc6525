/*
 * DirectoriesSearchCriteria subtype that declares no extra filters.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class ReferenceFieldsSearchCriteria extends DirectoriesSearchCriteria {
}
