/*
 * Client-side SOAP proxy for the Conversation entity, addressed to the ConversationWS service in
 * the ".../vms/conversation/" namespace. Each typed method wraps a single invoke on the shared
 * SOAPConnection, giving the operation QName (the service namespace plus "xsd/"), positional
 * parameter names, values and the expected result class. The search methods take
 * ConversationSearchCriteria, and the criteria template produces that type. The UniversalListProxy
 * methods cast generic arguments to these types and delegate to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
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
     * Built in the constructor with its namespace registrations and shared by all operations.
     */
    protected SOAPConnection con;
    /**
     * Passed with every invoke to identify the remote service.
     */
    protected QName serviceQName;
    
    /**
     * Uses a local endpoint URL when none is given.
     */
    public ConversationWSProxy() {
    	this("http://localhost:9393/vms-ws/services/");
    }
    
    public ConversationWSProxy(String endPointURL) {
        this.serviceQName = new QName("http://ws.branerix.ru/business/vms/conversation/", "ConversationWS");
        con = new SOAPConnection(endPointURL);
        // Maps each Java package of the exchanged objects to its XML namespace URI; this is done
        // here so the mappings exist before the first call.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }
    
    public void delete(InvocationContext param0, Long param1) throws SOAPException {
    	// A null expected type is used for operations that return nothing, and the value of invoke
    	// is not used.
    	Class returnedType = null;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/conversation/xsd/", "delete");
		// Names and values are paired by array position, so the arrays must be changed together.
		con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public Conversation save(InvocationContext param0, Conversation param1) throws SOAPException {
    	Class returnedType = Conversation.class;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/conversation/xsd/", "save");
		// The cast assumes invoke returned an instance of returnedType.
		return (Conversation)con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public void erase(InvocationContext param0, Long param1) throws SOAPException {
    	Class returnedType = null;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/conversation/xsd/", "erase");
		con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public Integer getCount(InvocationContext param0, ConversationSearchCriteria param1) throws SOAPException {
    	Class returnedType = Integer.class;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/conversation/xsd/", "getCount");
		return (Integer)con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public SearchResultList getList(InvocationContext param0, ConversationSearchCriteria param1) throws SOAPException {
    	Class returnedType = SearchResultList.class;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/conversation/xsd/", "getList");
		return (SearchResultList)con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public Integer getRowIndex(InvocationContext param0, ConversationSearchCriteria param1, Long param2) throws SOAPException {
    	Class returnedType = Integer.class;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/conversation/xsd/", "getRowIndex");
		// Here three parameters are sent, and the object id is the third.
		return (Integer)con.invoke(serviceQName, opName, new String[]{"param0", "param1", "param2"},
					new Object[]{param0, param1, param2}, returnedType);
	}    
    
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Unlike the directory proxies, the template here is a ConversationSearchCriteria, which
		// matches the casts in the universal count, row-index and list methods.
		return new ConversationSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object obj) {
		// Any object other than a Conversation triggers ClassCastException.
		return ((Conversation)obj).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// Casting through Object makes the conversion between the two InvocationContext types
		// compile. At run time the context must be a ru.branerix.ws.objects.InvocationContext and
		// the criteria a ConversationSearchCriteria, or a ClassCastException is thrown.
		return this.getCount((InvocationContext)(Object)context, (ConversationSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long objId) throws SOAPException {
		return this.getRowIndex((InvocationContext)(Object)context, (ConversationSearchCriteria)criteria, objId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return this.getList((InvocationContext)(Object)context, (ConversationSearchCriteria)criteria);
	}

	/**
	 * Resolves an id through getList. For objId 15 the criteria hold idList [15]. An empty list
	 * returns null; otherwise element 0, cast to Conversation, is returned and any extra rows are
	 * ignored.
	 */
	@Override
	public Conversation _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{objId});
		ISearchResultList list = _universalLoadList(context, sc);
		return list.isEmpty() ? null : (Conversation)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) throws SOAPException {
		// It yields whatever the save operation returns, not obj itself.
		return this.save((InvocationContext)(Object)context, (Conversation)obj);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException {
		// Only the id is passed on; delete and erase are separate remote operations with the same
		// arguments.
		this.delete((InvocationContext)(Object)context, objId);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException {
		this.erase((InvocationContext)(Object)context, objId);
	}

}
