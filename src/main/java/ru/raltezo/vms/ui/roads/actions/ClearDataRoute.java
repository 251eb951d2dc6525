/*
 * Toolbar action that wipes a road's route. The panel's edits are first written into the object,
 * clearData then resets it, and the whole panel is redrawn. clearData is the point subclasses
 * override; here it replaces the element list with an empty one and nulls the line and polygon.
 */
package ru.raltezo.vms.ui.roads.actions;

import java.util.ArrayList;

import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class ClearDataRoute extends BeanViewerAction<ViewerContext> {
    @Override
    public String getHint() {
        return "Очистить геометрию маршрута";
    }

    @Override
    public String getIcon() {
        return ResourceString.btCross;
    }

    @Override
    public void actionPerformed(Object message) {
        PanelContext par = getContext().getParentContext();
        // The panel is written back first, so the changes made here are applied to the object
        // shown and then redrawn.
        par.getPanel().updateMainObject();

        RoadWAExt r = (RoadWAExt) getContext().getParentContext().getPanel().getObject();

        clearData(r);

        getContext().getParentContext().getPanel().updateUI();
    }

    public void clearData(RoadWAExt r) {
        r.setLists(new ArrayList<>());
        r.setCurrentLine(null);
        r.setCurrentPolygon(null);
    }
}
