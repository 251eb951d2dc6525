/*
 * Walks a Java value and the XML elements it maps to side by side: arrays entry by entry, a Date
 * against a single element, and objects of classes whose names start with "ru." property by
 * property against their child elements of the same name. write fills the date elements with full
 * date-time texts before a request is sent. For a reply the steps must run in order: shorten,
 * deserialization by Axis2, restore, then read. The DATE_TIME pattern decides in every step which
 * texts count as date-times.
 */
package ru.branerix.client.soap;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.databinding.utils.ConverterUtil;

/**
 * Dates with their time on the wire: Axis2's bean serializer writes a java.util.Date as a date only
 * and cannot read a date and time into one, so the dates of the objects sent are rewritten as
 * xs:dateTime in their elements, and those received are read by Axis2 from their date part
 * (shorten) and then set from their elements (read).
 */
public final class DateTimes {

	/**
	 * Matches a lexical xs:dateTime: an optional minus sign, a year of four or more digits, month
	 * and day, "T", hours, minutes and seconds, an optional fraction and an optional Z or offset
	 * zone.
	 */
	private static final Pattern DATE_TIME = Pattern.compile("-?\\d{4,}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d(\\.\\d+)?(Z|[+-]\\d\\d:\\d\\d)?");

	private DateTimes() {
	}

	/**
	 * Writes the dates of value (a project object, a date or an array of them) into its elements.
	 */
	public static void write(Object value, List<OMElement> elements) {
		walk(value, elements, true);
	}

	/**
	 * Sets the dates of value, as read from the same elements, to the date and time they hold.
	 */
	public static void read(Object value, List<OMElement> elements) {
		walk(value, elements, false);
	}

	/**
	 * Leaves only the date of each date and time in the elements under e; gives the texts to put
	 * back with restore once Axis2 has read the elements.
	 */
	public static Map<OMElement, String> shorten(OMElement e) {
		Map<OMElement, String> texts = new HashMap<OMElement, String>();
		// The descendants include text nodes, so only elements are kept, and only leaves, that is
		// elements without a child element.
		for (Iterator<?> it = e.getDescendants(false); it.hasNext();) {
			Object node = it.next();
			if (node instanceof OMElement && ((OMElement) node).getFirstElement() == null) {
				OMElement d = (OMElement) node;
				String text = d.getText().trim();
				if (DATE_TIME.matcher(text).matches()) {
					// The full text is kept per element so restore can put it back.
					texts.put(d, text);
					// Cutting at "T" leaves only the date part, which Axis2 can read into a Date.
					d.setText(text.substring(0, text.indexOf('T')));
				}
			}
		}
		return texts;
	}

	public static void restore(Map<OMElement, String> texts) {
		for (Map.Entry<OMElement, String> t : texts.entrySet())
			t.getKey().setText(t.getValue());
	}

	/**
	 * The child elements of e with the given local name, in order.
	 */
	public static List<OMElement> children(OMElement e, String name) {
		List<OMElement> list = new ArrayList<OMElement>();
		for (Iterator<?> it = e.getChildElements(); it.hasNext();) {
			OMElement c = (OMElement) it.next();
			if (c.getLocalName().equals(name))
				list.add(c);
		}
		return list;
	}

	private static void walk(Object value, List<OMElement> elements, boolean write) {
		// Nothing is done when there is no value or no element to pair it with.
		if (value == null || elements.isEmpty())
			return;
		if (value instanceof Object[]) {
			Object[] array = (Object[]) value;
			// The i-th entry is paired only with the i-th element; surplus entries or elements are
			// ignored.
			for (int i = 0; i < array.length && i < elements.size(); i++)
				walk(array[i], elements.subList(i, i + 1), write);
		} else if (value instanceof Date) {
			Date date = (Date) value;
			OMElement e = elements.get(0);
			if (write) {
				// The date is written as a date-time in the JVM's default time zone.
				Calendar c = Calendar.getInstance();
				c.setTime(date);
				e.setText(ConverterUtil.convertToString(c));
			} else if (DATE_TIME.matcher(e.getText().trim()).matches()) {
				// Only full date-time texts are read; a text holding a date alone leaves the Date
				// as Axis2 built it. The Date is changed in place, so its holder sees the time
				// without a setter call.
				date.setTime(ConverterUtil.convertToDateTime(e.getText().trim()).getTimeInMillis());
			}
		} else if (value.getClass().getName().startsWith("ru.")) {
			try {
				// Walking stops at Object, so the class property of getClass is not visited.
				for (PropertyDescriptor p : Introspector.getBeanInfo(value.getClass(), Object.class).getPropertyDescriptors()) {
					List<OMElement> c = children(elements.get(0), p.getName());
					Class<?> type = p.getPropertyType();
					// Properties with no matching element or no getter, and those of a primitive,
					// numeric or Boolean type, cannot hold a date and are skipped.
					if (c.isEmpty() || p.getReadMethod() == null || type == null || type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class)
						continue;
					if (type != String.class)
						walk(p.getReadMethod().invoke(value), c, write);
					// a text that only looks like a date and time was shortened too
					else if (!write && p.getWriteMethod() != null && c.size() == 1 && DATE_TIME.matcher(c.get(0).getText().trim()).matches())
						p.getWriteMethod().invoke(value, c.get(0).getText().trim());
				}
			} catch (Exception e) {
				// A reflection failure is rethrown unchecked, naming the class whose dates were
				// being walked.
				throw new IllegalStateException("Dates of " + value.getClass().getName(), e);
			}
		}
	}
}
