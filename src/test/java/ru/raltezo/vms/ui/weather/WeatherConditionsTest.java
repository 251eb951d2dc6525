/*
 * Saves two stations and five conditions around the current time. It then checks
 * WeatherConditions.getList for one station over the last 24 hours, and WeatherConditions.getLast
 * over a window a little over two hours wide.
 */
package ru.raltezo.vms.ui.weather;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.entities.WeatherCondition;
import ru.branerix.ws.objects.vms.entities.WeatherStation;
import standin.services.StandInSession;

/**
 * "График погодных условий" takes a station's conditions of the period in time order;
 * "Отображение точечных значений" takes the last condition of each station in its window.
 */
public class WeatherConditionsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * One hour in milliseconds.
	 */
	private static final long H = 3600000L;

	@Test
	public void conditionsOfAStationAndTheLastOfEach() {
		long now = System.currentTimeMillis();
		WeatherStation a = station("St-1"), b = station("St-2");
		// Saved out of time order (−3 h, −1 h, −2 h) so that getList's ordering is tested; the −30
		// h condition lies outside the 24-hour period.
		condition(a, now - 3 * H, 1.0);
		condition(a, now - H, 3.0);
		condition(a, now - 2 * H, 2.0);
		condition(a, now - 30 * H, 9.0);
		condition(b, now - H, 5.0);

		// Three of station a's four conditions fall in the period: 1.0 at −3 h comes first and 3.0
		// at −1 h comes last.
		List<WeatherCondition> l = WeatherConditions.getList(a.getId(), new Date(now - 24 * H), new Date(now));
		assertEquals(3, l.size());
		assertEquals(Double.valueOf(1.0), l.get(0).getTemperature());
		assertEquals(Double.valueOf(3.0), l.get(2).getTemperature());

		// The window starts 2 h 1 min ago: station a has −2 h and −1 h inside it, so its last
		// value is 3.0, and station b's −1 h condition gives 5.0.
		Object[] last = WeatherConditions.getLast(new Date(now - 2 * H - 60000), new Date(now));
		assertEquals(2, last.length);
		for (Object o : last)
			assertEquals(((WeatherCondition) o).getStation().getId().equals(a.getId()) ? 3.0 : 5.0, ((WeatherCondition) o).getTemperature(), 0);
	}

	private static WeatherStation station(String name) {
		WeatherStation s = new WeatherStation();
		s.setName(name);
		return (WeatherStation) ManagerBD.universalSave(CurrentProxyFactory.getProxy(WeatherStation.class), s);
	}

	/**
	 * Saves one condition for the station at the given time in milliseconds, with only the
	 * temperature set.
	 */
	private static void condition(WeatherStation s, long time, double t) {
		WeatherCondition w = new WeatherCondition();
		w.setStation(s);
		w.setDate(new Date(time));
		w.setTemperature(t);
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(WeatherCondition.class), w);
	}
}
