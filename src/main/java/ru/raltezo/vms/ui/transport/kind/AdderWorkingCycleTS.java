/*
 * Adds a working-cycle row to the transport kind being edited, but only once that transport kind
 * is valid and stored. The action commits pending cell edits and stops with an error if required
 * fields are empty. If the transport kind has no stored identity yet, it saves it through the
 * transport-kind service. It then runs the inherited adder, takes the new WorkingCycleTS from the
 * current panel, fills its index, parent id and zero bounds, and redisplays it.
 */
package ru.raltezo.vms.ui.transport.kind;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.vms.ui.buttons.OkDirectoriesWithSave;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.TransportKindWSProxy;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.objects.vms.entities.WorkingCycleTS;
import ru.branerix.ws.objects.vms.entities.ext.TransportKindExt;

public class AdderWorkingCycleTS extends AdderButtonInAsyncList {
	
	TransportKindWSProxy proxy = (TransportKindWSProxy) CurrentProxyFactory.getProxy(TransportKind.class); 
	
	@SuppressWarnings("unchecked")
	@Override
	public void actionPerformed(Object object) {
		getContext().getParentContext().getPanel().stopCellEditor();
		getContext().getParentContext().getPanel().updateMainObject();
		if(!getContext().getParentContext().getPanel().isValidate()){
			 getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"), new BeanViewerAction[] { new MessageOKButton()});
			return;
		}
		
		// the parent object has to be stored before a working cycle can be linked to it
		TransportKindExt tk = (TransportKindExt) getContext().getParentContext().getObject();
		try {
			// If saving fails, the user gets an error and nothing is created.
			if (!tk.isStored()) {
				getContext().getParentContext().getPanel().updateMainObject();					
				// The object returned by the pre-save step is the one sent to the service, so any
				// preparation it applies is part of what gets stored.
				tk = (TransportKindExt) OkDirectoriesWithSave.beforeSaving(tk);
				tk = (TransportKindExt) proxy.save(InitializedVariable.context, tk);
				// The saved copy from the service replaces the panel object, so tk and the panel
				// now carry the id later written into the new working cycle.
				getContext().getParentContext().getPanel().setObject(tk);
				getContext().getParentContext().getPanel().updateUI();
			}
		} catch (Exception e) {
			e.printStackTrace();
			getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Не удалось сохранить объект"), new BeanViewerAction[] { new MessageOKButton()});
			return;
		}
		UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
		
		super.actionPerformed(object);
		
		// The panel is read again after the inherited action so that it reflects whatever page
		// that action left current for this key page.
		panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
		
		WorkingCycleTS wc = (WorkingCycleTS) panel.getObject();
		
		if(tk!=null){
			// Starting at -1 makes the first working cycle get index 0; with existing indexes 0, 2
			// and 1 the loop keeps 2 and the new row gets 3.
			Integer indexField = -1; 
			if(tk.getWorkingCycle()!=null && tk.getWorkingCycle().length>0){
				for(int i = 0; i < tk.getWorkingCycle().length; i++){
					// Null entries and entries without an index are skipped, so they never affect
					// the next index.
					if(tk.getWorkingCycle()[i]!=null && tk.getWorkingCycle()[i].getIndexField()!=null && tk.getWorkingCycle()[i].getIndexField()>indexField){
						indexField = tk.getWorkingCycle()[i].getIndexField();
					}
				}
			}
			
			wc.setIndexField(indexField + 1);
			wc.setTransportKind_id(tk.getId());
			wc.setMaxValue(0.0);
			wc.setMinValue(0.0);
		}
		
		panel.setObject(wc);
		panel.updateUI();
	}
	
}
