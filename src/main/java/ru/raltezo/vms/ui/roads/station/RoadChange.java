/*
 * Field-change action. Unless the panel is still initializing, it pushes the changed field into
 * its panel, then makes the MapViewer bound to the "id" field reload its road and repaint.
 */
package ru.raltezo.vms.ui.roads.station;

import ru.raltezo.vms.ui.roads.roadspoint.roadobject.MapViewer;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class RoadChange extends ActionCalculatedObject {
    @Override
    public void actionPerformed(Object message) {
        // The inherited initializing flag skips the work while the panel is first being filled.
        if (!initializing) {
            ViewerContext vc = (ViewerContext) getContext();
            FieldPresentation fp = vc.getPresentator();
            PanelContext pc = (PanelContext) vc.getParentContext();
            // The field is updated before the map reloads, so the map reads the new value.
            pc.getPanel().updateField(fp);
            pc = (PanelContext) vc.getParentContext();
            ((MapViewer) pc.getPanel().getPresentatorForName("id").getViewer()).updateRoad();
            ((MapViewer) pc.getPanel().getPresentatorForName("id").getViewer()).repaint();
        }
    }
}
