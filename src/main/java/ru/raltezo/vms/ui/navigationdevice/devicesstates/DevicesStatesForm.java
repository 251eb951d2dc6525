/*
 * Keeps the filter choices and latest real-time warrant results for a device-state list view, and
 * reloads them from the warrant service. The constructor reads workplace parameters for a refresh
 * interval and a route type code, turns that code into route ids through the route type and route
 * services, then loads once. refresh fills shared search criteria from the three user filters and
 * stores the answer in wrt, which DeviceStatesViewer shows. OKFilter pushes edited panel values
 * into the form before refreshing, and beforeShow and beforeDestroy start and stop a timed reload
 * loop.
 */
package ru.raltezo.vms.ui.navigationdevice.devicesstates;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantRealTime;
import ru.branerix.ws.objects.vms.WarrantRealTimeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteType;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;

@ListView(views = @View(title = "Состояние движения транспортных средств", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class DevicesStatesForm extends CommonObjectWithKey {

    WarrantWSProxy proxy = (WarrantWSProxy) CurrentProxyFactory
	    .getProxy(Warrant.class);

    WarrantRealTime[] wrt;
    // One criteria object lives as long as the form, and each refresh sets its count, date and
    // three id lists again before the call.
    WarrantRealTimeSearchCriteria sc = new WarrantRealTimeSearchCriteria();

    public void refresh() {

	sc.setCount(Integer.MAX_VALUE);
	// The upper date bound is taken anew on each call, so every timed reload moves it to that
	// moment.
	sc.setToDate(new Date());

	sc.appendSorting(SortObject.getInstance("routeNum",
		SortObject.DIRECTION_ASC));
	sc.appendSorting(SortObject.getInstance("scheduleType",
		SortObject.DIRECTION_ASC));

	// An empty route filter restricts to the route types' routes, rowsIds.
	sc.setRouteIdList(routeIdList != null && routeIdList.length > 0 ? routeIdList
		: rowsIds);
	// Unlike the route filter, the device type and owner arrays are passed through as they are,
	// null or empty included.
	sc.setDeveiceTypeIdList(deveiceTypeIdList);
	sc.setTransportOwnerIdList(transportOwnerIdList);

	// The field is assigned only after the service returns, so a failing call leaves the previous
	// results in place.
	WarrantRealTime[] wrt = proxy.getWarrantRealTime(
		InitializedVariable.context, sc);
	this.wrt = wrt;
    }

    HashMap<String, String> sp = null;
    // Reload interval in minutes, 1 unless the workplace parameter overrides it; for example "5"
    // gives a 300000 ms wait, and "0" or a negative value means runUpdate starts no loop.
    private Integer minUpdate = 1;

    String code = null;
    Long[] rowsIds = null;

    public DevicesStatesForm(String keyPage) {
	super(keyPage);
	if (InitializedVariable.getWorkplaceId(keyPage) != null) {
	    sp = InitializedVariable.runtimeParameters(InitializedVariable
		    .getWorkplaceId(keyPage));

	    if (sp.get("TimeRequeryToUpdateDivicesState") != null)
		minUpdate = Integer.parseInt(sp
			.get("TimeRequeryToUpdateDivicesState"));

	    code = sp.get("codeRouteType");
	}

	if (code != null) {
	    RouteTypeWSProxy routeTypeWSProxy = (RouteTypeWSProxy) CurrentProxyFactory
		    .getProxy(RouteType.class);
	    DirectoriesSearchCriteria scd = (DirectoriesSearchCriteria) routeTypeWSProxy
		    ._getSearchCriteriaTemplate();
	    scd.setCode(code);
	    SearchResultList l = routeTypeWSProxy.getList(
		    InitializedVariable.context, scd);

	    // Only the first route type returned for the code is used; with no match, rowsIds stays
	    // null and the route fallback passes null.
	    if (l.getTotalCount().intValue() > 0) {
		Long id = ((RouteType) l.getObjList()[0]).getId();

		RouteWSProxy proxy2 = (RouteWSProxy) CurrentProxyFactory
			.getProxy(Route.class);
		RouteSearchCriteria sc = (RouteSearchCriteria) proxy2
			._getSearchCriteriaTemplate();

		sc.setCount(Integer.MAX_VALUE);
		sc.setRouteTypeIdList(new Long[] { id });

		SearchResultList l2 = proxy2.getList(InitializedVariable.context,
			sc);

		if (l2.getTotalCount().intValue() > 0) {
		    List<Long> ids = new ArrayList<Long>();
		    for (Object o : l2.getObjList()) {
			ids.add(((Route) o).getId());
		    }

		    rowsIds = ids.toArray(new Long[] {});
		}
	    }
	}

	// Runs last so rowsIds is already resolved; the first load happens synchronously during
	// construction, before any user filter is set.
	refresh();
    }

    // Shared between the UI thread, which sets and clears it, and the reload thread, which checks
    // it before each wait.
    boolean run;
    PanelContext pc;

    // Reloads the data every minUpdate minutes while the form is shown
    public void runUpdate() {
	if (minUpdate != null && minUpdate > 0) {

	    new Thread(new Runnable() {

		@Override
		public void run() {
		    while (run) {
			try {
			    // minUpdate * 60 is int arithmetic, then * 1000L widens it to long, so 2 minutes
			    // gives 120000 ms; an interrupt ends the wait early and the loop still reloads
			    // once.
			    Thread.sleep(minUpdate * 60 * 1000L);
			} catch (InterruptedException e) {
			    e.printStackTrace();
			}
			refresh();
			pc.getPanel().updateUI();

		    }
		}
	    }).start();

	}
    }

    public void beforeShow(PanelContext pc) {
	this.pc = pc;
	run = true;
	runUpdate();

    }

    // A loop that is waiting notices the cleared flag only after its current wait, doing one more
    // reload and redraw first.
    public void beforeDestroy(PanelContext pc) {
	run = false;

    }

    public static class OKFilter extends BeanViewerAction<ViewerContext> {
	@Override
	public String getIcon() {
	    return ResourceStrings.btFilterApply;
	}

	/**
	 * updateMainObject runs first so edited filter values reach the form before refresh reads
	 * them; updateUI then redraws the panel.
	 */
	@Override
	public void actionPerformed(Object message) {
	    (getContext().getParentContext()
		    .getPanel()).updateMainObject();

	    DevicesStatesForm f = (DevicesStatesForm) getContext()
		    .getParentContext().getObject();

	    f.refresh();

	    (getContext().getParentContext()
		    .getPanel()).updateUI();
	}
    }

    OKFilter filter = new OKFilter();

    @ListField(fields = @Field(title = "", order = 50, propertiesLayout = "Split1/v/l/0.8:1", viewer = ActionButton.class))
    public OKFilter getFilter() {
	return filter;
    }

    Long[] transportOwnerIdList;

    @ListField(fields = @Field(title = "Организация", order = 10, propertiesLayout = "Split1/v/l/0.8:1/wrap 2", viewer = VMSAsyncDirectoryViewerForID.class, content = IndividualContractorExt.class))
    public Long[] getTransportOwnerIdList() {
	return transportOwnerIdList;
    }

    public void setTransportOwnerIdList(Long[] transportOwnerIdList) {
	this.transportOwnerIdList = transportOwnerIdList;
    }

    Long[] deveiceTypeIdList;

    @ListField(fields = @Field(title = "Тип прибора навигации", order = 20, propertiesLayout = "Split1/v/l/0.8:1", viewer = VMSAsyncDirectoryViewerForID.class, content = NavigationDeviceType.class))
    public Long[] getDeveiceTypeIdList() {
	return deveiceTypeIdList;
    }

    public void setDeveiceTypeIdList(Long[] deveiceTypeIdList) {
	this.deveiceTypeIdList = deveiceTypeIdList;
    }

    Long[] routeIdList;

    @ListField(fields = @Field(title = "Маршрут", order = 30, propertiesLayout = "Split1/v/l/0.8:1", viewer = VMSAsyncDirectoryViewerForID.class, content = Route.class))
    public Long[] getRouteIdList() {
	return routeIdList;
    }

    public void setRouteIdList(Long[] routeIdList) {
	this.routeIdList = routeIdList;
    }

    // Read-only result list drawn by DeviceStatesViewer; it shows whatever the last refresh or
    // setWrt stored.
    @ListField(fields = @Field(title = "", readOnly = true, order = 100, propertiesLayout = "Split1/v/l/0.8", viewer = DeviceStatesViewer.class, content = WarrantRealTime.class))
    public WarrantRealTime[] getWrt() {
	return wrt;
    }

    public void setWrt(WarrantRealTime[] wrt) {
	this.wrt = wrt;
    }

}
