/*
 * Adds two display strings. One is the entry date and description joined by " - ". The other is
 * the name of the entry's group, or "" when the group or its name is missing.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.JournalDispatcherYOTK;

public class JournalDispatcherYOTKExt extends JournalDispatcherYOTK {
	private static final long serialVersionUID = -5654806220630940379L;
	
	public static String devider = " - ";
	
	public String getIdentifierJournalDispatcherYOTK(){
		String sDesc = "";
		if (this.getDate()!=null) sDesc = sDesc.concat(this.getDate().toString());
		// The separator is appended even without a date or description.
		sDesc = sDesc.concat(this.devider);
		if (this.getDescription()!=null) sDesc = sDesc.concat(this.getDescription());
		return (sDesc!=null)?sDesc:"";
	}
	
	public String getGroupName(){
		String sDesc = "";
		if (this.getGroup()!=null && this.getGroup().getName()!=null) sDesc = sDesc.concat(this.getGroup().getName());
		return (sDesc!=null)?sDesc:"";
	}
}
