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
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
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
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.xml.bind.DatatypeConverter;
import javax.xml.parsers.DocumentBuilderFactory;

import net.sf.geographiclib.Geodesic;
import net.sf.geographiclib.GeodesicData;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.util.AXIOMUtil;
import org.apache.axis2.databinding.utils.BeanUtil;
import org.apache.axis2.engine.DefaultObjectSupplier;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

import com.sun.net.httpserver.HttpExchange;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.CoordinateFilter;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;
import com.sun.net.httpserver.HttpServer;

import ru.branerix.client.soap.DateTimes;
import ru.branerix.websocket.server.SocketServerFactory;
import ru.branerix.ws.business.vms.websocket.EventSocketIntf;
import ru.branerix.ws.business.vms.websocket.NDDataSocketIntf;
import ru.branerix.ws.business.vms.websocket.PoliceTaskSocketIntf;
import ru.branerix.ws.business.vms.websocket.PoliceWarrantSocketIntf;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.entities.Event;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;
import ru.raltezo.common.utils.MiscUtils;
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
	/** police warrant id -> the id of its open task */
	private final Map<String, String> warrantTasks = new HashMap<>();
	/** rights owner id -> the date from which it is disabled */
	private final Map<String, String> disabled = new HashMap<>();
	/** name -> content of the files uploaded */
	private final Map<String, byte[]> files = new HashMap<>();
	/** rights owner id -> (permission method id -> rights) */
	private final Map<String, Map<String, String>> rights = new HashMap<>();
	long lastId;
	private final Schedules schedules = new Schedules(this);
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
	 * in plain text. Answers how many objects it stored.
	 */
	public synchronized int seed(InputStream in) throws Exception {
		Document doc = parse(in);
		int count = 0;
		for (Element service : children(doc.getDocumentElement())) {
			for (Element object : children(service)) {
				Long id = Long.valueOf(child(object, "id").getTextContent().trim());
				store(service.getAttribute("name")).put(id, object);
				lastId = Math.max(lastId, id);
				if (object.hasAttribute("password"))
					passwords.put(child(object, "name").getTextContent().trim(), MiscUtils.encryptField(object.getAttribute("password")));
				if (child(object, "primaryGroupId") != null) // a seeded user is in his primary group
					members.add(id + "/" + child(object, "primaryGroupId").getTextContent().trim());
				count++;
			}
		}
		return count;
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
				// of the type its name tells (a picture is shown by the browser, not saved)
				type = java.net.URLConnection.guessContentTypeFromName(path);
				if (type == null)
					type = "application/octet-stream";
			} else if (path.startsWith("/upload")) {
				// a file put at the address SecurityWS.getUploadURL gives, ?name=<its name>
				String query = String.valueOf(exchange.getRequestURI().getRawQuery());
				String name = URLDecoder.decode(query.substring(query.indexOf("name=") + 5), StandardCharsets.UTF_8);
				synchronized (this) {
					files.put(name, exchange.getRequestBody().readAllBytes());
				}
				// answers the address the file is fetched from
				reply = ("http://localhost:" + server.getAddress().getPort() + "/upload/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20")).getBytes(StandardCharsets.UTF_8);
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
					fit(result, method(service, operation.getLocalName()), service);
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

	private void answer(String service, String op, List<List<Element>> args, Element result) throws Exception {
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
		} else if (op.matches("createScheduleFor(Conductor|Drivers)|buildWarrantsByScheduleTemplate")) {
			schedules.answer(service, op, args, result);
		} else if (op.equals("getJDBCProperties")) {
			add(result, "return", "url=jdbc:standin://localhost:9393/standin");
		} else if (op.equals("getUploadURL")) {
			add(result, "return", "http://localhost:" + server.getAddress().getPort() + "/upload");
		} else if (op.equals("importOSMHighways")) {
			add(result, "return", "0"); // no OSM database behind the stand-in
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
			// the values of the parameter lists of the work place or of any, for the calling user or for anyone
			StringBuilder text = new StringBuilder();
			for (Element list : store.values())
				if (String.valueOf(path(list, "place/id")).replaceFirst("^(null)?$", "").matches("|" + args.get(1).get(0).getTextContent().trim())
						&& String.valueOf(path(list, "owner/id")).replaceFirst("^(null)?$", "").matches("|" + user(args.get(0).get(0))))
					for (Element value : children(list))
						if (value.getLocalName().equals("listValues") && child(value, "parameter") != null && child(value, "value") != null)
							text.append(text(child(value, "parameter"), "code")).append("=#=").append(text(value, "value")).append(";#;");
			// a value may name the stand-in's own port as {standin.port}
			add(result, "return", text.toString().replace("{standin.port}", String.valueOf(server.getAddress().getPort())));
		} else if (op.equals("saveOneParameter") && args.size() > 2) {
			// "code&divider&value": that parameter's value in the calling user's parameter list of the work place (made when missing), read back as a runtime parameter
			String place = args.get(1).get(0).getTextContent().trim(), owner = String.valueOf(user(args.get(0).get(0)));
			String[] pair = args.get(2).get(0).getTextContent().split("&divider&", 2);
			Element list = store.values().stream().filter(l -> place.equals(path(l, "place/id")) && owner.equals(path(l, "owner/id"))).findFirst().orElse(null);
			if (list == null) {
				list = result.getOwnerDocument().createElementNS(null, "SystemParameterList");
				set(list, "id", String.valueOf(++lastId));
				set(add(list, "place", null), "id", place);
				set(add(list, "owner", null), "id", owner);
				store.put(lastId, list);
			}
			Element value = children(list).stream().filter(v -> v.getLocalName().equals("listValues") && pair[0].equals(path(v, "parameter/code"))).findFirst().orElse(null);
			if (value == null) {
				value = add(list, "listValues", null);
				set(value, "id", String.valueOf(++lastId));
				Element parameter = store("SystemParameterWS").values().stream().filter(v -> pair[0].equals(text(v, "code"))).findFirst().orElse(null);
				if (parameter != null)
					append(value, parameter, "parameter", null);
				else
					set(add(value, "parameter", null), "code", pair[0]);
			}
			set(value, "value", pair.length > 1 ? pair[1] : "");
			add(result, "return", String.valueOf(id(list)));
		} else if (op.equals("getWorkPlaceParameters") && args.size() > 2) { // the list of the owner and the work place (an empty one: none)
			for (Element list : store.values())
				if (ref(list, "owner").equals(args.get(1).get(0).getTextContent().trim().replaceFirst("^$", "null"))
						&& ref(list, "place").equals(args.get(2).get(0).getTextContent().trim().replaceFirst("^$", "null")))
					append(result, list, "return", null);
		} else if (op.matches("(assignUserTo|unassignUserFrom)UsersGroup") && args.size() > 2) {
			String pair = args.get(1).get(0).getTextContent().trim() + "/" + args.get(2).get(0).getTextContent().trim();
			add(result, "return", String.valueOf(op.startsWith("assign") ? members.add(pair) : members.remove(pair)));
		} else if (op.matches("getGroupsOfUser|getRolesOfUser|getUsersFromGroup") && args.size() > 1) {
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
		} else if (op.matches("updateWarrantTaskById|closeWarrant2Task") && args.size() > 2) { // a warrant's open task: linked, closed
			String warrant = args.get(1).get(0).getTextContent().trim(), task = args.get(2).get(0).getTextContent().trim();
			Map<String, String> before = new HashMap<>(warrantTasks);
			if (op.startsWith("update"))
				warrantTasks.put(warrant, task);
			else // (no warrant: every warrant of the task)
				warrantTasks.entrySet().removeIf(e -> e.getValue().equals(task) && (warrant.isEmpty() || e.getKey().equals(warrant)));
			for (Element w : store("PoliceWarrantWS").values()) // the rows of the warrants whose task changed go to the open screens
				if (!String.valueOf(before.get(String.valueOf(id(w)))).equals(String.valueOf(warrantTasks.get(String.valueOf(id(w))))))
					push("PoliceWarrantUIWS", warrantRow(w), false);
		} else if (op.equals("clearAlarmFlag") && args.size() > 1) { // the data of the devices are no longer in alarm
			List<String> devices = args.get(1).stream().map(e -> e.getTextContent().trim()).toList();
			for (Element data : store("NDDataWS").values())
				if (devices.contains(text(data, "deviceId")) && !empty(data, "alarm"))
					set(data, "alarm", "0");
		} else if (op.equals("closeRightsOwner2Disable") && args.size() > 1) {
			// a user disabled from the date can't log in from then on
			disabled.put(args.get(1).get(0).getTextContent().trim(), args.size() > 2 ? args.get(2).get(0).getTextContent().trim() : "");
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
		} else if (op.matches("getWaybillRealTimeWithCpInfo|getWarrantRealTime") && criteria != null) {
			// a row for each waybill of the day of toDate, from what the waybill tells (for WarrantWS too: transports on duty)
			String day = String.valueOf(text(criteria, "toDate")).replaceAll("T.*", "");
			Element asked = criteria, waybills = (Element) criteria.cloneNode(true); // (deveiceTypeIdList: the types of the device linked now to the waybill's transport, not a field of the waybill)
			for (Element c : children(waybills))
				if (c.getLocalName().equals("deveiceTypeIdList")) {
					c.setTextContent("");
					c.setAttributeNS(XSI, "xsi:nil", "true");
				}
			for (Element w : select(store(op.equals("getWarrantRealTime") ? "WayBillWS" : service), waybills, method))
				if ((day.equals("null") || String.valueOf(text(w, "startAt")).startsWith(day) || String.valueOf(text(w, "waybillDate")).startsWith(day))
						&& (listed(asked, "deveiceTypeIdList", "") || store("Transport2DeviceLinkWS").values().stream().anyMatch(l -> ref(l, "transport").equals(ref(w, "transport")) && !ended(text(l, "endDate"))
								&& listed(asked, "deveiceTypeIdList", ref(store("NavigationDeviceWS").getOrDefault(Long.valueOf(ref(l, "device").replace("null", "0")), l), "deviceType"))))) {
					Element row = add(result, "return", null);
					for (String[] f : new String[][] { { "id", "waybillId" }, { "startAt", "runAt" }, { "endAt", "returnAt" }, { "startAt", "waybillBegDate" }, { "endAt", "waybillEndDate" },
							{ "waybillNum", "waybillNum" }, { "transport/id", "transportId" }, { "transport/garageNum", "transportGarNum" }, { "transport/regNum", "transportRegNum" },
							{ "route/id", "routeId" }, { "route/num", "routeNum" }, { "route/name", "routeName" }, { "driver/id", "driverId" }, { "driver/tabNum", "driverTab" },
							{ "driver/fam", "driverFam" } }) {
						String value = path(w, f[0]);
						if (value != null && !value.isEmpty())
							add(row, f[1], value);
					}
					for (String f : new String[] { "scheduleType", "shiftType", "groupTSDescription" })
						add(row, f, "");
					add(row, "transportOwnerName", String.valueOf(path(w, "transport/owner/name")).replaceFirst("^null$", ""));
					Element warrant = child(w, "warrant1") == null ? w : child(w, "warrant1"); // the run schedule type and shift of its warrant, 0: none
					add(row, "scheduleTypeId", ref(warrant, "rsType").replaceFirst("^(null)?$", "0"));
					add(row, "shiftTypeId", ref(warrant, "shiftType").replaceFirst("^(null)?$", "0"));
					for (Element link : store("Transport2DeviceLinkWS").values()) // the transport's device and its latest point
						if (ref(link, "transport").equals(ref(w, "transport")) && !ended(text(link, "endDate"))) {
							add(row, "deviceName", path(link, "device/code"));
							track(ref(link, "device"), null, null).stream().reduce((x, y) -> y).ifPresent(p -> {
								append(row, p, "nddata", null);
								add(row, "lastDate", text(p, "createdDateTime"));
							});
						}
					if (op.equals("getWarrantRealTime")) // no point: 3 (no data), else 2 (the direction on the route is the server's: not on it)
						add(row, "status", child(row, "nddata") == null ? "3" : "2");
				}
		} else if (op.equals("getNextPointByTransportListId") && criteria != null) { // the next points given to the transports in the period
			for (Element p : select(store("Transport2GPSPointWS"), criteria, method))
				if (within(p, "createdDateTime", text(criteria, "dateFrom"), text(criteria, "dateTill")))
					append(result, p, "return", null);
		} else if (op.equals("updateTransportStatusByCode") && args.size() > 2) { // the transport linked now to the mobile device of the code gets the status, recorded as its link to it from now
			Element status = store("TransportStatusWS").get(Long.valueOf(args.get(2).get(0).getTextContent().trim()));
			for (Element link : store("Transport2MobileDeviceLinkWS").values())
				if (args.get(1).get(0).getTextContent().trim().equals(path(link, "device/code")) && !ended(text(link, "endDate")) && store.containsKey(Long.valueOf(ref(link, "transport").replace("null", "0"))) && status != null) {
					Element t = store.get(Long.valueOf(ref(link, "transport"))), record = result.getOwnerDocument().createElementNS(null, "Transport2StatusLink");
					if (child(t, "transportStatus") != null)
						t.removeChild(child(t, "transportStatus"));
					append(t, status, "transportStatus", null);
					set(record, "id", String.valueOf(++lastId));
					append(record, t, "transport", null);
					append(record, status, "status", null);
					for (String f : new String[] { "beginDate", "createdDateTime" })
						set(record, f, DatatypeConverter.printDateTime(Calendar.getInstance()));
					store("Transport2StatusLinkWS").put(lastId, record);
				}
		} else if (op.equals("update") && args.size() > 2) { // the settings sent put onto each stored object of the ids
			for (Element id : args.get(2))
				for (Element c : children(args.get(1).get(0)))
					if (store.containsKey(Long.valueOf(id.getTextContent().trim())) && !nil(c) && !c.getLocalName().matches("id|\\w*List")) {
						Element target = store.get(Long.valueOf(id.getTextContent().trim()));
						if (child(target, c.getLocalName()) != null)
							target.removeChild(child(target, c.getLocalName()));
						target.appendChild(target.getOwnerDocument().importNode(c, true));
					}
		} else if (op.matches("create4TS(Group)?List") && criteria != null) {
			// a link to the repeater for the period for each transport of the list (of the groups of the list); answers how many were made
			int made = 0;
			for (Element t : store("TransportWS").values())
				if (children(criteria).stream().anyMatch(c -> c.getLocalName().equals("transportIdList") && c.getTextContent().trim().equals(op.contains("Group") ? ref(t, "group") : String.valueOf(id(t))))) {
					Element link = criteria.getOwnerDocument().createElementNS(null, "Transport2RepeaterLink");
					set(link, "id", String.valueOf(++lastId));
					append(link, t, "transport", null);
					Element repeater = store("RepeaterSettingsWS").get(Long.valueOf(String.valueOf(text(criteria, "repeaterIdList")).replaceFirst("^(null)?$", "0")));
					if (repeater != null)
						append(link, repeater, "repeater", null);
					for (String[] f : new String[][] { { "startsBefore", "beginDate" }, { "endsAfter", "endDate" } })
						if (!empty(criteria, f[0]))
							set(link, f[1], text(criteria, f[0]));
					store.put(lastId, link);
					made++;
				}
			add(add(result, "return", null), "deviceId", String.valueOf(made));
		} else if (service.equals("DeviceTestingReportWS") && op.equals("saveList") && object != null) {
			// a protocol like the one sent for each transport of the ids, numbered, with the transport's first linked device and its creator (as the single save has it); answers how many were made
			int made = 0;
			for (Element t : args.size() > 2 ? args.get(2) : new ArrayList<Element>())
				if (store("TransportWS").containsKey(Long.valueOf(t.getTextContent().trim()))) {
					Element report = (Element) object.cloneNode(true), transport = store("TransportWS").get(Long.valueOf(t.getTextContent().trim()));
					for (String f : new String[] { "transport", "device" })
						if (child(report, f) != null)
							report.removeChild(child(report, f));
					append(report, transport, "transport", null);
					store("Transport2DeviceLinkWS").values().stream().filter(l -> ref(l, "transport").equals(String.valueOf(id(transport))) && child(l, "device") != null).findFirst()
							.ifPresent(l -> append(report, child(l, "device"), "device", null));
					if (!empty(transport, "createdBy_id"))
						set(report, "createdBy_id", text(transport, "createdBy_id"));
					if (empty(report, "reportNum")) // numbered one after the largest numeric number stored
						set(report, "reportNum", String.valueOf(next(store.values(), "reportNum")));
					set(report, "id", String.valueOf(++lastId));
					store.put(lastId, report);
					made++;
				}
			add(result, "return", String.valueOf(made));
		} else if (op.equals("getDeviceLinkVirtCodeList") && args.size() > 1) {
			// per device linked on the date to a transport having data by then and a warrant ("Наряды") of that day: its code, the transport's garage number, its latest point,
			// the warrant's run (the first of its route schedule, График выхода and shift) and the virtual code linked to the run's route and График выхода
			String on = args.get(1).get(0).getTextContent().trim();
			for (Element link : store("Transport2DeviceLinkWS").values()) {
				Element t = store("TransportWS").get(Long.valueOf(ref(link, "transport").replace("null", "0")));
				List<Element> track = track(ref(link, "device"), null, on);
				Element run = store("RouteScheduleRunWS").values().stream().filter(r -> store("WarrantWS").values().stream().anyMatch(w -> ref(w, "transport").equals(ref(link, "transport"))
						&& String.valueOf(text(w, "warrantDate")).startsWith(on.replaceAll("T.*", "")) && !ref(w, "routeSchedule").equals("null") && ref(r, "schedule").equals(ref(w, "routeSchedule"))
						&& ref(r, "rsType").equals(ref(w, "rsType")) && (ref(w, "shiftType").equals("null") || ref(r, "shiftType").equals(ref(w, "shiftType")))))
						.min(Comparator.comparing(r -> String.valueOf(text(r, "runAt")), ServicesStandIn::compare)).orElse(null);
				if (t != null && run != null && !track.isEmpty() && (empty(link, "beginDate") || millis(text(link, "beginDate")) <= millis(on))
						&& (empty(link, "endDate") || millis(text(link, "endDate")) > millis(on))) {
					Element row = add(result, "return", null);
					add(row, "code", path(link, "device/code"));
					store("VirtCode2RouteScheduleLinkWS").values().stream().filter(v -> !ref(run, "route").equals("null") && ref(v, "route").equals(ref(run, "route")) && ref(v, "rsType").equals(ref(run, "rsType")))
							.findFirst().ifPresent(v -> add(row, "codevirt", text(v, "codevirt")));
					add(row, "garageNum", text(t, "garageNum"));
					append(row, track.get(track.size() - 1), "lastData", null);
					child(row, "lastData").removeAttributeNS(XSI, "type");
					append(row, run, "rsRun", null);
				}
			}
		} else if (op.matches("addLinks|deleteLinks") && args.size() > 2) { // the group's links to the transports of the ids: made (once a pair) or removed
			String group = args.get(1).get(0).getTextContent().trim();
			for (Element t : args.get(2)) {
				Predicate<Element> pair = l -> ref(l, "trGroup").equals(group) && ref(l, "transport").equals(t.getTextContent().trim());
				if (op.startsWith("delete"))
					store.values().removeIf(pair);
				else if (store.values().stream().noneMatch(pair)) {
					Element link = result.getOwnerDocument().createElementNS(null, "PoliceTransportGroupLink");
					set(link, "id", String.valueOf(++lastId));
					for (String[] f : new String[][] { { "trGroup", "PoliceTransportGroupWS", group }, { "transport", "TransportWS", t.getTextContent().trim() } })
						if (store(f[1]).containsKey(Long.valueOf(f[2])))
							append(link, store(f[1]).get(Long.valueOf(f[2])), f[0], null);
						else
							set(add(link, f[0], null), "id", f[2]);
					store.put(lastId, link);
				}
			}
		} else if (op.equals("generatePartitionAreasOnRoute") && object != null) {
			// on a route with a line, an area per periodInSec window (from the first point) holding points of the device in the period: stored and answered
			Element route = store("RouteWS").get(Long.valueOf(String.valueOf(text(object, "routeId")).replaceFirst("^(null)?$", "0")));
			List<Element> track = track(text(object, "deviceId"), text(object, "startPeriod"), text(object, "finishPeriod"));
			Set<Long> windows = new HashSet<>();
			for (Element p : route == null || geometry(text(route, "routeGeom")) == null ? new ArrayList<Element>() : track)
				if (windows.add((millis(text(p, "createdDateTime")) - millis(text(track.get(0), "createdDateTime"))) / 1000 / Math.max(1, (long) number(object, "periodInSec")))) {
					Element area = add(result, "return", null);
					add(area, "id", String.valueOf(++lastId));
					store.put(lastId, area);
				}
		} else if (service.equals("NavigationWS") && op.equals("getRoute") && object != null && child(object, "from") != null && child(object, "to") != null) {
			// the straight way from -> to (no road graph here), each point with the metres from the start (fitness); none when that reaches limitRange
			Element from = child(object, "from"), to = child(object, "to");
			double m = Geodesic.WGS84.Inverse(number(from, "lat"), number(from, "lon"), number(to, "lat"), number(to, "lon")).s12;
			for (Element p : empty(object, "limitRange") || m < number(object, "limitRange") ? new Element[] { from, to } : new Element[0]) {
				Element point = add(result, "return", null);
				add(point, "lat", text(p, "lat"));
				add(point, "lon", text(p, "lon"));
				add(point, "fitness", String.valueOf(p == from ? 0 : m));
			}
		} else if (op.matches("getGeoLayer|getGeoportalLayerVersions")) {
			// a layer per data source of the stored ways and nodes: its highest revision and how many objects it has
			Map<String, long[]> layers = new TreeMap<>();
			for (String s : new String[] { "WayWS", "NodeWS" })
				for (Element o : store(s).values())
					if (!empty(o, "datasourceid"))
						layers.merge(text(o, "datasourceid"), new long[] { (long) number(o, "currentVersion"), 1 }, (x, y) -> new long[] { Math.max(x[0], y[0]), x[1] + y[1] });
			layers.forEach((layer, v) -> {
				Element row = add(result, "return", null);
				add(row, "layerId", layer);
				add(row, "version", String.valueOf(v[0]));
				add(row, "count", String.valueOf(v[1]));
			});
		} else if (op.equals("getGeoportalDownloadURLZipFile")) {
			// a zip of an entry per layer asked, its ways and nodes of a later revision than the one given (in the seed's form), fetched from the address answered
			ByteArrayOutputStream zip = new ByteArrayOutputStream();
			try (ZipOutputStream out = new ZipOutputStream(zip)) {
				for (Element layer : args.size() > 1 ? args.get(1) : new ArrayList<Element>()) {
					Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
					Element seed = (Element) doc.appendChild(doc.createElementNS(null, "seed"));
					for (String s : new String[] { "WayWS", "NodeWS" }) {
						Element kept = add(seed, "service", null);
						kept.setAttribute("name", s);
						for (Element o : store(s).values())
							if (String.valueOf(text(o, "datasourceid")).equals(text(layer, "layerId")) && number(o, "currentVersion") > number(layer, "version"))
								append(kept, o, "object", null);
					}
					out.putNextEntry(new ZipEntry(text(layer, "layerId") + ".xml"));
					out.write(serialize(doc));
				}
			}
			files.put("geoportal-" + ++lastId + ".zip", zip.toByteArray());
			add(result, "return", "http://localhost:" + server.getAddress().getPort() + "/upload/geoportal-" + lastId + ".zip");
		} else if (op.matches("importGeoportalZipFile|importDataFromKaluga") && args.size() > 1) {
			// the objects of the entries of the zip uploaded under the name, stored as they are (Kaluga's: how many)
			int count = 0;
			try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(files.get(args.get(1).get(0).getTextContent().trim())))) {
				while (in.getNextEntry() != null)
					count += seed(new ByteArrayInputStream(in.readAllBytes()));
			}
			add(result, "return", op.startsWith("importGeo") ? "true" : String.valueOf(count));
		} else if (op.equals("getConductorWaybillWithTicket") && criteria != null) {
			// a row for each ticket statistic of the waybills of the period, with the waybill's number, conductor and return date and its run's route and time
			for (Element w : select(store, criteria, method))
				for (Element ts : store("ConductorWaybillRunTicketStatisticWS").values())
					if (String.valueOf(id(w)).equals(text(ts, "waybill_id")) && (empty(criteria, "waybillDateFrom") && empty(criteria, "waybillDateTill")
							|| within(w, "waybillDate", text(criteria, "waybillDateFrom"), text(criteria, "waybillDateTill")))) {
						Element row = add(result, "return", null), run = null;
						for (Element r : children(w))
							if (r.getLocalName().equals("runs") && String.valueOf(id(r)).equals(text(ts, "run_id")))
								run = child(r, "run");
						for (Element c : children(ts))
							row.appendChild(row.getOwnerDocument().importNode(c, true));
						add(row, "ts_id", String.valueOf(id(ts)));
						for (String f : new String[] { "waybillNum", "conductor", "returnedDate" })
							if (child(w, f) != null)
								row.appendChild(row.getOwnerDocument().importNode(child(w, f), true));
						for (String f : new String[] { "route", "runAt" })
							if (run != null && child(run, f) != null)
								row.appendChild(row.getOwnerDocument().importNode(child(run, f), true));
					}
		} else if (service.equals("NavigationDeviceWS") && op.equals("sendSMS") && args.size() > 2) { // handed on to the SMS gateway of the settings send.sms.* (phone, message), its code the answer
			add(result, "return", String.valueOf(ru.branerix.common.SendSMS.getInstance().sendSMS(null, nil(args.get(1).get(0)) ? null : args.get(1).get(0).getTextContent(),
					nil(args.get(2).get(0)) ? null : args.get(2).get(0).getTextContent())));
		} else if (op.equals("getInfoByParams") && object != null) { // for each device its code (its id if none held), the first ';' field of its '_' block
			List<String> codes = new ArrayList<>();
			for (Element d : children(object))
				if (d.getLocalName().equals("deviceIdList") && !d.getTextContent().trim().isEmpty())
					codes.add(String.valueOf(path(store.get(Long.valueOf(d.getTextContent().trim())), "code")).replaceFirst("^(null)?$", d.getTextContent().trim()));
			add(result, "return", String.join("_", codes));
		} else if (op.equals("getEntityFieldAccessRights") && args.size() > 1) { // the fields of the class's entity meta: writeable unless read-only
			for (Element meta : store.values())
				if (args.get(1).get(0).getTextContent().trim().equals(text(meta, "className")))
					for (Element f : children(meta))
						if (f.getLocalName().equals("fieldMetas")) {
							Element row = add(result, "return", null);
							add(row, "fieldName", text(f, "name"));
							add(row, "writeable", String.valueOf(!"1".equals(text(f, "isReadOnly"))));
						}
		} else if (op.equals("getPerformedRoadWork") && criteria != null) {
			// per transport (of transportIdList, of the groups of transportGroupIdList), its stays in the road's area in the period: metres driven in r0
			Element road = store.get(Long.valueOf(String.valueOf(text(criteria, "roadId")).replaceFirst("^(null)?$", "0")));
			Geometry area = road == null ? null : roadArea(road);
			for (Element t : area == null ? new ArrayList<Element>() : store("TransportWS").values())
				if (listed(criteria, "transportIdList", String.valueOf(id(t))) && listed(criteria, "transportGroupIdList", ref(t, "group"))) {
					List<List<Element>> stays = stays(t, p -> inside(area, p), text(criteria, "dateFrom"), text(criteria, "dateTill"));
					Element row = stays.isEmpty() ? null : add(result, "return", null);
					if (row != null)
						append(row, t, "transport", null);
					for (List<Element> stay : stays) {
						Element item = add(row, "items", null);
						add(item, "deviceId", text(stay.get(0), "deviceId"));
						add(item, "dateFrom", text(stay.get(0), "createdDateTime"));
						add(item, "dateTill", text(stay.get(stay.size() - 1), "createdDateTime"));
						add(item, "r0", String.valueOf(metres(stay)));
						for (String r : new String[] { "r1", "r2", "r3" })
							add(item, r, "0.0");
					}
				}
		} else if (op.equals("servedRoad") && criteria != null) {
			// the roads (of roadIdList) with a line, served 1 when a transport (of the groups of groupIdList) was in the road's area in the period
			String from = text(criteria, "dateFrom"), till = text(criteria, "dateTill");
			for (Element road : store.values())
				if (geometry(text(road, "roadgeom")) != null && listed(criteria, "roadIdList", String.valueOf(id(road)))) {
					Element row = (Element) road.cloneNode(true);
					Geometry area = roadArea(road);
					set(row, "served", "0");
					for (Element t : store("TransportWS").values())
						if (listed(criteria, "groupIdList", ref(t, "group")) && !stays(t, p -> inside(area, p), from, till).isEmpty())
							set(row, "served", "1");
					append(result, row, "return", null);
				}
		} else if (op.equals("getStatistic") && criteria != null) {
			// per road and job kind of the plans (with one) of the period on the roads' lots: the planned quantity, and the km the job kind's transports drove in the road's area
			Map<String, Element> rows = new HashMap<>();
			String from = text(criteria, "dateFrom"), till = text(criteria, "dateTill");
			for (Element plan : store("RoadMaintenanceByLotWS").values())
				for (Element road : store("RoadWAWS").values())
					if (!ref(road, "lot").equals("null") && ref(road, "lot").equals(ref(plan, "lot")) && !ref(plan, "jobKind").equals("null") && listed(criteria, "roadJobKindIdList", ref(plan, "jobKind"))
							&& listed(criteria, "roadIdList", String.valueOf(id(road))) && listed(criteria, "typeIdList", ref(road, "type"))
							&& (empty(criteria, "typeRoad") || text(criteria, "typeRoad").equals(text(road, "typeRoad")))
							&& (empty(plan, "startAt") || empty(criteria, "dateTill") || millis(text(plan, "startAt")) <= millis(till))
							&& (empty(plan, "endAt") || empty(criteria, "dateFrom") || millis(text(plan, "endAt")) >= millis(from))) {
						Element row = rows.get(id(road) + "/" + ref(plan, "jobKind"));
						if (row == null) {
							Geometry area = roadArea(road);
							rows.put(id(road) + "/" + ref(plan, "jobKind"), row = add(result, "return", null));
							append(row, road, "road", null);
							add(row, "roadId", String.valueOf(id(road)));
							add(row, "jobKindId", ref(plan, "jobKind"));
							add(row, "jobKindCode", path(plan, "jobKind/code"));
							add(row, "jobKindDescription", path(plan, "jobKind/description"));
							add(row, "factVolume", String.valueOf(store("RoadJobKind2TransportLinkWS").values().stream().filter(l -> ref(l, "jobKind").equals(ref(plan, "jobKind")) && child(l, "transport") != null)
									.flatMap(l -> stays(child(l, "transport"), p -> inside(area, p), from, till).stream()).mapToDouble(ServicesStandIn::metres).sum() / 1000));
						}
						set(row, "planVolume", String.valueOf(number(row, "planVolume") + number(plan, "quantity")));
					}
		} else if (op.equals("calcOfWorksOnMaintenanceOfRoads") && criteria != null) {
			// per road (with an area) of the lots of lotIdList: havePlan 1 when a plan of its lot covers the period (jobKinds: the plans' job kinds), a row for each transport with fed positions in its area then, or one with none
			String from = text(criteria, "startAtFrom"), till = text(criteria, "endAtTill");
			for (Element road : store("RoadWAWS").values()) {
				Geometry area = roadArea(road);
				if (area == null || ref(road, "lot").equals("null") || !listed(criteria, "lotIdList", ref(road, "lot")))
					continue;
				List<Element> plans = store.values().stream().filter(plan -> ref(plan, "lot").equals(ref(road, "lot")) && (empty(plan, "startAt") || String.valueOf(till).matches("(null)?") || millis(text(plan, "startAt")) <= millis(till))
						&& (empty(plan, "endAt") || String.valueOf(from).matches("(null)?") || millis(text(plan, "endAt")) >= millis(from))).toList();
				List<Element> workers = store("TransportWS").values().stream().filter(t -> !stays(t, p -> inside(area, p), from, till).isEmpty()).toList();
				for (Element t : workers.isEmpty() ? Collections.singletonList((Element) null) : workers) {
					Element row = add(result, "return", null), r = (Element) road.cloneNode(true);
					if (empty(r, "areageom"))
						set(r, "areageom", area.toText());
					append(row, r, "road", null);
					add(row, "havePlan", plans.isEmpty() ? "0" : "1");
					if (t != null)
						append(row, t, "transport", null);
					Set<String> jobKinds = new HashSet<>();
					for (Element plan : plans)
						if (!ref(plan, "jobKind").equals("null") && jobKinds.add(ref(plan, "jobKind")))
							append(row, child(plan, "jobKind"), "jobKinds", null);
				}
			}
		} else if (op.equals("getRouteRunRealTime") && criteria != null) {
			// a row for each checkpoint of the route of each waybill of the list, in order; passed (thisFact 1) once the waybill's device came within its radius
			for (Element w : select(store, criteria, method))
				for (Element link : store("Route2CheckPointLinkWS").values().stream().filter(l -> ref(l, "route").equals(ref(w, "route")))
						.sorted(Comparator.comparingDouble(l -> number(l, "pointIndex"))).toArray(Element[]::new)) {
					Element row = add(result, "return", null), point = child(link, "point");
					add(row, "waybillId", String.valueOf(id(w)));
					add(row, "checkPointId", ref(link, "point"));
					add(row, "npp", String.valueOf((int) number(link, "pointIndex")));
					add(row, "thisFact", store("Transport2DeviceLinkWS").values().stream().anyMatch(d -> ref(d, "transport").equals(ref(w, "transport")) && track(ref(d, "device"), text(w, "startAt"), null).stream()
							.anyMatch(p -> Geodesic.WGS84.Inverse(number(point, "lat"), number(point, "lon"), number(p, "lat"), number(p, "lon")).s12 <= number(point, "radius"))) ? "1" : "0");
					add(row, "thisRegular", "0");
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
		} else if (op.equals("acceptEntries") && criteria != null) {
			List<Element> list = select(store, criteria, method);
			list.forEach(o -> set(o, "acceptedEntry", "1"));
			add(result, "return", String.valueOf(list.size()));
		} else if (op.equals("generateNumber") && args.size() > 1) { // the parent's code and the number after its children
			String parent = args.get(1).get(0).getTextContent().trim();
			add(result, "return", text(store.get(Long.valueOf(parent)), "code") + "." + (store.values().stream().filter(o -> parent.equals(text(o, "parentId"))).count() + 1));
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
		} else if (service.equals("NavigationDeviceTypeWS") && op.equals("getDeviceParameter") && args.size() > 1) { // the parameter names the stored type holds
			Element type = store.get(Long.valueOf(args.get(1).get(0).getTextContent().trim().replaceFirst("^$", "0")));
			for (Element name : type == null ? new ArrayList<Element>() : children(type))
				if (name.getLocalName().equals("deviceParameterNames"))
					append(result, name, "return", null);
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
		} else if (service.equals("PoliceSubdivisionWS") && op.matches("getTop|getSub") || service.equals("ObjectGroupWS") && op.equals("getTreeLevel")) { // a level of the tree: the children of the parent, or those without one
			String parent = !op.equals("getTop") && args.size() > 1 && !nil(args.get(1).get(0)) ? args.get(1).get(0).getTextContent().trim() : "";
			for (Element e : store.values())
				if (String.valueOf(text(e, "parentId")).replace("null", "").equals(parent))
					append(result, e, "return", null);
		} else if (op.matches("get(List)?Mileage") && criteria != null) {
			// the length in metres of the device's track in the period, point after point, for each criteria
			for (Element c : args.get(1)) {
				add(result, "return", String.valueOf(metres(track(text(c, "deviceId"), text(c, "createdDateTimeFrom"), text(c, "createdDateTimeTill")))));
			}
		} else if (op.matches("getVehicleNearZone|getPeriodsInZone") && criteria != null && args.size() > 2) {
			// the transports whose devices were within the radius of the point in the period, or their stays in the geometry
			Element near = args.get(2).get(0);
			Geometry zone = op.startsWith("getPeriods") ? geometry(near.getTextContent()) : null;
			SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy");
			for (Element t : select(store, criteria, method)) {
				List<List<Element>> stays = stays(t, p -> zone == null ? Geodesic.WGS84.Inverse(number(near, "lat"), number(near, "lon"), number(p, "lat"), number(p, "lon")).s12 <= number(near, "radius")
						: inside(zone, p), text(criteria, "dateFrom"), text(criteria, "dateTill"));
				for (List<Element> stay : zone == null ? stays.subList(0, Math.min(1, stays.size())) : stays) {
					Element row = add(result, "return", null);
					add(row, "id", String.valueOf(id(t)));
					add(row, "name", zone == null ? text(t, "garageNum") + " " + text(t, "regNum")
							: format.format(new Date(millis(text(stay.get(0), "createdDateTime")))) + "-" + format.format(new Date(millis(text(stay.get(stay.size() - 1), "createdDateTime")))));
				}
			}
		} else if (op.equals("getGeomFromPoint") && object != null) {
			// the circle of the radius around the point, 32 vertices
			List<String> points = new ArrayList<>();
			for (int i = 0; i < 32; i++) {
				GeodesicData p = Geodesic.WGS84.Direct(number(object, "lat"), number(object, "lon"), i * 360.0 / 32, number(object, "radius"));
				points.add(p.lon2 + " " + p.lat2);
			}
			add(result, "return", "SRID=4326;POLYGON((" + String.join(",", points) + "," + points.get(0) + "))");
		} else if (op.equals("getNextCheckPointCode")) { // one after the largest numeric code of the stored objects (1: none)
			add(result, "return", String.valueOf(next(store.values(), "code")));
		} else if (op.equals("getMaxNumber")) { // the largest num (a waybill's index, of the day given) of the stored objects
			String day = args.size() > 1 ? args.get(1).get(0).getTextContent().replaceAll("T.*", "") : "";
			store.values().stream().filter(e -> child(e, "num") != null || String.valueOf(text(e, "waybillDate")).startsWith(day) && child(e, "waybillIndex") != null)
					.mapToInt(e -> (int) number(e, child(e, "num") != null ? "num" : "waybillIndex")).max().ifPresent(n -> add(result, "return", String.valueOf(n)));
		} else if (service.equals("ConductorWayBillWS") && op.equals("createWaybillRunNoSave") && args.size() > 2) {
			// the ticket waybill's runs (not stored) from its conductor warrant's: the runs of the warrant's route schedule, График выхода and shift (any, if it has none),
			// earliest first, each a new copy of the run (no id: the client stores it as its own, marked deleted: no run of the schedule) marked actual
			Element warrant = store("ConductorWarrantWS").get(Long.valueOf(args.get(2).get(0).getTextContent().trim()));
			if (warrant != null && !ref(warrant, "routeSchedule").equals("null"))
				store("RouteScheduleRunWS").values().stream().filter(r -> !"1".equals(text(r, "isDeleted")) && ref(r, "schedule").equals(ref(warrant, "routeSchedule")) && ref(r, "rsType").equals(ref(warrant, "rsType"))
						&& (ref(warrant, "shiftType").equals("null") || ref(r, "shiftType").equals(ref(warrant, "shiftType"))))
						.sorted(Comparator.comparing(r -> String.valueOf(text(r, "runAt")), ServicesStandIn::compare)).forEach(r -> {
							Element row = add(result, "return", null);
							append(row, r, "run", null);
							child(row, "run").removeChild(child(child(row, "run"), "id"));
							add(row, "waybill_id", args.get(1).get(0).getTextContent().trim());
							add(row, "actualFlag", "0");
						});
		} else if (service.equals("WayBillSimpleWS") && op.equals("recalcEvent") && args.size() > 1) {
			// the simplified waybill's violations: its vehicle's fed positions of its period outside its route's area (-1: no period, -2: no device linked to the vehicle,
			// 999998: no route, -4: the route has no area, 999999: no positions in the period)
			Element w = store.get(Long.valueOf(args.get(1).get(0).getTextContent().trim()));
			Element route = w == null || ref(w, "route").equals("null") ? null : store("RouteWS").getOrDefault(Long.valueOf(ref(w, "route")), child(w, "route"));
			Element link = w == null ? null : store("Transport2DeviceLinkWS").values().stream().filter(l -> !ref(w, "transport").equals("null") && ref(l, "transport").equals(ref(w, "transport"))).findFirst().orElse(null);
			List<Element> track = link == null || empty(w, "startAt") || empty(w, "endAt") ? List.of() : track(ref(link, "device"), text(w, "startAt"), text(w, "endAt"));
			Geometry area = route == null ? null : geometry(text(route, "areaRouteGeom"));
			add(result, "return", String.valueOf(w == null || empty(w, "startAt") || empty(w, "endAt") ? -1 : link == null ? -2 : route == null ? 999998 : area == null ? -4 : track.isEmpty() ? 999999
					: track.stream().filter(p -> !area.covers(new GeometryFactory().createPoint(new Coordinate(number(p, "lon"), number(p, "lat"))))).count()));
		} else if (service.equals("WayBillWS") && op.equals("createWaybillRunNoSave") && args.size() > 2) {
			// the runs of the warrant's route schedule (of its График выхода and shift, where it has them), in time order, each as a run of the waybill and warrant, stored by the caller;
			// each a new copy of the schedule's run (no id: the client stores it as the waybill's own, marked deleted, so editing it leaves the schedule's run as it is)
			String waybill = args.get(1).get(0).getTextContent().trim(), warrantId = args.get(2).get(0).getTextContent().trim();
			Element warrant = warrantId.matches("\\d+") ? store("WarrantWS").get(Long.valueOf(warrantId)) : null;
			if (warrant != null && !ref(warrant, "routeSchedule").equals("null"))
				store("RouteScheduleRunWS").values().stream().filter(run -> !"1".equals(text(run, "isDeleted")) && ref(run, "schedule").equals(ref(warrant, "routeSchedule"))
						&& Arrays.stream(new String[] { "rsType", "shiftType" }).allMatch(x -> ref(warrant, x).equals("null") || ref(run, x).equals(ref(warrant, x))))
						.sorted(Comparator.comparing(run -> String.valueOf(text(run, "runAt")), ServicesStandIn::compare)).forEach(run -> {
							Element row = add(result, "return", null);
							add(row, "waybill_id", waybill);
							add(row, "warrant_id", warrantId);
							append(row, run, "run", null);
							child(row, "run").removeChild(child(child(row, "run"), "id"));
							add(row, "actualFlag", "0");
						});
		} else if (service.equals("WayBillWS") && op.equals("updateRegularityByWaybillList") && criteria != null) {
			// each actual run of the waybills done and regular (thisFact, thisRegular 1) when a device of the waybill's transport came within the radius
			// of every check point of the run's route in the run's time of the waybill's day (a route without check points: sent positions then), else 0
			for (Element w : select(store, criteria, method)) {
				String day = String.valueOf(text(w, "waybillDate")).replaceAll("T.*", "");
				for (Element run : store("WaybillRunWS").values()) {
					Element r = child(run, "run");
					if (r == null || empty(r, "runAt") || empty(r, "returnAt") || !String.valueOf(id(w)).equals(text(run, "waybill_id")) || !"0".equals(text(run, "actualFlag")))
						continue;
					List<Element> track = new ArrayList<>();
					for (Element d : store("Transport2DeviceLinkWS").values())
						if (ref(d, "transport").equals(ref(w, "transport")))
							track.addAll(track(ref(d, "device"), day + text(r, "runAt").replaceFirst("^[^T]*", ""), day + text(r, "returnAt").replaceFirst("^[^T]*", "")));
					boolean done = !track.isEmpty() && store("Route2CheckPointLinkWS").values().stream().filter(l -> ref(l, "route").equals(ref(r, "route"))).map(l -> child(l, "point"))
							.allMatch(point -> point != null && track.stream().anyMatch(p -> Geodesic.WGS84.Inverse(number(point, "lat"), number(point, "lon"), number(p, "lat"), number(p, "lon")).s12 <= number(point, "radius")));
					set(run, "thisFact", done ? "1" : "0");
					set(run, "thisRegular", done ? "1" : "0");
				}
			}
		} else if (op.startsWith("createWayBillSimple") && criteria != null) {
			// a waybill for each transport of the list, of the route of the list, on the day, numbered on from the number given or the day's last
			String day = String.valueOf(text(criteria, "waybillDateFrom"));
			int num = String.valueOf(text(criteria, "waybillNum")).matches("\\d+") ? Integer.parseInt(text(criteria, "waybillNum")) - 1
					: store.values().stream().filter(e -> String.valueOf(text(e, "waybillDate")).startsWith(day.replaceAll("T.*", ""))).mapToInt(e -> (int) number(e, "waybillIndex")).max().orElse(0);
			int created = 0;
			for (Element t : children(criteria))
				if (t.getLocalName().equals("transportIdList") && store("TransportWS").containsKey(Long.valueOf(t.getTextContent().trim()))) {
					Element w = criteria.getOwnerDocument().createElementNS(null, "WayBillSimple");
					set(w, "id", String.valueOf(++lastId));
					append(w, store("TransportWS").get(Long.valueOf(t.getTextContent().trim())), "transport", null);
					if (!empty(criteria, "routeIdList") && store("RouteWS").containsKey(Long.valueOf(text(criteria, "routeIdList"))))
						append(w, store("RouteWS").get(Long.valueOf(text(criteria, "routeIdList"))), "route", null);
					set(w, "waybillDate", day);
					set(w, "waybillIndex", String.valueOf(++num));
					set(w, "waybillNum", String.valueOf(num));
					store.put(lastId, w);
					created++;
				}
			add(result, "return", String.valueOf(created));
		} else if (op.equals("calculateCoordinatesAt") && criteria != null) { // the point of the first building the criteria selects
			select(store, criteria, method).stream().findFirst().ifPresent(b -> append(result, b, "return", null));
		} else if (op.equals("findNearestRoads") && args.size() > 4) { // the roads within the distance of the second point from the first, nearest first
			double[] a = new double[4];
			for (int i = 0; i < 4; i++)
				a[i] = Double.parseDouble(args.get(i + 1).get(0).getTextContent().trim());
			Geometry c = new GeometryFactory().createPoint(new Coordinate(a[1], a[0]));
			store.values().stream().filter(r -> geometry(text(r, "roadgeom")) != null && geometry(text(r, "roadgeom")).distance(c) <= Math.hypot(a[2] - a[0], a[3] - a[1]))
					.sorted(Comparator.comparingDouble(r -> geometry(text(r, "roadgeom")).distance(c))).forEach(r -> append(result, r, "return", null));
		} else if (op.equals("findIntersectingArea") && object != null && area(object) != null) { // the stored ways whose areas meet the given one's
			for (Element w : store.values())
				if (area(w) != null && area(w).intersects(area(object)))
					append(result, w, "return", null);
		} else if (op.equals("getClassDataOfName") && args.size() > 2) { // the class (a report's template) of that name the plug-in was imported with; none: empty
			add(result, "return", DatatypeConverter.printBase64Binary(files.getOrDefault("plugin/" + args.get(2).get(0).getTextContent().trim() + "/" + args.get(1).get(0).getTextContent().trim(), new byte[0])));
		} else if (op.matches("(save|update|add|insert|create).*|buildAreaAroundTheRoad|importBinaryPlugin")) {
			if (object == null)
				return;
			for (Element each : objects) {
				object = each;
				Long id = Long.valueOf(0).equals(id(object)) ? null : id(object); // (an id of 0 is a new object too, as a track map's new obstacle has it)
				if (id == null && service.equals("SystemParameterListWS")) // one list per owner and work place: a new one replaces it
					for (Map.Entry<Long, Element> e : store.entrySet())
						if (ref(e.getValue(), "owner").equals(ref(object, "owner")) && ref(e.getValue(), "place").equals(ref(object, "place")))
							set(object, "id", String.valueOf(id = e.getKey()));
				if (child(object, "createdBy_id") != null && text(object, "createdBy_id").isEmpty() && user(args.get(0).get(0)) != null) // the server records who created it
					set(object, "createdBy_id", String.valueOf(user(args.get(0).get(0))));
				boolean created = id == null;
				if (created) {
					id = ++lastId;
					Element idElement = child(object, "id");
					if (idElement == null)
						idElement = add(object, "id", null);
					idElement.removeAttributeNS(XSI, "nil");
					idElement.setTextContent(id.toString());
				}
				for (Element c : children(object)) // a part of the object, naming it (a day's scheduleTemplateId, a run's waybill_id): gets an id of its own and the object's
					for (Element ref : children(c))
						if (child(c, "id") != null && ref.getLocalName().matches("[a-zA-Z]\\w*?_?[Ii]d") && service.replaceAll("WS$", "").toLowerCase().endsWith(ref.getLocalName().replaceAll("_?[Ii]d$", "").toLowerCase())) {
							if (id(c) == null)
								set(c, "id", String.valueOf(++lastId));
							set(c, ref.getLocalName(), id.toString());
						}
				for (Element c : children(object)) // a part made in the object's form, held in a list of it (a roster's duties): gets an id of its own
					if (child(c, "id") != null && id(c) == null && list(method, c.getLocalName()))
						set(c, "id", String.valueOf(++lastId));
				if ("".equals(text(object, "topItemId")) && "".equals(text(object, "parentId"))) // an item of no parent is the top of its tree
					set(object, "topItemId", id.toString());
				NodeList nested = object.getElementsByTagName("*"); // a related object named by id gets the type its stored object has (if it has its properties)
				for (int i = 0; i < nested.getLength(); i++) {
					Element c = (Element) nested.item(i);
					for (TreeMap<Long, Element> s : stores.values())
						if (id(c) != null && c.getAttributeNS(XSI, "type").isEmpty() && s.containsKey(id(c)) && fits(c, typeClass(s.get(id(c)))))
							typeAs(c, s.get(id(c)));
				}
				if (op.equals("buildAreaAroundTheRoad") && geometry(text(object, "roadgeom")) != null) // the area of the road's width (20 m if none, as its form says) around its line
					set(object, "areageom", around(geometry(text(object, "roadgeom")), number(object, "readWidth") > 0 ? number(object, "readWidth") : 20));
				if (service.equals("WayWS") && empty(object, "geom") && !points(object).isEmpty()) // a way given by its nodes: the line through them
					set(object, "geom", "LINESTRING(" + String.join(",", points(object)) + ")");
				if (service.equals("WayWS") && empty(object, "name")) // a way named only by its name tag bears that name
					for (Element t : children(object))
						if (t.getLocalName().equals("tags") && "name".equalsIgnoreCase(text(t, "key")) && !empty(t, "value"))
							set(object, "name", text(t, "value"));
				if (service.matches("WayWS|NodeWS") && empty(object, "acceptedEntry")) // a way or node saved without its accepted flag is not accepted (the imports set theirs)
					set(object, "acceptedEntry", "0");
				if (service.equals("Transport2DeviceLinkWS") && !empty(object, "beginDate")) // a link begun while another of its device or transport is active ends that one where it begins
					for (Element link : store.values())
						for (String x : new String[] { "device", "transport" })
							if (!ref(object, x).equals("null") && ref(link, x).equals(ref(object, x)) && !String.valueOf(id(link)).equals(id.toString())
									&& (empty(link, "beginDate") || millis(text(link, "beginDate")) <= millis(text(object, "beginDate"))) && (empty(link, "endDate") || millis(text(link, "endDate")) > millis(text(object, "beginDate"))))
								set(link, "endDate", text(object, "beginDate"));
				store.put(id, object);
				if (service.equals("ObjectGroupWS")) // each group's path: its parents' descriptions and its own, from the top (a renamed group's subgroups' too)
					for (Element group : store.values()) {
						String path = String.valueOf(text(group, "description"));
						for (Element parent = group; (parent = store.get(Long.valueOf(String.valueOf(text(parent, "parentId")).replaceFirst("^(null)?$", "0")))) != null;)
							path = text(parent, "description") + "/" + path;
						set(group, "path", path);
					}
				push(service, object, created);
				// an object naming an uploaded file without its address gets the address it is fetched from
				if (files.containsKey(String.valueOf(text(object, "fileName"))) && (text(object, "url") == null || text(object, "url").isEmpty()))
					set(object, "url", "http://localhost:" + server.getAddress().getPort() + "/upload/" + URLEncoder.encode(text(object, "fileName"), StandardCharsets.UTF_8).replace("+", "%20"));
				// a photo (of a road defect) naming an uploaded file: its file is the address it is shown from (ShowFoto browses it)
				if (service.equals("PhotoDataWS") && files.containsKey(String.valueOf(text(object, "fileName"))))
					set(object, "fileName", "http://localhost:" + server.getAddress().getPort() + "/upload/" + URLEncoder.encode(text(object, "fileName"), StandardCharsets.UTF_8).replace("+", "%20"));
				if (op.equals("importBinaryPlugin") && args.size() > 2) // the data sent is the plug-in's class (a report's template) of its main class's name
					files.put("plugin/" + id + "/" + text(object, "mainClass"), DatatypeConverter.parseBase64Binary(args.get(2).get(0).getTextContent()));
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
				if (e != null) {
					append(result, e, "return", null);
					current(result);
				}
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
					for (String[] f : new String[][] { { "groupCode", "group/code" }, { "groupDescription", "group/description" }, { "groupColor", "group/color" },
							{ "regionId", "region/id" }, { "regionName", "region/description" } }) { // and a transport's row its group and region
						String value = path(list.get(i), f[1]);
						if (service.startsWith("T") && value != null && !value.isEmpty())
							set(list.get(i), f[0], value);
					}
				}
			if (op.equals("getListWithCount")) // a transport group's row tells how many transports it has
				list.replaceAll(e -> {
					Element row = (Element) e.cloneNode(true);
					set(row, "countTS", String.valueOf(store("TransportWS").values().stream().filter(t -> ref(t, "group").equals(String.valueOf(id(e)))).count()));
					return row;
				});
			if (service.equalsIgnoreCase("RoadWAUIWS")) // a road's row tells its lot
				list.replaceAll(e -> {
					Element row = (Element) e.cloneNode(true);
					if (!ref(e, "lot").equals("null")) {
						set(row, "lotId", ref(e, "lot"));
						set(row, "lotName", String.valueOf(path(e, "lot/description")));
					}
					return row;
				});
			if (service.equalsIgnoreCase("WarrantUIWS")) // a row tells its route, run schedule type (its code if a number), shift, transport and driver
				list.replaceAll(e -> {
					Element row = (Element) e.cloneNode(true);
					for (String[] f : new String[][] { { "routeNum", "route/num" }, { "rsTypeCodeInt", "rsType/code" }, { "shiftTypeDescription", "shiftType/description" },
							{ "transportGarageNum", "transport/garageNum" }, { "driverTabNum", "driver/tabNum" } }) {
						String value = path(e, f[1]);
						if (value != null && value.matches(f[0].endsWith("Int") ? "-?\\d+" : ".+"))
							set(row, f[0], value);
					}
					return row;
				});
			// a route's row tells its type and park, a call card's row its transport's registration number and its reason
			String[][] flat = service.equalsIgnoreCase("RouteUIWS") ? new String[][] { { "routeTypeDescription", "routeType/description" }, { "fleetName", "fleet/name" } }
					: service.equalsIgnoreCase("EmergancyCallCardUIWS") ? new String[][] { { "regnum", "transport/regNum" }, { "reasonname", "reason/description" } } : null;
			if (flat != null)
				list.replaceAll(e -> {
					Element row = (Element) e.cloneNode(true);
					for (String[] f : flat) {
						String value = path(e, f[1]);
						if (value != null && !value.isEmpty())
							set(row, f[0], value);
					}
					return row;
				});
			if (service.equalsIgnoreCase("PoliceWarrantUIWS"))
				list.replaceAll(this::warrantRow);
			if (op.startsWith("getPermissionMethodsAvailab") && args.size() > 2) {
				// each method with whether the owner has the right of it
				Map<String, String> owned = rights.getOrDefault(args.get(2).get(0).getTextContent().trim(), new HashMap<>());
				for (int i = 0; i < list.size(); i++) {
					list.set(i, (Element) list.get(i).cloneNode(true));
					add(list.get(i), "available", String.valueOf("1".equals(owned.get(String.valueOf(id(list.get(i)))))));
				}
			}
			if (criteria != null) // (rows ordered by their own values)
				list.sort(order(criteria));
			int begin = criteria == null ? 0 : Math.min(list.size(), integer(criteria, "beginIndex", 0));
			int count = criteria == null ? 0 : integer(criteria, "count", 0);
			int end = count > 0 ? Math.min(list.size(), begin + count) : list.size();
			Element page = paged ? add(result, "return", null) : result;
			for (Element e : list.subList(begin, end)) {
				append(page, e, paged ? "objList" : "return", null);
				current(page);
			}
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

	/**
	 * Has each object answered fit the class the client reads it as: a type not of that class is
	 * dropped (the rows XUIWS reads from XWS), and an abstract class names the service's own class
	 * of its package (NDDataWS: NDData).
	 */
	private static void fit(Element result, Method method, String service) {
		Type row = method == null ? null : method.getGenericReturnType();
		boolean paged = row instanceof Class && ISearchResultList.class.isAssignableFrom((Class<?>) row);
		if (paged)
			row = ((Class<?>) row).getGenericSuperclass();
		row = row instanceof ParameterizedType ? ((ParameterizedType) row).getActualTypeArguments()[0] : row;
		row = row instanceof Class && ((Class<?>) row).isArray() ? ((Class<?>) row).getComponentType() : row;
		if (!(row instanceof Class) || !((Class<?>) row).getName().startsWith("ru.branerix.ws.objects."))
			return;
		Class<?> c = (Class<?>) row;
		NodeList answered = result.getElementsByTagName(paged ? "objList" : "return");
		for (int i = 0; i < answered.getLength(); i++) {
			Element e = (Element) answered.item(i);
			String type = e.getAttributeNS(XSI, "type");
			try {
				if (typeClass(e) != null && !c.isAssignableFrom(typeClass(e)))
					e.removeAttributeNS(XSI, "type");
				else if (type.isEmpty() && Modifier.isAbstract(c.getModifiers()) && c.isAssignableFrom(Class.forName(c.getPackageName() + "." + service.replaceAll("WS$", "")))) {
					e.setAttributeNS(XMLNS, "xmlns:t", "http://" + reversed(c.getPackageName()) + "/xsd");
					e.setAttributeNS(XSI, "xsi:type", "t:" + service.replaceAll("WS$", ""));
				}
			} catch (ClassNotFoundException x) {
				// no class of the service's name
			}
		}
	}

	/**
	 * The class the object's xsi:type names (type T of namespace http://c.b.a/xsd is the class
	 * a.b.c.T, as the client reads it); null if none, or named otherwise (the mobile proxies' namespaces).
	 */
	private static Class<?> typeClass(Element e) {
		String type = e.getAttributeNS(XSI, "type");
		try {
			return type.isEmpty() ? null : Class.forName(reversed(String.valueOf(e.lookupNamespaceURI(type.replaceAll(":.*", ""))).replaceAll("^http://|/xsd$", "")) + "." + type.replaceAll(".*:", ""));
		} catch (ClassNotFoundException x) {
			return null;
		}
	}

	/** The class of an object the service stored: the one its xsi:type names, else the one the service saves. */
	private static Class<?> stored(String service, Element object) {
		Class<?> type = typeClass(object);
		Method save = type == null ? method(service, "save") : null;
		return save == null ? type : save.getParameterTypes()[save.getParameterCount() - 1];
	}

	/** Whether the class has a property of each name the element holds. */
	private static boolean fits(Element e, Class<?> c) {
		return c != null && children(e).stream().allMatch(p -> Arrays.stream(c.getMethods()).anyMatch(m -> m.getName().matches("(?i)(get|is)" + p.getLocalName())));
	}

	/** The object just answered (the answer's last), its held objects as they are stored now. */
	private void current(Element answer) {
		current((Element) answer.getLastChild(), new HashSet<>());
	}

	/**
	 * Each object e holds that has a store of its own (a plan's rosters, a vehicle's or zone's group)
	 * as it stands there now, the stored object of its id that fits its class, with the objects that
	 * one holds in turn (a plan's rosters' subdivisions); none of the ids the path to e passed.
	 */
	private void current(Element e, Set<Long> path) {
		for (Element c : children(e))
			for (Map.Entry<String, TreeMap<Long, Element>> s : stores.entrySet()) {
				Element h = id(c) == null || path.contains(id(c)) ? null : s.getValue().get(id(c));
				if (h != null && fits(c, stored(s.getKey(), h))) {
					append(e, h, c.getLocalName(), null);
					Element held = (Element) e.getLastChild();
					e.replaceChild(held, c);
					path.add(id(c));
					current(held, path);
					path.remove(id(c));
					break;
				}
			}
	}

	/** The dotted name in reverse order (a.b.c: c.b.a). */
	private static String reversed(String name) {
		List<String> parts = new ArrayList<>(List.of(name.split("\\.")));
		Collections.reverse(parts);
		return String.join(".", parts);
	}

	/** A warrant's row: its post (subdivision, number, warrant kind), transport, officers and its open task. */
	private Element warrantRow(Element warrant) {
		Element row = (Element) warrant.cloneNode(true), task = store("PoliceTaskWS").get(Long.valueOf(warrantTasks.getOrDefault(String.valueOf(id(row)), "0")));
		for (String[] f : new String[][] { { "policeSubdivisionId", "post/areaSubdivision/id" }, { "postNum", "post/num" }, { "transportId", "transport/id" }, { "transportRegnum", "transport/regNum" },
				{ "officer1name", "officer1/fullName" }, { "officer2name", "officer2/fullName" }, { "officer3name", "officer3/fullName" }, { "curentTaskId", "id" },
				{ "curentTaskTypeCode", "type/code" }, { "curentTaskTypeDescription", "type/description" }, { "curentTaskIncidentCode", "incident/code" },
				{ "curentTaskIncidentDescription", "incident/description" } }) {
			String value = path(f[0].startsWith("curentTask") ? task : row, f[1]);
			if (value != null && !value.isEmpty())
				set(row, f[0], value);
		}
		if (child(row, "post") != null && child(child(row, "post"), "warrantKind") != null && !nil(child(child(row, "post"), "warrantKind")))
			append(row, child(child(row, "post"), "warrantKind"), "postWarrantKind", null);
		for (Element link : store("Transport2DeviceLinkWS").values()) // and the device linked to its transport now (begun, not ended)
			if (!ref(row, "transport").equals("null") && ref(link, "transport").equals(ref(row, "transport")) && (empty(link, "beginDate") || ended(text(link, "beginDate"))) && !ended(text(link, "endDate")))
				set(row, "deviceId", ref(link, "device"));
		return row;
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
			else if (service.equals("PoliceWarrantUIWS"))
				SocketServerFactory.get(PoliceWarrantSocketIntf.class).sendPoliceWarrant(Collections.singletonList(bean(object, PoliceWarrantUI.class)));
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

	/** The "lon lat" of the nodes of a way (a node sent by its id as NodeWS holds it). */
	private List<String> points(Element way) {
		List<String> points = new ArrayList<>();
		for (Element node : children(way))
			if (node.getLocalName().equals("nodes") && !nil(node)) {
				Element n = id(node) == null ? node : store("NodeWS").getOrDefault(id(node), node);
				points.add(text(n, "lon") + " " + text(n, "lat"));
			}
		return points;
	}

	/** The area a way bounds: the polygon of its nodes, or of its line; null if they are fewer than three. */
	private Geometry area(Element way) {
		Geometry line = geometry(points(way).isEmpty() ? text(way, "geom") : "LINESTRING(" + String.join(",", points(way)) + ")");
		List<Coordinate> ring = new ArrayList<>(List.of(line == null ? new Coordinate[0] : line.getCoordinates()));
		if (!ring.isEmpty() && !ring.get(0).equals2D(ring.get(ring.size() - 1)))
			ring.add(ring.get(0));
		return ring.size() < 4 ? null : new GeometryFactory().createPolygon(ring.toArray(new Coordinate[0]));
	}

	/** The geometry of a WKT or EWKT text, null if it holds none. */
	private static Geometry geometry(String wkt) {
		try {
			return new WKTReader().read(String.valueOf(wkt).replaceFirst("^SRID=\\d+;", ""));
		} catch (ParseException e) {
			return null;
		}
	}

	/** The geometry of an object: its geom, or a node's point (lon lat); null if it has neither. */
	private static Geometry shape(Element o) {
		return geometry(empty(o, "geom") && !empty(o, "lat") ? "POINT(" + text(o, "lon") + " " + text(o, "lat") + ")" : text(o, "geom"));
	}

	/** The area within half the width (m) of the line: buffered with the longitudes scaled at its latitude. */
	private static String around(Geometry line, double width) {
		double k = Math.cos(Math.toRadians(line.getCentroid().getY()));
		line.apply((CoordinateFilter) c -> c.x *= k);
		line.geometryChanged();
		Geometry area = line.buffer(width / 2 / 111320);
		area.apply((CoordinateFilter) c -> c.x /= k);
		return area.toText();
	}

	/** The id of the user the call context names, or null. */
	private Long user(Element context) {
		for (Element user : store("UserWS").values())
			if (String.valueOf(text(user, "name")).equals(text(context, "userName")))
				return id(user);
		return null;
	}

	/** The runs of consecutive points inside (as the test tells) of the devices linked to the transport, in the period (from/till if given). */
	private List<List<Element>> stays(Element transport, Predicate<Element> inside, String from, String till) {
		List<List<Element>> stays = new ArrayList<>();
		for (Element link : store("Transport2DeviceLinkWS").values())
			if (String.valueOf(id(transport)).equals(ref(link, "transport"))) {
				List<Element> stay = null;
				for (Element p : track(ref(link, "device"), from, till))
					if (!inside.test(p))
						stay = null;
					else if (stay == null)
						stays.add(stay = new ArrayList<>(List.of(p)));
					else
						stay.add(p);
			}
		return stays;
	}

	/** The metres along the points, one after another. */
	private static double metres(List<Element> track) {
		double m = 0;
		for (int i = 1; i < track.size(); i++)
			m += Geodesic.WGS84.Inverse(number(track.get(i - 1), "lat"), number(track.get(i - 1), "lon"), number(track.get(i), "lat"), number(track.get(i), "lon")).s12;
		return m;
	}

	/** The area of a road: its areageom if that is an area, else the 20 m around its roadgeom (as buildAreaAroundTheRoad makes it); null if it has neither. */
	private static Geometry roadArea(Element road) {
		Geometry area = geometry(text(road, "areageom")), line = geometry(text(road, "roadgeom"));
		return area != null && area.getDimension() == 2 ? area : line == null ? null : geometry(around(line, 20));
	}

	/** Whether the point (lat, lon) is in the area. */
	private static boolean inside(Geometry area, Element point) {
		return area != null && area.contains(area.getFactory().createPoint(new Coordinate(number(point, "lon"), number(point, "lat"))));
	}

	/** Whether the value is one of the criteria's list of that name (yes when the list is empty). */
	static boolean listed(Element criteria, String name, String value) {
		List<String> list = children(criteria).stream().filter(c -> c.getLocalName().equals(name) && !c.getTextContent().trim().isEmpty()).map(c -> c.getTextContent().trim()).toList();
		return list.isEmpty() || list.contains(value);
	}

	/** The stored points of the device in the period (from/till if given), in time order. */
	private List<Element> track(String device, String from, String till) {
		List<Element> track = new ArrayList<>();
		for (Element p : store("NDDataWS").values())
			if (String.valueOf(text(p, "deviceId")).equals(device) && within(p, "createdDateTime", from, till))
				track.add(p);
		track.sort(Comparator.comparingLong(p -> millis(text(p, "createdDateTime"))));
		return track;
	}

	/** Whether the date the object holds under that name is in the period (from/till if given). */
	private static boolean within(Element e, String name, String from, String till) {
		String date = text(e, name);
		return date != null && !date.isEmpty() && (from == null || from.isEmpty() || millis(date) >= millis(from)) && (till == null || till.isEmpty() || millis(date) <= millis(till));
	}

	static long millis(String date) {
		return DatatypeConverter.parseDateTime(date).getTimeInMillis();
	}

	/** Whether the date has come (none has not). */
	private static boolean ended(String date) {
		return date != null && !date.isEmpty() && millis(date) <= System.currentTimeMillis();
	}

	/** Whether the owner is disabled from a date that has come (or from no date). */
	private boolean disabledNow(String owner) {
		String from = disabled.get(owner);
		return from != null && (from.isEmpty() || millis(from) <= System.currentTimeMillis());
	}

	/**
	 * The stored objects a criteria selects, in id order: those whose id is in its idList, whose
	 * property p (pId, or the id of p) is in each of its pIdList, whose fields named as its
	 * given FILTERS or text fields (as the criteria class of the proxy method declares them) hold
	 * their value, and one of whose fields holds its quickSearch; a geom given as WKT selects the
	 * objects whose geometry meets it, a mapEntryKeyTypeName those having a tag of a stored
	 * identifier (MapEntryKeyWS) of that typeName, roadTypes the roads of one of those roadTypes,
	 * mainClassName the plug-ins whose mainClass holds it; a property the objects don't
	 * have selects them all. A list sent empty selects none (the client sends a list holding
	 * nothing as no element at all, where a list it doesn't give travels as a nil one), but an
	 * empty idList beside another list given is no filter (a cleared one; -1 selects nothing).
	 */
	private List<Element> select(TreeMap<Long, Element> store, Element criteria, Method method) {
		if (emptyList(criteria, method))
			return new ArrayList<>();
		List<Predicate<Element>> tests = new ArrayList<>();
		Map<String, List<String>> lists = new HashMap<>();
		for (Element e : children(criteria)) {
			String name = e.getLocalName(), value = e.getTextContent().trim().toLowerCase().replaceAll("[%*]", "");
			if (name.equals("keyFilter") && children(e).stream().anyMatch(v -> v.getLocalName().equals("values") && !nil(v))) // one of its values is a tag of the object: key and value matching (*: any text; no value: any)
				tests.add(o -> children(e).stream().anyMatch(v -> v.getLocalName().equals("values") && children(o).stream().anyMatch(t -> t.getLocalName().equals("tags")
						&& glob(text(t, "key"), text(v, "key")) && glob(text(t, "value"), text(v, "value")))));
			if (name.equals("keyFilter") && children(e).stream().anyMatch(r -> r.getLocalName().equals("dateRanges") && !nil(r))) // one of its periods holds a tag of the object: its key, a date value from createdDateTime to changedDateTime
				tests.add(o -> children(e).stream().anyMatch(r -> r.getLocalName().equals("dateRanges") && children(o).stream().anyMatch(t -> t.getLocalName().equals("tags")
						&& glob(text(t, "key"), text(r, "key")) && String.valueOf(text(t, "value")).matches("\\d{4}-\\d\\d-\\d\\d.*")
						&& (empty(r, "createdDateTime") || DatatypeConverter.parseDate(text(t, "value")).getTimeInMillis() >= millis(text(r, "createdDateTime")))
						&& (empty(r, "changedDateTime") || DatatypeConverter.parseDate(text(t, "value")).getTimeInMillis() <= millis(text(r, "changedDateTime"))))));
			if (value.isEmpty() || !children(e).isEmpty())
				continue;
			Class<?> type = property(method, name, value);
			if (name.equals("mapEntryKeyTypeName")) { // the objects having a tag of a stored identifier of that type: its key, and its value where it has one
				List<Element> keys = store("MapEntryKeyWS").values().stream().filter(k -> e.getTextContent().trim().equals(text(k, "typeName"))).toList();
				tests.add(o -> children(o).stream().anyMatch(t -> t.getLocalName().equals("tags")
						&& keys.stream().anyMatch(k -> !empty(k, "key") && glob(text(t, "key"), text(k, "key")) && glob(text(t, "value"), text(k, "value")))));
			} else if (name.equals("geom") && geometry(e.getTextContent()) != null) { // an area (WKT): the objects whose geometry meets it
				Geometry area = geometry(e.getTextContent());
				tests.add(o -> {
					Geometry shape = shape(o);
					return shape != null && shape.intersects(area);
				});
			} else if (name.matches("\\w+List")) // (the list of the service's own objects, e.g. waybillIdList of WayBillWS, is its idList)
				lists.computeIfAbsent(method != null && method.getDeclaringClass().getSimpleName().equalsIgnoreCase(name.replaceAll("IdList$", "WSProxy")) ? "id"
						: name.replaceAll("IdList$|List$", ""), p -> new ArrayList<>()).add(value);
			else if (name.equals("deviceTypeName") && method != null && method.getDeclaringClass().getSimpleName().equals("RDSrvOperationWSProxy")) // the operations whose device type has that code
				tests.add(o -> {
					Element deviceType = store("NavigationDeviceTypeWS").get(Long.valueOf(ref(o, "deviceType").replaceFirst("^(null)?$", "0")));
					return value.equalsIgnoreCase(String.valueOf(deviceType != null ? text(deviceType, "code") : path(o, "deviceType/code")));
				});
			else if (name.equals("roadTypes")) // (a road's types: its roadType one of them)
				lists.computeIfAbsent("roadType", p -> new ArrayList<>()).add(value);
			else if (name.equals("mainClassName")) // the plug-ins whose main class holds it
				tests.add(o -> child(o, "mainClass") != null && matches(child(o, "mainClass"), value));
			else if (name.equals("quickSearch"))
				tests.add(o -> children(o).stream().anyMatch(c -> matches(c, value)));
			else if (name.endsWith("IsNull")) // parentIdIsNull 1: the objects without a parentId (0: with one)
				tests.add(o -> empty(o, name.replaceAll("IsNull$", "")) == value.equals("1"));
			else if (name.matches("have[A-Z]\\w*") && value.equals("1")) // haveTags 1: the objects with tags
				tests.add(o -> !empty(o, name.substring(4, 5).toLowerCase() + name.substring(5)));
			else if (name.matches("\\w+(From|Till)") && type == Date.class) { // a period xFrom..xTill: the objects whose x (or their part's: a waybill run's run's runAt) lies in it (or that have no x)
				String x = name.replaceAll("(From|Till)$", ""), date = e.getTextContent().trim();
				tests.add(o -> Stream.concat(Stream.of(o), children(o).stream()).filter(h -> child(h, x) != null).findFirst()
						.map(h -> empty(h, x) || (name.endsWith("From") ? millis(text(h, x)) >= millis(date) : millis(text(h, x)) <= millis(date))).orElse(true));
			} else if (name.matches("(begin|end)[A-Z]\\w*Date") && type == Date.class) { // a period beginXDate..endXDate: the objects whose xDate lies in its days (a holiday's calDate)
				String x = name.substring(name.startsWith("b") ? 5 : 3, name.startsWith("b") ? 6 : 4).toLowerCase() + name.substring(name.startsWith("b") ? 6 : 4), day = e.getTextContent().trim().replaceAll("T.*", "");
				tests.add(o -> !empty(o, x) && (name.startsWith("b") ? text(o, x).compareTo(day) >= 0 : text(o, x).replaceAll("T.*", "").compareTo(day) <= 0));
			} else if (name.equals("activeOnDate") && type == Date.class) { // the objects begun by then (beginDate, startAt, startDate) and not ended before (endDate, endAt, finishDate)
				long on = millis(e.getTextContent().trim());
				tests.add(o -> Arrays.stream(new String[] { "beginDate", "startAt", "startDate" }).allMatch(x -> empty(o, x) || millis(text(o, x)) <= on)
						&& Arrays.stream(new String[] { "endDate", "endAt", "finishDate" }).allMatch(x -> empty(o, x) || millis(text(o, x)) >= on));
			} else if (name.matches(FILTERS) || type == String.class || (type == Integer.class || type == Long.class) && !name.matches("beginIndex|count"))
				tests.add(o -> child(o, name) == null || matches(child(o, name), value));
		}
		lists.forEach((p, ids) -> tests.add(o -> holds(o, p, ids)));
		List<Element> list = new ArrayList<>();
		for (Element object : store.values())
			if (tests.stream().allMatch(t -> t.test(object)))
				list.add(object);
		list.sort(order(criteria));
		return list;
	}

	/**
	 * Whether a list of ids or values of the criteria (as its class, or the one the proxy method
	 * takes, declares it) is sent holding nothing: the criteria travels with its other properties,
	 * nil where not given, but without that list's element; an idList sent empty beside another list
	 * given is a cleared filter (as "Настройка дополнительный полей" narrows by its objectIdList), no filter;
	 * so is an analyticsIdList sent empty.
	 */
	private static boolean emptyList(Element criteria, Method method) {
		Class<?> type = typeClass(criteria);
		for (Class<?> c : method == null || type != null ? new Class<?>[0] : method.getParameterTypes())
			if (ISearchCriteria.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers()))
				type = c;
		if (type == null || children(criteria).stream().noneMatch(ServicesStandIn::nil))
			return false;
		try {
			for (PropertyDescriptor p : Introspector.getBeanInfo(type).getPropertyDescriptors())
				if (p.getName().endsWith("List") && !p.getName().equals("analyticsIdList") // (the classifier picker sends one holding nothing when none is chosen)
						&& (!p.getName().equals("idList") || children(criteria).stream().noneMatch(c -> c.getLocalName().matches("\\w+List") && !c.getTextContent().trim().isEmpty()))
						&& p.getPropertyType() != null && p.getPropertyType().isArray() && p.getReadMethod() != null
						&& p.getPropertyType().getComponentType().getName().startsWith("java.lang.") && child(criteria, p.getName()) == null)
					return true;
		} catch (IntrospectionException e) {
			// no properties to tell
		}
		return false;
	}

	/** The order of the criteria's listSort: by each of its properties in turn (none last, first when descending, as SQL has them). */
	private static Comparator<Element> order(Element criteria) {
		Comparator<Element> order = (x, y) -> 0;
		for (Element s : children(criteria))
			if (s.getLocalName().equals("listSort") && !empty(s, "name")) {
				Comparator<Element> by = Comparator.comparing(o -> String.valueOf(path(o, text(s, "name").replace('.', '/'))).replaceFirst("^null$", ""), ServicesStandIn::compare);
				order = order.thenComparing("desc".equalsIgnoreCase(text(s, "direction")) ? by.reversed() : by);
			}
		return order;
	}

	/** Numbers as numbers, dates as dates, else text in any case; none ("") after all. */
	private static int compare(String a, String b) {
		String number = "-?\\d+(\\.\\d+)?(E-?\\d+)?", date = "\\d{4}-\\d\\d-\\d\\dT.*";
		return a.isEmpty() || b.isEmpty() ? Boolean.compare(a.isEmpty(), b.isEmpty()) : a.matches(number) && b.matches(number) ? Double.compare(Double.parseDouble(a), Double.parseDouble(b))
				: a.matches(date) && b.matches(date) ? Long.compare(millis(a), millis(b)) : a.compareToIgnoreCase(b);
	}

	/** Whether the text matches the pattern, '*' standing for any text (no pattern: anything). */
	private static boolean glob(String text, String pattern) {
		return String.valueOf(text).matches(String.valueOf(pattern).replaceFirst("^(null)?$", "*").replaceAll("[^*]+", "\\\\Q$0\\\\E").replace("*", ".*"));
	}

	/**
	 * The type of the property of that name of the search criteria the proxy method takes, if it
	 * has one and the value isn't its default (as a new criteria holds it); else null.
	 */
	private static Class<?> property(Method method, String name, String value) {
		for (Class<?> type : method == null ? new Class<?>[0] : method.getParameterTypes())
			try {
				if (ISearchCriteria.class.isAssignableFrom(type)) {
					Method getter = type.getMethod("get" + name.substring(0, 1).toUpperCase() + name.substring(1));
					return String.valueOf(getter.invoke(type.getConstructor().newInstance())).equalsIgnoreCase(value) ? null : getter.getReturnType();
				}
			} catch (ReflectiveOperationException e) {
				// not a property of the criteria
			}
		return null;
	}

	/** One after the largest numeric value of the field among the objects (1: none). */
	private static long next(Collection<Element> objects, String field) {
		return objects.stream().filter(e -> String.valueOf(text(e, field)).matches("\\d+")).mapToLong(e -> Long.parseLong(text(e, field))).max().orElse(0) + 1;
	}

	/** Whether the object the method saves holds a list (an array) under that name. */
	private static boolean list(Method method, String name) {
		for (Class<?> type : method == null ? new Class<?>[0] : method.getParameterTypes())
			try {
				if (type.getMethod("get" + name.substring(0, 1).toUpperCase() + name.substring(1)).getReturnType().isArray())
					return true;
			} catch (NoSuchMethodException e) {
				// not a property of that parameter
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
	 * Whether the id (or value, in any case) the object holds under property p (pId, p or the id
	 * of p) is one of ids; a p the object doesn't have is looked for by its last word (rightsOwner:
	 * owner, user: repUser), as pXId (top: topItemId), p_id or pid (object: objectid), by its initials (runScheduleType:
	 * rsType), then in the object's parts (a run's rsType); yes if it has none.
	 */
	private static boolean holds(Element object, String p, List<String> ids) {
		String many = p + "s";
		if (child(object, p) == null && child(object, many) != null) // a list of them (a holiday's routes): one of them
			return children(object).stream().anyMatch(c -> c.getLocalName().equals(many) && ids.contains(String.valueOf(id(c))));
		String q = p, last = p.replaceAll("^.*[a-z](?=[A-Z])", ""), initials = p.replaceAll("(\\w)[a-z]*(?=[A-Z])", "$1");
		if (child(object, q) == null && child(object, q + "Id") == null) {
			for (Element c : children(object))
				if (c.getLocalName().equalsIgnoreCase(last) || c.getLocalName().endsWith(last.substring(0, 1).toUpperCase() + last.substring(1)) || c.getLocalName().matches(q + "[A-Z]\\w*Id"))
					p = c.getLocalName();
			for (Element c : children(object)) // (before those)
				if (c.getLocalName().equals(q + "_id") || c.getLocalName().equals(q + "id") || c.getLocalName().equalsIgnoreCase(initials) || c.getLocalName().equalsIgnoreCase(q))
					p = c.getLocalName();
		}
		Element e = child(object, p + "Id") != null ? child(object, p + "Id") : child(object, p);
		if (e != null && !children(e).isEmpty())
			e = child(e, "id");
		if (e == null && child(object, p) == null) { // (a part has p when it holds none of no ids; one holding q itself first: a run's shiftType, not its creator's type)
			for (Element c : children(object))
				if (child(c, q) != null)
					return holds(c, q, ids);
			for (Element c : children(object))
				if (!children(c).isEmpty() && !holds(c, p, List.of()))
					return holds(c, p, ids);
		}
		return e == null ? child(object, p) == null : ids.contains(e.getTextContent().trim().toLowerCase());
	}

	/** Copies the object's properties (and its xsi:type) under a new element of the given name. */
	static void append(Element parent, Element object, String name, String text) {
		Document doc = parent.getOwnerDocument();
		Element e = add(parent, name, text);
		typeAs(e, object);
		for (Element child : children(object))
			e.appendChild(doc.importNode(child, true));
	}

	/** Gives e the xsi:type of the object, if it has one. */
	private static void typeAs(Element e, Element object) {
		String type = object.getAttributeNS(XSI, "type");
		if (!type.isEmpty()) {
			e.setAttributeNS(XSI, "xsi:type", type);
			if (type.indexOf(':') > 0) {
				String prefix = type.substring(0, type.indexOf(':'));
				e.setAttributeNS(XMLNS, "xmlns:" + prefix, object.lookupNamespaceURI(prefix));
			}
		}
	}

	/** The text of the child of e of that name, or null. */
	static String text(Element e, String name) {
		return child(e, name) == null ? null : child(e, name).getTextContent().trim();
	}

	/** Sets the text of the child of e of that name, adding it if e has none. */
	static void set(Element e, String name, String text) {
		Element c = child(e, name) != null ? child(e, name) : add(e, name, null);
		c.removeAttributeNS(XSI, "nil");
		c.setTextContent(text);
	}

	/** The text at the path (names joined by '/') under e, or null. */
	static String path(Element e, String path) {
		for (String name : path.split("/"))
			e = e == null ? null : child(e, name);
		return e == null ? null : e.getTextContent().trim();
	}

	/** Whether e has no value under that name. */
	static boolean empty(Element e, String name) {
		return text(e, name) == null || text(e, name).isEmpty();
	}

	static double number(Element e, String name) {
		String text = text(e, name);
		return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
	}

	/** The id of the object's property of that name, "null" if none. */
	static String ref(Element e, String name) {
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

	static Element add(Element parent, String name, String text) {
		Element e = (Element) parent.appendChild(parent.getOwnerDocument().createElementNS(null, name));
		if (text != null)
			e.appendChild(parent.getOwnerDocument().createTextNode(text));
		return e;
	}

	TreeMap<Long, Element> store(String service) {
		return stores.computeIfAbsent(service, s -> new TreeMap<>());
	}

	static Element child(Element e, String name) {
		for (Element c : children(e))
			if (c.getLocalName().equals(name))
				return c;
		return null;
	}

	static List<Element> children(Element e) {
		List<Element> list = new ArrayList<>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				list.add((Element) n);
		return list;
	}

	private static Document parse(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(in);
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
