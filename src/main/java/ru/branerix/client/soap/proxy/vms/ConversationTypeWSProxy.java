/*
 * Forwards list, count, lookup and edit requests for conversation-type records to a remote service
 * through a shared ServicesConnection. Each typed method packs its arguments into an Object array,
 * names the operation by a QName under the service's xsd namespace, and unwraps the first returned
 * element. The UniversalListProxy methods cast the generic context, criteria and object arguments
 * to the concrete types and delegate to the typed methods. A generic list component can therefore
 * count, page, locate and edit these records without knowing their type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConversationType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ConversationTypeWSProxy implements UniversalListProxy {

    /**
     * Every remote call passes this as its first argument, while the operation QNames use the same
     * URI plus an "xsd/" suffix, so the two must be changed together when the namespace moves.
     */
    public final static javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/conversation/", "ConversationTypeWS");
	protected ServicesConnection con;


    /**
     * The connection is stored without a null check, so a null one only shows up as a
     * NullPointerException at the first remote call.
     */
    public ConversationTypeWSProxy(ServicesConnection con) {
	this.con = con;
    }

    /**
     * A concrete non-generic subclass lets a class literal that carries the element type be passed
     * to invoke, since Java has no class literal for SearchResultList<ConversationType>.
     */
    public static final class SearchResultListConversationType extends SearchResultList<ConversationType> {
    }

    public void delete(InvocationContext arg0, Long id) {
	// Passes null in the slot where value-returning calls pass the expected result class, because
	// no result is read back.
	con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "delete"), new Object[]{arg0, id}, null);
	    return;
    }

    public ConversationType save(InvocationContext arg0, ConversationType arg1) {
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "save"), new Object[]{arg0, arg1}, ConversationType.class);
	    // A null or empty response array yields null rather than an exception, so callers must
	    // null-check the returned record.
	    if (res != null && res.length != 0)
	    	return (ConversationType)res[0];
	    else
	    	return null;
    }

    public void erase(InvocationContext arg0, Long id) {
	    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "erase"), new Object[]{arg0, id}, null);
	    return;
    }

    public Integer getCount(InvocationContext arg0, DirectoriesSearchCriteria arg1) {
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "getCount"), new Object[]{arg0, arg1}, Integer.class);
	    if (res != null && res.length != 0)
	    	return (Integer)res[0];
	    else
	    	return null;
    }

    public SearchResultListConversationType getList(InvocationContext arg0, DirectoriesSearchCriteria arg1) {
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "getList"), new Object[]{arg0, arg1}, SearchResultListConversationType.class);
	    if (res != null && res.length != 0)
	    	return (SearchResultListConversationType)res[0];
	    else
	    	return null;
    }

    public Integer getRowIndex(InvocationContext arg0, DirectoriesSearchCriteria arg1, Long arg2) {
	    // The criteria and the record id travel together in one argument array, and the Integer
	    // the service returns for that pair is handed back, or null on an empty response.
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "getRowIndex"), new Object[]{arg0, arg1, arg2}, Integer.class);
	    if (res != null && res.length != 0)
	    	return (Integer)res[0];
	    else
	    	return null;
    }



	private DirectoriesSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call builds a new criteria object and overwrites the field, so a template handed
		// out earlier is not altered by later calls.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}


	public java.lang.Long _universalGetId(Object current) {
		// Any object other than a ConversationType fails here with ClassCastException.
		ConversationType currentTyped = (ConversationType) current;
        return currentTyped.getId();
    }

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
    		ISearchCriteria searchCriteria){

        // The double cast through Object converts the interface-package InvocationContext to the
        // objects-package type. It fails at runtime unless the passed object really is
        // ru.branerix.ws.objects.InvocationContext.
        return getCount((InvocationContext)(Object)context,
            (DirectoriesSearchCriteria)searchCriteria);
    }
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
    		ISearchCriteria searchCriteria,
                java.lang.Long objectId) {
        return getRowIndex(
            (InvocationContext)(Object)context,
            (DirectoriesSearchCriteria)searchCriteria,
            objectId
        );
	}
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
    		final ISearchCriteria searchCriteria) {
        return getList(
            (InvocationContext)(Object)context,
            (DirectoriesSearchCriteria)searchCriteria
        );
    }
    @Override
	public ConversationType _universalGetCurrentObject(
    		ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id){
        // Relies on the template also being a CommonSearchCriteria, which supplies setCount and
        // setIdList; otherwise the cast throws.
        CommonSearchCriteria _sc=(CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        // Example: for id 42 the request carries count 1 and idList {42}; a null or empty list
        // gives null, otherwise element 0 is cast back to ConversationType.
        SearchResultList list=(SearchResultList)_universalLoadList(context,_sc);
        if (list!=null && !list.isEmpty())
            return (ConversationType)list.getObjList()[0];
        else
            return null;
    }
    /**
     * Returns whatever the service sends back from save, not the object passed in, and a
     * non-ConversationType obj fails the cast.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
        return save(
            (InvocationContext)(Object)context,
            (ConversationType)obj
        );
    }
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,java.lang.Long id) {
        delete(
            (InvocationContext)(Object)context,
            id
        );
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,java.lang.Long id) {
        erase(
            (InvocationContext)(Object)context,
            id
        );
    }

}
