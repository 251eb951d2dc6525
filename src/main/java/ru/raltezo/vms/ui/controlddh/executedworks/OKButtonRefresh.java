package ru.raltezo.vms.ui.controlddh.executedworks;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Closes the panel and then refreshes the "timeR" presentator and repaints the map viewer two
 * contexts up.
 */
public class OKButtonRefresh extends PanelContext.OKButton {
    @Override
    public void actionPerformed(Object message) {
        ((PanelContext) getContext()).getPanel().canselCellEditor();
        if (((PanelContext) getContext()).getPanel().canClosed()) {
            ((PanelContext) getContext()).getPanel().getFactory().backward(
                    ((PanelContext) getContext()).getKeyPage());
        }
        ((PanelContext) ((ViewerContext)((PanelContext) getContext()).getParentContext()).getParentContext()).getPanel().updateUIForPresentatorName("timeR");
        ((ru.raltezo.vms.ui.controlddh.map.MapViewer)((PanelContext) ((ViewerContext)((PanelContext) getContext()).getParentContext()).getParentContext()).getPanel()
    		.getPresentatorForName("value")
    	    .getViewer()).repaint();
    }
}
