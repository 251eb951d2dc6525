package standin.services;

/*
 * Plain stand-in of the server side of the three service applications (vms-ws, cartography-ws,
 * analytics-ws), which is not part of this project. It answers the client's SOAP calls
 * generically, by operation name, keeping the objects it is sent as XML per service:
 * save/update/add/create* store the object (giving it an id) and send it back, get/list/find/
 * locate/load* send back what is stored (honouring idList, beginIndex and count of a search
 * criteria), getCount counts, getRowIndex finds, delete/erase/remove* remove, SecurityWS.getUser
 * checks the user name and password against the stored users, UserWS changeUserPassword and
 * changeUsername change them; other operations answer empty. As the services do, it pushes to the
 * subscribers of its websocket endpoint (hosted with it, see SocketHost) the device data saved to
 * NDDataWS (NDDataWS.sendList), the new events saved to EventWS (EventWS.sendEvent) and the police
 * tasks saved to PoliceTaskWS (new: sendPoliceNewTask, changed: sendPoliceTask).
 * Start: java -cp <classpath> standin.services.ServicesStandIn [port] (default 9393, or the
 * system property standin.port; the websocket endpoint on the port of the system property
 * standin.websocket.port, default 9394); seed data: /standin/services-seed.xml on the class path,
 * or the file the system property standin.seed names.
 */

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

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
import standin.websocket.SocketHost;

public class ServicesStandIn {

	static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	static final String XMLNS = "http://www.w3.org/2000/xmlns/";

	/** service name -> (id -> object) */
	private final Map<String, TreeMap<Long, Element>> stores = new HashMap<>();
	/** user name -> password in the form the client sends */
	private final Map<String, String> passwords = new HashMap<>();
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
		byte[] reply;
		try {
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
		} catch (Fault f) {
			status = 500;
			reply = fault(f.code, f.getMessage());
		} catch (Exception e) {
			status = 500;
			reply = fault("Server", String.valueOf(e));
		}
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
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
		for (List<Element> arg : args.subList(Math.min(1, args.size()), args.size())) {
			Element e = arg.get(0);
			if (criteria == null && (child(e, "idList") != null || child(e, "beginIndex") != null || child(e, "count") != null))
				criteria = e;
			else if (object == null && !children(e).isEmpty())
				object = e;
		}
		TreeMap<Long, Element> store = store(service);
		if (op.equals("getVersion")) {
			add(result, "return", "1.0.0 (stand-in)");
		} else if (op.equals("getJDBCProperties")) {
			add(result, "return", "url=jdbc:standin://localhost:9393/standin");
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
		} else if (op.matches("(save|update|add|insert|create).*")) {
			if (object == null)
				return;
			Long id = id(object);
			boolean created = id == null;
			if (created) {
				id = ++lastId;
				Element idElement = child(object, "id");
				if (idElement == null)
					idElement = add(object, "id", null);
				idElement.removeAttributeNS(XSI, "nil");
				idElement.setTextContent(id.toString());
			}
			store.put(id, object);
			push(service, object, created);
			if (op.equals("addUser") && args.size() > 2)
				passwords.put(child(object, "name").getTextContent().trim(), args.get(2).get(0).getTextContent());
			// the id as text too, for the operations that send back only the id
			append(result, object, "return", id.toString());
		} else if (op.matches("(delete|erase|remove).*")) {
			if (args.size() > 1)
				for (Element e : args.get(1))
					if (children(e).isEmpty() && !e.getTextContent().trim().isEmpty())
						store.remove(Long.valueOf(e.getTextContent().trim()));
		} else if (criteria != null && op.startsWith("getCount")) {
			add(result, "return", String.valueOf(select(store, criteria).size()));
		} else if (criteria != null && op.equals("getRowIndex")) {
			List<Element> list = select(store, criteria);
			String id = args.get(args.size() - 1).get(0).getTextContent().trim();
			int index = -1;
			for (int i = 0; i < list.size(); i++)
				if (String.valueOf(id(list.get(i))).equals(id))
					index = i;
			add(result, "return", String.valueOf(index));
		} else if (op.matches("(get|list|find|locate|load).*")) {
			if (criteria != null) {
				List<Element> list = select(store, criteria);
				Element page = add(result, "return", null);
				int begin = Math.min(list.size(), integer(criteria, "beginIndex", 0));
				int count = integer(criteria, "count", 0);
				int end = count > 0 ? Math.min(list.size(), begin + count) : list.size();
				for (Element e : list.subList(begin, end))
					append(page, e, "objList", null);
				add(page, "totalCount", String.valueOf(list.size()));
			} else if (op.matches("get|getCurrentObject|locate|load|get.*ById") && args.size() > 1) {
				Element e = store.get(Long.valueOf(args.get(1).get(0).getTextContent().trim()));
				if (e != null)
					append(result, e, "return", null);
			} else {
				for (Element e : store.values())
					append(result, e, "return", null);
			}
		}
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
					&& password.equals(passwords.get(name)))
				return user;
		throw new Fault("user.not.found", "Wrong user name or password");
	}

	/** The stored objects a criteria selects by its idList, in id order. */
	private static List<Element> select(TreeMap<Long, Element> store, Element criteria) {
		List<Long> ids = new ArrayList<>();
		for (Element e : children(criteria))
			if (e.getLocalName().equals("idList") && !e.getTextContent().trim().isEmpty())
				ids.add(Long.valueOf(e.getTextContent().trim()));
		List<Element> list = new ArrayList<>();
		for (Map.Entry<Long, Element> e : store.entrySet())
			if (ids.isEmpty() || ids.contains(e.getKey()))
				list.add(e.getValue());
		return list;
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
