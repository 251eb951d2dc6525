/*
 * Model for the list screen of subdivision-to-route-schedule links, described through annotations.
 * Its two views, the default one and "filterInList" with OK and Cancel for picking from a
 * directory, share the same layout. That layout has add, edit, remove and search buttons plus a
 * filter panel bound to the link search criteria. Items are held in an ObjectUIList, and removal
 * goes straight to the server through the shared static proxy. The nested adder creates a record
 * through the base add action and then pre-fills it from the most recently created link.
 */
package ru.raltezo.vms.ui.Subdivision2RouteScheduleLink;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.Subdivision2RouteScheduleLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.Subdivision2RouteScheduleLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subdivision2RouteScheduleLink;

@ListView(
        views = {
            @View(
                    title = "Связь колонны и пары: маршрут-график выхода",
                    actions = {},
                    layoutKeys = "tabSplitPercentLayoutManager"
                    ),
            @View(
                    title = "Связь колонны и пары: маршрут-график выхода",
                    keyView = "filterInList",
                    actions = {@ActionViewer(clazz = OKDirectoryList.class), 
                            @ActionViewer(clazz = PanelContext.CancelButton.class) },
                                            
                    layoutKeys = "tabSplitPercentLayoutManager") })
public class Subdivision2RouteScheduleLinkList {
	// The directory viewer casts this list to ObjectUIList to set its selection, so a replacement
	// passed to setItems must be of that type as well.
	private List<Subdivision2RouteScheduleLink> items = new ObjectUIList<Subdivision2RouteScheduleLink>(
			Subdivision2RouteScheduleLink.class);

	// Obtained once when the class loads and shared by every instance and by the adder.
	static Subdivision2RouteScheduleLinkWSProxy proxy = (Subdivision2RouteScheduleLinkWSProxy)CurrentProxyFactory.getProxy(Subdivision2RouteScheduleLink.class );
	static HashMap<String, String> sp=null;

// Does nothing beyond field initialisation.
public Subdivision2RouteScheduleLinkList() throws ExceptionInConstructor {
	}

	public static class AdderSubdivision2RouteScheduleLink extends AdderButtonInAsyncList {
		@SuppressWarnings("unchecked")
		@Override
		public void actionPerformed(Object o) {
			// The base action runs first, so the current panel already holds the new link when it
			// is read below.
			super.actionPerformed(o);
			UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
			panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
			Subdivision2RouteScheduleLink s2rsl = (Subdivision2RouteScheduleLink)panel.getObject();
			// One result, sorted by createdDateTime descending, means only the newest saved link
			// is returned.
			Subdivision2RouteScheduleLinkSearchCriteria sc = new Subdivision2RouteScheduleLinkSearchCriteria();
			sc.setCount(1);
			SortObject so = new SortObject();
			so.setDirection(SortObject.DIRECTION_DESC);
			so.setName("createdDateTime");
			sc.setListSort(new SortObject[]{so});
			
			SearchResultList srC =  Subdivision2RouteScheduleLinkList.proxy.getList(InitializedVariable.context, sc);
			// If there are no links yet, the new record keeps its blank route, schedule type and
			// subdivision.
			if ( srC != null && srC.getObjList() != null && srC.getObjList().length > 0) {
				// For example, if the last saved link had route 12 for some subdivision, the new
				// link starts with route 12, the same schedule type and the same subdivision.
				s2rsl.setRoute(((Subdivision2RouteScheduleLink)srC.getObjList()[0]).getRoute());
				s2rsl.setRsType(((Subdivision2RouteScheduleLink)srC.getObjList()[0]).getRsType());
				s2rsl.setSubdivision(((Subdivision2RouteScheduleLink)srC.getObjList()[0]).getSubdivision());
			}
			((UISetter<Subdivision2RouteScheduleLink>)panel).setObject(s2rsl);
			
			// Redraws the panel so the copied values become visible.
			panel.updateUI();
		}
		
		
	}

	// Both Field entries are the same except for keyView, so a change to one must be repeated in
	// the other. Adding requires the save check, removing requires the delete check, and the
	// editor also opens on a double click.
	@ListField(fields = { @ru.branerix.beanviewer.annotation.Field(title = "Связь колонны и пары: маршрут-график выхода", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.Subdivision2RouteScheduleLink", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = { @PanelField(name = "Основное меню", order = 10, actions = { 
			@ActionField(clazz = AdderSubdivision2RouteScheduleLink.class, checks=@Check(checkId="Subdivision2RouteScheduleLinkWS:save")), 
			@ActionField(clazz = ru.raltezo.common.ui.buttons.EditorButtonInAsyncList.class, doubleclick = true),
			@ActionField(clazz = ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList.class, checks=@Check(checkId="Subdivision2RouteScheduleLinkWS:delete")), 
			@ActionField(clazz = ru.raltezo.common.ui.buttons.SearchButton.class) } ),
			@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = Subdivision2RouteScheduleLinkSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = Subdivision2RouteScheduleLink.class),
            @ru.branerix.beanviewer.annotation.Field(title = "Связь колонны и пары: маршрут-график выхода", keyView = "filterInList", order = 10, propertiesField = "className=ru.branerix.ws.objects.vms.entities.Subdivision2RouteScheduleLink", viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = { @PanelField(name = "Основное меню", order = 10, actions = { 
			@ActionField(clazz = AdderSubdivision2RouteScheduleLink.class, checks=@Check(checkId="Subdivision2RouteScheduleLinkWS:save")), 
			@ActionField(clazz = ru.raltezo.common.ui.buttons.EditorButtonInAsyncList.class, doubleclick = true),
			@ActionField(clazz = ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList.class, checks=@Check(checkId="Subdivision2RouteScheduleLinkWS:delete")), 
			@ActionField(clazz = ru.raltezo.common.ui.buttons.SearchButton.class) } ),
			@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = Subdivision2RouteScheduleLinkSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = Subdivision2RouteScheduleLink.class)
})	
	public List<Subdivision2RouteScheduleLink> getItems() {
		// Returns the live list, not a copy.
		return items;
	}


	public void setItems(List<Subdivision2RouteScheduleLink> items) {
		this.items = items;
	}


	// Deletes the link on the server by id only; the items list itself is not changed here.
	public void removeItems(Subdivision2RouteScheduleLink o) {
		ManagerBD.universalRemove(proxy, o.getId());
	}



}
