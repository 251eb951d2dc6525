/*
 * Looks up a telemetry value from a navigation data record and tests it against text conditions,
 * so that track styling can pick the value of the first matching condition or fall back to a
 * default. The four get*WithConditions methods sort the conditions, then for each one fetch the
 * value it names through getParameterValue and test it with isTrue. Names not built in are matched
 * against each device's input names, with devices fetched through a web service proxy and kept in
 * a static cache.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import java.util.Arrays;
import java.util.HashMap;

import org.nfunk.jep.JEP;
import org.nfunk.jep.Node;
import org.nfunk.jep.ParseException;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.parameterdevice.Parameter;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.draw.entities.AbstractCondition;
import ru.branerix.ws.objects.draw.entities.ColorCondition;
import ru.branerix.ws.objects.draw.entities.FloatArrayCondition;
import ru.branerix.ws.objects.draw.entities.FloatCondition;
import ru.branerix.ws.objects.draw.entities.IntegerCondition;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

public class Utils {

	/**
	 * Device cache keyed by id, shared by every call; the code here only adds entries and never
	 * removes them.
	 */
	static HashMap<Long, NavigationDevice> mapDevice = new HashMap<Long, NavigationDevice>();
	/**
	 * Resolved once when the class loads and used for every cache miss.
	 */
	static NavigationDeviceWSProxy proxy = (NavigationDeviceWSProxy) CurrentProxyFactory
			.getProxy(NavigationDevice.class);

	/**
	 * Needs current to be an NDData, since it is cast without a check. next is read only for
	 * "dtime". Returns null when neither a built-in code nor a device input name matches.
	 */
	public static Object getParameterValue(AbstractNDData current, AbstractNDData next, AbstractCondition c) {
		NDData data = (NDData) current;
		if ("speed".equals(c.getParameterName().getCode())) {
			return data.getSpeed();

		} else if ("dtime".equals(c.getParameterName().getCode())) {
			// Whole seconds between the two records, as a long, because the integer division
			// truncates; for example 31999 ms gives 31. Without a next record it gives the double
			// 0.0.
			if(next != null)		
				return ((next.getCreatedDateTime().getTime() - current.getCreatedDateTime().getTime()) / 1000);
			else return 0.0;
		} else		
		if ("gpsSatCount".equals(c.getParameterName().getCode())) {
			return data.getGpsSatCount();
		} else if ("gsmSignalLevel".equals(c.getParameterName().getCode())) {
			return data.getGsmSignalLevel();
		} else if ("alarmDevice".equals(c.getParameterName().getCode())) {
			return data.getAlarmDevice();
		} else if ("powerValue".equals(c.getParameterName().getCode())) {
			return data.getPowerValue();
		} else {
			// On a miss the device is fetched and stored under its own id, so later records from
			// the same device skip the remote call.
			NavigationDevice d = mapDevice.get(data.getDeviceId());
			if (d == null) {
				d = proxy.getCurrentObject(InitializedVariable.context, data.getDeviceId());
				mapDevice.put(d.getId(), d);
			}

			// Compares the input names with the parameter-name object itself, not with its code.
			// Analog inputs ae0..ae9 are tried before digital de0..de9, so if two inputs share a
			// name the first one in that order wins.
			if (((d.getAe0_name() != null) && (d.getAe0_name().equals(c.getParameterName())))) {
				return data.getAe0();
			} else if (((d.getAe1_name() != null) && (d.getAe1_name().equals(c.getParameterName())))) {
				return data.getAe1();
			} else if (((d.getAe2_name() != null) && (d.getAe2_name().equals(c.getParameterName())))) {
				return data.getAe2();
			} else if (((d.getAe3_name() != null) && (d.getAe3_name().equals(c.getParameterName())))) {
				return data.getAe3();
			} else if (((d.getAe4_name() != null) && (d.getAe4_name().equals(c.getParameterName())))) {
				return data.getAe4();
			} else if (((d.getAe5_name() != null) && (d.getAe5_name().equals(c.getParameterName())))) {
				return data.getAe5();
			} else if (((d.getAe6_name() != null) && (d.getAe6_name().equals(c.getParameterName())))) {
				return data.getAe6();
			} else if (((d.getAe7_name() != null) && (d.getAe7_name().equals(c.getParameterName())))) {
				return data.getAe7();
			} else if (((d.getAe8_name() != null) && (d.getAe8_name().equals(c.getParameterName())))) {
				return data.getAe8();
			} else if (((d.getAe9_name() != null) && (d.getAe9_name().equals(c.getParameterName())))) {
				return data.getAe9();
			} else if (((d.getDe0_name() != null) && (d.getDe0_name().equals(c.getParameterName())))) {
				return data.getDe0();
			} else if (((d.getDe1_name() != null) && (d.getDe1_name().equals(c.getParameterName())))) {
				return data.getDe1();
			} else if (((d.getDe2_name() != null) && (d.getDe2_name().equals(c.getParameterName())))) {
				return data.getDe2();
			} else if (((d.getDe3_name() != null) && (d.getDe3_name().equals(c.getParameterName())))) {
				return data.getDe3();
			} else if (((d.getDe4_name() != null) && (d.getDe4_name().equals(c.getParameterName())))) {
				return data.getDe4();
			} else if (((d.getDe5_name() != null) && (d.getDe5_name().equals(c.getParameterName())))) {
				return data.getDe5();
			} else if (((d.getDe6_name() != null) && (d.getDe6_name().equals(c.getParameterName())))) {
				return data.getDe6();
			} else if (((d.getDe7_name() != null) && (d.getDe7_name().equals(c.getParameterName())))) {
				return data.getDe7();
			} else if (((d.getDe8_name() != null) && (d.getDe8_name().equals(c.getParameterName())))) {
				return data.getDe8();
			} else if (((d.getDe9_name() != null) && (d.getDe9_name().equals(c.getParameterName())))) {
				return data.getDe9();
			}
		}
		return null;
	}

	/**
	 * an picks the group (-1 built-in, 1 analog, 0 digital) and index picks the field within it;
	 * any other an gives null.
	 */
	public static Object getParameterValue(NDData d, Parameter p) {
		// unmatched indexes fall through to the next group of inputs
		switch (p.getAn()) {
		case -1:
			switch (p.getIndex()) {
			case 0:
				return d.getSpeed();
			case 1:
				return d.getGpsSatCount();
			case 2:
				return d.getGsmSignalLevel();
			case 3:
				return d.getAlarm();
			case 4:
				return d.getPowerValue();
			}
		// Also reached from an -1 with an index above 4; for example an -1 with index 7 returns
		// ae7.
		case 1:
			switch (p.getIndex()) {
			case 0:
				return d.getAe0();
			case 1:
				return d.getAe1();
			case 2:
				return d.getAe2();
			case 3:
				return d.getAe3();
			case 4:
				return d.getAe4();
			case 5:
				return d.getAe5();
			case 6:
				return d.getAe6();
			case 7:
				return d.getAe7();
			case 8:
				return d.getAe8();
			case 9:
				return d.getAe9();
			}
		// An index above 9 ends here with null, including one that fell through from the groups
		// above.
		case 0:
			switch (p.getIndex()) {
			case 0:
				return d.getDe0();
			case 1:
				return d.getDe1();
			case 2:
				return d.getDe2();
			case 3:
				return d.getDe3();
			case 4:
				return d.getDe4();
			case 5:
				return d.getDe5();
			case 6:
				return d.getDe6();
			case 7:
				return d.getDe7();
			case 8:
				return d.getDe8();
			case 9:
				return d.getDe9();
			}
			return null;

		default:
			return null;
		}
	}

	/**
	 * A null value is false without parsing. Parse failures print a stack trace and return false.
	 */
	public static boolean isTrue(Object parameter, AbstractCondition c) {
		if (parameter == null)
			return false;
		JEP jep = new JEP();
		// Conditions refer to the tested value as p.
		jep.addVariable("p", parameter);
		Boolean b = false;
		// Word operators are rewritten only when they have single spaces on both sides. So "p > 10
		// and p <> 3" becomes "p > 10 && p != 3", while "p >= 5" stays as it is because it has no
		// " = ".
		String fs = c.getCondition().replaceAll(" and ", " && ").replaceAll(" or ", " || ")
				.replaceAll(" = ", " == ").replaceAll(" <> ", " != ");
		Node nod;
		try {
			nod = jep.parse(fs);
			// Only a result equal to 1.0 counts as true.
			b = (Double) jep.evaluate(nod) == 1.0;
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		return b;
	}

	/**
	 * Sorts the caller's array in place by the conditions' natural order, so evaluation follows
	 * that order and the first condition that holds gives the color. A null array, an empty array
	 * or no match returns defaultValue. d2 is the following record, needed only for "dtime".
	 */
	public static Integer getColorWithConditions(AbstractNDData data, AbstractNDData d2, ColorCondition[] conditions,
			Integer defaultValue) {
		Integer color = defaultValue;
		if (conditions != null) {
			// The elements must be Comparable, otherwise the sort throws ClassCastException.
			Arrays.sort(conditions);
			for (ColorCondition cc : conditions) {

				if (Utils.isTrue(Utils.getParameterValue(data, d2, cc), cc)) {

					return cc.getColor();
				}
			}
		} else {
			return color;

		}

		return color;
	}

	/**
	 * Same first-match rule as getColorWithConditions, returning the matching condition's integer
	 * value.
	 */
	public static Integer getIntegerWithConditions(AbstractNDData data, AbstractNDData d2, IntegerCondition[] conditions,
			Integer defaultValue) {
		Integer res = defaultValue;
		if (conditions != null) {
			Arrays.sort(conditions);
			for (IntegerCondition cc : conditions) {

				if (Utils.isTrue(Utils.getParameterValue(data, d2, cc), cc)) {

					return cc.getValue();
				}
			}
		} else {
			return res;

		}

		return res;
	}

	/**
	 * Same first-match rule, returning the matching condition's float value.
	 */
	public static Float getFloatWithConditions(AbstractNDData data, AbstractNDData d2, FloatCondition[] conditions,
			Float defaultValue) {
		Float res = defaultValue;
		if (conditions != null) {
			Arrays.sort(conditions);
			for (FloatCondition cc : conditions) {

				if (Utils.isTrue(Utils.getParameterValue(data, d2, cc), cc)) {

					return cc.getValue();
				}
			}
		} else {
			return res;

		}

		return res;
	}

	/**
	 * Same first-match rule, returning the matching condition's float array.
	 */
	public static Float[] getFloatArrayWithConditions(AbstractNDData data, AbstractNDData d2,
			FloatArrayCondition[] conditions, Float[] defaultValue) {
		Float[] res = defaultValue;
		if (conditions != null) {
			Arrays.sort(conditions);
			for (FloatArrayCondition cc : conditions) {

				if (Utils.isTrue(Utils.getParameterValue(data, d2, cc), cc)) {

					return cc.getValue();
				}
			}
		} else {
			return res;

		}

		return res;
	}
}
