/*
 * Proxies one remote SOAP service for sub-road-to-road records, letting callers delete, save,
 * erase, count, list and locate them by row index. Every request goes through a single
 * SOAPConnection. Each typed method builds an operation QName and passes the connection positional
 * parameter names, matching values and the expected result class. The underscore-prefixed methods
 * adapt the generic UniversalListProxy calls to those typed methods by casting the context,
 * criteria and entity arguments. This lets a generic list caller drive this service without
 * knowing its concrete types.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.SubRoads2RoadSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SubRoads2Road;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SubRoads2RoadWSProxy implements UniversalListProxy
{
    /**
     * Created once in the constructor and shared by every operation below, so all requests use the
     * same endpoint and namespace setup.
     */
    protected SOAPConnection con;
    /**
     * Passed as the first argument of every invoke; the operation QNames use the same namespace
     * with an xsd/ suffix.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/subroads2road/", "SubRoads2RoadWS");

    public SubRoads2RoadWSProxy()
    {
        // Chains to the URL constructor so the namespace registration happens in one place and the
        // fixed local endpoint is used.
        this("http://localhost:9393/vms-ws/services/");
    }

    public SubRoads2RoadWSProxy(String endPointURL)
    {
        // The registrations below must run after the connection exists and before any invoke. They
        // pair each Java package whose objects are sent or received (objects, core, core entities,
        // vms, vms entities) with an XML namespace URI.
        this.con = new SOAPConnection(endPointURL);
        this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext ic, Long id) throws SOAPException{
		// Passes null as the result class because no value is read back. Names and values are
		// positional: param0 is always the context and param1 the id.
		con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/subroads2road/xsd/","delete"),
		new String[]{"param0","param1"}, new Object[]{ic, id}, null);
	}

	public SubRoads2Road save(InvocationContext ic, SubRoads2Road o) throws SOAPException{
		// The server's reply is cast to SubRoads2Road, so callers should use the returned object
		// rather than the one they passed in.
		return (SubRoads2Road) con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/subroads2road/xsd/","save"),
		new String[]{"param0","param1"}, new Object[]{ic, o}, SubRoads2Road.class);
	}

	public void erase(InvocationContext ic, Long id) throws SOAPException{
		con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/subroads2road/xsd/","erase"),
		new String[]{"param0","param1"}, new Object[]{ic, id}, null);
	}

	/**
	 * The count comes back as an Object from invoke and is cast to Integer, matching the
	 * Integer.class passed as the expected type.
	 */
	public Integer getCount(InvocationContext ic, SubRoads2RoadSearchCriteria r) throws SOAPException{
		return (Integer) con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/subroads2road/xsd/","getCount"),
		new String[]{"param0","param1"}, new Object[]{ic, r}, Integer.class);
	}

	public SearchResultList getList(InvocationContext ic, SubRoads2RoadSearchCriteria r) throws SOAPException{
		return (SearchResultList) con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/subroads2road/xsd/","getList"),
		new String[]{"param0","param1"}, new Object[]{ic, r}, SearchResultList.class);
	}

	/**
	 * Adds a third positional parameter, param2, carrying the id whose index within the criteria's
	 * result is requested.
	 */
	public Integer getRowIndex(InvocationContext ic, SubRoads2RoadSearchCriteria r, Long id) throws SOAPException{
		return (Integer) con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/subroads2road/xsd/","getRowIndex"),
		new String[]{"param0","param1","param2"}, new Object[]{ic, r, id}, Integer.class);
	}

   /* begin implementations for UniversalListProxy */

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate()
    {
        // Builds a new criteria object on each call, so a caller can fill it in without affecting
        // later calls. Its concrete type is the one the casts below require.
        return new SubRoads2RoadSearchCriteria();
    }

    public Long _universalGetId(Object object)
    {
        return ((SubRoads2Road)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invContext,
                                      ISearchCriteria sCriteria) throws SOAPException
    {
        // The casts throw ClassCastException if the generic context or criteria are not the
        // concrete types this service works with.
        return getCount((InvocationContext) invContext, (SubRoads2RoadSearchCriteria)sCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invContext,
                                         ISearchCriteria sCriteria, Long siId) throws SOAPException
    {
        return getRowIndex((InvocationContext) invContext, (SubRoads2RoadSearchCriteria)sCriteria, siId);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invContext,
                                                ISearchCriteria sCriteria) throws SOAPException
    {
        return getList((InvocationContext) invContext, (SubRoads2RoadSearchCriteria)sCriteria);
    }

    @Override
    public SubRoads2Road _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invContext,
                                    Long siId) throws SOAPException
    {
	    // Fetches a single record by id through the list operation. For siId 42 the template's id
	    // list becomes [42] and getList is sent. The result is null if the list is empty;
	    // otherwise it is the first object, and any further matches are ignored.
	    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	    sc.setIdList(new Long[] {siId});
	    ISearchResultList list = _universalLoadList(invContext, sc);
	    return (SubRoads2Road) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, Object object)
                                 throws SOAPException
    {
        // Returns whatever the typed save returns, so the generic caller receives the server's
        // copy of the entity.
        return save((InvocationContext) invContext, (SubRoads2Road) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, Long siId)
                                 throws SOAPException
    {
        delete((InvocationContext) invContext, siId);
    }

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, Long siId)
                                throws SOAPException
	{
        erase((InvocationContext) invContext, siId);
	}

}
