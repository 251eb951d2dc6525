/*
 * Makes SOAP RPC calls through Axis2 to the services of one application at a base address;
 * getConnection keeps one shared connection per address. Each call builds a new RPCServiceClient
 * on a configuration context created once, and cleans that client up afterwards. request turns the
 * arguments into service entity objects, writes their dates as date-times and marks subclass
 * arguments with xsi:type. Replies are read with TYPES, which maps namespaces back to classes, and
 * EXT_SUPPLIER, which builds client extension classes; DateTimes shortens the date-times before
 * Axis2 reads them, then restores them and sets the dates from them. Axis faults leave as
 * unchecked SOAPException.
 */
package ru.branerix.client;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.description.AxisService;
import org.apache.axis2.description.java2wsdl.TypeTable;
import org.apache.axis2.databinding.utils.BeanUtil;
import org.apache.axis2.engine.DefaultObjectSupplier;
import org.apache.axis2.rpc.client.RPCServiceClient;

import ru.branerix.client.soap.DateTimes;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * SOAP connection of the client to one services application (vms-ws, cartography-ws,
 * analytics-ws): calls the operations of its services at &lt;url&gt;&lt;service name&gt;, the url
 * being the setting "&lt;application&gt;.soap.services.url".
 */
public class ServicesConnection {

	private static final QName VERSION_SERVICE = new QName("http://ws.branerix.ru/business/version/", "Version");
	private static final String VERSION_NS = "http://ws.branerix.ru/business/version/xsd/";

	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	/**
	 * Keyed by the resolved address and guarded by the class lock in getConnection, so two
	 * application names set to the same address share one connection.
	 */
	private static final Map<String, ServicesConnection> connections = new HashMap<String, ServicesConnection>();
	/**
	 * Created on first use by configurationContext and shared by every client of every connection.
	 */
	private static ConfigurationContext configurationContext;

	/**
	 * Builds the client's extension of an entity (class "&lt;package&gt;.ext.&lt;name&gt;Ext") where there
	 * is one, since the screens cast what they read to it.
	 */
	private static final DefaultObjectSupplier EXT_SUPPLIER = new DefaultObjectSupplier() {
		public Object getObject(Class clazz) throws AxisFault {
			try {
				// For a class N in package p the lookup is p.ext.NExt; it is built only when it
				// extends N and has a public no-argument constructor, and otherwise N itself is
				// built.
				Class ext = Class.forName(clazz.getPackage().getName() + ".ext." + clazz.getSimpleName() + "Ext");
				if (clazz.isAssignableFrom(ext) && Arrays.stream(ext.getConstructors()).anyMatch(c -> c.getParameterCount() == 0))
					return super.getObject(ext);
			} catch (ClassNotFoundException e) {
			}
			return super.getObject(clazz);
		}
	};

	/**
	 * Reads an xsi:type of a reply as the class it names: the type "T" of namespace
	 * "http://c.b.a/xsd" is the class a.b.c.T (as the type of a class is written, see request).
	 */
	private static final AxisService TYPES = new AxisService();
	static {
		// Axis2 loads the classes named by the type table through this class loader.
		TYPES.setClassLoader(ServicesConnection.class.getClassLoader());
		TYPES.setTypeTable(new TypeTable() {
			public String getClassNameForQName(QName type) {
				// The regex strips the leading scheme and the trailing "/xsd"; the host that
				// remains is split on dots, reversed and joined again, and the local part is added
				// as the class name.
				List<String> host = Arrays.asList(type.getNamespaceURI().replaceAll("^http://|/xsd$", "").split("\\."));
				Collections.reverse(host);
				return String.join(".", host) + "." + type.getLocalPart();
			}
		});
	}

	private final String location;

	/**
	 * @param location address of the application's services, ending with "/"
	 */
	public ServicesConnection(String location) {
		// A missing trailing slash is added, so a base ending in "services" becomes "services/"
		// and the service Version is called at "services/Version".
		this.location = location.endsWith("/") ? location : location + "/";
	}

	/**
	 * The connection to the application with the given name, at the address its settings name
	 * now; one connection per address.
	 */
	public static synchronized ServicesConnection getConnection(String appName) {
		// The setting's name is the application name in lower case plus the suffix, so "Analytics"
		// reads "analytics.soap.services.url"; with no such setting the call fails rather than
		// returning a connection.
		String url = SysProperties.getProperty(appName.toLowerCase() + ".soap.services.url", null);
		if (url == null)
			throw new SOAPException("No address of the services of '" + appName + "' in the settings", null, null);
		// The address is looked up on every call, so a changed setting yields a new connection
		// while the old one stays cached under its old address.
		ServicesConnection con = connections.get(url);
		if (con == null) {
			con = new ServicesConnection(url);
			connections.put(url, con);
		}
		return con;
	}

	/**
	 * Calls the operation with the arguments in order and reads the reply as one value of
	 * resultType (an array type takes all the reply's values).
	 */
	public Object[] invoke(QName service, QName operation, Object[] args, Class resultType) {
		// A timeout of 0 keeps the client's default timeout.
		return invoke(service, operation, args, resultType, 0);
	}

	/**
	 * As invoke, waiting up to timeout ms for the reply.
	 */
	public Object[] invoke(QName service, QName operation, Object[] args, Class resultType, long timeout) {
		RPCServiceClient client = client(service, timeout);
		try {
			OMElement response = client.sendReceive(request(operation, args));
			// The date-times are shortened before Axis2 reads the reply, and their full texts are
			// kept so they can be restored.
			Map<OMElement, String> dateTimes = DateTimes.shorten(response);
			// The deserializer resolves xsi:type names through the AxisService of the current
			// message context, so TYPES is set there for this thread and cleared again in finally.
			MessageContext typed = new MessageContext();
			typed.setAxisService(TYPES);
			MessageContext.setCurrentMessageContext(typed);
			// The single result type makes Axis2 read the reply as one value, which ends up in
			// result[0].
			Object[] result = BeanUtil.deserialize(response, new Object[] {resultType}, EXT_SUPPLIER);
			// The full texts go back first, so read finds the times in the "return" elements and
			// sets them on the Dates in the result.
			DateTimes.restore(dateTimes);
			DateTimes.read(result[0], DateTimes.children(response, "return"));
			// A list page without objects arrives without its array; it gets an empty array of the
			// element type found on its objList property.
			if (result[0] instanceof ISearchResultList && ((ISearchResultList) result[0]).getObjList() == null)
				((ISearchResultList) result[0]).setObjList((Object[]) Array.newInstance(objListType(resultType), 0));
			return result;
		} catch (IntrospectionException e) {
			throw new SOAPException(e.getMessage(), null, null, e);
		} catch (AxisFault af) {
			throw fault(af);
		} finally {
			MessageContext.setCurrentMessageContext(null);
			cleanup(client);
		}
	}

	/**
	 * Calls an operation that answers no value; resultType is not read.
	 */
	public void invokeVoid(QName service, QName operation, Object[] args, Class resultType) {
		// Without a timeout argument the client's default timeout applies.
		RPCServiceClient client = client(service, 0);
		try {
			// sendRobust waits only for a possible fault; no reply value is read.
			client.sendRobust(request(operation, args));
		} catch (AxisFault af) {
			throw fault(af);
		} finally {
			cleanup(client);
		}
	}

	/**
	 * Calls the operation and hands back the reply element as it came, waiting up to timeout ms.
	 */
	public OMElement invokeWithXMLResult(QName service, QName operation, Object[] args, long timeout) throws AxisFault {
		RPCServiceClient client = client(service, timeout);
		try {
			// Unlike invoke, the arguments go out as given, with no entity copies, date-time texts
			// or xsi:type, and an AxisFault reaches the caller unconverted.
			OMElement result = client.invokeBlocking(operation, args);
			// The reply is read in full before the transport is cleaned up in finally; a lazily
			// built element could not be read after that.
			if (result != null)
				result.build();
			return result;
		} finally {
			cleanup(client);
		}
	}

	/**
	 * Version of the server's software.
	 */
	public String getVersion() {
		return (String) invoke(VERSION_SERVICE, new QName(VERSION_NS, "getVersion"), new Object[0], String.class)[0];
	}

	/**
	 * Connection settings of the server's database, one "name=value" a line.
	 */
	public String getJDBCProperties() {
		return (String) invoke(VERSION_SERVICE, new QName(VERSION_NS, "getJDBCProperties"), new Object[0], String.class)[0];
	}

	/**
	 * The request of the operation, its arguments arg0, arg1... (the elements of an array argument
	 * item1, item1...) with their dates and times; an argument whose class extends a service class
	 * says its type (xsi:type "t:Name", t the namespace "http://&lt;package reversed&gt;/xsd").
	 */
	private static OMElement request(QName operation, Object[] args) throws AxisFault {
		// The arguments are cloned so the caller's array keeps its own elements when they are
		// replaced by entity copies.
		args = args.clone();
		for (int i = 0; i < args.length; i++)
			args[i] = entity(args[i]);
		OMElement request = BeanUtil.getOMElement(operation, args, null, false, null);
		for (int i = 0; i < args.length; i++) {
			// The element looked up is named "arg" plus the argument's index, or "item" plus that
			// same index when the argument is an array.
			List<OMElement> elements = DateTimes.children(request, (args[i] instanceof Object[] ? "item" : "arg") + i);
			DateTimes.write(args[i], elements);
			// The test uses the argument's superclass: only an object whose class directly extends
			// a concrete class of the service objects package is given the xsi:type of its own
			// class.
			Class<?> c = args[i] == null ? null : args[i].getClass().getSuperclass();
			if (c != null && c.getName().startsWith("ru.branerix.ws.objects.") && !Modifier.isAbstract(c.getModifiers())) {
				String[] pkg = args[i].getClass().getPackage().getName().split("\\.");
				Collections.reverse(Arrays.asList(pkg));
				// The package is reversed into the namespace host and declared with the prefix t
				// on the argument's first element.
				elements.get(0).declareNamespace("http://" + String.join(".", pkg) + "/xsd", "t");
				// The type attribute is put in the XML Schema instance namespace, so it is written
				// as xsi:type with that prefix declared on the same element.
				elements.get(0).addAttribute("type", "t:" + args[i].getClass().getSimpleName(), elements.get(0).declareNamespace(XSI, "xsi"));
			}
		}
		return request;
	}

	/**
	 * An object of a client's extension class (X.ext.YExt, as EXT_SUPPLIER reads Y) travels as the
	 * service's Y: its own properties only. The service objects and arrays that hold such values
	 * travel as copies holding them as theirs too. An empty entry of a list of ids names no object:
	 * it is left out (so a list of only such entries travels as an empty list, not as none given).
	 */
	private static Object entity(Object object) {
		// Null ids are dropped, so {1, null, 3} becomes {1, 3} and {null} becomes an empty array.
		if (object instanceof Long[])
			object = Arrays.stream((Long[]) object).filter(id -> id != null).toArray(Long[]::new);
		if (object instanceof Object[]) {
			// The copy's component type is the service class when the array holds an extension
			// class, so an array of NExt travels as an array of N.
			Object[] a = (Object[]) object, copy = (Object[]) Array.newInstance(entityClass(a.getClass().getComponentType()), a.length);
			for (int i = 0; i < a.length; i++)
				copy[i] = entity(a[i]);
			return copy;
		}
		Class<?> c = object == null ? null : entityClass(object.getClass());
		// Values that are not service objects, such as strings, numbers and dates, pass through
		// unchanged.
		if (c == null || !c.getName().startsWith("ru.branerix.ws.objects."))
			return object;
		try {
			// Only properties with both a getter and a setter are copied, and each is converted in
			// turn, so nested extension objects travel as service objects too.
			Object entity = c.getConstructor().newInstance();
			for (PropertyDescriptor p : Introspector.getBeanInfo(c).getPropertyDescriptors())
				if (p.getReadMethod() != null && p.getWriteMethod() != null)
					p.getWriteMethod().invoke(entity, entity(p.getReadMethod().invoke(object)));
			return entity;
		} catch (NoSuchMethodException e) {
			// A class without a public no-argument constructor is sent as it is.
			return object;
		} catch (ReflectiveOperationException | IntrospectionException e) {
			// Any other reflection failure ends the call as a SOAPException.
			throw new SOAPException(e.getMessage(), null, null, e);
		}
	}

	/**
	 * Returns the superclass S only when c is named S's package + ".ext." + S's simple name +
	 * "Ext", so p.ext.PointExt extending p.Point maps to p.Point; any other class, or one whose
	 * superclass has no package, maps to itself.
	 */
	private static Class<?> entityClass(Class<?> c) {
		return c.getSuperclass() != null && c.getSuperclass().getPackage() != null
				&& c.getName().equals(c.getSuperclass().getPackage().getName() + ".ext." + c.getSuperclass().getSimpleName() + "Ext") ? c.getSuperclass() : c;
	}

	/**
	 * The type of the objects of a list page: a page with none comes without its array and is read
	 * as an empty one, as the screens take it.
	 */
	private static Class<?> objListType(Class<?> listType) throws IntrospectionException {
		// The element type comes from the array type of the objList property; a type with no such
		// property gives Object, so the page gets an empty Object[].
		for (PropertyDescriptor p : Introspector.getBeanInfo(listType).getPropertyDescriptors())
			if (p.getName().equals("objList"))
				return p.getPropertyType().getComponentType();
		return Object.class;
	}

	private RPCServiceClient client(QName service, long timeout) {
		try {
			RPCServiceClient client = new RPCServiceClient(configurationContext(), null);
			// The endpoint is the base address plus the service's local name; the service's
			// namespace is not used.
			client.getOptions().setTo(new EndpointReference(location + service.getLocalPart()));
			// A timeout of zero or less keeps the default.
			if (timeout > 0)
				client.getOptions().setTimeOutInMilliSeconds(timeout);
			return client;
		} catch (AxisFault af) {
			throw fault(af);
		}
	}

	private static synchronized ConfigurationContext configurationContext() throws AxisFault {
		// Built once under the class lock, with no repository or configuration file path given.
		if (configurationContext == null)
			configurationContext = ConfigurationContextFactory.createConfigurationContextFromFileSystem(null, null);
		return configurationContext;
	}

	private static void cleanup(RPCServiceClient client) {
		try {
			// The transport is released first, then the client itself.
			client.cleanupTransport();
			client.cleanup();
		} catch (AxisFault e) {
			// the reply was read already
		}
	}

	static SOAPException fault(AxisFault af) {
		String detail = af.getDetail() == null ? null : af.getDetail().getText();
		// Only the local part of the fault code is kept; a missing code or detail becomes null.
		return new SOAPException(af.getMessage(), af.getFaultCode() == null ? null : af.getFaultCode().getLocalPart(), detail, af.getCause());
	}
}
