/*
 * Fetches weather readings through the WeatherCondition web-service proxy and filters them on the
 * client. getList asks for every record sorted by date and keeps those in range; getLast reduces
 * that list to one reading per station.
 */
package ru.raltezo.vms.ui.weather;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.WeatherConditionWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.WeatherConditionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WeatherCondition;

/**
 * Reading of the weather conditions of the stations for the weather screens.
 */
public class WeatherConditions {

	/**
	 * The conditions of the period [from, till] (of the station with id stationId, or of all
	 * stations when it is null), in time order.
	 */
	public static List<WeatherCondition> getList(Long stationId, Date from, Date till) {
		WeatherConditionWSProxy proxy = CurrentProxyFactory.getProxy(WeatherCondition.class);
		WeatherConditionSearchCriteria sc = new WeatherConditionSearchCriteria();
		// The criteria set no server-side filter; the period and the station are applied in the
		// loop below.
		sc.setCount(Integer.MAX_VALUE);
		sc.appendSorting(SortObject.getInstance("date", SortObject.DIRECTION_ASC));
		SearchResultList sr = proxy.getList(InitializedVariable.context, sc);
		List<WeatherCondition> l = new ArrayList<WeatherCondition>();
		if (!sr.isEmpty())
			for (Object o : sr.getObjList()) {
				WeatherCondition w = (WeatherCondition) o;
				// Both ends are inclusive and must be non-null; readings with no date or no
				// station are dropped.
				if (w.getDate() != null && !w.getDate().before(from) && !w.getDate().after(till) && w.getStation() != null
						&& (stationId == null || stationId.equals(w.getStation().getId())))
					l.add(w);
			}
		// List.sort is stable, so readings with the same date keep the server's order.
		l.sort((a, b) -> a.getDate().compareTo(b.getDate()));
		return l;
	}

	/**
	 * The last condition of each station within [from, till].
	 */
	public static Object[] getLast(Date from, Date till) {
		HashMap<Long, WeatherCondition> last = new HashMap<Long, WeatherCondition>();
		// The list is ascending by date, so each later put overwrites the earlier one: the last
		// reading wins, and on a tie, the one later in the list. The array comes out in HashMap
		// order, not by station or time.
		for (WeatherCondition w : getList(null, from, till))
			last.put(w.getStation().getId(), w);
		return last.values().toArray();
	}
}
