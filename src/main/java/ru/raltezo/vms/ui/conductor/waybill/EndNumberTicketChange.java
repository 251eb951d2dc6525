/*
 * Handles entry of the last ticket number of a roll in the conductor waybill form. It saves the
 * typed number range against the current run, then moves the form on to the next scheduled run. If
 * that run returns at the end of the work day, the rest of the roll is saved for it and the ticket
 * fields are cleared; otherwise the typed end number becomes the next begin number. A failed save
 * shows an error, and focus then goes either to the ticket code or back to the end number field.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;

public class EndNumberTicketChange extends ActionCalculatedObject{
	 public void actionPerformed(Object message){
		 // Nothing happens while initializing is set.
		 if(!initializing){
			 int status=0;
			 // Holds what saveConductorWaybillRunTickets returns; zero counts as success below,
			 // and any other value brings up the error message.
			 Integer result=0;
			 // Values are pulled from the panel first so the saves use what was just typed.
			 getContext().getParentContext().getPanel().updateMainObject();
			 Integer endNumber = ((EnterConductorWayBillForm)getContext().getParentContext().getObject()).getEndNumberTicket();
			 if(endNumber == null) {
				 return;
			 }
				boolean flag = false;
				
				// The first save covers the form's current run times with the chosen ticket, from
				// the begin number to the end number.
				result = EnterConductorWayBillForm.saveConductorWaybillRunTickets(((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getTransort(),
						((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getRoute(),
						flag,
						((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getRunAt(),
						((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getReturnAt(),
						0,
					    ((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getTicket(),
					    ((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getBeginNumberTicket(), 
					    ((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getEndNumberTicket()
					);
	
				// The next run is chosen by the form's route count.
				RouteScheduleRun rsr = ((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getNextRun(((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getCountRoute());
				if(rsr!=null){
					// The return time is compared with Date.equals here, unlike the
					// HelpUtils.equalsTimeFromDate check in CountRouteChange.
					if(rsr.getReturnAt() !=null&&rsr.getReturnAt().equals(((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getEndWorkDay())){
						status = 1;
						// When the next run ends the work day and the first save succeeded, a second
						// save covers that run from the typed end number up to the last number for
						// this ticket code, and the ticket fields are then cleared.
						if(result==0){
						result = EnterConductorWayBillForm.saveConductorWaybillRunTickets(((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getTransort(),
								((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getRoute(),
								flag,
								rsr.getRunAt(),
								rsr.getReturnAt(),
								0,
							    ((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getTicket(),
							    ((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getEndNumberTicket(), 
							    ((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getLastNumberTicketForCode(((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getTicket())
							); 
						((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).setTicket(null);
						((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).setCodeTicket(null);
						((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).setBeginNumberTicket(null);
						((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).setEndNumberTicket(null);
						((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).setCurrentRunInStartWorkDay();
						// After the reset to the start of the work day, the next run is looked up
						// again so that the times and route set below come from it.
						rsr = ((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getNextRun(((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getCountRoute());
						}
					}else { 
						((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).setLastNumberTicket(((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getEndNumberTicket());
						((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).setBeginNumberTicket(((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).getLastNumberTicket());
						((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).setEndNumberTicket(null);
					}
					((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).setRunAt(rsr.getRunAt());
					((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).setReturnAt(rsr.getReturnAt());
					((EnterConductorWayBillForm)getContext ().getParentContext().getObject()).setRoute(rsr.getRoute());
				}else {
				// With no next run, the ticket fields stay as typed and status 2 sends focus back
				// to the end number field.
				status = 2;	
				}
				
				// The second save runs only after the first succeeded; an error is shown if
				// either save failed.
				if(result!=0){
					getContext ().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Невозможно добавить данные"),	new BeanViewerAction[]{new MessageOKButton()});
					// Forcing status 1 moves focus to the ticket code field after the error.
					status = 1;
				}
				getContext().getParentContext().getPanel().updateUI();
				if(status==1){
					getContext().getParentContext().getPanel().getPresentatorForName("codeTicket").getViewer().setFocus();
				}else {
					getContext().getParentContext().getPanel().getPresentatorForName("endNumberTicket").getViewer().setFocus();
				}
		 }
	 }
}
