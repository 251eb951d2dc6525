/*
 * Validates a route day-part interval entered in a dialog and saves it into the owning route. The
 * route is then reloaded, and for a new part every check-point link of the route gets regularity
 * and fact offset entries for the added interval. The newIndex field is the state shared between
 * the steps: actionPerformed seeds it, checkNewInterval raises it to the highest existing index,
 * and both the new part's index and the hour of the padded offsets come from it.
 */
package ru.raltezo.vms.ui.route;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.RouteDayPart;
import ru.branerix.ws.objects.vms.entities.ext.OffsetInSecExt;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class OkRouteDayPart extends OkWithSave {
    /**
     * Both proxies are obtained from CurrentProxyFactory when the button is created and are reused
     * for every save.
     */
    RouteWSProxy routeProxy = ((RouteWSProxy)CurrentProxyFactory.getProxy(Route.class));
    Route2CheckPointLinkWSProxy r2cplProxy =((Route2CheckPointLinkWSProxy)CurrentProxyFactory.getProxy(Route2CheckPointLink.class));
    /**
     * Largest day-part index seen so far; it must be non-null before checkNewInterval runs, since
     * it is unboxed there.
     */
    protected Integer newIndex;

    /**
     * Returns true when i1 lies wholly after i2 (its start after both ends of i2) or wholly before
     * it (its end before both ends of i2), as HelpUtils compares the times; any other placement
     * counts as an overlap.
     */
    protected boolean noIntersectionIntervals(RouteDayPart i1,RouteDayPart i2){
        boolean res = false;
        if(HelpUtils.afterTime(i1.getStartsAt(),i2.getStartsAt()) && HelpUtils.afterTime(i1.getStartsAt(), i2.getEndsAt()))
            res = true;
        if(HelpUtils.beforeTime(i1.getEndsAt(),i2.getStartsAt()) && HelpUtils.beforeTime(i1.getEndsAt(),i2.getEndsAt()))
            res = true;

        return res;
    }
    /**
     * A null or empty list passes without touching newIndex; otherwise every part is scanned,
     * newIndex is lifted to the largest index found, and the check fails if newPart overlaps any
     * part other than itself.
     */
    protected boolean checkNewInterval(RouteDayPart newPart,RouteDayPart[] parts){
        boolean res = true;
        if(parts==null || parts.length<=0)
            return res;
        for (int i = 0; i < parts.length; i++) {
            if(parts[i].getIndex().intValue()>newIndex.intValue())
                newIndex = parts[i].getIndex();
            // A saved part (non-null id) is not compared with its own entry, so moving an interval
            // in place does not clash with its old values; an unsaved part is compared with all.
            if((newPart.getId()==null ||(newPart.getId()!=null && !newPart.equals(parts[i]))) && !noIntersectionIntervals(newPart,parts[i]))
                res = false;
        }
        return res;
    }

    @Override
    public void actionPerformed(Object message) {
        // Commits any open cell edit into the bean before it is read, so the last typed value is
        // not lost.
        getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();
        RouteDayPart dPart = (RouteDayPart)getObject();

        // The route owning the day parts sits two contexts up; a null dayParts array is treated as
        // empty.
        RouteExt route = (RouteExt)getContext().getParentContext().getParentContext().getObject();
        RouteDayPart[] parts = route.getDayParts() != null ? route.getDayParts() : new RouteDayPart[0];
        if(dPart.getStartsAt()==null || dPart.getEndsAt()==null){
            getContext().getParentContext().getPresentator().
                    getViewer().getFactory().runMessageEx(new ErrorMessage("Не задано значение интервала"),new BeanViewerAction[]{new MessageOKButton()});
            getContext().getPanel().updateUI();
            return;
        } else if(HelpUtils.afterTime(dPart.getStartsAt(), dPart.getEndsAt())){
            getContext().getParentContext().getPresentator().
                    getViewer().getFactory().runMessageEx(new ErrorMessage("Время начала должно быть меньше времени окончания"),new BeanViewerAction[]{new MessageOKButton()});
            getContext().getPanel().updateUI();
            return;
        }else
            newIndex = dPart.getIndex();
        if(newIndex==null)
            newIndex = 0;
        if(!checkNewInterval(dPart, parts)){
            getContext().getParentContext().getPresentator().
                    getViewer().getFactory().runMessageEx(new ErrorMessage("Добавляемый временной интервал пересекается с уже существующими"),new BeanViewerAction[]{new MessageOKButton()});
            getContext().getPanel().updateUI();
            return;
        }
        // A new part (null id) grows the array by one; when editing, the count stays the same and
        // dayParts is not rebuilt.
        int countIntervals=parts.length;
        boolean edit = dPart.getId()!=null;
        if(!edit)
            countIntervals++;
        RouteDayPart[] npart = null;
        if(!edit){
            npart = new RouteDayPart[countIntervals];
            for (int i = 0; i < parts.length; i++) {
                npart[i] = parts[i];
                if(newIndex.intValue()<parts[i].getIndex().intValue())
                    newIndex=parts[i].getIndex();
            }
            // The new part gets one more than the largest existing index and is appended last; for
            // example, indices 0, 1 and 2 give it 3.
            dPart.setIndex(newIndex.intValue()+1);
            npart[npart.length-1] = dPart;
            route.setDayParts(npart);
        }

        route = (RouteExt)routeProxy.save(InitializedVariable.context, route);
        // The saved route is replaced by the one RouteList.editItemsInt returns for its id, taken
        // from the list four contexts up.
        route = ((RouteList)getContext().getParentContext().getParentContext().getParentContext().getParentContext().getObject()).editItemsInt(route.getId());
        if(!edit){//обновляем кривые
            // After adding a part, each link's regularity and fact arrays are sized to
            // countIntervals: existing entries are kept up to that length, and missing ones are
            // filled from the link's own min and max values.
            OffsetInSecExt[] arr = new OffsetInSecExt[countIntervals];
            OffsetInSecExt[] fact = new OffsetInSecExt[countIntervals];
            if(route.getLinks()!=null){
                for (int i = 0; i < route.getLinks().size(); i++) {
                    Route2CheckPointLinkExt link = ((Route2CheckPointLinkExt)r2cplProxy.getCurrentObject(InitializedVariable.context, route.getLinks().get(i).getId()));
                    //regular.....
                    int size = 0;
                    if(link!=null && link.getRegularity()!=null){
                        size = link.getRegularity().length;
                        if(size>arr.length)
                            size = arr.length;
                        for (int j = 0; j < size; j++) {
                            arr[j] = ((OffsetInSecExt)link.getRegularity()[j]);
                        }
                    }
                    for (int j = size; j < arr.length; j++) {
                        arr[j]= new OffsetInSecExt();
                        arr[j].setLinkId(link.getId());
                        arr[j].setMinInSec(link.getMinOffsetInSec());
                        arr[j].setMaxInSec(link.getMaxOffsetInSec());
                        // newIndex still holds the previous maximum, so newIndex+1 equals the
                        // index just given to the new part; with indices 0 to 2, the padded
                        // entries get hour 3.
                        arr[j].setHour(newIndex+1);
                    }
                    link.setRegularity(arr);

                    //fact...
                    size = 0;
                    if(link!=null && link.getFact()!=null){
                        size = link.getFact().length;
                        if(size>fact.length)
                            size = fact.length;
                        for (int j = 0; j < size; j++) {
                            fact[j] = ((OffsetInSecExt)link.getFact()[j]);
                        }
                    }
                    for (int j = size; j < arr.length; j++) {
                        fact[j]= new OffsetInSecExt();
                        fact[j].setLinkId(link.getId());
                        fact[j].setMinInSec(link.getMinFactInSec());
                        fact[j].setMaxInSec(link.getMaxFactInSec());
                        fact[j].setHour(newIndex+1);
                    }
                    link.setFact(fact);

                    //save
                    r2cplProxy.save(InitializedVariable.context, link);
                }
                // Called once, after every link of the route has been saved.
                OffsetInSecExt.clearRoute2CheckPointLink();
            }
        }

        // The reloaded route is put into the route editor's context and panel before the dialog
        // closes, so the editor shows the new part.
        getContext().getParentContext().getParentContext().setObject(route);
        getContext().getParentContext().getParentContext().getPanel().setObject(route);
        getContext().getParentContext().getParentContext().getPanel().updateUI();
        close();
    }
    @Override
    public void update(Object object){
        getContext().getParentContext().getPresentator().getViewer().update(object, getContext().getParentContext().getAction());
        setSelection(object);
    }

}
