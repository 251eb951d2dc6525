package standin.services;

/*
 * Plain stand-in of the server side of the three service applications (vms-ws, cartography-ws,
 * analytics-ws), which is not part of this project. It answers the client's SOAP calls
 * generically, by operation name, keeping the objects it is sent as XML per service:
 * save/update/add/create* store the object (giving it an id) and send it back, get/list/find/
 * locate/load* send back what is stored (a search criteria selecting and paging them, see select),
 * as a page or one by one as the client's proxy reads the answer, getCount counts, getRowIndex
 * finds, delete/erase/remove* remove, SecurityWS.getUser checks the user name and password against
 * the stored users, UserWS changeUserPassword and changeUsername change them; it also keeps the
 * visualisation parameters, the users' groups and the owners' rights on methods, answers the work
 * places' runtime parameters from the stored parameter lists and the list services XUIWS from
 * what XWS holds; other operations answer empty. Any address under /tiles (the map tiles) gets a
 * blank tile. As the services do, it pushes to the
 * subscribers of its websocket endpoint (hosted with it, see SocketHost) the device data saved to
 * NDDataWS (NDDataWS.sendList), the new events saved to EventWS (EventWS.sendEvent) and the police
 * tasks saved to PoliceTaskWS (new: sendPoliceNewTask, changed: sendPoliceTask).
 * Start: java -cp <classpath> standin.services.ServicesStandIn [port] (default 9393, or the
 * system property standin.port; the websocket endpoint on the port of the system property
 * standin.websocket.port, default 9394); seed data: /standin/services-seed.xml on the class path,
 * or the file the system property standin.seed names.
 */

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.xml.bind.DatatypeConverter;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.sf.geographiclib.Geodesic;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.util.AXIOMUtil;
import org.apache.axis2.databinding.utils.BeanUtil;
import org.apache.axis2.engine.DefaultObjectSupplier;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

import com.sun.net.httpserver.HttpExchange;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;
import com.sun.net.httpserver.HttpServer;

import ru.branerix.client.soap.DateTimes;
import ru.branerix.websocket.server.SocketServerFactory;
import ru.branerix.ws.business.vms.websocket.EventSocketIntf;
import ru.branerix.ws.business.vms.websocket.NDDataSocketIntf;
import ru.branerix.ws.business.vms.websocket.PoliceTaskSocketIntf;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.entities.Event;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;
import standin.websocket.SocketHost;

public class ServicesStandIn {

	static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	static final String XMLNS = "http://www.w3.org/2000/xmlns/";
	/** the fields of a search criteria that select the objects holding their value */
	static final String FILTERS = "name|code|description|isRole|key";

	/** service name (in any case) -> (id -> object) */
	private final Map<String, TreeMap<Long, Element>> stores = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	/** user name -> password in the form the client sends */
	private final Map<String, String> passwords = new HashMap<>();
	/** visualisation parameter id -> value */
	private final Map<String, String> parameters = new HashMap<>();
	/** "user id/group id" of the users in groups */
	private final Set<String> members = new HashSet<>();
	/** route id -> its elements (RouteWS.saveRouteElements) */
	private final Map<String, List<Element>> routeElements = new HashMap<>();
	/** rights owner id -> the date from which it is disabled */
	private final Map<String, String> disabled = new HashMap<>();
	/** name -> content of the files uploaded */
	private final Map<String, byte[]> files = new HashMap<>();
	/** rights owner id -> (permission method id -> rights) */
	private final Map<String, Map<String, String>> rights = new HashMap<>();
	private long lastId;
	private HttpServer server;

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "9393"));
		ServicesStandIn standIn = new ServicesStandIn();
		String seed = System.getProperty("standin.seed");
		try (InputStream in = seed != null ? new java.io.FileInputStream(seed) : ServicesStandIn.class.getResourceAsStream("/standin/services-seed.xml")) {
			standIn.seed(in);
		}
		standIn.start(port);
		System.out.println("Services stand-in listening on http://localhost:" + standIn.server.getAddress().getPort() + "/");
		int wsPort = Integer.parseInt(System.getProperty("standin.websocket.port", "9394"));
		SocketHost.start(wsPort, "vms-ws");
		System.out.println("Websocket endpoint at ws://localhost:" + wsPort + "/vms-ws/websocket");
	}

	/**
	 * Loads the seed: &lt;seed&gt;&lt;service name="X"&gt; objects &lt;/service&gt;&lt;/seed&gt;, each object
	 * element holding the bean's properties as they travel; a user's password attribute is given
	 * in plain text.
	 */
	public synchronized void seed(InputStream in) throws Exception {
		Document doc = parse(in);
		for (Element service : children(doc.getDocumentElement())) {
			for (Element object : children(service)) {
				Long id = Long.valueOf(child(object, "id").getTextContent().trim());
				store(service.getAttribute("name")).put(id, object);
				lastId = Math.max(lastId, id);
				if (object.hasAttribute("password"))
					passwords.put(child(object, "name").getTextContent().trim(), passwordForm(object.getAttribute("password")));
			}
		}
	}

	/** Starts answering on the port (0 takes a free one); returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String service = path.substring(path.lastIndexOf('/') + 1);
		int status = 200;
		String type = "text/xml; charset=UTF-8";
		byte[] reply;
		try {
			if (path.startsWith("/tiles")) {
				// a map tile, in any of the forms the map screens ask for: blank, no map data being here
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB), "png", png);
				type = "image/png";
				reply = png.toByteArray();
			} else if (path.startsWith("/upload/") && "GET".equals(exchange.getRequestMethod())) {
				// an uploaded file, fetched back by its name
				synchronized (this) {
					reply = files.get(path.substring("/upload/".length()));
				}
				if (reply == null)
					throw new Fault("Client", "No file " + path);
				type = "application/octet-stream";
			} else if (path.startsWith("/upload")) {
				// a file put at the address SecurityWS.getUploadURL gives, ?name=<its name>
				String query = String.valueOf(exchange.getRequestURI().getRawQuery());
				synchronized (this) {
					files.put(URLDecoder.decode(query.substring(query.indexOf("name=") + 5), StandardCharsets.UTF_8), exchange.getRequestBody().readAllBytes());
				}
				reply = new byte[0];
			} else {
				if (!"POST".equals(exchange.getRequestMethod()))
					throw new Fault("Client", "Only SOAP calls are answered");
				Document request = parse(exchange.getRequestBody());
				Element operation = children((Element) request.getElementsByTagNameNS(SOAP, "Body").item(0)).get(0);
				Document response = envelope();
				Element result = response.createElementNS(operation.getNamespaceURI(), "ns:" + operation.getLocalName() + "Response");
				response.getDocumentElement().getFirstChild().appendChild(result);
				synchronized (this) {
					answer(service, operation.getLocalName(), arguments(operation), result);
				}
				reply = serialize(response);
			}
		} catch (Fault f) {
			status = 500;
			reply = fault(f.code, f.getMessage());
		} catch (Exception e) {
			status = 500;
			reply = fault("Server", String.valueOf(e));
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	/**
	 * Arguments in order; an array argument travels as several elements of one name, so
	 * consecutive elements of one name make one argument.
	 */
	private static List<List<Element>> arguments(Element operation) {
		List<List<Element>> args = new ArrayList<>();
		String last = null;
		for (Element e : children(operation)) {
			if (!e.getLocalName().equals(last))
				args.add(new ArrayList<>());
			args.get(args.size() - 1).add(e);
			last = e.getLocalName();
		}
		return args;
	}

	private void answer(String service, String op, List<List<Element>> args, Element result) throws Fault {
		Element criteria = null;
		Element object = null;
		List<Element> objects = null; // the object, or each element of an array argument
		for (List<Element> arg : args.subList(Math.min(1, args.size()), args.size())) {
			Element e = arg.get(0);
			if (criteria == null && (child(e, "idList") != null || child(e, "beginIndex") != null || child(e, "count") != null))
				criteria = e;
			else if (object == null && !children(e).isEmpty())
				objects = arg;
			object = objects == null ? null : objects.get(0);
		}
		Method method = method(service, op);
		// the rows of a list XUIWS are read from the objects of XWS, unless it has objects of its own
		TreeMap<Long, Element> store = store(service.endsWith("UIWS") && !stores.containsKey(service) ? service.replace("UIWS", "WS") : service);
		// a base class's service reads (and deletes) the objects of the services of its kinds too
		String[] kinds = service.equals("TuningWS") ? new String[] { "IntegrationTuningWS", "ReportTuningWS" }
				: service.equals("ContractorWS") ? new String[] { "IndividualContractorWS", "LegalContractorWS" } : new String[0];
		if (kinds.length > 0 && !op.matches("(save|delete|erase).*")) {
			store = new TreeMap<>(store);
			for (String kind : kinds)
				store.putAll(store(kind));
		}
		if (op.equals("getVersion")) {
			add(result, "return", "1.0.0 (stand-in)");
		} else if (op.equals("getJDBCProperties")) {
			add(result, "return", "url=jdbc:standin://localhost:9393/standin");
		} else if (op.equals("getUploadURL")) {
			add(result, "return", "http://localhost:" + server.getAddress().getPort() + "/upload");
		} else if (op.startsWith("import") && method != null && method.getReturnType() == Integer.class) {
			add(result, "return", "0"); // the stand-in reads no objects out of the files uploaded
		} else if (service.equals("SecurityWS") && op.equals("getUser")) {
			Element user = login(args.isEmpty() ? null : args.get(0).get(0));
			append(result, user, "return", null);
		} else if (service.equals("UserWS") && op.equals("changeUserPasswordInExtSystem")) {
			add(result, "return", "true"); // no external account system behind the stand-in
		} else if (service.equals("UserWS") && op.equals("changeUserPassword") && args.size() > 3) {
			Element user = store.get(Long.valueOf(args.get(3).get(0).getTextContent().trim()));
			if (user != null)
				passwords.put(child(user, "name").getTextContent().trim(), args.get(2).get(0).getTextContent());
		} else if (service.equals("UserWS") && op.equals("changeUsername") && args.size() > 2) {
			Element user = store.get(Long.valueOf(args.get(1).get(0).getTextContent().trim()));
			if (user != null) {
				String name = args.get(2).get(0).getTextContent().trim();
				passwords.put(name, passwords.remove(child(user, "name").getTextContent().trim()));
				child(user, "name").setTextContent(name);
				append(result, user, "return", null);
			}
		} else if (op.startsWith("saveVisualisationParameters") && args.size() > 2) {
			for (int i = 0; i < args.get(1).size(); i++)
				parameters.put(args.get(1).get(i).getTextContent(), nil(args.get(2).get(i)) ? null : args.get(2).get(i).getTextContent());
		} else if (op.startsWith("getVisualisationParameters")) {
			for (Element id : args.size() > 1 ? args.get(1) : new ArrayList<Element>()) {
				Element value = add(result, "return", parameters.get(id.getTextContent()));
				if (parameters.get(id.getTextContent()) == null)
					value.setAttributeNS(XSI, "xsi:nil", "true");
			}
		} else if (op.equals("getWorkPlaceRuntimeParameters") && args.size() > 1) {
			// the values of the parameter lists of the work place and of those for any work place
			StringBuilder text = new StringBuilder();
			for (Element list : store.values())
				if (holds(list, "place", Collections.singletonList(args.get(1).get(0).getTextContent().trim())))
					for (Element value : children(list))
						if (value.getLocalName().equals("listValues") && child(value, "parameter") != null && child(value, "value") != null)
							text.append(text(child(value, "parameter"), "code")).append("=#=").append(text(value, "value")).append(";#;");
			// a value may name the stand-in's own port as {standin.port}
			add(result, "return", text.toString().replace("{standin.port}", String.valueOf(server.getAddress().getPort())));
		} else if (op.matches("(assignUserTo|unassignUserFrom)UsersGroup") && args.size() > 2) {
			String pair = args.get(1).get(0).getTextContent().trim() + "/" + args.get(2).get(0).getTextContent().trim();
			add(result, "return", String.valueOf(op.startsWith("assign") ? members.add(pair) : members.remove(pair)));
		} else if (op.matches("getGroupsOfUser|getRolesOfUser|getUserGroups|getUsersFromGroup") && args.size() > 1) {
			// the groups (or only the roles) a user is in, or the users of a group
			Element arg = args.get(1).get(0);
			String id = (child(arg, "id") != null ? child(arg, "id") : arg).getTextContent().trim();
			boolean users = op.equals("getUsersFromGroup");
			for (Map.Entry<Long, Element> e : store(users ? "UserWS" : "UsersGroupWS").entrySet())
				if (members.contains(users ? e.getKey() + "/" + id : id + "/" + e.getKey())
						&& (!op.equals("getRolesOfUser") || "1".equals(text(e.getValue(), "isRole"))))
					append(result, e.getValue(), "return", null);
		} else if (service.equals("PermissionMethodWS") && op.matches("(save|remove)Link(All)?") && args.size() > 1) {
			Element link = args.get(1).get(0);
			Map<String, String> owned = rights.computeIfAbsent((op.startsWith("save") ? child(child(link, "owner"), "id") : link).getTextContent().trim(), o -> new HashMap<>());
			for (Element m : op.equals("saveLink") ? Collections.singletonList(child(child(link, "method"), "id")) : args.size() > 2 ? args.get(2) : new ArrayList<Element>())
				if (op.startsWith("save"))
					owned.put(m.getTextContent().trim(), child(link, "rights").getTextContent().trim());
				else
					owned.remove(m.getTextContent().trim());
			if (op.equals("saveLink"))
				append(result, link, "return", null);
			else if (op.equals("saveLinkAll"))
				add(result, "return", String.valueOf(args.size() > 2 ? args.get(2).size() : 0));
		} else if (service.equals("PermissionMethodWS") && op.equals("copyAccessRights") && args.size() > 2) {
			Map<String, String> from = rights.getOrDefault(args.get(1).get(0).getTextContent().trim(), new HashMap<>());
			rights.computeIfAbsent(args.get(2).get(0).getTextContent().trim(), o -> new HashMap<>()).putAll(from);
			for (String m : from.keySet())
				if (store.containsKey(Long.valueOf(m)))
					append(result, store.get(Long.valueOf(m)), "return", null);
		} else if (op.matches("closeRightsOwner2Disable|deleteDisable4Owner") && args.size() > 1) {
			// a user disabled from the date can't log in from then on
			if (op.startsWith("close"))
				disabled.put(args.get(1).get(0).getTextContent().trim(), args.size() > 2 ? args.get(2).get(0).getTextContent().trim() : "");
			else
				disabled.remove(args.get(1).get(0).getTextContent().trim());
		} else if (op.equals("saveRouteElements") && args.size() > 1) {
			// the route, and its elements in place of those it had
			Element route = args.get(1).get(0);
			if (id(route) != null)
				store.put(id(route), route);
			routeElements.put(String.valueOf(id(route)), args.size() > 2 ? args.get(2) : new ArrayList<>());
			append(result, route, "return", null);
		} else if (op.equals("getRouteElements") && criteria != null) {
			for (Element route : children(criteria))
				if (route.getLocalName().equals("routeIdList"))
					for (Element e : routeElements.getOrDefault(route.getTextContent().trim(), new ArrayList<>()))
						append(result, e, "return", null);
		} else if (op.equals("getPermissionMethodRightsOwnerLink") && args.size() > 1) {
			String owner = args.get(1).get(0).getTextContent().trim();
			for (Map.Entry<String, String> r : rights.getOrDefault(owner, new HashMap<>()).entrySet()) {
				Element link = add(result, "return", null);
				add(add(link, "owner", null), "id", owner);
				if (store.containsKey(Long.valueOf(r.getKey())))
					append(link, store.get(Long.valueOf(r.getKey())), "method", null);
				add(link, "rights", r.getValue());
			}
		} else if (op.matches("updateTakenNote|updateCancelProposal") && args.size() > 1) {
			// a flag of the requests: set as given, or switched when none is given
			String name = op.equals("updateTakenNote") ? "acceptedNote" : "cancellationRequest";
			String flag = args.size() > 2 && !nil(args.get(2).get(0)) ? args.get(2).get(0).getTextContent().trim() : null;
			for (Element id : args.get(1)) {
				Element request = store.get(Long.valueOf(id.getTextContent().trim()));
				if (request != null)
					set(request, name, flag == null ? ("1".equals(text(request, name)) ? "0" : "1") : flag.equals("true") ? "1" : "0");
			}
		} else if (op.equals("getWaybillRealTimeWithCpInfo") && criteria != null) {
			// a row for each waybill of the day of toDate, from what the waybill tells
			String day = String.valueOf(text(criteria, "toDate")).replaceAll("T.*", "");
			for (Element w : select(store, criteria, method))
				if (day.equals("null") || String.valueOf(text(w, "startAt")).startsWith(day) || String.valueOf(text(w, "waybillDate")).startsWith(day)) {
					Element row = add(result, "return", null);
					for (String[] f : new String[][] { { "", "id", "waybillId" }, { "", "startAt", "runAt" }, { "", "endAt", "returnAt" },
							{ "transport", "id", "transportId" }, { "transport", "garageNum", "transportGarNum" }, { "transport", "regNum", "transportRegNum" },
							{ "route", "id", "routeId" }, { "route", "num", "routeNum" }, { "route", "name", "routeName" },
							{ "driver", "id", "driverId" }, { "driver", "tabNum", "driverTab" }, { "driver", "fam", "driverFam" } }) {
						Element from = f[0].isEmpty() ? w : child(w, f[0]);
						if (from != null && text(from, f[1]) != null && !text(from, f[1]).isEmpty())
							add(row, f[2], text(from, f[1]));
					}
					add(row, "scheduleType", "");
					add(row, "shiftType", "");
				}
		} else if (op.equals("saveIncompleteData") && args.size() > 1) {
			// each row stored with the device of its phone, its id answered; -1 where no device has the phone
			for (Element row : args.get(1)) {
				Element device = null;
				for (Element d : store("NavigationDeviceWS").values())
					if (child(row, "device") != null && text(d, "phone") != null && text(d, "phone").equals(text(child(row, "device"), "phone")))
						device = d;
				if (device != null) {
					row.removeChild(child(row, "device"));
					append(row, device, "device", null);
					set(row, "id", String.valueOf(++lastId));
					store.put(lastId, row);
				}
				add(result, "return", device == null ? "-1" : String.valueOf(lastId));
			}
		} else if (op.equals("coordinationRoute") && criteria != null && args.size() > 2) {
			for (Element route : select(store, criteria, method))
				set(route, "coordination", args.get(2).get(0).getTextContent().trim());
		} else if (service.equals("IssuedPasswordListWS") && op.equals("checkData") && object != null) {
			// a record issues the password of a user: it must name one
			add(result, "return", child(object, "user") != null && !nil(child(object, "user")) ? "" : "Не указан пользователь");
		} else if (op.equals("calculateDriverStatistics") && object != null) {
			// the change of the fuel level since the latest measurement stored before this one
			String date = String.valueOf(text(object, "date"));
			Element previous = null;
			for (Element m : store.values())
				if (String.valueOf(text(m, "date")).compareTo(date) < 0 && (previous == null || text(m, "date").compareTo(text(previous, "date")) > 0))
					previous = m;
			set(object, "delta", String.valueOf(previous == null ? 0 : number(object, "fuelLevel") - number(previous, "fuelLevel")));
			append(result, object, "return", null);
		} else if (op.matches("applyTagTo\\w+") && criteria != null && child(criteria, "tag") != null) {
			// adds the tag to the objects of the idList, or sets the value of (update) or drops
			// (delete) their tag of its key
			Element tag = child(criteria, "tag");
			List<Element> list = select(store, criteria, method);
			for (Element o : list) {
				for (Element t : children(o))
					if (t.getLocalName().equals("tags") && String.valueOf(text(t, "key")).equals(text(tag, "key")))
						if ("delete".equals(text(criteria, "action")))
							o.removeChild(t);
						else if ("update".equals(text(criteria, "action")) && child(t, "value") != null)
							child(t, "value").setTextContent(text(tag, "value"));
				if ("add".equals(text(criteria, "action")))
					append(o, tag, "tags", null);
			}
			add(result, "return", String.valueOf(list.size()));
		} else if (op.equals("getRepairingUserList")) {
			for (Element user : store("UserWS").values()) // the stand-in tells no repairing users apart
				append(result, user, "return", null);
		} else if (op.equals("getUniqueTagKeys") && criteria != null) {
			Set<String> keys = new LinkedHashSet<>();
			for (Element o : select(store, criteria, method))
				for (Element tag : children(o))
					if (tag.getLocalName().equals("tags") && child(tag, "key") != null)
						keys.add(child(tag, "key").getTextContent());
			for (String key : keys)
				add(result, "return", key);
		} else if (op.equals("checkIconName") && args.size() > 1) {
			// the name itself, or the first name_N no stored icon holds
			String given = args.get(1).get(0).getTextContent().trim(), name = given;
			Set<String> taken = new HashSet<>();
			for (Element icon : store.values())
				taken.add(text(icon, "iconName"));
			for (int n = 1; taken.contains(name); n++)
				name = given.replaceFirst("(\\.[^.]*)?$", "_" + n + "$1");
			add(result, "return", name);
		} else if (service.equals("PoliceSubdivisionWS") && op.matches("getTop|getSub")) { // a level of the tree: the children of the parent, or those without one
			String parent = op.equals("getSub") && args.size() > 1 && !nil(args.get(1).get(0)) ? args.get(1).get(0).getTextContent().trim() : "";
			for (Element e : store.values())
				if (String.valueOf(text(e, "parentId")).replace("null", "").equals(parent))
					append(result, e, "return", null);
		} else if (op.equals("getMileage") && criteria != null) {
			// the length in km of the device's track in the period, point after point
			List<Element> track = track(text(criteria, "deviceId"), text(criteria, "createdDateTimeFrom"), text(criteria, "createdDateTimeTill"));
			double km = 0;
			for (int i = 1; i < track.size(); i++)
				km += Geodesic.WGS84.Inverse(number(track.get(i - 1), "lat"), number(track.get(i - 1), "lon"), number(track.get(i), "lat"), number(track.get(i), "lon")).s12 / 1000;
			add(result, "return", String.valueOf(km));
		} else if (op.matches("getVehicleNearZone|getPeriodsInZone") && criteria != null && args.size() > 2) {
			// the transports whose devices were within the radius of the point in the period, or their stays in the geometry
			Element near = args.get(2).get(0);
			Geometry zone;
			try {
				zone = op.startsWith("getPeriods") ? new WKTReader().read(near.getTextContent()) : null;
			} catch (ParseException e) {
				throw new Fault("geom", e.getMessage());
			}
			SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy");
			for (Element t : select(store, criteria, method)) {
				List<Element[]> stays = new ArrayList<>();
				for (Element link : store("Transport2DeviceLinkWS").values())
					if (String.valueOf(id(t)).equals(ref(link, "transport"))) {
						Element[] stay = null;
						for (Element p : track(ref(link, "device"), text(criteria, "dateFrom"), text(criteria, "dateTill"))) {
							boolean in = zone == null ? Geodesic.WGS84.Inverse(number(near, "lat"), number(near, "lon"), number(p, "lat"), number(p, "lon")).s12 <= number(near, "radius")
									: zone.contains(zone.getFactory().createPoint(new Coordinate(number(p, "lon"), number(p, "lat"))));
							if (in && stay == null)
								stays.add(stay = new Element[] { p, p });
							if (in)
								stay[1] = p;
							else
								stay = null;
						}
					}
				for (Element[] stay : zone == null ? stays.subList(0, Math.min(1, stays.size())) : stays) {
					Element row = add(result, "return", null);
					add(row, "id", String.valueOf(id(t)));
					add(row, "name", zone == null ? text(t, "garageNum") + " " + text(t, "regNum")
							: format.format(new Date(millis(text(stay[0], "createdDateTime")))) + "-" + format.format(new Date(millis(text(stay[1], "createdDateTime")))));
				}
			}
		} else if (op.matches("(save|update|add|insert|create).*")) {
			if (object == null)
				return;
			for (Element each : objects) {
				object = each;
				Long id = id(object);
				if (id == null && service.equals("SystemParameterListWS")) // one list per owner and work place: a new one replaces it
					for (Map.Entry<Long, Element> e : store.entrySet())
						if (ref(e.getValue(), "owner").equals(ref(object, "owner")) && ref(e.getValue(), "place").equals(ref(object, "place")))
							set(object, "id", String.valueOf(id = e.getKey()));
				if (child(object, "createdBy_id") != null && text(object, "createdBy_id").isEmpty()) // the server records who created it
					for (Element user : store("UserWS").values())
						if (String.valueOf(text(user, "name")).equals(text(args.get(0).get(0), "userName")))
							set(object, "createdBy_id", String.valueOf(id(user)));
				boolean created = id == null;
				if (created) {
					id = ++lastId;
					Element idElement = child(object, "id");
					if (idElement == null)
						idElement = add(object, "id", null);
					idElement.removeAttributeNS(XSI, "nil");
					idElement.setTextContent(id.toString());
				}
				if (service.equals("WayWS") && (text(object, "geom") == null || text(object, "geom").isEmpty())) { // a way given by its nodes: the line through them
					List<String> points = new ArrayList<>();
					for (Element node : children(object))
						if (node.getLocalName().equals("nodes")) {
							Element n = id(node) == null ? node : store("NodeWS").getOrDefault(id(node), node);
							points.add(text(n, "lon") + " " + text(n, "lat"));
						}
					if (!points.isEmpty())
						set(object, "geom", "LINESTRING(" + String.join(",", points) + ")");
				}
				store.put(id, object);
				push(service, object, created);
				// an object naming an uploaded file without its address gets the address it is fetched from
				if (files.containsKey(String.valueOf(text(object, "fileName"))) && (text(object, "url") == null || text(object, "url").isEmpty()))
					set(object, "url", "http://localhost:" + server.getAddress().getPort() + "/upload/" + URLEncoder.encode(text(object, "fileName"), StandardCharsets.UTF_8).replace("+", "%20"));
				if (op.equals("addUser") && args.size() > 2)
					passwords.put(child(object, "name").getTextContent().trim(), args.get(2).get(0).getTextContent());
				// the id as text too, for the operations that send back only the id
				append(result, object, "return", id.toString());
			}
		} else if (op.matches("(delete|erase|remove).*")) {
			if (args.size() > 1)
				for (Element e : args.get(1))
					if (children(e).isEmpty() && !e.getTextContent().trim().isEmpty()) {
						store.remove(Long.valueOf(e.getTextContent().trim()));
						for (String kind : kinds)
							store(kind).remove(Long.valueOf(e.getTextContent().trim()));
					}
		} else if (op.startsWith("getCount")) {
			add(result, "return", String.valueOf(criteria == null ? store.size() : select(store, criteria, method).size()));
		} else if (criteria != null && op.equals("getRowIndex")) {
			List<Element> list = select(store, criteria, method);
			String id = args.get(args.size() - 1).get(0).getTextContent().trim();
			int index = -1;
			for (int i = 0; i < list.size(); i++)
				if (String.valueOf(id(list.get(i))).equals(id))
					index = i;
			add(result, "return", String.valueOf(index));
		} else if (op.matches("(get|list|find|locate|load).*")) {
			Class<?> type = method == null ? null : method.getReturnType();
			boolean paged = type == null ? criteria != null : ISearchResultList.class.isAssignableFrom(type);
			if (criteria == null && !paged && op.matches("get|getCurrentObject|locate|load|get.*ById") && args.size() > 1) {
				Element e = store.get(Long.valueOf(args.get(1).get(0).getTextContent().trim()));
				if (e != null)
					append(result, e, "return", null);
				return;
			}
			// a page of a list, or the objects one by one where the client reads an array
			List<Element> list = criteria == null ? new ArrayList<>(store.values()) : select(store, criteria, method);
			if (service.equalsIgnoreCase("JournalDispatcherUIWS")) // the row shows the message of the entry
				list.replaceAll(e -> {
					Element row = (Element) e.cloneNode(true);
					add(row, "dispMessage", text(e, "message"));
					return row;
				});
			if (op.matches("getLast(Cached)?Data\\w*")) { // the latest point of each device
				Map<String, Element> last = new LinkedHashMap<>();
				for (Element e : list)
					if (String.valueOf(text(e, "createdDateTime")).compareTo(String.valueOf(last.containsKey(text(e, "deviceId")) ? text(last.get(text(e, "deviceId")), "createdDateTime") : "")) >= 0)
						last.put(text(e, "deviceId"), e);
				list = new ArrayList<>(last.values());
			}
			if (service.matches("(?i)(Transport|NavigationDevice)UIWS")) // a row tells the transport's current link to a device
				for (int i = 0; i < list.size(); i++) {
					list.set(i, (Element) list.get(i).cloneNode(true));
					for (Element link : store("Transport2DeviceLinkWS").values())
						if (String.valueOf(id(list.get(i))).equals(ref(link, service.startsWith("T") ? "transport" : "device")) && !ended(text(link, "endDate")))
							if (service.startsWith("T")) {
								set(list.get(i), "deviceId", ref(link, "device"));
								set(list.get(i), "deviceCode", text(child(link, "device"), "code"));
							} else
								set(list.get(i), "transportId", ref(link, "transport"));
				}
			if (op.startsWith("getPermissionMethodsAvailab") && args.size() > 2) {
				// each method with whether the owner has the right of it
				Map<String, String> owned = rights.getOrDefault(args.get(2).get(0).getTextContent().trim(), new HashMap<>());
				for (int i = 0; i < list.size(); i++) {
					list.set(i, (Element) list.get(i).cloneNode(true));
					add(list.get(i), "available", String.valueOf("1".equals(owned.get(String.valueOf(id(list.get(i)))))));
				}
			}
			int begin = criteria == null ? 0 : Math.min(list.size(), integer(criteria, "beginIndex", 0));
			int count = criteria == null ? 0 : integer(criteria, "count", 0);
			int end = count > 0 ? Math.min(list.size(), begin + count) : list.size();
			Element page = paged ? add(result, "return", null) : result;
			for (Element e : list.subList(begin, end))
				append(page, e, paged ? "objList" : "return", null);
			if (paged)
				add(page, "totalCount", String.valueOf(list.size()));
		}
	}

	/** The method of the client's proxy of the service that calls the operation; null if it has none. */
	private static Method method(String service, String op) {
		for (String part : new String[] { "core", "vms", "cartography", "analytics" })
			try {
				for (Method m : Class.forName("ru.branerix.client.soap.proxy." + part + "." + service + "Proxy", false, ServicesStandIn.class.getClassLoader()).getMethods())
					if (m.getName().equals(op))
						return m;
			} catch (ClassNotFoundException e) {
				// not a service of that part
			}
		return null;
	}

	/** Sends a saved object to the websocket subscribers of its service. */
	private static void push(String service, Element object, boolean created) {
		try {
			if (service.equals("NDDataWS"))
				SocketServerFactory.get(NDDataSocketIntf.class).sendList(Collections.singletonList(bean(object, NDData.class)));
			else if (service.equals("EventWS") && created)
				SocketServerFactory.get(EventSocketIntf.class).sendEvent(Collections.singletonList(eventUI(bean(object, Event.class))));
			else if (service.equals("PoliceTaskWS") && created)
				SocketServerFactory.get(PoliceTaskSocketIntf.class).sendPoliceNewTask(Collections.singletonList(bean(object, PoliceTask.class)));
			else if (service.equals("PoliceTaskWS"))
				SocketServerFactory.get(PoliceTaskSocketIntf.class).sendPoliceTask(Collections.singletonList(bean(object, PoliceTask.class)));
		} catch (Exception e) {
			System.err.println("Can't push the saved object of " + service + ": " + e);
		}
	}

	/** The object read into the given class the way the client reads a reply. */
	private static <T> T bean(Element object, Class<T> type) throws Exception {
		LSSerializer serializer = ((DOMImplementationLS) object.getOwnerDocument().getImplementation()).createLSSerializer();
		serializer.getDomConfig().setParameter("xml-declaration", false);
		OMElement e = AXIOMUtil.stringToOM(serializer.writeToString(object));
		Map<OMElement, String> dateTimes = DateTimes.shorten(e);
		T bean = type.cast(BeanUtil.deserialize(type, e, new DefaultObjectSupplier(), null));
		DateTimes.restore(dateTimes);
		DateTimes.read(bean, Collections.singletonList(e));
		return bean;
	}

	/** The row of the events list that shows the event. */
	private static EventUI eventUI(Event event) {
		EventUI ui = new EventUI();
		ui.setId(event.getId());
		ui.setEventDate(event.getEventDate());
		ui.setCreatedDateTime(event.getCreatedDateTime());
		ui.setInitiator(event.getInitiator());
		ui.setNddataId(event.getNddataId());
		ui.setMessage(event.getMessage());
		ui.setActive(event.getActive());
		ui.setImportanceEvent(event.getImportanceEvent() == null ? null : event.getImportanceEvent().getDescription());
		ui.setReactionDate(event.getReactionDate());
		ui.setReactionRezult(event.getReactionRezult() == null ? null : event.getReactionRezult().getDescription());
		return ui;
	}

	private Element login(Element context) throws Fault {
		String name = context == null || child(context, "userName") == null ? "" : child(context, "userName").getTextContent();
		String password = context == null || child(context, "password") == null ? "" : child(context, "password").getTextContent();
		for (Element user : store("UserWS").values())
			if (child(user, "name") != null && child(user, "name").getTextContent().trim().equals(name)
					&& password.equals(passwords.get(name)) && !disabledNow(String.valueOf(id(user))))
				return user;
		throw new Fault("user.not.found", "Wrong user name or password");
	}

	/** The stored points of the device in the period (from/till if given), in time order. */
	private List<Element> track(String device, String from, String till) {
		List<Element> track = new ArrayList<>();
		for (Element p : store("NDDataWS").values())
			if (String.valueOf(text(p, "deviceId")).equals(device) && text(p, "createdDateTime") != null && !text(p, "createdDateTime").isEmpty()
					&& (from == null || from.isEmpty() || millis(text(p, "createdDateTime")) >= millis(from)) && (till == null || till.isEmpty() || millis(text(p, "createdDateTime")) <= millis(till)))
				track.add(p);
		track.sort(Comparator.comparingLong(p -> millis(text(p, "createdDateTime"))));
		return track;
	}

	private static long millis(String date) {
		return DatatypeConverter.parseDateTime(date).getTimeInMillis();
	}

	/** Whether the date has come (none has not). */
	private static boolean ended(String date) {
		return date != null && !date.isEmpty() && millis(date) <= System.currentTimeMillis();
	}

	/** Whether the owner is disabled from a date that has come (or from no date). */
	private boolean disabledNow(String owner) {
		String from = disabled.get(owner);
		try {
			return from != null && (from.isEmpty() || DatatypeFactory.newInstance().newXMLGregorianCalendar(from).toGregorianCalendar().getTimeInMillis() <= System.currentTimeMillis());
		} catch (DatatypeConfigurationException | IllegalArgumentException e) {
			return true;
		}
	}

	/**
	 * The stored objects a criteria selects, in id order: those whose id is in its idList, whose
	 * property p (pId, or the id of p) is in each of its pIdList, whose fields named as its
	 * given FILTERS or text fields (as the criteria class of the proxy method declares them) hold
	 * their value, and one of whose fields holds its quickSearch; a property the objects don't
	 * have selects them all.
	 */
	private static List<Element> select(TreeMap<Long, Element> store, Element criteria, Method method) {
		List<Predicate<Element>> tests = new ArrayList<>();
		Map<String, List<String>> lists = new HashMap<>();
		for (Element e : children(criteria)) {
			String name = e.getLocalName(), value = e.getTextContent().trim().toLowerCase().replaceAll("[%*]", "");
			if (value.isEmpty() || !children(e).isEmpty())
				continue;
			if (name.matches("(\\w*I|i)dList"))
				lists.computeIfAbsent(name.replaceAll("[Ii]dList$", ""), p -> new ArrayList<>()).add(value);
			else if (name.equals("quickSearch"))
				tests.add(o -> children(o).stream().anyMatch(c -> matches(c, value)));
			else if (name.matches(FILTERS) || textField(method, name))
				tests.add(o -> child(o, name) == null || matches(child(o, name), value));
		}
		lists.forEach((p, ids) -> tests.add(o -> holds(o, p, ids)));
		List<Element> list = new ArrayList<>();
		for (Element object : store.values())
			if (tests.stream().allMatch(t -> t.test(object)))
				list.add(object);
		return list;
	}

	/** Whether the search criteria the proxy method takes has a text property of that name. */
	private static boolean textField(Method method, String name) {
		for (Class<?> type : method == null ? new Class<?>[0] : method.getParameterTypes())
			try {
				if (ISearchCriteria.class.isAssignableFrom(type) && type.getMethod("get" + name.substring(0, 1).toUpperCase() + name.substring(1)).getReturnType() == String.class)
					return true;
			} catch (NoSuchMethodException e) {
				// not a property of the criteria
			}
		return false;
	}

	/**
	 * Whether a field holds the value: a number equal to it, a text containing it (in any case), or
	 * one of its own fields holding it.
	 */
	private static boolean matches(Element field, String value) {
		if (!children(field).isEmpty())
			return children(field).stream().anyMatch(c -> matches(c, value));
		String text = field.getTextContent().trim().toLowerCase();
		return value.matches("-?\\d+") ? text.equals(value) : text.contains(value);
	}

	/**
	 * Whether the id the object holds under property p (its own for "") is one of ids; a p the
	 * object doesn't have is looked for by its last word (rightsOwner: owner, user: repUser); yes if
	 * it has none.
	 */
	private static boolean holds(Element object, String p, List<String> ids) {
		String last = p.replaceAll("^.*[a-z](?=[A-Z])", "");
		if (!p.isEmpty() && child(object, p) == null && child(object, p + "Id") == null)
			for (Element c : children(object))
				if (c.getLocalName().equalsIgnoreCase(last) || c.getLocalName().endsWith(last.substring(0, 1).toUpperCase() + last.substring(1)))
					p = c.getLocalName();
		Element e = p.isEmpty() ? child(object, "id") : child(object, p + "Id");
		if (e == null && child(object, p) != null)
			e = child(child(object, p), "id");
		return e == null ? child(object, p) == null : ids.contains(e.getTextContent().trim());
	}

	/** Copies the object's properties (and its xsi:type) under a new element of the given name. */
	private static void append(Element parent, Element object, String name, String text) {
		Document doc = parent.getOwnerDocument();
		Element e = add(parent, name, text);
		String type = object.getAttributeNS(XSI, "type");
		if (!type.isEmpty()) {
			e.setAttributeNS(XSI, "xsi:type", type);
			if (type.indexOf(':') > 0) {
				String prefix = type.substring(0, type.indexOf(':'));
				e.setAttributeNS(XMLNS, "xmlns:" + prefix, object.lookupNamespaceURI(prefix));
			}
		}
		for (Element child : children(object))
			e.appendChild(doc.importNode(child, true));
	}

	/** The text of the child of e of that name, or null. */
	private static String text(Element e, String name) {
		return child(e, name) == null ? null : child(e, name).getTextContent().trim();
	}

	/** Sets the text of the child of e of that name, adding it if e has none. */
	private static void set(Element e, String name, String text) {
		Element c = child(e, name) != null ? child(e, name) : add(e, name, null);
		c.removeAttributeNS(XSI, "nil");
		c.setTextContent(text);
	}

	private static double number(Element e, String name) {
		String text = text(e, name);
		return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
	}

	/** The id of the object's property of that name, "null" if none. */
	private static String ref(Element e, String name) {
		return String.valueOf(child(e, name) == null ? null : text(child(e, name), "id"));
	}

	private static boolean nil(Element e) {
		return "true".equals(e.getAttributeNS(XSI, "nil"));
	}

	private static Long id(Element object) {
		Element id = child(object, "id");
		return id == null || id.getTextContent().trim().isEmpty() ? null : Long.valueOf(id.getTextContent().trim());
	}

	private static int integer(Element e, String name, int defaultValue) {
		Element c = child(e, name);
		return c == null || c.getTextContent().trim().isEmpty() ? defaultValue : Integer.parseInt(c.getTextContent().trim());
	}

	private static Element add(Element parent, String name, String text) {
		Element e = (Element) parent.appendChild(parent.getOwnerDocument().createElementNS(null, name));
		if (text != null)
			e.appendChild(parent.getOwnerDocument().createTextNode(text));
		return e;
	}

	private TreeMap<Long, Element> store(String service) {
		return stores.computeIfAbsent(service, s -> new TreeMap<>());
	}

	/**
	 * The form the client sends a password in: that of its MiscUtils.encryptField when the
	 * client's classes are at hand, else the text as is.
	 */
	private static String passwordForm(String password) {
		try {
			return (String) Class.forName("ru.raltezo.common.utils.MiscUtils").getMethod("encryptField", String.class).invoke(null, password);
		} catch (ReflectiveOperationException | LinkageError e) {
			return password;
		}
	}

	private static Element child(Element e, String name) {
		for (Element c : children(e))
			if (c.getLocalName().equals(name))
				return c;
		return null;
	}

	private static List<Element> children(Element e) {
		List<Element> list = new ArrayList<>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				list.add((Element) n);
		return list;
	}

	private static Document parse(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		return builder.parse(in);
	}

	private static Document envelope() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element envelope = (Element) doc.appendChild(doc.createElementNS(SOAP, "soapenv:Envelope"));
		envelope.appendChild(doc.createElementNS(SOAP, "soapenv:Body"));
		return doc;
	}

	private static byte[] fault(String code, String message) {
		try {
			Document doc = envelope();
			Element fault = (Element) doc.getDocumentElement().getFirstChild().appendChild(doc.createElementNS(SOAP, "soapenv:Fault"));
			add(fault, "faultcode", code.indexOf('.') < 0 ? "soapenv:" + code : code);
			add(fault, "faultstring", message);
			add(add(fault, "detail", null), "message", message);
			return serialize(doc);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] serialize(Document doc) {
		DOMImplementationLS ls = (DOMImplementationLS) doc.getImplementation();
		LSSerializer serializer = ls.createLSSerializer();
		LSOutput output = ls.createLSOutput();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		output.setByteStream(bytes);
		output.setEncoding("UTF-8");
		serializer.write(doc, output);
		return bytes.toByteArray();
	}

	static class Fault extends Exception {
		private static final long serialVersionUID = 1L;
		final String code;

		Fault(String code, String message) {
			super(message);
			this.code = code;
		}
	}
}
