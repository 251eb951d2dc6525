/*
 * Exposes the remote subdivision directory service through a SOAPConnection. Callers can delete,
 * save, erase, count, list and find the row index of Subdivision records. Unlike the link proxies,
 * searches use the shared DirectoriesSearchCriteria type rather than a criteria class specific to
 * this entity. The UniversalListProxy adapters cast generic context, criteria and entity arguments
 * to those concrete types. They then forward to the typed methods, each of which issues one named
 * operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SubdivisionWSProxy implements UniversalListProxy
{
    /**
     * The only connection this proxy holds; it is configured once and used by every operation.
     */
    protected SOAPConnection con;
    /**
     * Passed to each invoke; operation QNames below use this namespace followed by xsd/.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/subdivision/", "SubdivisionWS");

    public SubdivisionWSProxy()
    {
        // Forwards to the URL constructor with a built-in local endpoint, keeping namespace setup
        // in one place.
        this("http://localhost:9393/vms-ws/services/");
    }

    public SubdivisionWSProxy(String endPointURL)
    {
        // The connection must have these namespaces registered before use. They tie the Java
        // packages of the objects, including DirectoriesSearchCriteria from the core package, to
        // their XML namespaces.
        this.con = new SOAPConnection(endPointURL);
        this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext ic, Long id) throws SOAPException{
		// No result is expected, so the result class is null. The context goes as param0 and the
		// id as param1.
		con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/directories/subdivision/xsd/","delete"),
		new String[]{"param0","param1"}, new Object[]{ic, id}, null);
	}

	public Subdivision save(InvocationContext ic, Subdivision o) throws SOAPException{
		// Returns the server's Subdivision from the response rather than the object that was sent.
		return (Subdivision) con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/directories/subdivision/xsd/","save"),
		new String[]{"param0","param1"}, new Object[]{ic, o}, Subdivision.class);
	}

	public void erase(InvocationContext ic, Long id) throws SOAPException{
		con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/directories/subdivision/xsd/","erase"),
		new String[]{"param0","param1"}, new Object[]{ic, id}, null);
	}

	/**
	 * Takes the generic directories criteria, so the same criteria class serves any service that
	 * accepts it.
	 */
	public Integer getCount(InvocationContext ic, DirectoriesSearchCriteria r) throws SOAPException{
		return (Integer) con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/directories/subdivision/xsd/","getCount"),
		new String[]{"param0","param1"}, new Object[]{ic, r}, Integer.class);
	}

	public SearchResultList getList(InvocationContext ic, DirectoriesSearchCriteria r) throws SOAPException{
		// The result is cast to SearchResultList and also serves the single-object lookup further
		// down.
		return (SearchResultList) con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/directories/subdivision/xsd/","getList"),
		new String[]{"param0","param1"}, new Object[]{ic, r}, SearchResultList.class);
	}

	public Integer getRowIndex(InvocationContext ic, DirectoriesSearchCriteria r, Long id) throws SOAPException{
		// The id is sent as a third positional parameter alongside the criteria that define the
		// ordering it is located in.
		return (Integer) con.invoke(serviceQName,
		new QName("http://ws.branerix.ru/business/vms/directories/subdivision/xsd/","getRowIndex"),
		new String[]{"param0","param1","param2"}, new Object[]{ic, r, id}, Integer.class);
	}

   /* begin implementations for UniversalListProxy */

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate()
    {
        // A new DirectoriesSearchCriteria per call; the adapters below cast criteria to exactly
        // this type.
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object object)
    {
        // Expects a Subdivision; any other object type makes the cast throw ClassCastException.
        return ((Subdivision)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invContext,
                                      ISearchCriteria sCriteria) throws SOAPException
    {
        // Both casts must succeed, so callers have to supply this module's InvocationContext and a
        // DirectoriesSearchCriteria.
        return getCount((InvocationContext) invContext, (DirectoriesSearchCriteria)sCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invContext,
                                         ISearchCriteria sCriteria, Long siId) throws SOAPException
    {
        return getRowIndex((InvocationContext) invContext, (DirectoriesSearchCriteria)sCriteria, siId);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invContext,
                                                ISearchCriteria sCriteria) throws SOAPException
    {
        return getList((InvocationContext) invContext, (DirectoriesSearchCriteria)sCriteria);
    }

    @Override
    public Subdivision _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invContext,
                                    Long siId) throws SOAPException
    {
	    // Fetches one subdivision by id via the list operation. For siId 5 the criteria's id list
	    // is [5]. The method returns null when nothing comes back, otherwise the first object,
	    // ignoring any others.
	    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	    sc.setIdList(new Long[] {siId});
	    ISearchResultList list = _universalLoadList(invContext, sc);
	    return (Subdivision) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, Object object)
                                 throws SOAPException
    {
        // Forwards the cast entity to save and returns its result as a plain Object for the
        // generic interface.
        return save((InvocationContext) invContext, (Subdivision) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, Long siId)
                                 throws SOAPException
    {
        delete((InvocationContext) invContext, siId);
    }

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invContext, Long siId)
                                throws SOAPException
	{
        // Same shape as the delete adapter; only the operation reached through erase differs.
        erase((InvocationContext) invContext, siId);
	}

}
