/*
 * A bean behind the repeater settings list screen, described to the viewer framework through
 * annotations. It has two views with the same title and layout. The default view has no view-level
 * actions. The "filterInList" view adds OK and Cancel, and RepeaterSettingsDirectoryViewer opens
 * it to pick a value. The item list is an ObjectUIList of RepeaterSettings, which also supplies
 * the search criteria object. Removal goes to the web service through the proxy by id.
 */
package ru.raltezo.vms.ui.repeatersettings;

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
import ru.branerix.client.soap.proxy.vms.RepeaterSettingsWSProxy;
import ru.branerix.ws.objects.vms.RepeaterSettingsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RepeaterSettings;

/**
 * Both views share the title and layout key; they differ only in the keyView "filterInList" and
 * its OK and Cancel actions.
 */
@ListView (views = 	{@View(title = "Настройки ретрансляторов",
							 actions = {}, layoutKeys="tabSplitPercentLayoutManager"), 
					 @View(title = "Настройки ретрансляторов",
							 keyView = "filterInList",
							 actions = {@ActionViewer (clazz = OKDirectoryList.class),
										@ActionViewer (clazz = PanelContext.CancelButton.class)
										}, layoutKeys="tabSplitPercentLayoutManager"
			)}
)
public class RepeaterSettingsList 
{
	private List <RepeaterSettings> items = null;
	// The proxy is looked up once per list instance and is used only for removal here.
	private RepeaterSettingsWSProxy proxy = (RepeaterSettingsWSProxy) CurrentProxyFactory.getProxy(RepeaterSettings.class);
	// This initial criteria object is replaced in the constructor by the one the ObjectUIList
	// holds.
	private RepeaterSettingsSearchCriteria searchCriteria = new RepeaterSettingsSearchCriteria();
	
	// Because the constructor declares ExceptionInConstructor, a failure here reaches whoever
	// creates the page, such as the directory viewer's catch block.
	public RepeaterSettingsList() throws ExceptionInConstructor 
	{
		items = new ObjectUIList(RepeaterSettings.class);
		// After this assignment the field and the list refer to the same criteria object, so
		// filters set through either apply to the list's query.
		searchCriteria = (RepeaterSettingsSearchCriteria) ((ObjectUIList)items).getSearchCriteria();
	}

	// Two Field entries, one per view, are identical except that the second carries keyView
	// "filterInList"; a change to one must be repeated in the other. Add and remove are gated by
	// the "RepeaterSettingsWS:save" and "RepeaterSettingsWS:delete" checks. Editing opens on
	// double click and, like search, has no check. The filter panel, ordered after the main menu,
	// binds a RepeaterSettingsSearchCriteria under the name "sc" through ExtractorSearchCrteria.
	@ListField(fields = {@Field( title = "Настройки",
			  order = 10,
			  propertiesField = {"className=ru.branerix.ws.objects.vms.entities.RepeaterSettings"
			    		},
			    viewer = ListViewer.class,			    
			    propertiesLayout = "Split1/v/l/0.8",
			    panels = {@PanelField(name="Основное меню", 
			    					  order = 10,			    					  
			    					  actions = {
			            				  @ActionField(clazz = AdderButtonInAsyncList.class,
			            						  	   checks = @Check (checkId = "RepeaterSettingsWS:save") ),
			            				  @ActionField( clazz = EditorButtonInAsyncList.class,
			            						  	   doubleclick = true
			            						 ),
			            				  @ActionField(clazz = RemoverButtonInAsyncList.class,
			            						       checks = @Check (checkId = "RepeaterSettingsWS:delete") ),
			            				  @ActionField(clazz = SearchButton.class)
			            				  }
			                        ),
					                        @PanelField(name="Фильтр", 
					                       		 order=20,
						                       		 classView = @ClassView(name="sc", 
					                        		 clazz = RepeaterSettingsSearchCriteria.class, 
					                        		 extractor = ExtractorSearchCrteria.class)						                        
						                        )
			                       }
			  		, content = RepeaterSettings.class),
			  @Field( title = "Настройки",
			  order = 10,
			  keyView = "filterInList",
			  propertiesField = {"className=ru.branerix.ws.objects.vms.entities.RepeaterSettings"
			    		},
			    viewer = ListViewer.class,			    
			    propertiesLayout = "Split1/v/l/0.8",
			    panels = {@PanelField(name="Основное меню", 
			    					  order = 10,			    					  
			    					  actions = {
			            				  @ActionField(clazz = AdderButtonInAsyncList.class,
			            						  	   checks = @Check (checkId = "RepeaterSettingsWS:save") ),
			            				  @ActionField( clazz = EditorButtonInAsyncList.class,
			            						  	   doubleclick = true
			            						 ),
			            				  @ActionField(clazz = RemoverButtonInAsyncList.class,
			            						       checks = @Check (checkId = "RepeaterSettingsWS:delete") ),
			            				  @ActionField(clazz = SearchButton.class)
			            				  }
			                        ),
					                        @PanelField(name="Фильтр", 
					                       		 order=20,
						                       		 classView = @ClassView(name="sc", 
					                        		 clazz = RepeaterSettingsSearchCriteria.class, 
					                        		 extractor = ExtractorSearchCrteria.class)						                        
						                        )
			                       }
			  		, content = RepeaterSettings.class)
			 })
	public List<RepeaterSettings> getItems() 
	{
		// Returns the ObjectUIList built in the constructor unless setItems has replaced it.
		return items;
	}

	public void setItems(List<RepeaterSettings> items) 
	{
		// RepeaterSettingsDirectoryViewer casts getItems to ObjectUIList, so a replacement list of
		// another type makes that cast fail.
		this.items = items;
	}	
	
	public void removeItems(RepeaterSettings o) 
	{
		// Only the id of the given object is used; the removal goes through ManagerBD with this
		// list's proxy.
		ManagerBD.universalRemove(proxy, o.getId());
	}
}
