/*
 * Backs the list page of saved transport-to-job assignments and supplies the workplace defaults
 * used when new assignments are created. Instances hand adding, editing and removing to the
 * RoadJobKind2TransportLink web-service proxy. The static part caches two integers parsed from the
 * workplace's runtime parameters. Those statics are shared by every instance and page in the JVM,
 * so the last call to getSensorsParametersDefaultValue decides what all of them see.
 */
package ru.raltezo.vms.ui.RoadJobKind2Transport;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadJobKind2TransportLinkWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink;

@ListView(views = { @View(title = "Назначение ТС на выполнение работ", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class RoadJobKind2TransportLinkList extends CommonObjectWithKey{
	private List<RoadJobKind2TransportLink> items;

	// The proxy is obtained once per instance, when the field is initialised.
	private RoadJobKind2TransportLinkWSProxy proxy = (RoadJobKind2TransportLinkWSProxy) CurrentProxyFactory.getProxy(RoadJobKind2TransportLink.class);

	// The runtime parameters loaded last. The field is package-visible and shared by all instances
	// and pages.
	static HashMap<String, String> sp = null;
	// Holds 1 until the parameters are loaded; the priority below starts at 0.
	private static Integer DeviceParameterLimitsSensorAccounting = 1;
	private static Integer DeviceParameterLimitsSensorPriority = 0;

	public RoadJobKind2TransportLinkList(String keyPage) {
		super(keyPage);
		items = new ObjectUIList<RoadJobKind2TransportLink>(RoadJobKind2TransportLink.class);
	}

	public static void getSensorsParametersDefaultValue(String keyPage) {
		// Loads the parameters of the workplace tied to keyPage. The returned map must not be
		// null, because get is called on it directly.
		sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
		if (sp.get("DeviceParameterLimitsSensorAccounting") != null) {
			try {
				String str = sp.get("DeviceParameterLimitsSensorAccounting");
				// Examples: "0" gives 0, "5" is clamped to 1, "abc" falls back to 0, and an absent
				// key gives 1. Negative values such as "-2" are kept, because only values above 1
				// are clamped.
				DeviceParameterLimitsSensorAccounting = Integer.parseInt(str);
			} catch (Exception e) {
				DeviceParameterLimitsSensorAccounting = 0;
			}
			if (DeviceParameterLimitsSensorAccounting > 1)
				DeviceParameterLimitsSensorAccounting = 1;
		} else
			DeviceParameterLimitsSensorAccounting = 1;

		if (sp.get("DeviceParameterLimitsSensorPriority") != null) {
			try {
				String str = sp.get("DeviceParameterLimitsSensorPriority");
				// Unlike the accounting value, priority has no clamp: "7" stays 7, while an
				// unparsable or absent value gives 0.
				DeviceParameterLimitsSensorPriority = Integer.parseInt(str);
			} catch (Exception e) {
				DeviceParameterLimitsSensorPriority = 0;
			}
		} else
			DeviceParameterLimitsSensorPriority = 0;
	}


	public static int getDeviceParameterLimitsSensorAccounting(String keyPage) {
		// Parameters are loaded only when the cached priority is null. This accounting getter also
		// tests the priority field, not its own.
		if (DeviceParameterLimitsSensorPriority == null)
			getSensorsParametersDefaultValue(keyPage);
		return DeviceParameterLimitsSensorAccounting;
	}

	public static int getDeviceParameterLimitsSensorPriority(String keyPage) {
		// Same guard as above: a load happens only when the priority field is null, otherwise the
		// cached value is returned.
		if (DeviceParameterLimitsSensorPriority == null)
			getSensorsParametersDefaultValue(keyPage);
		return DeviceParameterLimitsSensorPriority;
	}

	// Add, edit and remove are each gated by a permission check on the matching service method.
	// The search button has no check.
	@ListField(fields = { @Field(title = "Назначение ТС на выполнение работ", order = 10, propertiesField = { "className=ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink", "keyView=list" }, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = @PanelField(actions = { 
			@ActionField(checks = @Check(checkId = "RoadJobKind2TransportLinkWS:save"), clazz = AdderButtonInAsyncList.class),
			@ActionField(checks = @Check(checkId = "RoadJobKind2TransportLinkWS:getCurrentObject"), clazz = EditorButtonInAsyncList.class),
			@ActionField(checks = @Check(checkId = "RoadJobKind2TransportLinkWS:delete"), clazz = RemoverButtonInAsyncList.class),
			@ActionField(clazz = SearchButton.class)
		})) })
	public List<RoadJobKind2TransportLink> getItems() {
		return items;
	}

	public void setItems(List<RoadJobKind2TransportLink> items) {
		this.items = items;
	}

	public RoadJobKind2TransportLink createItems() {
		RoadJobKind2TransportLink item = new RoadJobKind2TransportLink();
		// New rows get the workplace default priority, the same source used for links built by
		// CreateJob2TcLink.
		item.setPrioriry(getDeviceParameterLimitsSensorPriority(getKeyPage()));
		return item;
	}

	public void removeItems(RoadJobKind2TransportLink item) {
		// Deletion is sent to the service by id through ManagerBD.
		ManagerBD.universalRemove(proxy, item.getId());
	}

	public RoadJobKind2TransportLink editItems(Object o) {
		// Editing reloads the current object by id from the service instead of using the row
		// instance held in the list.
		return (RoadJobKind2TransportLink) proxy._universalGetCurrentObject(InitializedVariable.context, ((RoadJobKind2TransportLink) o).getId());
	}


}
