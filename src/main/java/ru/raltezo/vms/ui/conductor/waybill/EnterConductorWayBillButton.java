/*
 * Button on a conductor waybill that opens the ticket-roll entry form. It commits any open cell
 * edit and the panel's values. It then opens EnterConductorWayBillForm on a new page, with a
 * context whose parent is this button's context, and puts focus on the route-count field. A
 * waybill with no runs gets an error message instead.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

public class EnterConductorWayBillButton extends OkWithSave {
	public void actionPerformed(Object message) {
		// Stopping the cell editor before updateMainObject makes a value still being typed in a
		// table cell part of the object read next.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		ConductorWayBillExt cwb = (ConductorWayBillExt) getObject();
		EnterConductorWayBillForm form = new EnterConductorWayBillForm(getContext());


		ViewerContext vc = new ViewerContext();

		vc.setParentContext(getContext());
		// A null runs array and an empty one both count as no runs.
		if(cwb.getRuns()!=null&&cwb.getRuns().length!=0){
			getContext().getParentContext().getPresentator().getViewer().getFactory()
			.newPage(EnterConductorWayBillForm.class, EnterConductorWayBillForm.class, form, vc);
			// The current panel for this context's page key is looked up only after newPage, and
			// focus is set on its countRoute field.
			UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("countRoute"));
		}else {
			getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Нет выходов в БУЛ"),	new BeanViewerAction[]{new MessageOKButton()});
		}
	}


	/**
	 * Name and hint return the same fixed label.
	 */
	public String getName() {
		return "Ввод данных с катушек";
	}
	public String getHint() {
		return "Ввод данных с катушек";
	}

	public String getIcon() {
		return ResourceStrings.btImportDriver;
	}
}
