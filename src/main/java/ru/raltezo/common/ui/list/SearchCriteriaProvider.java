/*
 * Exposes the CommonSearchCriteria a list currently filters by.
 */
package ru.raltezo.common.ui.list;

import ru.branerix.ws.objects.CommonSearchCriteria;

public interface SearchCriteriaProvider {

	public CommonSearchCriteria getSearchCriteria();

}
