/*
 * Lets a field pick a Subdivision. It shows each value by its description and passes typed text on
 * as a quick search. Its button opens the SubdivisionList form with the current value already
 * selected. One SubdivisionList is created on first use and reused each time the form opens again.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subdivision;

/**
 * Загрузчик контента колонн
 */
public class SubdivisionViewer<T> extends FRCAsyncDirectoryViewer<T> {

	SubdivisionList list;


	public SubdivisionViewer(UIFactory<T> factory) {
		super(factory);
	}

	/* Начальная инициализация класс контента */
	@Override
	public void setContentClass(Class<?> clazz) {
		// The content class is always Subdivision, whatever class is passed in.
		super.setContentClass(Subdivision.class);
	}

	@Override
	public String objectToString(Object value) {
		if (value == null){
			// A null value is formatted by the inherited method rather than by a description.
			return super.objectToString(value);
		}
		return ((Subdivision) value).getDescription();
	}


	/* Быстрый поиск по введённому значению */
	public CommonSearchCriteria updateSearchCriteria(
			CommonSearchCriteria searchCriteria, String quickSearchValue) {
		((DirectoriesSearchCriteria) searchCriteria)
				.setQuickSearch(quickSearchValue);
		// The criteria must be a DirectoriesSearchCriteria; the same object is changed and
		// returned.
		return searchCriteria;
	}


	@SuppressWarnings("unchecked")
	public void buttonActionPerfomed() {
		try {
			/* открытие формы справочника */
			if (list == null) {
				list = new SubdivisionList();
			}
			getFactory().newPage(Subdivision.class, SubdivisionList.class, list,
					getViewerContext(), "filterInList");
			/* выделение текущего значения в списке */
			Object o = getValue();
			((ObjectUIList) list.getItems()).setSelection(o);
		} catch (Exception e) {
			// Any failure while opening the form is logged under ExtendedDirectoryViewer's logger
			// and is not rethrown.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}

}
