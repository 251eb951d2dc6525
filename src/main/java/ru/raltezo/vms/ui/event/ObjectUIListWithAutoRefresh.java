/*
 * Keeps a lazily loaded list of UI objects current in one of two ways. One is a background thread
 * that repeatedly re-counts the matching records and reloads the list when the count grows. The
 * other is a websocket subscription whose pushed events are inserted at the top of the list.
 * startAutoRefresh stores the proxy, criteria and interval, then polls through getNewsData, while
 * startAutoRefresh2 subscribes so that the server calls sendEvent. Both paths rewrite or replace
 * the shared index cache and notify all registered listeners.
 */
package ru.raltezo.vms.ui.event;

import edu.emory.mathcs.backport.java.util.Arrays;
import edu.emory.mathcs.backport.java.util.Collections;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.viewer.list.AsyncListIndexes;
import ru.branerix.beanviewer.viewer.list.DataChangedListener;
import ru.branerix.beanviewer.viewer.list.ListWithAutoRefresh;
import ru.branerix.client.soap.proxy.vms.EventUIWSProxy;
import ru.branerix.websocket.client.SocketClientFactory;
import ru.branerix.websocket.transport.UnsubscribingOptions;
import ru.branerix.ws.business.vms.websocket.EventSocketIntf;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendEventUI;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;

public class ObjectUIListWithAutoRefresh<T> extends ObjectUIList<T> implements
	ListWithAutoRefresh, EventSocketIntf {

    public ObjectUIListWithAutoRefresh(Class<T> clazz, String subSystem) {
	super(clazz, subSystem);
    }

    boolean autoRefresh;

    /**
     * Interval between polls, kept so compromateAllData can restart polling with the same
     * settings.
     */
    private long timeMillis;

    private EventUIWSProxy proxy;

    /**
     * Criteria supplied by the caller; on each pass the polling thread checks its working copy in
     * sc against this.
     */
    private EventSearchCriteria scs;

    /**
     * Time of the latest startAutoRefresh call; each polling thread holds its own copy and stops
     * once this value differs.
     */
    long start;

    EventSearchCriteria sc;

    /**
     * Row count seen on the previous poll, used to detect growth.
     */
    int sizeOld;

    /**
     * True when both arrays are null, or when both have the same length and equal elements at each
     * position.
     */
    private boolean equals(Long[] s1, Long[] s2) {
	if (s1 == null && s2 == null) {
	    return true;
	}
	if (s1 != null && s2 == null || s1 == null && s2 != null) {
	    return false;
	}
	if (s1.length != s2.length) {
	    return false;
	}
	for (int i = 0; i < s1.length; i++) {
	    if (s1[i] != null && s2[i] == null || s1[i] == null && s2[i] != null) {
		return false;
	    }
	    if (!s1[i].equals(s2[i])) {
		return false;
	    }
	}
	return true;
    }

    /**
     * Compares only filter fields, not sorting, so the descending sort appended to the working
     * copy does not make it differ; a null on either side counts as a difference.
     */
    private boolean equalsSC(EventSearchCriteria sc1, EventSearchCriteria sc2) {
	if (sc1 == null || sc2 == null) {
	    return false;
	}
	if (!Objects.equals(sc1.getEventDateFrom(), sc2.getEventDateFrom())) {
	    return false;
	}
	if (!Objects.equals(sc1.getEventDateTill(), sc2.getEventDateTill())) {
	    return false;
	}
	if (!equals(sc1.getInitiatorIdList(), sc2.getInitiatorIdList())) {
	    return false;
	}
	if (!Objects.equals(sc1.getNotLocked(), sc2.getNotLocked())) {
	    return false;
	}
	if (!equals(sc1.getImportanceEventIdList(), sc2.getImportanceEventIdList())) {
	    return false;
	}
	if (!Objects.equals(sc1.getMessage(), sc2.getMessage())) {
	    return false;
	}
	if (!equals(sc1.getImportanceEventIdList(), sc2.getImportanceEventIdList())) {
	    return false;
	}
	if (!Objects.equals(sc1.getMessage(), sc2.getMessage())) {
	    return false;
	}
	if (!equals(sc1.getNddataIdList(), sc2.getNddataIdList())) {
	    return false;
	}
	if (!Objects.equals(sc1.getQuickSearch(), sc2.getQuickSearch())) {
	    return false;
	}
	if (!Objects.equals(sc1.getReactionDateFrom(), sc2.getReactionDateFrom())) {
	    return false;
	}
	if (!Objects.equals(sc1.getReactionDateTill(), sc2.getReactionDateTill())) {
	    return false;
	}
	if (!equals(sc1.getReactionRezultIdList(), sc2.getReactionRezultIdList())) {
	    return false;
	}
	if (!equals(sc1.getReactionTypeIdList(), sc2.getReactionTypeIdList())) {
	    return false;
	}
	if (!Objects.equals(sc1.getShowAll(), sc2.getShowAll())) {
	    return false;
	}
	return true;
    }

    /**
     * Sets every filter field of sc from scs and leaves the sorting of sc untouched.
     */
    private void copySC(EventSearchCriteria scs, EventSearchCriteria sc) {
	sc.setEventDateFrom(scs.getEventDateFrom());
	sc.setEventDateTill(scs.getEventDateTill());
	sc.setInitiatorIdList(scs.getInitiatorIdList());
	sc.setNotLocked(scs.getNotLocked());
	sc.setImportanceEventIdList(scs.getImportanceEventIdList());
	sc.setMessage(scs.getMessage());
	sc.setNddataIdList(scs.getNddataIdList());
	sc.setQuickSearch(scs.getQuickSearch());
	sc.setReactionDateFrom(scs.getReactionDateFrom());
	sc.setReactionDateTill(scs.getReactionDateTill());
	sc.setReactionRezultIdList(scs.getReactionRezultIdList());
	sc.setReactionTypeIdList(scs.getReactionTypeIdList());
	sc.setShowAll(scs.getShowAll());
    }

    public void startAutoRefresh(final long timeMillis, final EventUIWSProxy proxy, EventSearchCriteria scs) {
	this.timeMillis = timeMillis;
	this.proxy = proxy;
	this.scs = scs;

	start = System.currentTimeMillis();
	// startMy is this thread's generation: a call at 1000 followed by one at 1500 sets start to
	// 1500, and the first thread leaves its loop because 1000 != 1500.
	final long startMy = start;
	setAutoRefresh(true);
	new Thread() {
	    @Override
	    public void run() {
		try {
		    // The first poll happens only after one full interval, and an interrupt is printed and
		    // otherwise ignored.
		    Thread.sleep(timeMillis);
		} catch (InterruptedException e1) {
		    e1.printStackTrace();
		}
		// The working criteria start from the proxy's template, take the caller's filters and sort
		// newest first, so new rows appear from index 0.
		sc = (EventSearchCriteria) proxy._getSearchCriteriaTemplate();
		copySC(ObjectUIListWithAutoRefresh.this.scs, ObjectUIListWithAutoRefresh.this.sc);
		ObjectUIListWithAutoRefresh.this.sc.appendSorting(SortObject.getInstance("createdDateTime",
			SortObject.DIRECTION_DESC));
		// Baseline count against which the first poll measures growth.
		sizeOld = size();

		// a newer start() call changes "start" and ends this polling loop
		while (isAutoRefresh() && startMy == start) {
		    getNewsData();
		    try {
			Thread.sleep(timeMillis);
		    } catch (InterruptedException e) {
			e.printStackTrace();
		    }
		}
	    };
	}.start();
    }

    String sid = null;

    String keyPage;

    /**
     * Subscribes to pushed events for the initiator ids in scs, sending the previous sid and
     * storing the returned one, which stopAutoRefresh later uses to unsubscribe; on failure sid
     * keeps its old value.
     */
    public void startAutoRefresh2(final String keyPage, EventSearchCriteria scs) {
	this.keyPage = keyPage;
	SubscribingOptions_SendEventUI options = new SubscribingOptions_SendEventUI();
	options.setContext(InitializedVariable.getContext(keyPage));
	options.setServiceName("EventWS");
	options.setMethodName("sendEvent");
	options.setDeviceIdList(Arrays.asList(scs.getInitiatorIdList()));
	options.setSid(sid);
	try {
	    sid = SocketClientFactory.subscribe(this, options, InitializedVariable.getAppShortName(keyPage));
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    public void getNewsData() {

	// If the caller changed the filters since the last pass, the new filters are adopted and the
	// baseline is reset from the current size before re-counting.
	if (scs != null && sc != null && !equalsSC(scs, sc)) {
	    copySC(scs, sc);
	    sizeOld = size();
	}

	updateSize();
	// Only growth triggers a reload: with sizeOld 10 and a new count of 12, the old index cache is
	// marked dead, a fresh one is created, row 0 is fetched, and listeners receive a null
	// selection.
	if (sizeOld < size()) {
	    indxs.setDead(true);
	    setFilling(false);
	    setFullList(false);
	    indxs = new AsyncListIndexes();

	    get(0);

	    List<Integer> selected = null;
	    for (DataChangedListener changedListener : listeners) {
		changedListener.dataChanged(selected);
	    }
	}
	sizeOld = size();
    }

    /**
     * While polling, the loop is restarted: stopping clears the flag, and the new start value ends
     * the old thread even if it wakes later.
     */
    @Override
    public synchronized void compromateAllData() {
	if (isAutoRefresh()) {
	    stopAutoRefresh();
	    super.compromateAllData();
	    startAutoRefresh(timeMillis, proxy, scs);
	} else {
	    super.compromateAllData();
	}
    }

    public void stopAutoRefresh() {
	setAutoRefresh(false);
	if (sid != null) {
	    UnsubscribingOptions optionsU = new UnsubscribingOptions();
	    optionsU.setContext(InitializedVariable.getContext(keyPage));
	    optionsU.setServiceName("EventWS");
	    optionsU.setMethodName("sendEvent");
	    optionsU.setSid(sid);

	    try {
		SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(keyPage));
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
    }

    public boolean isAutoRefresh() {
	return autoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
	this.autoRefresh = autoRefresh;
    }

    /**
     * Handles pushed events. Two events with cached rows {0:a, 1:b} give {0:e0, 1:e1, 2:a, 3:b},
     * size grows by two, and listeners receive the new events.
     */
    @SuppressWarnings("unchecked")
    public void sendEvent(List<EventUI> list) {
	HashMap<Integer, T> newInd = new HashMap<>();
	for (int i = list.size() - 1; i >= 0; i--) {
	    newInd.put(i, (T) list.get(i));
	}
	// new events take the first rows; loaded rows are shifted past them
	Map<Integer, T> oldInd = indxs.getIndexes();
	for (int i : oldInd.keySet()) {
	    newInd.put(i + list.size(), oldInd.get(i));
	}
	indxs.clearPlan();
	indxs.setIndexes(newInd);
	size += list.size();
	for (DataChangedListener changedListener : listeners) {
	    changedListener.dataChanged(list);
	}
    }
}
