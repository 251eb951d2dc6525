/*
 * Directory field for choosing a subdivision-to-route-schedule link, which is shown everywhere by
 * its route number. The nested cell viewer and objectToString both render a link as
 * getRoute().getNum(), and updateSearchCriteria puts typed text into the quick search.
 * buttonActionPerfomed opens the link list in its "filterInList" view and preselects the current
 * value.
 */
package ru.raltezo.vms.ui.Subdivision2RouteScheduleLink;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.Subdivision2RouteScheduleLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subdivision2RouteScheduleLink;

public class Subdivision2RouteScheduleLinkDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	/**
	 * Created on the first button press and reused on later presses.
	 */
	Subdivision2RouteScheduleLinkList list;
	public Class getTableCellViewerClass() {
		return Subdivision2RouteScheduleLinkDirectoryCellViewer.class;
	}

	public static class Subdivision2RouteScheduleLinkDirectoryCellViewer<T> extends
			DefaultTableCellViewer<T> {
		public Subdivision2RouteScheduleLinkDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		public void setValue(Object object) {
			// A null value shows an empty string; a non-null link needs a non-null route.
			super.setValue(object == null ? "" : ((Subdivision2RouteScheduleLink)object).getRoute().getNum());
		}
	}

	public Subdivision2RouteScheduleLinkDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	public void setContentClass(Class<?> cls) {
		// The argument is ignored, so the content class is always the link class.
		super.setContentClass(Subdivision2RouteScheduleLink.class);
	}

	public String objectToString(Object o) {
		if (o == null)
			return super.objectToString(o);
		return ((Subdivision2RouteScheduleLink)o).getRoute().getNum();
	}

	public CommonSearchCriteria updateSearchCriteria(
			CommonSearchCriteria sc, String value) {
		((Subdivision2RouteScheduleLinkSearchCriteria)sc).setQuickSearch(value);
		return sc;
	}

	public void buttonActionPerfomed() {
        try {
			if (  list == null ) list = new Subdivision2RouteScheduleLinkList();
        	getFactory().newPage(Subdivision2RouteScheduleLink.class,
								Subdivision2RouteScheduleLinkList.class,
								list,
                                getViewerContext(), 
                                "filterInList" );
            // The current value is selected in the list's items after the page has been created.
            Object o = getValue();
            ((ObjectUIList)list.getItems()).setSelection(o);
		} catch (Exception e) {
            // Any failure is only logged, under the ExtendedDirectoryViewer logger name, and the
            // field value is left unchanged.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
                    "Can't create directory presentation "
                            + getPresentationClass().getName());
		}

	}
}
