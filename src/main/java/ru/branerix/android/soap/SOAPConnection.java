/*
 * Builds a SOAP request from parallel arrays of parameter names and values. It sends the request
 * with an Axis2 ServiceClient to the endpoint URL followed by the service's local name, then reads
 * the reply back into the requested class. Callers register package-to-namespace pairs first.
 * invoke uses that map to stamp outgoing objects with xsi:type, and typedList uses it in reverse
 * to rebuild the items of a SearchResultList reply. DateTimes adjusts dateTime values on both
 * sides of the BeanUtil conversion. One Axis2 configuration context is created lazily and shared
 * by every connection.
 */
package ru.branerix.android.soap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.databinding.utils.BeanUtil;
import org.apache.axis2.engine.DefaultObjectSupplier;

import ru.branerix.client.soap.DateTimes;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.SearchResultList;

/**
 * SOAP connection of the mobile proxies to the services at one address. Parameters go under the
 * names given; an object of a registered package travels with its type (xsi:type in the
 * package's namespace), by which the objects of a returned list are read back.
 */
public class SOAPConnection {

	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	/**
	 * Static and shared by all instances; it stays null until the first call to
	 * configurationContext() creates it.
	 */
	private static ConfigurationContext configurationContext;

	private final String endPointURL;
	/**
	 * Maps a Java package name to an XML namespace; registering the same package again replaces
	 * its namespace.
	 */
	private final Map<String, String> namespaces = new HashMap<String, String>();

	public SOAPConnection(String endPointURL) {
		// Guarantees a trailing slash, so appending a local name such as FuelTypeWS gives base +
		// "/FuelTypeWS" whether or not the caller supplied the slash.
		this.endPointURL = endPointURL.endsWith("/") ? endPointURL : endPointURL + "/";
	}

	public void registerNamespace(String packageName, String namespace) {
		namespaces.put(packageName, namespace);
	}

	/**
	 * Calls the operation with the values under the given names; returns the reply read as
	 * resultType, or null when resultType is null (no reply value).
	 */
	public Object invoke(QName service, QName operation, String[] names, Object[] values, Class resultType) throws SOAPException {
		OMFactory factory = OMAbstractFactory.getOMFactory();
		OMElement request = factory.createOMElement(operation);
		// The loop is driven by values, so names must have at least as many entries; each value is
		// serialized alone by BeanUtil into a throwaway wrapper whose children are named names[i].
		for (int i = 0; i < values.length; i++) {
			OMElement wrapper = BeanUtil.getOMElement(operation, new Object[] {values[i]}, new QName(names[i]), false, null);
			DateTimes.write(values[i], DateTimes.children(wrapper, names[i]));
			for (Iterator<OMElement> it = wrapper.getChildElements(); it.hasNext();) {
				OMElement arg = it.next();
				// Each child is detached from the wrapper before it is added to request, so it
				// never has two parents; the wrapper itself is never sent.
				it.remove();
				// A null value, or one whose package is not registered, goes out without xsi:type;
				// a registered FuelType gets t:FuelType, with t bound to its package's namespace.
				String ns = values[i] == null ? null : namespaces.get(values[i].getClass().getPackage().getName());
				if (ns != null) {
					OMNamespace type = arg.declareNamespace(ns, "t");
					arg.addAttribute("type", type.getPrefix() + ":" + values[i].getClass().getSimpleName(), arg.declareNamespace(XSI, "xsi"));
				}
				request.addChild(arg);
			}
		}
		ServiceClient client = null;
		try {
			client = new ServiceClient(configurationContext(), null);
			client.getOptions().setTo(new EndpointReference(endPointURL + service.getLocalPart()));
			// A server fault is still raised by sendRobust as AxisFault and reported below as
			// SOAPException.
			if (resultType == null) {
				client.sendRobust(request);
				return null;
			}
			OMElement response = client.sendReceive(request);
			// The map returned by shorten lets restore put the values back after BeanUtil has
			// deserialized; restore must run before DateTimes.read walks the "return" children.
			Map<OMElement, String> dateTimes = DateTimes.shorten(response);
			Object result = BeanUtil.deserialize(response, new Object[] {resultType}, new DefaultObjectSupplier())[0];
			// BeanUtil cannot tell the item classes, so objList is rebuilt from the reply's first
			// child element using each item's xsi:type.
			if (result instanceof SearchResultList)
				((SearchResultList) result).setObjList(typedList(response.getFirstElement()));
			DateTimes.restore(dateTimes);
			DateTimes.read(result, DateTimes.children(response, "return"));
			return result;
		} catch (AxisFault af) {
			// The detail text and the fault code's local part become null when absent; an
			// AxisFault from loadClass inside typedList also ends up here.
			String detail = af.getDetail() == null ? null : af.getDetail().getText();
			throw new SOAPException(af.getMessage(), af.getFaultCode() == null ? null : af.getFaultCode().getLocalPart(), detail, af.getCause());
		} finally {
			if (client != null)
				try {
					client.cleanupTransport();
					client.cleanup();
				} catch (AxisFault e) {
					// the reply was read already
				}
		}
	}

	/**
	 * The objects of a list reply, each read as the class its xsi:type names (null when its type
	 * is not of a registered package).
	 */
	private Object[] typedList(OMElement list) throws AxisFault {
		// One entry per objList element: an item whose type cannot be mapped adds null, so
		// positions are kept.
		List<Object> objects = new ArrayList<Object>();
		for (Iterator<OMElement> it = list.getChildrenWithLocalName("objList"); it.hasNext();) {
			OMElement e = it.next();
			String type = e.getAttributeValue(new QName(XSI, "type"));
			Object o = null;
			// A type without a prefix, such as "FuelType" or ":FuelType", leaves null; for
			// "t:FuelType" the prefix is resolved on the element and mapped back to its package,
			// giving package + ".FuelType".
			if (type != null && type.indexOf(':') > 0) {
				String packageName = packageOf(e.findNamespaceURI(type.substring(0, type.indexOf(':'))).getNamespaceURI());
				if (packageName != null)
					o = BeanUtil.deserialize(loadClass(packageName + "." + type.substring(type.indexOf(':') + 1)), e, new DefaultObjectSupplier(), null);
			}
			objects.add(o);
		}
		return objects.toArray();
	}

	/**
	 * Linear reverse lookup that returns the first package whose namespace equals the argument, or
	 * null.
	 */
	private String packageOf(String namespace) {
		for (Map.Entry<String, String> e : namespaces.entrySet())
			if (e.getValue().equals(namespace))
				return e.getKey();
		return null;
	}

	/**
	 * Wrapping ClassNotFoundException as AxisFault lets invoke report it as SOAPException.
	 */
	private static Class<?> loadClass(String name) throws AxisFault {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw AxisFault.makeFault(e);
		}
	}

	/**
	 * synchronized so that concurrent first calls create a single context.
	 */
	private static synchronized ConfigurationContext configurationContext() throws AxisFault {
		if (configurationContext == null)
			configurationContext = ConfigurationContextFactory.createConfigurationContextFromFileSystem(null, null);
		return configurationContext;
	}
}
