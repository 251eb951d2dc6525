/*
 * Lookup field for choosing a servicing attachment. Table cells and the field text show the
 * attachment's identifier, and typed text becomes the quick-search filter. The button opens a
 * ServicingAttachmentsList page in its "filterInList" view with the current value selected. That
 * list object is created on the first press and kept in a field, so later presses reuse it.
 */
package ru.raltezo.vms.ui.servicingattachments;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ServicingAttachmentsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.ServicingAttachmentsExt;

public class ServicingAttachmentsDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	/**
	 * Created on the first button press and reused afterwards; null until then.
	 */
	ServicingAttachmentsList list;
	
	public ServicingAttachmentsDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	static public class ServicingAttachmentsDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

		public ServicingAttachmentsDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		public void setValue(Object arg0) {
			// A null value is shown as an empty cell rather than passed on.
			super.setValue(arg0==null ? "" : ((ServicingAttachmentsExt)arg0).getIdentifierServicingAttachments());
		}
		
	}


	public Class getTableCellViewerClass() {
		return ServicingAttachmentsDirectoryCellViewer.class;
	}


	public void setContentClass(Class<?> contentClass) {
		// The argument is ignored: content is always ServicingAttachmentsExt.
		super.setContentClass(ServicingAttachmentsExt.class);
	}

	public String objectToString(Object o) {
		if (o==null) return super.objectToString(o);
		return ((ServicingAttachmentsExt)o).getIdentifierServicingAttachments();
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria commonSearchCriteria,	String newValue) {
		((ServicingAttachmentsSearchCriteria)commonSearchCriteria).setQuickSearch(newValue);
		return commonSearchCriteria;
	}
	


	 public void buttonActionPerfomed() {
		try {
			if (list == null ) list = new ServicingAttachmentsList(getViewerContext().getKeyPage());
			getFactory().newPage(ServicingAttachmentsExt.class, ServicingAttachmentsList.class, list, getViewerContext(), "filterInList");
			Object o = getValue();
			((ObjectUIList)list.getItems()).setSelection(o);
		} catch (Exception e) {
			// Any failure, including a failed list construction, is only logged; the user sees no
			// message and list stays null for the next try.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+ getPresentationClass().getName());
		}
	 }
	
	
}
