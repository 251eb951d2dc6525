/*
 * Lets a form field pick a Lot from a directory list and shows a chosen Lot by its description.
 * The table cell viewer and objectToString both render a Lot through getDescription, while
 * quick-search text typed into the field is written into a LotSearchCriteria. The button opens a
 * LotList page in its "filterInList" view. That LotList is built on the first press and kept, so
 * later presses reopen the same list and move its selection to the current value.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.LotSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Lot;

public class LotViewer<T> extends FRCAsyncDirectoryViewer<T> {

	/**
	 * Null until the first buttonActionPerfomed, then reused on every later press.
	 */
	LotList list;
	
	public LotViewer(UIFactory<T> factory) {
		super(factory);
	}

	public Class getTableCellViewerClass() {
		return LotCellViewer.class;
	}
	
	@Override
	public void setContentClass(Class<?> clazz) {
		super.setContentClass(Lot.class);
	}
	
	@Override
	public String objectToString(Object val) {
		if(val==null)return super.objectToString(val);
		return ((Lot)val).getDescription();
	}	
	
	public static class LotCellViewer<T> extends DefaultTableCellViewer<T> {
		public LotCellViewer(UIFactory<T> uiFactory) {
			super(uiFactory);
		}

		@Override
		public void setValue(Object val) {
			super.setValue(val == null ? "" : ((Lot) val).getDescription());
		}
	}
	
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
			String str) {
		LotSearchCriteria lotSC = (LotSearchCriteria)sc;
		lotSC.setQuickSearch(str);
		return sc;
	}	
	
	public void buttonActionPerfomed() {
		try {
			if(list==null) {
				list = new LotList();
			}
			getFactory().newPage(
					Lot.class,
					LotList.class,
					list,
					getViewerContext(),
					"filterInList");
			Object value = getValue();
			((ObjectUIList<Lot>)list.getItems()).setSelection(value);
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName())
					.severe("Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}		
}
