/*
 * Extends a police warrant with a list of warrant-to-task links, a list of events, a default task
 * and two viewer actions held as per-instance fields. Both actions find the OperationalInformation
 * object on the panel three contexts above their own and call it with this warrant's id. They then
 * refresh the "links" presenter on the panel one context above. The assign action first pulls
 * panel edits into the main object, so defTask holds the user's choice before it is checked.
 */
package ru.branerix.ws.objects.police.entities.ext;

import java.util.List;

import ru.raltezo.vms.ui.police.operationalinformation.OperationalInformation;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;
import ru.branerix.ws.objects.police.entities.PoliceWarrant2TaskLink;

/**
 * Adds links, events and two viewer actions that detach or assign a task for this warrant.
 */
public class PoliceWarrantExt extends PoliceWarrant {
	/**
	 * Null until setLinks is called; the list is stored as passed.
	 */
	List<PoliceWarrant2TaskLink> links;
	List<EventUI> events;

	public List<PoliceWarrant2TaskLink> getLinks() {
		return links;
	}

	public void setLinks(List<PoliceWarrant2TaskLink> links) {
		this.links = links;
	}
	


	public List<EventUI> getEvents() {
		return events;
	}

	public void setEvents(List<EventUI> events) {
		this.events = events;
	}

	private static final long serialVersionUID = -505300397221030132L;


	/**
	 * Climbs three parent contexts to reach the panel holding the OperationalInformation object,
	 * then refreshes the "links" presenter.
	 */
	BeanViewerAction<ViewerContext> clearTask =new BeanViewerAction<ViewerContext>()
			{
				@Override
				public String getName() {return "Снять текущую задачу";}

				@Override
				public void actionPerformed(Object message) 
				{
			        OperationalInformation i=(OperationalInformation) getContext().getParentContext().getParentContext().getParentContext().getPanel().getObject();
					// The inner action reaches the enclosing warrant through
					// PoliceWarrantExt.this, so only this warrant's id is passed.
					i.DeleteTaskWarant(PoliceWarrantExt.this.getId());
				 	// The refresh uses the panel one context up, not the panel three levels up
				 	// that the object came from.
				 	getContext().getParentContext().getPanel().updateUIForPresentatorName("links");  
				}
			};


	/**
	 * Read by acceptTask after updateMainObject; null means no task was chosen.
	 */
	PoliceTask defTask;
	public PoliceTask getDefTask() {	return defTask;	}
	public void setDefTask(PoliceTask defTask) {this.defTask = defTask;	}

	/**
	 * The main object is updated first so the chosen default task is read from the panel.
	 */
	BeanViewerAction<ViewerContext> acceptTask =new BeanViewerAction<ViewerContext>()
		{
			@Override
			public String getName() {return "Назначить задачу";}

			@Override
			public void actionPerformed(Object message) 
			{
				getContext().getParentContext().getPanel().updateMainObject();
				
				// Without a chosen task a warning is shown and nothing is saved.
				if (getDefTask()==null)	
				{
					// The dialog offers a single OK button, and the method returns without
					// touching OperationalInformation.
					getContext().getPresentator().getViewer().getFactory()
				    	.runMessageEx(new WarningMessage("Необходимо выбрать задачу"), new BeanViewerAction[] {    new MessageOKButton()	});
				}
				else
				{
			        OperationalInformation i=(OperationalInformation) getContext().getParentContext().getParentContext().getParentContext().getPanel().getObject();
					// Sends the pair of ids, the warrant's first and the chosen task's second.
					i.UpdateWarrantTask(PoliceWarrantExt.this.getId(), getDefTask().getId());
					getContext().getParentContext().getPanel().updateUIForPresentatorName("links");  

				}
			}
		};

	
	
	
	/**
	 * A setter replaces the action, so later getters return the new one and the built-in action is
	 * no longer held by this warrant.
	 */
	public BeanViewerAction<ViewerContext> getClearTask(){	return clearTask;	}
	public void setClearTask(BeanViewerAction<ViewerContext> clearTask){	this.clearTask = clearTask;	}

	public BeanViewerAction<ViewerContext> getAcceptTask(){	return acceptTask;	}
	public void setAcceptTask(BeanViewerAction<ViewerContext> acceptTask){	this.acceptTask = acceptTask;	}}
