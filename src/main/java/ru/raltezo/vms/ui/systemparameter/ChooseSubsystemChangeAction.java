/*
 * Handles changes to the subsystem filter fields. It pushes the edited field into the filter panel
 * and refreshes the items field three contexts up. That refresh happens only when the subsystem
 * really changed or the "showWithoutSystem" flag was edited, and the change flag is then reset.
 */
package ru.raltezo.vms.ui.systemparameter;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChooseSubsystemChangeAction extends BeanViewerAction<ViewerContext>
{
	@Override
	public void actionPerformed(Object message)
	{
		FilterSys4ParPanel form = (FilterSys4ParPanel) getContext().getParentContext().getObject();
		FieldPresentation fp = getContext().getPresentator();
		getContext().getParentContext().getPanel().updateField(fp);
		if (form.isSystemChanged() || "showWithoutSystem".equals(fp.getProperty()))
		{
			form.setSystemChanged(false);
			getContext().getParentContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName(form.getItemsNameField());
		}
	}
	
}
