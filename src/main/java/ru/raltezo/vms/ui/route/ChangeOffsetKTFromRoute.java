/*
 * Recomputes a route-checkpoint link's regular and fact time windows when its offset-from-route
 * time is edited. The chosen time of day is turned into seconds since midnight, and each window is
 * placed around it using the route's default min and max margins. The panel is then refreshed for
 * every field that shows those windows, both in seconds and as dates, and for the edited field
 * itself.
 */
package ru.raltezo.vms.ui.route;

import java.util.Calendar;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;

public class ChangeOffsetKTFromRoute extends ActionCalculatedObject {
    @Override
    public void actionPerformed(Object message) {
        // While initializing is set, the field is neither committed nor recalculated and no view
        // is refreshed.
        if (!initializing) {

            FieldPresentation fp = getContext().getPresentator();
            // The edited value is committed into the object first, so the offset read below is the
            // new one.
            getContext().getParentContext().getPanel().updateField(fp);

            Route2CheckPointLinkExt r2chl = (Route2CheckPointLinkExt) getContext().getParentContext().getObject();
            if (r2chl!=null && r2chl.getOffsetKTFromRoute()!=null && r2chl.getRoute()!=null) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTime(r2chl.getOffsetKTFromRoute());
                // Only the time of day counts, read in the default time zone; for example,
                // 08:30:15 gives 30615 seconds.
                int time = c.get(java.util.Calendar.HOUR_OF_DAY)*3600+c.get(java.util.Calendar.MINUTE)*60+c.get(java.util.Calendar.SECOND);
                // Each margin is applied only when the route defines it: min = time - minDef and
                // max = time + maxDef. With 30615, minDef 60 and maxDef 120 the window is
                // 30555..30735. A missing margin leaves that bound unchanged.
                if (r2chl.getRoute().getMinOffsetInSecDef() != null) {
                    r2chl.setMinOffsetInSec(time-r2chl.getRoute().getMinOffsetInSecDef().intValue());
                }
                if (r2chl.getRoute().getMaxOffsetInSecDef() != null) {
                    r2chl.setMaxOffsetInSec(time+r2chl.getRoute().getMaxOffsetInSecDef().intValue());
                }
                if (r2chl.getRoute().getMinFactInSecDef() != null) {
                    r2chl.setMinFactInSec(time-r2chl.getRoute().getMinFactInSecDef().intValue());
                }
                if (r2chl.getRoute().getMaxFactInSecDef() != null) {
                    r2chl.setMaxFactInSec(time+r2chl.getRoute().getMaxFactInSecDef().intValue());
                }
            }
            // Refreshed even when nothing was recalculated.
            getContext().getParentContext().getPanel().updateUIForPresentatorName("minFactInSecDate");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("maxFactInSecDate");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("minOffsetInSecDate");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("maxOffsetInSecDate");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("minFactInSec");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("maxFactInSec");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("minOffsetInSec");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("maxOffsetInSec");
            getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
        }
    }
}
