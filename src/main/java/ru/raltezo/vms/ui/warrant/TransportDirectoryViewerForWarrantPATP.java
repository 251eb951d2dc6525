/*
 * Extends the transport picker used on warrant forms in two ways: it tunes the garage-number
 * search, and it adds a button that fills in drivers for the day's warrants from the chosen
 * transport. updateSearchCriteria shapes the lookup query from workplace runtime parameters.
 * initButton places the button, and its action runs buttonActionPerfomedChangeTransport. That
 * method reads the calling context (a single Warrant form or a WarrantList) and queries warrants,
 * transport-driver links, driver exclusion days and schedule work days through search criteria and
 * proxies held in fields. It then writes the matched driver back and refreshes the parent panel.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DriverExcludedDayWSProxy;
import ru.branerix.client.soap.proxy.vms.DriverScheduleWorkDayWSProxy;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DriverLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.DriverExcludedDaySearchCriteria;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DriverLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantUI;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.DriverExcludedDay;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;
import ru.branerix.ws.objects.vms.entities.ScheduleDayTemplate;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;

public class TransportDirectoryViewerForWarrantPATP<T> extends TransportDirectoryViewer<T> {
	/**
	 * Loaded on the first search and kept for the viewer's lifetime, so a later change of
	 * workplace parameters is not picked up.
	 */
	HashMap<String, String> runtimeParams = null;
	
	@Override
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		
		if (runtimeParams == null)
			runtimeParams = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getViewerContext().getKeyPage()));
		// With ExactSearch set to "1", the typed text is wrapped in asterisks, e.g. "12" becomes
		// "*12*". Any other value or an absent key passes the text unchanged and sorts by garage
		// number ascending. The casts assume a TransportSearchCriteria is passed in.
		if ((runtimeParams.get("ExactSearch") != null) && (runtimeParams.get("ExactSearch").equals("1"))) {
			((TransportSearchCriteria) sc).setGarageNum("*" + value + "*");
		} else {
			SortObject so1 = new SortObject();
			so1.setDirection(SortObject.DIRECTION_ASC);
			so1.setName("garageNum");
			((TransportSearchCriteria) sc).setGarageNum(value);
			((TransportSearchCriteria) sc).setListSort(new SortObject[] { so1 });
		}
		return sc;
	}

	public TransportDirectoryViewerForWarrantPATP(UIFactory<T> newFactory) {
		super(newFactory);
	}

	BeanViewerAction<ViewerContext> button;
	T transportButton;

	@Override
	protected void initButton(T panel) {
		super.initButton(panel);
		// The action ignores its message and always runs the driver substitution.
		button = new BeanViewerAction<ViewerContext>() {
			public void actionPerformed(Object message) {
				buttonActionPerfomedChangeTransport();
			}

		};
		button.setName("");
		button.setIcon(ResourceStrings.btArrowLeft);
		button.setHint("Сделать подстановку водителя на основе этого транспорта");
		// The earlier transportButton value is handed to getAction with the new action; the result
		// is sized 22x22 and placed with 20-wide, 22-high layout constraints.
		transportButton = getFactory().getAction(button, transportButton);
		getFactory().setPropertyToComponent("size", "22x22", transportButton);
		getFactory().putObjectToContainer(transportButton, panel, "width 20:20:20, height 22:22:22");
	}

	/**
	 * These criteria objects are reused across button clicks; each call overwrites only the fields
	 * it sets before querying. Proxies are looked up once, when the viewer is created.
	 */
	WarrantSearchCriteria wsc = new WarrantSearchCriteria();
	WarrantWSProxy wProxy = (WarrantWSProxy) CurrentProxyFactory.getProxy(Warrant.class);
	DriverScheduleWorkDaySearchCriteria dswdsc = new DriverScheduleWorkDaySearchCriteria();
	DriverScheduleWorkDayWSProxy dswdProxy = (DriverScheduleWorkDayWSProxy) CurrentProxyFactory.getProxy(DriverScheduleWorkDay.class);
	DriverExcludedDaySearchCriteria dedsc = new DriverExcludedDaySearchCriteria();
	DriverExcludedDayWSProxy dedProxy = (DriverExcludedDayWSProxy) CurrentProxyFactory.getProxy(DriverExcludedDay.class);
	DriverSearchCriteria dsc = new DriverSearchCriteria();
	DriverWSProxy dProxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
	Transport2DriverLinkSearchCriteria t2dlsc = new Transport2DriverLinkSearchCriteria();
	Transport2DriverLinkWSProxy t2dlProxy = (Transport2DriverLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DriverLink.class);
	public void buttonActionPerfomedChangeTransport() {
		// Only a parent object of type Warrant or WarrantList starts the substitution; a missing
		// context or any other object returns with no change.
		boolean isWarrant = true;
		// Определяем, откуда это вызвали.
		if ((getViewerContext() != null) && (getViewerContext().getParentContext() != null)
				&& (getViewerContext().getParentContext().getObject() != null)
				&& (getViewerContext().getParentContext().getObject() instanceof Warrant)) {
			isWarrant = true;
		} else if ((getViewerContext() != null) && (getViewerContext().getParentContext() != null)
				&& (getViewerContext().getParentContext().getObject() != null)
				&& (getViewerContext().getParentContext().getObject() instanceof WarrantList)) {
			isWarrant = false;
		} else
			return;
		// выцепление информации
		WarrantExt w = null;
		Transport	transport = null;
		if (isWarrant) {
			// Pushes pending form edits into the warrant first, so the transport just chosen is
			// the one read.
			getViewerContext().getParentContext().getPanel().updateMainObject();
			w = (WarrantExt) getViewerContext().getParentContext().getObject();
			transport = w.getTransport();
		} else {
			List<?> list = getViewerContext().getParentContext().getPanel().getSelectedItems();
			if ((list != null) && (!list.isEmpty())) {
				// Only the first selected row is used; its full WarrantExt is reloaded by id
				// because the list holds WarrantUI rows.
				w = (WarrantExt) wProxy._universalGetCurrentObject(InitializedVariable.context, ((WarrantUI) list.get(0)).getId());
			}
			getViewerContext().getParentContext().getPanel().updateMainObject();
			transport = ((WarrantList) getViewerContext().getParentContext().getObject()).getTransport();
		}
		if ((w != null) && (transport != null)) {
			Long rsTypeId = null;
			Long routeScheduleId = null;
			SearchResultList wsrl = null;
			SearchResultList t2dlsrl = null;
			SearchResultList dswdsrl = null;
			Warrant[] warrant = new Warrant[2];
			Date date = null;
			// All three are needed for the query and the later match; returning here also skips
			// the panel refresh at the end.
			if ((w.getRouteSchedule() == null) || (w.getRsType() == null) || (w.getShiftType() == null))
				return;
			rsTypeId = w.getRsType().getId();
			routeScheduleId = w.getRouteSchedule().getId();
			date = w.getWarrantDate();
			Long driverId = null;
			Driver resultDriver = null;
			Integer countDed = null;
			// Наряды на этот день с тем же типом расписания и расписанием маршрута
			wsc.setRsTypeIdList(new Long[] { rsTypeId });
			wsc.setRouteScheduleIdList(new Long[] { routeScheduleId });
			wsc.setWarrantDateFrom(CommonSearchCriteria.beginOfDay(date));
			wsc.setWarrantDateTill(CommonSearchCriteria.endOfDay(date));
			wsrl = wProxy.getList(InitializedVariable.context, wsc);
			// Only one or two matching warrants are handled, which fits the two-slot array. Zero,
			// or three or more, leaves every driver unchanged, though the panel is still
			// refreshed.
			if ((wsrl != null) && (wsrl.getObjList() != null) && (wsrl.getObjList().length > 0) && (wsrl.getObjList().length < 3)) {
				// раздаем водителей нарядам
				for (int i = 0; i < wsrl.getObjList().length; i++) {
					warrant[i] = (Warrant) wsrl.getObjList()[i];
					// Each warrant of the day gets the chosen transport and its subdivision in
					// memory; no save call is made in this method.
					warrant[i].setTransport(transport);
					warrant[i].setSubdivision(transport.getSubdivision());
					// Ищем водителя среди прикрепленных к транспорту водителей
					t2dlsc.setActiveOnDate(date);
					t2dlsc.setTransportIdList(new Long[] { transport.getId() });
					t2dlsrl = t2dlProxy.getList(InitializedVariable.context, t2dlsc);
					if ((t2dlsrl != null) && (t2dlsrl.getObjList() != null)
							&& (t2dlsrl.getObjList().length > 0)) {
						// Cleared so the fallback below can tell whether any linked driver
						// qualified.
						warrant[i].setDriver(null);
						for (int j = 0; j < t2dlsrl.getObjList().length; j++) {
							if (((Transport2DriverLink) t2dlsrl.getObjList()[j]).getDriver() != null) {
								driverId = ((Transport2DriverLink) t2dlsrl.getObjList()[j]).getDriver().getId();
								dedsc.setDriverIdList(new Long[]{driverId});
								// Begin-of-day as the lower bound on exclusion end and
								// end-of-day as the upper bound on exclusion start select
								// exclusions that overlap the warrant date.
								dedsc.setExcludeTillBegin(CommonSearchCriteria.beginOfDay(date));
								dedsc.setExcludeFromEnd(CommonSearchCriteria.endOfDay(date));
								// Проверим, работал ли водитель в этот день: по дню исключению и по графику
								countDed = dedProxy.getCount(InitializedVariable.context, dedsc);
								// A driver qualifies only when the exclusion count is known and
								// zero; a null count skips the driver.
								if ((countDed != null) && (countDed.intValue() <= 0)) {
									dswdsc.setDriverIdList(new Long[]{driverId});
									dswdsc.setDateFrom(CommonSearchCriteria.beginOfDay(date));
									dswdsc.setDateTill(CommonSearchCriteria.endOfDay(date));
									dswdsrl = dswdProxy.getList(InitializedVariable.context, dswdsc);
									if ((dswdsrl != null) && (dswdsrl.getObjList() != null)
											&& (dswdsrl.getObjList().length > 0)) {
										// Водитель работал. Смотрим, совпадает ли тип смены с нарядом
										resultDriver = null;
										// The loop does not stop at a match, so the last work day
										// whose template shift type equals the warrant's wins; the
										// driver comes from the work-day record, not the link.
										for (int k = 0; k < dswdsrl.getObjList().length; k++) {
											ScheduleDayTemplate sdt = ((DriverScheduleWorkDay) dswdsrl.getObjList()[k]).getDay(); 
											if ((sdt != null)
													&& (sdt.getShiftType() != null)
													&& sdt.getShiftType().equals(warrant[i].getShiftType())) {
												resultDriver = ((DriverScheduleWorkDay) dswdsrl.getObjList()[k]).getDriver(); 
											}
										}
										if (resultDriver != null) {
											// The link loop continues after a match, so a later
											// qualifying driver replaces an earlier one.
											warrant[i].setDriver(resultDriver);
										}
									}
								}
							}
						}
						// Если подходящего водителя не нашли, ставим первого прикрепленного к транспорту
						if (warrant[i].getDriver() == null) {
							resultDriver = null;
							int l = 0;
							// Skips links without a driver. For example, links [no driver, A, B]
							// give l = 1 and driver A. If no link has a driver, l reaches the
							// length and the warrant keeps no driver.
							while ((l < t2dlsrl.getObjList().length) && (((Transport2DriverLink) t2dlsrl.getObjList()[l]).getDriver() == null)) 
								l++;
							if ((l < t2dlsrl.getObjList().length) && (((Transport2DriverLink) t2dlsrl.getObjList()[l]).getDriver() != null)) {
								warrant[i].setDriver(((Transport2DriverLink) t2dlsrl.getObjList()[l]).getDriver());
							}
						}
						// Если маршрут, тип смены и тип расписания совпадают с текущим нарядом
						if (w.getRouteSchedule().getRoute().equals(warrant[i].getRouteSchedule().getRoute()) 
								&& w.getShiftType().equals(warrant[i].getShiftType())
								&& w.getRsType().equals(warrant[i].getRsType())) {
							// Only a warrant matching the current one by route, shift type and
							// schedule type passes its driver back to the form. If both match, the
							// later one in the result order is written last.
							if (isWarrant) {
								w.setDriver(warrant[i].getDriver());
							} else 
								((WarrantList) getViewerContext().getParentContext().getObject()).setDriver(warrant[i].getDriver());
						}
				
					}
				}
			}
		}
		// Обновление данных в форме
		if (isWarrant) {
			// Warrant form: refresh the driver and subdivision fields, write them back into the
			// object, then redraw the panel three context levels up.
			getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("driver");
			getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("subdivision");
			getViewerContext().getParentContext().getPanel().updateMainObject();
			getViewerContext().getParentContext().getParentContext().getParentContext().getPanel().updateUI();
		} else {
			// List mode refreshes only the driver field and moves focus to the component named
			// enterWarrantButton.
			getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("driver");
			UISetter panel = getViewerContext().getParentContext().getPanel();
			getViewerContext().getParentContext().getPanel().getLayout().setFocusOnComponent(panel.getPresentatorForName("enterWarrantButton"));
		}
	} 
	
}
