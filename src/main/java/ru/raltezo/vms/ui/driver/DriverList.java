/*
 * Backs the driver list screens: the class and getItems annotations describe three list views and
 * their buttons, and the methods supply the list, build edit-form data and import drivers from a
 * text file. On construction it reads the workplace runtime parameters. These set the
 * previous-version paths, the personnel department path, a subdivision filter for the list and a
 * static tab-visibility mask. That mask is shared by every instance. Adder and Editor apply it to
 * the opened form through setTabsVisible, and editItemsInt skips building linked lists for hidden
 * tabs. Data goes through web service proxies for drivers, subdivisions, crews, transport and
 * transport links.
 */
package ru.raltezo.vms.ui.driver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.previous.PathToPreviousVersion;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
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
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.CrewWSProxy;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.client.soap.proxy.vms.SubdivisionWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DriverLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.DriverUI;
import ru.branerix.ws.objects.vms.PermissionDanger4DriverSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DriverLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;
import ru.branerix.ws.objects.vms.entities.ext.DriverExt;

/**
 * Three list views share one layout; the "filterInList" and "filterInListForId" views add a
 * confirm button, each with a different confirm action, and a cancel button, and are matched by
 * keyView to the field definitions on getItems.
 */
@ListView (views={
		@View(title="Список водителей", layoutKeys="tabSplitPercentLayoutManager"
				,actions={})
		,@View(title="Список водителей", keyView="filterInList", layoutKeys="tabSplitPercentLayoutManager"
			,actions={
				@ActionViewer(clazz=OKDriverDirectoryList.class)
				,@ActionViewer(clazz=PanelContext.CancelButton.class)
			})
		,@View(title="Наряды", keyView="filterInListForId", layoutKeys="tabSplitPercentLayoutManager"
				,actions={
					@ActionViewer(clazz=OKDirectoryListFilter.class)
					,@ActionViewer(clazz=PanelContext.CancelButton.class)
				})
})
public class DriverList extends PathToPreviousVersion {
	
	// Add button that, after the base add action has run, moves focus to the tab number field and
	// applies the tab mask to the opened form.
	public static class Adder extends AdderButtonInAsyncList {
		
		@Override
		public void actionPerformed(Object event) {
			super.actionPerformed(event);
			// The panel is looked up by the context's page key only after super has run, so it is
			// the form the base action has just opened.
			final  UISetter pr = InitializedVariable.factory.getCurrentPanel((getContext().getKeyPage()));
			pr.getLayout().setFocusOnComponent(pr.getPresentatorForName("tabNum"));
			setTabsVisible(pr);
		}
	}
	
	// Same steps as Adder, but for editing the selected row, which the field definitions also bind
	// to double click.
	public static class Editor extends EditorButtonInAsyncList {
		
		@Override
		public void actionPerformed(Object event) {
			super.actionPerformed(event);
			final  UISetter pr = InitializedVariable.factory.getCurrentPanel((getContext().getKeyPage()));
			pr.getLayout().setFocusOnComponent(pr.getPresentatorForName("tabNum"));
			setTabsVisible(pr);
		}
	}
	
	static Logger logger = Logger.getLogger(DriverList.class);
	// Backing list for the views; the constructor replaces it with an ObjectUIList that loads
	// DriverUI rows through its own search criteria.
	private List<DriverUI> items;	// список
	// Driver service used to read, save and remove drivers.
	DriverWSProxy proxy = (DriverWSProxy)CurrentProxyFactory.getProxy(Driver.class);
	// Runtime parameters of the workplace; stays null when the page has no workplace id.
	HashMap<String, String> sp = null;
	private String pathToPersonnelDepartment = null;
	// Id of the subdivision whose code is given in CodeCurrentSubdivision; when set, the list is
	// limited to drivers of that subdivision.
	private Long idSubdivision = null;
	
	// This initial instance is replaced in the constructor by the list's own criteria object, so
	// filters set on it reach the list query.
	DriverSearchCriteria searchCriteria = new DriverSearchCriteria();
	
	// Tab mask shared by all instances and by the static setTabsVisible. Index 0 is the transport
	// link tab and index 1 the permissions tab. The shown code reads no other entries.
	static Boolean[] tabVisible = {true, true, true, true, true, true, true, true, true, true};
	
	@SuppressWarnings({ "deprecation", "unchecked" })
	public DriverList(String keyPage) throws ExceptionInConstructor {
		super(keyPage);
		// With no workplace id none of the runtime parameters are read, so tabVisible keeps its
		// previous values, which are all true until some list has been built with a workplace.
		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			String st = "";
			if (sp.get("PathToPreviousVersionSkad") != null) {
				setPathToPreviousVersionSkad(sp.get("PathToPreviousVersionSkad"));
			}
			if (sp.get("PathToPreviousVersionNar") != null) {
				setPathToPreviousVersionNar(sp.get("PathToPreviousVersionNar"));
			}
			if (sp.get("PathToPersonnelDepartment") != null) {
				pathToPersonnelDepartment = sp.get("PathToPersonnelDepartment");
			}
			// The subdivision is looked up by code and the first match's id is taken; with no
			// match idSubdivision stays null and the list is not filtered by subdivision.
			if (sp.get("CodeCurrentSubdivision") != null) {
				SubdivisionWSProxy subProxy = (SubdivisionWSProxy)CurrentProxyFactory.getProxy(Subdivision.class);
				DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
				dsc.setCode(sp.get("CodeCurrentSubdivision"));
				SearchResultList srl = subProxy.getList(InitializedVariable.context, dsc);
				if (srl != null && srl.getObjList() != null && srl.getObjList().length > 0) {
					idSubdivision = ((Subdivision)srl.getObjList()[0]).getId();
				}
			}
			
			// Reset before applying the mask so tabs hidden for an earlier workplace do not stay
			// hidden.
			for (int i = 0; i < tabVisible.length; ++i) {
				tabVisible[i] = true;
			}
			// Each character position maps to the tab index of the same number, and only '0' hides
			// a tab. For "01", tab 0 is hidden and the rest stay visible. A shorter string leaves
			// the remaining tabs visible.
			if (sp.get("Driver.Form.Tabs") != null) {
				char[] code = sp.get("Driver.Form.Tabs").toCharArray();
				for (int i = 0; i < code.length; ++i) {
					if (code[i] == '0') {
						tabVisible[i] = false; 
					}
				}
			}
			if (st.trim().length() > 0) {
				InitializedVariable.factory.runMessageEx(new ErrorMessage(st),
						new BeanViewerAction [] {new MessageOKButton()});
				throw new ExceptionInConstructor();
			}
		}

		items = new ObjectUIList(DriverUI.class);
		// From here searchCriteria is the list's own query object, so the sort and subdivision
		// filter set below change what the list loads.
		searchCriteria = (DriverSearchCriteria)((ObjectUIList)items).getSearchCriteria();
		
		SortObject so1 = new SortObject();
		so1.setDirection(SortObject.DIRECTION_ASC);
		so1.setName("tabNum");
		searchCriteria.setListSort(new SortObject[] {so1});
		((ObjectUIList)items).setTotalFill(true);
		
		// Applied after the criteria object has been taken from the list, so it restricts the rows
		// all three views show.
		if (idSubdivision != null) {
			searchCriteria.setSubdivisionIdList(new Long[] {idSubdivision});
		}
	}

	// The three field definitions differ only by keyView and their menu. The default view alone
	// offers the data exchange and two import buttons. Each action with a check is shown only when
	// its service check id passes.
	@SuppressWarnings("unchecked")
	@ListField(fields={
			@Field(title="Список водителей", order=10, propertiesUI="defaultfocus=true"
					, propertiesField="className=ru.branerix.ws.objects.vms.DriverUI"
					,viewer=ListViewer.class, propertiesLayout="Split1/v/l/0.8"
					,panels={
						@PanelField(name="Основное меню", order=10, actions={
									@ActionField(clazz=RunReport.class)
									,@ActionField(clazz=Adder.class
											, checks=@Check(checkId="DriverWS:save"))
									,@ActionField(clazz=Editor.class, doubleclick=true)
									,@ActionField(clazz=RemoverButtonInAsyncList.class
											, checks=@Check(checkId="DriverWS:delete"))
									,@ActionField(clazz=SearchButton.class)
									,@ActionField(clazz=UpdateGroupPriorityVMSButton.class
											, checks = @Check(checkId = "UserWS:updateUser"))
									,@ActionField(clazz=DataExchangeDriverButton.class
											, checks = @Check(checkId = "DriverWS:importData"))
									,@ActionField(clazz=ImportDriverFromFile.class
											, checks = @Check(checkId = "DriverWS:techImportFromFile"))
									,@ActionField(clazz=ImportDriverFromPersonnelDepartment.class
											, checks = @Check(checkId = "DriverWS:save"))
								})
						,@PanelField(name="Фильтр", order=30, classView=@ClassView(name="sc"
								, clazz=DriverSearchCriteria.class
								, extractor=ExtractorSearchCrteria.class))
						}
					,content=DriverUI.class	
					)

			,@Field(title="Список водителей", order=10, propertiesUI="defaultfocus=true"
					, propertiesField="className=ru.branerix.ws.objects.vms.DriverUI"
					,keyView="filterInList", viewer=ListViewer.class, propertiesLayout="Split1/v/l/0.8"
					,panels={
						@PanelField(name="Основное меню", order=10, actions={
								@ActionField(clazz=RunReport.class)
								,@ActionField(clazz=Adder.class
										, checks=@Check(checkId="DriverWS:save"))
								,@ActionField(clazz=Editor.class, doubleclick=true)
								,@ActionField(clazz=RemoverButtonInAsyncList.class
										, checks=@Check(checkId="DriverWS:delete"))
								,@ActionField(clazz=SearchButton.class)
								,@ActionField(clazz=UpdateGroupPriorityVMSButton.class
										, checks = @Check(checkId = "UserWS:updateUser"))
								}
								
							)
						,@PanelField(name="Фильтр", order=30, classView=@ClassView(name="sc"
								, clazz=DriverSearchCriteria.class
								, extractor=ExtractorSearchCrteria.class))
						}
					,content=DriverUI.class
					)

			,@Field(title="Список водителей", order=10, propertiesUI="defaultfocus=true"
					, propertiesField="className=ru.branerix.ws.objects.vms.DriverUI"
					,keyView="filterInListForId", viewer=ListViewer.class, propertiesLayout="Split1/v/l/0.8"
					,panels={
						@PanelField(name="Основное меню", order=10, actions={
								@ActionField(clazz=RunReport.class)
								,@ActionField(clazz=Adder.class
										, checks=@Check(checkId="DriverWS:save"))
								,@ActionField(clazz=Editor.class, doubleclick=true)
								,@ActionField(clazz=RemoverButtonInAsyncList.class
										, checks=@Check(checkId="DriverWS:delete"))
								,@ActionField(clazz=SearchButton.class)
								,@ActionField(clazz=UpdateGroupPriorityVMSButton.class
										, checks = @Check(checkId = "UserWS:updateUser"))
								}
								
							)
						,@PanelField(name="Фильтр", order=30, classView=@ClassView(name="sc"
								, clazz=DriverSearchCriteria.class
								, extractor=ExtractorSearchCrteria.class))
						}
					,content=DriverUI.class
					)

	})
	public List<DriverUI> getItems() {
		return items;
	}
	public void setItems(List<DriverUI> items) {
		this.items = items;
	}

	/**
	 * User create new entity
	 * @return new entity
	 */
	public DriverExt createItems() {
		// Empty entity the add form starts from.
		return new DriverExt();
	}

	// Link service used by loadFromFile to store transport-driver links.
	Transport2DriverLinkWSProxy linkWSProxy = (Transport2DriverLinkWSProxy)CurrentProxyFactory.getProxy(Transport2DriverLink.class);
	
	/**
	 * User edit entity
	 * @param id driver id
	 * @return driver with its linked lists
	 */
	
	public DriverExt editItemsInt(Long id) {
		logger.info("Edit Driver id=" + id);
		
		// The full driver is fetched by id instead of using the list row, which carries DriverUI
		// data only.
		DriverExt driverExt = (DriverExt)proxy._universalGetCurrentObject(InitializedVariable.context, id);

		// Linked lists are built only for visible tabs; for a hidden tab the corresponding list is
		// neither built nor set on the driver.
		if (tabVisible[0]) {
			List<Transport2DriverLink> list = new ObjectUIList(Transport2DriverLink.class);
	        Transport2DriverLinkSearchCriteria sc = (Transport2DriverLinkSearchCriteria)((ObjectUIList)list).getSearchCriteria();
			sc.setDriverIdList(new Long[] {id});
			sc.appendSorting(SortObject.getInstance("endDate", SortObject.DIRECTION_DESC));
			// The count is raised to Integer.MAX_VALUE so that no smaller row limit applies to
			// this driver's links, listed newest end date first.
			sc.setCount(Integer.MAX_VALUE);
			driverExt.setLinks(list);
		}

		// Same pattern for the permissions tab, filtered by the driver's id and ordered by endAt,
		// newest first.
		if (tabVisible[1]) {
			List<PermissionDanger4Driver> permissionDanger = new ObjectUIList(PermissionDanger4Driver.class);
	        PermissionDanger4DriverSearchCriteria pd4tSC = (PermissionDanger4DriverSearchCriteria)((ObjectUIList)permissionDanger).getSearchCriteria();
			
			pd4tSC.setDriverIdList(new Long[] {driverExt.getId()});
			pd4tSC.appendSorting(SortObject.getInstance("endAt", SortObject.DIRECTION_DESC));
			pd4tSC.setCount(Integer.MAX_VALUE);
			driverExt.setPermissionDanger(permissionDanger);
		}

		return driverExt;
	}
	
	// Called with the selected list row, a DriverUI, and reloads the full driver by that row's id.
	public DriverExt editItems(Object o) {
		return editItemsInt(((DriverUI)o).getId());
	}
	
	/**
	 * User remove entity
	 * @param o selected list row
	 */
	public void removeItems(Object o) {
		// Deletes the driver with the row's id through the ManagerBD helper, using the driver
		// service.
		ManagerBD.universalRemove(proxy, ((DriverUI)o).getId());
	}
	
	public void setPathToPersonnelDepartment(String pathToPersonnelDepartment) {
		this.pathToPersonnelDepartment = pathToPersonnelDepartment;
	}
	public String getPathToPersonnelDepartment() {
		return pathToPersonnelDepartment;
	}
	
	private BufferedReader reader;

	// Imports drivers from a semicolon-separated text file, one per line. It creates missing
	// subdivisions and crews and links each driver to a transport found by registration number.
	// Lines with fewer than five fields are skipped. Lookup and save failures inside a line are
	// logged and the import goes on. Failures opening or reading the file end it with an error
	// dialog, and drivers already saved stay saved.
	public void loadFromFile(File file) {

		try {
		
	        CrewWSProxy crewProxy = (CrewWSProxy)CurrentProxyFactory.getProxy(Crew.class);
	        SubdivisionWSProxy subProxy = (SubdivisionWSProxy)CurrentProxyFactory.getProxy(Subdivision.class);
	        TransportWSProxy tProxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);

	        TransportSearchCriteria tSc = new TransportSearchCriteria();
	        DirectoriesSearchCriteria dSc = null;

			// The file is decoded as Windows-1251 text.
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(file.getAbsolutePath()), "Cp1251"));
			String s;
			String[] params;
        	Transport2DriverLink t2dl = null;
        	Driver d = null;
        	Subdivision sub = null;
        	// Set once before the loop, so every link created by one import gets the same begin
        	// date, the time the import started.
        	Calendar c = Calendar.getInstance();
        	c.setTime(new Date());
        	
        	// Incremented only when the driver save did not throw, and reported in the final log
        	// line.
        	int count = 0;

			while ((s = reader.readLine()) != null) {
				// columns: prim; tabNum; fullName; fam; subdivision; crew; transport reg. number
				params = s.split(";");
				// String.split drops trailing empty fields, so "p;12;Full;Fam;Dept;;" yields five
				// fields and gives a driver with a subdivision but no crew and no transport link.
				if (params != null && params.length >= 5) {
					d = new Driver();
					d.setPrim(params[0]);
					d.setTabNum(params[1]);
					d.setFam(params[3]);
					d.setFullName(params[2]);

					// A fresh criteria object per lookup, so one lookup's filter never carries
					// into the next.
					dSc = new DirectoriesSearchCriteria();
					dSc.setCount(1);
					// The wildcards match any subdivision whose description contains the file
					// value; with count 1 only the first match is used.
					dSc.setDescription("*" + params[4] + "*");
					
					// Reset for each line so a failed lookup does not reuse the previous line's
					// subdivision.
					sub = null;
					try {
						SearchResultList srList = subProxy.getList(InitializedVariable.context, dSc);
						if (srList != null && !srList.isEmpty()) {
							sub = (Subdivision)srList.getObjList()[0];
						} else {
							// With no match, a subdivision is created whose code and description
							// are both the file value, and the saved copy returned by the service
							// is used.
							sub = new Subdivision();
							sub.setCode(params[4]);
							sub.setDescription(params[4]);
							sub = subProxy.save(InitializedVariable.context, sub);
						}
					} catch (Exception e) {
						logger.debug(d.getTabNum() + "  : Error subdivision = " + params[4] + e.getMessage());
					}
					d.setSubdivision(sub);
					
					// Reset for each line; it stays null unless a sixth field is present, and that
					// field is matched or created the same way as the subdivision.
					Crew crew = null;
					if (params.length >= 6) {
						dSc = new DirectoriesSearchCriteria();
						dSc.setCount(1);
						dSc.setDescription("*" + params[5] + "*");
						
						try {
							SearchResultList srList = crewProxy.getList(InitializedVariable.context, dSc);
							if (srList != null && !srList.isEmpty()) {
								crew = (Crew)srList.getObjList()[0];
							} else {
								crew = new Crew();
								crew.setCode(params[5]);
								crew.setDescription(params[5]);
								crew = crewProxy.save(InitializedVariable.context, crew);
							}
							
						} catch (Exception e) {
							logger.debug(d.getTabNum() + "  : Error crew = " + params[5] + e.getMessage());
						}
					}
					d.setCrew(crew);
					
					try {
						// The driver returned by the service replaces the local one, so the link
						// below refers to the stored driver.
						d = proxy.save(InitializedVariable.context, d);
						++count;
					} catch (Exception e) {
						logger.info(d.getTabNum() + "  : " + e.getMessage());
					}
					
					
					// A link is attempted only when a seventh field is present; with five or six
					// fields the else branch just logs.
					if (d != null && params.length >= 7) {
						tSc = new TransportSearchCriteria();
						tSc.setCount(1);
						// The transport is matched by its exact registration number; a miss is
						// only logged.
						tSc.setRegNum(params[6]);
						
						Transport t = null;
						try {
							SearchResultList srList = tProxy.getList(InitializedVariable.context, tSc);
							if (srList != null && !srList.isEmpty()) {
								t = (Transport)srList.getObjList()[0];
							}
						} catch (Exception e) {
							logger.debug(d.getTabNum() + "  : " + e.getMessage());
						}
						if (t != null) {
							t2dl = new Transport2DriverLink();
							t2dl.setTransport(t);
							t2dl.setDriver(d);
							// Each link opens at the import start time taken before the loop, with
							// no end date set here.
							t2dl.setBeginDate(c.getTime());
							try {
								t2dl = linkWSProxy.save(InitializedVariable.context, t2dl);
							} catch (Exception e) {
								logger.debug("no link:  " + d.getTabNum() + "  : " + e.getMessage());
							}
						} else {
							logger.debug(d.getTabNum() + "  : " + "t == null");
						}
					} else {
						logger.debug(d.getTabNum() + "  : " + "d == null or params[6] == null");
					}
	        	}
			}		
			
			logger.info("Add " + count + " driver.");
			
		} catch (Exception e ) {
			// Reached when the file cannot be opened or decoded, or reading fails; the message is
			// both logged with its stack trace and shown to the user.
			logger.error("Ошибка загрузки водителей из файла: " + e.getMessage(), e);
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Ошибка загрузки водителей из файла: " + e.getMessage()),
					new BeanViewerAction [] {new MessageOKButton()});
		}
	}
	
	// Applies the tab mask to a form panel by the tab names in its layout. Only mask entries 0 and
	// 1 are used, for the transport link and permissions tabs.
	public static void setTabsVisible(UISetter panel) {
		try {
			// Each tab is first reset to visible so a panel reused after a hidden state shows it
			// again. If tabVisible was never filled in, every tab stays visible.
			panel.getLayout().setVisibleToTab("Tab1/Связь с транспортом", true);
			if (!tabVisible[0]) {
				panel.getLayout().setVisibleToTab("Tab1/Связь с транспортом", false);
			}
			panel.getLayout().setVisibleToTab("Tab1/Разрешения на ОГ", true);
			if (!tabVisible[1]) {
				panel.getLayout().setVisibleToTab("Tab1/Разрешения на ОГ", false);
			}
			
		} catch (ArrayIndexOutOfBoundsException e) {
			logger.debug(e.getMessage(), e);
		}
		
	}
	

}
