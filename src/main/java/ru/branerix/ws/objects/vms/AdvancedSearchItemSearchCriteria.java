/*
 * A criteria type that adds nothing to AdvancedSearchCriteria; its separate class is all it
 * contributes.
 */
package ru.branerix.ws.objects.vms;

public class AdvancedSearchItemSearchCriteria extends AdvancedSearchCriteria {
}
