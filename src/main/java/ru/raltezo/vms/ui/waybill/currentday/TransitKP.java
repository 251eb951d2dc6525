/*
 * Shows, for one waybill on one day (or for all matching rows when no waybill is given), the
 * real-time list of checkpoint passes, with each row coloured by its regular and fact flags. The
 * constructor builds a caption from the waybill, reads a polling interval from the workplace's
 * runtime parameters and loads the rows through refresh(). beforeShow stores the panel context,
 * starts a polling thread that reloads while run is true, and selects the last passed row;
 * beforeDestroy clears run. Nested action classes open forms for marking rows, cancelling manual
 * edits, replacing transport, descent and span, print device data, or open a map window focused on
 * the waybill's route and transport. manualChangedRRRT records the plan times of rows edited by
 * hand.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.busnew.TrackInRealTimeLiteBusNew;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport.TrackInRealTimeLiteImageFromCrewWithAngle;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport.TransportTreeNode;
import ru.raltezo.vms.ui.waybill.ZeroWaybillRunList;
import ru.raltezo.vms.ui.waybill.currentday.currentdaymap.DeSelectAll;
import ru.raltezo.vms.ui.waybill.currentday.currentdaymap.SelectAll;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillRunWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceInfo4Granit;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.RouteRunRealTime;
import ru.branerix.ws.objects.vms.RouteRunRealTimeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import ru.branerix.ws.objects.vms.ext.RouteRunRealTimeExt;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

@ListView(views = @View(title = "Прохождение контрольных пунктов", actions = @ActionViewer(clazz = OKButtonTransitKP.class), layoutKeys = "tabSplitPercentLayoutManager", properties = "minsize=950x600"))
public class TransitKP extends CommonObjectWithKey{
	// Fetched once per instance; refresh() uses it for every reload, including reloads from the
	// polling thread.
	WayBillWSProxy proxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);
	// Holds a single waybill id when the constructor got a non-null waybill and stays null
	// otherwise, in which case refresh() sends no route, waybill, schedule or shift filters.
	Long[] waybillId = null;
	RouteRunRealTimeExt[] wrt;
	WaybillRealTimeExt w;
	// Set by the transport action buttons from the selected row's schedule run route, falling back
	// to the waybill's route; in this class it is only read back through getRouteId().
	Long routeId = null;
	Date date;
	String info;
	// Keyed by plan time rather than by row, so two rows with the same plan time count as one
	// entry, and removing either one clears both.
	HashSet<Date> manualChangedRRRT = new HashSet<>();
	
	// Builds a pair whose second colour is always the teal (80,160,160); the first comes from the
	// flags, checked in this order: r=1,f=1 light green; r=0,f=1 darker green; f=0 pink; f=-1
	// yellow; anything else grey. For example r=2,f=1 fails the first two tests and both f tests,
	// so it ends up grey.
	public static Color[] getColorForegrounRF(Integer r, Integer f,Integer dev){
		Color g1 = new Color(80, 160, 160);
		Color g;
		if (r==1 && f==1){
			g = new Color(150, 200, 150);
		}
		else{
			 if (r==0 && f==1){
				g = new Color(120, 160, 120);
			}
			else{
				if (f==0){
					g = new Color(240, 200, 200);
				}
				else{
					if (f==-1){
						g = new Color(212, 211, 128);
					}
					else{
						g = new Color(210, 210, 210);
					}
				}
			}
		}
		return new Color[]{g,g1};
	}
	
	
	
	// Requests up to Integer.MAX_VALUE rows ending at the middle of the stored day. Route,
	// waybill, schedule type and shift filters are added only when both w and waybillId are set,
	// and the constructor always sets them together. Called from the constructor and from the
	// polling thread.
	public void refresh(){
		RouteRunRealTimeSearchCriteria sc = new RouteRunRealTimeSearchCriteria();
		sc.setCount(Integer.MAX_VALUE);
		sc.setToDate(CommonSearchCriteria.middleOfDay(date));
		if (w != null && waybillId!=null){
			sc.setRouteIdList(new Long[] { w.getRouteId() });
			sc.setWaybillIdList(waybillId);
			sc.setRunScheduleTypeIdList(new Long[] { w.getScheduleTypeId() });
			sc.setShiftTypeIdList(new Long[] { w.getShiftTypeId() });
		}
		// This local shadows the field. The field is replaced only after the whole cast copy is
		// built, so getWrt() returns either the old array or the complete new one.
		RouteRunRealTime[] wrt = proxy.getRouteRunRealTime(InitializedVariable.context, sc);
		List<RouteRunRealTimeExt> wrtList = new ArrayList<RouteRunRealTimeExt>();
		for (int i=0; i<wrt.length; i++){
			// Each server row is cast to the extended type; the viewer and the colouring code read
			// fields that only that type has.
			wrtList.add((RouteRunRealTimeExt) wrt[i]);
		}
		this.wrt = wrtList.toArray(new RouteRunRealTimeExt[0]);
	}
	HashMap<String, String> sp = null;
	// Polling interval in minutes, 1 by default; a value of 0 or less from the runtime parameter
	// makes runUpdate() start no thread.
	private Integer minUpdate = 1;
	// Loop flag for the polling thread: beforeShow sets it and beforeDestroy clears it.
	boolean run;
	// Set in beforeShow before runUpdate() runs, because the polling thread calls pc.getPanel()
	// after every reload.
	PanelContext pc;
	// Worked caption: route "12", schedule "A", shift "1", garage "305", registration "X1", tab
	// "7" gives "12 (A-1) гар 305  (X1)  - таб 7"; each null part is simply skipped.
	public TransitKP(Date date, WaybillRealTimeExt w, String keyPage){
		super(keyPage);
		waybillId = null;
		if (w != null) {
			info = "";
			if (w.getRouteNum() != null) {
				// info stays empty when the route number is missing, and the calls below append
				// to it.
				info = w.getRouteNum() + " (";
			}
			if (w.getScheduleType() != null) {
				info = info.concat(w.getScheduleType() + "-");
			}
			if (w.getShiftType() != null) {
				info = info.concat(w.getShiftType() + ") ");
			}
			if (w.getTransportGarNum() != null) {
				info = info.concat("гар " + w.getTransportGarNum() + " ");
			}
			if (w.getTransportRegNum() != null) {
				info = info.concat(" (" + w.getTransportRegNum() + ")  - ");
			}
			if (w.getDriverTab() != null) {
				info = info.concat("таб " + w.getDriverTab());
			}
			// The only place waybillId is set, and only together with this.w.
			waybillId = new Long[]{w.getWaybillId()};
			this.w = w;
		}
		this.date = date;
		// The interval parameter is read only when the page key maps to a workplace; a value that
		// is not a number makes Integer.parseInt throw out of the constructor.
		if (InitializedVariable.getWorkplaceId(keyPage) != null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable
					.getWorkplaceId(keyPage));
			if (sp.get("TimeRequeryToUpdateDivicesState") != null) {
				minUpdate = Integer.parseInt(sp.get("TimeRequeryToUpdateDivicesState"));
			}
			
		}
		// Runs last so that w, waybillId and date are already set when the query is built.
		refresh();
	}
	// Each call starts a new thread, so calling beforeShow twice runs two pollers. The thread
	// sleeps before each reload; with minUpdate=5 it waits 300000 ms. run is checked only before
	// the sleep, so after beforeDestroy one more reload and repaint can still happen.
	public void runUpdate(){
		if (minUpdate != null && minUpdate > 0) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					while (run) {
						try {
							Thread.sleep(minUpdate * 60 * 1000L);
						} catch (InterruptedException e) {
							// An interrupt only prints the trace; the loop goes on to reload
							// instead of stopping.
							e.printStackTrace();
						}
						refresh();
						// Repainting makes the viewers read the new array through getWrt().
						pc.getPanel().updateUI();
					}
				}
			}).start();
		}
	}
	
	public WaybillRealTimeExt getWaybillRealTime() {
		return w;
	}


	public Long getRouteId() {
		return routeId;
	}

	public void setRouteId(Long routeId) {
		this.routeId = routeId;
	}

	public Date getDate() {
		return date;
	}

	
	// Order matters here: pc and run must be set before runUpdate() starts the thread that reads
	// them. After that, the last passed row is selected in the initial data.
	public void beforeShow(PanelContext pc) {
		this.pc = pc;
		run = true;
		runUpdate();
		((TransitKP.ListViewerColor<?>)pc.getPanel().getPresentatorForName("wrt").getViewer()).position(getWrt());
		
	}	

	// The polling loop exits at its next check of run, which happens after the current sleep and
	// reload finish.
	public void beforeDestroy(PanelContext pc) {
		run = false;
	}

	// List viewer named on getWrt(); it adds row colouring through its table model and can select
	// rows by pass status.
	public static class ListViewerColor<T>  extends ListViewer<T>{

		public ListViewerColor(UIFactory<T> factory) {
			super(factory);
		}
		
		/**
		 * Selects the last row whose checkpoint has been passed.
		 */
		public void position(Object value) {
			// Scans the whole array and keeps the last index whose fact flag is 1. For flags
			// [1,1,0,1,0] it selects row 3. When no row has flag 1, or the value is null, the
			// current selection is left as it is.
			if (value!=null){
				RouteRunRealTimeExt[] wrt = (RouteRunRealTimeExt[]) value;
				int i = 0, k=-1;
				for (i=0; i<wrt.length; i++){
					if (wrt[i].getThisFact() == 1){
						k = i;
					}
				}
				if (k>=0){
					getTM().setSelectedRows(new int[]{k});
				}
			}
		}
		@Override
		public void updateValue(Object value, ActionID id) {
			super.updateValue(value, id);
		}
		@Override
		public void setValue(Object value) {
			super.setValue(value);
		}

		@Override
		public TableWithModel<T> getTM() {
			// Creates the model once through the superclass, which assigns tm, then attaches the
			// colouring object; later calls return the same model without attaching it again.
			if(tm==null){
				super.getTM();
				tm.setExtendedObject(new WorkEventsExtendedObject<>(tm));
			}
			return tm;
		}
		
		
	}
	
	// Colouring hook for the table model: for each cell it looks up the row object by its index in
	// the model's list.
	public static class WorkEventsExtendedObject<T> extends
	TableWithModel.WorkExtendedObject<T> {

		public WorkEventsExtendedObject(TableWithModel<T> arg0) {
			super(arg0);
		}
		@Override
		public Color[] getColorForegroundBackgroundTable(Object value,
				int row, int column) {
			// The row's regular flag, fact flag and npp value go to getColorForegrounRF, so every
			// cell in a row gets the same pair of colours.
			RouteRunRealTimeExt rr = (RouteRunRealTimeExt)getTm().list.get(row);
				Integer r = rr.getThisRegular();
				Integer f = rr.getThisFact();
				int dev = rr.getNpp();
				return getColorForegrounRF(r, f, dev);
		}
	
	}
	
	
	@ListField(fields = @Field(title = "Описание", order = 1, propertiesLayout = "Split1/v/l/0.6:0/fillx#cell 1 0, spanx, w 500# cell 0 0"))
	public String getInfo(){
		
		
		return info;
	}
	
	// Source for the coloured list viewer; position() in beforeShow and the polling repaint both
	// read through this getter.
	@ListField(fields = @Field(title = "", order = 10, content = RouteRunRealTimeExt.class, viewer = TransitKP.ListViewerColor.class, propertiesLayout = "Split1/v/l/0.6:0/fillx#cell 0 2, spanx# cell 0 1, spanx"))
	public RouteRunRealTimeExt[] getWrt() {
		return wrt;
	}



	public void setWrt(RouteRunRealTimeExt[] wrt) {
		this.wrt = wrt;
	}

	// Only stored and returned here.
	Object[] events;
	public Object[] getEvents() {
		return events;
	}



	public void setEvents(Object[] events) {
		this.events = events;
	}

	/**
	 * Set regulary button.
	 */
	public static class SetRegularyButton extends BeanViewerAction<ViewerContext> {
		/**
		 * Returning true keeps the button disabled while no row is selected; the subclasses below
		 * keep the same rule.
		 */
		public boolean isNotEnableWithEmptySelection() { 
			return true; 
		}


		public String getName() {
			return "Пометить регулярным";
		}

		/**
		 * Key handed to the form page. SetFactButton, SetNoFactButton and AddInJournalYOTKButton
		 * override only this key and the name, so they reuse the same actionPerformed.
		 */
		public String getKeyView() {
			return new String("Regulary");
		}

		public void actionPerformed(Object message) {
			
			// Opens a ReplaceReasonForm in the current context under getKeyView(), so each
			// subclass opens the same form class with its own key.
			ReplaceReasonForm form = new ReplaceReasonForm();			
			getContext().getPresentator().getViewer().getFactory().newPage(ReplaceReasonForm.class, ReplaceReasonForm.class, form, getContext(), getKeyView());
		}
	}	
	
	/**
	 * Set fact button.
	 */
	public static class SetFactButton extends SetRegularyButton {
		public boolean isNotEnableWithEmptySelection() { 
			return true; 
		}


		public String getName() {
			return "Пометить пройденным ";
		}

		/**
		 * Key under which the inherited action opens the reason form for this button.
		 */
		public String getKeyView() {
			return new String("Fact");
		}
	}	
	
	/**
	 * Set no fact button.
	 */
	public static class SetNoFactButton extends SetRegularyButton {
		public boolean isNotEnableWithEmptySelection() { 
			return true; 
		}


		public String getName() {
			return "Пометить непройденным";
		}

		public String getKeyView() {
			// Key under which the inherited action opens the reason form for this button.
			return new String("NoFact");
		}
	}	
	
	/**
	 * Отменить ручную правку.
	 */
	public static class SetNoManualOverrideButton extends BeanViewerAction<ViewerContext> {
		
		public boolean isNotEnableWithEmptySelection() { 
			return true; 
		}		

		public String getName() {
			return "Отменить ручную правку";
		}

		public String getKeyView() {
			return new String("NoManualOverride");
		}

		/**
		 * Asks for confirmation before anything changes; the actual cancel runs in the OK button,
		 * which is bound to the parent context that owns the "wrt" list. The count of selected
		 * rows counts a null selection as 0. When more than one row is selected, the wording
		 * switches to the plural form and includes the count, so 3 selected rows adds "в
		 * количестве 3 шт.?".
		 */
		public void actionPerformed(Object message) {
			OKReplaceReasonRegularyButton.OKReplaceReasonNoManualOverrideButton ok = new OKReplaceReasonRegularyButton.OKReplaceReasonNoManualOverrideButton(
					getContext().getParentContext());
			int cnt = getContext().getParentContext().getPanel().getPresentatorForName("wrt").getSelectedRows() == null ? 0
							: getContext().getParentContext().getPanel().getPresentatorForName("wrt").getSelectedRows().length;
			getContext()
			.getPresentator()
			.getViewer()
			.getFactory()
			.runMessageEx(
					new WarningMessage(
							"Вы действительно хотите отменить ручную правку для записи"
										+ (cnt > 1?"ей\nв количестве " + cnt + " шт.?" : "и?")
							), new BeanViewerAction[]{ ok,
					new MessageCancelButton() });			
					
		}
	}		
	// Has no actionPerformed of its own: it opens the inherited reason form under the
	// "AddInJournalYOTK" key.
	public static class AddInJournalYOTKButton extends SetRegularyButton {
		public boolean isNotEnableWithEmptySelection() { 
			return true; 
		}


		public String getName() {
			return "Добавить в журнал";
		}

		public String getKeyView() {
			return new String("AddInJournalYOTK");
		}

	
	}	


	
	// One action instance per panel object, handed out by the annotated getters below. The five
	// marking buttons share a single permission check id; the transport buttons further down have
	// none.
	SetRegularyButton setRegularyButton = new SetRegularyButton(); 
	SetFactButton setFactButton = new SetFactButton(); 
	SetNoFactButton setNoFactButton = new SetNoFactButton();
	SetNoManualOverrideButton setNoManualOverrideButton = new SetNoManualOverrideButton();
	AddInJournalYOTKButton addInJournalYOTKButton = new AddInJournalYOTKButton();
	@ListField(fields = @Field(title = "", order = 20, viewer = ActionButton.class, checks = { @Check(checkId = "WayBillWSProxyWS:manualEditingTransitKP") }, propertiesLayout = "Split1/v/l/0.6:0#cell 0 3#"))
	public SetRegularyButton getRegularyButton() {
		return setRegularyButton;
	}
	@ListField(fields = @Field(title = "", order = 30, viewer = ActionButton.class, checks = { @Check(checkId = "WayBillWSProxyWS:manualEditingTransitKP") }, propertiesLayout = "Split1/v/l/0.6:0#cell 1 3#"))
	public SetFactButton getFactButton() {
		return setFactButton;
	}
	@ListField(fields = @Field(title = "", order = 35, viewer = ActionButton.class, checks = { @Check(checkId = "WayBillWSProxyWS:manualEditingTransitKP") }, propertiesLayout = "Split1/v/l/0.6:0#cell 2 3#"))
	public SetNoFactButton getNoFactButton() {
		return setNoFactButton;
	}
	@ListField(fields = @Field(title = "", order = 40, viewer = ActionButton.class, checks = { @Check(checkId = "WayBillWSProxyWS:manualEditingTransitKP") }, propertiesLayout = "Split1/v/l/0.6:0#cell 3 3#"))
	public SetNoManualOverrideButton getNoManualOverrideButton() {
		return setNoManualOverrideButton;
	}

	@ListField(fields = @Field(title = "", order = 50, viewer = ActionButton.class, checks = { @Check(checkId = "WayBillWSProxyWS:manualEditingTransitKP") }, propertiesLayout = "Split1/v/l/0.6:0#cell 4 3#"))
	public AddInJournalYOTKButton getAddInJournalYOTKButton() {
		return addInJournalYOTKButton;
	}
	
	/**
	 * Замена ТС
	 */
	public static class ReplaceWaybillTransportButton extends BeanViewerAction<ViewerContext> {
		
		public boolean isNotEnableWithEmptySelection() { 
			return true; 
		}		

		public String getName() {
			return "Замена ТС";
		}

		/**
		 * Combines the panel's day with a time of day and finds a stop, then checks the waybill
		 * and opens ReplaceWaybillTransportForm. Nothing happens when the parent object or its
		 * waybill is null. Any exception is only printed.
		 */
		public void actionPerformed(Object message) {
			try{
				List<RouteRunRealTimeExt> list = null;	
				if (getContext()!=null && getContext().getParentContext()!=null
						&& getContext().getParentContext().getObject()!=null){
					WaybillRealTimeExt w = ((TransitKP)getContext().getParentContext().getObject()).getWaybillRealTime();
					
					if (getContext().getParentContext().getPanel()!=null){
						// Only the first selected row is used below. The other rows of a multi-row
						// selection are ignored.
						list = (List<RouteRunRealTimeExt>) getContext().getParentContext().getPanel().getSelectedItems();
					}

					if (w!=null){
						TransportStop stop = null;
						Calendar c = Calendar.getInstance();
						if (((TransitKP)getContext().getParentContext().getObject()).getDate()!=null){
							Calendar cTime = Calendar.getInstance();
							if (list!=null && list.size()>0 && list.get(0).getPlanTime()!=null){

								RouteScheduleRunWSProxy rsrProxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);
								// Records on the panel object the route of the first row's
								// schedule run, falling back to the waybill's route when that run
								// or its route is missing.
								RouteScheduleRun rsr = rsrProxy._universalGetCurrentObject(InitializedVariable.context, list.get(0).getRsRunId());

								if (rsr!=null && rsr.getRoute()!=null){
									((TransitKP)getContext().getParentContext().getObject()).setRouteId(rsr.getRoute().getId());
								}
								else{
									if (w!=null){
										((TransitKP)getContext().getParentContext().getObject()).setRouteId(w.getRouteId());
									}
								}
								// Time of day comes from the first row's plan time, so a plan time
								// of 14:35:10.000 on panel day D gives D at 14:35:10.000. With no
								// row or no plan time, the current time of day is used instead.
								// With no panel day, the current moment is used as it is.
								cTime.setTime(list.get(0).getPlanTime());
								Route2CheckPointLinkSearchCriteria r2cplSc = new Route2CheckPointLinkSearchCriteria();
								r2cplSc.setCheckPointIdList(new Long[]{list.get(0).getCheckPointId()});
								r2cplSc.setRouteIdList(new Long[]{w.getRouteId()});
								// A limit of 1 means only the first matching link's stop is taken.
								// When neither search finds a link, stop stays null and is passed
								// to the form as null.
								r2cplSc.setCount(1);
								Route2CheckPointLinkWSProxy r2cplProxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
								SearchResultList srList = r2cplProxy.getList(InitializedVariable.context, r2cplSc);
								if (srList!=null && !srList.isEmpty()){
									stop=((Route2CheckPointLink)srList.getObjList()[0]).getStop();
								}
								else{
									// no link for this route: search by checkpoint only
									r2cplSc = new Route2CheckPointLinkSearchCriteria();
									r2cplSc.setCheckPointIdList(new Long[]{list.get(0).getCheckPointId()});
									r2cplSc.setCount(1);
									srList = r2cplProxy.getList(InitializedVariable.context, r2cplSc);
									if (srList!=null && !srList.isEmpty()){
										stop=((Route2CheckPointLink)srList.getObjList()[0]).getStop();
									}
								}
							}
							else{
								cTime.setTime(new Date());
							}
							c.setTime(((TransitKP)getContext().getParentContext().getObject()).getDate());
							c.set(Calendar.HOUR_OF_DAY, cTime.get(Calendar.HOUR_OF_DAY));
							c.set(Calendar.MINUTE, cTime.get(Calendar.MINUTE));
							c.set(Calendar.SECOND, cTime.get(Calendar.SECOND));
							c.set(Calendar.MILLISECOND, cTime.get(Calendar.MILLISECOND));
						}
						else{
							c.setTime(new Date());
						}						

						String smsg = null;
						// Each check overwrites the message from the one before, so only the last
						// missing field is reported. With both route and shift missing, the user
						// sees "Не определена смена!".
						if (w.getRouteId()==null){
							smsg = "Не определен маршрут!";
						}
						if (w.getScheduleTypeId()==null){
							smsg = "Не определен график выхода!";
						}				
						if (w.getShiftTypeId()==null){
							smsg = "Не определена смена!";
						}		
						if (w.getTransportId()==null){
							smsg = "Не определено ТС!";
						}
						if (smsg!=null){
							getContext()
							.getPresentator()
							.getViewer()
							.getFactory()
							.runMessageEx(
									new WarningMessage(smsg),
									new BeanViewerAction[]{ new MessageCancelButton() });			
						}
						else{
							ReplaceWaybillTransportForm form = new ReplaceWaybillTransportForm(w, c.getTime(), stop);
							// The form works out its own waybill id; when that comes back null, a
							// warning is shown instead of the form.
							if (form.getWaybillId()==null){
								getContext()
								.getPresentator()
								.getViewer()
								.getFactory()
								.runMessageEx(
										new WarningMessage("Не определен путевой лист!"),
										new BeanViewerAction[]{ new MessageCancelButton() });		
							}
							else{
								getContext().getPresentator().getViewer().getFactory().newPage(null, form.getClass(), form, getContext());
							}
						}
					}
				}
			}
			catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	ReplaceWaybillTransportButton replaceWaybillTransportButton = new ReplaceWaybillTransportButton();
	
	@ListField(fields = @Field(title = "", order = 50, viewer = ActionButton.class,  propertiesLayout = "Split1/v/l/0.6:0#cell 0 4#"))
	public ReplaceWaybillTransportButton getReplaceWaybillTransportButton() {
		return replaceWaybillTransportButton;
	}
	
	/**
	 * Сход
	 */
	public static class DescentWaybillTransportButton extends BeanViewerAction<ViewerContext> {
		
		public boolean isNotEnableWithEmptySelection() { 
			return true; 
		}		

		public String getName() {
			return "Сход";
		}

		/**
		 * Builds the same moment and stop as the replace action, but with no field checks. It then
		 * opens DescentWaybillTransportForm with the waybill's current transport id. Exceptions
		 * are only printed.
		 */
		public void actionPerformed(Object message) {
			try{
				List<RouteRunRealTimeExt> list = null;	
				if (getContext()!=null && getContext().getParentContext()!=null
						&& getContext().getParentContext().getObject()!=null){
					WaybillRealTimeExt w = ((TransitKP)getContext().getParentContext().getObject()).getWaybillRealTime();
					if (getContext().getParentContext().getPanel()!=null){
						list = (List<RouteRunRealTimeExt>) getContext().getParentContext().getPanel().getSelectedItems();
					}
					if (w!=null){
						TransportStop stop = null;
						Calendar c = Calendar.getInstance();
						if (((TransitKP)getContext().getParentContext().getObject()).getDate()!=null){
							Calendar cTime = Calendar.getInstance();
							if (list!=null && list.size()>0 && list.get(0).getPlanTime()!=null){

								RouteScheduleRunWSProxy rsrProxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);
								RouteScheduleRun rsr = rsrProxy._universalGetCurrentObject(InitializedVariable.context, list.get(0).getRsRunId());

								if (rsr!=null && rsr.getRoute()!=null){
									((TransitKP)getContext().getParentContext().getObject()).setRouteId(rsr.getRoute().getId());
								}
								else{
									if (w!=null){
										((TransitKP)getContext().getParentContext().getObject()).setRouteId(w.getRouteId());
									}
								}
								cTime.setTime(list.get(0).getPlanTime());
								Route2CheckPointLinkSearchCriteria r2cplSc = new Route2CheckPointLinkSearchCriteria();
								r2cplSc.setCheckPointIdList(new Long[]{list.get(0).getCheckPointId()});
								r2cplSc.setRouteIdList(new Long[]{w.getRouteId()});
								r2cplSc.setCount(1);
								Route2CheckPointLinkWSProxy r2cplProxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
								SearchResultList srList = r2cplProxy.getList(InitializedVariable.context, r2cplSc);
								if (srList!=null && !srList.isEmpty()){
									stop=((Route2CheckPointLink)srList.getObjList()[0]).getStop();
								}
								else{
									r2cplSc = new Route2CheckPointLinkSearchCriteria();
									r2cplSc.setCheckPointIdList(new Long[]{list.get(0).getCheckPointId()});
									r2cplSc.setCount(1);
									srList = r2cplProxy.getList(InitializedVariable.context, r2cplSc);
									if (srList!=null && !srList.isEmpty()){
										stop=((Route2CheckPointLink)srList.getObjList()[0]).getStop();
									}
								}

							}
							else{
								cTime.setTime(new Date());
							}
							c.setTime(((TransitKP)getContext().getParentContext().getObject()).getDate());
							c.set(Calendar.HOUR_OF_DAY, cTime.get(Calendar.HOUR_OF_DAY));
							c.set(Calendar.MINUTE, cTime.get(Calendar.MINUTE));
							c.set(Calendar.SECOND, cTime.get(Calendar.SECOND));
							c.set(Calendar.MILLISECOND, cTime.get(Calendar.MILLISECOND));
						}
						else{
							c.setTime(new Date());
						}
						// The transport id is passed on exactly as stored on the waybill. A null
						// value is not checked here.
						DescentWaybillTransportForm form = new DescentWaybillTransportForm(w, w.getTransportId(), c.getTime(), stop);
						getContext().getPresentator().getViewer().getFactory().newPage(null, form.getClass(), form, getContext());
					}
				}
			}
			catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	
	
	DescentWaybillTransportButton descentWaybillTransportButton = new DescentWaybillTransportButton();
	
	@ListField(fields = @Field(title = "", order = 60, viewer = ActionButton.class, propertiesLayout = "Split1/v/l/0.6:0#cell 1 4#"))
	public DescentWaybillTransportButton getDescentWaybillTransportButton() {
		return descentWaybillTransportButton;
	}
	

	
	/**
	 * Перегон
	 */
	public static class SpanWaybillTransportButton extends BeanViewerAction<ViewerContext> {
		
		public boolean isNotEnableWithEmptySelection() { 
			return true; 
		}		

		public String getName() {
			return "Перегон";
		}

		/**
		 * Builds the same moment and stop as the other transport actions. It then loads the
		 * waybill run and opens a ZeroWaybillRunList for its waybill. Exceptions are only printed.
		 */
		public void actionPerformed(Object message) {
			try{
				List<RouteRunRealTimeExt> list = null;	
				if (getContext()!=null && getContext().getParentContext()!=null
						&& getContext().getParentContext().getObject()!=null){
					WaybillRealTimeExt w = ((TransitKP)getContext().getParentContext().getObject()).getWaybillRealTime();
					if (getContext().getParentContext().getPanel()!=null){
						list = (List<RouteRunRealTimeExt>) getContext().getParentContext().getPanel().getSelectedItems();
					}
					if (w!=null){
						TransportStop stop = null;
						Calendar c = Calendar.getInstance();
						if (((TransitKP)getContext().getParentContext().getObject()).getDate()!=null){
							Calendar cTime = Calendar.getInstance();
							if (list!=null && list.size()>0 && list.get(0).getPlanTime()!=null){

								RouteScheduleRunWSProxy rsrProxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);
								RouteScheduleRun rsr = rsrProxy._universalGetCurrentObject(InitializedVariable.context, list.get(0).getRsRunId());

								if (rsr!=null && rsr.getRoute()!=null){
									((TransitKP)getContext().getParentContext().getObject()).setRouteId(rsr.getRoute().getId());
								}
								else{
									if (w!=null){
										((TransitKP)getContext().getParentContext().getObject()).setRouteId(w.getRouteId());
									}
								}
								cTime.setTime(list.get(0).getPlanTime());
								Route2CheckPointLinkSearchCriteria r2cplSc = new Route2CheckPointLinkSearchCriteria();
								r2cplSc.setCheckPointIdList(new Long[]{list.get(0).getCheckPointId()});
								r2cplSc.setRouteIdList(new Long[]{w.getRouteId()});
								r2cplSc.setCount(1);
								Route2CheckPointLinkWSProxy r2cplProxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
								SearchResultList srList = r2cplProxy.getList(InitializedVariable.context, r2cplSc);
								if (srList!=null && !srList.isEmpty()){
									stop=((Route2CheckPointLink)srList.getObjList()[0]).getStop();
								}
								else{
									r2cplSc = new Route2CheckPointLinkSearchCriteria();
									r2cplSc.setCheckPointIdList(new Long[]{list.get(0).getCheckPointId()});
									r2cplSc.setCount(1);
									srList = r2cplProxy.getList(InitializedVariable.context, r2cplSc);
									if (srList!=null && !srList.isEmpty()){
										stop=((Route2CheckPointLink)srList.getObjList()[0]).getStop();
									}
								}

							}
							else{
								cTime.setTime(new Date());
							}
							c.setTime(((TransitKP)getContext().getParentContext().getObject()).getDate());
							c.set(Calendar.HOUR_OF_DAY, cTime.get(Calendar.HOUR_OF_DAY));
							c.set(Calendar.MINUTE, cTime.get(Calendar.MINUTE));
							c.set(Calendar.SECOND, cTime.get(Calendar.SECOND));
							c.set(Calendar.MILLISECOND, cTime.get(Calendar.MILLISECOND));
						}
						else{
							c.setTime(new Date());
						}						
																
						
						WaybillRunWSProxy wbrProxy = (WaybillRunWSProxy) CurrentProxyFactory.getProxy(WaybillRun.class);
						// If the run cannot be loaded, wbr is null and the next line's
						// getWaybill_id() throws. The catch block below handles it, so no form is
						// opened.
						WaybillRun wbr = wbrProxy._universalGetCurrentObject(InitializedVariable.context, w.getWaybillRunId());

						// The same moment goes into both date arguments, together with the
						// waybill's schedule type, shift and transport.
						ZeroWaybillRunList form = new ZeroWaybillRunList(wbr.getWaybill_id(), c.getTime(), w.getScheduleTypeId(), w.getShiftTypeId(), w.getTransportId(), stop, c.getTime());
						getContext().getPresentator().getViewer().getFactory().newPage(null, form.getClass(), form, getContext());
					}
				}
			}
			catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	
	
	SpanWaybillTransportButton spanWaybillTransportButton = new SpanWaybillTransportButton();
	
	@ListField(fields = @Field(title = "", order = 70, viewer = ActionButton.class, propertiesLayout = "Split1/v/l/0.6:0#cell 2 4#"))
	public SpanWaybillTransportButton getSpanWaybillTransportButton() {
		return spanWaybillTransportButton;
	}
	
	
	
	
	/**
	 * Получить информацию
	 */
	public static class DeviceInfosButton extends BeanViewerAction<ViewerContext> {
		
		public boolean isNotEnableWithEmptySelection() { 
			return true; 
		}		

		public String getName() {
			return "Получить информацию";
		}

		/**
		 * Loads the waybill's transport and its current navigation device. Only when the device
		 * has an id, a type and a plugin name does it ask the waybill service for device
		 * information. Each result's toGranit() lines go to standard output as "i:j: text".
		 * Nothing is shown in the UI.
		 */
		public void actionPerformed(Object message) {
			try{
				if (getContext()!=null && getContext().getParentContext()!=null
						&& getContext().getParentContext().getObject()!=null){
					WaybillRealTimeExt w = ((TransitKP)getContext().getParentContext().getObject()).getWaybillRealTime();
					if (w!=null){
						TransportWSProxy tProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
						
						
						WayBillWSProxy wbProxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);
						
						
						// A transport that cannot be loaded leaves t null. The exception this
						// causes is caught by the outer catch.
						TransportExt t = (TransportExt) tProxy.getCurrentObject(InitializedVariable.context, w.getTransportId());
						

						 NavigationDeviceSearchCriteria ndSc = new NavigationDeviceSearchCriteria();

						 NavigationDevice device = t.getCurrentDevice();

						 if (device != null && device.getId() != null && device.getDeviceType() != null && device.getDeviceType().getPluginName() != null) {
						   ndSc.setIdList(new Long[] { device.getId() });
						   ndSc.setDevicePLuginName(device.getDeviceType().getPluginName());	
						
							    DeviceInfo4Granit[] res = wbProxy.getDeviceInfos(InitializedVariable.context, ndSc);
							    if(res!=null && res.length>0){
								    
								    for (int i=0; i<res.length; i++){
								    	String[] data2Send = res[i].toGranit();
								    	if (data2Send!=null && data2Send.length>0){
								    		for (int j=0; j<data2Send.length; j++){
								    		System.out.println(i+":"+j+": "+data2Send[j]);
								    		}
								    	}
								    }
							    }
						 }
						 else{
							 System.out.println("navigation device not found");
						 }
						
					}
				}
			}
			catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	
	DeviceInfosButton deviceInfosButton = new DeviceInfosButton();
	
	// Unlike the buttons above, this getter carries no @ListField annotation.
	public DeviceInfosButton getDeviceInfosButton() {
		return deviceInfosButton;
	}
	
	// Like the device button, the select-all and deselect-all actions have plain getters with no
	// @ListField annotation.
	SelectAll selectAll = new SelectAll();
	
	public SelectAll getSelectAll() {
		return selectAll;
	}
	
	DeSelectAll deSelectAll = new DeSelectAll();
	
	public DeSelectAll getDeSelectAll() {
		return deSelectAll;
	}
	////////////Построение маршрутов и т.п///////////////////
	
	private  Object[] initRT(PanelContext pc){
		WarrantOnCurrentDay wc = (WarrantOnCurrentDay) pc.getParentContext().getParentContext().getObject();
		
		List<Object[]> test = new ArrayList<Object[]>();
		List<String> e = new ArrayList<String>();
		for(WaybillRealTimeExt w : wc.getWrt()){
			if (w!=null && w.getRouteName()!=null && w.getTransportRegNum()!=null){
				String s = w.getRouteName().concat("_").concat(w.getTransportRegNum());
				// Duplicates are found with a linear search of the joined "route_registration"
				// strings.
				if (!e.contains(s)) {
					e.add(s);
					Object[] os = new Object[5];
					os[0] = w.getRouteName();
					os[1] = w.getTransportRegNum();
					os[2] = w.getRouteId();
					os[3] = w.getTransportId();
					test.add(os);
				}
			}
		}
		return test.toArray(new Object[0]);
	}
	
	// Identifies the map window: when a flow already exists under this key, a repeated click
	// focuses that window instead of opening a new one.
	String key = this.getClass()+"/"+TrackInRealTimeLiteBusNew.class;
	TrackInRealTimeLiteBusNew liteBusNew;
	ViewerContext vc;
	BeanViewerAction<ViewerContext> showTrackAll = new BeanViewerAction<ViewerContext>() {
		BeanPanel panelTrackAll;

		@Override
		public void actionPerformed(Object message) {
			// Both conditions must hold to reuse the window. If liteBusNew is still null, a new
			// window is opened even when a flow exists under the key.
			if (InitializedVariable.factory.getFlowManager(key) != null && liteBusNew != null) {
				InitializedVariable.position(key, "");
				InitializedVariable.tabbedPane.requestFocus();
			} else {
				liteBusNew = new TrackInRealTimeLiteBusNew(TransitKP.this.getKeyPage());
				// The tree data is built from the parent context at click time, before the window
				// opens.
				final Object[] test = initRT(getContext().getParentContext());
				vc = new ViewerContext();
				vc.setKeyPage(key);
				// A one-element array lets the callback flip the flag, so the tree is filled only
				// on the first afterShowForm call.
				final boolean[] fl = {true};
				
				InitializedVariable.factory.newWindow(
						liteBusNew.getClass(),
						liteBusNew.getClass(),
						liteBusNew,
						vc,
						"",
						key, false, new BeanViewerAction() {

							public void afterShowForm(final PanelContext pc) {
								liteBusNew.beforeShow(pc);
								panelTrackAll = (BeanPanel) (Object) pc.getPanel();
								if (fl[0]) {
									liteBusNew.updateTree(panelTrackAll
											.getPanelContext(), null, test);
									fl[0] = false;
								}
								
								// select the waybill's route, then its transport, in the tree
								WaybillRealTimeExt w = getWaybillRealTime();
								TransportTreeNode r = null;
								TransportTreeNode n = liteBusNew.getNode();
								// The root node's children are read while holding its lock. The
								// same lock is held again below while the selection changes.
								synchronized(n) {
									for(TreeNode t: liteBusNew.getNode().getChildrenFromPersistence()){
										// A route node matches on the group's name equal to the
										// waybill's route name. The first match wins.
										if(((TrackInRealTimeLiteBusNew.RouteTemp)((TransportTreeNode)t).getGroup()).getName().equals(w.getRouteName())){
											r = (TransportTreeNode)t;
											break;
										}
									}
								}
								// When no route node matches, nothing is selected.
								if(r!=null){
									
									TrackInRealTimeLiteImageFromCrewWithAngle.TreeNodeViewer2 v = (TrackInRealTimeLiteImageFromCrewWithAngle.TreeNodeViewer2) (Object) panelTrackAll.getPresentatorForName("node").getViewer();
									v.setSelection(r);
									v.actionOnOff();
									// Looks for the child whose transport id equals the waybill's.
									// When no child matches, r stays on the route node, so the
									// route itself is selected.
									for(TreeNode t: r.getChildrenFromPersistence()){
										if(w.getTransportId().equals(((TransportTreeNode)t).getTransport().getId())){
											r = (TransportTreeNode)t;
											break;
										}
									}
									synchronized(n) {
										v.setSelection(r);
										v.actionOnSelect(true);
										v.repaint();
									}
								}
						
							}

							@Override
							public void actionPerformed(Object message) {
								
							}
						}, false);
			}
		}

		@Override
		public String getName() {
			return "На карте с маршрутом";
		}
	};

	public Long[] getWaybillId() {
		return waybillId;
	}
	
	// Uses the row's plan time as the key. checkUpdateRegularityWaybill() reports true while any
	// such key remains.
	public void addManualChangedRRRT(RouteRunRealTimeExt rrrt) {
		manualChangedRRRT.add(rrrt.getPlanTime());
	}

	public void removeManualChangedRRRT(RouteRunRealTimeExt rrrt) {
		manualChangedRRRT.remove(rrrt.getPlanTime());
	}


	// True while at least one plan time added by addManualChangedRRRT has not been removed.
	public boolean checkUpdateRegularityWaybill() {
		if (manualChangedRRRT.size() != 0) {
			return true;
		}
		return false;
	}
	
	// Placed in the action row alongside the transport buttons.
	@ListField(fields = @Field(title = "", order = 10, viewer = ActionButton.class, propertiesLayout = "Split1/v/l/0.6:0#cell 4 4#"))
	public BeanViewerAction<ViewerContext> getShowTrackAll() {
		return showTrackAll;
	}
}
