/*
 * Backs the receive server's event log screen. The class annotation declares two views, a default
 * one and "filterInList". The items getter carries a matching list field for each view, with add,
 * edit, remove and search buttons and a filter panel. The constructor builds an ObjectUIList and
 * presets its search criteria to show the last two hours, newest first. The viewer calls getItems
 * and setItems to reach the list, editItems to hand a picked row to the editor and removeItems to
 * delete a row through the web service proxy.
 */
package ru.raltezo.vms.ui.event.eventlogreceiving;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.EventLogReceivingWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.EventLogReceivingSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventLogReceiving;

@ListView(views = {
		@View(title = "Журнал сервера приема", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"),
		@View(title = "Журнал сервера приема", keyView = "filterInList",
				actions = {
						@ActionViewer(clazz = OKDirectoryList.class),
						@ActionViewer(clazz = PanelContext.CancelButton.class)},
			layoutKeys = "tabSplitPercentLayoutManager") })
public class EventLogReceivingList {
	private List<EventLogReceiving>items;
	EventLogReceivingWSProxy proxy =
			(EventLogReceivingWSProxy)CurrentProxyFactory
			.getProxy(EventLogReceiving.class);
	// The constructor replaces this object with the criteria that the list itself returns, so the
	// date range and sorting below are set on that object.
	EventLogReceivingSearchCriteria searchCriteria = new EventLogReceivingSearchCriteria();
	static HashMap<String, String> sp = null;
	public EventLogReceivingList()throws ExceptionInConstructor{
		items = new ObjectUIList<EventLogReceiving>(EventLogReceiving.class);
		searchCriteria = (EventLogReceivingSearchCriteria)((ObjectUIList<?>)items).getSearchCriteria();
		// The window ends now and starts two hours earlier. For example, at 14:30 the range is
		// 12:30 to 14:30; at 01:00 Calendar.add rolls back to 23:00 of the previous day.
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		searchCriteria.setEventDateTill(c.getTime());
		c.add(Calendar.HOUR_OF_DAY, -2);
		searchCriteria.setEventDateFrom(c.getTime());
		// Sorting by eventDate descending puts the newest events first.
		searchCriteria.appendSorting(SortObject.getInstance("eventDate", SortObject.DIRECTION_DESC));
		((ObjectUIList<?>)items).setTotalFill(true);
	}

	// The two fields are told apart by keyView. Only the default one gets
	// Action4MessageTypeButton; the "filterInList" one leaves it out. In both, the add and remove
	// buttons are gated by the "EventLogReceivingWS:save" and "EventLogReceivingWS:delete" checks,
	// and a double click opens the editor. The filter panel shows an
	// EventLogReceivingSearchCriteria through ExtractorSearchCrteria.
	@ListField(fields = { 
			@Field(title = "Журнал сервера приема",
				order = 10, 
				propertiesField="className=ru.branerix.ws.objects.events.entities.EventLogReceiving", 
				viewer=ListViewer.class,propertiesLayout = "Split1/v/l/0.8",
				panels={@PanelField(name="Основное меню", order = 10, actions={
					@ActionField(clazz=AdderButtonInAsyncList.class, checks={
							@Check(checkId="EventLogReceivingWS:save")
					}), 
					@ActionField(clazz=EditorButtonInAsyncList.class, doubleclick=true), 
					@ActionField(clazz=RemoverButtonInAsyncList.class, checks={
							@Check(checkId="EventLogReceivingWS:delete")
					}),
					@ActionField(clazz=SearchButton.class),
					@ActionField(clazz=Action4MessageTypeButton.class)
				}),
				@PanelField(name="Фильтр", order = 30,
						classView=@ClassView(name="sc", clazz=EventLogReceivingSearchCriteria.class,
						extractor = ExtractorSearchCrteria.class) )	}, 
			content = EventLogReceiving.class),
			@Field(title = "Журнал сервера приема",keyView = "filterInList",
					order = 10, propertiesField="className=ru.branerix.ws.objects.events.entities.EventLogReceiving", 
					viewer=ListViewer.class,propertiesLayout = "Split1/v/l/0.8", panels={
					@PanelField(name="Основное меню", order = 10, actions={
					@ActionField(clazz=AdderButtonInAsyncList.class, checks={
							@Check(checkId="EventLogReceivingWS:save")
				}), 
				@ActionField(clazz=EditorButtonInAsyncList.class, doubleclick=true), 
				@ActionField(clazz=RemoverButtonInAsyncList.class, checks={
						@Check(checkId="EventLogReceivingWS:delete")
				}),
				@ActionField(clazz=SearchButton.class)
			}),
			@PanelField(name="Фильтр", order = 30,
				classView=@ClassView(name="sc", clazz=EventLogReceivingSearchCriteria.class,
						extractor = ExtractorSearchCrteria.class) )	}, 
		content = EventLogReceiving.class)		
})
	public List<EventLogReceiving>getItems(){
		return items;
	}
	public void setItems(List<EventLogReceiving>items){
		this.items = items;
	}
	// Returns the picked object itself; anything other than an EventLogReceiving throws
	// ClassCastException.
	public EventLogReceiving editItems(Object o){
		return (EventLogReceiving)o;
	}
	public void removeItems(EventLogReceiving o){
		// Deletes on the server by id only; the items list is not changed here.
		ManagerBD.universalRemove(proxy,o.getId());
	}
}
