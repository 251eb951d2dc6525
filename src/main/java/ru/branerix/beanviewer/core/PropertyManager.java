/*
 * Gives a global, pluggable key-value store, with static JAXB helpers for converting objects to
 * and from XML. Concrete subclasses supply save and load, and one instance is installed as the
 * static saver. It also counts usage statistics in a static map. saveStatistic stores them as XML
 * through save, and loadStatistic reads them back sorted by frequency.
 */
package ru.branerix.beanviewer.core;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlRootElement;

public abstract class PropertyManager {

	public static PropertyManager getSaver() {
		return saver;
	}

	public static void setSaver(PropertyManager ps) {
		saver = ps;
	}

	private static PropertyManager saver;

	public abstract void save(String key, String value);

	public abstract void saveAll(String keys[], String values[]);

	public abstract String load(String key);

	public abstract String[] loadAll(String keys[]);

	/**
	 * The JAXB context comes from the runtime class of the argument, so the object's class must be
	 * JAXB-mappable.
	 */
	public static String propertiesToXML(Object properties) throws JAXBException {
		StringWriter string = new StringWriter();
		JAXBContext context = JAXBContext.newInstance(properties.getClass());
		Marshaller marshaller = context.createMarshaller();
		marshaller.marshal(properties, string);
		return string.toString();
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T xmlToProperties(Class<T> cls, String string) throws JAXBException {
		StringReader reader = new StringReader(string);
		JAXBContext context = JAXBContext.newInstance(cls);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		// Unchecked cast; a document whose root maps to another class fails here with
		// ClassCastException.
		return (T) unmarshaller.unmarshal(reader);
	}

	public static class StatisticEntry implements Comparable<StatisticEntry> {
		public StatisticEntry() {
		}

		public StatisticEntry(String key, String keyView) {
			setKey(key);
			setKeyView(keyView);
		}

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public Integer getFreq() {
			return freq;
		}

		public void setFreq(Integer freq) {
			this.freq = freq;
		}

		public void addFreq() {
			freq++;
		}

		private String key;
		/**
		 * Starts at zero, so the first addStatistic call creates an entry with freq 0 and the
		 * second raises it to 1.
		 */
		private Integer freq = 0;



		private String keyView = "";
		public String getKeyView() {
			return keyView;
		}

		public void setKeyView(String keyView) {
			this.keyView = keyView;
		}

		@Override
		public int compareTo(StatisticEntry o) {
			// Compares the other entry to this one, giving descending order: freq 5 sorts before
			// freq 2.
			return o.getFreq().compareTo(getFreq());
		}
	}

	/**
	 * Marked as an XML root so the statistic list can be marshalled as a document on its own.
	 */
	@XmlRootElement
	private static class List {
		private ArrayList<StatisticEntry> entries;

		public void setEntries(ArrayList<StatisticEntry> entries) {
			this.entries = entries;
		}

		public ArrayList<StatisticEntry> getEntries() {
			return entries;
		}
	}

	private static Map<String, StatisticEntry> statistic = new HashMap<String, StatisticEntry>();

	/**
	 * Add key or incremented freq
	 * 
	 * @param key
	 */
	public static void addStatistic(String key, String keyView) {
		// Map key is key followed by keyView, so key "a" with keyView "b" is stored under "ab".
		String keyMap = key + keyView;
		if (!statistic.containsKey(keyMap))
			statistic.put(keyMap, new StatisticEntry(key, keyView));
		else
			statistic.get(keyMap).addFreq();
	}

	public String getStatisticString() throws JAXBException {
		List s = new List();
		// Entries come from a HashMap, so their order in the saved XML is unspecified.
		s.setEntries(new ArrayList<StatisticEntry>(statistic.values()));
		return propertiesToXML(s);
	}

	public void saveStatistic(String key) {
		try {
			save(key, getStatisticString());
		} catch (JAXBException e) {
			e.printStackTrace();
		}
	}

	/*
	 * Load statistic and sort
	 */
	public ArrayList<StatisticEntry> loadStatistic(String key) {
		try {
			// The map is cleared first, so a missing or unreadable entry leaves no statistics in
			// memory.
			statistic.clear();
			String stat = load(key);
			if(stat == null) return null;
			List entries = xmlToProperties(List.class, stat);
			if (entries.getEntries() == null)
				return null;
			// Sorts in place in descending frequency; the same sorted list is indexed into the map
			// and returned.
			Collections.sort(entries.getEntries());
			for (StatisticEntry se : entries.getEntries())
				statistic.put(se.getKey() + se.getKeyView(), se);
			return entries.getEntries();
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		return null;
	}

}
