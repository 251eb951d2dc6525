/*
 * Exports medical map data from the cartography web service to XML files. exportMO gets ways
 * tagged enk:mo=yes and exportMU gets nodes tagged enk:hospital=yes in datasource 6002. Each
 * result is fetched again by id, and its tags are copied into JAXB beans through getValueFromTag.
 * The root bean is then marshalled to the given file. Both paths share the two static proxies,
 * which are created when the class loads. Any tag missing from an entity becomes an empty string
 * in the XML.
 */
package ru.raltezo.cartography.importdata.medical;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import ru.raltezo.cartography.importdata.medical.exportmo.Coordinat;
import ru.raltezo.cartography.importdata.medical.exportmo.Coordinats;
import ru.raltezo.cartography.importdata.medical.exportmo.MO;
import ru.raltezo.cartography.importdata.medical.exportmo.RootMO;
import ru.raltezo.cartography.importdata.medical.exportmu.Filial;
import ru.raltezo.cartography.importdata.medical.exportmu.Mu;
import ru.raltezo.cartography.importdata.medical.exportmu.Profile;
import ru.raltezo.cartography.importdata.medical.exportmu.Profiles;
import ru.raltezo.cartography.importdata.medical.exportmu.Root;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public class Export {
	static NodeWSProxy proxy = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);
	static WayWSProxy wayProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);

	public static void exportMO(String fileName) {
		// The criteria asks for up to Integer.MAX_VALUE results, filtered by a single key/value
		// pair on tags.
		WaySearchCriteria sc = wayProxy._getSearchCriteriaTemplate();
		sc.setCount(Integer.MAX_VALUE);
		MapEntryKeyValue mekv = new MapEntryKeyValue();
		mekv.setKey("enk:mo");
		mekv.setValue("yes");
		MapEntryKeyFilter mek = new MapEntryKeyFilter();
		mek.setValues(new MapEntryKeyValue[] { mekv });
		sc.setKeyFilter(new MapEntryKeyFilter[] { mek });
		sc.setHaveTags(1);
		Object[] ways = wayProxy.getList(InitializedVariable.context, sc).getObjList();
		RootMO r = putObjectToXmlMO(ways);
		try {
			JAXBContext c = JAXBContext.newInstance(RootMO.class);
			Marshaller m = c.createMarshaller();
			// The file is truncated, not appended to. Any exception is only printed, so the caller
			// cannot tell whether the file was written.
			m.marshal(r, new FileOutputStream(fileName, false));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private static RootMO putObjectToXmlMO(Object[] ways) {
		RootMO root = new RootMO();
		root.setType("mo");
		List<MO> mos = new ArrayList<>();
		root.setMos(mos);
		// A null or empty result still gives a root with type "mo" and an empty, non-null list, so
		// the XML is always written.
		if (ways != null && ways.length > 0) {
			for (Object o : ways) {
				// Each search hit is fetched again by id, and getMOFromWay reads the tags and
				// nodes of that fetched object rather than of the search hit.
				Way w = wayProxy.getCurrentObject(InitializedVariable.context, ((Way) o).getId());

				mos.add(getMOFromWay(w));
			}
			return root;
		} else
			return root;
	}

	private static MO getMOFromWay(Way w) {
		MO mo = new MO();
		mo.setCode_kladr(getValueFromTag(w, "code_kladr"));
		mo.setMo_name(getValueFromTag(w, "Name_mo"));
		// This falls back to the generic "name" tag when Name_mo is absent, which works because
		// getValueFromTag returns "" rather than null for a missing key.
		if (mo.getMo_name().equals("")) {
			mo.setMo_name(getValueFromTag(w, "name"));
		}
		mo.setMo_type(getValueFromTag(w, "mo_type"));
		mo.setPopulation(getValueFromTag(w, "population"));
		mo.setPopulation_density(getValueFromTag(w, "population_density"));
		Coordinats coordinats = new Coordinats();
		mo.setCoordinats(coordinats);
		List<Coordinat> list = new ArrayList<>();
		coordinats.setCoordinat(list);
		// Coordinates keep the order of the way's nodes; a node at lat 55.75 gives the string
		// "55.75".
		for (Node n : w.getNodes()) {
			Coordinat c = new Coordinat();
			c.setLat(Double.toString(n.getLat()));
			c.setLng(Double.toString(n.getLon()));
			list.add(c);
		}

		return mo;
	}

	public static void exportMU(String fileName) {
		NodeSearchCriteria sc = (NodeSearchCriteria) proxy._getSearchCriteriaTemplate();
		sc.setCount(Integer.MAX_VALUE);
		MapEntryKeyValue mekv = new MapEntryKeyValue();
		mekv.setKey("enk:hospital");
		mekv.setValue("yes");
		MapEntryKeyFilter mek = new MapEntryKeyFilter();
		mek.setValues(new MapEntryKeyValue[] { mekv });
		sc.setKeyFilter(new MapEntryKeyFilter[] { mek });
		sc.setHaveTags(1);
		// 6002 is the same datasource id that MedicalImport assigns to the nodes it creates, so
		// this export picks up those imported nodes.
		sc.setDatasourceidList(new Long[] { 6002L });
		Object[] nodes = proxy.getList(InitializedVariable.context, sc).getObjList();
		Root r = putObjectToXml(nodes);
		try {
			JAXBContext c = JAXBContext.newInstance(Root.class);
			Marshaller m = c.createMarshaller();
			m.marshal(r, new FileOutputStream(fileName, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static Root putObjectToXml(Object[] nodes) {
		Root root = new Root();
		root.setType("mu");
		List<Mu> mus = new ArrayList<>();
		root.setMus(mus);
		if (nodes != null && nodes.length > 0) {
			for (Object o : nodes) {
				Node n = proxy.getCurrentObject(InitializedVariable.context, ((Node) o).getId());

				mus.add(getMuFromNode(n));
			}
			return root;
		} else
			return root;
	}

	/**
	 * Returns the value of the first tag whose key equals the given key, and "" when the entity is
	 * null or has no such tag.
	 */
	private static String getValueFromTag(AbstractMapEntry n, String key) {
		if (n != null) {
			for (Tag t : n.getTags()) {
				if (t.getKey().equals(key)) {
					return t.getValue();
				}
			}
		} else
			return "";
		return "";
	}

	private static Mu getMuFromNode(Node n) {
		Mu mu = new Mu();
		mu.setCode_kladr(getValueFromTag(n, "code_kladr"));
		mu.setMu_name(getValueFromTag(n, "mu_name"));
		mu.setMu_type(getValueFromTag(n, "mu_type"));
		mu.setMu_level(getValueFromTag(n, "mu_level"));
		mu.setAddress(getValueFromTag(n, "address"));
		mu.setOms(getValueFromTag(n, "oms"));
		mu.setOgrn(getValueFromTag(n, "ogrn"));
		mu.setInn(getValueFromTag(n, "inn"));
		mu.setMu_priznak(getValueFromTag(n, "mu_priznak"));
		Filial f = new Filial();
		// Every exported facility gets a filial of type "0"; nothing in the node's tags changes
		// it.
		f.setType("0");
		mu.setFilial(f);
		Profiles fl = new Profiles();
		mu.setProfiles(fl);
		List<Profile> pfl = new ArrayList<>();
		fl.setProfile(pfl);
		// Exactly seven profiles with ids "1" to "7" are always written. For i=3 the keys are
		// "profile_3:n_bed_total" and "profile_3:capacity". Profiles 3, 4, 5 and 7 get an empty
		// capacity for nodes from MedicalImport, which stores no capacity tag for them.
		for (int i = 1; i <= 7; i++) {
			Profile p = new Profile();
			p.setId(Integer.toString(i));
			p.setN_bed_total(getValueFromTag(n, "profile_" + Integer.toString(i) + ":n_bed_total"));
			p.setCapacity(getValueFromTag(n, "profile_" + Integer.toString(i) + ":capacity"));
			pfl.add(p);
		}

		return mu;
	}

}
