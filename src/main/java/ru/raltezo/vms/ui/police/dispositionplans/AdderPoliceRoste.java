/*
 * Adder action that first pushes the parent panel's pending edits into its object. It then opens a
 * new page listing police rosters, with the "filterInDispositionPlan" key, under this action's
 * context.
 */
package ru.raltezo.vms.ui.police.dispositionplans;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.police.policerosters.PoliceRostersList;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class AdderPoliceRoste extends BeanViewerAction.Adder{
	@Override
	public void actionPerformed(Object arg0) {
		//сохраняем отображаемый объект для дополнения его списком нарядов и открываем форму списка нарядов для выбора
		getContext()
					.getParentContext().getPanel().updateMainObject();
		PoliceRostersList rostersList = new PoliceRostersList();
			InitializedVariable.factory.newPage(
				rostersList.getClass(),
				rostersList.getClass(),
				rostersList,
				getContext(),
				"filterInDispositionPlan");
	}

}
