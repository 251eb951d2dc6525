/*
 * OK action that cancels cell editing, goes back a page when the panel allows closing, and then
 * refreshes the "timeR" presentation and repaints the map viewer on the grandparent panel.
 */
package ru.raltezo.vms.ui.controlddh.executedworks;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class OKButtonRefresh extends PanelContext.OKButton {
    @Override
    public void actionPerformed(Object message) {
        getContext().getPanel().canselCellEditor();
        if (getContext().getPanel().canClosed()) {
            getContext().getPanel().getFactory().backward(
                    getContext().getKeyPage());
        }
        // Runs even when the panel refused to close; the grandparent context must exist, and its
        // "value" presenter's viewer must be a map.MapViewer.
        getContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName("timeR");
        ((ru.raltezo.vms.ui.controlddh.map.MapViewer)getContext().getParentContext().getParentContext().getPanel()
    		.getPresentatorForName("value")
    	    .getViewer()).repaint();
    }
}
