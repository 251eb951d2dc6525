/*
 * Adds a new day interval to a route. It commits pending edits, stops with an error dialog when
 * the route form fails validation, and saves the route first if it has never been stored. It then
 * lets the parent adder create the interval, binds that interval to the route id and sets both its
 * start and end to the default from getDefaultTimeWithOutDate.
 */
package ru.raltezo.vms.ui.route;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteDayPart;

/**
 * Добавляет новый интервал
 */
public class AdderRouteDayPartButton extends AdderButtonInAsyncList {

    RouteWSProxy proxy = (RouteWSProxy)CurrentProxyFactory.getProxy(Route.class);

     protected Date getDefaultTimeWithOutDate(){
        // Takes the current date with hours, minutes and seconds zeroed, leaving milliseconds as
        // they are, and passes it through HelpUtils.getRouteScheduleRunTime.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(new Date());
        c.set(java.util.Calendar.HOUR_OF_DAY,0);
        c.set(java.util.Calendar.MINUTE,0);
        c.set(java.util.Calendar.SECOND,0);
        return HelpUtils.getRouteScheduleRunTime(c.getTime());
    }

    @Override
    public void actionPerformed(Object message) {
        // The cell editor is stopped and the form is pushed into the object before validation, so
        // the latest typed values are the ones checked.
        getContext().getParentContext().getPanel().stopCellEditor();
        getContext().getParentContext().getPanel().updateMainObject();
        if (!getContext().getParentContext().getPanel().isValidate()) {
            getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Нельзя создавать интервал для маршрута с незаполненными обязательными полями"), new BeanViewerAction[]{new MessageOKButton()});
            return;
        }
        Route route = (Route)getContext().getParentContext().getObject();
        if (!route.isStored()){
            getContext().getParentContext().getPanel().updateMainObject();
            // The route must be stored before an interval can take its id; the saved object
            // replaces the one on the panel.
            route = (Route) ManagerBD.universalSave(proxy, route);
            getContext().getParentContext().getPanel().setObject(route);
            getContext().getParentContext().getPanel().updateUI();
        }
        UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
        super.actionPerformed(message);
        // The parent action switches the current panel, so it is read again here to reach the new
        // interval.
        panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
        RouteDayPart interval = (RouteDayPart)panel.getObject();
        // Without a route id the interval is shown with no route and no default times.
        if (route != null && route.getId()!=null){
            interval.setRoute_id(route.getId());
            interval.setStartsAt(getDefaultTimeWithOutDate());
            interval.setEndsAt(getDefaultTimeWithOutDate());
        }
        panel.setObject(interval);
        panel.updateUI();
    }
}
