/*
 * Provides a directory field for picking a curator, showing each curator by the value of getFam.
 * The content class is always forced to Curator. A clear button resets the value to null.
 * buttonActionPerfomed opens a CuratorList page in the "filterInList" view and preselects the
 * current value there.
 */
package ru.raltezo.vms.ui.curator;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.CuratorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Curator;

/** 
 * Выбор куратора из справочника
 *
 */
public class CuratorDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	
	/**
	 * Table cells of this directory are drawn with the nested renderer below rather than the
	 * default one.
	 */
	public Class getTableCellViewerClass() {
		return CuratorDirectoryCellViewer.class;
	}

	public static class CuratorDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{
		
		public CuratorDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		
		@Override
		public void setValue(Object value) {
			// A null value shows as an empty string; any other value must be a Curator, or the
			// cast throws ClassCastException.
			super.setValue(value == null ? "" : ((Curator)value).getFam());
		}	
	}
	
	/**
	 * Holds the clear-button object, which is passed back into getAction each time initButton
	 * builds the panel.
	 */
	T buttonClear; 
	
	public CuratorDirectoryViewer(UIFactory<T> factory){
		super(factory);
	}
	
	@Override
	public void setContentClass(Class<?> contentClass) {
		// The argument is ignored, so callers can't switch this viewer to another entity type.
		super.setContentClass(Curator.class);
	}

	@Override
	public String objectToString(Object object) {
		if (object == null)
			return super.objectToString(object);
		Curator curator = (Curator)object;
		return curator.getFam();
	}
	
	/**
	 * The criteria passed in must be a CuratorSearchCriteria. The same object is returned after
	 * its quick-search text is set from the typed field.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String textField) {
		((CuratorSearchCriteria)sc).setQuickSearch(textField);
		return sc;
	}
	
	CuratorList list;
	
	@Override
	protected void initButton(T panel) {
		super.initButton(panel);
		BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>(){
			
			@Override
			public void actionPerformed(Object action) {
				CuratorDirectoryViewer.this.setValue(null);
			}
		};
		dirClearButton.setName("X");
		dirClearButton.setHint("Очистить");
		buttonClear  = getFactory().getAction(dirClearButton, buttonClear); 
		getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");
	}
	
	
	public void buttonActionPerfomed(){
		try {
			// The list bean is created once and reused on later openings, so its state persists
			// between them.
			if(list == null)
				list = new CuratorList();
			// "filterInList" is the view key declared on CuratorList that carries the OK and
			// Cancel actions.
			getFactory().newPage(Curator.class,CuratorList.class, list, getViewerContext(), "filterInList");
			Object value = getValue(); //Выставляем в списке текущее выбранное значение
			((ObjectUIList)list.getItems()).setSelection(value);	
		} catch (Exception e) {
			// Any failure while opening the page is only logged; the field keeps its value.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
		}
	}	
}
