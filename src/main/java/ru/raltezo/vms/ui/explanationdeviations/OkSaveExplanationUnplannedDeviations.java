/*
 * Handles OK in the explanation edit dialog. saveObject first commits pending edits into the
 * object. It rejects a record whose begin date is after its end date by showing an error.
 * Otherwise it saves the record through the service and puts the returned object back into the
 * context and panel. actionPerformed closes the dialog only when saving succeeds, and
 * Save2WordExplanation reuses the same static method.
 */
package ru.raltezo.vms.ui.explanationdeviations;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ExplanationUnplannedDeviationsWSProxy;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;

public class OkSaveExplanationUnplannedDeviations extends OkWithSave {
	
	public void actionPerformed(final Object message) {
		if (saveObject(getContext())) close();
	}
	
    public static boolean saveObject(PanelContext context){
	   context.getPanel().stopCellEditor(); 
	   // The cell editor must be stopped and the panel pushed into the object before the dates are
	   // read; otherwise the last typed value may not be checked or saved.
	   context.getPanel().updateMainObject();
	   ExplanationUnplannedDeviations eud = (ExplanationUnplannedDeviations) context.getObject();
	   // Equal dates pass. A null begin or end date throws NullPointerException.
	   if (eud.getBeginDate().after(eud.getEndDate())){
	      InitializedVariable.factory.runMessageEx(new ErrorMessage("Ошибка",new String[]{" Дата начала позднее даты окончания."}),
	    		         new BeanViewerAction[]{new MessageOKButton()});	
	   	   	      
	      return false;
	   }
	   
	   ExplanationUnplannedDeviationsWSProxy proxy = (ExplanationUnplannedDeviationsWSProxy)CurrentProxyFactory.getProxy(ExplanationUnplannedDeviations.class);
	   eud = proxy.saveWithListTSAsText(InitializedVariable.context, eud);
	   // The object returned by the service replaces the edited one, so later readers of the
	   // context, such as the report in Save2WordExplanation, see the saved state and id.
	   context.setObject(eud);
	   context.getPanel().setObject(eud);
	   // Refreshes the panel of the grandparent context, so both parent levels must exist.
	   context.getParentContext().getParentContext().getPanel().updateUI();
	
	   return true;			
	}

}
