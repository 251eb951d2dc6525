/*
 * Directory field for picking a warrant. It shows a WarrantExt by its identifier, both in the
 * input and in table cells. Its button opens a WarrantList page with the current value selected.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;

public class WarrantDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public Class getTableCellViewerClass(){
		return WarrantDirectoryCellViewer.class;
	}	

	
	public static class WarrantDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

		public WarrantDirectoryCellViewer(UIFactory<T> newFactory) {
			super(newFactory);
		}
		
		public void setValue(Object value){
		    // Null cells show an empty string instead of an identifier.
		    super.setValue(value == null ? "" : ((WarrantExt)value).getIdentifierWarrant());
		}
	}


	public WarrantDirectoryViewer(UIFactory<T> newFactory) {
		super(newFactory);
	}

	@Override
	public void setContentClass(Class<?> contentClass) {
		// The argument is ignored; the content class is always WarrantExt.
		super.setContentClass(WarrantExt.class);
	}

	//Представление в поле ввода
	public String valueToString(Object value){
		if(value == null)return super.objectToString(value);
		return ((WarrantExt)value).getIdentifierWarrant();
	}
	
	WarrantList list;
	
	public void buttonActionPerfomed() {
		try {
			// One WarrantList per viewer, created for this page's key on the first click and
			// reused afterwards.
			if (list==null)
				list=new WarrantList(getViewerContext().getKeyPage());
			getFactory().newPage(WarrantExt.class,WarrantList.class, list, getViewerContext(),"filterInList");
			Object o=getValue();
			((ObjectUIList) (Object) list.getItems()).setSelection(o);
		} catch (Exception e) {
			// Any exception while opening or selecting is only logged as severe, naming the
			// presentation class.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
		}
	}
	
}
