/*
 * Calls the remote NameOfWork directory SOAP service over a shared ServicesConnection, both
 * through typed methods and through the generic UniversalListProxy contract. Each typed method
 * names one operation by QName, packs the context and arguments into an Object array, and passes
 * the expected result class. Non-void methods return the first reply element, or null when there
 * is none. The _universal methods cast their generic arguments to this service's concrete types
 * and delegate to the typed methods, so generic list code reaches the same remote operations.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NameOfWork;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"rawtypes", "unused", "unchecked"})
public class NameOfWorkWSProxy implements UniversalListProxy {
    
    // Names the service itself; each operation QName below uses this namespace with an added xsd/
    // segment.
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/", "NameOfWorkWS");

	protected ServicesConnection con;

	/**
	 * Constructor
	 */
	public NameOfWorkWSProxy(ServicesConnection  connection) {
		// There is no null check, so a null connection only shows up as a NullPointerException on
		// the first remote call.
		con = connection;
	}

	// Replaced on every _getSearchCriteriaTemplate call, so it holds only the most recent
	// template.
	private DirectoriesSearchCriteria searchCriteria;
	
	// A concrete subclass yields a class literal that fixes the element type, which
	// SearchResultList<NameOfWork>.class cannot express; getList passes it as the expected result
	// class.
	public static final class SearchResultListNameOfWork extends ru.branerix.ws.objects.SearchResultList<NameOfWork> {}
	
	//Web service operation
    public void delete(ru.branerix.ws.objects.InvocationContext inv, java.lang.Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/xsd/", "delete"), new Object[] {inv, id}, null);
    }

    //Web service operation
    public NameOfWork save(ru.branerix.ws.objects.InvocationContext inv, ru.branerix.ws.objects.vms.entities.NameOfWork nowork ) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/xsd/", "save"), new Object[] {inv, nowork}, NameOfWork.class);
        // A missing or empty reply gives null rather than an exception; a reply of another type
        // fails with ClassCastException at this cast.
        if (result==null || result.length==0) return null; else return (NameOfWork)result[0];
    }

    //Web service operation
    public void erase(ru.branerix.ws.objects.InvocationContext inv, java.lang.Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/xsd/", "erase"), new Object[] {inv, id}, null);
    }

    //Web service operation
    public Integer getCount(ru.branerix.ws.objects.InvocationContext inv, ru.branerix.ws.objects.core.DirectoriesSearchCriteria dsc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/xsd/", "getCount"), new Object[] {inv, dsc}, java.lang.Integer.class);
        // Null covers both a missing and an empty reply, so a null count does not mean zero.
        if (result==null || result.length==0) return null; else return (Integer)result[0];
    }

    //Web service operation
    public SearchResultListNameOfWork getList(ru.branerix.ws.objects.InvocationContext inv, ru.branerix.ws.objects.core.DirectoriesSearchCriteria dirsc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/xsd/", "getList"), new Object[] {inv, dirsc}, SearchResultListNameOfWork.class);
        if (result==null || result.length==0) return null; else return (SearchResultListNameOfWork)result[0];
    }

    //Web service operation
    public Integer getRowIndex(ru.branerix.ws.objects.InvocationContext inv, ru.branerix.ws.objects.core.DirectoriesSearchCriteria dsc, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/xsd/", "getRowIndex"), new Object[] {inv, dsc, id}, java.lang.Integer.class);
        if (result==null || result.length==0) return null; else return (Integer)result[0];
    }
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		
		// A fresh object is made per call, so templates handed to different callers do not share
		// state.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	@Override
	public java.lang.Long _universalGetId(Object entity) {
	
		// Throws ClassCastException for any entity that is not a NameOfWork, and
		// NullPointerException for null.
		return ((NameOfWork)entity).getId();
	}


	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext iv, ISearchCriteria sc) {
		// The universal interface has its own InvocationContext type. Casting through Object lets
		// the compiler accept the conversion. At runtime the argument must really be a
		// ru.branerix.ws.objects.InvocationContext, or a ClassCastException is thrown.
		return getCount((InvocationContext)(Object)iv, (DirectoriesSearchCriteria)sc);
	}
	
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext iv, ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext)(Object)iv, (DirectoriesSearchCriteria)sc, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext iv, ISearchCriteria sc) {
		
		return getList( (InvocationContext)(Object)iv, (DirectoriesSearchCriteria)sc);
	}

	@Override
	public NameOfWork _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext iv, Long id) {

		// Fetches one entity by id. The template is cast to CommonSearchCriteria so count and id
		// list can be set, then it is loaded via _universalLoadList and getList. For id 42 the
		// criteria hold count 1 and idList {42}, and the first object of the reply is the result.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList srl = (SearchResultList) _universalLoadList(iv, _sc);
		// A null reply and an empty list both end in null, not an exception.
		if (srl != null && (!srl.isEmpty())) {
			return (NameOfWork)srl.getObjList()[0];
		}
		return null;
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext iv, Object o) {
		return save((InvocationContext)(Object)iv, (NameOfWork)o);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext iv, Long id) {
		delete((InvocationContext)(Object)iv, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext iv, Long id) {
		erase((InvocationContext)(Object)iv, id);
	}
}
