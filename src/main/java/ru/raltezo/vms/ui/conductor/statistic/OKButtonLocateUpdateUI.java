/*
 * Extends the shared locate OK button so that, after the inherited handling, the panel two context
 * levels up is redrawn and shows the selected value.
 */
package ru.raltezo.vms.ui.conductor.statistic;

import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class OKButtonLocateUpdateUI extends OKButtonLocate {

    @Override
    public void actionPerformed(Object message) {
        super.actionPerformed(message);
        getContext().getParentContext().getParentContext().getPanel().updateUI();
    }
    
}
