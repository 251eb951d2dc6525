/*
 * Backs the list screen of links between geo object groups and rights owners by giving the
 * bean-viewer framework a list, its search criteria and a delete hook. The constructor creates an
 * ObjectUIList of GeoObjectGroup2RightsOwnerLinkExt and adopts that list's own criteria object, so
 * filtering through getSearchCriteria acts on the list the screen shows. The class annotations
 * declare a plain view and a filterInList view with OK and Cancel actions. The getItems annotation
 * builds the matching table and button panel for each view, and removeItems deletes through the
 * service proxy fetched when the object is built.
 */
package ru.raltezo.vms.ui.geoobject;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.GeoObjectGroup2RightsOwnerLinkWSProxy;
import ru.branerix.ws.objects.geo.GeoObjectGroup2RightsOwnerLinkSearchCriteria;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectGroup2RightsOwnerLinkExt;

@SuppressWarnings("unchecked")
@ListView( views = {
		@View(title=GeoObjectGroup2RightsOwnerLinkList.VIEW_TITLE_VIEW, actions={}, layoutKeys={"tabSplitPercentLayoutManager"}),
		@View(title=GeoObjectGroup2RightsOwnerLinkList.VIEW_TITLE_VIEW,
				keyView="filterInList",
				actions={ @ActionViewer(clazz=OKDirectoryList.class),
				@ActionViewer(clazz=PanelContext.CancelButton.class)}, layoutKeys={"tabSplitPercentLayoutManager"})
		})
public class GeoObjectGroup2RightsOwnerLinkList{
	private List<GeoObjectGroup2RightsOwnerLinkExt> items;
	// The instance made here is replaced in the constructor, because field initializers run before
	// the constructor body; only the list's own criteria object is kept.
	GeoObjectGroup2RightsOwnerLinkSearchCriteria searchCriteria = new GeoObjectGroup2RightsOwnerLinkSearchCriteria();
	// Looked up once per list object by entity class and used only by removeItems.
	private GeoObjectGroup2RightsOwnerLinkWSProxy proxy = (GeoObjectGroup2RightsOwnerLinkWSProxy)CurrentProxyFactory.getProxy(GeoObjectGroup2RightsOwnerLinkExt.class);
	
	public GeoObjectGroup2RightsOwnerLinkList(){
		items = new ObjectUIList(GeoObjectGroup2RightsOwnerLinkExt.class);	
		// The list's criteria must be a GeoObjectGroup2RightsOwnerLinkSearchCriteria, or this cast
		// throws ClassCastException and the screen is not built.
		searchCriteria = (GeoObjectGroup2RightsOwnerLinkSearchCriteria) ((ObjectUIList) items).getSearchCriteria();

		((ObjectUIList) items).setTotalFill(true);
	}

    // A compile-time constant, so the annotations can use it as both the view title and the field
    // title.
    public final static String VIEW_TITLE_VIEW = "Права на ПГО";
    // Second add button, shown only in the default view's panel and under keyView multiple_choice;
    // it differs from the plain adder only by its icon and by its hint, which reads as group
    // assignment of rights.
    public static class Adder extends AdderButtonInAsyncList {
		public String getIcon() {
			return ResourceStrings.btAddGroup;
		}
		public String getHint() {
			return "Групповое назначение прав";
		}
	}
		
    // The first entry serves the default view and the second, marked filterInList, serves the
    // selection view; they differ only in that the selection view has no group-assignment button.
    // Add and edit need the GeoObjectWS:save check, remove needs GeoObjectWS:delete, and a double
    // click runs the editor.
    @ListField(fields={
			@Field(title=VIEW_TITLE_VIEW, order=10, propertiesField={"className=ru.branerix.ws.objects.geo.entities.ext.GeoObjectGroup2RightsOwnerLinkExt","keyView=list"}
				, viewer=ListViewer.class, 
				propertiesLayout="Split1/v/l/0.8",
				panels = @PanelField (	
						name = "Основное меню", order = 10,
						actions = { @ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId="GeoObjectWS:save") }),
								    @ActionField(clazz = Adder.class, keyView = "multiple_choice", checks = { @Check(checkId="GeoObjectWS:save")}),
									@ActionField(clazz = EditorButtonInAsyncList.class, checks = { @Check(checkId="GeoObjectWS:save")}, doubleclick = true),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId="GeoObjectWS:delete")}),
									@ActionField(clazz = SearchButton.class)
								}
						),
				content = GeoObjectGroup2RightsOwnerLinkExt.class),
			
			@Field(title=VIEW_TITLE_VIEW, order=10, keyView="filterInList", propertiesField={"className=ru.branerix.ws.objects.geo.entities.ext.GeoObjectGroup2RightsOwnerLinkExt", "keyView=list"}
			,viewer=ListViewer.class
			,propertiesLayout="Split1/v/l/0.8"
			,panels = @PanelField (	
					name = "Основное меню", order = 10,
					actions = { @ActionField(clazz = AdderButtonInAsyncList.class, checks = { @Check(checkId="GeoObjectWS:save") }),
								@ActionField(clazz = EditorButtonInAsyncList.class, checks = { @Check(checkId="GeoObjectWS:save")}, doubleclick = true),
								@ActionField(clazz = RemoverButtonInAsyncList.class, checks = { @Check(checkId="GeoObjectWS:delete")}),
								@ActionField(clazz = SearchButton.class)
							}
					),
			content = GeoObjectGroup2RightsOwnerLinkExt.class) } )
	public List<GeoObjectGroup2RightsOwnerLinkExt> getItems() { return items; }
	
	// Replacing the list does not touch searchCriteria, which stays the object taken from the
	// constructor's list.
	public void setItems(List<GeoObjectGroup2RightsOwnerLinkExt> items) { this.items = items; }
	
	public GeoObjectGroup2RightsOwnerLinkSearchCriteria getSearchCriteria() { return searchCriteria; }
	public void setSearchCriteria(GeoObjectGroup2RightsOwnerLinkSearchCriteria searchCriteria) { this.searchCriteria = searchCriteria; }
	
	// Any object that is not a GeoObjectGroup2RightsOwnerLinkExt makes the cast throw
	// ClassCastException; the link is deleted by its id alone.
	public void removeItems(Object object) {
		ManagerBD.universalRemove(proxy, ((GeoObjectGroup2RightsOwnerLinkExt) object).getId());
	}
}
