/*
 * Action hinted as moving one row down that, in the code shown, only pushes the parent panel's
 * edits into its main object and then redraws that panel.
 */
package ru.raltezo.cartography.xml;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ArrowDownBtn extends BeanViewerAction<ViewerContext> {
  
  public void actionPerformed(Object message) {
    // Edits are written to the model before the redraw so that the refreshed view does not drop
    // values still held only in the widgets.
    getContext().getParentContext().getPanel().updateMainObject();
    getContext().getParentContext().getPanel().updateUI();
  }
  
  public String getHint() {
    return "На 1 строку ниже";
  }
  
  public String getIcon() {
    return ResourceStrings.btArrowDown;
  }
}
