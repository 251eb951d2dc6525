/*
 * Backs a list screen of real-time waybill entries for one chosen day, shown next to an event log,
 * with buttons that open forms for the selected entry. The constructor reads workplace runtime
 * parameters (refresh interval, route-type codes, map coordinates), resolves the codes into a
 * route-id filter and calls refresh. refresh asks the server for the entries up to the chosen date
 * and sorts them. For today's date it also runs checkForEvents on each entry, which builds local
 * EventUI objects into privateEvents; these are then copied into events. beforeShow starts a
 * background loop that repeats refresh every minUpdate minutes until beforeDestroy clears run. The
 * static wbrtLastData map, keyed by transport id, is shared by every instance.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.geotools.referencing.GeodeticCalculator;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.event.ListEventsViewer;
import ru.raltezo.vms.ui.waybill.currentday.currentdaymap.MapDeviceFrame;
import ru.raltezo.vms.ui.waybill.currentday.currentdaymap.MapValueDevicesStates;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.flow.FlowManager;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;
import ru.branerix.client.soap.proxy.vms.EventUIWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillRealTime;
import ru.branerix.ws.objects.vms.WaybillRealTimeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteType;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

@ListView(views = { // При указании ListView формируется список объектов
		@View(title = "Список текущих нарядов", actions = {  }, layoutKeys = { "tabSplitPercentLayoutManager" }, properties = { "minsize=1024x600" }) })
public class WarrantOnCurrentDay extends CommonObjectWithKey { // Панель таблицы рабочего места

	ListEventsViewer listEvents = null;

	public ListEventsViewer getListEvents() {
		return this.listEvents;
	}

	public void setListEvents(ListEventsViewer listEvents) {
		this.listEvents = listEvents;
	}

	WarrantViewer listWarrant = null;

	public WarrantViewer getListWarrant() {
		return this.listWarrant;
	}

	public void setListWarrant(WarrantViewer listWarrant) {
		this.listWarrant = listWarrant;
	}

	// Static, so all screens share one map keyed by transport id. checkForEvents writes to it only
	// on the first sighting of a transport or when it raises an event. The setter replaces the map
	// for every instance at once.
	static HashMap<Long, LastDataElement> wbrtLastData = new HashMap<Long, LastDataElement>();

	public static HashMap<Long, LastDataElement> getWbrtLastData() {
		return wbrtLastData;
	}

	public static void setWbrtLastData(HashMap<Long, LastDataElement> wbrtLastData) {
		WarrantOnCurrentDay.wbrtLastData = wbrtLastData;
	}

	// Formats only the time of day of a checkpoint's expected time inside event messages.
	DateFormat df_time = new SimpleDateFormat("HH:mm:ss");
	// Cutoff time for fresh navigation data. It starts at construction time and is moved back by
	// clearPrivateEvents on each refresh.
	private Date timeEvents = new Date();
	
	public Date getTimeEvents() {
		return timeEvents;
	}

	/**
	 * 
	 * @param min отступ от текущей даты.
	 */
	public void clearPrivateEvents(Integer min) {
		// This only moves timeEvents to min minutes before now; privateEvents is left as it is.
		// refresh passes 2 * minUpdate, so with minUpdate 1 the cutoff becomes two minutes ago. A
		// null min throws on unboxing.
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.add(Calendar.MINUTE, -min);
		timeEvents = c.getTime();

	}

	// Pairs a navigation fix with a date. Every instance built in this file gets a null date, so
	// the date test in checkForEvents always passes for them.
	public class LastDataElement {

		private Date date;
		private NDDataThin nddata;

		public LastDataElement(NDDataThin nddata, Date date) {
			this.date = date;
			this.nddata = nddata;
		}

		public Date getDate() {
			return date;
		}

		public void setDate(Date date) {
			this.date = date;
		}

		public NDDataThin getNddata() {
			return nddata;
		}

		public void setNddata(NDDataThin nddata) {
			this.nddata = nddata;
		}
	}

	// Pairs a fix with a point count. getDate and setDate read and write countPoint, not a date.
	public class LastStopDataElement {

		private Integer countPoint;
		private NDDataThin nddata;

		public LastStopDataElement(NDDataThin nddata, Integer countPoint) {
			this.countPoint = countPoint;
			this.nddata = nddata;
		}

		public Integer getDate() {
			return countPoint;
		}

		public void setDate(Integer countPoint) {
			this.countPoint = countPoint;
		}

		public NDDataThin getNddata() {
			return nddata;
		}

		public void setNddata(NDDataThin nddata) {
			this.nddata = nddata;
		}
	}

	// code is the comma-separated route-type list from the runtime parameters. rowsIds is the
	// route-id filter built from it; it stays null when code is absent or no route matches, and is
	// passed to the search as it is.
	String code = null;
	Long[] rowsIds = null;
	Date date = null;

	// Opens the checkpoint passage page for the selected entry. If no entry is selected, it finds
	// the entry through the message of the first selected event.
	public static class ShowTransitKP extends BeanViewerAction<ViewerContext> {

		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}

		@Override
		public String getName() {
			return "Прохождение КП";
		}

		@Override
		public void actionPerformed(Object message) {
			try {

				// The entry table is looked up by its presentator name "wrt" on the parent panel,
				// which is where every button in this class reads the selection.
				WarrantViewer ww = (WarrantViewer) getContext().getParentContext().getPanel().getPresentatorForName("wrt").getViewer();
				WaybillRealTimeExt w = ww.getCurrentWaybillRealTime();
				if (w == null) {
					ListEventsViewer lew = (ListEventsViewer) (Object) getContext().getParentContext().getPanel().getPresentatorForName("events").getViewer();
					java.util.List<EventUI> listEvents = lew.getSelectedItems();
					EventUI e = null;
					if (listEvents != null) {
						// An empty selection list makes get(0) throw. The catch below prints the
						// exception, and no dialog is shown.
						e = listEvents.get(0);
					}
					if (e != null && e.getMessage() != null) {
						// Matches the event message against the prefix that getDescription builds,
						// so only locally built messages can be found this way.
						w = ((WarrantOnCurrentDay) getContext().getParentContext().getObject()).getWbrtFormEnents(e.getMessage());
					}
				}
				if (w != null) {
					Calendar c = Calendar.getInstance();
					// After refresh the screen date is either now (for today) or 23:59:59 of a
					// past day. That full moment, time included, is passed to the page.
					if (((WarrantOnCurrentDay) getContext().getParentContext().getObject()).getDate() != null) {

						c.setTime(((WarrantOnCurrentDay) getContext().getParentContext().getObject()).getDate());
					} else {
						c.setTime(new Date());
					}
					TransitKP t = new TransitKP(c.getTime(), w, ((WarrantOnCurrentDay) getContext().getParentContext().getObject()).getKeyPage());

					getContext().getPresentator().getViewer().getFactory().newPage(null, t.getClass(), t, getContext());
				} else {
					getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Невозможно отобразить прохождение КП"),
							new BeanViewerAction[] { new MessageOKButton() });
				}

			} catch (Exception e1) {
				// Failures are only printed; the user gets no message.
				e1.printStackTrace();
			}
		}

	}

	ShowTransitKP showTransitKP = new ShowTransitKP();

	@ListField(fields = { @Field(title = "", viewer = ActionButton.class, propertiesLayout = "Split1/v/l/0.6:0", order = 11) })
	public ShowTransitKP getShowTransitKP() {
		return this.showTransitKP;
	}

	public static class ReplaceWaybillTransportButton extends BeanViewerAction<ViewerContext> {

		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}

		@Override
		public String getName() {
			return "Замена ТС";
		}

		@Override
		public void actionPerformed(Object message) {
			try {
				// Acts only on an entry picked in the table; unlike ShowTransitKP, there is no
				// fallback to the event log.
				WarrantViewer ww = (WarrantViewer) getContext().getParentContext().getPanel().getPresentatorForName("wrt").getViewer();
				WaybillRealTimeExt w = ww.getCurrentWaybillRealTime();
				if (w != null) {
					Calendar c = Calendar.getInstance();
					if (((WarrantOnCurrentDay) getContext().getParentContext().getObject()).getDate() != null) {

						// Keeps the chosen day but takes the clock time from now. For example, a
						// past day stored as 23:59:59 with the clock at 14:30:12.345 gives that
						// day at 14:30:12.345.
						Calendar cTime = Calendar.getInstance();
						cTime.setTime(new Date());

						c.setTime(((WarrantOnCurrentDay) getContext().getParentContext().getObject()).getDate());
						c.set(Calendar.HOUR_OF_DAY, cTime.get(Calendar.HOUR_OF_DAY));
						c.set(Calendar.MINUTE, cTime.get(Calendar.MINUTE));
						c.set(Calendar.SECOND, cTime.get(Calendar.SECOND));
						c.set(Calendar.MILLISECOND, cTime.get(Calendar.MILLISECOND));
					} else {
						c.setTime(new Date());
					}
					ReplaceWaybillTransportForm form = new ReplaceWaybillTransportForm(w, c.getTime());
					getContext().getPresentator().getViewer().getFactory().newPage(null, form.getClass(), form, getContext());
				} else {
					getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Выберите наряд из списка"),
							new BeanViewerAction[] { new MessageOKButton() });
				}

			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

	}

	ReplaceWaybillTransportButton replaceWaybillTransportButton = new ReplaceWaybillTransportButton();

	public ReplaceWaybillTransportButton getReplaceWaybillTransportButton() {
		return this.replaceWaybillTransportButton;
	}

	public static class DescentWaybillTransportButton extends BeanViewerAction<ViewerContext> {

		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}

		@Override
		public String getName() {
			return "Сход";
		}

		@Override
		public void actionPerformed(Object message) {
			try {
				// Same selection rule and day-plus-current-time moment as the replace button. The
				// transport id is also passed on its own.
				WarrantViewer ww = (WarrantViewer) getContext().getParentContext().getPanel().getPresentatorForName("wrt").getViewer();
				WaybillRealTimeExt w = ww.getCurrentWaybillRealTime();
				if (w != null) {
					Calendar c = Calendar.getInstance();
					if (((WarrantOnCurrentDay) getContext().getParentContext().getObject()).getDate() != null) {

						Calendar cTime = Calendar.getInstance();
						cTime.setTime(new Date());

						c.setTime(((WarrantOnCurrentDay) getContext().getParentContext().getObject()).getDate());
						c.set(Calendar.HOUR_OF_DAY, cTime.get(Calendar.HOUR_OF_DAY));
						c.set(Calendar.MINUTE, cTime.get(Calendar.MINUTE));
						c.set(Calendar.SECOND, cTime.get(Calendar.SECOND));
						c.set(Calendar.MILLISECOND, cTime.get(Calendar.MILLISECOND));
					} else {
						c.setTime(new Date());
					}
					DescentWaybillTransportForm form = new DescentWaybillTransportForm(w, w.getTransportId(), c.getTime());
					getContext().getPresentator().getViewer().getFactory().newPage(null, form.getClass(), form, getContext());
				} else {
					getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Выберите наряд из списка"),
							new BeanViewerAction[] { new MessageOKButton() });
				}

			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

	}

	DescentWaybillTransportButton descentWaybillTransportButton = new DescentWaybillTransportButton();

	public DescentWaybillTransportButton getDescentWaybillTransportButton() {
		return this.descentWaybillTransportButton;
	}

	public static class NewTransportButton extends BeanViewerAction<ViewerContext> {

		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}

		@Override
		public String getName() {
			return "Новый борт";
		}

		@Override
		public void actionPerformed(Object message) {
			try {
				WarrantViewer ww = (WarrantViewer) getContext().getParentContext().getPanel().getPresentatorForName("wrt").getViewer();
				WaybillRealTimeExt w = ww.getCurrentWaybillRealTime();
				if (w != null) {
					// Only entries with no transport yet may get one. An entry that already has a
					// transport gets an error dialog.
					if (w.getTransportId() != null) {
						getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Выберите наряд из списка с незаполненным транспортом"),
								new BeanViewerAction[] { new MessageOKButton() });
					} else {
						Calendar c = Calendar.getInstance();
						if (((WarrantOnCurrentDay) getContext().getParentContext().getObject()).getDate() != null) {

							Calendar cTime = Calendar.getInstance();
							// Here the time of day comes from the entry's run start, not from the
							// clock. For example, a run at 06:15 on a past day gives that day at
							// 06:15.
							cTime.setTime(w.getRunAt());

							c.setTime(((WarrantOnCurrentDay) getContext().getParentContext().getObject()).getDate());
							c.set(Calendar.HOUR_OF_DAY, cTime.get(Calendar.HOUR_OF_DAY));
							c.set(Calendar.MINUTE, cTime.get(Calendar.MINUTE));
							c.set(Calendar.SECOND, cTime.get(Calendar.SECOND));
							c.set(Calendar.MILLISECOND, cTime.get(Calendar.MILLISECOND));
						} else {
							c.setTime(w.getRunAt());
						}
						NewTransportForm form = new NewTransportForm(w, c.getTime());
						getContext().getPresentator().getViewer().getFactory().newPage(null, form.getClass(), form, getContext());
					}
				} else {
					getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Выберите наряд из списка"),
							new BeanViewerAction[] { new MessageOKButton() });
				}

			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

	}

	NewTransportButton newTransportButton = new NewTransportButton();

	@ListField(fields = { @Field(title = "", viewer = ActionButton.class, propertiesLayout = "Split1/v/l/0.6:0", order = 40) })
	public NewTransportButton getNewTransportButton() {
		return this.newTransportButton;
	}

	public static class UndoingWarrantСhangesButton extends BeanViewerAction<ViewerContext> {

		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}

		@Override
		public String getName() {
			return "Откат изменений по наряду";
		}

		@Override
		public void actionPerformed(Object message) {
			try {
				WarrantViewer ww = (WarrantViewer) getContext().getParentContext().getPanel().getPresentatorForName("wrt").getViewer();
				WaybillRealTimeExt w = ww.getCurrentWaybillRealTime();
				if (w != null) {
					// The OK button gets the entry's transport, run and return times, route,
					// schedule type and shift type. It does the undo only if the user confirms the
					// warning dialog.
					UndoingWarrantChangesOKButton undoingWarrantChangesOKButton = new UndoingWarrantChangesOKButton(w.getTransportId(), w.getRunAt(), w.getReturnAt(), w.getRouteId(), w
							.getScheduleTypeId(), w.getShiftTypeId(), getContext());
					getContext().getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage("Вы уверены, что хотите откатить изменения?"),
							new BeanViewerAction[] { undoingWarrantChangesOKButton, new MessageCancelButton() });
					// Called right after runMessageEx returns.
					getContext().getParentContext().getPanel().updateUI();
				} else {
					getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Выберите наряд из списка"),
							new BeanViewerAction[] { new MessageOKButton() });
				}

			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

	}

	UndoingWarrantСhangesButton undoingWarrantСhangesButton = new UndoingWarrantСhangesButton();

	@ListField(fields = { @Field(title = "", viewer = ActionButton.class, propertiesLayout = "Split1/v/l/0.6:0", order = 42) })
	public UndoingWarrantСhangesButton getUndoingWarrantСhangesButton() {
		return this.undoingWarrantСhangesButton;
	}

	public static class RecalcWaybillList extends BeanViewerAction<ViewerContext> {

		DateFormat df = new SimpleDateFormat("dd.MM.yyyy");

		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}

		@Override
		public String getName() {
			return "Пересчет";
		}

		/**
		 * Proxy fetched once, when the action object is created, and reused for every click.
		 */
		WayBillWSProxy proxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);

		@Override
		public void actionPerformed(Object message) {
			try {

				WarrantViewer ww = (WarrantViewer) getContext().getParentContext().getPanel().getPresentatorForName("wrt").getViewer();
				WaybillRealTimeExt w = ww.getCurrentWaybillRealTime();
				// Needs an entry with a transport, because waybills are searched by transport id.
				// Without one, the same error as an empty selection is shown.
				if (w != null && w.getTransportId() != null) {
					WayBillSearchCriteria wbSc = new WayBillSearchCriteria();

					wbSc.setTransportIdList(new Long[] { w.getTransportId() });

					Calendar c = Calendar.getInstance();
					if (((WarrantOnCurrentDay) getContext().getParentContext().getObject()).getDate() != null) {
						c.setTime(((WarrantOnCurrentDay) getContext().getParentContext().getObject()).getDate());
					} else {
						c.setTime(new Date());
					}
					// Covers the whole chosen day from its beginning to its end, whatever time of
					// day the screen date holds. The count limit is lifted so every waybill is
					// returned.
					wbSc.setCount(Integer.MAX_VALUE);
					wbSc.setWaybillDateFrom(CommonSearchCriteria.beginOfDay(c.getTime()));
					wbSc.setWaybillDateTill(CommonSearchCriteria.endOfDay(c.getTime()));
					SearchResultList srList = proxy.getList(InitializedVariable.context, wbSc);
					Long[] idList = null;
					String str = new String("Рассчет регулярности путевых листов ");
					if (srList != null && !srList.isEmpty()) {
						idList = new Long[srList.getObjList().length];
						// idList has one slot per result. A null result leaves its slot null and
						// adds nothing to the log text. For two waybills with indexes 12 and 15
						// the text ends "12 от <date>  15 от <date>  ".
						for (int i = 0; i < srList.getObjList().length; i++) {
							if (srList.getObjList()[i] != null) {
								idList[i] = ((WayBillExt) srList.getObjList()[i]).getId();
								if (((WayBillExt) srList.getObjList()[i]).getWaybillIndex() != null)
									str = str.concat(((WayBillExt) srList.getObjList()[i]).getWaybillIndex().toString());
								if (((WayBillExt) srList.getObjList()[i]).getWaybillDate() != null)
									str = str.concat(" от ").concat(df.format(((WayBillExt) srList.getObjList()[i]).getWaybillDate())).concat("  ");
							}
						}
					}
					// The log record is written even when no waybill was found, with only the
					// fixed prefix.
					HelpUtils.addRecordInEventLog(str);
					if (idList != null) {
						// The server recalculation runs only when the search returned at least one
						// waybill.
						proxy.updateRegularityByWaybillIdList(InitializedVariable.context, idList);
						System.out.println("updateRegularityByWaybillIdList " + idList.length);
					}
					((WarrantOnCurrentDay) getContext().getParentContext().getObject()).refresh(getContext().getParentContext());

					getContext().getParentContext().getPanel().updateUI();

					if (ww != null)
						ww.setCurrentWaybillRealTime(w, null);
				} else {
					getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Выберите наряд из списка"), new BeanViewerAction[] { new MessageOKButton() });
				}

			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

	}

	RecalcWaybillList recalcWaybillList = new RecalcWaybillList();

	@ListField(fields = { @Field(title = "", viewer = ActionButton.class, propertiesLayout = "Split1/v/l/0.6:0", order = 45) })
	public RecalcWaybillList getRecalcWaybillList() {
		return this.recalcWaybillList;
	}

	// The date-with-button field edits this value, and ChangeCurrentDate runs on change. refresh
	// rewrites it to now or to 23:59:59 of the chosen day.
	@ListField(fields = { @Field(title = "Текущая дата", viewer = DateWithButton.class, propertiesLayout = "Split1/v/l/0.6:0", order = 50, changeAction = ChangeCurrentDate.class) })
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	EventUIWSProxy eventProxy = (EventUIWSProxy) CurrentProxyFactory.getProxy(EventUI.class);
	EventSearchCriteria eventSC = new EventSearchCriteria();

	WayBillWSProxy proxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);

	WaybillRealTimeExt[] wrt; // Массив нарядов
	EventUI[] events; // массив событий

	// Holds only EventUI objects built by checkForEvents through addNewEvent. It is typed
	// Object[], so readers cast each element.
	Object[] privateEvents; // собственный массив событий

	public Object[] getPrivateEvents() {
		return this.privateEvents;
	}

	public void setPrivateEvents(Object[] privateEvents) {
		this.privateEvents = privateEvents;
	}

	// Builds a new array with events first and privateEvents after. With 3 events and 2 private
	// ones, the result has 5 slots and the private ones sit at 3 and 4. A non-EventUI element in
	// privateEvents throws ClassCastException.
	public void addPrivateEvents() {
		int len = 0;
		int lene = 0;
		int lenp = 0;
		if (getEvents() != null)
			lene = getEvents().length;
		if (getPrivateEvents() != null)
			lenp = getPrivateEvents().length;
		len = lene + lenp;
		EventUI[] events = new EventUI[len];
		for (int i = 0; i < lene; i++)
			events[i] = getEvents()[i];
		for (int i = 0; i < lenp; i++)
			events[i + lene] = (EventUI) getPrivateEvents()[i];
		setEvents(events);
	}

	// Refresh without a panel context, so the map window is not touched.
	public void refresh() {
		refresh(null);
	}

	public void refresh(PanelContext pc) {
		// Set to 0 when the chosen day is not today. This turns off event checks and leaves the
		// log empty.
		Integer showEvents = 1;
		WaybillRealTimeSearchCriteria sc = new WaybillRealTimeSearchCriteria();

		sc.setCount(Integer.MAX_VALUE);
		// A date within today is reset to the present moment. Any other day is moved to 23:59:59
		// of that day, so the search's upper bound covers the whole day. For example, a past day
		// at 10:00 becomes 23:59:59 of that day.
		if (getDate() == null) {
			setDate(new Date());
		} else {
			Date currentDate = new Date();
			if (!getDate().after(CommonSearchCriteria.endOfDay(currentDate)) && !getDate().before(CommonSearchCriteria.beginOfDay(currentDate))) {
				setDate(new Date());
			} else {
				this.setEvents(null);
				showEvents = 0;
				Calendar c = Calendar.getInstance();
				c.setTime(getDate());
				c.set(Calendar.HOUR_OF_DAY, 23);
				c.set(Calendar.MINUTE, 59);
				c.set(Calendar.SECOND, 59);
				setDate(c.getTime());
			}
		}

		sc.setToDate(getDate());
		sc.setRouteIdList(rowsIds);
		List<WaybillRealTimeExt> wrtExtList = new ArrayList<WaybillRealTimeExt>();
		// A null result would throw at wrt.length below. Every element is cast to
		// WaybillRealTimeExt.
		WaybillRealTime[] wrt = proxy.getWaybillRealTimeWithCpInfo(InitializedVariable.context, sc);
		// Moved before the checks so that each entry's fix is judged against a cutoff of 2 *
		// minUpdate minutes before now.
		clearPrivateEvents(2 * minUpdate);
		for (int i = 0; i < wrt.length; i++)
			wrtExtList.add((WaybillRealTimeExt)wrt[i]);
		if (new Integer(1).equals(showEvents)) {
			for (int i = 0; i < wrt.length; i++)
				checkForEvents((WaybillRealTimeExt)wrt[i]);
		}
		// Sort order: route number, then schedule type, then shift type, then run start. Equality
		// is tested ignoring case, but unequal values are ordered by case-sensitive compareTo, so
		// route "12" sorts before "5". A null field in any compared position throws.
		Collections.sort(wrtExtList, new Comparator<WaybillRealTimeExt>() {
			@Override
			public int compare(WaybillRealTimeExt o1, WaybillRealTimeExt o2) {
				if(o1.getRouteNum().equalsIgnoreCase(o2.getRouteNum())){
					if(o1.getScheduleType().equalsIgnoreCase(o2.getScheduleType()))
						if(o1.getShiftType().equalsIgnoreCase(o2.getShiftType()))
							if(o1.getRunAt().equals(o2.getRunAt()))
								return 0;
							else
								if(o1.getRunAt().after(o2.getRunAt()))
									return 1;
								else
									return -1;
						else
							return o1.getShiftType().compareTo(o2.getShiftType());
					else
						return o1.getScheduleType().compareTo(o2.getScheduleType());
				}else
					return o1.getRouteNum().compareTo(o2.getRouteNum());
			}
		});
		
		setWrt(wrtExtList.toArray(new WaybillRealTimeExt[wrtExtList.size()]));	
		// events is cleared first, so after the merge the log shows exactly the private events.
		// These build up across refreshes, with at most one per transport id, because addNewEvent
		// replaces by initiator.
		if (new Integer(1).equals(showEvents)) {
			this.events = null;
			addPrivateEvents();
		}
		// Only a call with a panel context updates the map, and it passes no entry, so the map is
		// not re-centred.
		if (pc != null)
			updateMap(((WarrantViewer) pc.getPanel().getPresentatorForName("wrt").getViewer()).getViewerContext(), null);

	}

	MapDeviceFrame frame;
	MapValueDevicesStates valueDevicesStates;
	// Read from the runtime parameters or the workplace. updateMap needs at least three values
	// here when it first builds the frame.
	public Double[] coord;
	String key;

	// Does map work only while showOnMaps has entries. The frame and its state object are built
	// once, on first need, under a fixed window key. If a window with that key is open, its object
	// is refreshed and then either centred on w's fix or redrawn. newWindow is called on every
	// pass with the same key. With showOnMaps empty, an existing window is only refreshed.
	public void updateMap(ViewerContext vc, WaybillRealTimeExt w) {
		if (showOnMaps.size() > 0) {
			if (frame == null) {
				
				frame = new MapDeviceFrame();
				valueDevicesStates = new MapValueDevicesStates(coord[0], coord[1], coord[2].intValue());
				frame.setMapValueDevicesStates(valueDevicesStates);
				valueDevicesStates.setWarrantOnCurrentDay(this);
				key = "MapWindowWarrantOnCurrentDay";
			}
			FlowManager<?> fm = InitializedVariable.factory.getFlowManager(key);
			if (fm != null) {
				fm.getCurrentPanel().updateMainObject();
				if (w != null && w.getNddata() != null){
					valueDevicesStates.setCenterPosition(new double[] { w.getNddata().getLat(), w.getNddata().getLon() }); 
				} else {
					fm.getCurrentPanel().updateUI();
				}
			} else {
				if (w != null && w.getNddata() != null)
					valueDevicesStates.setCenterPosition(new double[] { w.getNddata().getLat(), w.getNddata().getLon() });
			}

			InitializedVariable.factory.newWindow(frame.getClass(), frame.getClass(), frame, vc, "", key, true);
		} else {
			if (frame != null) {
				FlowManager<?> fm = InitializedVariable.factory.getFlowManager(key);
				if (fm != null) {
					
					fm.getCurrentPanel().updateMainObject();
					fm.getCurrentPanel().updateUI();
				}
			}
		}
	}

	List<Long> showOnMaps = new ArrayList<Long>();

	// Returns the list itself, so changes made by callers decide whether updateMap shows the map.
	public List<Long> getShowOnMaps() {
		return showOnMaps;
	}

	HashMap<String, String> sp = null;

	/**
	 * 
	 * @param keyPage для заполнения кода.
	 */
	public WarrantOnCurrentDay(String keyPage) {
		super(keyPage);
		// Only with a workplace id are the interval and the route-type codes read. Without one,
		// code stays null and no route filter is built. A non-numeric interval value throws
		// NumberFormatException out of the constructor.
		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
			if (sp.get("TimeRequeryToUpdateDivicesState") != null) {
				minUpdate = Integer.parseInt(sp.get("TimeRequeryToUpdateDivicesState"));
			}
			code = sp.get("codeRouteType");
			coord = CoordinatesDownTown.getCoordinatesDownTown(sp);
		} else
			coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));

		if (code != null) {
			RouteTypeWSProxy routeTypeWSProxy = (RouteTypeWSProxy) CurrentProxyFactory.getProxy(RouteType.class);
			DirectoriesSearchCriteria scd = (DirectoriesSearchCriteria) routeTypeWSProxy._getSearchCriteriaTemplate();
			// Each code is trimmed and wrapped in asterisks for the route-type search. Only the
			// first match per code is used, so "A, B" looks up "*A*" and "*B*" and adds at most
			// two ids.
			String[] codesString = code.split(",");
			java.util.List<Long> codeId = new ArrayList<Long>();
			if (codesString != null && codesString.length > 0) {
				for (int i = 0; i < codesString.length; i++) {
					scd.setCode("*" + codesString[i].trim() + "*");
					SearchResultList l = routeTypeWSProxy.getList(InitializedVariable.context, scd);
					if (l != null && l.getObjList() != null && l.getObjList().length > 0 && l.getObjList()[0] != null && ((RouteType) l.getObjList()[0]).getId() != null) {
						codeId.add(((RouteType) l.getObjList()[0]).getId());
					}
				}
			}
			if (codeId != null && codeId.size() > 0) {
				// Collects the ids of every route of those types. It stays unset when the total
				// count is zero or missing.
				RouteWSProxy proxy2 = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
				RouteSearchCriteria sc = (RouteSearchCriteria) (Object) proxy2._getSearchCriteriaTemplate();
				sc.setCount(Integer.MAX_VALUE);
				sc.setRouteTypeIdList(codeId.toArray(new Long[0]));
				SearchResultList l = proxy2.getList(InitializedVariable.context, sc);
				if (l != null && l.getTotalCount() != null && l.getTotalCount() > 0) {
					java.util.List<Long> ids = new ArrayList<Long>();
					for (Object o : l.getObjList()) {
						ids.add(((Route) o).getId());
					}
					rowsIds = ids.toArray(new Long[0]);
				}
			}
		}

		// First load without a panel context. No map update happens and no background loop is
		// started.
		refresh(null);
	}

	// Minutes between background refreshes; it also sets the event cutoff as 2 * minUpdate. A
	// value of 0 or less stops runUpdate from starting a thread.
	private Integer minUpdate = 1;

	/**
	 * Запуск периодического обновления
	 * 
	 * @param pc
	 *            контекст окна
	 */
	boolean run;
	// Stored by beforeShow. The loop thread uses the pc passed to runUpdate instead.
	PanelContext pc;

	// Each call starts a new thread. Calling beforeShow twice without beforeDestroy in between
	// leaves two loops running.
	public void runUpdate(final PanelContext pc) {
		if (minUpdate != null && minUpdate > 0) {
			Thread thread = new Thread(new Runnable() {

				@Override
				public void run() {
					// run is tested only before each sleep. After beforeDestroy, one more refresh
					// can still follow the sleep in progress, and the first refresh comes
					// minUpdate minutes after start.
					while (WarrantOnCurrentDay.this.run) {
						try {
							Thread.sleep(minUpdate * 60 * 1000L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						// The selected entry is saved before refresh and selected again after,
						// because refresh replaces the entry array the table shows.
						WarrantViewer ww = null;
						WaybillRealTimeExt w1 = null;
						if (pc != null) {
							ww = (WarrantViewer) pc.getPanel().getPresentatorForName("wrt").getViewer();
							w1 = ww.getCurrentWaybillRealTime();
						}
						refresh(pc);
						pc.getPanel().updateUI();
						if (ww != null)
							ww.setCurrentWaybillRealTime(w1, null);
					}

				}
			});
			thread.start();
		}
	}

	public void beforeShow(PanelContext pc) {
		this.pc = pc;
		run = true;
		runUpdate(pc);
	}

	// Stops the loop after its current sleep ends. The thread is not interrupted.
	public void beforeDestroy(PanelContext pc) {
		run = false;
	}

	@ListField(fields = { @Field(title = "", viewer = WarrantViewer.class, propertiesLayout = "Split1/v/l/0.6", order = 10, content = WaybillRealTimeExt.class) })
	public WaybillRealTimeExt[] getWrt() {
		return wrt;
	}

	public void setWrt(WaybillRealTimeExt[] wrt) {
		this.wrt = wrt;
	}

	@ListField(fields = { @Field(title = "Журнал сообщений", viewer = ListEventsViewer.class, propertiesLayout = "Split1/v/r/0.6", panels = { @PanelField(classView = @ClassView(clazz = TimeIntervalPanel.class, name = "timeintervalpanel", order = 20), order = 10) }, content = EventUI.class) })
	public EventUI[] getEvents() {
		return events;
	}

	public void setEvents(EventUI[] events) {
		this.events = events;
	}

	// Ignores null events and events with no initiator. If any private event has the same
	// initiator, every such slot is replaced in place and the length stays the same; otherwise e
	// is appended. Example: [A1, B1] plus A2 gives [A2, B1]; then C1 gives [A2, B1, C1].
	protected void addNewEvent(EventUI e) {
		if (e != null && e.getInitiator() != null) {
			boolean flag = false;
			int len = 0;
			EventUI[] events = null;
			if (this.getPrivateEvents() != null) {
				len = this.getPrivateEvents().length;
				for (int i = 0; i < this.getPrivateEvents().length; i++)
					if (e.getInitiator().equals(((EventUI) this.getPrivateEvents()[i]).getInitiator()))
						flag = true;
			}
			if (flag) {
				events = new EventUI[len];
				for (int i = 0; i < len; i++) {
					if (e.getInitiator().equals(((EventUI) this.getPrivateEvents()[i]).getInitiator())) {
						events[i] = e;
					} else {
						events[i] = (EventUI) this.getPrivateEvents()[i];
					}
				}
			} else {
				events = new EventUI[len + 1];
				for (int i = 0; i < len; i++)
					events[i] = (EventUI) this.getPrivateEvents()[i];
				events[len] = e;
			}
			this.setPrivateEvents(events);
		}
	}

	protected String getDescription(WaybillRealTimeExt wbrt, String mes) {
		String str = "";
		if (wbrt != null) {
			// Example: route "12", schedule "A", shift "1" and message "X" give "12 (A-1)   - X
			// ТС: " followed by the garage and registration numbers. WbrtEqualsMessage relies on
			// this same prefix, three spaces included.
			str = wbrt.getRouteNum() + " (" + wbrt.getScheduleType() + "-" + wbrt.getShiftType() + ")   - " + mes + " ТС: " + wbrt.getTransportGarNum() + " (" + wbrt.getTransportRegNum() + ")";
		}
		return str;
	}

	// True when the message contains the "route (schedule-shift)   - " prefix built like
	// getDescription's. The prefix must start the message or follow a space. A null mes
	// throws.
	public boolean WbrtEqualsMessage(WaybillRealTimeExt wbrt, String mes) {
		boolean ret = false;
		// A null entry gives false.
		if (wbrt != null) {
			String str = wbrt.getRouteNum() + " (" + wbrt.getScheduleType() + "-" + wbrt.getShiftType() + ")   - ";

			// The leading space keeps route "2" from matching a message about "12 (A-1)". That
			// message neither starts with "2 (A-1)   - " nor contains " 2 (A-1)   - ".
			int ind = mes.startsWith(str) ? 0 : mes.indexOf(" " + str);
			if (ind > -1)
				ret = true;
			else
				ret = false;
		}
		return ret;
	}

	/**
	 * 
	 * @param mes - сообщение в событиях.
	 * @return наряд.
	 */
	public WaybillRealTimeExt getWbrtFormEnents(String mes) {
		// Returns the first matching entry in the current, sorted array. It returns null when none
		// matches or the array is null.
		WaybillRealTimeExt res = null;
		if (this.wrt != null) {
			int i = 0;
			for (i = 0; i < this.wrt.length; i++) {
				if (WbrtEqualsMessage(this.wrt[i], mes)) {
					break;
				}
			}
			if (i < this.wrt.length) {
				res = this.wrt[i];
			}
		}
		return res;
	}

	protected void checkForEvents(WaybillRealTimeExt wbrt) {

		// Entries sharing one transport id share one slot in the map and one private event. A
		// first sighting stores the current fix, so the stationary check then compares the fix
		// with itself and raises nothing.
		LastDataElement el = getWbrtLastData().get(wbrt.getTransportId());
		if (el == null) {
			getWbrtLastData().put(wbrt.getTransportId(), new LastDataElement(wbrt.getNddata(), null));
			el = getWbrtLastData().get(wbrt.getTransportId());
		}

		// Every stored element has a null date, so this test passes.
		if (el != null && (el.getDate() == null || (el.getDate() != null && el.getDate().before(new Date())))) {
			// The "no data" branch below is taken only when the cutoff lies strictly between run
			// start and return, and the entry either has no fix or its fix is older than the
			// cutoff. With minUpdate 1, a fix 5 minutes old during a run raises it.
			if (wbrt.getNddata() != null && (wbrt.getNddata() == null || wbrt.getNddata().getCreatedDateTime() == null || !wbrt.getNddata().getCreatedDateTime().before(getTimeEvents()))
					|| getTimeEvents() == null
					|| !(getTimeEvents().after(wbrt.getRunAt()) && getTimeEvents().before(wbrt.getReturnAt()))) {
				// Не пройден КП.
				if (wbrt.getCpInfo() != null && wbrt.getCpInfo().getExpectTimeByCP() != null && wbrt.getCpInfo().getMaxFactInSec() != null && wbrt.getCpInfo().getCheckPoint() != null) {

					Calendar c = Calendar.getInstance();
					c.setTime(wbrt.getCpInfo().getExpectTimeByCP());
					// Late means the expected time plus the allowed seconds is already past. For
					// example, expected 10:00:00 with 300 seconds raises the event only after
					// 10:05:00.
					c.add(Calendar.SECOND, wbrt.getCpInfo().getMaxFactInSec());
					if (c.getTime().before(new Date())) {
						EventUI e = new EventUI();
						e.setEventDate(new Date());
						e.setInitiator(wbrt.getTransportId());
						e.setInitiatorName(wbrt.getTransportGarNum());
						e.setColorBackground(Color.MAGENTA.getRGB());
						e.setColorSelectBackground(Color.BLUE.getRGB());
						e.setImportanceEvent("Не пройден КП.");
						e.setMessage(getDescription(wbrt, "Не пройден КП.") + " : " + wbrt.getCpInfo().getCheckPoint().getName() + "  (" + df_time.format(wbrt.getCpInfo().getExpectTimeByCP()) + ")");
						this.addNewEvent(e);
						// The stored fix moves only when an event fires. So the stationary check
						// measures from the fix stored at the last event or first sighting, not
						// from the previous refresh.
						getWbrtLastData().put(wbrt.getTransportId(), new LastDataElement(wbrt.getNddata(), null));
					}
				} else {
					// Возможна проблемма с навигацией.
					if (wbrt.getNddata() != null && el != null && el.getNddata() != null && wbrt.getNddata().getCreatedDateTime() != null
							&& el.getNddata().getCreatedDateTime() != null) {
						GeodeticCalculator gc = new GeodeticCalculator();
						// GeoTools takes longitude first, then latitude.
						gc.setStartingGeographicPoint(wbrt.getNddata().getLon(), wbrt.getNddata().getLat());
						gc.setDestinationGeographicPoint(el.getNddata().getLon(), el.getNddata().getLat());
						// Distance in metres between the current fix and the stored one. Both
						// fixes have a creation time, as checked above.
						double dist = gc.getOrthodromicDistance();

						Long time = wbrt.getNddata().getCreatedDateTime().getTime() - el.getNddata().getCreatedDateTime().getTime();
						// Raised when the fixes are over 60 seconds apart yet less than 1 metre
						// apart. For example, fixes 90 seconds apart and 0.4 m apart raise it.
						if (time > 60 * 1000 && dist < 1) {
							EventUI e = new EventUI();
							e.setEventDate(new Date());
							e.setInitiator(wbrt.getTransportId());
							e.setInitiatorName(wbrt.getTransportGarNum());
							e.setColorBackground(Color.YELLOW.getRGB());
							e.setColorSelectBackground(Color.BLUE.getRGB());
							e.setImportanceEvent("Возможна проблема с навигацией.");
							e.setMessage(getDescription(wbrt, "Возможна проблема с навигацией."));
							this.addNewEvent(e);
							getWbrtLastData().put(wbrt.getTransportId(), new LastDataElement(wbrt.getNddata(), null));
						}
					}
				}
			} else {
				// Нет данных.
				EventUI e = new EventUI();
				// Event time: the later of run start and fix time when the fix has a time;
				// otherwise the stored fix's time, then run start, then now. A run from 06:00 with
				// its last fix at 05:50 gives 06:00.
				if (wbrt.getNddata() != null && wbrt.getNddata().getCreatedDateTime() != null) {
					if (wbrt.getRunAt().after(wbrt.getNddata().getCreatedDateTime()))
						e.setEventDate(wbrt.getRunAt());
					else
						e.setEventDate(wbrt.getNddata().getCreatedDateTime());
				} else {
					if (el.getNddata() != null && el.getNddata().getCreatedDateTime() != null)
						e.setEventDate(el.getNddata().getCreatedDateTime());
					else {
						if (wbrt.getRunAt() != null)
							e.setEventDate(wbrt.getRunAt());
						else
							e.setEventDate(new Date());
					}
				}
				e.setInitiator(wbrt.getTransportId());
				e.setColorBackground(Color.PINK.getRGB());
				e.setColorSelectBackground(Color.BLUE.getRGB());
				e.setImportanceEvent("Нет данных.");
				e.setMessage(getDescription(wbrt, "Нет данных."));
				e.setInitiatorName(wbrt.getTransportGarNum());
				this.addNewEvent(e);
				
				// Stores the current fix, which may be null. A null fix disables the stationary
				// check until the next event replaces it.
				getWbrtLastData().put(wbrt.getTransportId(), new LastDataElement(wbrt.getNddata(), null));
			}

		}
	}
}
