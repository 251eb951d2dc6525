/*
 * Directory field viewer for mobile devices. Whatever content class is requested, it uses
 * MobileDevice and shows each value as "code - name" in the field and in table cells. Typed text
 * is passed to the search as a quick search. An extra "X" button clears the value, and the browse
 * button opens a MobileDeviceList page with the current value selected.
 */
package ru.raltezo.vms.ui.mobiledevice;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.MobileDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.MobileDevice;

public class MobileDeviceViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public Class getTableCellViewerClass() {
		    return MobileDeviceCellViewer.class;
	}
		
	public static class MobileDeviceCellViewer<T> extends DefaultTableCellViewer<T> {

	        public MobileDeviceCellViewer(UIFactory<T> factory) {
	            super(factory);
	        }

	        @Override
	        public void setValue(Object object) {
	           // Null shows as an empty string; any other value shows the same "code - name" text
	           // as objectToString.
	           super.setValue(object==null?"":((MobileDevice) object).getCode()+ " - "
						+ ((MobileDevice) object).getName());
	        }

	    }
	
	
	public MobileDeviceViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public   void setContentClass(Class<?> cls) {
		// The argument is ignored; the content class is always MobileDevice.
		super.setContentClass(MobileDevice.class);
	}

	@Override
	public String objectToString(Object o) {
		if (o==null)
			return super.objectToString(o);
		else
		return  ((MobileDevice) o).getCode()+" - "+ ((MobileDevice) o).getName();
	}
	
	public CommonSearchCriteria updateSearchCriteria(
			CommonSearchCriteria sc, String value) {
		((MobileDeviceSearchCriteria) sc).setQuickSearch(value);
		return sc;
	}
	
	T buttonClear;
	@Override
	protected void initButton(T panel) {
		super.initButton(panel);
		// кнопка очистки значения
		
		BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {

	        @Override
	        public void actionPerformed(Object message) {
	        	MobileDeviceViewer.this.setValue(null);
	        }};

	        dirClearButton.setName("X");
	        dirClearButton.setHint("Очистить");
		    
	        // The control returned by the factory is kept in buttonClear and placed in the panel
	        // at a fixed 22 by 22 size.
	        buttonClear=getFactory().getAction(dirClearButton,
	                buttonClear);
	        getFactory().putObjectToContainer(buttonClear, panel,
	                "width 22, height 22:22:22");
	}
		
	
	MobileDeviceList  list;
	
	public void buttonActionPerfomed() {
		// открывает список мобильных устройств и выделяет текущее значение
		try {
		  // The list page object is created on the first click and reused on later clicks.
		  if (list==null)		  
		  list=new  MobileDeviceList();

	      getFactory().newPage(MobileDevice.class,  MobileDeviceList.class,list,
	    		  getViewerContext(),
	    		  "filterInList");
	      
	      // Selects the field's current value in the opened list; the list's items must be an
	      // ObjectUIList for the cast to work.
	      Object o=getValue();
	      ((ObjectUIList<MobileDevice>)list.getItems()).setSelection(o);
	      
	      
		} catch (Exception e) {
			  // Any failure while opening is only logged as severe under the
			  // ExtendedDirectoryViewer logger, naming the presentation class. The field value is
			  // left unchanged.
			  Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
		}

	}

}
