/*
 * Adds a new checkpoint link to a route. It validates and commits the route form, saves an unsaved
 * route through OkSaveRoute, and reloads the route through the RouteList three contexts up before
 * running the parent adder. The link that adder puts on the new current panel gets a default
 * checkpoint type. For each day part of the route it also gets one fact and one regularity offset
 * entry, seeded from the link's own min and max values.
 */
package ru.raltezo.vms.ui.route;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.CheckPointTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.entities.CheckPointType;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.OffsetInSecExt;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

/**
 * Добавляет новую привязку
 */
public class AdderRouteLink extends AdderButtonInAsyncList {

    RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);

    @Override
    public void actionPerformed(Object message) {
        // Leaves early with an error dialog, before anything is saved, when the route form is
        // invalid.
        if (!getContext().getParentContext().getPanel().isValidate()) {
            getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"), new BeanViewerAction[]{new MessageOKButton()});
            return;
        }
        getContext().getParentContext().getPanel().updateMainObject();
        RouteExt route = (RouteExt)getContext().getParentContext().getObject();
        if (!route.isStored()){
            // A null result from saveRoute stops the action, so no link is added.
            route = OkSaveRoute.saveRoute(route,getContext().getParentContext());
            if (route==null) return;
        }
        // The route becomes the object RouteList.editItemsInt returns for its id; that object is
        // shown on the panel and its day parts seed the link below.
        route = ((RouteList)getContext().getParentContext().getParentContext().getParentContext().getObject()).editItemsInt(route.getId());

        getContext().getParentContext().getPanel().setObject(route);
        getContext().getParentContext().getPanel().updateUI();
        // вызвали родителя
        super.actionPerformed(message);
        // текущая панель уже изменилась после действия адд
        UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
        Route2CheckPointLinkExt link = (Route2CheckPointLinkExt)panel.getObject();
        CheckPointTypeWSProxy pws = (CheckPointTypeWSProxy)CurrentProxyFactory.getProxy(CheckPointType.class);
        // Checkpoint types are requested with an empty description filter, sorted by code
        // ascending. The first one returned becomes the link's default type, and an empty result
        // leaves the type unset.
        DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
        sc.setDescription("");
        SortObject so = new SortObject();
        so.setDirection(SortObject.DIRECTION_ASC);
        so.setName("code");
        sc.setListSort(new SortObject[]{so});
        SearchResultList srC = pws.getList(InitializedVariable.context,sc);
        if (srC!=null && srC.getObjList()!=null && srC.getObjList().length>0) {
            CheckPointType cpt = (CheckPointType)srC.getObjList()[0];
            if (cpt!=null) link.setType(cpt);
        }
        // Creates one fact and one regularity entry per day part, keyed by the day part's index in
        // the hour field and by the link id. Each entry starts from the link's own min/max fact or
        // offset values. A route without day parts leaves both arrays untouched.
        if (route!=null && route.getDayParts()!=null && route.getDayParts().length>0) {
            OffsetInSecExt[] fact = new OffsetInSecExt[route.getDayParts().length];
            OffsetInSecExt[] regularity = new OffsetInSecExt[route.getDayParts().length];
            for (int i = 0; i < route.getDayParts().length; i++) {
                fact[i] = new OffsetInSecExt();
                fact[i].setHour(route.getDayParts()[i].getIndex());
                fact[i].setLinkId(link.getId());
                fact[i].setMinInSec(link.getMinFactInSec());
                fact[i].setMaxInSec(link.getMaxFactInSec());
                regularity[i] = new OffsetInSecExt();
                regularity[i].setHour(route.getDayParts()[i].getIndex());
                regularity[i].setLinkId(link.getId());
                regularity[i].setMinInSec(link.getMinOffsetInSec());
                regularity[i].setMaxInSec(link.getMaxOffsetInSec());
            }
            link.setFact(fact);
            link.setRegularity(regularity);
            // проставили интервалы маршрута
            OffsetInSecExt.setRoute2CheckPointLinkIntervals(route.getDayParts());
        }
        // The filled link is put back so the panel shows its type and interval arrays.
        panel.setObject(link);
        panel.updateUI();
    }
}
