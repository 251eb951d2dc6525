/*
 * Runs a viewer action that opens a multiple-changes form for the items selected in a
 * BigContentViewer, or shows a warning with an OK button when nothing is selected. It also
 * supplies the action's hint text and icon.
 */
package ru.raltezo.vms.ui.transport.multiplechanges;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class TransportMultipleChangesButton extends BeanViewerAction<ViewerContext>
{
	public TransportMultipleChangesButton()
	{
	}

	public void actionPerformed(Object message)
	{
		// The presenter's viewer is cast to BigContentViewer, so any other viewer type throws
		// ClassCastException here.
		BigContentViewer moveBigContentViewer = (BigContentViewer)getContext().getPresentator().getViewer();
		List listSelectedObject = moveBigContentViewer.getSelectedItems();
		// Both a null list and an empty list lead to the warning branch.
		if (listSelectedObject != null && listSelectedObject.size() > 0)
      {
		  TransportMultipleChangesForm setObjectView = new TransportMultipleChangesForm();
		  // The page is created through the factory registered for this context's page key.
		  InitializedVariable.getFactory(getContext().getKeyPage()).newPage(TransportMultipleChangesForm.class, TransportMultipleChangesForm.class, setObjectView, getContext(), "");

      }
		else
				 InitializedVariable.factory.runMessageEx (new WarningMessage(" Не выбрано ни одного ТС. "), new BeanViewerAction[] {new MessageOKButton()});
	}

	public String getHint()
	{
		return "Групповые изменения";
	}

	public String getIcon()
	{
		return ResourceStrings.shapesGroup;
	}

	/**
	 * Returns true, while actionPerformed still checks the selection itself.
	 */
	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}

}
