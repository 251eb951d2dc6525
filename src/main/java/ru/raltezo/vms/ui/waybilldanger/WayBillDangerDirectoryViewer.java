/*
 * Directory field for choosing a WayBillDanger record. Table cells and the field text show the
 * record's identifier, and quick search sets only the search text. The button opens a cached
 * WayBillDangerList in 'filterInList' mode with the current value selected.
 */
package ru.raltezo.vms.ui.waybilldanger;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.WayBillDangerExt;

public class WayBillDangerDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

    /**
     * Points table cells at the nested cell viewer, which renders each value as its identifier.
     */
    public Class getTableCellViewerClass() {
        return WayBillDangerDirectoryCellViewer.class;
    }
    public static class WayBillDangerDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{
        public WayBillDangerDirectoryCellViewer(UIFactory<T> fb) {
            super(fb);
        }

        @Override
        public void setValue(Object new_value) {
            // A null cell value becomes an empty string and never reaches the cast; any other
            // value must be a WayBillDangerExt.
            super.setValue(new_value == null ? "" : ((WayBillDangerExt)new_value).getIdentificatorWayBillDanger());
        }
    }
    WayBillDangerList list;

    public WayBillDangerDirectoryViewer(UIFactory<T> fb) {
        super(fb);
    }

    @Override
    public void setContentClass(Class<?> t) {
        super.setContentClass(WayBillDangerExt.class);
    }

    @Override
    public String objectToString(Object value) {
        if (value==null) return super.objectToString(value);
        return ((WayBillDangerExt)value).getIdentificatorWayBillDanger();
    }

    /**
     * No date limit is added here, so the date range already held by the criteria stays in force.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria searchCriteria, String value) {
        ((WayBillDangerSearchCriteria) searchCriteria).setQuickSearch(value);
        return searchCriteria;
    }

    public void buttonActionPerfomed() {
        try {
            // Built once for the viewer's page key, which WayBillDangerList uses to look up
            // workplace runtime parameters; later presses reuse it.
            if (list == null) list = new WayBillDangerList(this.getViewerContext().getKeyPage());
            getFactory().newPage(WayBillDangerExt.class, WayBillDangerList.class, list, this.getViewerContext(), "filterInList");
            Object o = this.getValue();
            ((ObjectUIList)list.getItems()).setSelection(o);
        } catch (Exception ex) {
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + this.getPresentationClass().getName());
        }
    }
}
