/*
 * Drives a protection-zone screen laid out by beanviewer annotations. It has a zone-type selector,
 * a server-backed list of ways tagged protection_zone, a tab for entering a zone point by point, a
 * tab for importing geometry from a file, and a tab listing zones that intersect the current one.
 * All tabs share one MapValuePoint, whose type (WAY, ENTERPOINT or IMPORTWAY) decides what the map
 * viewer draws. Most actions that switch the mode call clear first when the type differs, so
 * selections and intersection overlays from the old mode are dropped. Actions reach this bean
 * through their panel context and mostly call updateMainObject first, so typed field values are in
 * the bean before it reads them.
 */
package ru.raltezo.cartography.importviewzones;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.common.AccepterButton;
import ru.raltezo.cartography.coordinatemanager.CoordinateManager;
import ru.raltezo.cartography.coordinatemanager.CoordinateTransformParametersDirectoryViewer;
import ru.raltezo.cartography.exportimport.ColumnTag;
import ru.raltezo.cartography.exportimport.CommonManager;
import ru.raltezo.cartography.exportimport.CommonReader;
import ru.raltezo.cartography.exportimport.ExportImport;
import ru.raltezo.cartography.exportimport.ObjectGeom;
import ru.raltezo.cartography.exportimport.viewer.FilePathViewerT;
import ru.raltezo.cartography.exportimport.viewer.RadioButtonEncode;
import ru.raltezo.cartography.exportimport.viewer.RadioButtonTypeFile;
import ru.raltezo.cartography.importviewzones.maps.MapViewerPoint;
import ru.raltezo.cartography.mapviewer.painter.WayViewSettings;
import ru.raltezo.cartography.protectionzones.EditorProtectionZoneInJosm;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.CoordinateTransformParametersWSProxy;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.CoordinateTransformParameters;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

@ListView(views = { @View(title = "Ввод и отображение зон", layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class ImportViewZones {

	// Way used by the last intersection search, set in BtIntersection; it is static, so every
	// instance of this screen sees the same value.
	static Way curWay;
	
	// Centres the map model on coordinates returned for the current workplace, truncating the
	// third element to int for the MapValuePoint constructor. It then registers this bean with the
	// model and makes ways draw in red.
	public ImportViewZones(){
		Double[] coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.workplaceId);
		value = new MapValuePoint(coord[0],coord[1],coord[2].intValue());
		value.setZonePoint(this);
		WayViewSettings settings = new WayViewSettings();
		settings.setColorLine(Color.RED);
		value.setWayViewSetting(settings);
	}
	
	// Change action of the zone-type field: unless the inherited initializing flag is set, it
	// looks up the typesZone presentator on the parent panel and re-renders just that field.
	public static class ChangeZoneType extends ActionCalculatedObject{
		@Override
		public void actionPerformed(Object message) {
			if(!initializing){
				FieldPresentation fp = getContext().getParentContext().getPanel().getPresentatorForName("typesZone");
				getContext().getParentContext().getPanel().updateField(fp);
			}
		}
	}
	
	
	// Selected zone type. It becomes the protection_zone tag value in createWays and both save
	// actions, the wildcard filter in refresh, and the gate for the intersection search.
	String typesZone;
	
	@ListField(fields = {
			@Field(title = "Тип зоны",viewer=TypeObject2ProtectionZoneViewer.class, order = 10, propertiesLayout = "Split1/h/l/0.3:0# w 250",changeAction=ChangeZoneType.class)
	})
	public String getTypesZone() {
		return typesZone;
	}

	public void setTypesZone(String typesZone) {
		this.typesZone = typesZone;
	}

	// Applies the zone-type filter. updateMainObject must run before refresh, because refresh
	// reads typesZone and would otherwise see the previous value; the whole panel is redrawn
	// afterwards.
	BeanViewerAction<ViewerContext>applyFilter = new BeanViewerAction<ViewerContext>(){
		@Override
		public String getName() {
			return "Установить";
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btFilterApply;
		}

		@Override
		public void actionPerformed(Object message) {
			getContext().getParentContext().getPanel().updateMainObject();
			((ImportViewZones)getContext().getParentContext().getObject()).refresh();
			getContext().getParentContext().getPanel().updateUI();
		}
	};
		
	@ListField(fields = {
			@Field(title = "", viewer=ActionButton.class, order = 20,propertiesLayout = "Split1/h/l/0.3:0")
	})	
	public BeanViewerAction<ViewerContext> getApplyFilter() {
		return applyFilter;
	}

	// Clears every selection and map overlay by delegating to clear with the parent panel context.
	BeanViewerAction<ViewerContext>clearSelections = new BeanViewerAction<ViewerContext>(){
		@Override
		public String getHint() {
			return "Очистить выбор";
		}

		@Override
		public String getIcon() {
			return ResourceString.btCross;
		}

		@Override
		public void actionPerformed(Object message) {
			ImportViewZones v = (ImportViewZones)getContext().getParentContext().getObject();
			v.clear(getContext().getParentContext());
		}
	};
	
	// Filter entry created once in refresh and kept so later refresh calls can rewrite its value
	// in place instead of rebuilding the list and its criteria.
	MapEntryKeyValue me;
		
	// Resets the screen's selection state: table selections in the ways and intersectionWays
	// viewers, the list model's selection (only once ways exists), and the map model's mode (set
	// to -1), intersection overlay and highlighted way. The panel is then redrawn. Mode-switching
	// actions call this before changing the map type.
	public void clear(PanelContext pc){
		
		((ListViewer)(Object)pc.getPanel().getPresentatorForName("ways").getViewer()).getTM().clearSelection();
		if(ways != null)
			((ObjectUIList<Way>)ways).setSelection((Integer)null);
		((ListViewer)(Object)pc.getPanel().getPresentatorForName("intersectionWays").getViewer()).getTM().clearSelection();
		
		getValue().setType(-1);
		getValue().setIntersectionWays(null);
		getValue().setSelectedWay(null);
		pc.getPanel().updateUI();
		
	};

	
	@ListField(fields = {
			@Field(title = "",  order = 5030,viewer=ActionButton.class,propertiesLayout = "Split1/h/l/0.3:0")
	})	
	public BeanViewerAction<ViewerContext> getClearSelections() {
		return clearSelections;
	}

	// Builds the ways list lazily on the first call with a zone type set, installing a
	// protection_zone key filter into the list's WaySearchCriteria; later calls only change that
	// filter's value. With no zone type it shows an info message and leaves the list as it was.
	public void refresh(){
		if(typesZone!=null){
			if(ways == null){
				ways = new ObjectUIList<Way>(Way.class);

				MapEntryKeyValue mekv = new MapEntryKeyValue();
				mekv.setKey("protection_zone");
				me = mekv;
			
				MapEntryKeyFilter mek = new MapEntryKeyFilter();
				mek.setValues(new MapEntryKeyValue[]{mekv});

				((WaySearchCriteria)((ObjectUIList)(Object)ways).getSearchCriteria()).setKeyFilter(new MapEntryKeyFilter[]{mek});
			}
			// The entry sits inside the filter array held by the list's criteria, so changing its
			// value retargets the list; for example, typesZone "sector" gives the value
			// "*sector*".
			me.setValue("*"+typesZone+"*");
		}else{
			InitializedVariable.factory.runMessageEx(new InfoMessage("Необходимо выбрать тип зоны" ), new BeanViewerAction[]{new MessageOKButton()});
		}
	}
	
	// Stays null until the first refresh with a zone type, so the zone list has no content before
	// the filter is applied.
	List<Way> ways = null;
	// Way proxy used by the instance methods for editing, deleting and reloading the selected
	// zone.
	WayWSProxy wsProxy = CurrentProxyFactory.getProxy(Way.class);
	// Server copy of the way last chosen in the zone list; it feeds currentTags and the WAY branch
	// of the intersection search.
	private Way currentWay;
	
	// Zone-list viewer that, after the base selection handling, passes only the first selected way
	// to selectWay together with the parent panel context.
	public static class ListViewerT<T> extends ListViewer<T>{
		public ListViewerT(UIFactory<T>factory) {
			super(factory);
		}
		
		@Override
		protected void actionOnSelect() {
			super.actionOnSelect();
			List<Object>l = getSelectedItems();
			if(l!=null && l.size()>0){
				((ImportViewZones)this.getViewerContext().getParentContext().getPanel().getObject()).selectWay((Way)l.get(0),this.getViewerContext().getParentContext());
			}
		}
	}	
		
	@ListField(fields = {
			@Field(title = "Охраняемые зоны", viewer=ListViewerT.class, order = 100, readOnly = true, propertiesField = "keyContentView=protection_zone",propertiesLayout = "Split1/h/l/0.3:Tab1/Список зон:Split2/v/l/0.5",content=Way.class,
					panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz=AdderButtonInAsyncList.class,keyView="protection_zone",checks=@Check(checkId="WayWS:save")),
							@ActionField(clazz=EditorButtonInAsyncList.class,doubleclick=true,keyView="protection_zone",checks=@Check(checkId="WayWS:save")),
							@ActionField(clazz=RemoverButtonInAsyncList.class,checks=@Check(checkId="WayWS:delete")),
							@ActionField(clazz=EditorProtectionZoneInJosm.class,checks=@Check(checkId="WayWS:save")),
							@ActionField(clazz=AccepterButton.class,checks=@Check(checkId="WayWS:acceptEntries")),
							@ActionField(clazz=SearchButton.class,keyView="ProtectionZone")
						}), 
						@PanelField(name ="Фильтр", order = 30, classView=@ClassView(name="sc",keyView="ProtectionZone",clazz = WaySearchCriteria.class,extractor=ExtractorSearchCrteria.class)),
					}
			)
	})	
	
	public List<Way> getWays() {
		return ways;
	}

	public void setWays(List<Way> ways) {
		this.ways = ways;
	}
	
	// Template for the list's adder button: version 1, a protection_zone tag carrying the current
	// zone type, and a name tag whose value is left unset for the user to fill in.
	public Way createWays(){
		Way w = new Way();
		w.setCurrentVersion(1);
		Tag t = new Tag();
		t.setKey("protection_zone");
		t.setValue(typesZone);
		Tag t1 = new Tag();
		t1.setKey("name");
		w.setTags(new Tag[]{t,t1});
		return w;
	}
	
	// Reloads the way by id, so the editor works on the server's current copy rather than the list
	// row.
	public Way editWays(Way way){
		return wsProxy.getCurrentObject(InitializedVariable.context, way.getId());
	}
	
	// Deletes the way on the server by id; the list rows themselves are not changed here.
	public void removeWays(Way way){
		wsProxy.delete(InitializedVariable.context, way.getId());
	}
	
	// Switches the map to WAY mode, clearing other-mode state only when coming from another mode.
	// It fetches a fresh copy of the way, refreshes the tag table and map, then centres the map on
	// the way.
	public void selectWay(Way w,PanelContext pc){
		if(value.getType()!=MapValuePoint.WAY)
			clear(pc);
		currentWay = wsProxy.getCurrentObject(InitializedVariable.context, w.getId());
		value.setType(MapValuePoint.WAY);
		value.setWay(currentWay);
		pc.getPanel().updateUIForPresentatorName("currentTags");
		pc.getPanel().updateUIForPresentatorName("value");
		((MapViewerPoint)pc.getPanel().getPresentatorForName("value").getViewer()).positionOnWay();
	}
	
	@ListField(fields = {
			@Field(title = "Свойства выбранной зоны", viewer=ListViewer.class, order = 100, readOnly = true, propertiesField = "keyContentView=withoutIcon",propertiesLayout = "Split1/h/l/0.3:Tab1/Список зон:Split2/v/r/0.5",content=Tag.class)
	})	
		
	public Tag[] getCurrentTags(){
		// With no selected zone the tag table gets null and shows nothing.
		if(currentWay==null)
			return null;
		return currentWay.getTags();
	}
	
	MapValuePoint value;

	@ListField(fields = {
			@Field(title = "", viewer=MapViewerPoint.class,order=500,readOnly=true,propertiesLayout="Split1/h/r/0.4")
	})	
		
	public MapValuePoint getValue() {
		return value;
	}

	String name;
	@ListField(fields = {
		@Field(title = "Наименование", order=1100,propertiesLayout = "Split1/h/l/0.3:Tab1/Ввод зоны по поворотным точкам:0/wrap 2")
	})

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	// Redraws the point-entry zone: switches to ENTERPOINT (clearing first if another mode was
	// active), redraws the map and centres it. It does not call updateMainObject, so only nodes
	// already added are drawn.
	BeanViewerAction<ViewerContext>rePaintEnter = new BeanViewerAction<ViewerContext>(){

		@Override
		public String getName() {
			return "Перерисовать";
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btFilterEx;
		}

		@Override
		public void actionPerformed(Object message) {
			if(((ImportViewZones)getContext().getParentContext().getPanel().getObject()).getValue().getType()!=MapValuePoint.ENTERPOINT)
				clear(getContext().getParentContext());
			((ImportViewZones)getContext().getParentContext().getPanel().getObject()).getValue().setType(MapValuePoint.ENTERPOINT);
			getContext().getParentContext().getPanel().updateUIForPresentatorName("value");
			((MapViewerPoint)getContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).positionOnWay();

		}
		
	};
	
	CoordinateTransformParameters coordinateTransformParameters;
	
	@ListField(fields = {
			@Field(title = "", order=1000,viewer=ActionButton.class,propertiesLayout = "Split1/h/l/0.3:Tab1/Ввод зоны по поворотным точкам:0/wrap 2")
	})

	public BeanViewerAction<ViewerContext> getRePaintEnter() {
		return rePaintEnter;
	}
	
	CoordinateTransformParametersWSProxy proxy = CurrentProxyFactory.getProxy(CoordinateTransformParameters.class);

	@ListField(fields = {
			@Field(title = "Cистема координат", order=1010,propertiesLayout = "Split1/h/l/0.3:Tab1/Ввод зоны по поворотным точкам:0/wrap 2",viewer=CoordinateTransformParametersDirectoryViewer.class)
	})
	
	public CoordinateTransformParameters getCoordinateTransformParameters() {
		return coordinateTransformParameters;
	}

	// Stores the chosen parameters, then replaces them with the full server copy fetched by id; a
	// null selection is kept as null without a server call.
	public void setCoordinateTransformParameters(
			CoordinateTransformParameters coordinateTransformParameters) {
		this.coordinateTransformParameters = coordinateTransformParameters;
		if(coordinateTransformParameters!=null)
			this.coordinateTransformParameters = proxy.getCurrentObject(InitializedVariable.context, coordinateTransformParameters.getId());
	} 
	
	// Coordinates typed by the user in the source system for the next node; addNode reads them
	// through the getters.
	double x,y;
	
	@ListField(fields = {
			@Field(title = "X", order=1011,propertiesLayout = "Split1/h/l/0.3:Tab1/Ввод зоны по поворотным точкам:0:m///spanx")
	})
	
	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	@ListField(fields = {
			@Field(title = "Y", order=1012,propertiesLayout = "Split1/h/l/0.3:Tab1/Ввод зоны по поворотным точкам:0:m")
	})
	
	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}
	
	CoordinateManager m = new CoordinateManager();
	Double[]kf = null;
	
	// Returns the pair that addNode stores as latitude then longitude. Without transform
	// parameters the input is only swapped: x=10, y=20 gives {20, 10}, so y becomes the latitude.
	// With parameters, the same swapped pair goes to transformMSKtoWGS.
	public double[]getCoord(double x,double y){
		if(coordinateTransformParameters==null){
			return new double[]{y,x};
		}
		double[]d = m.transformMSKtoWGS(new double[]{y,x},coordinateTransformParameters);
		return d;
	}
	
	
	// Appends a node holding both the raw source values and the derived lat/lon; the list order is
	// the vertex order later saved into the way.
	public void addNode(){
		Node n = new Node();
		
		n.setSourceX(getX());
		n.setSourceY(getY());
		double[]dd = getCoord(getX(), getY());
		n.setLat(dd[0]);
		n.setLon(dd[1]);
		nodes.add(n);
	}
	
	// Adds a point: copies the form into the bean so x, y and the coordinate system are current,
	// appends the node and refreshes the node list. It then switches the map to ENTERPOINT
	// (clearing first if needed) and redraws it without re-centring.
	public static class AddNode extends BeanViewerAction<ViewerContext>{

		@Override
		public void actionPerformed(Object message) {
			getContext().getParentContext().getPanel().updateMainObject();
			((ImportViewZones)getContext().getParentContext().getObject()).addNode();
			getContext().getParentContext().getPanel().updateUIForPresentatorName("nodes");
			if(((ImportViewZones)getContext().getParentContext().getPanel().getObject()).getValue().getType()!=MapValuePoint.ENTERPOINT)
				((ImportViewZones)getContext().getParentContext().getPanel().getObject()).clear(getContext().getParentContext());
			((ImportViewZones)getContext().getParentContext().getPanel().getObject()).getValue().setType(MapValuePoint.ENTERPOINT);
			getContext().getParentContext().getPanel().updateUIForPresentatorName("value");
		}

		@Override
		public String getName() {
			return "Добавить точку";
		}
	}

	
	AddNode addNode = new AddNode(); 
	
	@ListField(fields = {
			@Field(title = "", order=1314,propertiesLayout = "Split1/h/l/0.3:Tab1/Ввод зоны по поворотным точкам:0:m",viewer=ActionButton.class)
	})
	
	public AddNode getAddNode() {
		return addNode;
	}	
	
	// Ordered vertices of the zone being entered; no code here empties it, including after a save.
	List<Node>nodes = new ArrayList<Node>();
	
	// Moves the first selected node one place down, redraws the panel and then reselects the node
	// at its new index so the selection follows it. btUp reuses this action and changes only
	// moveNode and the icon.
	public static class btDown extends BeanViewerAction<ViewerContext>{
		@Override
		public void actionPerformed(Object message){
			getContext().getParentContext().getPanel().updateMainObject();
			
			int[] s = ((ListViewer)(Object)(getContext().getPresentator().getViewer())).getTM().getSelectedRows();
			if(s!=null&&s.length>0){
				ImportViewZones p = (ImportViewZones)getContext().getParentContext().getObject();
				int i = s[0];
				
				int k = moveNode(i,p.getNodes());		
				getContext().getParentContext().getPanel().updateUI();	
				((ListViewer)(Object)(getContext().getPresentator().getViewer())).getTM().setSelectedRows(new int[]{k});
			}
		}
		
		/**
		 * Swaps with the next row and returns the new index; with rows A, B, C and i=1 the list
		 * becomes A, C, B and 2 is returned. The last row stays put, and its index is returned
		 * unchanged.
		 */
		public int moveNode(int i,List<Node> nodes){
			if(i<nodes.size()-1){
				Node n = nodes.get(i);
				Node n2 = nodes.get(i+1);
				nodes.set(i, n2);
				nodes.set(i+1, n);
				return i+1;
			}
			return i;
		}
		
		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}		
	
		@Override
		public String getIcon() {
			return ru.raltezo.cartography.core.ResourceStrings.btArrowDown;
		}		
	}
	
	
	public static class btUp extends btDown{
		@Override
		public int moveNode(int i,List<Node> nodes){
			if(i>0){
				Node n = nodes.get(i);
				Node n2 = nodes.get(i-1);
				nodes.set(i, n2);
				nodes.set(i-1, n);
				return i-1;
			}
			return i;
		}
		
		@Override
		public String getIcon() {
			return ru.raltezo.cartography.core.ResourceStrings.btArrowUp;
		}	
	}
	
	// Node-list viewer: selecting any node puts the map into ENTERPOINT mode, clearing other-mode
	// state first if needed, but does not redraw the map itself.
	public static class ListViewer2<T> extends ListViewer<T>{
		public ListViewer2(UIFactory<T>factory) {
			super(factory);
		}
	
			
		@Override
		protected void actionOnSelect() {
			super.actionOnSelect();
			List<Object>l = getSelectedItems();
			if(l!=null && l.size()>0){
				if(((ImportViewZones)this.getViewerContext().getParentContext().getPanel().getObject()).getValue().getType()!=MapValuePoint.ENTERPOINT)
					((ImportViewZones)this.getViewerContext().getParentContext().getPanel().getObject()).clear(this.getViewerContext().getParentContext());
				((ImportViewZones)this.getViewerContext().getParentContext().getPanel().getObject()).getValue().setType(MapValuePoint.ENTERPOINT);
			}
		}
	}
	
	
	// Runs the base removal, then redraws the whole panel so the list and the map both drop the
	// removed item.
	public static class Remover extends RemoverButton{
		@Override
		public void actionPerformed(Object message) {
			super.actionPerformed(message);
			getContext().getParentContext().getPanel().updateUI();
		}
	}
		
	@ListField(fields = {
			@Field(title = "Список точек", viewer=ListViewer2.class, propertiesField = "keycontentview=nodeinzone",order=1300,propertiesLayout = "Split1/h/l/0.3:Tab1/Ввод зоны по поворотным точкам:0#wrap, spanx 2#wrap, spanx 2",content=Node.class,
					panels=@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = btDown.class),
							@ActionField(clazz = btUp.class),
							@ActionField(clazz=Remover.class)
					}))
	})	
	public List<Node> getNodes() {
		return nodes;
	}
	
	// Static proxies, because the static action classes below have no enclosing instance to borrow
	// wsProxy from.
	static WayWSProxy wayWSProxy = CurrentProxyFactory.getProxy(Way.class);
	static NodeWSProxy nodeWSProxy = CurrentProxyFactory.getProxy(Node.class);
	
	// Saves the entered zone once a type is chosen and at least two nodes exist. Every node is
	// saved with version 1 before the way, so the way is built from the saved nodes the server
	// returned. For three nodes this makes three node saves, one rebuildGeomList call with three
	// ids, one way save and one rebuildGeom for the new way.
	public static class BtSave extends BeanViewerAction<ViewerContext>{

		@Override
		public void actionPerformed(Object message) {
			getContext().getParentContext().getPanel().updateMainObject();
			ImportViewZones ezp = (ImportViewZones)getContext().getParentContext().getObject();
			if(ezp.getTypesZone()==null)
				InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо выбрать тип зоны" ), new BeanViewerAction[]{new MessageOKButton()});
			else{
				if(ezp.getNodes().size()>=2){
					List<Long>nIds = new ArrayList<Long>();
					for(int i=0;i<ezp.getNodes().size();i++){
						Node n = ezp.getNodes().get(i);
						n.setCurrentVersion(1);
						n = nodeWSProxy.save(InitializedVariable.context, n);
						nIds.add(n.getId());
						// Puts the returned node back at its index, so the way built below and the
						// on-screen list hold the saved copies with their ids.
						ezp.getNodes().set(i, n);
					}
					
					nodeWSProxy.rebuildGeomList(InitializedVariable.context, nIds.toArray(new Long[0]));
					Way w = new Way();
					w.setNodes(ezp.getNodes().toArray(new Node[0]));
					List<Tag>ts = new ArrayList<Tag>();
					Tag t = new Tag();
					t.setKey("protection_zone");
					t.setValue(ezp.getTypesZone());
					ts.add(t);
					t = new Tag();
					t.setKey("name");
					t.setValue(ezp.getName());
					ts.add(t);
					// The way carries two tags: protection_zone with the selected type and name
					// with the typed name.
					w.setTags(ts.toArray(new Tag[0]));
					w.setCurrentVersion(1);
					w = wayWSProxy.save(InitializedVariable.context, w);
					wayWSProxy.rebuildGeom(InitializedVariable.context, w.getId());
				}else{
					InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо добавить хотя бы две точки" ), new BeanViewerAction[]{new MessageOKButton()});
				}
			}
		}

		@Override
		public String getName() {
			return "Сохранить";
		}
		
	}
	
	
	
	BtSave btSave = new BtSave(); 
	
	@ListField(fields = {
			@Field(title = "", order=1350,propertiesLayout = "Split1/h/l/0.3:Tab1/Ввод зоны по поворотным точкам:0#spanx 2#wrap",viewer=ActionButton.class)
	})
	
	public BtSave getBtSave() {
		return btSave;
	}	
	
	
	// Switches the map to IMPORTWAY mode, clearing first if another mode was active, and redraws
	// it without re-centring.
	BeanViewerAction<ViewerContext>rePaintImport = new BeanViewerAction<ViewerContext>(){
		
		@Override
		public String getName() {
			return "Перерисовать";
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btFilterEx;
		}

		@Override
		public void actionPerformed(Object message) {
			if(((ImportViewZones)getContext().getParentContext().getPanel().getObject()).getValue().getType()!=MapValuePoint.IMPORTWAY)
				((ImportViewZones)getContext().getParentContext().getPanel().getObject()).clear(getContext().getParentContext());
			((ImportViewZones)getContext().getParentContext().getPanel().getObject()).getValue().setType(MapValuePoint.IMPORTWAY);
			getContext().getParentContext().getPanel().updateUIForPresentatorName("value");
		}
		
	};

	@ListField(fields = {
			@Field(title = "", order=2000,viewer=ActionButton.class,propertiesLayout = "Split1/h/l/0.3:Tab1/Импорт данных:00/fillx")
	})

	public BeanViewerAction<ViewerContext> getRePaintImport() {
		return rePaintImport;
	}	
	
	// Import settings passed to CommonReader.getInstanse: file format (defaulting to mifmid),
	// encoding (defaulting to Cp1251) and the chosen file path.
	String type = ExportImport.mifmid;
	
	@ListField(fields = { @Field(title = "Тип файла для импорта", order = 2010, viewer = RadioButtonTypeFile.class, propertiesLayout = "Split1/h/l/0.3:Tab1/Импорт данных:0/fillx",changeAction=ExportImport.TypeChange.class)  })
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	String encode = "Cp1251";
	
	String filename;
	
	@ListField(fields = { @Field(title = "Кодировка", order = 2015, viewer = RadioButtonEncode.class, propertiesLayout = "Split1/h/l/0.3:Tab1/Импорт данных:0#wrap")})
	public String getEncode() {
		return encode;
	}

	public void setEncode(String encode) {
		this.encode = encode;
	}

	@ListField(fields = { @Field(title = "Файл импорта", order = 2020, viewer = FilePathViewerT.class, propertiesLayout = "Split1/h/l/0.3:Tab1/Импорт данных:0#spanx")})
	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	BeanViewerAction<ViewerContext>readFile = new BeanViewerAction<ViewerContext>(){
		@Override
		public String getName() {
			return "Прочитать файл";
		}

		@Override
		public void actionPerformed(Object message) {
			getContext().getParentContext().getPanel().updateMainObject();
			((ImportViewZones)getContext().getParentContext().getPanel().getObject()).readFileProp();
			getContext().getParentContext().getPanel().updateUI();
		}
	};

	
	CommonReader reader;
	List<ColumnTag> listColumnTags; 
	
	@ListField(fields = { @Field(title = "", order = 2030, viewer = ActionButton.class,propertiesLayout = "Split1/h/l/0.3:Tab1/Импорт данных:0")})
	public BeanViewerAction<ViewerContext> getReadFile() {
		return readFile;
	}
	
	
	// Opens a new reader for the current format, file and encoding, and loads its column tags.
	// This must run before runImport, which reports an error while the reader or the column list
	// is null.
	public void readFileProp(){
		this.reader = CommonReader.getInstanse(type, filename,encode,"");
		listColumnTags  = reader.getColumnTags();
	}
		
	@ListField(fields = { @Field(title = "Cвойства объектов", order = 2040, content=ColumnTag.class,
			propertiesField="keycontentview=import",
			viewer=ListViewer.class,
			propertiesLayout="Split1/h/l/0.3:Tab1/Импорт данных:Split1/v/l/0.5",
			panels = @PanelField(
					actions = {
							@ActionField(clazz = AdderButton.class,keyView="import"),
							@ActionField(clazz=EditorButton.class,keyView="import"),
							@ActionField(clazz=RemoverButton.class,keyView="import")
						}
			)
	)})
	public List<ColumnTag> getListColumnTags() {
		return listColumnTags;
	}	
	
	
	// Imports one object per press. It first counts columns flagged idInNK, idObject and idDs; if
	// any count exceeds one, for example two columns flagged idObject giving idOb=2, it shows an
	// error instead. Otherwise it reads the next geometry, names every way and node in it, stores
	// it through setObjectGeom so the map shares it, switches to IMPORTWAY, redraws and centres
	// the map.
	BeanViewerAction<ViewerContext>runImport = new BeanViewerAction<ViewerContext>(){
		@Override
		public String getName() {
			return "Выполнить импорт следующего объекта";
		}
	
		@Override
		public void actionPerformed(Object message) {
			getContext().getParentContext().getPanel().updateMainObject();
			ImportViewZones ei = (ImportViewZones)getContext().getParentContext().getObject();
			
			List<ColumnTag>ll = ei.getListColumnTags();
		
			if((ei.reader!=null)&&(ei.getListColumnTags()!=null)){
				int idnk = 0;
				int idOb = 0;
				int idDs = 0;
				for(ColumnTag t:ll){
					if(t.isIdInNK()) idnk++;			
					if(t.isIdObject()) idOb++;
					if(t.isIdDs()) idDs++;					
				}
				if(!(idnk>1||idOb>1||idDs>1)){  	
					try {
						ObjectGeom o = reader.getNextGeom();
						String name = "'Неизвестно'";
						// The value of the tag whose key equals "name" ignoring case becomes the
						// name; if several match, the last one wins, and with none the default
						// string stays.
						if((o.getValues()!=null)){
							for(Tag t:o.getValues()){
								if(t.getKey().toLowerCase().equals("name"))
									name = t.getValue();
							}
						}
				
						for(Way w:o.getListWay())
							w.setName(name);
						for(Node n:o.getListNode())
							n.setName(name);
						
						ei.setObjectGeom(o);
						if(((ImportViewZones)getContext().getParentContext().getPanel().getObject()).getValue().getType()!=MapValuePoint.ENTERPOINT)
							((ImportViewZones)getContext().getParentContext().getPanel().getObject()).clear(getContext().getParentContext());	
						ei.getValue().setType(MapValuePoint.IMPORTWAY);
						getContext().getParentContext().getPanel().updateUI();
						((MapViewerPoint)getContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).positionOnWay();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
					getContext().getParentContext().getPanel().getFactory().runMessageEx(new ErrorMessage("Нельзя задать больше одного поля идентификатора"), new BeanViewerAction[]{new MessageOKButton()});
				}
			}
			else
				getContext().getParentContext().getPanel().getFactory().runMessageEx(new ErrorMessage("Нужно выбрать файл и прочитать поля для импорта"), new BeanViewerAction[]{new MessageOKButton()});

		
		}
	};
	

	ObjectGeom objectGeom;
	public ObjectGeom getObjectGeom() {
		return objectGeom;
	}

	// Hands the geometry to the map model before storing it, so the map and the bean refer to the
	// same object.
	public void setObjectGeom(ObjectGeom objectGeom) {
		value.setObjectGeom(objectGeom);
		this.objectGeom = objectGeom;
	}

	@ListField(fields = { @Field(title = "Свойства объекта", order = 2100, viewer = ListViewer.class, propertiesLayout = "Split1/h/l/0.3:Tab1/Импорт данных:Split1/v/r/0.5",content=Tag.class,panels = @PanelField(name = "Основное меню", order = 10,
					actions = {
							@ActionField(clazz = AdderButton.class),
							@ActionField(clazz = EditorButton.class,doubleclick=true),
							@ActionField(clazz = RemoverButton.class),
					}))})
	public List<Tag> getCurrentTagsObjectGeom(){
		// Null until an object has been imported, leaving the tag table empty.
		if(objectGeom==null)
			return null;
		return objectGeom.getValues();
	}	
	
	@ListField(fields = { @Field(title = "", order = 2070, viewer = ActionButton.class,propertiesLayout = "Split1/h/l/0.3:Tab1/Импорт данных:Split1/v/r/0.5")  })
	public BeanViewerAction<ViewerContext> getRunImport() {
		return runImport;
	}
	
	// Saves the imported object once a zone type is set. It appends a protection_zone tag with
	// that type to the object's value list, copies the full list onto every way and node, and
	// passes the object to CommonManager.putObjectGeom. It reads the bean without calling
	// updateMainObject first.
	public static class BtSave2 extends BeanViewerAction<ViewerContext>{

		@Override
		public void actionPerformed(Object message) {
			
			ImportViewZones ezp = (ImportViewZones)getContext().getParentContext().getObject();
			if(ezp.getTypesZone()==null)
				InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо выбрать тип зоны" ), new BeanViewerAction[]{new MessageOKButton()});
			else{
				if(ezp.getObjectGeom()!=null){
					List<Tag>ts = ezp.getObjectGeom().getValues();
					Tag t = new Tag();
					t.setKey("protection_zone");
					t.setValue(ezp.getTypesZone());
					ts.add(t);
				
					
					for(Way w:ezp.getObjectGeom().getListWay()){						
						w.setTags(ts.toArray(new Tag[0]));					
					}
					
					for(Node w:ezp.getObjectGeom().getListNode()){
						w.setTags(ts.toArray(new Tag[0]));					
					}
					
					cm.putObjectGeom(ezp.getObjectGeom());
				}
				
			}
		}

		/**
		 * One manager per action instance, built with an empty-string argument.
		 */
		CommonManager cm = new CommonManager("");
		
		@Override
		public String getName() {
			return "Сохранить";
		}
		
	}
	
	BtSave2 btSave2 = new BtSave2(); 
	
	@ListField(fields = {
			@Field(title = "", order=2180,viewer=ActionButton.class,propertiesLayout = "Split1/h/l/0.3:Tab1/Импорт данных:2")
	})
	
	public BtSave2 getBtSave2() {
		return btSave2;
	}		
	
	// Result of the last intersection search, without the searched way itself.
	Way [] intersectionWays;
	
	
	// Runs only for zone type "sector". It picks the way to test by map mode: the selected zone in
	// WAY mode, an unsaved way built from the entered nodes in ENTERPOINT mode, or the first
	// imported way in IMPORTWAY mode. The way needs more than two nodes (three proceed, two do
	// not). Ways the server reports as intersecting are stored, minus any equal to the tested way,
	// in the bean and on the map.
	public static class BtIntersection extends BeanViewerAction<ViewerContext>{
		@Override
		public void actionPerformed(Object message) {
			ImportViewZones ezp = (ImportViewZones)getContext().getParentContext().getObject();
			if(ezp.getTypesZone()!=null&&ezp.getTypesZone().equals("sector")){
				Way currentWay = null;
				if(MapValuePoint.WAY==ezp.getValue().getType()){
					currentWay = ezp.currentWay;
				}else if(MapValuePoint.ENTERPOINT==ezp.getValue().getType()){
					Way w = new Way();
					w.setNodes(ezp.getNodes().toArray(new Node[0]));
					currentWay = w;
				}else if(MapValuePoint.IMPORTWAY==ezp.getValue().getType()&&ezp.getObjectGeom()!=null&&!ezp.getObjectGeom().getListWay().isEmpty()){
					currentWay = ezp.getObjectGeom().getListWay().get(0);
				}
				
				if(currentWay!=null&&currentWay.getNodes().length>2){
					Way[]ww = wayWSProxy.findIntersectingArea(InitializedVariable.context, currentWay);
					curWay = currentWay;
					List<Way>l = new ArrayList<Way>();
					for(Way w:ww){
						if(!w.equals(currentWay))
							l.add(w);
					}
					
					ezp.setIntersectionWays( l.toArray(new Way[0]));
					ezp.getValue().setIntersectionWays(ezp.getIntersectionWays());
					
					// A new result invalidates the earlier pick, so the highlighted intersection
					// way is reset in both the bean and the map before the lists and map are
					// redrawn.
					ezp.selecedIntWay = null;
					ezp.getValue().setSelectedWay(null);
					getContext().getParentContext().getPanel().updateUIForPresentatorName("intersectionWays");
					getContext().getParentContext().getPanel().updateUIForPresentatorName("currentTagsInt");
					getContext().getParentContext().getPanel().updateUIForPresentatorName("value");
					((MapViewerPoint)getContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).positionOnWay();
					if(l.size()==0)
						InitializedVariable.factory.runMessageEx(new InfoMessage("Внимание",new String[]{"Отсутствуют зоны, которые пересекаются с выбранной"}), new BeanViewerAction[]{new MessageOKButton()});

				}else{
					InitializedVariable.factory.runMessageEx(new WarningMessage("Отсутствует выбранная зона, либо у нее меньше двух точек" ), new BeanViewerAction[]{new MessageOKButton()});
				}
			}
			else{
				InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо выбрать тип зоны \"Участок\"" ), new BeanViewerAction[]{new MessageOKButton()});
			}
		}

		@Override
		public String getHint() {
			return "Найти пересечение с выбранной зоной";
		}

		@Override
		public String getIcon() {
			return ru.raltezo.cartography.core.ResourceStrings.btChartLine;
		}		
	} 
	
	// Intersection-list viewer that forwards the first selected way to selectIntWay.
	public static class ListViewer3<T> extends ListViewer<T>{
		public ListViewer3(UIFactory<T>factory) {
			super(factory);
			addActionOnSelect();
		}
	
			
		@Override
		protected void actionOnSelect() {
			super.actionOnSelect();
			List<Object>l = getSelectedItems();
			if(l!=null && l.size()>0){
				((ImportViewZones)this.getViewerContext().getParentContext().getPanel().getObject()).selectIntWay((Way)l.get(0),this.getViewerContext().getParentContext());
			}
		}
	}
	
	
	// Row chosen in the intersection list; it drives the map highlight and the tags shown by
	// getCurrentTagsInt.
	Way selecedIntWay;
	
	BtIntersection i = new BtIntersection();
	
	
	@ListField(fields = {
			@Field(title = "",order=4020,viewer=ActionButton.class,propertiesLayout="Split1/h/l/0.3:0")
	})

	public BtIntersection getI() {
		return i;
	}

	@ListField(fields = {
			@Field(title = "Охраняемые зоны", viewer=ListViewer3.class,panels={@PanelField(actions = {@ActionField(clazz=RunReportButton.class)})}, order = 4100, readOnly = true, propertiesField = "keyContentView=protection_zone",propertiesLayout = "Split1/h/l/0.3:Tab1/Список пересекаемых зон:Split2/v/l/0.5",content=Way.class),
	})	
		
	public Way[] getIntersectionWays() {
		return intersectionWays;
	}

	public void setIntersectionWays(Way[] intersectionWays) {
		this.intersectionWays = intersectionWays;
	}
	
	// Highlights the chosen intersecting way and sends the current intersection list to the map
	// again so the overlay and highlight agree. It then refreshes the tag table and map and
	// centres the map.
	public void selectIntWay(Way w,PanelContext pc){
		selecedIntWay = w;
		value.setSelectedWay(selecedIntWay);
		value.setIntersectionWays(getIntersectionWays());
		pc.getPanel().updateUIForPresentatorName("currentTagsInt");
		pc.getPanel().updateUIForPresentatorName("value");
		((MapViewerPoint)pc.getPanel().getPresentatorForName("value").getViewer()).positionOnWay();
	}
	
	@ListField(fields = {
			@Field(title = "Свойства выбранной зоны", viewer=ListViewer.class, order = 4100, readOnly = true, propertiesField = "keyContentView=withoutIcon",propertiesLayout = "Split1/h/l/0.3:Tab1/Список пересекаемых зон:Split2/v/r/0.5",content=Tag.class)
	})	
		
	public List<Tag> getCurrentTagsInt(){
		if(selecedIntWay==null)
			return null;
		List<Tag>ll = new ArrayList<Tag>();
		for(Tag t:selecedIntWay.getTags()){
			if(t.getKey().toLowerCase().startsWith("огран"))
				ll.add(t);
		}
		return ll;
	}

}
