/*
 * Backs the list screen for geographic object layers. The class and field annotations declare a
 * plain view and a "filterInList" view, together with the list's button panel. The items list is
 * an ObjectUIList, and the getter exposes that list's own search criteria object, so the filter
 * and the list share one instance. Removal deletes by id through a web-service proxy that is
 * looked up by entity class.
 */
package ru.raltezo.vms.ui.geoobject;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.GeoObjectLayerWSProxy;
import ru.branerix.ws.objects.geo.GeoObjectLayerSearchCriteria;
import ru.branerix.ws.objects.geo.entities.GeoObjectLayer;

/**
 * Both views use the same split layout key; only the "filterInList" view adds the OK and cancel
 * viewer actions.
 */
@ListView(views = {
		@View( title = "Слои ПГО", actions = {}, layoutKeys={"tabSplitPercentLayoutManager"} ),
		@View( title = "Слои ПГО", keyView = "filterInList", layoutKeys={"tabSplitPercentLayoutManager"},
				actions={
				@ActionViewer(
						clazz = ru.branerix.beanviewer.viewer.OKDirectoryList.class),
				@ActionViewer(
				clazz = ru.branerix.beanviewer.viewer.action.PanelContext.CancelButton.class) }) })
public class GeoObjectLayerList {
	// Assigned in the constructor as an ObjectUIList; the casts there rely on that type.
	private List<GeoObjectLayer> items;
	public GeoObjectLayerList(){
        items = new ObjectUIList(GeoObjectLayer.class);
        // Field initializers run before this body, so the criteria created at the declaration
        // below is discarded here and replaced by the list's own instance, which ties
        // getSearchCriteria to the list's filtering.
        searchCriteria = (GeoObjectLayerSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
        ((ObjectUIList) items).setTotalFill(true);
	}
	GeoObjectLayerSearchCriteria searchCriteria = new GeoObjectLayerSearchCriteria();
    // Looked up from the factory by entity class when the object is built; removeItems sends
    // deletes through it.
    private GeoObjectLayerWSProxy proxy = 
    	(GeoObjectLayerWSProxy) CurrentProxyFactory.getProxy(GeoObjectLayer.class);	
    // The two field entries differ only in keyView, one for each view above, so a change to one
    // usually has to be copied to the other. Each has add, edit (also on double-click), remove and
    // search buttons; add and edit share the save check id and remove uses the delete check id.
    @ListField(fields={@Field(title = "Слои ПГО", order = 10, 
    		propertiesField={"className="+"ru.branerix.ws.objects.geo.entities.GeoObjectLayer",
    		"keyView="+"list"}, viewer=ListViewer.class, propertiesLayout="Split1/v/l/0.8", 
                panels = {
                        @PanelField (name = "Основное меню", order = 10, actions = {
                            @ActionField(clazz = ru.raltezo.common.ui.buttons.AdderButtonInAsyncList.class, 
                            		checks = {@Check(checkId = "GeoObjectLayerWS:save")}),
                            @ActionField(clazz = ru.raltezo.common.ui.buttons.EditorButtonInAsyncList.class, 
                            doubleclick=true, checks = {@Check(checkId = "GeoObjectLayerWS:save")}), 
                            @ActionField(clazz = ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList.class, 
                            checks = {@Check(checkId = "GeoObjectLayerWS:delete")}),
                            @ActionField(clazz = ru.raltezo.common.ui.buttons.SearchButton.class)
                        }),
                        }, content=GeoObjectLayer.class),
		@Field(title = "Слои ПГО", order = 10, keyView = "filterInList", 
				propertiesField={"className="+"ru.branerix.ws.objects.geo.entities.GeoObjectLayer",
				"keyView="+"list"}, viewer=ListViewer.class, propertiesLayout="Split1/v/l/0.8", 
				panels = {
				@PanelField (name = "Основное меню", order = 10, actions = {
				@ActionField(clazz = ru.raltezo.common.ui.buttons.AdderButtonInAsyncList.class, 
						checks = {@Check(checkId = "GeoObjectLayerWS:save")}),
				@ActionField(clazz = ru.raltezo.common.ui.buttons.EditorButtonInAsyncList.class, 
				doubleclick=true, checks = {@Check(checkId = "GeoObjectLayerWS:save")}), 
				@ActionField(clazz = ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList.class, 
				checks = {@Check(checkId = "GeoObjectLayerWS:delete")}),
                @ActionField(clazz = ru.raltezo.common.ui.buttons.SearchButton.class)
				}),}, content=GeoObjectLayer.class) })
	public List<GeoObjectLayer> getItems() {
		return items;
	}
	public void setItems(List<GeoObjectLayer> items) {
		this.items = items;
	}
    public GeoObjectLayerSearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(GeoObjectLayerSearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    // Deletes by id only, through ManagerBD with this class's proxy; a null o fails on getId
    // before any call.
    public void removeItems(GeoObjectLayer o) {
        ManagerBD.universalRemove(proxy, o.getId());
    }
}
