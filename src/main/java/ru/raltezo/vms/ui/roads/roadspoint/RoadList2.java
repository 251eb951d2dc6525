/*
 * Builds a master-detail road screen: a road list on the left half of a split and eight detail
 * tabs on the right, covering road objects, traffic objects, weight control points, repairs, road
 * sections, defects, crash data and stations. Each detail tab is an ObjectUIList whose search
 * criteria carry a road id filter. Selecting a road in ListViewerRoad calls setCurrent on the
 * panel's RoadList2, which rewrites every filter to that road's id and calls compromateAllData on
 * each list. The adder buttons of the detail tabs are enabled only while a road is selected, so
 * the create methods can stamp current.getId() into new objects. Remove methods delete by id
 * through the matching service proxy, and the edit methods reload or enrich an object before it is
 * edited.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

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
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.raltezo.vms.ui.roads.RoadList;
import ru.raltezo.vms.ui.roads.josm.EditorRoadInJosm;
import ru.raltezo.vms.ui.roads.roadspoint.roadobject.EditorTrafficInJosm;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.CrashDataWSProxy;
import ru.branerix.client.soap.proxy.vms.PointWeightControlWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadDefectWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadObjectWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadRepairWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAElementWSProxy;
import ru.branerix.client.soap.proxy.vms.StationAsuddWSProxy;
import ru.branerix.client.soap.proxy.vms.TrafficObjectWSProxy;
import ru.branerix.client.soap.proxy.vms.TypeRoadObjectWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.CrashDataSearchCriteria;
import ru.branerix.ws.objects.vms.PhotoDataSearchCriteria;
import ru.branerix.ws.objects.vms.PointWeightControlSearchCriteria;
import ru.branerix.ws.objects.vms.RoadDefectSearchCriteria;
import ru.branerix.ws.objects.vms.RoadObjectSearchCriteria;
import ru.branerix.ws.objects.vms.RoadRepairSearchCriteria;
import ru.branerix.ws.objects.vms.RoadWAElementSearchCriteria;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.StationAsuddSearchCriteria;
import ru.branerix.ws.objects.vms.TrafficObjectSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CrashData;
import ru.branerix.ws.objects.vms.entities.PhotoData;
import ru.branerix.ws.objects.vms.entities.PointWeightControl;
import ru.branerix.ws.objects.vms.entities.RoadDefect;
import ru.branerix.ws.objects.vms.entities.RoadObject;
import ru.branerix.ws.objects.vms.entities.RoadRepair;
import ru.branerix.ws.objects.vms.entities.RoadWAElement;
import ru.branerix.ws.objects.vms.entities.StationAsudd;
import ru.branerix.ws.objects.vms.entities.TrafficObject;
import ru.branerix.ws.objects.vms.entities.TypeRoadObject;
import ru.branerix.ws.objects.vms.entities.ext.RoadDefectExt;

@ListView(views = { @View(title = "Список дорог", actions = {
}, layoutKeys = "tabSplitPercentLayoutManager") })
public class RoadList2 extends RoadList {

	// Viewer for the road list that links row selection to the RoadList2 panel object and to the
	// sibling detail list viewers, which it finds by name in the parent panel.
	public static class ListViewerRoad<T> extends ListViewer<T> {

		public ListViewerRoad(UIFactory<T> factory) {
			super(factory);
		}

		/**
		 * Finds the sibling list viewer registered under name in the parent panel and switches
		 * only its AdderButtonInAsyncList actions; editor, remover and other actions are left as
		 * they are.
		 */
		private void updateAdderAction(String name, boolean enabled) {
			ListViewer<T> l = (ListViewer) getViewerContext().getParentContext().getPanel()
					.getPresentatorForName(name).getViewer();
			for (BeanViewerAction<ViewerContext> bva : l.getActions()) {
				if (bva instanceof AdderButtonInAsyncList) {
					// Both the component and the action get enabled && isRightForEnable(), so
					// passing true never turns on an adder that the user's rights keep disabled.
					getFactory().setComponentEditable(l.getActionsMap().get(bva),
							enabled && bva.isRightForEnable());
					bva.setEnable(enabled && bva.isRightForEnable());
				}
			}
		}

		@Override
		public void setViewerContext(ViewerContext viewerContext) {
			// The super call must come first, because updateAdderAction reads getViewerContext();
			// all eight adders start disabled because no road is selected yet.
			super.setViewerContext(viewerContext);
			updateAdderAction("listRoadObject", false);
			updateAdderAction("listTrafficObject", false);
			updateAdderAction("listPointWeightControl", false);
			updateAdderAction("listRoadRepair", false);
			updateAdderAction("listRoadWAElement", false);
			updateAdderAction("listRoadDefects", false);
			updateAdderAction("listCrashDatas", false);
			updateAdderAction("listStationAsudd", false);
		}

		@Override
		protected void actionOnSelect() {
			// Only the first selected item counts as the current road; with a multi-selection the
			// detail tabs follow the first one.
			List<Object> l = getSelectedItems();
			RoadWAUI current;
			if (l == null || l.size() == 0)
				current = null;
			else
				current = (RoadWAUI) l.get(0);
			// The previously applied road is read back from the panel's RoadList2 object, not from
			// this viewer, so the change test below compares against what setCurrent last
			// received.
			RoadWAUI sel = ((RoadList2) getViewerContext().getParentContext().getPanel().getObject())
					.current;
			// Returns early when the selection has not changed: both null, or equal roads. In that
			// case no filter is rewritten, no list is reset, super.actionOnSelect is skipped and
			// the adder states stay as they were. Example: clicking road 5 again after it is
			// already current returns here.
			if (current == null && sel == null || current != null && current.equals(sel))
				return;
			// The detail filters are updated before super.actionOnSelect and the adder toggling,
			// so any work triggered by the superclass already sees the new road id.
			refreshDetail(current);
			// notIsEmpty is true only when at least one row is selected; it is set before
			// super.actionOnSelect runs.
			this.notIsEmpty = (l != null && l.size() > 0);
			super.actionOnSelect();
			// The adders follow the selection: with road 5 selected all eight are enabled, subject
			// to rights; after clearing the selection all eight are disabled.
			updateAdderAction("listRoadObject", current != null);
			updateAdderAction("listTrafficObject", current != null);
			updateAdderAction("listPointWeightControl", current != null);
			updateAdderAction("listRoadRepair", current != null);
			updateAdderAction("listRoadWAElement", current != null);
			updateAdderAction("listRoadDefects", current != null);
			updateAdderAction("listCrashDatas", current != null);
			updateAdderAction("listStationAsudd", current != null);
		}

		/**
		 * Protected, so a subclass can change how a selection reaches the panel object; here it
		 * simply forwards to RoadList2.setCurrent.
		 */
		protected void refreshDetail(RoadWAUI current) {
			RoadList2 r = (RoadList2) getViewerContext().getParentContext().getPanel()
					.getObject();
			r.setCurrent(current);
		}
	}

	// Stores sel as the current road, writes the same road id filter into all eight detail
	// criteria, and then calls compromateAllData on each detail list so that the call follows the
	// new filter.
	public void setCurrent(RoadWAUI sel) {
		// With no selection every filter gets the fixed id -10, the same value the constructor
		// starts with, and current becomes null, so the create methods must not run until a road
		// is selected again.
		if (sel == null) {
			current = null;
			roadObjectSearchCriteria.setRoadIdList(new Long[] { -10L });
			trafficObjectSearchCriteria.setRoadIdList(new Long[] { -10L });
			pointWeightControlSearchCriteria.setRoadIdList(new Long[] { -10L });
			repairSearchCriteria.setRoadIdList(new Long[] { -10L });
			roadWAElementSearchCriteria.setRoadIdList(new Long[] { -10L });
			roadDefectSearchCriteria.setRoadIdList(new Long[] { -10L });
			crashDataSearchCriteria.setRoadIdList(new Long[] { -10L });
			stationAsuddSearchCriteria.setRoadIdList(new Long[] { -10L });
		} else {
			// Example: for a road with id 42, each of the eight criteria receives the road id list
			// {42}.
			current = sel;
			roadObjectSearchCriteria.setRoadIdList(new Long[] { current.getId() });
			trafficObjectSearchCriteria.setRoadIdList(new Long[] { current.getId() });
			pointWeightControlSearchCriteria.setRoadIdList(new Long[] { current.getId() });
			repairSearchCriteria.setRoadIdList(new Long[] { current.getId() });
			roadWAElementSearchCriteria.setRoadIdList(new Long[] { current.getId() });
			roadDefectSearchCriteria.setRoadIdList(new Long[] { current.getId() });
			crashDataSearchCriteria.setRoadIdList(new Long[] { current.getId() });
			stationAsuddSearchCriteria.setRoadIdList(new Long[] { current.getId() });
		}
		((ObjectUIList) listRoadObject).compromateAllData();
		((ObjectUIList) listTrafficObject).compromateAllData();
		((ObjectUIList) listPointWeightControl).compromateAllData();
		((ObjectUIList) listRoadRepair).compromateAllData();
		((ObjectUIList) listRoadWAElement).compromateAllData();
		((ObjectUIList) listRoadDefects).compromateAllData();
		((ObjectUIList) listCrashDatas).compromateAllData();
		((ObjectUIList) listStationAsudd).compromateAllData();
	}

	// The detail lists must be built before their criteria are read. The field and instance
	// initializers have already run after super(keyPage), so the assignments here override the
	// criteria objects created by the instance initializer.
	public RoadList2(String keyPage) {
		super(keyPage);
		listRoadObject = new ObjectUIList<RoadObject>(RoadObject.class, keyPage);
		listTrafficObject = new ObjectUIList<TrafficObject>(TrafficObject.class, keyPage);
		listPointWeightControl = new ObjectUIList<PointWeightControl>(PointWeightControl.class, keyPage);
		listRoadRepair = new ObjectUIList<RoadRepair>(RoadRepair.class, keyPage);
		listRoadWAElement = new ObjectUIList<RoadWAElement>(RoadWAElement.class, keyPage);
		listRoadDefects = new ObjectUIList<RoadDefectExt>(RoadDefectExt.class, keyPage);
		listCrashDatas = new ObjectUIList<CrashData>(CrashData.class, keyPage);
		listStationAsudd = new ObjectUIList<StationAsudd>(StationAsudd.class, keyPage);
		// Each criteria field holds what its list's getSearchCriteria returns, cast to the
		// entity-specific type; setCurrent later writes road ids into these objects.
		roadObjectSearchCriteria = (RoadObjectSearchCriteria) ((ObjectUIList) listRoadObject)
				.getSearchCriteria();
		trafficObjectSearchCriteria = (TrafficObjectSearchCriteria) ((ObjectUIList) listTrafficObject)
				.getSearchCriteria();
		pointWeightControlSearchCriteria = (PointWeightControlSearchCriteria) ((ObjectUIList) listPointWeightControl)
				.getSearchCriteria();
		repairSearchCriteria = (RoadRepairSearchCriteria) ((ObjectUIList) listRoadRepair).getSearchCriteria();
		roadWAElementSearchCriteria = (RoadWAElementSearchCriteria) ((ObjectUIList) listRoadWAElement)
				.getSearchCriteria();
		roadDefectSearchCriteria = (RoadDefectSearchCriteria) ((ObjectUIList) listRoadDefects)
				.getSearchCriteria();
		crashDataSearchCriteria = (CrashDataSearchCriteria) ((ObjectUIList) listCrashDatas)
				.getSearchCriteria();
		stationAsuddSearchCriteria = (StationAsuddSearchCriteria) ((ObjectUIList) listStationAsudd)
				.getSearchCriteria();
		// Initial state matches setCurrent(null): every detail filter holds -10 until a road is
		// selected.
		roadObjectSearchCriteria.setRoadIdList(new Long[] { -10L });
		trafficObjectSearchCriteria.setRoadIdList(new Long[] { -10L });
		pointWeightControlSearchCriteria.setRoadIdList(new Long[] { -10L });
		repairSearchCriteria.setRoadIdList(new Long[] { -10L });
		roadWAElementSearchCriteria.setRoadIdList(new Long[] { -10L });
		roadDefectSearchCriteria.setRoadIdList(new Long[] { -10L });
		crashDataSearchCriteria.setRoadIdList(new Long[] { -10L });
		stationAsuddSearchCriteria.setRoadIdList(new Long[] { -10L });
	}

	// These proxies are created by field initializers, which run after super(keyPage) returns and
	// before the constructor body, so getKeyPage() is called only after the superclass constructor
	// has finished.
	RoadObjectWSProxy roadObjectWSProxy = (RoadObjectWSProxy) CurrentProxyFactory
			.getProxy(RoadObject.class, getKeyPage());
	TrafficObjectWSProxy trafficObjectWSProxy = (TrafficObjectWSProxy) CurrentProxyFactory
			.getProxy(TrafficObject.class, getKeyPage());
	PointWeightControlWSProxy pointWeightControlWSProxy = (PointWeightControlWSProxy) CurrentProxyFactory
			.getProxy(PointWeightControl.class, getKeyPage());
	RoadRepairWSProxy roadRepairWSProxy = (RoadRepairWSProxy) CurrentProxyFactory.getProxy(RoadRepair.class,
			getKeyPage());
	RoadWAElementWSProxy roadWAElementWSProxy = (RoadWAElementWSProxy) CurrentProxyFactory
			.getProxy(RoadWAElement.class, getKeyPage());
	RoadDefectWSProxy roadDefectWSProxy = (RoadDefectWSProxy) CurrentProxyFactory.getProxy(RoadDefect.class,
			getKeyPage());
	CrashDataWSProxy crashDataWSProxy = (CrashDataWSProxy) CurrentProxyFactory.getProxy(CrashData.class,
			getKeyPage());
	StationAsuddWSProxy stationAsuddWSProxy = (StationAsuddWSProxy) CurrentProxyFactory.getProxy(
			StationAsudd.class, getKeyPage());

	// Declared as plain List but assigned ObjectUIList instances in the constructor; setCurrent
	// and the constructor cast them back to ObjectUIList to reach the criteria and
	// compromateAllData.
	List<RoadObject> listRoadObject;
	List<TrafficObject> listTrafficObject;
	List<PointWeightControl> listPointWeightControl;
	List<RoadRepair> listRoadRepair;
	List<RoadWAElement> listRoadWAElement;
	List<RoadDefectExt> listRoadDefects;
	List<CrashData> listCrashDatas;
	List<StationAsudd> listStationAsudd;

	// Returns the superclass items unchanged. The annotation places the road list in the left half
	// ("Split1/v/l/0.5"), uses ListViewerRoad as its viewer, and attaches the main menu actions
	// and a filter panel bound to RoadWASearchCriteria.
	@ListField(fields = {
			@Field(title = "Список дорог", order = 10, viewer = ListViewerRoad.class, propertiesField = {
					"className=ru.branerix.ws.objects.vms.RoadWAUI", "keyContentView=roadNew2" }, propertiesLayout = "Split1/v/l/0.5", panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = RunReport.class),
							@ActionField(clazz = AdderButtonInAsyncList.class, keyView = "roadNew_2"),
							@ActionField(clazz = EditorButtonInAsyncList.class, keyView = "roadNew_2"),
							@ActionField(clazz = RemoverButtonInAsyncList.class),
							@ActionField(clazz = RoadList.StationingBtn.class),
							@ActionField(clazz = SearchButton.class, keyView = "newRoad2"),
							@ActionField(clazz = UpdateGroupPriorityVMSButton.class, checks = @Check(checkId = "UserWS:updateUser")),
							@ActionField(clazz = EditorRoadInJosm.class),
							@ActionField(clazz = ImportButton.class),
							}),
					@PanelField(name = "Фильтр", order = 40, classView = @ClassView(name = "sc", keyView = "newRoad2", clazz = RoadWASearchCriteria.class, extractor = ExtractorSearchCrteria.class), actions = @ActionField(clazz = RoadList.ShowOnMap.class)) }, content = RoadWAUI.class) })
	@Override
	public List<RoadWAUI> getItems() {
		return super.getItems();
	}

	// One filter object per detail list. After construction these fields refer to the lists' own
	// criteria, and setCurrent writes the selected road id into them.
	RoadObjectSearchCriteria roadObjectSearchCriteria;
	TrafficObjectSearchCriteria trafficObjectSearchCriteria;
	PointWeightControlSearchCriteria pointWeightControlSearchCriteria;
	RoadRepairSearchCriteria repairSearchCriteria;
	RoadWAElementSearchCriteria roadWAElementSearchCriteria;
	RoadDefectSearchCriteria roadDefectSearchCriteria;
	CrashDataSearchCriteria crashDataSearchCriteria;
	StationAsuddSearchCriteria stationAsuddSearchCriteria;
	{
		roadObjectSearchCriteria = new RoadObjectSearchCriteria();
		trafficObjectSearchCriteria = new TrafficObjectSearchCriteria();
		pointWeightControlSearchCriteria = new PointWeightControlSearchCriteria();
		repairSearchCriteria = new RoadRepairSearchCriteria();
		roadWAElementSearchCriteria = new RoadWAElementSearchCriteria();
		roadDefectSearchCriteria = new RoadDefectSearchCriteria();
		crashDataSearchCriteria = new CrashDataSearchCriteria();
		stationAsuddSearchCriteria = new StationAsuddSearchCriteria();
	}

	// The road whose details are shown, or null when nothing is selected. It is read by every
	// create method and compared by ListViewerRoad to detect an unchanged selection.
	RoadWAUI current;

	// The annotation puts this list in the right half of the split as the first tab (order 20),
	// with add, edit and remove actions.
	@ListField(fields = { @Field(title = "", order = 20, viewer = ListViewer.class, propertiesLayout = "Split1/v/r/0.5:Tab1/Объекты дорожной сети", panels = {
			@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = AdderButtonInAsyncList.class),
					@ActionField(clazz = EditorButtonInAsyncList.class),
					@ActionField(clazz = RemoverButtonInAsyncList.class) }) }, content = RoadObject.class) })
	public List<RoadObject> getListRoadObject() {
		return listRoadObject;
	}

	// Throws a NullPointerException if no road is selected; the adder for this list is enabled
	// only while current is non-null.
	public RoadObject createListRoadObject() {
		RoadObject i = new RoadObject();
		i.setRoadId(current.getId());
		return i;
	}

	// Deletes by id through the road object proxy; the other remove methods follow the same
	// pattern, each with its own proxy.
	public void removeListRoadObject(RoadObject o) {
		ManagerBD.universalRemove(roadObjectWSProxy, o.getId());
	}

	@ListField(fields = { @Field(title = "", order = 30, viewer = ListViewer.class, propertiesLayout = "Split1/v/r/0.5:Tab1/Объекты безопасности движения", panels = {
			@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = AdderButtonInAsyncList.class),
					@ActionField(clazz = EditorButtonInAsyncList.class),
					@ActionField(clazz = EditorTrafficInJosm.class),
					@ActionField(clazz = RemoverButtonInAsyncList.class) }) }, content = TrafficObject.class) })
	public List<TrafficObject> getListTrafficObject() {
		return listTrafficObject;
	}

	// Replaces the row passed in with the object fetched again by id through the proxy, using the
	// page's context, so the editor works on the service's current copy.
	public TrafficObject editListTrafficObject(TrafficObject o) {
		o = trafficObjectWSProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), o.getId());
		return o;
	}

	// Links the new object to the selected road, the same way every create method in this class
	// does.
	public TrafficObject createListTrafficObject() {
		TrafficObject i = new TrafficObject();
		i.setRoadId(current.getId());
		return i;
	}

	public void removeListTrafficObject(TrafficObject o) {
		ManagerBD.universalRemove(trafficObjectWSProxy, o.getId());
	}

	@ListField(fields = { @Field(title = "", order = 40, viewer = ListViewer.class, propertiesLayout = "Split1/v/r/0.5:Tab1/Пункты весового контроля", panels = {
			@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = AdderButtonInAsyncList.class),
					@ActionField(clazz = EditorButtonInAsyncList.class),
					@ActionField(clazz = RemoverButtonInAsyncList.class) }) }, content = PointWeightControl.class) })
	public List<PointWeightControl> getListPointWeightControl() {
		return listPointWeightControl;
	}

	public PointWeightControl createListPointWeightControl() {
		PointWeightControl i = new PointWeightControl();
		i.setRoadId(current.getId());
		return i;
	}

	public void removeListPointWeightControl(PointWeightControl o) {
		ManagerBD.universalRemove(pointWeightControlWSProxy, o.getId());
	}

	@ListField(fields = { @Field(title = "", order = 50, viewer = ListViewer.class, propertiesLayout = "Split1/v/r/0.5:Tab1/Ремонт дороги", panels = {
			@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = AdderButtonInAsyncList.class),
					@ActionField(clazz = EditorButtonInAsyncList.class),
					@ActionField(clazz = EditorTrafficInJosm.class),
					@ActionField(clazz = RemoverButtonInAsyncList.class) }) }, content = RoadRepair.class) })
	public List<RoadRepair> getListRoadRepair() {
		return listRoadRepair;
	}

	// Like editListTrafficObject, this reloads the repair by id through its proxy before editing.
	public RoadRepair editListRoadRepair(RoadRepair o) {
		o = roadRepairWSProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), o.getId());
		return o;
	}

	public RoadRepair createListRoadRepair() {
		RoadRepair i = new RoadRepair();
		i.setRoadId(current.getId());
		return i;
	}

	public void removeListRoadRepair(RoadRepair o) {
		ManagerBD.universalRemove(roadRepairWSProxy, o.getId());
	}

	@ListField(fields = { @Field(title = "", order = 60, viewer = ListViewer.class, propertiesLayout = "Split1/v/r/0.5:Tab1/Участки дороги", panels = {
			@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = AdderButtonInAsyncList.class),
					@ActionField(clazz = EditorButtonInAsyncList.class),
					@ActionField(clazz = RemoverButtonInAsyncList.class) }) }, content = RoadWAElement.class) })
	public List<RoadWAElement> getListRoadWAElement() {
		return listRoadWAElement;
	}

	public RoadWAElement createListRoadWAElement() {
		RoadWAElement i = new RoadWAElement();
		i.setRoadId(current.getId());
		return i;
	}

	public void removeListRoadWAElement(RoadWAElement o) {
		ManagerBD.universalRemove(roadWAElementWSProxy, o.getId());
	}

	@ListField(fields = { @Field(title = "", order = 150, viewer = ListViewer.class, propertiesLayout = "Split1/v/r/0.5:Tab1/Нарушения дорожного полотна", panels = {
			@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = AdderButtonInAsyncList.class),
					@ActionField(clazz = EditorButtonInAsyncList.class),
					@ActionField(clazz = RemoverButtonInAsyncList.class) }) }, content = RoadDefectExt.class) })
	public List<RoadDefectExt> getListRoadDefects() {
		return listRoadDefects;
	}

	// Attaches a new PhotoData list to the defect, filtered by the defect's own id as the device
	// id.
	public RoadDefectExt editListRoadDefects(RoadDefectExt o) {
		List<PhotoData> lists = new ObjectUIList<PhotoData>(PhotoData.class, getKeyPage());;
		PhotoDataSearchCriteria sc = (PhotoDataSearchCriteria) ((ObjectUIList) lists).getSearchCriteria();
		sc.setDeviceIdList(new Long[] { o.getId() });
		// Integer.MAX_VALUE as the count asks for all matching photos instead of a limited page.
		sc.setCount(Integer.MAX_VALUE);
		o.setLists(lists);

		return o;
	}

	// This field initializer runs together with the other field initializers, before the
	// constructor body, even though it appears among the methods.
	TypeRoadObjectWSProxy typeRoadObjectWSProxy = (TypeRoadObjectWSProxy) CurrentProxyFactory
			.getProxy(TypeRoadObject.class, getKeyPage());

	public RoadDefectExt createListRoadDefects() {
		RoadDefectExt i = new RoadDefectExt();
		i.setRoadId(current.getId());
		// тип по умолчанию: первый из найденных по коду "*100*"
		DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
		dsc.setCode("*100*");
		Object[] tr = typeRoadObjectWSProxy.getList(InitializedVariable.getContext(getKeyPage()), dsc).getObjList();
		// If the lookup returns null or an empty array, the new defect keeps no default type.
		if (tr != null && tr.length > 0)
			i.setType((TypeRoadObject) tr[0]);

		List<PhotoData> lists = new ObjectUIList<PhotoData>(PhotoData.class, getKeyPage());;
		PhotoDataSearchCriteria sc = (PhotoDataSearchCriteria) ((ObjectUIList) lists).getSearchCriteria();
		// Unlike editListRoadDefects, the photo filter here uses the fixed -10 as the device id
		// instead of an object id.
		sc.setDeviceIdList(new Long[] { -10L });
		sc.setCount(Integer.MAX_VALUE);
		i.setLists(lists);

		return i;
	}

	// Deletes through the RoadDefect proxy even though the list holds RoadDefectExt rows; only the
	// id is passed.
	public void removeListRoadDefects(RoadDefectExt o) {
		ManagerBD.universalRemove(roadDefectWSProxy, o.getId());
	}

	@ListField(fields = { @Field(title = "", order = 200, viewer = ListViewer.class, propertiesLayout = "Split1/v/r/0.5:Tab1/ДТП", panels = {
			@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = AdderButtonInAsyncList.class),
					@ActionField(clazz = EditorButtonInAsyncList.class),
					@ActionField(clazz = RemoverButtonInAsyncList.class) }) }, content = CrashData.class) })
	public List<CrashData> getListCrashDatas() {
		return listCrashDatas;
	}

	// Requires a selected road, as the other create methods do.
	public CrashData createListCrashDatas() {
		CrashData i = new CrashData();
		i.setRoadId(current.getId());
		return i;
	}

	public void removeListCrashDatas(CrashData o) {
		ManagerBD.universalRemove(crashDataWSProxy, o.getId());
	}

	@ListField(fields = { @Field(title = "", order = 200, viewer = ListViewer.class, propertiesLayout = "Split1/v/r/0.5:Tab1/Станции АСУДД", panels = {
			@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = AdderButtonInAsyncList.class),
					@ActionField(clazz = EditorButtonInAsyncList.class),
					@ActionField(clazz = RemoverButtonInAsyncList.class) }) }, content = StationAsudd.class) })
	public List<StationAsudd> getListStationAsudd() {
		return listStationAsudd;
	}

	public StationAsudd createListStationAsudd() {
		StationAsudd i = new StationAsudd();
		i.setRoadId(current.getId());
		return i;
	}

	// Deletes the station by id through the station proxy, using the same removal call as every
	// other detail list.
	public void removeListStationAsudd(StationAsudd o) {
		ManagerBD.universalRemove(stationAsuddWSProxy, o.getId());
	}

}
