/*
 * Serves as the bean behind the curator list page. Its annotations declare two views: a plain one,
 * and "filterInList" with OK/Cancel actions, used when a curator is picked from a directory field.
 * The items are an ObjectUIList whose search criteria the constructor takes over and sorts
 * ascending by "tabNum". removeItems deletes a curator through the web-service proxy by id. Adder
 * and Editor run the base button action and then move focus to the "tabNum" field of the current
 * panel.
 */
package ru.raltezo.vms.ui.curator;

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
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.CuratorWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.CuratorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Curator;

/**
 * The second view's keyView "filterInList" matches the key that CuratorDirectoryViewer passes to
 * newPage.
 */
@ListView(views = {@View(title = "Список кураторов", actions = {} , layoutKeys="tabSplitPercentLayoutManager"),
				   @View(title = "Список кураторов", keyView = "filterInList",
							actions = { 
										@ActionViewer(clazz = 	OKCuratorDirectoryList.class),
								        @ActionViewer(clazz = 	PanelContext.CancelButton.class)},
							layoutKeys="tabSplitPercentLayoutManager")})  	
public class CuratorList{
	private List<Curator> items;
	// The proxy is looked up by entity class when the bean is constructed and is used by
	// removeItems.
	CuratorWSProxy proxy = (CuratorWSProxy)CurrentProxyFactory.getProxy(Curator.class);
	// This initial instance is replaced in the constructor by the criteria obtained from the items
	// list.
	CuratorSearchCriteria searchCriteria = new CuratorSearchCriteria();
	
	// The two field definitions differ only in keyView, so both views get the same list viewer,
	// actions and filter panel. The add and delete actions are gated by the "CuratorWS:save" and
	// "CuratorWS:delete" checks, and double-click runs Editor.
	@ListField(fields = {@Field(title = "", order = 10, 
								propertiesUI = "defaultfocus=true",
								propertiesField = "className=ru.branerix.ws.objects.vms.entities.Curator",
								viewer= ListViewer.class,
								propertiesLayout = "Split1/v/l/0.8",
								panels = {@PanelField(name = "Основное меню", order =10,
															actions = {	@ActionField(clazz = RunReport.class),
																		@ActionField(clazz = Adder.class, checks = @Check(checkId = "CuratorWS" + ":save")),
																		@ActionField(clazz =Editor.class, doubleclick = true),
																		@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "CuratorWS" + ":delete")),
																		@ActionField(clazz = SearchButton.class)
																	}),
										  		  @PanelField(name = "Фильтр", order =30,
														  		  classView = @ClassView(name= "sc", 
														  				   			 clazz = CuratorSearchCriteria.class,
														  				   			extractor = ExtractorSearchCrteria.class
														  				   			)
										  		  	)
										    } ,
								content = Curator.class),
						 @Field(title = "", keyView = "filterInList",
								propertiesUI = "defaultfocus=true",
								order = 10,
								propertiesField = "className=ru.branerix.ws.objects.vms.entities.Curator",
								viewer= ListViewer.class,
								propertiesLayout = "Split1/v/l/0.8",
								panels = {@PanelField(name = "Основное меню", order =10,
															actions = {	@ActionField(clazz = RunReport.class),
																		@ActionField(clazz = Adder.class, checks = @Check(checkId = "CuratorWS" + ":save")),
																		@ActionField(clazz =Editor.class, doubleclick = true),
																		@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "CuratorWS" + ":delete")),
																		@ActionField(clazz = SearchButton.class)
																	}),
										  		  @PanelField(name = "Фильтр", order =30,
														  		  classView = @ClassView(name= "sc", 
														  				   			 clazz = CuratorSearchCriteria.class,
														  				   			extractor = ExtractorSearchCrteria.class
														  				   			)
										  		  	)
										    } ,
								content = Curator.class)})	
	public List<Curator> getItems() {
		return items;
	}
	
	public void setItems(List<Curator> items) {
		this.items = items;
	}

	public void removeItems(Object ob){
		// The object must be a Curator. Only its id is sent to the universal remove call.
		ManagerBD.universalRemove(proxy, ((Curator)ob).getId());	
	}
	
	public CuratorList() {
		super();
		// A raw ObjectUIList is stored in a List<Curator> field. Code elsewhere casts getItems()
		// back to ObjectUIList to reach its selection.
		items = new ObjectUIList(Curator.class);
		// After this line the sort set below is applied to the criteria object obtained from the
		// list, not to the one created in the field initializer.
		searchCriteria = (CuratorSearchCriteria)((ObjectUIList)items).getSearchCriteria();
		
		SortObject so1 = new SortObject();
		so1.setDirection(SortObject.DIRECTION_ASC);
		so1.setName("tabNum");
		
		// A one-element array replaces any sort list the criteria had, so rows are ordered only by
		// "tabNum" ascending.
		searchCriteria.setListSort(new SortObject[]{so1});		
	}
	
	public static class Adder extends AdderButtonInAsyncList {		
		public void actionPerformed(Object action) {			
			super.actionPerformed(action);
			
			// The current panel is found through the page key of this action's context, then focus
			// goes to the component presenting "tabNum".
			UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("tabNum"));
		}		
	}	
	
	public static class Editor extends EditorButtonInAsyncList {
		/**
		 * Same focus step as Adder, used for the edit action, which the list annotation also binds
		 * to double-click.
		 */
		public void actionPerformed(Object action) {
			super.actionPerformed(action);
			
			UISetter panel =InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("tabNum"));
		}
	}	
}
