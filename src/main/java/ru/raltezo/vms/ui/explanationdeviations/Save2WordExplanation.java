/*
 * Saves the explanation exactly as the OK button does. Only if that succeeds does it run the
 * explanation report through send2Run. The id is read after saving, so it is the id of the object
 * returned by the save.
 */
package ru.raltezo.vms.ui.explanationdeviations;

import ru.raltezo.vms.ui.request.Save2Word;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;

public class Save2WordExplanation extends Save2Word {
	
	public void actionPerformed(final Object message) {
		if (OkSaveExplanationUnplannedDeviations.saveObject(getContext())) {
			String nameDesign = "ExplanationUnplannedDeviations.rptdesign";			
		    String varName = "_explanationId";            
			Long explID = ((ExplanationUnplannedDeviations) getContext().getObject()).getId();
		    send2Run(nameDesign,varName, explID);			
		}		
	}
	
	public String getName() {
		return "Объяснение";
	}

}
