/*
 * A bean behind the list screen of transport-to-repeater links, using the extended link type, in a
 * single view. The constructor takes the search criteria from the ObjectUIList and sets its active
 * date to the end of the current day. As a result, the list first shows links active on that date.
 * The list panel offers a single add, a group add through the nested Adder, edit, a group settings
 * button, remove and search. Removal goes to the web service through the proxy by id.
 */
package ru.raltezo.vms.ui.repeatersettings;

import java.util.Date;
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
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.Transport2RepeaterLinkWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2RepeaterLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2RepeaterLink;
import ru.branerix.ws.objects.vms.entities.ext.Transport2RepeaterLinkExt;

/**
 * The single view has no view-level actions; every action sits on the list panel below.
 */
@ListView (views = 	{
		@View(title = "Настройки ретрансляции от ТС", 
		      actions = {}, layoutKeys="tabSplitPercentLayoutManager")
			}
		)
public class Transport2RepeaterLinkList 
{
	private List <Transport2RepeaterLinkExt> items = null;
	// The proxy is looked up by the base entity class even though the list holds the extended
	// type.
	private Transport2RepeaterLinkWSProxy proxy = (Transport2RepeaterLinkWSProxy) CurrentProxyFactory.getProxy(Transport2RepeaterLink.class);
	private Transport2RepeaterLinkSearchCriteria searchCriteria = new Transport2RepeaterLinkSearchCriteria();
	
	public Transport2RepeaterLinkList() throws ExceptionInConstructor 
	{
		// The ObjectUIList is built for the extended class, so every item it holds is a
		// Transport2RepeaterLinkExt.
		items = new ObjectUIList(Transport2RepeaterLinkExt.class);
		// The initial criteria object is discarded here; from now on the field and the list share
		// one object.
		searchCriteria = (Transport2RepeaterLinkSearchCriteria) ((ObjectUIList)items).getSearchCriteria();
		// The date is computed once at construction, so a page left open past midnight keeps
		// filtering on the previous day until the filter is changed.
		searchCriteria.setActiveOnDate(CommonSearchCriteria.endOfDay(new Date()));
	}

	// The two adders both need the "Transport2RepeaterLinkWS:save" check and differ by keyView,
	// "add" for the plain adder and "addGT" for Adder. The group settings button needs the
	// "update" check, remove needs "delete", and edit opens on double click without a check. The
	// filter panel binds a Transport2RepeaterLinkSearchCriteria under the name "sc" through
	// ExtractorSearchCrteria.
	@ListField(fields = @Field( title = "Настройки",
			  order = 10,
			  propertiesField = {"className=ru.branerix.ws.objects.vms.entities.ext.Transport2RepeaterLinkExt",
			  					 "keyContentView = list"
			    		},
			    viewer = ListViewer.class,			    
			    propertiesLayout = "Split1/v/l/0.8",
			    panels = {@PanelField(name="Основное меню", 
					    					  order = 10,			    					  
					    					  actions = {
				            				  @ActionField(clazz = AdderButtonInAsyncList.class,
				            						  	   checks = @Check (checkId = "Transport2RepeaterLinkWS:save"),
				            						  	   keyView = "add"
				            						  	 ),
				            				  @ActionField(clazz = Adder.class,
		            						  	   		   checks = @Check (checkId = "Transport2RepeaterLinkWS:save"),
		            						  	   		   keyView = "addGT"
		            						  	 ),
				            				  @ActionField( clazz = EditorButtonInAsyncList.class,
				            						  	   doubleclick = true
				            						 ),
				            				  @ActionField( clazz = RepeaterSettings4GroupButton.class,
						            						checks = @Check (checkId = "Transport2RepeaterLinkWS:update")
						            				  ),
				            				  @ActionField(clazz = RemoverButtonInAsyncList.class,
				            						       checks = @Check (checkId = "Transport2RepeaterLinkWS:delete") ),
				            				  @ActionField(clazz = SearchButton.class)
				            				  
	  			           				  }
	                        ),
			                        @PanelField(name="Фильтр", 
			                       		 		order=20,
				                       		 	classView = @ClassView(name="sc", 
			                        		 	clazz = Transport2RepeaterLinkSearchCriteria.class, 
			                        		 	extractor = ExtractorSearchCrteria.class)						                        
				                        )
	       }
	  		, content = Transport2RepeaterLinkExt.class)			  
	)
	public List<Transport2RepeaterLinkExt> getItems() 
	{
		// Returns the ObjectUIList built in the constructor unless setItems has replaced it.
		return items;
	}

	public void setItems(List<Transport2RepeaterLinkExt> items) 
	{
		this.items = items;
	}	
	
	public void removeItems(Transport2RepeaterLinkExt o) 
	{
		// Only the id of the given link is used; the removal goes through ManagerBD with this
		// list's proxy.
		ManagerBD.universalRemove(proxy, o.getId());
	}

	public Transport2RepeaterLinkSearchCriteria getSearchCriteria() 
	{
		// Returns the criteria object shared with the list, holding the active-date filter set in
		// the constructor.
		return searchCriteria;
	}

	public void setSearchCriteria(
			Transport2RepeaterLinkSearchCriteria searchCriteria) 
	{
		// The new criteria object is stored only in this field; the one held by the ObjectUIList
		// is left unchanged.
		this.searchCriteria = searchCriteria;
	}
	
	// The group adder differs from the plain adder only by the "addGT" keyView given in the
	// annotation and by the hint and icon below.
	public static class Adder extends AdderButtonInAsyncList
	{
		@Override
		public void actionPerformed(Object message) 
		{
			// Only delegates to the plain adder's behaviour.
			super.actionPerformed(message);
			
		}
		
		@Override
		public String getHint() 
		{
			// The tooltip text tells the user that settings are added for vehicles from a group.
			return ("Добавить настройки для ТС из группы");
		}
		
		@Override
		public String getIcon() 
		{
			return (ResourceStrings.btAddGroup);
		}
		
	}
}
