/*
 * Gives a filter panel the search criteria of a value that provides them; any other value goes
 * through the default extraction of Extractor.
 */
package ru.raltezo.common.ui;

import ru.raltezo.common.ui.list.SearchCriteriaProvider;
import ru.branerix.beanviewer.core.Extractor;

/**
 * Панель фильтра списка показывает критерий поиска, по которому список загружается.
 */
public class ExtractorSearchCrteria extends Extractor {

	@Override
	public Object extract(Object value, Class<?> clManager) {
		if (value instanceof SearchCriteriaProvider)
			return ((SearchCriteriaProvider) value).getSearchCriteria();
		return super.extract(value, clManager);
	}
}
