/*
 * Variant that removes only the generated segments: the line and polygon are nulled, elements of
 * type 0 are dropped, and the passage points stay and are renumbered from 1. It also redraws the
 * panel itself, so the action's updateUI runs twice.
 */
package ru.raltezo.vms.ui.roads.actions;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class ClearDataRoute2 extends ClearDataRoute {
    @Override
    public String getHint() {
        return "Очистить только отрезки маршрута";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btRemoveRoute;
    }

    @Override
    public void clearData(RoadWAExt r) {
        // чистим геометрию и удаляем отрезки, точки прохождения остаются
        r.setCurrentLine(null);
        r.setCurrentPolygon(null);
        // Deletions are collected first because removing from r.getLists() while iterating over it
        // would break the for-each loop.
        List<RouteElement> listDel = new ArrayList<>();
        for (RouteElement rr : r.getLists()) {
            if(rr.getType()==0){
                listDel.add(rr);
            }
        }

        for (RouteElement rr : listDel){
            r.getLists().remove(rr);
        }

        // Remaining elements with numbers 1, 3, 5 become 1, 2, 3.
        for (int i=0;i<r.getLists().size();i++){
            r.getLists().get(i).setNum(i+1);
        }

        getContext().getParentContext().getPanel().updateUI();
    }
}
