/*
 * Reads bus route relations for one operator from an OpenStreetMap schema in PostgreSQL and loads
 * their stops into the VMS through web-service proxies, run as a viewer action button.
 * actionPerformed calls getConnection, runImport and addDataInVMS in that order. The connection is
 * kept in a static field that importBusRoute reads, and the static routes list that importBusRoute
 * builds is what addDataInVMS walks. For each station it finds or creates a transport stop and a
 * check point; if a route with the same number exists, it also creates the route-to-check-point
 * link unless a matching one is already stored. Any exception stops the run and shows an error
 * dialog, and records saved before it stay saved.
 */
package ru.raltezo.vms.ui.importbusstop;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportStopWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.TransportStop;

public class BusRouteImporterDB extends BeanViewerAction<PanelContext> {

	@Override
	public String getName() {
		// Label shown on the action button.
		return "Выполнить импорт";
	}
	
	@Override
	public void actionPerformed(Object message) {
		try {
			getConnection();
			runImport();
			
			addDataInVMS();
		} catch (Exception e) {
			e.printStackTrace();
			InitializedVariable.factory.runMessageEx(
					new ErrorMessage("Импорт прерван с ошибкой, данные могли быть импортированы частично: " + e),
					new BeanViewerAction[] {new MessageOKButton()});
		}
	}
	
	/**
	 * Proxies and search-criteria templates are created once, when the class loads, and shared by
	 * all runs. Each criteria object is changed in place before every query, so a field set for
	 * one station stays set until it is overwritten.
	 */
	static TransportStopWSProxy transportStopWSProxy = (TransportStopWSProxy) CurrentProxyFactory.getProxy(TransportStop.class);														
	static DirectoriesSearchCriteria transportStopSearchCriteria = (DirectoriesSearchCriteria) transportStopWSProxy._getSearchCriteriaTemplate();
	
	static CheckPointWSProxy checkPointWSProxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);														
	static CheckPointSearchCriteria checkPointSearchCriteria = (CheckPointSearchCriteria) checkPointWSProxy._getSearchCriteriaTemplate();
	
	static Route2CheckPointLinkWSProxy checkPointLinkWSProxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);														
	static Route2CheckPointLinkSearchCriteria linkSearchCriteria = (Route2CheckPointLinkSearchCriteria) checkPointLinkWSProxy._getSearchCriteriaTemplate();
	
	static RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);														
	static RouteSearchCriteria routeSearchCriteria = (RouteSearchCriteria) routeWSProxy._getSearchCriteriaTemplate();
	
	/**
	 * Walks every station of every imported route. Each lookup takes the first hit: a stop by
	 * description, a check point by numbered name, and a route by number.
	 */
	private static void addDataInVMS() {
		for (BusRoute br: routes) {
			
			for (Station s: br.getStations()) {
				transportStopSearchCriteria.setDescription(s.getName());
				
				//завести остановку если еще не заведена
				TransportStop ts = null;
				// The first stop whose description matches the station name is reused. Otherwise a
				// new stop is saved with the name as both code and description, and the object the
				// proxy returns replaces the local one, so its id is available for the link
				// search.
				Object[] l = transportStopWSProxy.getList(InitializedVariable.context, transportStopSearchCriteria).getObjList();
				if(l!=null && l.length>0){
					ts = (TransportStop)l[0];
				} else {
					ts = new TransportStop();
					ts.setDescription(s.getName());
					ts.setCode(s.getName());
					ts = (TransportStop)transportStopWSProxy._universalSave(InitializedVariable.context, ts);
				}
				
				//завести контрольную точку если еще не заведена
				CheckPoint cp = null;
				// Check point names carry a counter suffix that tells apart same-named stations at
				// different places. Example: for station A, if 'A (1)' exists at other coordinates
				// and 'A (2)' does not, the loop creates 'A (2)' at the station's coordinates; if
				// 'A (1)' matches exactly, it is reused. The loop ends only by creating a point or
				// by an exact coordinate match.
				int i = 1;
				while (cp == null) {
					checkPointSearchCriteria.setName( s.getName()+ " ("+ i+ ")");
					SearchResultList srl = checkPointWSProxy.getList(InitializedVariable.context, checkPointSearchCriteria);
					if (srl.isEmpty()) {
						cp = new CheckPoint();
						cp.setLat(s.getLat());
						cp.setLon(s.getLon());
						cp.setName( s.getName() + " ("+ i + ")");
						cp = checkPointWSProxy.save(InitializedVariable.context, cp);
					} else {
						CheckPoint cp1 = (CheckPoint)srl.getObjList()[0];
						// Coordinates are compared with exact double equality, so a stored point
						// that differs in the last digit counts as a different place and the
						// counter moves on.
						if (cp1.getLat().doubleValue()== s.getLat() && cp1.getLon().doubleValue()==s.getLon()) {
							cp = cp1;
						} 
					}
					i++;
				}
				
				
				
				//найти маршут
				Route route = null;
				// Routes are matched by number against the imported route name, which is the ref
				// tag or, failing that, the name tag.
				routeSearchCriteria.setNum(br.getName());
				SearchResultList srl1 =  routeWSProxy.getList(InitializedVariable.context, routeSearchCriteria);
				if (srl1.isEmpty()) {
					// An unmatched route name is only printed. The stop and check point saved
					// above are kept, but no link is made.
					System.out.println(br.getName());
				} else {
					route = (Route)srl1.getObjList()[0];
				}
				
				if (route!=null) {
					//найти привязку
					linkSearchCriteria.setCheckPointIdList(new Long[] {cp.getId()});
					linkSearchCriteria.setStopIdList(new Long[] {ts.getId()});
					linkSearchCriteria.setDirection(s.getDirection());
					linkSearchCriteria.setRouteIdList(new Long[] {route.getId()});
					SearchResultList srl2 = checkPointLinkWSProxy.getList(InitializedVariable.context, linkSearchCriteria);
					if (srl2.isEmpty()) {
						//не найдено - создавать сами
						Route2CheckPointLink link = new Route2CheckPointLink();
						link.setDirection(s.getDirection());
						link.setPoint(cp);
						// The point index is the member's sequence_id from the relation, which
						// keeps the stop order along the route.
						link.setPointIndex(s.getOrder());
						link.setRoute(route);
						link.setStop(ts);
						link = checkPointLinkWSProxy.save(InitializedVariable.context, link);
					}
				}
			}
		}
	}
	
	
	
	
	
	/**
	 * Filled by importBusRoute and read by addDataInVMS. It is static, so it is shared by all
	 * instances and cleared at the start of each run.
	 */
	private static List<BusRoute> routes = new ArrayList<BusRoute>();
	
	/**
	 * Builds one BusRoute per relation whose operator tag matches the fixed value. It uses nested
	 * statements on the shared connection: one for the outer relation query, one per relation for
	 * tags and members, and one per node member for coordinates and name.
	 */
	private static void importBusRoute() throws SQLException {
		
		Statement stmt = connection.createStatement();
		ResultSet rs = stmt.executeQuery(" select * from relations where id in (select relation_id from relation_tags where k = 'operator' and v like 'ПАТП №1')");
		while (rs.next()) {
			long rel_id = rs.getLong("id");
			BusRoute br = new BusRoute();
			
			Statement stmt1 = connection.createStatement();
			
			//set name
			ResultSet rs1 = stmt1.executeQuery(" select * from relation_tags where k = 'ref' and relation_id = "+ rel_id);
			if (rs1.next()){
				br.setName(rs1.getString("v"));
			} else {
				rs1 = stmt1.executeQuery(" select * from relation_tags where k = 'name' and relation_id = "+rel_id);
				if (rs1.next()){
					br.setName(rs1.getString("v"));
				}
			}
			
			
			//add stations
			rs1 = stmt1.executeQuery("  select  * from relation_members where relation_id = "+ rel_id);
			while(rs1.next()) {
				long member_id = rs1.getLong("member_id");
				String member_type = rs1.getString("member_type");
				String member_role = rs1.getString("member_role");
				Integer sequence_id = rs1.getInt("sequence_id");
				
				// Only node members become stations; members of any other type are skipped.
				if ("N".equals(member_type) ) { //node
					
					
					Statement stmt2 = connection.createStatement();
					// ST_X and ST_Y read the point geometry, with X as longitude and Y as
					// latitude.
					ResultSet rs2 = stmt2.executeQuery("select ST_X(geom) as lon, ST_Y(geom) as lat from nodes where id = "+member_id );
					// A missing node row leaves lat and lon at 0, and a node without a name tag
					// gives a null station name.
					double lat = 0;
					double lon = 0;
					if(rs2.next()) {
						lat = rs2.getDouble("lat");
						lon = rs2.getDouble("lon");
					}
					
					String name = null;
					rs2 = stmt2.executeQuery(" select * from node_tags where k = 'name' and node_id = "+member_id);
					if (rs2.next()){
						name = rs2.getString("V");
					}
					
					Integer direction;
					// Example: role 'forward:stop' gives Forward (0) and 'backward:stop' gives
					// Backward (1); any other role, including null, gives Unidirection (2).
					if("forward:stop".equals(member_role))
						direction = StationDirection.Forward;
					else if ("backward:stop".equals(member_role)) 
						direction = StationDirection.Backward;
					else 
						direction = StationDirection.Unidirection;
					
					Station station = new Station(lat, lon, name, direction);
					station.setId(member_id);
					station.setOrder(sequence_id);
					
					br.addStation(station);
				}	//end if N
			}
			
			routes.add(br);
			
			
		}
	}
	
	
	private static void runImport() throws SQLException  {
		// Clearing first keeps routes from an earlier run out of this one, since the list is
		// static.
		routes.clear();
		
		//автобусы
		importBusRoute();
	}
	
	
	static Connection connection = null;
	
	/**
	 * Opens the PostgreSQL connection from the connectionosm.url, USER and PASSWORD properties,
	 * each defaulting to empty, and stores it in the static field that importBusRoute uses.
	 */
	private static void getConnection() throws Exception {
		Class.forName("org.postgresql.Driver"); 
		connection = DriverManager.getConnection(SysProperties.getProperty("connectionosm.url", ""),
				SysProperties.getProperty("connectionosm.USER", ""), SysProperties.getProperty("connectionosm.PASSWORD", ""));
		
	}
}
