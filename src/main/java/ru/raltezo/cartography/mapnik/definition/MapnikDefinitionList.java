/*
 * Backs a list screen of Mapnik definitions. The constructor reads an optional output path from
 * the workplace runtime parameters. It then swaps the plain list for a UI list whose search
 * criteria have no practical count limit and sort by name. The annotations declare two views with
 * matching field layouts; the one keyed "filterInList" adds OK and Cancel so the list can serve as
 * a chooser. The list buttons call createItems, editItems and removeItems: editItems turns the
 * entity's arrays into editable lists, and OkDefinitionWithSave turns those lists back into arrays
 * before saving.
 */
package ru.raltezo.cartography.mapnik.definition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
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
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.MapnikDefinitionWSProxy;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapnikDefinition;
import ru.branerix.ws.objects.cartography.entities.MapnikDefinitionTag;
import ru.branerix.ws.objects.cartography.entities.ext.FontSetExt;
import ru.branerix.ws.objects.cartography.entities.ext.LayerExt;
import ru.branerix.ws.objects.cartography.entities.ext.MapnikDefinitionExt;
import ru.branerix.ws.objects.core.SortObject;

/**
 * The unkeyed view has no dialog actions; only the "filterInList" view adds OK and Cancel.
 */
@ListView (
		views = {
				@View(title = "Список настроек Mapnik'a", actions = {}),
				@View(title = "Список настроек Mapnik'a", keyView="filterInList", actions = {
                                                                             @ActionViewer (clazz = OKDirectoryList.class), 
                                                                             @ActionViewer (clazz = Cancel.class)
                                                                          }
			) 
		}
	)	

public class MapnikDefinitionList extends CommonObjectWithKey {
    // Replaced in the constructor by an ObjectUIList, so this ArrayList exists only until the
    // constructor body runs.
    List<MapnikDefinitionExt> items = new ArrayList<MapnikDefinitionExt>();
    // Overwritten in the constructor with the criteria held by the UI list, so the count and
    // sorting set there apply to that list's own criteria.
    private AbstractMapnikEntrySearchCriteria searchCriteria = new AbstractMapnikEntrySearchCriteria();
    // Field initializers run after super(keyPage), so getKeyPage() already returns the constructor
    // argument here.
    MapnikDefinitionWSProxy proxy = (MapnikDefinitionWSProxy)CurrentProxyFactory.getProxy(MapnikDefinition.class,getKeyPage());
    // Static, so the parameters read by the most recently constructed instance are shared by every
    // instance; it stays null until some instance finds a workplace id.
    static HashMap<String, String> sp = null;
    private String pathToMapnikDefinition = "";
    public MapnikDefinitionList(String keyPage) {
	super(keyPage);
        // Without a workplace id the path keeps its empty default.
        if (InitializedVariable.getWorkplaceId(getKeyPage()) != null){
            sp = InitializedVariable.runtimeParameters(getKeyPage(),InitializedVariable.getWorkplaceId(getKeyPage()));
            if (sp.get("PathToMapnikDefinition") != null)
                setPathToMapnikDefinition(sp.get("PathToMapnikDefinition"));
        }
        items = new ObjectUIList<MapnikDefinitionExt>(MapnikDefinitionExt.class,keyPage);
	((ObjectUIList<MapnikDefinitionExt>) items).setTotalFill(true);
        // The cast assumes the UI list for MapnikDefinitionExt hands out
        // AbstractMapnikEntrySearchCriteria.
        searchCriteria = (AbstractMapnikEntrySearchCriteria)((ObjectUIList<MapnikDefinitionExt>) items).getSearchCriteria();
        searchCriteria.setCount(Integer.MAX_VALUE);	
	searchCriteria.appendSorting(SortObject.getInstance("name", SortObject.DIRECTION_ASC));
    }                    
    
	
 	// Both layouts share the add, edit (also on double-click) and remove buttons, with add and
 	// remove gated by the MapnikDefinitionWS save and delete checks. Only the unkeyed layout adds
 	// MapnikDefinitionSaveBtn for writing the XML file, also gated by the save check.
 	@ListField(
			fields = {
					 	@Field(title = "Настройки", 
							   propertiesField ="ru.branerix.ws.objects.cartography.entities.ext.MapnikDefinitionExt" ,        
							   order = 200,
							   panels = {
									   	  @PanelField(actions = { 
									   			            @ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId="MapnikDefinitionWS:save")),
									   			            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true), 
									   			            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId="MapnikDefinitionWS:delete")),
									   			            @ActionField(clazz = MapnikDefinitionSaveBtn.class, checks = @Check(checkId="MapnikDefinitionWS:save"))
                                                                                           }
									   		),	
									   	  @PanelField(name = "Фильтр", order=30, classView = @ClassView(name = "sc", clazz = AbstractMapnikEntrySearchCriteria.class, extractor = ExtractorSearchCrteria.class))
									   },
									   content =MapnikDefinitionExt.class,						 
									   viewer = ListViewer.class),
					 	@Field(title = "Настройки", 
                                                           keyView="filterInList",        
							   propertiesField ="ru.branerix.ws.objects.cartography.entities.ext.MapnikDefinitionExt" ,        
							   order = 200,
							   panels = {
									   	  @PanelField(actions = { 
									   			            @ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId="MapnikDefinitionWS:save")),
									   			            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true), 
									   			            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId="MapnikDefinitionWS:delete"))
									   		                        }
									   		),	
									   	  @PanelField(name = "Фильтр", order=30, classView = @ClassView(name = "sc", clazz = AbstractMapnikEntrySearchCriteria.class, extractor = ExtractorSearchCrteria.class))
									   },
									   content =MapnikDefinitionExt.class,						 
									   viewer = ListViewer.class)
					 }
	)	
	
	public List<MapnikDefinitionExt> getItems() {
		return items;
	}

	public void setItems(List<MapnikDefinitionExt> items) {
		this.items = items;
	}

	// New entities start empty with no id; nothing is stored here.
	public MapnikDefinitionExt createItems() {
            MapnikDefinitionExt curObj = new MapnikDefinitionExt();              
	    return curObj;
	}
	public MapnikDefinitionExt editItems(MapnikDefinitionExt obj) {
            // Reloads the full entity by id rather than using the list row, so the editor gets the
            // tags, font sets and layers as the service returns them.
            MapnikDefinitionExt curObj = (MapnikDefinitionExt)proxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()),obj.getId());
            // Each list is built only from a non-empty array; otherwise that list keeps whatever
            // the reloaded object already holds.
            if (curObj.getTags() != null && curObj.getTags().length>0){
                List<MapnikDefinitionTag> tagList = new ArrayList<MapnikDefinitionTag>();
                for (int i=0; i<curObj.getTags().length;i++){
                    tagList.add(curObj.getTags()[i]);
                }
                curObj.setParamTags(tagList);
            }
            if (curObj.getFontsets() != null && curObj.getFontsets().length>0){
                List<FontSetExt> fontsetList = new ArrayList<FontSetExt>();
                for (int i=0; i<curObj.getFontsets().length;i++){
                    fontsetList.add((FontSetExt)curObj.getFontsets()[i]);
                }
                curObj.setFontsetsList(fontsetList);
            }

            if (curObj.getLayers() != null && curObj.getLayers().length>0){
                List<LayerExt> laList = new ArrayList<LayerExt>();
                LayerExt lExt;
                // Layers get 1-based positions in array order, so three layers become indexes 1, 2
                // and 3.
                Integer index = 1;
                for (int i=0; i<curObj.getLayers().length;i++){
                    lExt = (LayerExt)curObj.getLayers()[i];
                    lExt.setIndex(index);
                    index++;
                    laList.add(lExt);
                }
                curObj.setLayersList(laList);
            }
            else
                return curObj;

	    return curObj;
	}
    @SuppressWarnings("unchecked")
    public void removeItems(Object o) {
	    // Only the id is passed on; ManagerBD.universalRemove performs the deletion through this
	    // page's proxy.
	    Long objectID = ((MapnikDefinitionExt)o).getId();         
	    ManagerBD.universalRemove(proxy, objectID,getKeyPage());	
    }

    // Holds the PathToMapnikDefinition runtime parameter, or is empty if none was found.
    public String getPathToMapnikDefinition() {
        return pathToMapnikDefinition;
    }

    public void setPathToMapnikDefinition(String pathToMapnikDefinition) {
        this.pathToMapnikDefinition = pathToMapnikDefinition;
    }           
    
}
