/*
 * Action that descends one level in the XmlEditor tree. It saves the panel's edits, takes the
 * first selected KeyValueO and makes that item's index the editor's current list, then redraws the
 * panel.
 */
package ru.raltezo.cartography.xml;

import java.util.List;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class LevelDownBtn extends BeanViewerAction<ViewerContext> {
  public void actionPerformed(Object message) {
    getContext().getParentContext().getPanel().updateMainObject();
    List<?> list = getContext().getPresentator().getSelectedItems();
    // With no selection at all the action ends here and the current level is left unchanged.
    if (list == null)
      return;
    KeyValueO selectObject = (KeyValueO)list.get(0);
    XmlEditor ste = (XmlEditor)getContext().getParentContext().getObject();
    // The index passed here is the same kind of code that SAXModelBuilder uses as a parent key in
    // its map.
    ste.setCurrentListObject(selectObject.getIndex());
    getContext().getParentContext().getPanel().updateUI();
  }
  
  public String getHint() {
    return "На уровень ниже";
  }
  
  public String getIcon() {
    return ResourceStrings.btLevelDown;
  }
}
