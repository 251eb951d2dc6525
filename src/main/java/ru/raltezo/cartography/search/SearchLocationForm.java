/*
 * Backs a search panel that finds ways and nodes by a chosen geo-zone, by quick-search text or by
 * both. It shows the hits in a list and on a map. The annotated getters define the panel's fields,
 * which are rendered by the named viewers. The btSearch action queries the way and node proxies
 * with the same criteria and turns each hit into a GeoNode with a readable description in
 * listPath. Selecting list rows (ListGeoNodeViewer) and changing the zone (ChangeGeoZone) both
 * draw onto the shared MapValue.
 */
package ru.raltezo.cartography.search;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.postgis.LineString;
import org.postgis.LinearRing;
import org.postgis.Polygon;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.raltezo.cartography.geozone.GeoZoneViewer;
import ru.raltezo.cartography.mapviewer.HelpUtils;
import ru.raltezo.cartography.mapviewer.MapValue;
import ru.raltezo.cartography.mapviewer.MapViewer;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ListActionViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.cartography.ext.GeoNode;
import ru.branerix.ws.objects.cartography.ext.GeoZone;

@ListView(views = { @View(title = "Поиск местоположения по характеристикам", actions = {}, layoutKeys = "tabSplitPercentLayoutManager") })
public class SearchLocationForm {

	// Way and node criteria are rebuilt on every search; these fields only hold the most recent
	// ones.
	WaySearchCriteria scW;

	NodeSearchCriteria scN;

	// Proxies are obtained from the factory by entity class, once per form instance.
	WayWSProxy wayProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);

	NodeWSProxy nodeProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);

	// Buttons for the ListActionViewer field; the constructor adds the report action.
	List<BeanViewerAction<ViewerContext>> listEasyBt = new ArrayList<>();

	GeoZone geoZone;

	String quickSearch;

	// The map model shared by the map viewer, the list viewer and ChangeGeoZone.
	MapValue value;
	
	// Search results. Each search clears the list and then fills it, adding ways first and then
	// nodes.
	List<GeoNode> listPath = new ArrayList<>();

	public SearchLocationForm() {
		addListEasyBt((BeanViewerAction) new RunReport());

		// The coordinates depend on the current workplace; the first two entries and the third
		// (truncated to int) become the map's starting values.
		Double[] coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.workplaceId);
		value = new MapValue(coord[0], coord[1], coord[2].intValue());
	}

	@ListField(fields = @Field(title = "", propertiesUI = "onlyOnePressed=false", order = 40, propertiesLayout = "Split1/h/l/0.25:1", viewer = ListActionViewer.class))
	public List<BeanViewerAction<ViewerContext>> getListEasyBt() {
		return listEasyBt;
	}

	public void addListEasyBt(BeanViewerAction<ViewerContext> newA) {
		listEasyBt.add(newA);
	}

	// Changing this field runs ChangeGeoZone, which redraws the chosen zone on the map.
	@ListField(fields = @Field(title = "Геозона", order = 100, propertiesLayout = "Split1/h/l/0.25:2///#w 220", emptyItemPresent = true, viewer = GeoZoneViewer.class, changeAction = ChangeGeoZone.class))
	public GeoZone getGeoZone() {
		return geoZone;
	}

	public void setGeoZone(GeoZone geoZone) {
		this.geoZone = geoZone;
	}

	@ListField(fields = @Field(title = " ", order = 200, propertiesField = "mustbenull=true", propertiesLayout = "Split1/h/l/0.25:3///#w 320"))
	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}

	@ListField(fields = @Field(title = "", order = 300, propertiesLayout = "Split1/h/l/0.25:4///#w 320", viewer = ActionButton.class))
	public BeanViewerAction<ViewerContext> getbtCalcToHouse() {
		return btSearch;
	}

	@ListField(fields = @Field(title = "", order = 500, viewer = MapViewer.class, propertiesLayout = "Split1/h/r/0.25"))
	public MapValue getValue() {
		return value;
	}
	
	// Rows are shown by ListGeoNodeViewer; selecting rows draws them on the map.
	@ListField(fields = @Field(title = "", order = 400, propertiesLayout = "Split1/h/l/0.25:5/h 700, fillx//growx#growx#wrap", viewer = ListGeoNodeViewer.class, content = GeoNode.class))
	public List<GeoNode> getListPath() {
		return listPath;
	}

	public void setListPath(List<GeoNode> listPath) {
		this.listPath = listPath;
	}

	BeanViewerAction<ViewerContext> btSearch = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object value) {
			// Copies the field values from the panel into this form before they are checked, so
			// the test below sees current input.
			getContext().getParentContext().getPanel().updateMainObject();

			// Searching needs a zone with geometry or quick-search text (an empty field gives null).
			if ((getGeoZone() == null || getGeoZone().getGeom() == null) && getQuickSearch() == null) {
				InitializedVariable.getFactory(getContext().getKeyPage())
						.runMessageEx(new WarningMessage(
						"Заполните хотя бы одно поле для поиска."),
						new BeanViewerAction[] { new MessageOKButton() });
				return;
			}

			// Stays null when no zone geometry is available, in which case only the quick-search
			// text narrows the search.
			String ge = null;
			if (getGeoZone() != null && getGeoZone().getGeom() != null)
				ge = getGeoZone().getGeom();

			// A linestring zone is turned into polygon WKT from the same points, so the search
			// receives an area. If parsing fails, ge keeps the original text.
			if (ge != null && ge.toLowerCase().indexOf("linestring") > -1) { 
				try {
					LineString l = new LineString(ge);
					LinearRing lr = new LinearRing(l.getPoints());
					Polygon polygon = new Polygon(new LinearRing[] { lr });
					ge = polygon.toString();
				} catch (SQLException e) {
					e.printStackTrace();
				}

			}

			// Starts a timing mark that showDeltaTime closes with the same key after both queries.
			HelpUtils.putToMapTimes("get Data");

			scW = new WaySearchCriteria();
			// Each query asks for 10 results, with the same geometry and text for ways and for
			// nodes.
			scW.setCount(10);
			scW.setGeom(ge);
			scW.setQuickSearch(getQuickSearch());
			
			// Cleared before the queries, so the results replace the previous ones instead of
			// adding to them.
			listPath.clear();

			SearchResultList listW = wayProxy.getList(InitializedVariable.context, scW);
			if (!listW.isEmpty()) {
				for (int i = 0; i < listW.getObjList().length; i++) {
					// Skips the way whose id matches the selected zone, so the zone itself is not
					// listed as a result.
					if (getGeoZone() == null || !((Way) listW.getObjList()[i]).getId().equals(getGeoZone().getId())) {
						// Each hit is fetched again by id, and that object is used to build the
						// entry.
						Way w = wayProxy.getCurrentObject(InitializedVariable.context, ((Way) listW.getObjList()[i]).getId());

						// Ways without nodes give null and are left out.
						GeoNode gn = buildGeoNodeFromWay(w);
						if (gn != null)
							listPath.add(gn);
					}
				}

			}
			
			scN = new NodeSearchCriteria();
			scN.setCount(10);
			scN.setGeom(ge);
			scN.setQuickSearch(getQuickSearch());
			
			SearchResultList listN = nodeProxy.getList(InitializedVariable.context, scN);
			if (!listN.isEmpty()) {
				for (int i = 0; i < listN.getObjList().length; i++) {
					Node n = nodeProxy.getCurrentObject(InitializedVariable.context, ((Node) listN.getObjList()[i]).getId());

					GeoNode gn = buildGeoNodeFromNode(n);
					if (gn != null) {
						// The flag makes ListGeoNodeViewer show this entry as a point icon rather
						// than parse its geometry.
						gn.setNode(true);
						listPath.add(gn);
					}
				}

			}

			HelpUtils.showDeltaTime("get Data");

			getContext().getParentContext().getPanel().updateUI();
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btFindData;
		}

		@Override
		public String getHint() {
			return "Поиск объектов";
		}

		@Override
		public String getName() {
			return "Поиск объектов";
		}
	};

	// Chooses a description in this order: the first tag whose key is "name" (any case), then the
	// value of the first tag, then a fixed fallback text. For example, tags [amenity=cafe] give
	// "cafe".
	private GeoNode buildGeoNodeFromNode(Node n) {
		String desc = null;
		if (n.getTags() != null && n.getTags().length > 0) {
			for (int j = 0; j < n.getTags().length; j++) {
				if (n.getTags()[j].getKey().equalsIgnoreCase("name")) { 
					desc = n.getTags()[j].getValue();
					break;
				}
			}

			if (desc == null) { 
				desc = n.getTags()[0].getValue();
			}
		} 
		
		if (desc == null) {
			desc = "неизвестная "; 
		}
		
		return new GeoNode(desc, n.getGeom(), n.getLat(), n.getLon());
	}

	// Uses the way's own name first, then a name built from its tags, then a fixed fallback text.
	private GeoNode buildGeoNodeFromWay(Way w) {
		String desc = w.getName();
		if (desc == null && w.getTags() != null && w.getTags().length > 0) {
			desc = buildName(w.getTags());
		} 
		if (desc == null) { 
			desc = "неизвестное "; 
		}

		// The way's first node supplies the list entry's position; a way without nodes (a road not
		// yet drawn) has none, so it gives no entry.
		if (w.getNodes() == null || w.getNodes().length == 0)
			return null;
		// Position comes from the first node, while the geometry stays the way's full WKT.
		Node n = w.getNodes()[0];
		return new GeoNode(desc, w.getGeom(), n.getLat(), n.getLon());
	}

	// Needs a non-empty tag array, which the caller checks. Tries the "name" tag, then an address,
	// then "objectname", and finally "key=value" of the first tag. For example,
	// [highway=residential] with no other tags gives "highway=residential".
	private String buildName(Tag[] tags) {
		String desc = null;
		
		for (int j = 0; j < tags.length; j++) {
			if (tags[j].getKey().equalsIgnoreCase("name")) {
				desc = tags[j].getValue();
				break;
			}
		}

		if (desc == null) 
			desc = buildAdress(tags);
		
		if (desc == null) {
			for (int j = 0; j < tags.length; j++) {
				if (tags[j].getKey().equalsIgnoreCase("objectname")) {
					desc = tags[j].getValue();
					break;
				}
			}
		}
		
		if (desc == null) 
			desc = tags[0].getKey().concat("=").concat(tags[0].getValue());
		
		return desc;
	}

	// Collects the street, house number and city tags, ignoring key case; if a key repeats, the
	// last one wins. For example, street "Main St", number "5" and city "Town" give "Main St, 5
	// /Town/". A number alone gives ", 5", because desc starts as an empty string.
	private String buildAdress(Tag[] tags) {
		String desc = "";
		String street = null;
		String number = null;
		String city = null;

		for (int j = 0; j < tags.length; j++) {
			if (tags[j].getKey().equalsIgnoreCase("addr:street"))
				street = tags[j].getValue();

			if (tags[j].getKey().equalsIgnoreCase("addr:housenumber"))
				number = tags[j].getValue();

			if (tags[j].getKey().equalsIgnoreCase("addr:city"))
				city = tags[j].getValue();
		}

		// Null here lets buildName move on to the "objectname" tag.
		if (street == null && number == null && city == null)
			return null;

		if (street != null)
			desc = street;

		if (number != null)
			desc = desc.concat(", ").concat(number);

		if (city != null)
			desc = desc.concat(" /").concat(city).concat("/");

		return desc;
	}

}
