/*
 * Runs when the incident field of a police task form changes, and does nothing while the form is
 * still initializing. It pushes the edited field into the panel first, so the task object read
 * next holds the new incident. Then it copies the incident's colour onto the task's map value.
 */
package ru.raltezo.vms.ui.police.policetasks;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.police.entities.Incident;
import ru.branerix.ws.objects.police.entities.ext.PoliceTaskExt;

public class PoliceIncidentChange extends ActionCalculatedObject{
	
	

	@Override
	  public void actionPerformed(Object e){
		
	if(!initializing){
		FieldPresentation fp=getContext().getPresentator();
		getContext().getParentContext().getPanel().updateField(fp);
		
		PoliceTaskExt p= (PoliceTaskExt )getContext().getParentContext().getObject();
		Incident i =p.getIncident();
		
		
		// The map colour changes only when an incident is chosen and that incident has a colour;
		// otherwise the previous colour stays.
		if(i!=null&& i.getColor()!=null){
			p.getValueTask().setColor(i.getColor());
			p.getValueTask().changeColor();
		}
	}
	}

	
	


}
