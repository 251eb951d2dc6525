package ru.raltezo.cartography.xml;

import java.util.List;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class LevelUpBtn extends BeanViewerAction<ViewerContext> {
    
  public void actionPerformed(Object message) {
    getContext().getParentContext().getPanel().updateMainObject();
    List<?> list = getContext().getPresentator().getSelectedItems();
    if (list == null)
      return;
    KeyValueO selectObject = (KeyValueO)list.get(0);
    
    XmlEditor ste = (XmlEditor)getContext().getParentContext().getObject();
    // The selected item's parent entity is looked up, and its own parent becomes the shown list,
    // one level up; at the top level there is no entry and the shown list stays.
    EntityO eo = ste.getMapIndex().get(selectObject.getParent());
    if (eo == null)
      return;
    ste.setCurrentListObject(eo.getParent());
    getContext().getParentContext().getPanel().updateUI();
  }  
  
  public String getHint() {
    return "На уровень выше";
  }
  
  public String getIcon() {
    return ResourceStrings.btLevelUp;
  }
}
