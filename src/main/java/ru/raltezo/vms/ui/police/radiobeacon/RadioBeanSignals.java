/*
 * Lists radio beacon events and draws the selected ones on a map. The constructor limits the event
 * list to initiators that are radio beacon devices, sorted newest first, and builds a
 * MapValueRadio from the workplace coordinates. Changing the selection or the radius calls
 * value.change so the map redraws. runMessage opens a separate window for one event with its alarm
 * playing.
 */
package ru.raltezo.vms.ui.police.radiobeacon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.navigationdevice.radiobeacon.RadioBeaconList;
import ru.raltezo.vms.ui.voiting.PlayAlarm;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceUIWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.ext.EventUIExt;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.NavigationDeviceUISearchCriteria;

/**
 * Events of the radio beacons; the selected ones are shown on the map as circles of the given
 * radius around the position of the signal. A new emergency signal opens its message page.
 */
@ListView(views = @View(title = "Сигналы от радиобуев", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class RadioBeanSignals extends CommonObjectWithKey {

	private List<EventUI> items;

	// Defaults to 1000 m; setRadius accepts only positive values.
	private Integer radius = 1000;

	// Replaced rather than cleared on each selection, so a list returned earlier by
	// getSelectEvents keeps its old contents.
	private List<EventUIExt> selectEvents = new ArrayList<EventUIExt>();

	// Holds one EventUIExt per event id, kept across selections, so an event selected again gets
	// back the same object with whatever state it holds.
	private HashMap<Long, EventUIExt> signals = new HashMap<Long, EventUIExt>();

	private MapValueRadio value;

	public RadioBeanSignals(String keyPage) {
		super(keyPage);
		items = new ObjectUIList<EventUI>(EventUI.class, keyPage);
		EventSearchCriteria sc = (EventSearchCriteria) ((ObjectUIList<EventUI>) items).getSearchCriteria();
		// the initiators of the signals are the devices of the radio beacon types
		NavigationDeviceUISearchCriteria ndSc = new NavigationDeviceUISearchCriteria();
		ndSc.setDeviceTypeIdList(RadioBeaconList.getNavigationDeviceTypeId(RadioBeaconList.getNavigationDeviceType()));
		List<Long> beacons = new ArrayList<Long>();
		// Seeds the id list so it is never empty, even when no beacon device is returned.
		beacons.add(-1L);
		Object[] devices = ((NavigationDeviceUIWSProxy) CurrentProxyFactory.getProxy(NavigationDeviceUI.class, keyPage))
				.getList(InitializedVariable.getContext(keyPage), ndSc).getObjList();
		// devices may be null, in which case only the seed id is sent.
		for (int i = 0; devices != null && i < devices.length; i++) {
			beacons.add(((NavigationDeviceUI) devices[i]).getId());
		}
		sc.setInitiatorIdList(beacons.toArray(new Long[beacons.size()]));
		sc.appendSorting(SortObject.getInstance("eventDate", SortObject.DIRECTION_DESC));
		// The first two coordinate values and the third, truncated to int, go to MapValueRadio.
		// setSignals then gives the value a reference back to this object.
		Double[] c = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
		value = new MapValueRadio(c[0], c[1], c[2].intValue());
		value.setSignals(this);
	}

	@ListField(fields = @Field(title = "Сигналы", order = 10, viewer = ListViewer.class, readOnly = true,
			propertiesLayout = "Split1/h/l/0.4", content = EventUI.class))
	public List<EventUI> getItems() {
		return items;
	}

	/** An edited radius reaches the bean at once, so the circles are redrawn with it. */
	public static class ChangeRadius extends ActionCalculatedObject {
		@Override
		public void actionPerformed(Object message) {
			// Ignored during initialisation, so filling the form does not trigger an update.
			if (!initializing)
				getContext().getParentContext().getPanel().updateMainObject();
		}
	}

	@ListField(fields = @Field(title = "Радиус, м", order = 20, propertiesLayout = "Split1/h/r/0.6", changeAction = ChangeRadius.class))
	public Integer getRadius() {
		return radius;
	}

	public void setRadius(Integer radius) {
		// A null, zero or negative radius is ignored and the map is not redrawn; for example,
		// entering -5 keeps 1000.
		if (radius != null && radius > 0) {
			this.radius = radius;
			value.change();
		}
	}

	@ListField(fields = @Field(title = "", order = 30, master = "items", viewer = MapViewer.class, propertiesLayout = "Split1/h/r/0.6"))
	public MapValueRadio getValue() {
		return value;
	}

	/**
	 * The events selected in the list become the signals on the map.
	 */
	public void setMasterObjectsValue(List<Object> selected) {
		selectEvents = new ArrayList<EventUIExt>();
		if (selected != null) {
			for (Object o : selected) {
				EventUI e = (EventUI) o;
				// Example: selecting events 7 and 9, then 9 alone, creates two EventUIExt objects,
				// and the second selection reuses the one for 9.
				EventUIExt s = signals.get(e.getId());
				if (s == null) {
					s = new EventUIExt();
					s.setId(e.getId());
					s.setNddataId(e.getNddataId());
					signals.put(e.getId(), s);
				}
				selectEvents.add(s);
			}
		}
		// Also called for a null or empty selection, which leaves selectEvents empty.
		value.change();
	}

	public List<EventUIExt> getSelectEvents() {
		return selectEvents;
	}

	/**
	 * Opens the page of an emergency message with its alarm sounding.
	 */
	public void runMessage(EventUI event) {
		// The alarm starts before the window opens and is handed to RadioBeaconMessage.
		PlayAlarm alarm = new PlayAlarm(true);
		alarm.playingAlarm();
		RadioBeaconMessage m = new RadioBeaconMessage(event, alarm, null);
		// The window key includes the event id, so each event gets its own key.
		InitializedVariable.getFactory(getKeyPage()).newWindow(m.getClass(), m.getClass(), m, new ViewerContext(), "",
				"RadioBeaconMessage" + event.getId(), false);
	}
}
