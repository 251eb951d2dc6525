/*
 * Decides whether the add button needs a selection, based on the edited conductor waybill rather
 * than the value passed in.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

public class AdderButton extends AdderButtonInAsyncList {
    
    /**
     * The argument is ignored: after committing edits, the flag becomes true when the waybill has
     * at least one roll and false when it has none or the array is null.
     */
    @Override
    public void setNotEnableWithEmptySelection(boolean notEnableWithEmptySelection) {
        ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().stopCellEditor();
        ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateMainObject();
        ConductorWayBillExt cwb = 
            (ConductorWayBillExt)((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().getObject();
        
        if(cwb.getRolls()!=null && cwb.getRolls().length>0){
            super.setNotEnableWithEmptySelection(true);
        }else{
            super.setNotEnableWithEmptySelection(false);
        }
  
    }
    
}
