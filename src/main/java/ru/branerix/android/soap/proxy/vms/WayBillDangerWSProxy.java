/*
 * Turns calls on the remote waybill-danger web service into Java methods in the same way as the
 * other proxies here. Each typed method sends positional parameters named param0, param1 and so on
 * through one SOAPConnection and casts the reply to the class it expects. The universal methods
 * adapt these to UniversalListProxy. Because the service has no single-object fetch,
 * _universalGetCurrentObject builds its own criteria through _getSearchCriteriaTemplate and then
 * goes through _universalLoadList and getList.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WayBillDanger;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WayBillDangerWSProxy implements UniversalListProxy {

	/**
	 * Connection shared by every operation; it is set only in the constructor.
	 */
	protected SOAPConnection con;
	protected QName serviceQName;
	
	public WayBillDangerWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Registers five object packages, with no cartography package, since no method here sends or
	 * receives cartography types.
	 */
	public WayBillDangerWSProxy(String endPointURL) {
		this.serviceQName = new QName("http://ws.branerix.ru/business/vms/waybilldanger/", "WayBillDangerWS");
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}


	/**
	 * Null as the result class marks an operation without a return value, and nothing from the
	 * reply is used.
	 */
	public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
		con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/waybilldanger/xsd/", "delete"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);

	}

	public ru.branerix.ws.objects.vms.entities.WayBillDanger save(InvocationContext arg0,
			ru.branerix.ws.objects.vms.entities.WayBillDanger arg1) throws SOAPException {
		Object r = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/waybilldanger/xsd/", "save"), new String[] {
				"param0", "param1" }, new Object[] { arg0, arg1 },
				ru.branerix.ws.objects.vms.entities.WayBillDanger.class);
		return (ru.branerix.ws.objects.vms.entities.WayBillDanger) r;
	}

	/**
	 * Uses the erase operation, which is kept separate from delete.
	 */
	public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
		con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/waybilldanger/xsd/", "erase"),
				new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);

	}

	public Integer getCount(InvocationContext arg0, WayBillDangerSearchCriteria arg1) throws SOAPException {
		Object r = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/waybilldanger/xsd/", "getCount"), new String[] {
				"param0", "param1" }, new Object[] { arg0, arg1 }, Integer.class);
		return (Integer) r;
	}

	/**
	 * Returns the concrete SearchResultList, which _universalLoadList passes on as
	 * ISearchResultList.
	 */
	public SearchResultList getList(InvocationContext arg0, WayBillDangerSearchCriteria arg1)
			throws SOAPException {
		Object r = con
				.invoke(serviceQName,
						new QName(
								"http://ws.branerix.ru/business/vms/waybilldanger/xsd/",
								"getList"),
						new String[] { "param0", "param1" },
						new Object[] { arg0, arg1 },
						SearchResultList.class);
		return (SearchResultList) r;
	}

	public Integer getRowIndex(InvocationContext arg0, WayBillDangerSearchCriteria arg1, Long arg2)
			throws SOAPException {
		Object r = con
				.invoke(serviceQName,
						new QName(
								"http://ws.branerix.ru/business/vms/waybilldanger/xsd/",
								"getRowIndex"), new String[] { "param0",
								"param1", "param2" }, new Object[] { arg0, arg1,
								arg2 }, Integer.class);
		return (Integer) r;
	}

	/**
	 * Sends only the context and a Date, and returns the server's Integer without any change;
	 * callers should check it for null before unboxing.
	 */
	public Integer getMaxNumber(InvocationContext arg0, Date arg1) throws SOAPException {
		Object r = con
				.invoke(serviceQName,
						new QName(
								"http://ws.branerix.ru/business/vms/waybilldanger/xsd/",
								"getMaxNumber"), new String[] { "param0", "param1" },
						new Object[] { arg0, arg1 },
						Integer.class);
		return (Integer) r;
	}
	
	


	//------------------------------------------------------------------------------------------------------------
	// Universal methods -----------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------------------------
	
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
    	// A new criteria object is made on each call; _universalGetCurrentObject relies on this so
    	// that setting its id list changes no shared template.
    	return new WayBillDangerSearchCriteria();
    }
    
    public Long _universalGetId(final Object obj) {
        // Throws ClassCastException for a non-WayBillDanger argument and NullPointerException for
        // null.
        return ((ru.branerix.ws.objects.vms.entities.WayBillDanger) obj).getId(); 
    }
    
    public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria template)
            throws SOAPException {
        // The casts require the concrete InvocationContext and WayBillDangerSearchCriteria; other
        // implementations of the interfaces fail before a request is sent.
        return getCount((InvocationContext) context, 
                (WayBillDangerSearchCriteria) template);
    }
    
    public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria template,
            final Long id) throws SOAPException {
        return getRowIndex((InvocationContext) context, 
                (WayBillDangerSearchCriteria) template, id);
    }
    
    public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria template)
            throws SOAPException {
        return getList((InvocationContext) context, 
                (WayBillDangerSearchCriteria) template);
    }

    /**
     * функция не реализована в WS, поэтому объект загружается через список по идентификатору
     */
	public WayBillDanger _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) throws SOAPException {
		final CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
		// The criteria are narrowed to exactly one id. For example, id 42 gives the id list [42],
		// and the server is expected to return at most that one record.
		sc.setIdList(new Long[]{id});
		
    	final ISearchResultList list = _universalLoadList(context, sc);
    	// An empty list gives null. Otherwise the first element is returned, so if the server ever
    	// returned several rows for one id, the rest would be dropped silently.
    	return list.isEmpty() ? null : (WayBillDanger) list.getObjList()[0];
	}
	
    public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) throws SOAPException {
        // Casts the entity to WayBillDanger, so any other type fails locally with
        // ClassCastException.
        return save((InvocationContext) context, 
                (ru.branerix.ws.objects.vms.entities.WayBillDanger) entity);
    }
    
    public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) throws SOAPException {
        // Passes the id to the delete operation unchecked, so a null id is sent as it is.
        delete((InvocationContext) context, id);
    }

    public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) throws SOAPException {
        erase((InvocationContext) context, id);
    }

}
