/*
 * Builds and shows a route between two map points, and keeps the named rule set used to calculate
 * it. The build action checks the form and picks a backend from the selected builder's code: a
 * rule-set calculation through the proxy, or one of the external loaders. It then adds the
 * endpoints where they are missing, measures the length and fills both the map value and the
 * segment table. A table selection goes through ListViewerT to changeSelect, which loads the tag
 * lists and updates the map and table, guarded by the changeSelect flag. Actions call
 * updateMainObject before reading form values and updateUI after changing them.
 */
package ru.raltezo.cartography.routes;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.geotools.referencing.GeodeticCalculator;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.raltezo.cartography.routes.external.LoaderFromCloudmade;
import ru.raltezo.cartography.routes.external.LoaderFromMapQuest;
import ru.raltezo.cartography.routes.external.LoaderFromOSRM;
import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DirectoryListPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.RouteRulesSetWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.CalculateRouteParams;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.cartography.PathElement;
import ru.branerix.ws.objects.cartography.RouteRulesSetSearchCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.BuildersRoutes;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.RouteRule;
import ru.branerix.ws.objects.cartography.entities.RouteRulesSet;

@ListView(views = @View(title = "Форма расчета маршрута", actions = {},
		layoutKeys = "tabSplitPercentLayoutManager"))
public class RouteShower extends CommonObjectWithKey {

	@ListField(fields = @Field(title = "Набор правил", order = 0,
			propertiesLayout = "Split1/h/l/0.25:1#split 3" ))
	public String getNameRulesSet() {
		return nameRulesSet;
	}

	public void setNameRulesSet(String nameRulesSet) {
		this.nameRulesSet = nameRulesSet;
	}

	@ListField(fields = @Field(title = "", order = 5,
			propertiesLayout = "Split1/h/l/0.25:1#wrap",
			viewer = ActionButton.class) )
	public BeanViewerAction<ViewerContext> getSelectN() {
		return selectN;
	}
	
	@ListField(fields = @Field(title = "Выбор построителя", order = 8,
			propertiesLayout = "Split1/h/l/0.25:1/fillx//#w 300",
			viewer = FRCBaseDirectoryViewer.class) )
	public BuildersRoutes getBuildersRoutes() {
		return buildersRoutes;
	}

	public void setBuildersRoutes(BuildersRoutes buildersRoutes) {
		this.buildersRoutes = buildersRoutes;
	}

	@ListField(fields = @Field(title = "", order = 10,
			propertiesLayout = "Split1/h/l/0.25:1#wrap",
			viewer = ActionButton.class) )
	public BeanViewerAction<ViewerContext> getBuildSelectRoute() {
		return buildSelectRoute;
	}
	
	// Action behind the build button. It leaves the current route untouched whenever it returns
	// early with an error message.
	BeanViewerAction<ViewerContext> buildSelectRoute = new BeanViewerAction<ViewerContext>() {

		public String getHint() {
			return "Построить маршрут";
		}

		public String getIcon() {
			return ResourceStrings.btBuildRoute;
		}

		@Override
		public void actionPerformed(Object message) {
			// --- получаем данные с формы ---
			getContext().getParentContext().getPanel().updateMainObject();
			// Both checks must pass before any backend is called, since every branch below needs
			// the builder code and both endpoints.
			if(getBuildersRoutes() == null) {
				InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage(
						"Выберите построитель маршрута."),new BeanViewerAction[]{new MessageOKButton()});
				return;
			}
			if(valueRoute.getP1() == null || valueRoute.getP2() == null) {
				InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage(
					"Не выбраны начальная или конечная точки."),new BeanViewerAction[]{new MessageOKButton()});
				return;
			}
			GPSPoint from = new GPSPoint();
			from.setLat(valueRoute.getP1().getLatitude());
			from.setLon(valueRoute.getP1().getLongitude());
			GPSPoint to = new GPSPoint();
			to.setLat(valueRoute.getP2().getLatitude());
			to.setLon(valueRoute.getP2().getLongitude());
			
			BuildersRoutes br = getBuildersRoutes();
			 PathElement[] pp = null;			
			try {
				// Matching is a case-insensitive substring test on the builder code, so a code
				// such as "OSRM-main" selects the OSRM loader. The four tests are independent, so
				// a code containing several keywords ends with the result of the last matching
				// one. A code matching none leaves pp null.
				if(br.getCode().toLowerCase().indexOf("infor") > -1) {
					Long routeRulesSetId = null;
					// With no set chosen on the form, the first set returned for the default-name
					// search is used. An empty result aborts the build.
					if(getRouteRulesSet() == null) {
						RouteRulesSetSearchCriteria sc = new RouteRulesSetSearchCriteria();
						sc.setName("*Набор правил по умолчанию*");					
						SearchResultList sr = proxy.getList(InitializedVariable.getContext(getKeyPage()), sc);
						if(sr.isEmpty()) {
							InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage(
							"Не выбран набор условий \nи нет набора по умолчанию."),new BeanViewerAction[]{new MessageOKButton()});
							return;
						}else {
							RouteRulesSet rrs = (RouteRulesSet) sr.getObjList()[0];
							routeRulesSetId = rrs.getId();
						}
					}else {
						routeRulesSetId = getRouteRulesSet().getId();
					}
					CalculateRouteParams p = new CalculateRouteParams();
					p.setFrom(from);
					p.setTo(to);
					p.setRulesSetId(routeRulesSetId);
					pp = proxy.calcRoute(InitializedVariable.getContext(getKeyPage()), p);
				}
				if(br.getCode().toLowerCase().indexOf("cloudmade") > -1) {
					pp = LoaderFromCloudmade.getRoute(InitializedVariable.getContext(getKeyPage()), from, to, 1);
				}
				if(br.getCode().toLowerCase().indexOf("osrm") > -1) {
					pp = LoaderFromOSRM.getRoute(InitializedVariable.getContext(getKeyPage()), from, to);
				}
				if(br.getCode().toLowerCase().indexOf("mapquest") > -1) {
					pp = LoaderFromMapQuest.getRoute(InitializedVariable.getContext(getKeyPage()), from, to, 1,
							"YOUR_MAPQUEST_KEY");
				}

			} catch (Exception e) {
				InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage(
						"Ошибка построения маршрута: " + e.getMessage()),new BeanViewerAction[]{new MessageOKButton()});
				return;
			}
			
			List<PathElement> listPE = new ArrayList<PathElement>();
			// проверяем, что первая точка - точка начала
			if(pp == null || pp.length == 0 ||
					pp[0].getNode().getLat() != from.getLat().doubleValue() || 
					pp[0].getNode().getLon() != from.getLon().doubleValue()) {
				PathElement pe = new PathElement();
				Node no = new Node();
				no.setLat(from.getLat());
				no.setLon(from.getLon());
				pe.setNode(no);
				listPE.add(pe);
			}
			
			if(pp != null && pp.length > 0) {
				for(int i = 0;i < pp.length;i++) {
					listPE.add(pp[i]);
				}
			}
			
			// Same exact test for the end point against the last node. For a backend result [A, B]
			// whose A equals the start but B differs from the end, the list becomes [A, B, to].
			if(pp == null || pp.length == 0 ||
					pp[pp.length-1].getNode().getLat() != to.getLat().doubleValue() || 
					pp[pp.length-1].getNode().getLon() != to.getLon().doubleValue()) {
				PathElement pe = new PathElement();
				Node no = new Node();
				no.setLat(to.getLat());
				no.setLon(to.getLon());
				pe.setNode(no);
				listPE.add(pe);
			}
			
			pp = listPE.toArray(new PathElement[listPE.size()]);
			// The length is computed from the padded array, so the legs to added endpoints are
			// counted too.
			calcLength(pp);
			valueRoute.setRoute(pp);
			// java.awt.Color(int) reads the low 24 bits as RGB and makes the color fully opaque.
			valueRoute.setColor(new Color(br.getColor().intValue()));
			if(pp != null) {
				// Each element is wrapped with its array index, so a selected table row can be
				// mapped back to the route position in ListViewerT.
				pe = new PathElementExt[pp.length];
				for(int i = 0;i < pp.length;i++) {
					pe[i] = new PathElementExt(i, pp[i]);
				}				
			}else {
				pe = null;
			}
			getContext().getParentContext().getPanel().updateUI();
		}
	};
	

	// Sums the geodesic distance between each pair of neighbouring nodes and stores it as
	// kilometres. Fewer than two nodes give 0 and "0.00". It must run while buildSelectRoute has a
	// context, because it refreshes the field through that action's panel.
	private void calcLength(PathElement[] pp) {
		double milage = 0;
		GeodeticCalculator gc = new GeodeticCalculator();
		for(int i = 1;i < pp.length;i++) {
			// GeodeticCalculator takes longitude first, then latitude.
			gc.setStartingGeographicPoint(pp[i-1].getNode().getLon(),pp[i-1].getNode().getLat());
			gc.setDestinationGeographicPoint(pp[i].getNode().getLon(), pp[i].getNode().getLat());
			milage += gc.getOrthodromicDistance();
		}
		// For example, 12345.6 m becomes 12.3456 km and is shown as "12.35". DecimalFormat uses
		// the default locale, so the decimal separator follows that locale.
		setLengthKM(new DecimalFormat("###0.00").format(milage/1000D));
		buildSelectRoute.getContext().getParentContext().getPanel().
				updateUIForPresentatorName("lengthKM");
	}


	// Opens a directory page listing the stored rule sets. Any failure is only printed to the
	// error stream.
	BeanViewerAction<ViewerContext> selectN = new BeanViewerAction<ViewerContext>() {

		public String getIcon() {
			return ResourceString.btEditImage;
		}

		@Override
		public void actionPerformed(Object message) {
			try {				
				List<RouteRulesSet> lRouteRulesSet = new ObjectUIList(
						RouteRulesSet.class, getKeyPage());
				DirectoryListPresentation dir = new DirectoryListPresentationRoute(RouteRulesSet.class,
						lRouteRulesSet, getKeyPage());				
				InitializedVariable.getFactory(getKeyPage()).newPage(RouteRulesSet.class,
						DirectoryListPresentationRoute.class, dir, getContext());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}

	};

	public RouteShower(String keyPage) {
		super(keyPage);
		// The map starts at the workplace coordinates. The third value is truncated to int for
		// MapValueRoute.
		Double[] coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.
				getWorkplaceId(keyPage));
		valueRoute = new MapValueRoute(coord[0], coord[1], coord[2].intValue());
	}
	
	@ListField(fields = @Field(title = "Длина (км):", order = 142,
			propertiesLayout = "Split1/h/l/0.25:1",
			readOnly=true,
			propertiesUI= "background=#d4d0c8") )
	public String getLengthKM() {
		return lengthKM;
	}

	public void setLengthKM(String lengthKM) {
		this.lengthKM = lengthKM;
	}



	// Table viewer for the segment list that forwards user row selection to the owning
	// RouteShower.
	public static class ListViewerT<T> extends ListViewer<T> {
		public ListViewerT(UIFactory<T> factory) {			
			super(factory);
			addActionOnSelect();
		}
		
		@Override
		protected void actionOnSelect() {
			List<Object> l = getSelectedItems();
			RouteShower t = (RouteShower) getViewerContext().getParentContext()
					.getObject();
			// changeSelect sets this flag while it selects rows itself, so a selection it makes is
			// not processed again as a user selection.
			if(!t.changeSelect) {
				if(l!= null && l.size() > 0) {
					// Only the first selected row is used. Its stored index becomes the map
					// selection, and an empty selection clears it.
					PathElementExt p = (PathElementExt) l.get(0);
					t.getValueRoute().setSelect(p.getOrder());
				}else {
					t.getValueRoute().setSelect(null);
				}
				t.changeSelect(getViewerContext().getParentContext(),
						true);
			}
		}
		
	}


	@ListField(fields = @Field(title = "Список отрезков пути", order = 90,
			propertiesLayout = "Split1/h/l/0.25:2# grow, wrap,spanx 2#wrap,spanx 2",
			viewer = RouteShower.ListViewerT.class, content = PathElementExt.class) )
	public PathElementExt[] getPathElements() {
		return pe;
	}

	// Starts as an empty array, so the segment table has no rows before the first build.
	PathElementExt[] pe = new PathElementExt[0];
	Tag[] tagNodeFrom;
	Tag[] tagNodeTo;
	Tag[] tagLine;
	
	@ListField(fields = @Field(title = "Свойства точки начала отрезка", order = 100,
			propertiesLayout = "Split1/h/l/0.25:2# grow, wrap,spanx 2#wrap,spanx 2",
			viewer = ListViewer.class, content = Tag.class) )
	public Tag[] getTagNodeFrom() {
		return tagNodeFrom;
	}

	public void setTagNodeFrom(Tag[] tagNodeFrom) {
		this.tagNodeFrom = tagNodeFrom;
	}

	@ListField(fields = @Field(title = "Свойства точки конца отрезка", order = 110,
			propertiesLayout = "Split1/h/l/0.25:2# grow, wrap,spanx 2#wrap,spanx 2",
			viewer = ListViewer.class, content = Tag.class) )
	public Tag[] getTagNodeTo() {
		return tagNodeTo;
	}

	public void setTagNodeTo(Tag[] tagNodeTo) {
		this.tagNodeTo = tagNodeTo;
	}

	@ListField(fields = @Field(title = "Свойства линии отрезка", order = 130,
			propertiesLayout = "Split1/h/l/0.25:2# grow, wrap,spanx 2#wrap,spanx 2",
			viewer = ListViewer.class, content = Tag.class) )
	public Tag[] getTagLine() {
		return tagLine;
	}

	public void setTagLine(Tag[] tagLine) {
		this.tagLine = tagLine;
	}

	// True only while changeSelect runs. ListViewerT reads it to ignore selection events raised
	// from inside that method.
	boolean changeSelect = false;
	// Fills the tag lists from the selected route element s and its following element. With
	// position true the map is centred on that node; otherwise the table row is selected. s is
	// read after updateMainObject, which may change the selection, so the current value is the
	// one indexed.
	public void changeSelect(PanelContext pc,boolean position) {
		changeSelect = true;
		pc.getPanel().updateMainObject();
		Integer s = valueRoute.getSelect();
		// A negative index is treated like no selection and clears all three tag lists.
		if(s != null && s >= 0 ) {			
			tagNodeFrom = (valueRoute.getRoute()[s]).getNode().getTags();
			// The last element has no following node. In a three-element route, s = 2 leaves
			// tagNodeTo null.
			if(s < (valueRoute.getRoute().length -1)) {
				tagNodeTo = (valueRoute.getRoute()[s+1]).getNode().getTags();
			}else {
				tagNodeTo = null;
			}
			// The line tags come from element s itself, that is, the segment that starts at node
			// s.
			tagLine = (valueRoute.getRoute()[s]).getTags();
			if(position) {
				if(s != null) {
					Node n = (valueRoute.getRoute()[s]).getNode();
					valueRoute.setLat(n.getLat());
					valueRoute.setLon(n.getLon());
				}
			}else {
				((ListViewer)pc.getPanel().getPresentatorForName("pathElements").getViewer())
				.getTM().setSelectedRows(new int[] { s });
			}
		}else {
			tagNodeFrom = null;
			tagNodeTo = null;
			tagLine = null;
		}
		pc.getPanel().updateUI();
		if(s != null) {
			((ListViewer)pc.getPanel().getPresentatorForName("pathElements").getViewer())
			.getTM().setSelectedRows(new int[] { s });
		}
		// Reset last, so user selections made after this call are handled again.
		changeSelect = false;
	}




	// Field initializers run after super(keyPage) returns, so getKeyPage() is called only after
	// the superclass constructor has finished.
	RouteRulesSetWSProxy proxy = (RouteRulesSetWSProxy) 
			CurrentProxyFactory.getProxy(RouteRulesSet.class, getKeyPage());

	public RouteRulesSet getRouteRulesSet() {
		return routeRulesSet;
	}

	// routeRulesSet must not be null, because its name and rules are copied into the form fields
	// here.
	public void setRouteRulesSet(RouteRulesSet routeRulesSet) {
		this.routeRulesSet = routeRulesSet;
		this.nameRulesSet = routeRulesSet.getName();
		this.list = routeRulesSet.getRules();
	}

	// Saves under the entered name, overwriting the existing set with exactly that name,
	// or creates a new set when none is found. It then reloads the saved set from the server so
	// the form shows its stored state. Returns false without saving when the name is empty.
	private boolean saveRouteRules() {
		if(nameRulesSet == null || "".equals(nameRulesSet)) {
			InitializedVariable.getFactory(getKeyPage()).runMessageEx(new ErrorMessage(
					"Заполните наименование набора условий"),new BeanViewerAction[]{new MessageOKButton()});	
			return false;
		}
		RouteRulesSetSearchCriteria sc = (RouteRulesSetSearchCriteria) proxy._getSearchCriteriaTemplate();
		// The trailing "*" widens the search beyond the exact name. The loop below keeps only an
		// exact match, so for the name "Town" a result named "Town 2" is skipped.
		sc.setName(getNameRulesSet() +"*");					
		SearchResultList l = proxy.getList(InitializedVariable.getContext(getKeyPage()), sc);
		RouteRulesSet r = null;
		if(!l.isEmpty()) {
			for(Object o : l.getObjList()) {
				if(getNameRulesSet().equals(((RouteRulesSet) o).getName())) {
					r = (RouteRulesSet) o;
					break;
				}
			}
		}
		if(r == null) {
			r = new RouteRulesSet();
		}
		r.setName(getNameRulesSet());
		r.setRules(getList());
		r = proxy.save(InitializedVariable.getContext(getKeyPage()), r);
		// The set is reloaded by the id the save returned, so the form gets the stored name and
		// rules.
		r = proxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), r.getId());
		setRouteRulesSet(r);
		return true;
	}

	BeanViewerAction<ViewerContext> saveR = new BeanViewerAction<ViewerContext>() {

		public String getIcon() {
			return ResourceString.btSaveImage;
		}

		public String getName() {
			return "Сохранить набор правил";
		}

		@Override
		public void actionPerformed(Object message) {
			// Form values are read first, so the typed name and rule list are what gets saved.
			// updateUI then shows the reloaded set, or the unchanged form when the name was empty.
			getContext().getParentContext().getPanel().updateMainObject();
			saveRouteRules();
			getContext().getParentContext().getPanel().updateUI();
		}

	};

	@ListField(fields = @Field(title="", order=50,
			propertiesLayout = "Split1/h/l/0.25:2/fill"+
					"#growx, wrap,spanx 2# wrap, spanx 2",
			viewer = ActionButton.class))			
	public BeanViewerAction<ViewerContext> getSaveR(){
		return saveR;
	}			

	@ListField(fields = @Field(title = "Критерии поиска", order = 20,
			propertiesLayout = "Split1/h/l/0.25:2# grow, wrap,spanx 2#wrap,spanx 2",
			viewer = ListViewer.class, content=RouteRule.class,
			panels=@PanelField(name ="Основное меню", order = 10,
			actions={@ActionField(clazz = AdderButton.class),
					@ActionField(clazz = EditorButton.class,doubleclick=true),
					@ActionField(clazz = RemoverButton.class),
					@ActionField(clazz = MoveUp.class),
					@ActionField(clazz = MoneDown.class)
			})))
	public RouteRule[] getList() {
		return list;
	}

	public void setList(RouteRule[] list) {
		this.list = list;
	}

	// Rule rows edited through the list buttons. They are sent as the rules of the set on save and
	// replaced whenever a set is loaded.
	private RouteRule[] list;

	@ListField(fields = @Field(title = "", order = 40,
			propertiesLayout = "Split1/h/r/0.25",
			viewer = MapViewerRoute.class) )
	public MapValueRoute getValueRoute() {
		return valueRoute;
	}

	public void setValueRoute(MapValueRoute valueRoute) {
		this.valueRoute = valueRoute;
	}



	// Last set loaded or saved. A null value makes the build action fall back to the default-name
	// search.
	RouteRulesSet routeRulesSet;
	MapValueRoute valueRoute;
	String nameRulesSet;
	BuildersRoutes buildersRoutes;
	// Formatted route length in kilometres, written only by calcLength.
	String lengthKM;
}
