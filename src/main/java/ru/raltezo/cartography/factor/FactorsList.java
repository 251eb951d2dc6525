/*
 * Backs the factor list screen. It keeps an asynchronously loaded ObjectUIList of FactorsExt that
 * asks for all rows sorted by description, and gives the panel's buttons a blank factor to create,
 * a factor reloaded from the server to edit, or an id to delete. Editing turns the server's link
 * array into the editable link list. OkFactorWithSave turns that list back into an array on save.
 */
package ru.raltezo.cartography.factor;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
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
import ru.branerix.client.soap.proxy.cartography.FactorsWSProxy;
import ru.branerix.ws.objects.cartography.entities.Factor2OrderFiledLink;
import ru.branerix.ws.objects.cartography.entities.Factors;
import ru.branerix.ws.objects.cartography.entities.ext.FactorsExt;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;

@ListView(views = @View(title="Список показателей",actions={}))
public class FactorsList {

	// The constructor replaces this initial ArrayList with an ObjectUIList.
	List<FactorsExt> items = new ArrayList<FactorsExt>();
	// The constructor replaces this with the list's own criteria, so the count and sorting set
	// there apply to the list's query.
	private DirectoriesSearchCriteria searchCriteria = new DirectoriesSearchCriteria();
	// The proxy is looked up once, when the object is built, and is shared by edit and remove.
	FactorsWSProxy proxy = (FactorsWSProxy) CurrentProxyFactory.getProxy(Factors.class);

	public FactorsList() {
		items = (List)new ObjectUIList(FactorsExt.class);
		((ObjectUIList)items).setTotalFill(true);
		// The criteria are cast through Object to reach DirectoriesSearchCriteria.
		searchCriteria = (DirectoriesSearchCriteria)(Object)((ObjectUIList)items).getSearchCriteria();
		// A count of Integer.MAX_VALUE lets one query return every factor.
		searchCriteria.setCount(Integer.MAX_VALUE);
		// Rows come sorted ascending by description.
		searchCriteria.appendSorting(SortObject.getInstance("description", SortObject.DIRECTION_ASC));
	}
	
    // Add requires the check FactorsWS:save and remove requires FactorsWS:delete. Double-click
    // opens the editor. A second panel, ordered 30, edits the DirectoriesSearchCriteria through
    // ExtractorSearchCrteria.
    @ListField(fields = @Field(title = "Показатели", propertiesField = "ru.branerix.ws.objects.cartography.entities.ext.FactorsExt",  order = 200, panels={
    		@PanelField(actions={
    				@ActionField(clazz=AdderButtonInAsyncList.class,
    						checks=@Check(checkId="FactorsWS:save")),
    						@ActionField(clazz=EditorButtonInAsyncList.class,
    	    						doubleclick = true),
    								@ActionField(clazz=RemoverButtonInAsyncList.class,
    								checks=@Check(checkId="FactorsWS:delete"))}),
    								@PanelField(name = "Фильтр", order = 30,
    		classView = @ClassView(name = "sc", clazz = DirectoriesSearchCriteria.class,extractor=ExtractorSearchCrteria.class)) },
    		content = FactorsExt.class, viewer = ListViewer.class))
	public List<FactorsExt> getItems() {
		return items;
	}

	public void setItems(List<FactorsExt> items) {
		this.items = items;
	}

	public FactorsExt createItems() {
		// Only a blank local object is created; nothing reaches the server until it is saved.
		FactorsExt curObj = new FactorsExt();
    	return curObj;
    }
    
    public FactorsExt editItems(FactorsExt obj) {
    	// Reloads the factor by id instead of using the row object, so the editor starts from the
    	// server's current state.
    	FactorsExt curObj = (FactorsExt)proxy.getCurrentObject(InitializedVariable.context, obj.getId());
		// A non-empty link array is copied element by element into a mutable list. A null or empty
		// array leaves the links as loaded.
		if (curObj.getFiledLinks() != null && curObj.getFiledLinks().length > 0){
			List<Factor2OrderFiledLink> linkList = new ArrayList<Factor2OrderFiledLink>();
			for (int i =0; i < curObj.getFiledLinks().length; i++){
				linkList.add(curObj.getFiledLinks()[i]);
			}
			curObj.setLinks(linkList);
		}else{
			return curObj;
		}
		return curObj;
    }
    
    public void removeItems(Object o) {
	    Long objectID = ((FactorsExt)o).getId();
		// Deletion goes through ManagerBD using only the factor's id.
		ManagerBD.universalRemove(proxy,objectID);
	}
}
