/*
 * Toolbar action that opens the assignment form for the rows selected in the current list. The
 * class of the first selected row decides the mode. Transport rows fill the form's transport ids
 * and open the "withOutTC" view; job-kind rows fill the job ids and open "withOutJob". The new
 * page is created through the workplace factory with the filled RoadJobKind2TransportLinkForm as
 * its object.
 */
package ru.raltezo.vms.ui.RoadJobKind2Transport;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;

public class RoadJobKind2TransportLinkSetButton extends BeanViewerAction <ViewerContext>{
	@Override
	public void actionPerformed(Object message) {
		String keyViewForm = "";
		String strMsg = "Ничего не выбрано.";
		List<Object> listSelectedObject = ((BigContentViewer) getContext().getPresentator().getViewer()).getSelectedItems();
		if ((listSelectedObject !=null ) && (listSelectedObject.size()>0)){
			RoadJobKind2TransportLinkForm frm = new RoadJobKind2TransportLinkForm();

			// Only the first element is type-checked, and every element is then cast to that type.
			// If it is neither type, keyViewForm stays "" and the default view opens with both
			// arrays null.
			if (listSelectedObject.get(0) instanceof TransportUI){
				// Ids keep selection order; three selected transports give an array of three ids.
				Long[] idsTC = new Long[listSelectedObject.size()];
				for (int i=0;i<listSelectedObject.size();i++){
					idsTC[i]=((TransportUI) listSelectedObject.get(i)).getId();
				}
				frm.setTransports(idsTC);
				keyViewForm = "withOutTC";
				strMsg = " Не выбрано ни одного ТС. ";
			}
			if (listSelectedObject.get(0) instanceof RoadJobKind){
				Long[] idsJob = new Long[listSelectedObject.size()];
				for (int i=0;i<listSelectedObject.size();i++){
					idsJob[i]=((RoadJobKind) listSelectedObject.get(i)).getId();
				}
				frm.setJobs(idsJob);
				keyViewForm = "withOutJob";
				strMsg = " Не выбрано ни одного вида работ. ";
			}


			InitializedVariable.getFactory(getContext().getKeyPage()).newPage(RoadJobKind2TransportLinkForm.class, RoadJobKind2TransportLinkForm.class, frm, getContext(), keyViewForm);
		}				
		else	
			InitializedVariable.factory.runMessageEx(new WarningMessage(strMsg), new BeanViewerAction[] { new MessageOKButton()});

	}

	@Override
	public String getHint() {
		return "Назначение работы";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.setJob2TC;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
	
}
