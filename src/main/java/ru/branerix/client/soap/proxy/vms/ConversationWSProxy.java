/*
 * Acts as the client-side bridge to the remote conversation service. Calls pass through a shared
 * ServicesConnection, each typed operation sending an argument array under an operation QName and
 * unwrapping the first element of the reply. The UniversalListProxy methods cast generic arguments
 * to Conversation and ConversationSearchCriteria and delegate to those typed operations. Generic
 * list screens can then count, page, locate, save and remove conversations through one interface.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConversationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Conversation;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ConversationWSProxy implements UniversalListProxy {

    /**
     * Used as the service name on every call; operation names live in the same URI with an "xsd/"
     * suffix and must stay in step with it.
     */
    public final static javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/conversation/", "ConversationWS");
	protected ServicesConnection con;


    /**
     * No null check is made, so a missing connection surfaces as a NullPointerException at the
     * first remote call.
     */
    public ConversationWSProxy(ServicesConnection con) {
	this.con = con;
    }

    /**
     * Gives invoke a real class literal for the typed result list, which the generic
     * SearchResultList<Conversation> cannot provide.
     */
    public static final class SearchResultListConversation extends SearchResultList<Conversation> {
    }

    public void delete(InvocationContext arg0, Long id) {
	// Null stands in for the result class here, since a void call reads nothing back.
	con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conversation/xsd/", "delete"), new Object[]{arg0, id}, null);
	    return;
    }

    public Conversation save(InvocationContext arg0, Conversation arg1) {
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conversation/xsd/", "save"), new Object[]{arg0, arg1}, Conversation.class);
	    // An absent or empty reply becomes null, so a failed save is not reported by an exception
	    // from this method.
	    if (res != null && res.length != 0)
	    	return (Conversation)res[0];
	    else
	    	return null;
    }

    public void erase(InvocationContext arg0, Long id) {
	    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conversation/xsd/", "erase"), new Object[]{arg0, id}, null);
	    return;
    }

    public Integer getCount(InvocationContext arg0, ConversationSearchCriteria arg1) {
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conversation/xsd/", "getCount"), new Object[]{arg0, arg1}, Integer.class);
	    if (res != null && res.length != 0)
	    	return (Integer)res[0];
	    else
	    	return null;
    }

    public SearchResultListConversation getList(InvocationContext arg0, ConversationSearchCriteria arg1) {
	    // The list type passed to invoke decides what type res[0] has, and the cast below depends
	    // on it matching.
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conversation/xsd/", "getList"), new Object[]{arg0, arg1}, SearchResultListConversation.class);
	    if (res != null && res.length != 0)
	    	return (SearchResultListConversation)res[0];
	    else
	    	return null;
    }

    public Integer getRowIndex(InvocationContext arg0, ConversationSearchCriteria arg1, Long arg2) {
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conversation/xsd/", "getRowIndex"), new Object[]{arg0, arg1, arg2}, Integer.class);
	    if (res != null && res.length != 0)
	    	return (Integer)res[0];
	    else
	    	return null;
    }



	private ConversationSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Returns a ConversationSearchCriteria, a type of its own rather than the directory
		// criteria used by the directory proxies, and replaces the stored field on every call.
		searchCriteria = new ConversationSearchCriteria();
		return searchCriteria;
	}


	public java.lang.Long _universalGetId(Object current) {
		Conversation currentTyped = (Conversation) current;
        return currentTyped.getId();
    }

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
    		ISearchCriteria searchCriteria){

        // The criteria must be a ConversationSearchCriteria, so a template taken from a directory
        // proxy would fail this cast.
        return getCount((InvocationContext)(Object)context,
            (ConversationSearchCriteria)searchCriteria);
    }
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
    		ISearchCriteria searchCriteria,
                java.lang.Long objectId) {
        return getRowIndex(
            (InvocationContext)(Object)context,
            (ConversationSearchCriteria)searchCriteria,
            objectId
        );
	}
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
    		final ISearchCriteria searchCriteria) {
        return getList(
            (InvocationContext)(Object)context,
            (ConversationSearchCriteria)searchCriteria
        );
    }
    @Override
	public Conversation _universalGetCurrentObject(
    		ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id){
        // The CommonSearchCriteria cast exposes setCount and setIdList and throws if the template
        // is not of that type.
        CommonSearchCriteria _sc=(CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        // Example: id 7 sends count 1 with idList {7}; when the service returns no rows or nothing
        // at all, the method returns null instead of throwing.
        SearchResultList list=(SearchResultList)_universalLoadList(context,_sc);
        if (list!=null && !list.isEmpty())
            return (Conversation)list.getObjList()[0];
        else
            return null;
    }
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
        // The argument must be a Conversation, and the result is the record the service returns,
        // not the input.
        return save(
            (InvocationContext)(Object)context,
            (Conversation)obj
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
