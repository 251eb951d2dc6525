/*
 * OK action for a list search panel: it commits the panel's edits into its bound criteria object,
 * then has the panel two contexts up refresh the presentation that the criteria's getField4Update
 * names.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class SearchOkButton4List extends PanelContext.OKButton {

  @Override
  public void actionPerformed(Object message) {
    // The open cell editor is stopped first so that updateMainObject also copies the cell still
    // being edited.
    getContext().getPanel().stopCellEditor();
    getContext().getPanel().updateMainObject();

    // The context object must be a DirectoriesSearchCriteria4List, or the cast throws.
    DirectoriesSearchCriteria4List pnl = (DirectoriesSearchCriteria4List) getContext().getObject();
    getContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName(
        pnl.getField4Update());

  }

}
