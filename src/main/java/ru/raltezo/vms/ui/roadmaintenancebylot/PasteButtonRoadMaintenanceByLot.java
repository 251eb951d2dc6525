/*
 * Toolbar action that opens the paste form as a new page of the current viewer's factory. It
 * passes its own context, which the form's OK button walks up to reach the list.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Opens the form that pastes the plans copied by CopyButtonRoadMaintenanceByLot with their period
 * shifted.
 */
public class PasteButtonRoadMaintenanceByLot extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		// A null or empty copy list stops here with an error. The paste form's OK button reads the
		// copy list without a null check, so the form must only open when ids are present.
		if (RoadMaintenanceByLotList.getCopyIdList() == null || RoadMaintenanceByLotList.getCopyIdList().isEmpty()) {
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Список для вставки пуст."),
					new BeanViewerAction[] { new MessageOKButton() });
			return;
		}
		PasteFormRoadMaintenanceByLot form = new PasteFormRoadMaintenanceByLot();
		getContext().getPresentator().getViewer().getFactory().newPage(PasteFormRoadMaintenanceByLot.class,
				PasteFormRoadMaintenanceByLot.class, form, getContext());
	}

	@Override
	public String getHint() {
		return "Вставить скопированные задания";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btPastle;
	}
}
