/*
 * Backs the sown-area list screen: the annotation on getItems declares the list's buttons and a
 * filter panel. Items live in an ObjectUIList of SownAreaExt. Removal sends only the item's id to
 * the service through the shared proxy. Editing goes through init, which swaps the given object
 * for a copy reloaded by id and attaches a crop-link list whose criteria select that area's links.
 */
package ru.raltezo.vms.ui.sownarea;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.SownAreaWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.SownArea2AgriculturePlantsLinkSearchCriteria;
import ru.branerix.ws.objects.vms.SownAreaSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SownArea;
import ru.branerix.ws.objects.vms.entities.SownArea2AgriculturePlantsLink;
import ru.branerix.ws.objects.vms.entities.ext.SownAreaExt;

/**
 * Single view; the list's buttons include report running and map editing.
 */
@ListView(views = @View(title = "Посевные площади", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class SownAreaList {

	private List<SownAreaExt> items;
	
	public SownAreaList() {
		super();
		items = new ObjectUIList(SownAreaExt.class);
	}

	// Add and remove buttons carry the SownAreaWS save and delete permission checks; report, edit,
	// search and map buttons have none. The filter panel binds its criteria under the name sc.
	@ListField(fields =
	@Field(title = "", 
			order = 10, 
			propertiesLayout = "Split1/v/l/0.8", 
			viewer = ListViewer.class,
			panels = {
					@PanelField(name = "Основное меню",
							order = 10,
							actions = {
									@ActionField(clazz = RunReport.class),
									@ActionField(clazz = AdderButtonInAsyncList.class,
														checks = {@Check(checkId = "SownAreaWS:save")}
										),
									@ActionField(clazz = EditorButtonInAsyncList.class),
									@ActionField(clazz = RemoverButtonInAsyncList.class,
											checks = {@Check(checkId = "SownAreaWS:delete")}
									),
									@ActionField(clazz = SearchButton.class),
									@ActionField(clazz = EditorZoneInJosm.class)
									}),
					@PanelField(name = "Фильтр",
							order = 40,
							classView = @ClassView(name = "sc", clazz = SownAreaSearchCriteria.class,
									extractor = ExtractorSearchCrteria.class))
									}, 
			content = SownAreaExt.class))
	public List<SownAreaExt> getItems() {
		return items;
	}

	public void setItems(List<SownAreaExt> items) {
		this.items = items;
	}

	
	// Field initializers run before the constructor body, so the proxy is already set by then.
	SownAreaWSProxy proxy = (SownAreaWSProxy) CurrentProxyFactory.getProxy(SownArea.class);

	public void removeItems(SownAreaExt o) {
		// Only the id reaches the service; the entry is not taken out of items here.
		ManagerBD.universalRemove(proxy, o.getId());
	}
	
	// Reloads the area from the service by id, then attaches its crop links, newest sowing year
	// first.
	public SownAreaExt init(SownAreaExt e) {
		// The argument is replaced, so any unsaved changes on the passed object are not in the
		// result.
		e = (SownAreaExt) proxy.getCurrentObject(InitializedVariable.context, e.getId());
		List litems = new ObjectUIList(SownArea2AgriculturePlantsLink.class);
		// The criteria belong to the link list itself, so setting them below decides which links
		// that list holds.
		SownArea2AgriculturePlantsLinkSearchCriteria sc = (SownArea2AgriculturePlantsLinkSearchCriteria) 
			((ObjectUIList) litems).getSearchCriteria();
		// One-element id array, so only this area's links match.
		sc.setSownAreaIdList(new Long[] { e.getId() });
		sc.appendSorting(SortObject.getInstance("yearSowing", SortObject.DIRECTION_DESC));
		// Integer.MAX_VALUE as the count means the links are not paged.
		sc.setCount(Integer.MAX_VALUE);
		
		// The link list is attached with its criteria already set, so it is ready once setCount
		// has run.
		e.setLink(litems);
		
		return e;
	}

	
	// New items are built on the client only; nothing is sent to the service until a save.
	public SownAreaExt createItems() {
		return new SownAreaExt();
	}

	public SownAreaExt editItems(SownAreaExt o) {
		// The edited object is the reloaded copy from init, not the instance passed in.
		o = init(o);
		
		return o;
	}
}
