/*
 * Turns calls on the remote watch-area web service into ordinary Java methods. Each typed method
 * builds the operation's qualified name, pairs its arguments with the names param0, param1 and so
 * on by position, and passes them with the expected result class to the shared SOAPConnection. It
 * then casts the returned object to that class. The connection, service name and namespace
 * registrations are all set in the constructor, so every call made later finds them ready. The
 * underscore-prefixed methods let generic list code reach the same operations through
 * UniversalListProxy by casting its interface-typed context, criteria and entities to the concrete
 * types.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.TreeObject;
import ru.branerix.ws.objects.vms.AbstractWatchAreaSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WatchAreaWSProxy implements UniversalListProxy {

	/**
	 * Single connection used by every operation of this proxy; it is created in the constructor
	 * and not reassigned anywhere here.
	 */
	protected SOAPConnection con;
	/**
	 * Service name passed as the first argument of every invoke; the operation names use a
	 * separate namespace that ends in xsd/.
	 */
	protected QName serviceQName;
	
	/**
	 * Delegates to the URL constructor with a fixed local endpoint, so this form only reaches a
	 * service on the same host.
	 */
	public WatchAreaWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Each registerNamespace call pairs a Java package of the transferred objects with its XML
	 * namespace. All six are made here, before any invoke, including the cartography package that
	 * createWatchArea needs for GPSPoint.
	 */
	public WatchAreaWSProxy(String endPointURL) {
		serviceQName = new QName("http://ws.branerix.ru/business/vms/watcharea/", "WatchAreaWS");
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.cartography", "http://ws.branerix.ru/objects/cartography/");
	}

	/**
	 * Passes null as the result class because the operation returns nothing, and the value invoke
	 * returns is ignored.
	 */
	public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/",
				"delete"), new String[] { "param0", "param1" },
				new Object[] { arg0, arg1 }, null);
		return;
	}

	/**
	 * A null reply casts to null, while a reply of any other type fails here with
	 * ClassCastException.
	 */
	public ru.branerix.ws.objects.vms.entities.WatchArea save(InvocationContext arg0, ru.branerix.ws.objects.vms.entities.WatchArea arg1)
			throws SOAPException {
		Object r = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/",
						"save"), new String[] { "param0", "param1" },
				new Object[] { arg0, arg1 }, ru.branerix.ws.objects.vms.entities.WatchArea.class);
		return (ru.branerix.ws.objects.vms.entities.WatchArea) r;
	}

	/**
	 * Same call shape as delete but sent to the separate erase operation; neither method checks
	 * the id before sending it.
	 */
	public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/",
				"erase"), new String[] { "param0", "param1" },
				new Object[] { arg0, arg1 }, null);
		return;
	}

	/**
	 * If invoke yields null, this returns null, and a caller that unboxes the result to int gets a
	 * NullPointerException.
	 */
	public Integer getCount(InvocationContext arg0, AbstractWatchAreaSearchCriteria arg1) throws SOAPException {
		Object r = con
				.invoke(serviceQName,
						new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "getCount"), new String[] {
								"param0", "param1" }, new Object[] { arg0, arg1 }, Integer.class);
		return (Integer) r;
	}

	public ru.branerix.ws.objects.vms.entities.WatchArea getCurrentObject(InvocationContext arg0, Long arg1)
			throws SOAPException {
		Object r = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/watcharea/xsd/", "getCurrentObject"), new String[] {
				"param0", "param1" }, new Object[] { arg0, arg1 }, ru.branerix.ws.objects.vms.entities.WatchArea.class);
		return (ru.branerix.ws.objects.vms.entities.WatchArea) r;
	}

	/**
	 * The names array and the values array are paired by position, so both must keep the same
	 * length and order when an argument is added.
	 */
	public TreeObject[] subTree4BNR(InvocationContext arg0, Long arg1, Integer arg2, String arg3)
			throws SOAPException {
		Object r = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/watcharea/xsd/", "subTree4BNR"), new String[] {
				"param0", "param1", "param2", "param3" }, new Object[] { arg0, arg1, arg2, arg3 },
				TreeObject[].class);
		return (TreeObject[]) r;
	}

	public ru.branerix.ws.objects.SearchResultList getList(InvocationContext arg0, AbstractWatchAreaSearchCriteria arg1)
			throws SOAPException {
		Object r = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/watcharea/xsd/", "getList"), new String[] {
				"param0", "param1" }, new Object[] { arg0, arg1 },
				ru.branerix.ws.objects.SearchResultList.class);
		return (ru.branerix.ws.objects.SearchResultList) r;
	}

	public Integer getRowIndex(InvocationContext arg0, AbstractWatchAreaSearchCriteria arg1, Long arg2)
			throws SOAPException {
		Object r = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/watcharea/xsd/", "getRowIndex"), new String[] {
				"param0", "param1", "param2" }, new Object[] { arg0, arg1, arg2 }, Integer.class);
		return (Integer) r;
	}

	/**
	 * Sends a GPSPoint and an Integer as param1 and param2 and returns the WatchArea from the
	 * reply.
	 */
	public ru.branerix.ws.objects.vms.entities.WatchArea createWatchArea(InvocationContext arg0, ru.branerix.ws.objects.cartography.GPSPoint arg1, Integer arg2)
			throws SOAPException {
		Object r = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/",
						"createWatchArea"), new String[] { "param0",
						"param1", "param2" }, new Object[] { arg0, arg1, arg2 },
						ru.branerix.ws.objects.vms.entities.WatchArea.class);
		return (ru.branerix.ws.objects.vms.entities.WatchArea) r;
	}

	/**
	 * Sends two Double values and an id, and returns the Integer reply as it is, with no
	 * conversion.
	 */
	public Integer isPointIntoArea(InvocationContext arg0, Double arg1, Double arg2, Long arg3)
			throws SOAPException {
		Object r = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/watcharea/xsd/", "isPointIntoArea"), new String[] {
				"param0", "param1", "param2", "param3" }, new Object[] { arg0, arg1, arg2, arg3 },
				Integer.class);
		return (Integer) r;
	}

	/**
	 * Differs from save only in the operation name it sends; arguments and result handling are
	 * identical.
	 */
	public ru.branerix.ws.objects.vms.entities.WatchArea saveWithoutGeom(
			InvocationContext arg0, ru.branerix.ws.objects.vms.entities.WatchArea arg1) throws SOAPException {
		Object r = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/",
						"saveWithoutGeom"), new String[] { "param0", "param1" },
				new Object[] { arg0, arg1 }, ru.branerix.ws.objects.vms.entities.WatchArea.class);
		return (ru.branerix.ws.objects.vms.entities.WatchArea) r;
	}

	public TreeObject[] subTree4BNRWithSearch(InvocationContext arg0, AbstractWatchAreaSearchCriteria arg1)
			throws SOAPException {
		Object r = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/watcharea/xsd/", "subTree4BNRWithSearch"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				TreeObject[].class);
		return (TreeObject[]) r;
	}

	/**
	 * Adds the criteria as a fifth parameter, param4, to the four of subTree4BNR, so the names
	 * array grows together with the values array.
	 */
	public TreeObject[] subTree4BNRWithFilter(InvocationContext arg0, Long arg1, Integer arg2, String arg3,
			AbstractWatchAreaSearchCriteria arg4) throws SOAPException {
		Object r = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/watcharea/xsd/", "subTree4BNRWithFilter"),
				new String[] { "param0", "param1", "param2", "param3", "param4" }, new Object[] { arg0, arg1, arg2,
						arg3, arg4 }, TreeObject[].class);
		return (TreeObject[]) r;
	}

	/**
	 * Takes the same five arguments as subTree4BNRWithFilter, but casts the reply to a WatchArea
	 * array instead of TreeObject nodes.
	 */
	public ru.branerix.ws.objects.vms.entities.WatchArea[] getWatchAreaList4BNRWithFilter(InvocationContext arg0, Long arg1,
			Integer arg2, String arg3, AbstractWatchAreaSearchCriteria arg4) throws SOAPException {
		Object r = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/watcharea/xsd/", "getWatchAreaList4BNRWithFilter"),
				new String[] { "param0", "param1", "param2", "param3", "param4" }, new Object[] { arg0, arg1, arg2,
						arg3, arg4 }, ru.branerix.ws.objects.vms.entities.WatchArea[].class);
		return (ru.branerix.ws.objects.vms.entities.WatchArea[]) r;
	}

	public ru.branerix.ws.objects.vms.entities.WatchArea[] getWatchAreaList4BNR(InvocationContext arg0, Long arg1, Integer arg2,
			String arg3) throws SOAPException {
		Object r = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/watcharea/xsd/", "getWatchAreaList4BNR"),
				new String[] { "param0", "param1", "param2", "param3" }, new Object[] { arg0, arg1, arg2, arg3 },
				ru.branerix.ws.objects.vms.entities.WatchArea[].class);
		return (ru.branerix.ws.objects.vms.entities.WatchArea[]) r;
	}

	
	

	//------------------------------------------------------------------------------------------------------------
	// Universal methods -----------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------------------------
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
    	// Returns a new criteria object on each call, so one caller filling it in cannot affect
    	// another.
    	return new AbstractWatchAreaSearchCriteria();
    }

    public Long _universalGetId(final Object obj) {
        // Throws ClassCastException if obj is not a WatchArea, and NullPointerException if obj is
        // null.
        return ((ru.branerix.ws.objects.vms.entities.WatchArea) obj).getId(); 
    }
    
    public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria template)
            throws SOAPException {
        // The casts assume the caller passes the concrete InvocationContext and
        // AbstractWatchAreaSearchCriteria; any other implementation fails with ClassCastException
        // before a request is sent.
        return getCount((InvocationContext) context, 
                (AbstractWatchAreaSearchCriteria) template);
    }
    
    public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria template,
            final Long id) throws SOAPException {
        return getRowIndex((InvocationContext) context, 
                (AbstractWatchAreaSearchCriteria) template, id);
    }
    
    public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria template)
            throws SOAPException {
        // The SearchResultList from getList is returned where ISearchResultList is declared, with
        // no conversion.
        return getList((InvocationContext) context, 
                (AbstractWatchAreaSearchCriteria) template);
    }
    
	@Override
	public Object _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) throws SOAPException {
		// Unlike WayBillDangerWSProxy, this fetches the object through the service's own
		// getCurrentObject operation instead of loading a one-item list.
		return getCurrentObject((InvocationContext) context,  id);
	}
	
    public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) throws SOAPException {
        // The entity is cast to WatchArea before sending, so passing any other entity type fails
        // locally with ClassCastException.
        return save((InvocationContext) context, 
                (ru.branerix.ws.objects.vms.entities.WatchArea) entity);
    }
    
    public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) throws SOAPException {
        // Marks the record through the delete operation, which is separate from the erase
        // operation used by _universalErase.
        delete((InvocationContext) context, id);
    }
    
    public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) throws SOAPException {
        erase((InvocationContext) context, id);
    }

}
