/*
 * Recomputes the shift-2 preparation time of a waybill whenever one of its input fields fires this
 * action. It updates the triggering field and five related shift-2 fields on the panel, then reads
 * their values from the waybill, treating null as zero. It adds the check time and ticket time
 * from runtime parameters, both in minutes, to the doctor, cleaning and fueling durations, which
 * are in hours, and stores the sum in hours. The inputs go back into the waybill and the fields
 * are redrawn. Runtime parameters live in the static WayBillList.sp map and are loaded only if it
 * is still null.
 */
package ru.raltezo.vms.ui.waybill;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

public class CalculatedPrepareDuration2 extends ActionCalculatedObject{

	public void actionPerformed(Object message) {
		// The action returns without doing anything if the context, parent context or panel is
		// missing, because it needs all three to read and redraw.
		if (getContext() == null) return;
		if (getContext().getParentContext() == null) return;  
	    if (getContext().getParentContext().getPanel() == null) return;
	    
	    // The map is loaded once for the current page's workplace and then shared by every later
	    // caller.
	    if (WayBillList.sp == null)
	    		WayBillList.sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getContext().getKeyPage()));	    
	    
	    // The refreshes below end the panel's filling (the flag is shared): it is put back after them,
	    // so that the fields filled after this one don't run their change actions as if edited.
	    boolean filling = initializing;
	    FieldPresentation fp = getContext().getPresentator();	    
	    getContext().getParentContext().getPanel().updateField(fp);
	    
	    FieldPresentation fpCountDoctor1 = getContext().getParentContext().getPanel().getPresentatorForName("countDoctor2");
	    getContext().getParentContext().getPanel().updateField(fpCountDoctor1);
	    
	    FieldPresentation fpPrepareDuration1 = getContext().getParentContext().getPanel().getPresentatorForName("prepareDuration2");
	    getContext().getParentContext().getPanel().updateField(fpPrepareDuration1);
	    
	    FieldPresentation fpTicketsFlag1 = getContext().getParentContext().getPanel().getPresentatorForName("ticketsFlag2");
	    getContext().getParentContext().getPanel().updateField(fpTicketsFlag1);
	    
	    FieldPresentation fpCleaningDuration1 = getContext().getParentContext().getPanel().getPresentatorForName("cleaningDuration2");
	    getContext().getParentContext().getPanel().updateField(fpCleaningDuration1);
	    
	    FieldPresentation fpFuelingDuration1 = getContext().getParentContext().getPanel().getPresentatorForName("fuelingDuration2");
	    getContext().getParentContext().getPanel().updateField(fpFuelingDuration1);
	    
	    WayBillExt waybillExt = (WayBillExt)getContext().getParentContext().getObject();
	    
	    // These zeros stand in for null inputs. Writing them back below leaves the fields showing
	    // 0 instead of empty.
	    Double prepareDuration2 = new Double(0);
	    Integer prepareDuration2InMin = new Integer(0);	    
	    Integer ticketsFlag2 = new Integer(0);
	    Double countDoctor2 = new Double(0);
	    Double cleaningDuration2 = new Double(0);;
	    Double fuelingDuration2 = new Double(0);
	    
	    if (waybillExt.getCountDoctor2()!=null) countDoctor2 = waybillExt.getCountDoctor2();
	    if (waybillExt.getTicketsFlag2()!=null) ticketsFlag2 = waybillExt.getTicketsFlag2();
	    if (waybillExt.getCleaningDuration2()!=null) cleaningDuration2 = waybillExt.getCleaningDuration2();
	    if (waybillExt.getFuelingDuration2()!=null) fuelingDuration2 = waybillExt.getFuelingDuration2();

	    // total preparation time is summed in minutes, then stored in hours
	    if (WayBillList.sp.get("TimeToCheckWaybillInMin") != null) prepareDuration2InMin += new Integer(WayBillList.sp.get("TimeToCheckWaybillInMin")); 
	    // Each duration in hours is turned into minutes and truncated: for example 1.01 h gives
	    // 60.6, counted as 60.
	    if (countDoctor2!=null) prepareDuration2InMin += new Double(countDoctor2 * 60).intValue();
	    // Parameter text is parsed as an integer, so a non-numeric value throws
	    // NumberFormatException. Ticket minutes are added only when the flag equals 1.
	    if (WayBillList.sp.get("TimeToGetTickets") != null && ticketsFlag2 == 1) prepareDuration2InMin += new Integer(WayBillList.sp.get("TimeToGetTickets"));
	    prepareDuration2InMin += new Double(cleaningDuration2 * 60).intValue();
	    prepareDuration2InMin += new Double(fuelingDuration2 * 60).intValue();
	    
	    // Example: a 10-minute check, no doctor time, flag 0 so no tickets, 0.25 h of cleaning
	    // (15) and 0.5 h of fueling (30) give 55 minutes, stored as about 0.9167 hours, because
	    // dividing by 60.0 keeps the fraction.
	    prepareDuration2 = new Double(prepareDuration2InMin/60.0);
	    
	    waybillExt.setCountDoctor2(countDoctor2);
	    waybillExt.setFuelingDuration2(fuelingDuration2);
	    waybillExt.setPrepareDuration2(prepareDuration2);
	    waybillExt.setCleaningDuration2(cleaningDuration2);
	    waybillExt.setTicketsFlag2(ticketsFlag2);
	    
	    // The fields are redrawn after the object is updated, so the screen shows the new total
	    // and the zero defaults.
	    getContext().getParentContext().getPanel().updateUIForPresentatorName("prepareDuration2");
	    getContext().getParentContext().getPanel().updateUIForPresentatorName("countDoctor2");
	    getContext().getParentContext().getPanel().updateUIForPresentatorName("cleaningDuration2");
	    getContext().getParentContext().getPanel().updateUIForPresentatorName("fuelingDuration2");
	    getContext().getParentContext().getPanel().updateUIForPresentatorName("ticketsFlag2");
	    initializing = filling;
		
	}

}
