/*
 * Handles a change to an officer's name field. It updates the field in the parent panel, rebuilds
 * the officer's full name and short form from the last, first and middle names, and refreshes the
 * "fam" and "fullName" fields. Nothing happens while the inherited initializing flag is set.
 */
package ru.raltezo.vms.ui.police.officers;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.police.entities.ext.OfficerExt;

public class FIOChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (!initializing) {
			FieldPresentation fp=getContext().getPresentator();
			// This update runs before the names are read from the parent's officer object.
			getContext().getParentContext().getPanel().updateField(fp);
			
			
			OfficerExt of = (OfficerExt) getContext().getParentContext().getObject();
			if (of != null){
				String lastName = of.getLastName();
	    	    String firstName = of.getFirstName();
	    	    String midleName = of.getMidleName();
	    	    
	    	     // Last "Aaa", first "Bbb", middle "Ccc" give fullName "Aaa Bbb Ccc" and fam "Aaa
	    	     // B.C.". First and middle names are left out when null or empty, but the last
	    	     // name is checked only for null.
	    	     String fullName = "";
	    	     String fam = "";
	    	     if (lastName != null) {
	    	     	fullName = fullName.concat(lastName);
	    	     	fullName = fullName.concat(" ");
	    	     	fam = fam.concat(lastName);
	    	     	fam = fam.concat(" ");
	    	     }
	    	     if (firstName != null && firstName.length() > 0) {
	    	     	fullName = fullName.concat(firstName);
	    	     	fullName = fullName.concat(" ");
	    	     	fam = fam.concat(String.valueOf(firstName.charAt(0)));
	    	     	fam = fam.concat(".");
	    	     }
	    	     if (midleName != null && midleName.length() > 0) {
	    	     	fullName = fullName.concat(midleName);
	    	     	fam = fam.concat(String.valueOf(midleName.charAt(0)));
	    	     	fam = fam.concat(".");
	    	     }
	    	    of.setFullName(fullName);
	    	    of.setFam(fam);
			}
			// Both fields are refreshed even when there is no officer object.
			getContext().getParentContext().getPanel().updateUIForPresentatorName("fam");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("fullName");
		}
	}

}
