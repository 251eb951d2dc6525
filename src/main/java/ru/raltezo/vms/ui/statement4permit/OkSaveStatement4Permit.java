/*
 * Saves an edited statement: pending cell edits are committed into the bound object, the waybill
 * picked in the form is copied into waybillId, the object is persisted, the panel two context
 * levels up is redrawn and the dialog closed.
 */
package ru.raltezo.vms.ui.statement4permit;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.Statement4PermitExt;

/**
 * Сохраняет заявление, перенося id выбранной накладной в waybillId,
 * и обновляет родительскую панель.
 *
 */
public class OkSaveStatement4Permit  extends OkWithSave {
	
	@Override
	  public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
	    getContext().getPanel().updateMainObject();
	    Statement4PermitExt s4p=(Statement4PermitExt) getObject();
	    // A missing waybill, or one without an id, clears waybillId instead of keeping an old
	    // value.
	    if (s4p.getWaybillDangerExt()!=null && s4p.getWaybillDangerExt().getId()!=null)
	    {
	    	s4p.setWaybillId(s4p.getWaybillDangerExt().getId());
	    }
	    else
	    {
	    	s4p.setWaybillId(null);
	    }
	    
	    update(s4p);
	    getContext().getParentContext().getParentContext().getPanel().updateUI();
	    close();


	}	



}
