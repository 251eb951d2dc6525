/*
 * Toolbar action that starts group entry of system parameters. On click it builds a
 * SystemParameterMultipleChangesForm for the current context's key page and opens it as a new page
 * through that key page's UI factory. This action's context is passed on as the new page's parent
 * context.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class SystemParameterMultipleChangesButton extends BeanViewerAction<ViewerContext> {

  @Override
  public String getHint() {
    return "Групповой ввод";
  }

  @Override
  public String getIcon() {
    return ResourceStrings.btAddGroup;
  }

  @Override
  public void actionPerformed(Object message) {
    SystemParameterMultipleChangesForm form = new SystemParameterMultipleChangesForm(getContext().getKeyPage());
    InitializedVariable.getFactory(getContext().getKeyPage()).newPage(SystemParameterMultipleChangesForm.class,
        SystemParameterMultipleChangesForm.class, form, getContext(), "");
  }
}
