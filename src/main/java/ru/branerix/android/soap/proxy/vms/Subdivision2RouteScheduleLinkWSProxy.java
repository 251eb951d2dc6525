/*
 * Client-side proxy for the SOAP service that manages links between subdivisions and route
 * schedules. Its typed methods (delete, save, erase, getCount, getList, getRowIndex) each send one
 * named operation through a shared SOAPConnection. Each call carries the invocation context as
 * param0 and its other arguments as later positional parameters. The UniversalListProxy methods at
 * the bottom cast generic arguments to this service's concrete types and forward to the typed
 * methods. The single-object lookup is built on the list call rather than a separate operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Subdivision2RouteScheduleLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subdivision2RouteScheduleLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Subdivision2RouteScheduleLinkWSProxy implements UniversalListProxy
{
    /**
     * One connection per proxy instance, set up in the constructor and reused for every invoke.
     */
    protected SOAPConnection con;
    /**
     * Service QName sent with each request; every operation name lives in this namespace plus
     * xsd/.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/subdivision/link/", "Subdivision2RouteScheduleLinkWS");

    public Subdivision2RouteScheduleLinkWSProxy()
    {
        // Reuses the URL constructor with a built-in local endpoint, so both constructors register
        // the same namespaces.
        this("http://localhost:9393/vms-ws/services/");
    }

    public Subdivision2RouteScheduleLinkWSProxy(String endPointURL)
    {
        // Namespace registration has to finish before the first invoke. It maps the Java packages
        // of the exchanged objects, from both the core and vms trees, to their XML namespaces.
        this.con = new SOAPConnection(endPointURL);
        this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext ic, Long id) throws SOAPException{
		// The id is sent as param1 after the context. Null is passed as the result class since the
		// method returns nothing.
		con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/subdivision/link/xsd/","delete"),
		new String[]{"param0","param1"}, new Object[]{ic, id}, null);
	}

	public Subdivision2RouteScheduleLink save(InvocationContext ic, Subdivision2RouteScheduleLink o) throws SOAPException{
		// The returned link is the server's response cast to the entity type, not the argument
		// object.
		return (Subdivision2RouteScheduleLink) con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/subdivision/link/xsd/","save"),
		new String[]{"param0","param1"}, new Object[]{ic, o}, Subdivision2RouteScheduleLink.class);
	}

	public void erase(InvocationContext ic, Long id) throws SOAPException{
		// Same parameters as delete and differs only in the operation name sent to the service.
		con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/subdivision/link/xsd/","erase"),
		new String[]{"param0","param1"}, new Object[]{ic, id}, null);
	}

	public Integer getCount(InvocationContext ic, Subdivision2RouteScheduleLinkSearchCriteria r) throws SOAPException{
		return (Integer) con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/subdivision/link/xsd/","getCount"),
		new String[]{"param0","param1"}, new Object[]{ic, r}, Integer.class);
	}

	/**
	 * The response is cast to SearchResultList, which _universalLoadList also returns through the
	 * ISearchResultList interface.
	 */
	public SearchResultList getList(InvocationContext ic, Subdivision2RouteScheduleLinkSearchCriteria r) throws SOAPException{
		return (SearchResultList) con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/subdivision/link/xsd/","getList"),
		new String[]{"param0","param1"}, new Object[]{ic, r}, SearchResultList.class);
	}

	public Integer getRowIndex(InvocationContext ic, Subdivision2RouteScheduleLinkSearchCriteria r, Long id) throws SOAPException{
		// The names and values arrays must stay the same length and order; here context, criteria
		// and id map to param0, param1 and param2.
		return (Integer) con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/subdivision/link/xsd/","getRowIndex"),
		new String[]{"param0","param1","param2"}, new Object[]{ic, r, id}, Integer.class);
	}

   /* begin implementations for UniversalListProxy */

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate()
    {
        // Each call returns a new Subdivision2RouteScheduleLinkSearchCriteria.
        // _universalGetCurrentObject relies on this exact type so its later cast in
        // _universalLoadList succeeds.
        return new Subdivision2RouteScheduleLinkSearchCriteria();
    }

    public Long _universalGetId(Object object)
    {
        // Throws ClassCastException if the object is not a Subdivision2RouteScheduleLink.
        return ((Subdivision2RouteScheduleLink)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invContext,
                                      ISearchCriteria sCriteria) throws SOAPException
    {
        // Casting the interface-typed context to the concrete InvocationContext fails for any
        // other implementation of that interface.
        return getCount((InvocationContext) invContext, (Subdivision2RouteScheduleLinkSearchCriteria)sCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invContext,
                                         ISearchCriteria sCriteria, Long siId) throws SOAPException
    {
        return getRowIndex((InvocationContext) invContext, (Subdivision2RouteScheduleLinkSearchCriteria)sCriteria, siId);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invContext,
                                                ISearchCriteria sCriteria) throws SOAPException
    {
        return getList((InvocationContext) invContext, (Subdivision2RouteScheduleLinkSearchCriteria)sCriteria);
    }

    @Override
    public Subdivision2RouteScheduleLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invContext,
                                    Long siId) throws SOAPException
    {
	    // Looks up one link by id. For siId 7 the criteria carries idList [7] and is sent through
	    // getList. An empty result yields null; a non-empty one yields element 0 cast to the
	    // entity type.
	    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	    sc.setIdList(new Long[] {siId});
	    ISearchResultList list = _universalLoadList(invContext, sc);
	    return (Subdivision2RouteScheduleLink) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, Object object)
                                 throws SOAPException
    {
        // The object argument must be a Subdivision2RouteScheduleLink, or the cast throws before
        // any request is sent.
        return save((InvocationContext) invContext, (Subdivision2RouteScheduleLink) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, Long siId)
                                 throws SOAPException
    {
        // Delegates to the typed delete with the same id, after the same context cast as the other
        // adapters.
        delete((InvocationContext) invContext, siId);
    }

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, Long siId)
                                throws SOAPException
	{
        erase((InvocationContext) invContext, siId);
	}

}
