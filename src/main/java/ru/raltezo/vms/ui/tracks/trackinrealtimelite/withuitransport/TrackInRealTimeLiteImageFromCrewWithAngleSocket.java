/*
 * Shows live track data received over a websocket subscription rather than by polling.
 * loadListLastPoint stores the device ids, drops any current subscription and subscribes again
 * when the list is non-empty. The session id from subscribe is kept and reused on the next
 * subscribe and on close. Incoming batches arrive through sendList, are sorted by creation time
 * and routed by device id to an existing OneTrack or to a new one added to the inherited list. A
 * track that becomes active gets its view started on its own thread, and beforeDestroy
 * unsubscribes.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport;

import edu.emory.mathcs.backport.java.util.Arrays;
import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.websocket.ClientEndpoint;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.OneTrack;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.websocket.client.SocketClientFactory;
import ru.branerix.websocket.transport.UnsubscribingOptions;
import ru.branerix.ws.business.vms.websocket.NDDataSocketIntf;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendListNDData;
import ru.branerix.ws.objects.vms.entities.NDData;

@ClientEndpoint
@ListView(views = {
		@View(title = "Отображение данных в реальном времени", actions = {}, layoutKeys = {
				"tabSplitPercentLayoutManager" }) })
public class TrackInRealTimeLiteImageFromCrewWithAngleSocket extends TrackInRealTimeLiteImageFromCrewWithAngle
		implements NDDataSocketIntf {
	// Session id returned by subscribe. It is null until the first successful subscribe, is passed
	// back on resubscribe, and is what close unsubscribes.
	String sidNddata;

	public TrackInRealTimeLiteImageFromCrewWithAngleSocket(String keyPage) {
		super(keyPage);
	}

	// Active Socket
	public void connecting() {
		SubscribingOptions_SendListNDData options = new SubscribingOptions_SendListNDData();
		options.setContext(InitializedVariable.getContext(getKeyPage()));
		options.setServiceName("NDDataWS");
		options.setMethodName("sendList");
		// tempId must already hold the ids; loadListLastPoint sets it before calling here.
		options.setDeviceIdList(tempId);

		options.setSid(sidNddata);
		try {
			// On failure the exception is printed and sidNddata keeps its previous value.
			this.sidNddata = SocketClientFactory.subscribe(this, options,
					InitializedVariable.getAppShortName(getKeyPage()));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void close() {
		UnsubscribingOptions optionsU = new UnsubscribingOptions();
		optionsU.setContext(InitializedVariable.getContext(getKeyPage()));
		optionsU.setServiceName("NDDataWS");
		optionsU.setMethodName("sendList");
		optionsU.setSid(sidNddata);
		try {
			// Errors are swallowed, so close can run before any subscription exists, as it does on
			// the first loadListLastPoint call.
			SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(getKeyPage()));
		} catch (Exception ex) {
		}
	}

	@Override
	public void beforeDestroy(PanelContext pc) {
		super.beforeDestroy(pc);
		close();

	}

	boolean init = false;
	List<Long> tempId;

	public void sendList(List<NDData> messages) {
		acceptData(messages);
	}

	public void acceptData(List<NDData> log) {
		// Sorts the batch in place, oldest first, so each track receives its points in time order.
		// For example, messages stamped t2 then t1 are pushed as t1 then t2.
		Collections.sort(log, new Comparator<NDData>() {
			@Override
			public int compare(NDData o1, NDData o2) {
				return o1.getCreatedDateTime().compareTo(o2.getCreatedDateTime());
			}
		});

		for (NDData m : log) {
			getTrack(m);
		}
	}

	@Override
	public Object[] loadListLastPoint(Long[] list_id) {
		try {
			// The array is wrapped as a list without copying it element by element; an empty array
			// means no subscription is made.
			tempId = Arrays.asList(list_id);
			close();
			if (tempId.size() > 0) {
				connecting();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Always returns null, because points arrive later and asynchronously through sendList.
		return null;
	}

	@Override
	public void loadData(long idLoad) {
		this.idLoad = idLoad;
		loadListLastPoint();
		setState(1);
	}

	// Linear search by device id through the inherited list. If no track matches, a new one is
	// created, so every message lands in exactly one track.
	protected OneTrack getTrack(NDData m) {
		for (final OneTrack t : list) {
			if (t.getDeviceId() == m.getDeviceId().longValue()) {
				// The message is stored here once; acceptData does not push it again.
				t.pushNDData(m);
				// A track in state 0 is switched to 1 and its view thread is started once. Later
				// messages for an active track are only pushed.
				if (t.getState() == 0) {
					t.setState(1);
					getTrackNDDataCreate(t, m);
					new Thread(new Runnable() {

						@Override
						public void run() {
							runViewTransport(t);
						}
					}).start();
				}
				return t;
			}
		}

		// A new track starts active, with no date range. Its first message is both pushed and set
		// as prev, and the track joins the list before its view thread starts.
		final OneTrack t = new OneTrack(m.getDeviceId().longValue(), new ArrayList(), null);
		t.setState(1);
		t.setDateS(null);
		t.setDateE(null);
		t.pushNDData(m);
		t.setPrev(m);
		list.add(t);
		getTrackNDDataCreate(t, m);
		new Thread(new Runnable() {

			@Override
			public void run() {
				runViewTransport(t);
			}
		}).start();
		return t;
	}

	// Left empty: each track's view is started from getTrack through runViewTransport instead.
	@Override
	public void runView(List<OneTrack> list) {
	}

	@Override
	public void runView() {
	}

	@Override
	public void setFullListId() {
		// Subscribes to every device in the full list, replacing the current subscription.
		devices.setFullList();
		loadListLastPoint(devices.getFullListId());
	}

	@Override
	public List<OneTrack> addLoadData(Long[] newIds) {
		return null;
	}

}
