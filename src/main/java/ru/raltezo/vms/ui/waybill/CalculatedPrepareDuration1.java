/*
 * Recomputes the shift-1 preparation time of a waybill whenever one of its input fields fires this
 * action. It updates the triggering field and five related fields on the panel, then reads the
 * inputs from the waybill, treating null as zero. It adds two runtime parameters given in minutes
 * to three durations given in hours, and stores the total in hours. The defaulted inputs are
 * written back and the fields are redrawn. Runtime parameters come from the static WayBillList.sp
 * map, which is loaded only while it is still null.
 */
package ru.raltezo.vms.ui.waybill;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

public class CalculatedPrepareDuration1 extends ActionCalculatedObject{

	public void actionPerformed(Object message) {
		// Without a context, a parent context and a panel there is nothing to read or redraw, so
		// the action returns without doing anything.
		if (getContext() == null) return;
		if (getContext().getParentContext() == null) return;  
	    if (getContext().getParentContext().getPanel() == null) return;
	    
	    // The map is fetched for the workplace of the current page and then reused by every later
	    // caller, because nothing here reloads it.
	    if (WayBillList.sp == null)
	    		WayBillList.sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getContext().getKeyPage()));	    
	    
	    // The refreshes below end the panel's filling (the flag is shared): it is put back after them,
	    // so that the fields filled after this one don't run their change actions as if edited.
	    boolean filling = initializing;
	    FieldPresentation fp = getContext().getPresentator();	    
	    getContext().getParentContext().getPanel().updateField(fp);
	    
	    FieldPresentation fpCountDoctor1 = getContext().getParentContext().getPanel().getPresentatorForName("countDoctor1");
	    getContext().getParentContext().getPanel().updateField(fpCountDoctor1);
	    
	    FieldPresentation fpPrepareDuration1 = getContext().getParentContext().getPanel().getPresentatorForName("prepareDuration1");
	    getContext().getParentContext().getPanel().updateField(fpPrepareDuration1);
	    
	    FieldPresentation fpTicketsFlag1 = getContext().getParentContext().getPanel().getPresentatorForName("ticketsFlag1");
	    getContext().getParentContext().getPanel().updateField(fpTicketsFlag1);
	    
	    FieldPresentation fpCleaningDuration1 = getContext().getParentContext().getPanel().getPresentatorForName("cleaningDuration1");
	    getContext().getParentContext().getPanel().updateField(fpCleaningDuration1);
	    
	    FieldPresentation fpFuelingDuration1 = getContext().getParentContext().getPanel().getPresentatorForName("fuelingDuration1");
	    getContext().getParentContext().getPanel().updateField(fpFuelingDuration1);
	    
	    WayBillExt waybillExt = (WayBillExt)getContext().getParentContext().getObject();
	    
	    // Any null in the waybill falls back to one of these zeros. Because they are written back
	    // below, empty fields end up holding 0.
	    Double prepareDuration1 = new Double(0);
	    Integer ticketsFlag1 = new Integer(0);
	    Double countDoctor1 = new Double(0);
	    Double cleaningDuration1 = new Double(0);;
	    Double fuelingDuration1 = new Double(0);
	    Integer prepareDuration1InMin = new Integer(0);
	    
	    if (waybillExt.getCountDoctor1()!=null) countDoctor1 = waybillExt.getCountDoctor1();
	    if (waybillExt.getTicketsFlag1()!=null) ticketsFlag1 = waybillExt.getTicketsFlag1();
	    if (waybillExt.getCleaningDuration1()!=null) cleaningDuration1 = waybillExt.getCleaningDuration1();
	    if (waybillExt.getFuelingDuration1()!=null) fuelingDuration1 = waybillExt.getFuelingDuration1();

	    // total preparation time is summed in minutes, then stored in hours
	    if (WayBillList.sp.get("TimeToCheckWaybillInMin") != null) prepareDuration1InMin += new Integer(WayBillList.sp.get("TimeToCheckWaybillInMin")); 
	    // Hours become whole minutes by truncation: for example 0.33 h of doctor time gives 19.8
	    // and counts as 19.
	    if (countDoctor1!=null) prepareDuration1InMin += new Double(countDoctor1 * 60).intValue();
	    // Parameters are parsed as integers, so a non-numeric value throws NumberFormatException.
	    // Ticket time counts only when the flag is exactly 1.
	    if (WayBillList.sp.get("TimeToGetTickets") != null && ticketsFlag1 == 1) prepareDuration1InMin += new Integer(WayBillList.sp.get("TimeToGetTickets"));
	    prepareDuration1InMin += new Double(cleaningDuration1 * 60).intValue();
	    prepareDuration1InMin += new Double(fuelingDuration1 * 60).intValue();
	    
	    // Example: a 10-minute check, 0.25 h of doctor time (15), tickets flag 1 with 20 minutes,
	    // 0.5 h of cleaning (30) and no fueling add up to 75 minutes, stored as 1.25. Dividing by
	    // 60.0 keeps the fraction.
	    prepareDuration1 = new Double(prepareDuration1InMin/60.0);
	    
	    waybillExt.setCountDoctor1(countDoctor1);
	    waybillExt.setFuelingDuration1(fuelingDuration1);
	    waybillExt.setPrepareDuration1(prepareDuration1);
	    waybillExt.setCleaningDuration1(cleaningDuration1);
	    waybillExt.setTicketsFlag1(ticketsFlag1);
	    
	    // Once the object is updated, these fields are redrawn so the screen shows the new total
	    // and the zero defaults.
	    getContext().getParentContext().getPanel().updateUIForPresentatorName("prepareDuration1");
	    getContext().getParentContext().getPanel().updateUIForPresentatorName("countDoctor1");
	    getContext().getParentContext().getPanel().updateUIForPresentatorName("cleaningDuration1");
	    getContext().getParentContext().getPanel().updateUIForPresentatorName("fuelingDuration1");
	    getContext().getParentContext().getPanel().updateUIForPresentatorName("ticketsFlag1");
	    initializing = filling;
		
	}
	
}
