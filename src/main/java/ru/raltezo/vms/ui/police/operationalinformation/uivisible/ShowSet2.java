/*
 * Resets the parent panel to its full layout. It sets the four show flags on
 * OperationalInformation, makes visible the fields of every ChangeTr kind and the flag fields
 * themselves, then redraws the panel.
 */
package ru.raltezo.vms.ui.police.operationalinformation.uivisible;

import ru.raltezo.vms.ui.police.operationalinformation.OperationalInformation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Shows every part of the screen again and sets all the flags.
 */
public class ShowSet2 extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		UISetter<?> panel = getContext().getParentContext().getPanel();
		OperationalInformation oi = (OperationalInformation) panel.getObject();
		// Setting the bean flags keeps the flag values consistent with the fields made visible
		// below.
		oi.setShowTree(true);
		oi.setShowTask(true);
		oi.setShowU(true);
		oi.setShowWarrant(true);
		for (ChangeTr c : new ChangeTr[] { new ChangeTr(), new ChangeTask(), new ChangeU(), new ChangeWarrant() }) {
			ChangeTr.setVisible(panel, c.fields, true);
		}
		ChangeTr.setVisible(panel, ShowSet.FLAGS, true);
		panel.updateUI();
	}

	@Override
	public String getName() {
		return "Показать всё";
	}
}
