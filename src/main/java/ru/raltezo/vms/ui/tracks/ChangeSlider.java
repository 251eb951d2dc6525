/*
 * Reacts to a slider change on a track panel. Once initialization is over, it copies the panel's
 * edits into the TrackAll object and stops route playback. It then moves the route to the slider's
 * value and refreshes the "value" field and the track view to match.
 */
package ru.raltezo.vms.ui.tracks;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.PSValue;

public class ChangeSlider extends ActionCalculatedObject {

    @Override
    public void actionPerformed(Object message){
        if (!initializing){
            getContext().getParentContext().getPanel().updateMainObject();
            TrackAll tt = (TrackAll) getContext().getParentContext().getObject();
            PSValue progressAccel = tt.getProgressAccel();
            // Playback is stopped before the position is set, so the route stays at the point
            // picked on the slider.
            tt.viewRoute.stop();
            tt.viewRoute.setCurrent(progressAccel.getValue());

            FieldPresentation fp = getContext().getParentContext().getPanel().getPresentatorForName("value");
            getContext().getParentContext().getPanel().updateField(fp);
            getContext().getParentContext().getPanel().updateUIForPresentatorName("value");
            tt.updateUI2(progressAccel.getValue());
        }
    }

}
