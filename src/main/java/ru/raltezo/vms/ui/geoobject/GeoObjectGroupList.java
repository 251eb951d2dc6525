/*
 * Backs the list screen of geo object groups for one page key, with a filter panel bound to
 * GeoObjectGroupSearchCriteria. The constructor passes the page key to the base class and loads
 * runtime parameters when that page has a workplace id. It then creates an ObjectUIList of
 * GeoObjectGroupExt and adopts that list's own criteria object. Its filterInList view is the one
 * GeoObjectGroupDirectoryViewer opens to pick a group, and removeItems deletes a group through the
 * web service proxy.
 */
package ru.raltezo.vms.ui.geoobject;

import java.util.HashMap;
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
import ru.branerix.client.soap.proxy.vms.GeoObjectGroupWSProxy;
import ru.branerix.ws.objects.geo.GeoObjectGroupSearchCriteria;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectGroupExt;

/**
 * The second view, keyed filterInList, adds OK and Cancel actions and is the key the directory
 * viewer passes to newPage.
 */
@SuppressWarnings("unchecked")
@ListView( views = {
		@View(title=GeoObjectGroupList.VIEW_TITLE_VIEW, actions={}, layoutKeys={"tabSplitPercentLayoutManager"}),
		@View(title=GeoObjectGroupList.VIEW_TITLE_VIEW,
				keyView="filterInList",
				actions={ @ActionViewer(clazz=OKDirectoryList.class),
				@ActionViewer(clazz=PanelContext.CancelButton.class)}, layoutKeys={"tabSplitPercentLayoutManager"})
		})
public class GeoObjectGroupList extends CommonObjectWithKey{
	public GeoObjectGroupList(String namePage){
		super(namePage);
        // The workplace id is looked up twice; when it is null, sp keeps its initial null.
        if (InitializedVariable.getWorkplaceId(getKeyPage())!=null)
            sp=InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
        
		// Field initializers have already run at this point, so this list and the criteria below
		// replace their initial values, while sp keeps what was just loaded.
		items = new ObjectUIList(GeoObjectGroupExt.class);	
		// The list's criteria must be a GeoObjectGroupSearchCriteria; otherwise the cast throws
		// and construction fails.
		searchCriteria = (GeoObjectGroupSearchCriteria) ((ObjectUIList) items).getSearchCriteria();

		((ObjectUIList) items).setTotalFill(true);
	}
	private List<GeoObjectGroupExt> items;
	GeoObjectGroupSearchCriteria searchCriteria = new GeoObjectGroupSearchCriteria();
    // Fetched by entity class only, without the page key, when the object is built.
    private GeoObjectGroupWSProxy proxy = (GeoObjectGroupWSProxy)CurrentProxyFactory.getProxy(GeoObjectGroupExt.class);
	// Holds the runtime parameters of the page's workplace, or null when the page has none.
	HashMap<String, String> sp=null;

    public final static String VIEW_TITLE_VIEW = "Группы ПГО";
		
	// Both entries show the same table, menu and filter panel; the second is the one used under
	// the filterInList view. Add and edit need the GeoObjectGroupWS:save check, remove needs
	// GeoObjectGroupWS:delete, and the filter panel at order 40 shows criteria named sc through
	// ExtractorSearchCrteria.
	@ListField(fields={
			@Field(title=VIEW_TITLE_VIEW, order=10, propertiesField="className=ru.branerix.ws.objects.vms.entities.ext.GeoObjectGroupExt"
				, viewer=ListViewer.class
				,propertiesLayout="Split1/v/l/0.8"
				,panels = { @PanelField (	
						name = "Основное меню", order = 10,
						actions = { @ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId="GeoObjectGroupWS:save") }),
									@ActionField(clazz = EditorButtonInAsyncList.class, checks = { @Check(checkId="GeoObjectGroupWS:save")}, doubleclick = true),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId="GeoObjectGroupWS:delete")}),
									@ActionField(clazz = SearchButton.class)
								}
						),
						@PanelField( name = "Фильтр", order = 40, classView = @ClassView(name = "sc", clazz = GeoObjectGroupSearchCriteria.class, extractor = ExtractorSearchCrteria.class) )
					},
				content = GeoObjectGroupExt.class),
			
			@Field(title=VIEW_TITLE_VIEW, order=10, keyView="filterInList", propertiesField={"className=ru.branerix.ws.objects.vms.entities.ext.GeoObjectGroupExt", "keyView=list"}
			,viewer=ListViewer.class
			,propertiesLayout="Split1/v/l/0.8"
			,panels = { @PanelField (	
					name = "Основное меню", order = 10,
					actions = { @ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId="GeoObjectGroupWS:save") }),
								@ActionField(clazz = EditorButtonInAsyncList.class, checks = { @Check(checkId="GeoObjectGroupWS:save")}, doubleclick = true),
								@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId="GeoObjectGroupWS:delete")}),
								@ActionField(clazz = SearchButton.class)
							}
					),
						@PanelField( name = "Фильтр", order = 40, classView = @ClassView(name = "sc", clazz = GeoObjectGroupSearchCriteria.class, extractor = ExtractorSearchCrteria.class) )
			},
			content = GeoObjectGroupExt.class) } )
	public List<GeoObjectGroupExt> getItems() { return items; }
	
	public void setItems(List<GeoObjectGroupExt> items) { this.items = items; }
	
	public GeoObjectGroupSearchCriteria getSearchCriteria() { return searchCriteria; }
	public void setSearchCriteria(GeoObjectGroupSearchCriteria searchCriteria) { this.searchCriteria = searchCriteria; }
	
	// Deletes by id alone; a null item throws NullPointerException before any service call.
	public void removeItems(GeoObjectGroupExt item) {
		ManagerBD.universalRemove(proxy, item.getId());
	} 
}
