/*
 * Reacts to a change of the progress slider on the SearchVehicleNearZone panel. It writes the
 * edited field back to the panel, stops showAllWays and moves its current position to the progress
 * value. It then refreshes the "lastTime" field.
 */
package ru.raltezo.vms.ui.searchvehicle;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.PSValue;

public class ChangeSliderInSearchVehicleNearZone    extends ActionCalculatedObject {

    @Override
    public void actionPerformed(Object message) {
        // Nothing runs while the inherited initializing flag is set, so only changes made after
        // setup take effect.
        if (!initializing) {
        FieldPresentation fp = getContext().getPresentator();
        // updateField runs before getProgressAccel is read, so the read follows the panel's update
        // of this field.
        getContext().getParentContext().getPanel().updateField(fp);
            
            SearchVehicleNearZone tt = (SearchVehicleNearZone) (getContext().getParentContext().getObject());
            // stop comes before setCurrent, so the position is changed while showAllWays is
            // halted.
            tt.showAllWays.stop();
            PSValue progressAccel = tt.getProgressAccel();
            tt.showAllWays.setCurrent(progressAccel.getValue());
            getContext().getParentContext().getPanel().updateUIForPresentatorName("lastTime");
        }
        
    }
}
