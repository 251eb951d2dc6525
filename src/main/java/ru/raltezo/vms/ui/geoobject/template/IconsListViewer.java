/*
 * Edits an IconsList choice as a text field that holds the list's name. setValue turns entities
 * into names, and updateSearchCriteria passes typed text to quick search. The directory button
 * opens a list page with the current value selected, and a clear button, shown only while
 * editable, empties the field.
 */
package ru.raltezo.vms.ui.geoobject.template;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.geoobject.IconsListList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.geo.IconsListSearchCriteria;
import ru.branerix.ws.objects.geo.entities.IconsList;

public class IconsListViewer <T> extends FRCAsyncDirectoryViewer<T> {
    
    /**
     * Clear action created in initButton and shown or hidden by setEditable.
     */
    T buttonClear;
    /**
     * Created on the first directory-button press and reused for later openings.
     */
    IconsListList list;
    
    public IconsListViewer(UIFactory<T> ui) {
        super(ui);
    }
    
    @Override
    public void setContentClass(Class<?> contentClass) {
        // The argument is ignored, so the content class is always IconsList.
        super.setContentClass(IconsList.class);
    }
    
    @Override
    public String objectToString(Object o) {
        if (o==null) {
            return super.objectToString(o);
        }
        // Non-null values must be IconsList, or the cast throws.
        return ((IconsList) o).getName();
    }
    
    @Override
    public void setValue(Object object) {
        if (object==null) {
            super.setValue(null);
        } else 
        if (object instanceof IconsList) {
            // Only the name is stored; values of any other type are ignored and leave the field
            // unchanged.
            super.setValue(((IconsList) object).getName());
        } else
        if (object instanceof String) {
            super.setValue((String) object);
        }
    }
    
    /**
     * sc must be an IconsListSearchCriteria, or the cast throws.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
        ((IconsListSearchCriteria) sc).setQuickSearch(value);
        return sc;
    }    
    
    @Override
    protected void initButton(T panel) {
        super.initButton(panel);
        BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {
            @Override
            public void actionPerformed(Object message) {
                IconsListViewer.this.setValue(null);
            }
        };
        dirClearButton.setName("X");
        dirClearButton.setHint("Очистить");
        buttonClear = getFactory().getAction(dirClearButton, buttonClear);
        // The layout constraint fixes the button at 22 by 22.
        getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");
    }
    
    @Override
    public void setEditable(boolean value) {
        super.setEditable(value);
        getFactory().setVisibleObject(buttonClear, value);
    }
    
    public void buttonActionPerfomed() {
        try {
            if (list==null) {
                list = new IconsListList();
            }
            getFactory().newPage(IconsList.class, IconsListList.class, list, getViewerContext(), "filterInList");
            // Selects the field's current value in the list just opened by newPage.
            Object o = getValue();
            ((ObjectUIList)list.getItems()).setSelection(o);
        } catch (Exception e) {
            // A failure is only logged, so the press leaves the field unchanged.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
        }
    }
}
