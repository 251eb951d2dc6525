/*
 * Action that takes the object of its parent context, which must be a Form4Import, and calls
 * setStatAllRec to set the status on all of its records.
 */
package ru.raltezo.common.ui.importutils;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class SetStatus4AllRec extends BeanViewerAction<ViewerContext>{

  @Override
  public void actionPerformed(Object arg0) {
    ((Form4Import)getContext().getParentContext().getObject()).setStatAllRec();
  }

}
