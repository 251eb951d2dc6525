/*
 * Field viewer for picking a Person. In the field and in table cells it shows the person's name,
 * and its content class is always Person. Quick-search text is written into the person search
 * criteria. The button opens a PersonList page, which is created on the first click and reused
 * after that, and the current value is then selected in that list.
 */
package ru.raltezo.vms.ui.contractor;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.PersonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Person;

/**
 * Viewer сущности  <b>Person</b>
 * 
 *
 */
public class PersonDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>{
	/**
	 * Kept between button clicks, so later openings reuse the same list, with its items and search
	 * criteria.
	 */
	PersonList list;
	
	public Class getTableCellViewerClass() {
		return PersonDirectoryCellViewer.class;
	}

	/**
	 * Представление значения таблицы
	 * 
	 *
	 */
	public static class PersonDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		public PersonDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
	  public void setValue(Object object) {
	    // A null value shows as an empty string; any other value must be a Person, or the cast
	    // throws ClassCastException.
	    super.setValue(object == null ? "" : ((Person)object).getName());
	  }
	  }

	public PersonDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	@Override
	public void setContentClass(Class<?> paramClass) {
		// The argument is ignored, so the content class is always Person.
		super.setContentClass(Person.class);
	}

	@Override
	public String objectToString(Object value) {
		if (value==null) {
		return super.objectToString(value);
		}
		return ((Person)value).getName();
	}

	public String valueToString(Object value) {
		return value == null ? "" : ((Person)value).getName();
	}

	/**
	 * The criteria must be a PersonSearchCriteria, since they are cast; the same object is
	 * returned after its quick-search text is set.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String quickText) {
	((PersonSearchCriteria)sc).setQuickSearch(quickText);
	return sc;
	}

	/**
	 * Для открытия справочника
	 *
	 */
	public void buttonActionPerfomed() {
		try {
			if (list == null) {
				list = new PersonList();
			}
			// Opens the "filterInList" view of PersonList, which is the one that has the OK and
			// Cancel actions.
			this.getFactory().newPage(Person.class, PersonList.class, list, getViewerContext(), "filterInList");
			Object o1 = this.getValue();
			((ObjectUIList)list.getItems()).setSelection(o1);
		}
		catch (Exception ex) {
			// Any failure, including a failed cast, is only logged under the
			// ExtendedDirectoryViewer logger, and nothing is thrown to the caller.
			java.util.logging.Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+this.getPresentationClass().getName());
		}
	}

}
