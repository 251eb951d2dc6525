/*
 * Gives read-only access to the remote crash-data service through a shared ServicesConnection.
 * Only counting, listing and row lookup are sent to the service, each wrapping its arguments in an
 * array under an operation QName and unwrapping the first reply element. The UniversalListProxy
 * adapters cast generic arguments to CrashDataUI and CrashDataSearchCriteria before delegating.
 * The save, delete and erase adapters throw instead, so generic editing code must handle
 * UniversalProxyException for this proxy.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CrashDataSearchCriteria;
import ru.branerix.ws.objects.vms.CrashDataUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CrashDataUIWSProxy implements UniversalListProxy {

    /**
     * The service name lives under the roadobject path; operation names reuse this URI with "xsd/"
     * appended.
     */
    public final static javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/roadobject/crashdata/", "CrashDataUIWS");
	protected ServicesConnection con;


    /**
     * Stored unchecked; a null connection fails only at the first remote call.
     */
    public CrashDataUIWSProxy(ServicesConnection con) {
	this.con = con;
    }

    /**
     * Supplies a concrete class literal for the typed result list, which a generic
     * SearchResultList<CrashDataUI> cannot.
     */
    public static final class SearchResultListCrashDataUI extends SearchResultList<CrashDataUI> {
    }

    public Integer getCount(InvocationContext arg0, CrashDataSearchCriteria arg1) {
	    // An empty or missing reply yields null rather than zero, so callers must not unbox the
	    // count blindly.
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/", "getCount"), new Object[]{arg0, arg1}, Integer.class);
	    if (res != null && res.length != 0)
	    	return (Integer)res[0];
	    else
	    	return null;
    }

    public SearchResultListCrashDataUI getList(InvocationContext arg0, CrashDataSearchCriteria arg1) {
	    // The class passed to invoke must match the cast applied to res[0] below.
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/", "getList"), new Object[]{arg0, arg1}, SearchResultListCrashDataUI.class);
	    if (res != null && res.length != 0)
	    	return (SearchResultListCrashDataUI)res[0];
	    else
	    	return null;
    }

    public Integer getRowIndex(InvocationContext arg0, CrashDataSearchCriteria arg1, Long arg2) {
	    // Returns the service's Integer for this id under the given criteria, or null on an empty
	    // reply.
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/", "getRowIndex"), new Object[]{arg0, arg1, arg2}, Integer.class);
	    if (res != null && res.length != 0)
	    	return (Integer)res[0];
	    else
	    	return null;
    }



	private CrashDataSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Every call creates a new CrashDataSearchCriteria and replaces the stored field.
		searchCriteria = new CrashDataSearchCriteria();
		return searchCriteria;
	}


	public java.lang.Long _universalGetId(Object current) {
		// Any object other than a CrashDataUI fails with ClassCastException.
		CrashDataUI currentTyped = (CrashDataUI) current;
        return currentTyped.getId();
    }

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
    		ISearchCriteria searchCriteria){

        return getCount((InvocationContext)(Object)context,
            (CrashDataSearchCriteria)searchCriteria);
    }
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
    		ISearchCriteria searchCriteria,
                java.lang.Long objectId) {
        // Both the context and the criteria are cast, and criteria from a different proxy's
        // template fail here.
        return getRowIndex(
            (InvocationContext)(Object)context,
            (CrashDataSearchCriteria)searchCriteria,
            (java.lang.Long)objectId
        );
	}
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
    		final ISearchCriteria searchCriteria) {
        return getList(
            (InvocationContext)(Object)context,
            (CrashDataSearchCriteria)searchCriteria
        );
    }
    @Override
	public CrashDataUI _universalGetCurrentObject(
    		ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id){
        // Needs the template to be a CommonSearchCriteria for the count and id-list setters;
        // otherwise the cast throws.
        CommonSearchCriteria _sc=(CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        // Example: id 15 sends count 1 and idList {15}; a null or empty list returns null,
        // otherwise element 0 is cast to CrashDataUI.
        SearchResultList list=(SearchResultList)_universalLoadList(context,_sc);
        if (list!=null && !list.isEmpty())
            return (CrashDataUI)list.getObjList()[0];
        else
            return null;
    }
    /**
     * Always throws, so generic save code must catch UniversalProxyException or skip this proxy.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.roadobject.CrashDataUIWSI");
    }
    /**
     * No remote delete call is made; the method throws on every call.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,java.lang.Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.roadobject.CrashDataUIWSI");
    }

    /**
     * Erase is likewise rejected with UniversalProxyException on every call.
     */
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,java.lang.Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.roadobject.CrashDataUIWSI");
    }

}
