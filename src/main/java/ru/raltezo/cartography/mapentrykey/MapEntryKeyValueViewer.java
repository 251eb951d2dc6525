/*
 * A directory-viewer field for MapEntryKeyValue objects. Each value is shown as its name, " - "
 * and its type object's description, both in the field and in table cells through the nested cell
 * viewer. Typed search text goes to MapEntryKeySearchCriteria as a quick search. initButton adds a
 * clear button after the base buttons. buttonActionPerfomed opens a MapEntryKeyList page in this
 * viewer's context.
 */
package ru.raltezo.cartography.mapentrykey;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.cartography.MapEntryKeySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;

public class MapEntryKeyValueViewer<T> extends FRCAsyncDirectoryViewer<T> {

       /**
        * Holds the component the factory returns for the clear action; initButton passes it back
        * to getAction as the previous component and then stores the result.
        */
       T buttonClear;
	public static class MapEntryKeyValueCellViewer<T> extends DefaultTableCellViewer<T>{

		public MapEntryKeyValueCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object aValue) {
			
			// A null value shows as an empty string; otherwise it uses the same format as
			// objectToString, so name "A1" with description "Road" renders as "A1 - Road". A
			// non-null value must be a MapEntryKeyValue with a non-null type object.
			super.setValue(aValue == null? "": ((MapEntryKeyValue)aValue).getName()+" - "+((MapEntryKeyValue)aValue).getTypeObject().getDescription());
		}
		
	}

	public MapEntryKeyValueViewer(UIFactory<T> factory) {
		super(factory);
	}

	public Class getTableCellViewerClass() {
		return MapEntryKeyValueCellViewer.class;
	}

	@Override
	public void setContentClass(Class<?> contentClass) {
		// The argument is ignored, so the content class is always MapEntryKeyValue.
		super.setContentClass( MapEntryKeyValue.class);
	}

	@Override
	public String objectToString(Object obj) {
		if(obj == null){
			// Only null is left to the base class; every other object is cast to MapEntryKeyValue.
			return super.objectToString(obj);
		}
		return ((MapEntryKeyValue)obj).getName()+" - "+((MapEntryKeyValue)obj).getTypeObject().getDescription();
	}

	public String valueToString(Object value) {
		// Unlike objectToString there is no null check, so callers must pass a MapEntryKeyValue.
		return ((MapEntryKeyValue)value).getName()+" - "+((MapEntryKeyValue)value).getTypeObject().getDescription();
	}

	public CommonSearchCriteria updateSearchCriteria(
			CommonSearchCriteria searchCriteria, String fullSearchText) {
		((MapEntryKeySearchCriteria)searchCriteria).setQuickSearch(fullSearchText);
		return searchCriteria;
	}

@Override
protected void initButton(T panel) {
	// The base buttons are added first, so the clear button is placed after them in the panel.
	super.initButton(panel);
	
	BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>(){
		@Override
		public void actionPerformed(Object message) {
			// Clearing sets the value to null, which the cell viewer and objectToString both
			// accept.
			MapEntryKeyValueViewer.this.setValue(null);
		}
	};
	
	dirClearButton.setName("X");
	dirClearButton.setHint("Очистить");
	buttonClear = getFactory().getAction(dirClearButton, buttonClear);
	// The button gets a fixed 15x22 size, and its layout constraint pins it to 22x22.
	getFactory().setPropertyToComponent("size", "15x22", buttonClear);
	getFactory().putObjectToContainer(buttonClear, panel, "width 22:22:22, height 22:22:22");
	
}
    public void buttonActionPerfomed() {
        try {
			// The list is built with this viewer's key page, so the opened page uses the same
			// session context.
			MapEntryKeyList list = new MapEntryKeyList(getViewerContext().getKeyPage());
            getFactory().newPage(MapEntryKeyValue.class, MapEntryKeyList.class,list,
                    getViewerContext(),"filterInList");

        } catch (Exception ex) {
            // A failure is only logged, under ExtendedDirectoryViewer's logger name, and no page
            // opens.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }



}
