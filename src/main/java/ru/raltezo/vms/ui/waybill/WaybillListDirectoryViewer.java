/*
 * Directory field for choosing waybills: it stores the selection as an array of waybill ids and
 * shows either one waybill's identifier or a count. Typed text becomes a waybill-number search
 * sorted by number, and the button opens a WayBillList in its selection view. getValue and
 * setValue keep lID in step with the selection, and valueToString renders text from lID only,
 * fetching a single waybill from the server when needed.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

public class WaybillListDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
    /**
     * Current selection as ids; null means nothing is selected and a single element means one
     * waybill.
     */
    private Long[] lID;

    public Class getTableCellViewerClass() {
        return WaybillDirectoryCellViewer.class;
    }

    /**
     * Table cell showing a waybill by its identifier, or an empty string for null.
     */
    public static class WaybillDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
        public WaybillDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            super.setValue(object == null ? "" : ((WayBillExt) object).getIdentifierWayBill());
        }
    }

    public WaybillListDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    /**
     * Turns text typed in the field into a search on waybill number, sorted ascending by number;
     * e.g. typing "12" searches number "12" ordered by waybillNum.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
        ((WayBillSearchCriteria) sc).setWaybillNum(value);
        SortObject so1 = new SortObject();
        so1.setDirection(SortObject.DIRECTION_ASC);
        so1.setName("waybillNum");
        ((WayBillSearchCriteria) sc).setListSort(new SortObject[]{so1});
        return sc;
    }

    /**
     * The argument is ignored so the content class is always WayBill.
     */
    @Override
    public void setContentClass(Class<?> cls) {
        super.setContentClass(WayBill.class);
    }

    /**
     * A WayBill from the base viewer replaces the selection with its single id; any other value
     * leaves the previous lID in place and returns it.
     */
    @Override
    public Object getValue() {
        Object o = super.getValue();
        if (o instanceof WayBill) {
            lID = new Long[]{((WayBill) o).getId()};
        }
        return lID;
    }

    /**
     * Accepts either a WayBill or a Long[] of ids; lID must be updated first because valueToString
     * reads lID, not its argument.
     */
    @Override
    public void setValue(Object object) {
        if (object instanceof WayBill) {
            lID = new Long[]{((WayBill) object).getId()};
        } else {
            lID = (Long[]) object;
        }
        super.setValue(valueToString(object));
    }

    /**
     * The value argument is unused; one id triggers a server fetch, and e.g. three ids give the
     * text ending in "(3 шт.)".
     */
    public String valueToString(Object value) {
        if (lID == null) {
            return "";
        }

        if (lID.length == 1) {
            WayBill wb = null;
            WayBillWSProxy proxy = (WayBillWSProxy)  CurrentProxyFactory.getProxy(WayBill.class);
            wb = (WayBill) proxy._universalGetCurrentObject(InitializedVariable.context,lID[0]);

            if (wb != null) {
                return objectToString(wb);
            }

            return "";
        }
        return "Фильтрация по нескольким объектам (" + lID.length + " шт.)";
    }

    @Override
    public String objectToString(Object o) {
        if (o == null) {
            return "";
        }
        return ((WayBillExt) o).getIdentifierWayBill();

    }

    /**
     * Opens a WayBillList page in the "filterInListForListId" selection view; any failure,
     * including the list constructor's, is only logged.
     */
    public void buttonActionPerfomed() {
        try {


            WayBillList list = new WayBillList(getViewerContext().getKeyPage());
            getFactory().newPage(WayBill.class, WayBillList.class, list, getViewerContext(), "filterInListForListId");
        } catch (Exception e) {
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }
}
