/*
 * Extends CommonSearchCriteria and declares nothing further.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class StandardOperationsCultureSearchCriteria extends CommonSearchCriteria {
}
