/*
 * A page model listing owner road sections, each tied to a watch area. The constructor builds the
 * item list and filters it to sections active on the current date. Editing loads the section's
 * watch area by id before the editor opens. Removal deletes the watch area first and then the
 * section, through two proxies.
 */
package ru.raltezo.vms.ui.ownerroadsectionlists;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.OwnerRoadSectionWSProxy;
import ru.branerix.client.soap.proxy.vms.WatchAreaWSProxy;
import ru.branerix.ws.objects.vms.OwnerRoadSectionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OwnerRoadSection;
import ru.branerix.ws.objects.vms.entities.WatchArea;

/**
 * A single view with no actions of its own; all buttons come from the list field's panel.
 */
@ListView(views = {
		@View(title ="Принадлежность участка дороги владельцу", actions= {},
				layoutKeys = {"tabSplitPercentLayoutManager"}),
})
public class OwnerRoadSectionLists extends CommonObjectWithKey{
	private  List<OwnerRoadSection> items;
	// The coordinates are looked up from the workplace id found for the key passed to the
	// constructor.
	Double[] coord;
	OwnerRoadSectionSearchCriteria searchCriteria;
	// The field initializers below run before this body, so both proxies are ready before any list
	// callback.
	public OwnerRoadSectionLists(String key) {
		super(key);
		items= new ObjectUIList(OwnerRoadSection.class);		
		coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(key));
		searchCriteria = (OwnerRoadSectionSearchCriteria) ((ObjectUIList)items).getSearchCriteria();
		// The date is taken once, when the page is built, so the list shows sections active at
		// that moment until the filter is changed.
		searchCriteria.setActiveOnDate(new Date());
		((ObjectUIList)items).setTotalFill(true);
	}

	// Add and remove are limited by the save and delete permission checks. The filter panel edits
	// the list's own search criteria through the "sc" class view.
	@ListField(fields = { @Field(title="",order=10,
			viewer = ListViewer.class,
			propertiesLayout = "Split1/v/l/0.8",
			panels ={ @PanelField(name = "Основное меню", order =10,				
					actions= {  @ActionField(clazz =AdderButtonInAsyncList.class, checks=@Check(checkId ="OwnerRoadSectionWS:save")),
							@ActionField(clazz=EditorButtonInAsyncList.class),
							@ActionField(clazz=RemoverButtonInAsyncList.class, checks=@Check(checkId ="OwnerRoadSectionWS:delete")),
							@ActionField(clazz=SearchButton.class)}),
							@PanelField(name = "Фильтр", order =40,
									classView= @ClassView(name = "sc", clazz = OwnerRoadSectionSearchCriteria.class,extractor = ExtractorSearchCrteria.class))},
							content = OwnerRoadSection.class)
	})
	public List<OwnerRoadSection> getItems() {
		return items;
	}

	public void setItems(List<OwnerRoadSection> items) {
		this.items = items;
	}

	public OwnerRoadSection   createItems() {
		// A new section starts with no watch area, so OK will refuse to save it until a geometry
		// is drawn.
		return new OwnerRoadSection();
	}

	public OwnerRoadSection editItems(OwnerRoadSection t) {
		// The watch area on the listed row is replaced by the object fetched by its id, so the
		// editor works on the server's current copy; a section without one passes through
		// unchanged.
		if (t.getWatchArea()!=null) t.setWatchArea(watchAreaProxy.getCurrentObject(InitializedVariable.context, t.getWatchArea().getId()));
		return t;
	}

	OwnerRoadSectionWSProxy proxy= (OwnerRoadSectionWSProxy)CurrentProxyFactory.getProxy(OwnerRoadSection.class);
	WatchAreaWSProxy watchAreaProxy = (WatchAreaWSProxy)CurrentProxyFactory.getProxy(WatchArea.class);

	public void removeItems(OwnerRoadSection o ) {
		// The watch area is deleted before the section, and a section without one skips that step.
		// A failure between the two calls can leave the section behind without its zone.
		if (o.getWatchArea()!=null) ManagerBD.universalRemove(watchAreaProxy, o.getWatchArea().getId());
		ManagerBD.universalRemove(proxy, o.getId());

	}


}
