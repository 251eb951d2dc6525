/*
 * Form for entering a protection zone point by point: the user picks a coordinate system and types
 * X and Y, and AddNode converts them to latitude and longitude and appends a Node. btDown and btUp
 * reorder the selected point, ZoneTypeViewer offers three fixed zone types, and BtSave stores
 * every node and then a Way over those nodes, tagged for the chosen type. Each action first pushes
 * the form's edits into this object with updateMainObject and then reads it from the parent
 * context. The map preview starts at the workplace's coordinates and holds a back-reference to
 * this form.
 */
package ru.raltezo.cartography.protectionzones.enterzonepoint;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.coordinatemanager.CoordinateManager;
import ru.raltezo.cartography.coordinatemanager.CoordinateTransformParametersDirectoryViewer;
import ru.raltezo.cartography.core.ResourceStrings;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.client.soap.proxy.cartography.CoordinateTransformParametersWSProxy;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.CoordinateTransformParameters;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

@ListView(views = { @View(title = "Ввод зоны по поворотным точкам", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class EnterZonePoint  {

	public EnterZonePoint() {
		Double[] coord = CoordinatesDownTown
				.getCoordinatesDownTown(InitializedVariable.workplaceId);

		// The third element of the workplace coordinates is passed to the map value as an int, and
		// the back-reference set next lets the map value reach this form.
		valuePoint = new MapValuePoint(coord[0], coord[1], coord[2]
				.intValue());
		valuePoint.setZonePoint(this);
	}

	CoordinateTransformParameters coordinateTransformParameters;

	CoordinateTransformParametersWSProxy proxy = (CoordinateTransformParametersWSProxy) CurrentProxyFactory
			.getProxy(CoordinateTransformParameters.class);
	
	// Named set of key-value tags that marks a way as one zone type; each inner array holds the
	// key at index 0 and the value at index 1.
	public static class ZoneType {
		private String name;
		private String[][] tags;
		
		
		
		public ZoneType(String name, String[][] tags) {
			super();
			this.name = name;
			this.tags = tags;
		}

		/**
		 * Existing tags are kept and the type's tags are appended after them; a tag already
		 * present with the same key is not replaced, so both end up on the way.
		 */
		public void setDefaultTagToWay(Way way){
			List<Tag> tagList = new ArrayList<Tag>();
			if(way.getTags()!=null){
			for(Tag tag:way.getTags()){
				tagList.add(tag);
			}
			}
			for(String[] smallTag: this.tags){
				Tag tag = new Tag();
				tag.setKey(smallTag[0]);
				tag.setValue(smallTag[1]);
				tagList.add(tag);
				
				
			}
			way.setTags(tagList.toArray(new Tag[0]));
		}
		
		@Override
		public String toString() {
			return name;
		}
		
		
	}
	
	// Fixed catalogue of zone types whose protection_zone values river, shore and support match
	// the codes TypeViewer translates; each type also sets a singular name tag.
	static List<ZoneType> listZones = new ArrayList<ZoneType>();
	static {
		listZones.add(new ZoneType("Водоохранные зоны",new String[][]{{"protection_zone","river" },
			{"name","Водоохранная зона"}		
		}));
		listZones.add(new ZoneType("Объекты берегоукрепления",new String[][]{{"protection_zone","shore" },
				{"name","Объект берегоукрепления"}
		}));
		listZones.add(new ZoneType("Подпоры водных объектов",new String[][]{{"protection_zone","support" },
				{"name","Подпора водных объектов"}
		}));
	}
	
	static public class ZoneTypeViewer<T> extends BaseDirectoryViewer<T>{

		public ZoneTypeViewer(UIFactory<T> factory) {
			super(factory);
		}

		/**
		 * Returns the shared static list, so every viewer instance shows the same three types.
		 */
		protected List<?> getDirectoryItems() {
			return listZones;
		}
		
		
		
	}

	@ListField(fields = { @Field(order = 10, title = "Cистема координат", propertiesLayout = "Scroll1:Split1/h/l/0.3:m1/wrap 2",viewer=CoordinateTransformParametersDirectoryViewer.class) })
	public CoordinateTransformParameters getCoordinateTransformParameters() {
		return coordinateTransformParameters;
	}

	public void setCoordinateTransformParameters(
			CoordinateTransformParameters coordinateTransformParameters) {
		// A chosen system is replaced by a fresh copy fetched by id, while null clears it and
		// makes getCoord return the raw values.
		this.coordinateTransformParameters = coordinateTransformParameters;
		if (this.coordinateTransformParameters != null) {
			this.coordinateTransformParameters = proxy.getCurrentObject(
					InitializedVariable.context,
					this.coordinateTransformParameters.getId());
		}

	}

	double x;

	double y;;

	@ListField(fields = { @Field(order = 11, title = "X", propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:m///spanx") })
	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	@ListField(fields = { @Field(order = 12, title = "Y", propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:m") })
	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	CoordinateManager coordinateManager = new CoordinateManager();

	Double[] keyFactors = null;

	// Coordinates are passed as {y, x}, so Y becomes the first result and X the second. Without a
	// coordinate system they come back unchanged: x=5, y=7 gives {7, 5}, which addNode stores as
	// lat 7 and lon 5.
	public double[] getCoord(double x, double y) {
		double[] coord = null;
		if (coordinateTransformParameters == null) {
			return new double[]{y, x};
		}

		coord = coordinateManager.transformMSKtoWGS(new double[]{y, x},
				coordinateTransformParameters);

		return coord;
	}
	
	
	// The typed X and Y are kept as source values next to the converted latitude and longitude,
	// and the node is appended at the end of the list.
	public void addNode(){
		Node node = new Node();
		node.setSourceX(getX());
		node.setSourceY(getY());
		double[] coord = getCoord(getX(), getY());
		node.setLat(coord[0]);
		node.setLon(coord[1]);
		nodes.add(node);
	}
	
	
	public static class AddNode extends BeanViewerAction<ViewerContext>{

		@Override
		public void actionPerformed(Object message) {
			
			// Pushing the form into the object first makes addNode read the X and Y just typed
			// rather than the previous values.
			getContext().getParentContext().getPanel().updateMainObject();
			EnterZonePoint zonePoint = (EnterZonePoint) (getContext().getParentContext().getObject());
			zonePoint.addNode();
			// The point list is refreshed before the map preview is told to reposition.
			getContext().getParentContext().getPanel().updateUIForPresentatorName("nodes");
			
			((MapViewerPoint)(getContext().getParentContext().getPanel().getPresentatorForName("valuePoint").getViewer())).positionOnWay();
			
			
		}

		public String getName(){
			return "Добавить точку";
		}
		
	}
	
	AddNode addNode=new AddNode();
	
	@ListField(fields = { @Field(order = 14, title = "",propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:m",viewer=ActionButton.class) })
	public AddNode getAddNode() {
		return addNode;
	}
	
	List<Node> nodes = new ArrayList<Node>();
	
	MapValuePoint valuePoint;
	
	ZoneType zoneType;
	
	static WayWSProxy wayWSProxy = (WayWSProxy) CurrentProxyFactory
	.getProxy(Way.class);
	
	static NodeWSProxy nodeWSProxy = (NodeWSProxy) CurrentProxyFactory
	.getProxy(Node.class);
	
	
	// Moves the selected point one place down the list; btUp reuses the same flow with moveNode
	// overridden.
	public static class btDown extends BeanViewerAction<ViewerContext>{

		@Override
		public void actionPerformed(Object message) {
			
			
			
			getContext().getParentContext().getPanel().updateMainObject();
			
			
			
			ListViewer listViewer = (ListViewer) (Object) (getContext().getPresentator().getViewer());
			// Only the first selected row is moved, even when several rows are selected.
			int[] selections=listViewer.getTM().getSelectedRows();
			if(selections!=null&&selections.length>0){
				EnterZonePoint zone = (EnterZonePoint) (getContext().getParentContext().getObject());
				int i = selections[0];
				
				int newRow = moveNode(i,zone.getNodes());
				
				// After the refresh, the moved row is selected again, so repeated clicks keep
				// moving the same point.
				getContext().getParentContext().getPanel().updateUI();
				
				((ListViewer) (Object) (getContext().getPresentator().getViewer())).getTM().setSelectedRows(new int[]{newRow});

			}
			
		}
		
		
		/**
		 * Swaps the node at i with the next one and returns its new index: for [A, B, C] and i=0
		 * the list becomes [B, A, C] and 1 is returned. The last row stays in place and i is
		 * returned.
		 */
		public int moveNode(int i,List<Node> nodes){
			if(i<nodes.size()-1){
				Node nodeEarly = nodes.get(i);
				Node nodeLast = nodes.get(i+1);
				nodes.set(i, nodeLast);
				nodes.set(i+1, nodeEarly);
				return i+1;
			}
			return i;
		}

		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}
		
		

		public String getIcon() {
			
			return ResourceStrings.btArrowDown;
		}
		
	}
	
	public static class btUp extends btDown{

		@Override
		public int moveNode(int i, List<Node> nodes){
			if(i>0){
				Node nodeEarly = nodes.get(i);
				Node nodeLast = nodes.get(i-1);
				nodes.set(i, nodeLast);
				nodes.set(i-1, nodeEarly);
				return i-1;
			}
			return i;
		}
		
		@Override
		public String getIcon() {
			
			return ResourceStrings.btArrowUp;
		}
	
		
	}
	
	
	// The point list carries down, up and remove actions, and down and up read their selection
	// from this list's viewer.
	@ListField(fields = { @Field(order = 20, title = "Список точек",propertiesLayout = "Scroll1:Split1/h/l/0.3:m1#wrap, spanx 2#wrap, spanx 2",	viewer = ListViewer.class,
	propertiesField = "keycontentview=nodeinzone"
	, content = Node.class,panels = @PanelField(name = "Основное меню",order = 10, actions={@ActionField(clazz=btDown.class)
			,@ActionField(clazz=btUp.class)
			,@ActionField(clazz=RemoverButton.class)
			}))
			})
	public List<Node> getNodes() {
		return nodes;
	}

	@ListField(fields = { @Field(order = 500, title = "", 
			propertiesLayout = "Scroll1:Split1/h/r/0.2:Scroll1:Split1/v/l/0.8"
				
				, viewer = MapViewerPoint.class) })
	public MapValuePoint getValuePoint() {
		return valuePoint;
	}

	public void setValuePoint(MapValuePoint valuePoint) {
		this.valuePoint = valuePoint;
	}

	
	@ListField(fields = { @Field(order = 30, title = "Тип зоны", propertiesLayout = "Scroll1:Split1/h/l/0.3:m1", viewer=ZoneTypeViewer.class) })
	public ZoneType getZoneType() {
		return zoneType;
	}

	public void setZoneType(ZoneType zoneType) {
		this.zoneType = zoneType;
	}
	
	// Saves the entered zone after two checks, in this order: a zone type must be chosen and at
	// least two points entered. Either failure shows a warning with an OK button and saves
	// nothing.
	public static class BtSave extends BeanViewerAction<ViewerContext>{

		@Override
		public void actionPerformed(Object message) {
			

			getContext().getParentContext().getPanel().updateMainObject();
			EnterZonePoint zonePoint = (EnterZonePoint) (getContext().getParentContext().getObject());
			if(zonePoint.getZoneType()==null){
				InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо выбрать тип зоны"), new BeanViewerAction[]{new MessageOKButton()});
				return;
			}
			if(zonePoint.getNodes().size()<2){
				InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо добавить хотя бы две точки"), new BeanViewerAction[]{new MessageOKButton()});
				return;
			}
			List<Long> nodeIds = new ArrayList<Long>();
			
			for(int i=0;i<zonePoint.getNodes().size();i++){
				Node node = zonePoint.getNodes().get(i);
				// Each node is saved with version 1 and the returned copy replaces it in the list,
				// so the way built below references nodes carrying the ids the service assigned.
				node.setCurrentVersion(1);
				node = nodeWSProxy.save(InitializedVariable.context, node);
				nodeIds.add(node.getId());
				zonePoint.getNodes().set(i, node);
			}
			// The geometries of all saved nodes are rebuilt in one call before the way is created.
			nodeWSProxy.rebuildGeomList(InitializedVariable.context, nodeIds.toArray(new Long[0]));
			
			Way way = new Way();
			way.setNodes(zonePoint.getNodes().toArray(new Node[0]));
			// The chosen type adds its protection_zone and name tags to the new way, which is then
			// saved with version 1 and has its geometry rebuilt by id.
			zonePoint.getZoneType().setDefaultTagToWay(way);
			way.setCurrentVersion(1);
			way= wayWSProxy.save(InitializedVariable.context, way);
			wayWSProxy.rebuildGeom(InitializedVariable.context, way.getId());
			
		}

		public String getName(){
			return "Сохранить";
		}
		
	}
	
	BtSave btSave= new BtSave();
	
	@ListField(fields = { @Field(order = 50, title = "",propertiesLayout = "Scroll1:Split1/h/l/0.3:m1#spanx 2#wrap",viewer=ActionButton.class) })
	public BtSave getBtSave() {
		return btSave;
	}

}
