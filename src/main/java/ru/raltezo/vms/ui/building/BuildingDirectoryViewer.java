/*
 * Directory field viewer that selects a BuildingExt directly and shows it by its building
 * identifier. Quick-search text goes into BuildingSearchCriteria unchanged. The button opens a
 * BuildingList in the "filterInListB" view, whose OK action is the plain OKDirectoryList, so the
 * picked BuildingExt itself becomes the value. The list is created on the first press and reused
 * afterwards.
 */
package ru.raltezo.vms.ui.building;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.BuildingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.BuildingExt;

public class BuildingDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>{

    public Class getTableCellViewerClass() {
        return BuildingDirectoryCellViewer.class;
    }

    public static class BuildingDirectoryCellViewer<T> extends
            DefaultTableCellViewer<T> {

        public BuildingDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            // A null value shows as ""; anything else must be a BuildingExt.
            super.setValue(object == null ? "" : ((BuildingExt) object)
                    .getIdentifierBuilding());
        }
    }

    public BuildingDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> clazz) {
        // The requested class is ignored; the content is always BuildingExt.
        super.setContentClass(BuildingExt.class);
    }

    @Override
    public String objectToString(Object object) {
        if (object == null)
            return super.objectToString(object);
        return ((BuildingExt) object).getIdentifierBuilding();

    }

    /**
     * Assumes BuildingSearchCriteria; the same object comes back with the text set.
     */
    public CommonSearchCriteria updateSearchCriteria(
            CommonSearchCriteria searchCriteria, String searchText) {
        // подключаемся к общему ui-фильтру
        ((BuildingSearchCriteria) searchCriteria).setQuickSearch(searchText);
        return searchCriteria;
    }

    BuildingList list;

    public void buttonActionPerfomed() {
        try {
            if (list==null) {
                // The page key lets the list read the workplace settings for this page.
                list= new BuildingList(getViewerContext().getKeyPage());
            }
            // "filterInListB" differs from AdvancedItemDirectoryViewer's "filterInList" only in
            // its OK action.
            getFactory().newPage(BuildingExt.class, BuildingList.class,list , getViewerContext(), "filterInListB");

            // Selection is applied after newPage, to the list the page was built from.
            Object object = getValue();
            ((ObjectUIList) list.getItems()).setSelection(object);

        } catch (Exception e) {
            // Failures are logged and swallowed.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "
                    + this.getPresentationClass().getName());
        }
    }
}
