/*
 * Toolbar action that takes the node being edited in a big-content viewer, finds a transport id
 * from it and opens a form page for that transport. actionPerformed does the node handling and
 * then calls runFomrm, which subclasses override to open a different form, so every subclass
 * shares the same selection handling, hint and icon aside.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TransportGroupNode;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TransportTreeNode;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class LinkTask extends BeanViewerAction<ViewerContext> {



	/**
	 * Builds the transport task form for the id and opens it as a new page under this action's
	 * context; subclasses replace only this step.
	 */
	public void runFomrm(Long t) {
		TransportTaskForm form = new TransportTaskForm(t);
		getContext().getPresentator().getViewer().getFactory().newPage(TransportTaskForm.class, TransportTaskForm.class, form, getContext());

	}

	@Override
	public void actionPerformed(Object message) {
		BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
		Object o = null;
		// A failure here is printed and leaves o null, so the action then does nothing at all, not
		// even a warning.
		try {
			o = bg.getEditInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (o != null) {
			TransportTreeNode n = (TransportTreeNode) o;

			// Only transport-type nodes lead to a form; any other node type shows a warning dialog
			// instead.
			if (n.getType() == TransportTreeNode.Transport) {
				Long t = null;

				// Group nodes hold the transport directly, while other nodes reach its id through
				// their warrant's object.
				if (n instanceof TransportGroupNode) {
					t = ((TransportGroupNode) n).getTransportUI().getId();
				} else {
					t = n.getWarrantUI().getObject().getTransportId();
				}

				runFomrm(t);
			} else {
				getContext().getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage("Нет выбранных нарядов или ТС"), new BeanViewerAction[]{new MessageOKButton()});

			}

		}
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}

	@Override
	public String getHint() {
		return "Назначить транспортное задание";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btBuildRoute;
	}

}
