/*
 * Describes a page for adding events to many transports at once. It is built from the events list
 * of a multiple-changes form and shows that list in a paged viewer with add, edit and remove
 * buttons. Its OK and Cancel buttons do not save. Changes to the list go back to the parent
 * multiple-changes form through the panel context stored in beforeShow, so beforeShow must run
 * before setEvents has any effect.
 */
package ru.raltezo.vms.ui.transport.multiplechanges;

import java.util.List;

import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.pagelistviewer.PageListViewer;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;

/**
 * The annotation lays out the page: a title, OK-without-save and Cancel actions, and a split
 * layout.
 */
@ListView(views = {@View(
		title = "Групповое добавление событий",
		keyView = "",
		actions = {
				@ActionViewer(clazz = OkWithoutSave.class),
				@ActionViewer(clazz = Cancel.class)
		},
		layoutKeys = "tabSplitPercentLayoutManager"
)})

public class AddMultyEventsForm {
	// events is the list passed in at construction and is what the viewer displays.
	private List<Event2TransportExt> events;
	private PanelContext pc;
	
	public AddMultyEventsForm(List<Event2TransportExt> events) {
		this.events = events;
	}
	
	// The panel context is kept so that setEvents can reach the parent form later.
	public void beforeShow(PanelContext pc) {
		this.pc = pc;
	}
	
	
	// Adding and editing use the forGroupCreate view of the event and are guarded by the
	// Event2TransportWS:save check. Removing has no check.
	@ListField(fields = {
			@Field(
					title = "События",
					viewer = PageListViewer.class,
					order = 1500,
					content = Event2TransportExt.class,
				 	propertiesField = {"className=ru.branerix.ws.objects.events.entities.ext.Event2TransportExt",
								      "keyContentView=forGroupCreate"},
				 	propertiesLayout = "1/fill, wrap 1 # spany, growy #",
				 	panels = {
							@PanelField(
									name = "Основное меню",
									order = 10,
									actions = {
										@ActionField(
											clazz = AdderButtonInAsyncList.class,
											checks = {
													@Check(checkId = "Event2TransportWS:save")
											           },
											keyView = "forGroupCreate"
										),
										@ActionField(
											clazz = EditorButtonInAsyncList.class,
											checks = {
													@Check(checkId = "Event2TransportWS:save")
											           },
											keyView = "forGroupCreate"
										),
										@ActionField(
											clazz = RemoverButtonInAsyncList.class
										)
									}
							)
				 	})
	})		
	public List<Event2TransportExt> getEvents() {
		return events;
	}

	// The new list is not stored in this form's own field; it goes only to the parent form. When
	// pc is still null, the value is dropped.
	public void setEvents(List<Event2TransportExt> events) {
		if( pc != null ){
			// The multiple-changes form sits two context levels above this page's panel.
			TransportMultipleChangesForm pform = (TransportMultipleChangesForm)pc.getParentContext().getParentContext().getObject();
			pform.setEvents(events);
		}
	}
}
