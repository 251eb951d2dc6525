/*
 * A bean shown in a blinking window for a single event. The event itself is rendered by
 * EventViewer, and its message sits in a read-only field below it. The dynamic title is the
 * event's initiator name, or "" when no event is set.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import ru.raltezo.vms.ui.tracks.trackinrealtimelite.event.EventViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.events.EventUI;

@ListView(views = @View(title = "",properties={"blinkInterval=500","blink=Внимание", "minsize=500x200"}))
public class EventMessage {
	
	EventUI eventUI;
	String mess;
	
	public String getDynamictitle() {
		if(eventUI==null) return "";
		return eventUI.getInitiatorName();
	}
	
	public EventMessage(){
		eventUI=null;
		mess=null;
	}
	
	
	// eventUI must be non-null here. The message is copied once, so a later setEventUI does not
	// change mess.
	public EventMessage(EventUI eventUI){
		this.eventUI=eventUI;
		mess=eventUI.getMessage();
	}
	
	@ListField(fields = { @Field(title = "", order = 0, propertiesLayout="", content=EventUI.class, viewer=EventViewer.class) })
	public EventUI getEventUI() {
		return eventUI;
	}
	
	public void setEventUI(EventUI eventUI) {
		this.eventUI = eventUI;
	}
	@ListField(fields = { @Field(title = "", order = 10, propertiesLayout="", content=String.class, readOnly=true, propertiesUI="background=#FFFFE1") })
	public String getMess() {
		return mess;
	}
	
	public void setMess(String mess) {
		this.mess = mess;
	}
	


}
