/*
 * Opens the transport list as a new page with its search criteria's binding-to-bus-routes flag set
 * to 0. It builds a TransportList for the current page key, sets that flag, then hands the form to
 * that page's factory. The button's hint and icon are fixed values.
 */
package ru.raltezo.vms.ui.busroutes;

import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.transport.TransportList;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ViewTransportWithoutBindingButton  extends BeanViewerAction<ViewerContext> {

    @Override
    public void actionPerformed(Object message) {
        TransportList frm = null;
        try {
            // If the constructor throws, frm stays null and the button does nothing beyond
            // printing the stack trace.
            frm = new TransportList(getContext().getKeyPage());
        } catch (ExceptionInConstructor e) {
            e.printStackTrace();
        }
        if (frm != null) {
            (frm.getTransportSC()).setBinding2BusRoutesExists(0);
            // The flag is set before newPage, so the criteria already carry it when the form is
            // handed over.
            InitializedVariable.getFactory(getContext().getKeyPage()).newPage(TransportList.class, TransportList.class, frm, getContext(), "filterInList");

        }
    }

    @Override
    public String getHint() {
        return "Список ТС без привязок";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.carIcon;
    }
}
