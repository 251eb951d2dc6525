/*
 * Loads planned outputs and the last known position of each output's transport when the page is
 * created, and shows them as a list beside a map. The constructor fetches transport kinds, then
 * outputs, then the active device link for each transport, then the last cached navigation record
 * of those devices; only outputs that reach the last step enter view. The map value holds a back
 * reference, and setSelected changes the selection flags its painter reads.
 */
package ru.raltezo.vms.ui.plannedtoutput.plannedonmap;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.PlannedOutputWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportKindWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.PlannedOutputSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.PlannedOutput;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.TransportKind;

/**
 * Planned outputs and, on the map, the last position of the transport of each (its icon chosen by
 * the transport kind). A click on an icon selects the output and shows its hint.
 */
@ListView(views = @View(title = "Выходы на карте", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class PlannedOutputOnMap extends CommonObjectWithKey {

	// Every transport kind by id, read in one request.
	public HashMap<Long, TransportKind> mapKind = new HashMap<Long, TransportKind>();

	/** views of the outputs shown on the map, by output id */
	HashMap<Long, PlannedOutputToView> view = new HashMap<Long, PlannedOutputToView>();

	// All outputs, including those that never reach the map.
	private List<PlannedOutput> items = new ArrayList<PlannedOutput>();

	private MapValueOutput value;

	public PlannedOutputOnMap(String keyPage) {
		super(keyPage);
		Double[] coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
		value = new MapValueOutput(coord[0], coord[1], coord[2].intValue());
		// Linked before any loading, so early returns still leave a working map value.
		value.setInformation(this);
		InvocationContext ic = InitializedVariable.getContext(keyPage);
		DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
		// Integer.MAX_VALUE as the count asks for all rows at once.
		dsc.setCount(Integer.MAX_VALUE);
		TransportKindWSProxy kindProxy = (TransportKindWSProxy) CurrentProxyFactory.getProxy(TransportKind.class, keyPage);
		Object[] kinds = kindProxy.getListWithUrl(ic, dsc).getObjList();
		// A null result leaves mapKind empty.
		if (kinds != null) {
			for (Object o : kinds) {
				mapKind.put(((TransportKind) o).getId(), (TransportKind) o);
			}
		}
		PlannedOutputWSProxy proxy = (PlannedOutputWSProxy) CurrentProxyFactory.getProxy(PlannedOutput.class, keyPage);
		PlannedOutputSearchCriteria sc = (PlannedOutputSearchCriteria) proxy._getSearchCriteriaTemplate();
		sc.setCount(Integer.MAX_VALUE);
		Object[] outputs = proxy.getList(ic, sc).getObjList();
		// Without outputs the list and the map stay empty.
		if (outputs == null) {
			return;
		}
		Transport2DeviceLinkWSProxy linkProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class, keyPage);
		HashMap<Long, PlannedOutputToView> byDevice = new HashMap<Long, PlannedOutputToView>();
		for (Object o : outputs) {
			PlannedOutput po = (PlannedOutput) o;
			items.add(po);
			// Outputs without transport stay in the list but never get a map view.
			if (po.getTransport() == null) {
				continue;
			}
			// One link request per output with transport, for links active at the current moment.
			Transport2DeviceLinkSearchCriteria lsc = (Transport2DeviceLinkSearchCriteria) linkProxy._getSearchCriteriaTemplate();
			lsc.setTransportIdList(new Long[] { po.getTransport().getId() });
			lsc.setActiveOnDate(new Date());
			Object[] links = linkProxy.getList(ic, lsc).getObjList();
			// Only the first link returned is used; without a linked device the output is not
			// shown on the map.
			if (links != null && links.length > 0 && ((Transport2DeviceLink) links[0]).getDevice() != null) {
				PlannedOutputToView w = new PlannedOutputToView(po.getId(), po, this);
				w.setDeviceId(((Transport2DeviceLink) links[0]).getDevice().getId());
				// Keyed by device id, so if two outputs share a device the later one replaces the
				// earlier.
				byDevice.put(w.getDeviceId(), w);
			}
		}
		if (byDevice.isEmpty()) {
			return;
		}
		NDDataWSProxy ndProxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class, keyPage);
		NDDataSearchCriteria nsc = (NDDataSearchCriteria) ndProxy._getSearchCriteriaTemplate();
		// The count equals the number of devices, one last record per device.
		nsc.setCount(byDevice.size());
		nsc.setDeviceIdList(byDevice.keySet().toArray(new Long[byDevice.size()]));
		NDData[] last = ndProxy.getLastCachedData(ic, nsc);
		if (last != null) {
			for (NDData d : last) {
				PlannedOutputToView w = byDevice.get(d.getDeviceId());
				// Records for devices not in byDevice are skipped.
				if (w != null) {
					w.setData(d);
					w.setDatedata(d.getCreatedDateTime());
					// Only outputs whose device returned a last record enter view.
					view.put(w.getId(), w);
				}
			}
		}
	}

	@ListField(fields = @Field(title = "Выходы", order = 10, viewer = ListViewer.class, readOnly = true,
			propertiesLayout = "Split1/h/l/0.3", content = PlannedOutput.class))
	public List<PlannedOutput> getItems() {
		return items;
	}

	@ListField(fields = @Field(title = "", order = 20, viewer = MapViewer.class, propertiesLayout = "Split1/h/r/0.7"))
	public MapValueOutput getValue() {
		return value;
	}

	/**
	 * A click on the selected output clears the selection; on another output it selects that one
	 * and centres the map on it.
	 */
	public void setSelected(Long id) {
		PlannedOutputToView w = view.get(id);
		// Clicking the selected output gives false, clicking another gives true, and an unknown id
		// gives false, which clears all selections.
		boolean select = w != null && !w.isSelect();
		for (PlannedOutputToView v : view.values()) {
			v.setSelect(false);
		}
		if (select) {
			w.setSelect(true);
		}
		// The chosen view, or null when the selection was cleared, goes to the map value.
		value.change(select ? w : null);
	}
}
