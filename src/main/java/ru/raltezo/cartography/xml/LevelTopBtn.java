/*
 * Action that returns the XmlEditor to the top level by making the root element's code its current
 * list, then redrawing.
 */
package ru.raltezo.cartography.xml;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class LevelTopBtn  extends BeanViewerAction<ViewerContext> {
    
  public void actionPerformed(Object message) {
    getContext().getParentContext().getPanel().updateMainObject();
    
    XmlEditor ste = (XmlEditor)getContext().getParentContext().getObject();
    // The builder's counter starts at 0 and increases by stepIndex at each start tag, so the first
    // (root) element gets code stepIndex, which is 100.
    ste.setCurrentListObject(SAXModelBuilder.stepIndex.intValue());
    getContext().getParentContext().getPanel().updateUI();
  }  
  
  public String getHint() {
    return "На верхний уровень";
  }
  
  public String getIcon() {
    return ResourceStrings.btLevelTop;
  }
}
