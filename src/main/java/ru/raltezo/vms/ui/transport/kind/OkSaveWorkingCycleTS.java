/*
 * Confirms an edited working-cycle row before it goes into the transport kind's list. A new row
 * (null id) is rejected if its parameter name equals one already among the parent's working
 * cycles. A row whose minimum exceeds its maximum is also rejected. For the speed row, the maximum
 * is copied into the transport kind's idle cycle value and that field is refreshed. The row is
 * then pushed to the list viewer and selected, and the dialog closes.
 */
package ru.raltezo.vms.ui.transport.kind;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.WorkingCycleTS;
import ru.branerix.ws.objects.vms.entities.ext.TransportKindExt;

public class OkSaveWorkingCycleTS extends OkWithSave {
	
	/**
	 * Matched case-insensitively against parameter-name descriptions, here and in
	 * OkSaveTransportKind.
	 */
	static String paramNameSpeed = "Скорость";

	@Override
	public void actionPerformed(Object object) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();			
	
		WorkingCycleTS wc = (WorkingCycleTS)getObject();
		boolean existsParamName = false;
		// Two context levels up holds the transport kind; one level up is the list whose viewer
		// update() writes to.
		TransportKindExt tk = (TransportKindExt) getContext().getParentContext().getParentContext().getObject();
		if(tk!=null && tk.getWorkingCycle()!=null && tk.getWorkingCycle().length>0){
			for(int i = 0; i < tk.getWorkingCycle().length; i++){				
				// Only rows without an id are checked, so re-confirming an already stored row does
				// not clash with its own parameter name.
				if(wc.getParameterNames()!=null && wc.getParameterNames().equals(tk.getWorkingCycle()[i].getParameterNames()) && wc.getId()==null){
					existsParamName = true;					
				}
			}				
		}
		if(existsParamName) {
			 getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Параметр с таким именем уже введен"), new BeanViewerAction[] { new MessageOKButton()});
			return;
		}
		// If either bound is null the range check is skipped; equal bounds pass.
		if(wc.getMinValue()!=null && wc.getMaxValue()!=null && wc.getMinValue() > wc.getMaxValue()){
			 getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Некорреткно заданы значения параметров рабочего цикла"), new BeanViewerAction[] { new MessageOKButton()});
			return;
		}
		// the speed parameter's maximum is mirrored into the transport kind's idle cycle value
		if(wc.getParameterNames()!=null && wc.getParameterNames().getDescription()!=null && wc.getParameterNames().getDescription().equalsIgnoreCase(paramNameSpeed) && wc.getMaxValue()!=null){
			tk.setIdleCycleValue(wc.getMaxValue());
			getContext().getParentContext().getParentContext().setObject(tk);
			getContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName("idleCycleValue");
			
		}				
		
		update(getObject());
		close();

	}

	@Override
	public void update(Object object) {
		// The row goes to the parent list's viewer together with the parent's action, and is then
		// selected there.
		getContext().getParentContext().getPresentator().getViewer().update(object, getContext().getParentContext().getAction());
		setSelection(object);
	}
}
