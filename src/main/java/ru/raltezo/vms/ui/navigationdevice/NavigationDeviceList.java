/*
 * Backs the navigation-device list screen and the form that opens from it. Four list views are
 * declared: a plain one and three filter views, each with its own OK button. Workplace runtime
 * parameters are read in the constructor into the static flags thisIsMVD and tabVisible. Those
 * flags then decide which edit-form tabs setTabsVisible shows, which related lists editItemsInt
 * attaches to a device, and whether ListViewer2 tables keep the policeSubdivisionTransport column.
 * loadFromFile imports devices from a semicolon-separated text file. For each line it creates or
 * updates the device and its device type, and may add a link to a transport.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.event.EventListOnDeviceButton;
import ru.raltezo.vms.ui.navigationdevice.multiplechanges.NavigationDeviceMultipleChangesButton;
import ru.raltezo.vms.ui.rdsrvoperation.CommandSendButton;
import ru.raltezo.vms.ui.rdsrvoperation.RDSrvActionList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.Event2DeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.Event2DeviceSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Device;
import ru.branerix.ws.objects.events.entities.ext.Event2DeviceExt;
import ru.branerix.ws.objects.vms.DeviceRepairingHistorySearchCriteria;
import ru.branerix.ws.objects.vms.NamedSensorsSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceTypeSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceRepairingHistory;
import ru.branerix.ws.objects.vms.entities.NamedSensors;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;
import ru.branerix.ws.objects.vms.entities.ext.Transport2DeviceLinkExt;

/**
 * Four views are declared. The default view has an empty action list. The three keyed views,
 * filterInList, filterInListWithCheckDoc and filterInListForId, each add a different OK button
 * plus the shared Cancel button. The same keys reappear on the four field definitions of getItems.
 */
@ListView(views = {
  @View(title = "Приборы навигации",
  actions = {
  },
  layoutKeys = {"tabSplitPercentLayoutManager"}	
  ),
  @View(title = "Приборы навигации", keyView = "filterInList",
	      actions = {
	              @ActionViewer(clazz = OKNavigationDeviceDirectoryList.class),
	              @ActionViewer(clazz = PanelContext.CancelButton.class)
	              },
		      layoutKeys = {"tabSplitPercentLayoutManager"}	              	              ),
 @View(title = "Приборы навигации", keyView = "filterInListWithCheckDoc",
	      		  actions = {
	                          @ActionViewer(clazz = OKNavigationDeviceDirectoryListWithCheckDoc.class),
	                          @ActionViewer(clazz = PanelContext.CancelButton.class)
	                          },

				      layoutKeys = {"tabSplitPercentLayoutManager"}	              
	                            ),
		  @View(title = "Приборы навигации", keyView = "filterInListForId",
		      	      		  actions = {
		                                  @ActionViewer(clazz = OKDirectoryListFilter.class),
		                                  @ActionViewer(clazz = PanelContext.CancelButton.class)
		                                  },

					      layoutKeys = {"tabSplitPercentLayoutManager"}	              
		                                    ),
})
public class NavigationDeviceList extends CommonObjectWithKey{

	// One logger is shared by all instances and nested classes; it receives the timing and import
	// messages.
	static Logger logger = Logger.getLogger(NavigationDeviceList.class);

	// The constructor sets this static to 1 when the workplace parameter ThisIsMVD equals "1". No
	// code in this class sets it back to 0, so the value lasts across pages.
	public static Integer thisIsMVD = 0;

	// Opens the command list for the device currently being edited in a new page. It uses the same
	// key view as the action that triggered it.
	public static class Operations extends BeanViewerAction<ViewerContext>{
		@Override
		public void actionPerformed(Object message) {
			// The viewer is cast to BigContentViewer so the object being edited can be fetched. If
			// the viewer is of another type, the cast throws, because it sits outside the try
			// block.
			BigContentViewer<?> bg = ((BigContentViewer<?>)getContext().getPresentator().getViewer());
			Object o = null;
			try {
				// If fetching the edited object fails, the stack trace is printed and o stays
				// null, so no page is opened.
				o = bg.getEditInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(o!=null)
			{
				// The edited object is assumed to be a NavigationDevice. The new RDSrvActionList
				// is used both as the page's class key and as its content.
				RDSrvActionList list = new RDSrvActionList((NavigationDevice)o);
				getContext().getPresentator().getViewer().getFactory().newPage(list.getClass(),list.getClass(), list, getContext(), getKeyView());
			}
		}

		@Override
		public String getName() {
			return "Список команд для прибора";
		}
	}

	// Extends the standard add action: it moves focus to the name field and applies the workplace
	// tab rules to the new form.
	public static class Adder extends AdderButtonInAsyncList{
		@Override
		public void actionPerformed(Object arg0) {
			// The current panel is looked up only after the base action has run. Focus then goes
			// to its name presenter, and setTabsVisible is applied.
			super.actionPerformed(arg0);
			UISetter panel = InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage());
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("name"));
			setTabsVisible(panel);
		}
	}

	// Same follow-up as Adder, attached to the edit action, which the field definitions also bind
	// to double-click.
	public static class Editor extends EditorButtonInAsyncList{
		@Override
		public void actionPerformed(Object arg0) {
			super.actionPerformed(arg0);
			UISetter panel = InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage());
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("name"));
			setTabsVisible(panel);
		}
	}

	// Holds the workplace runtime parameters. It stays null when the page has no workplace id.
	HashMap<String, String> sp = null;
	// This array is static and shared by every instance. Each constructor that finds a workplace
	// id resets it and then applies that workplace's code, and the latest values apply to all
	// pages. Only indices 0 to 3 are read: links, events, repair history and named sensors, in the
	// order used by setTabsVisible and editItemsInt.
	static Boolean[] tabVisible = {true, true, true, true, true, true, true, true, true, true};
	// Field initialisers such as proxy run after super(keyPage) and before this body, so
	// getKeyPage() already has its value when the proxies are obtained.
	public NavigationDeviceList(String keyPage) {
		super(keyPage);
		logger.debug("=========>>>>> Begin show NavigationDeviceList");
		Long timing = System.currentTimeMillis();
		time = System.currentTimeMillis();
		// The list is created for NavigationDeviceUI rows under this page key, with total fill
		// switched on.
		items = new ObjectUIList(NavigationDeviceUI.class,getKeyPage());
		((ObjectUIList) items).setTotalFill(true);
		// Without a workplace id, neither parameter is read. tabVisible then keeps whatever an
		// earlier instance left in it.
		if (InitializedVariable.getWorkplaceId(getKeyPage()) != null){	    	
			sp =  InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
			// Only the value "1" (case-insensitive) sets the flag. A missing or other value leaves
			// it as it was.
			if(sp.get("ThisIsMVD") != null) 
				if(new String("1").equalsIgnoreCase(sp.get("ThisIsMVD"))) thisIsMVD = 1;
			// Every flag is reset to visible before the code is applied, so a tab hidden by an
			// earlier workplace does not stay hidden.
			for(int i = 0; i < tabVisible.length; i++) tabVisible[i] = true;
			// a '0' at position i hides the i-th tab of the edit form
			if(sp.get("NavigationDevice.Form.Tabs") != null) {
				// Example: the code "1011" gives tabVisible[1] = false and the rest true, so the
				// events tab is hidden and editItemsInt does not attach events. Characters other
				// than '0' leave the flag visible.
				char[] code = sp.get("NavigationDevice.Form.Tabs").toCharArray();
				for(int i = 0; i < code.length; i++) {
					if(code[i] == '0') tabVisible[i] = false;
				} 
			}
		}
		logger.debug("ND Edit NavigationDeviceList create load time:"+(System.currentTimeMillis()-timing));//NOPMD
	}

	// First makes all four tabs visible, then hides those whose flag is false. Calling it again on
	// the same panel therefore undoes a hide that no longer applies.
	public static void setTabsVisible(UISetter panel) {
		Long timing = System.currentTimeMillis();
		try {
			panel.getLayout().setVisibleToTab("Tab1/Связь с транспортом", true);
			panel.getLayout().setVisibleToTab("Tab1/События", true);
			panel.getLayout().setVisibleToTab("Tab1/История ремонта", true);
			panel.getLayout().setVisibleToTab("Tab1/Именованные датчики", true);
			// Flags 0 to 3 map, in order, to the four tab paths shown just above.
			if(!tabVisible[0]) panel.getLayout().setVisibleToTab("Tab1/Связь с транспортом", false);
			if(!tabVisible[1]) panel.getLayout().setVisibleToTab("Tab1/События",  false);
			if(!tabVisible[2]) panel.getLayout().setVisibleToTab("Tab1/История ремонта",  false);
			if(!tabVisible[3]) panel.getLayout().setVisibleToTab("Tab1/Именованные датчики",  false);
		} catch (ArrayIndexOutOfBoundsException e) {
			logger.debug(e.getMessage(), e);
		}
		logger.debug("ND Edit setTabsVisible load time:"+(System.currentTimeMillis()-timing));//NOPMD
	}
	
	// A table extension that drops the policeSubdivisionTransport column unless the runtime
	// parameter ThisIsMVD is "1".
	public static class TransportExtendedObject<T> extends TableWithModel.WorkExtendedObject<T> {

			/**
			 * This instance field shadows the outer static thisIsMVD. It is filled from the
			 * parameters returned for a null workplace id, not from the page's workplace.
			 */
			Integer thisIsMVD = 0;
			public TransportExtendedObject(TableWithModel<T> arg0) {
				super(arg0);
				HashMap<String, String> sp = InitializedVariable.runtimeParameters(null);
				if(sp.get("ThisIsMVD") != null) 
					if(new String("1").equalsIgnoreCase(sp.get("ThisIsMVD"))) thisIsMVD = 1;
			}

			/**
			 * The base presentations are taken and then filtered. With the flag at 0, the
			 * presentation whose property is policeSubdivisionTransport is removed. With the flag
			 * at 1, the list is returned as is.
			 */
			@Override
            public List<FieldPresentation<T>> getFieldPresentation(Class<?> item, UIFactory<T> factory,String keyContentProperties, ViewerContext vc) {
                List<FieldPresentation<T>> ll = super.getFieldPresentation(item, factory, keyContentProperties, vc);            
                if(thisIsMVD==0){
                	FieldPresentation psd = null;
                	// The loop keeps the last matching presentation, so if the property occurs
                	// twice, only that last one is removed.
                	for(FieldPresentation p:ll){
                		if("policeSubdivisionTransport".equals(p.getProperty()))
                			psd = p;
                	}
                	if(psd!=null) ll.remove(psd);
                	return ll;
                }
                else return ll;
            }
		
	}

	// A list viewer whose table always carries a TransportExtendedObject. Every field definition
	// of getItems uses it.
	public static class ListViewer2<T> extends ListViewer<T> {

		public ListViewer2(UIFactory factory) {
			super(factory);
		}

		@Override
		public TableWithModel<T> getTM(){
			// The table is built once. Later calls return the same tm, so the extension is
			// attached only on the first call.
			if(tm == null){
				super.getTM();
				// This relies on super.getTM() having filled tm. The extension wraps that same
				// table.
				tm.setExtendedObject(new TransportExtendedObject<T>(tm));
			}
			return tm;
		}
		
		
	}

	
	// This proxy serves device lookup, removal, loading by id and the saves during import.
	NavigationDeviceWSProxy proxy = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class, getKeyPage());

	// loadFromFile declares its own local ndSc, so that method does not touch this field.
	NavigationDeviceSearchCriteria ndSc = new NavigationDeviceSearchCriteria();
	// Set in the constructor and read by beforeShow, so the logged value is the time from
	// construction to just before display.
	Long time;

	// There are four field definitions, one per view key from the class annotation. They share the
	// viewer, layout, filter panel and content type. Their main-menu actions differ only in one
	// way: ImportNavigationDeviceFromFile appears in the default definition alone. Each guarded
	// action names its checkId next to it.
	@ListField(fields={
			@Field(title = "Приборы навигации" , order = 10
					,propertiesField = "className=ru.branerix.ws.objects.vms.entities.NavigationDevice"
							,viewer = ListViewer2.class, propertiesLayout = "Split1/v/l/0.8"
									,panels = {
											@PanelField(name = "Основное меню", order = 10, actions = {
													@ActionField(
															clazz = Adder.class
															,checks = {
																	@Check(checkId = "NavigationDeviceWS:save")
															}),
															@ActionField(
																	clazz = Editor.class, doubleclick = true
																	),
																	@ActionField(
																			clazz = RemoverButtonInAsyncList.class
																			,checks = {
																					@Check(checkId = "NavigationDeviceWS:delete")
																			}),
																			@ActionField(
																					clazz = SearchButton.class
																					),
																					@ActionField(
																							clazz = ImportNavigationDeviceFromFile.class
																							,checks = {
																									@Check(checkId = "NavigationDeviceWS:techImportFromFile")
																							})
																							,
																							@ActionField(
																									clazz = Operations.class
																									,checks = {
																											@Check(checkId = "RDSrvActionWS:save")
																									})
																									,
																									@ActionField(
																											clazz = UpdateGroupPriorityVMSButton.class
																											,checks = {
																													@Check(checkId = "UserWS:updateUser")
																											})
																											,
																											@ActionField(
																													clazz = EventListOnDeviceButton.class
																													,checks = {
																															@Check(checkId = "EventWS:save")
																													})
																													,
																													@ActionField(
																															clazz = NavigationDeviceMultipleChangesButton.class
																															)
																															,
																															@ActionField(
																																	clazz = CommandSendButton.class
																																	)
											}),
											@PanelField(name = "Фильтр", order = 30, classView=@ClassView(name="sc", clazz=NavigationDeviceSearchCriteria.class, extractor=ExtractorSearchCrteria.class))

									},
									content = NavigationDeviceUI.class)

			,
			@Field(title = "Приборы навигации" , keyView = "filterInList", order = 10
					,propertiesField = "className=ru.branerix.ws.objects.vms.entities.NavigationDevice"
							,viewer = ListViewer2.class, propertiesLayout = "Split1/v/l/0.8"
									,panels = {
											@PanelField(name = "Основное меню", order = 10, actions = {
													@ActionField(
															clazz = Adder.class
															,checks = {
																	@Check(checkId = "NavigationDeviceWS:save")
															}),
															@ActionField(
																	clazz = Editor.class, doubleclick = true
																	),
																	@ActionField(
																			clazz = RemoverButtonInAsyncList.class
																			,checks = {
																					@Check(checkId = "NavigationDeviceWS:delete")
																			}),
																			@ActionField(
																					clazz = SearchButton.class
																					),
																					@ActionField(
																							clazz = Operations.class
																							,checks = {
																									@Check(checkId = "RDSrvActionWS:save")
																							})
																							,
																							@ActionField(
																									clazz = UpdateGroupPriorityVMSButton.class
																									,checks = {
																											@Check(checkId = "UserWS:updateUser")
																									})
																									,
																									@ActionField(
																											clazz = EventListOnDeviceButton.class
																											,checks = {
																													@Check(checkId = "EventWS:save")
																											})
																											,
																											@ActionField(
																													clazz = NavigationDeviceMultipleChangesButton.class
																													)
																													,
																													@ActionField(
																															clazz = CommandSendButton.class
																															)

											}),
											@PanelField(name = "Фильтр", order = 30, classView=@ClassView(name="sc", clazz=NavigationDeviceSearchCriteria.class, extractor=ExtractorSearchCrteria.class))

									},
									content = NavigationDeviceUI.class)

			,
			@Field(title = "Приборы навигации" , keyView = "filterInListWithCheckDoc", order = 10
					,propertiesField = "className=ru.branerix.ws.objects.vms.entities.NavigationDevice"
							,viewer = ListViewer2.class, propertiesLayout = "Split1/v/l/0.8"
									,panels = {
											@PanelField(name = "Основное меню", order = 10, actions = {
													@ActionField(
															clazz = Adder.class
															,checks = {
																	@Check(checkId = "NavigationDeviceWS:save")
															}),
															@ActionField(
																	clazz = Editor.class, doubleclick = true
																	),
																	@ActionField(
																			clazz = RemoverButtonInAsyncList.class
																			,checks = {
																					@Check(checkId = "NavigationDeviceWS:delete")
																			}),
																			@ActionField(
																					clazz = SearchButton.class
																					),
																					@ActionField(
																							clazz = Operations.class
																							,checks = {
																									@Check(checkId = "RDSrvActionWS:save")
																							})
																							,
																							@ActionField(
																									clazz = UpdateGroupPriorityVMSButton.class
																									,checks = {
																											@Check(checkId = "UserWS:updateUser")
																									})
																									,
																									@ActionField(
																											clazz = EventListOnDeviceButton.class
																											,checks = {
																													@Check(checkId = "EventWS:save")
																											})
																											,
																											@ActionField(
																													clazz = NavigationDeviceMultipleChangesButton.class
																													)
																													,
																													@ActionField(
																															clazz = CommandSendButton.class
																															)
											}),
											@PanelField(name = "Фильтр", order = 30, classView=@ClassView(name="sc", clazz=NavigationDeviceSearchCriteria.class, extractor=ExtractorSearchCrteria.class))

									},
									content = NavigationDeviceUI.class)
			,
			@Field(title = "Приборы навигации" , keyView = "filterInListForId", order = 10
					,propertiesField = "className=ru.branerix.ws.objects.vms.entities.NavigationDevice"
							,viewer = ListViewer2.class, propertiesLayout = "Split1/v/l/0.8"	
									,panels = {
											@PanelField(name = "Основное меню", order = 10, actions = {
													@ActionField(
															clazz = Adder.class
															,checks = {
																	@Check(checkId = "NavigationDeviceWS:save")
															}),
															@ActionField(
																	clazz = Editor.class, doubleclick = true
																	),
																	@ActionField(
																			clazz = RemoverButtonInAsyncList.class
																			,checks = {
																					@Check(checkId = "NavigationDeviceWS:delete")
																			}),
																			@ActionField(
																					clazz = SearchButton.class
																					),
																					@ActionField(
																							clazz = Operations.class
																							,checks = {
																									@Check(checkId = "RDSrvActionWS:save")
																							})
																							,
																							@ActionField(
																									clazz = UpdateGroupPriorityVMSButton.class
																									,checks = {
																											@Check(checkId = "UserWS:updateUser")
																									})
																									,
																									@ActionField(
																											clazz = EventListOnDeviceButton.class
																											,checks = {
																													@Check(checkId = "EventWS:save")
																											})
																											,
																											@ActionField(
																													clazz = NavigationDeviceMultipleChangesButton.class
																													)
																													,
																													@ActionField(
																															clazz = CommandSendButton.class
																															)
											}),
											@PanelField(name = "Фильтр", order = 30, classView=@ClassView(name="sc", clazz=NavigationDeviceSearchCriteria.class, extractor=ExtractorSearchCrteria.class))

									},
									content = NavigationDeviceUI.class)
	})
	public List<NavigationDeviceUI> getItems() {
		return items;
	}

	// Logs only the time elapsed since construction, taken from time.
	public void beforeShow(PanelContext pc) {
		logger.debug("=========>>>>> End before show NavigationDeviceList"+(System.currentTimeMillis()-time));//NOPMD
	}

	// Set by the constructor to an ObjectUIList. It can be replaced through setItems.
	private List<NavigationDeviceUI> items;

	public void setItems(List<NavigationDeviceUI> items) {
		this.items = items;
	}

	// Returns an empty NavigationDeviceExt for the add form, stamped with the current time.
	public NavigationDeviceExt createItems() {
		NavigationDeviceExt nd = new NavigationDeviceExt();
		logger.debug("=========>>>>> Begin show NavigationDeviceExt");//NOPMD
		nd.time =System.currentTimeMillis();
		return nd;
	}	

	// Deletes a row by its id through the device proxy.
	public void removeItems(NavigationDeviceUI o) {
		ManagerBD.universalRemove(proxy, o.getId() );
	}

	// These two proxies are also resolved at construction time, with the same page key as proxy.
	Transport2DeviceLinkWSProxy linkWSProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class, getKeyPage());
	
	Event2DeviceWSProxy event2DeviceWSProxy = (Event2DeviceWSProxy) CurrentProxyFactory.getProxy(Event2Device.class, getKeyPage());

	// The selected row is cast to NavigationDeviceUI, and its id is used to load the full device.
	public NavigationDeviceExt editItems(Object o) {
		return editItemsInt(((NavigationDeviceUI)o).getId());
	}
	// Loads the device by id, then attaches a related list for each tab whose flag is set. A
	// hidden tab leaves that collection unset on the returned object. Each block follows the same
	// steps: it creates an ObjectUIList for the related type, takes that list's own search
	// criteria, restricts them to this device id, adds a sort and raises the count, then stores
	// the list on the device.
	public NavigationDeviceExt editItemsInt(Long id) {
		logger.debug("Edit Device - id="+id);
		logger.debug("=========>>>>> Begin show NavigationDeviceExt");
		Long timing = System.currentTimeMillis();
		Long timing0 = System.currentTimeMillis();
		// The object comes back as NavigationDeviceExt and is stamped with the time, just as
		// createItems does.
		NavigationDeviceExt deviceExt=(NavigationDeviceExt) proxy._universalGetCurrentObject(InitializedVariable.getContext(getKeyPage()), id);
		deviceExt.time = System.currentTimeMillis();
		// Flag 0 controls the transport links, sorted by endDate, newest first.
		if(tabVisible[0]){
			List<Transport2DeviceLinkExt> list = new ObjectUIList<Transport2DeviceLinkExt>(Transport2DeviceLinkExt.class, getKeyPage());
			// The criteria object belongs to the list, so the settings made below are the ones
			// that list works with.
			Transport2DeviceLinkSearchCriteria sc = (Transport2DeviceLinkSearchCriteria)((ObjectUIList)list).getSearchCriteria();
			sc.setDeviceIdList(new Long[]{id});
			sc.appendSorting( SortObject.getInstance("endDate",SortObject.DIRECTION_DESC));
			// A count of Integer.MAX_VALUE asks for every matching row rather than a fixed page
			// size.
			sc.setCount(Integer.MAX_VALUE);
			deviceExt.setLinks(list);
			logger.debug("Transport2DeviceLink load time:"+(System.currentTimeMillis()-timing));//NOPMD
			// timing is reset after each block, so each log line reports only that block. timing0
			// keeps the total.
			timing = System.currentTimeMillis();
		}
		// Flag 1 controls the device's events, sorted by finishDate, newest first.
		if(tabVisible[1]){
			List<Event2DeviceExt> events = new ObjectUIList<Event2DeviceExt>(Event2DeviceExt.class, getKeyPage());
			Event2DeviceSearchCriteria e2dSC = (Event2DeviceSearchCriteria)((ObjectUIList)events).getSearchCriteria();
			e2dSC.setDeviceIdList(new Long[]{id});
			e2dSC.appendSorting( SortObject.getInstance("finishDate",SortObject.DIRECTION_DESC));
			e2dSC.setCount(Integer.MAX_VALUE);
			deviceExt.setEvents(events);
			logger.debug("Event2Device load time:"+(System.currentTimeMillis()-timing));//NOPMD
			timing = System.currentTimeMillis();
		}
		// Flag 2 controls the repair history, sorted by dateFrom, newest first.
		if(tabVisible[2]){
			List<DeviceRepairingHistory> history = new ObjectUIList<DeviceRepairingHistory>(DeviceRepairingHistory.class, getKeyPage());
			DeviceRepairingHistorySearchCriteria hissc = (DeviceRepairingHistorySearchCriteria)((ObjectUIList)history).getSearchCriteria();
			hissc.setDeviceIdList(new Long[]{id});
			hissc.appendSorting( SortObject.getInstance("dateFrom",SortObject.DIRECTION_DESC));
			hissc.setCount(Integer.MAX_VALUE);
			deviceExt.setHistory(history);
			logger.debug("DeviceRepairingHistory load time:"+(System.currentTimeMillis()-timing));//NOPMD
			timing = System.currentTimeMillis();
		}
		// Flag 3 controls the named sensors, which alone are sorted ascending, by ourName.
		if(tabVisible[3]){
			List<NamedSensors> sensors = new ObjectUIList<NamedSensors>(NamedSensors.class, getKeyPage());
			NamedSensorsSearchCriteria scNS = (NamedSensorsSearchCriteria)((ObjectUIList)sensors).getSearchCriteria();
			scNS.setDeviceIdList(new Long[]{id});
			scNS.appendSorting( SortObject.getInstance("ourName",SortObject.DIRECTION_ASC));
			scNS.setCount(Integer.MAX_VALUE);
			deviceExt.setSensors(sensors);
			logger.debug("NamedSensors load time:"+(System.currentTimeMillis()-timing));//NOPMD
			timing = System.currentTimeMillis();
		}
		logger.debug("Edit all load time:"+(System.currentTimeMillis()-timing0));//NOPMD

		return deviceExt;
	}

	// The reader is kept in a field and opened anew on each call to loadFromFile.
	private BufferedReader reader;//NOPMD
	// Line format: phone2;code;name;deviceType;phone;imei[;transportRegNum]
	public void loadFromFile(File file){

		// Any failure outside the per-line handlers, including opening the file, is logged and
		// shown to the user and ends the import, and the reader is never closed.
		try {
			// The device-type and transport proxies are obtained once per import and reused for
			// every line.
			NavigationDeviceTypeWSProxy ndtProxy = (NavigationDeviceTypeWSProxy)CurrentProxyFactory.getProxy(NavigationDeviceType.class,getKeyPage());

			TransportWSProxy tProxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class,getKeyPage());
			TransportSearchCriteria tSc=new TransportSearchCriteria();

			NavigationDeviceSearchCriteria ndSc =null;
			NavigationDeviceTypeSearchCriteria ndtSc =null;

			// The file is read as Cp1251 text, one device per line.
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(file.getAbsolutePath()), "Cp1251"));
			String s;
			SearchResultList srList;

			Transport2DeviceLink t2dl = null;
			NavigationDevice nd = null;
			// The calendar is set once before the loop, so every link made in one import gets the
			// same begin date.
			Calendar c = Calendar.getInstance();
			c.setTime(new Date());

			int count = 0;
			// count counts devices that saved successfully, including those whose transport link
			// failed or was skipped later.
			while((s=reader.readLine())!=null){
				// String.split drops trailing empty fields. For example, "a;b;c;d;e;" splits into
				// 5 parts and is skipped by the check below, even though six fields were written.
				String[] params = s.split(";");
				if((params==null) ||(params.length<6)) continue;
				ndSc =new NavigationDeviceSearchCriteria();
				ndSc.setCount(new Integer(1));
				// The device is looked up by IMEI wrapped in asterisks, with a count of 1. The
				// first result is updated; if there is none, a new device is created.
				ndSc.setImei("*"+params[5]+"*");
				srList =  proxy.getList(InitializedVariable.getContext(getKeyPage()),ndSc);

				if((srList != null)&&(!srList.isEmpty()))
					nd = (NavigationDevice)srList.getObjList()[0];
					else nd = new NavigationDevice();

					// An existing device has its code, name, both phones and IMEI overwritten from
					// the line. Its other properties keep their stored values.
					nd.setCode(params[1]);
					nd.setName(params[2]);
					nd.setPhone(params[4]);
					NavigationDeviceType ndt = null;
					nd.setImei(params[5]);
					nd.setPhone2(params[0]);


					ndtSc =new NavigationDeviceTypeSearchCriteria();
					ndtSc.setCount(1);
					// The device type is looked up by description, wrapped in asterisks, with the
					// type-name column params[3].
					ndtSc.setDescription("*"+params[3]+"*");
					try {
						srList = ndtProxy.getList(InitializedVariable.getContext(getKeyPage()),ndtSc);
						if((srList != null)&&(!srList.isEmpty()))
							ndt = (NavigationDeviceType)srList.getObjList()[0];
						else {
							// If no type matches, one is created with params[3] as both its code
							// and its description, then saved. Later lines with the same name will
							// then find it.
							ndt = new NavigationDeviceType();
							ndt.setCode(params[3]);
							ndt.setDescription(params[3]);
							ndt = ndtProxy.save(InitializedVariable.getContext(getKeyPage()),ndt);
						}
					}
					catch (Exception e2) {
						// If the lookup throws, ndt stays null. If only the save throws, ndt is
						// the new unsaved type. Either way, the line goes on to the device save.
						logger.debug(nd.getCode()+"  : Error ndt = "+params[3]+e2.getMessage());//NOPMD
					}

		// The type is set after the type handling, so a failed lookup leaves the device with a
		// null type.
		nd.setDeviceType(ndt);

		try{
			// If the device save throws, the line is logged and skipped: count is not raised and
			// no link is tried.
			nd = proxy.save(InitializedVariable.getContext(getKeyPage()),nd);
			count++;
		} catch (Exception e) {
			logger.error(nd.getCode()+"  : "+e.getMessage());//NOPMD
			continue;//NOPMD
		}
		// Lines with six fields stop here, after the device save. Only a seventh field leads to a
		// transport link.
		if((nd==null) ||(params.length<7)) {
			logger.error(nd.getCode()+"  : nd == null or params[6] == null");//NOPMD
			continue;
		}

		tSc=new TransportSearchCriteria();
		tSc.setCount(1);
		// Transport is matched by its registration number as it is, taking the first result only.
		tSc.setRegNum(params[6]);
		Transport t = null;
		try {
			// If the transport search fails, t stays null and the line ends at the check below.
			srList = tProxy.getList(InitializedVariable.getContext(getKeyPage()),tSc);
			if((srList != null)&&(!srList.isEmpty()))
				t = (Transport)srList.getObjList()[0];
		} catch (Exception e) {
			logger.debug(nd.getCode()+"  : "+e.getMessage());//NOPMD
		}
		if(t==null) {
			logger.error(nd.getCode()+"  : t == null");//NOPMD
			continue;
		}

		// The new link ties the saved device to the first transport found. It is created whether
		// or not the device was already linked.
		t2dl = new Transport2DeviceLink();
		t2dl.setTransport(t);
		t2dl.setDevice(nd);
		// The begin date is the import time fixed in c before the loop, not a date read from the
		// file.
		t2dl.setBeginDate(c.getTime());
		try {
			t2dl = linkWSProxy.save(InitializedVariable.getContext(getKeyPage()),t2dl);
		} catch (Exception e) {
			logger.error("no link:  "+nd.getCode()+"  : "+e.getMessage());//NOPMD
			continue;
		}
			}
			// The logged number is count: devices saved in this run, both new and updated.
			logger.debug("Add "+count+" navigation device.");//NOPMD
			return;
		} 
		catch (Exception e) {
			logger.error("Import of navigation devices from file failed: "+e.getMessage(), e);//NOPMD
			InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage("Ошибка загрузки навигационных приборов из файла: " + e.getMessage()),
					new BeanViewerAction [] {new MessageOKButton()});
		}
	}

}
