/*
 * Client-side SOAP proxy for the ConversationStatus entity. Each typed method builds an operation
 * QName in the ".../conversation/xsd/" namespace and passes it to the one SOAPConnection, together
 * with the service QName, fixed parameter names, the argument values and the expected result
 * class. The _universal* methods implement UniversalListProxy by casting the generic context,
 * criteria and objects to concrete types and delegating to the typed methods. The connection, its
 * namespace registrations and the service name are all set in the constructor and are then reused
 * by every call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConversationStatus;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ConversationStatusWSProxy implements UniversalListProxy {
	
    /**
     * Shared by every operation; it is created once in the constructor and keeps the namespace
     * registrations made there.
     */
    protected SOAPConnection con;
    /**
     * Sent with every invoke; its namespace lacks the "xsd/" suffix that the operation names
     * carry.
     */
    protected QName serviceQName;
    
    /**
     * Uses a fixed local endpoint URL when the caller supplies none.
     */
    public ConversationStatusWSProxy() {
    	this("http://localhost:9393/vms-ws/services/");
    }
    
    public ConversationStatusWSProxy(String endPointURL) {
        this.serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/conversation/", "ConversationStatusWS");
        con = new SOAPConnection(endPointURL);
        // Each registration pairs a Java package of the exchanged objects with an XML namespace
        // URI, and all of them are done before any operation can be called.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }
    
    public void delete(InvocationContext param0, Long param1) throws SOAPException {
    	// Void operations pass a null expected type, and the value of invoke is discarded.
    	Class returnedType = null;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "delete");
		// The name array and the value array are matched by position ("param0" goes with the first
		// value), so the two must stay the same length and order.
		con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public ConversationStatus save(InvocationContext param0, ConversationStatus param1) throws SOAPException {
    	Class returnedType = ConversationStatus.class;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "save");
		// The cast relies on invoke yielding an instance of the class passed as returnedType;
		// anything else throws ClassCastException here.
		return (ConversationStatus)con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public void erase(InvocationContext param0, Long param1) throws SOAPException {
    	Class returnedType = null;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "erase");
		con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
    	Class returnedType = Integer.class;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "getCount");
		return (Integer)con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
    	Class returnedType = SearchResultList.class;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "getList");
		return (SearchResultList)con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
    	Class returnedType = Integer.class;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "getRowIndex");
		// Here there are three names and three values, and the third is the object id.
		return (Integer)con.invoke(serviceQName, opName, new String[]{"param0", "param1", "param2"},
					new Object[]{param0, param1, param2}, returnedType);
	}    
    
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// The template is a DirectoriesSearchCriteria, the same type the universal methods cast
		// to, so criteria built from it pass those casts.
		return new DirectoriesSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object obj) {
		// Throws ClassCastException for any object that is not a ConversationStatus.
		return ((ConversationStatus)obj).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The cast through Object lets the compiler accept a conversion between the two
		// InvocationContext types. At run time the context must really be a
		// ru.branerix.ws.objects.InvocationContext and the criteria a DirectoriesSearchCriteria,
		// or a ClassCastException is thrown.
		return this.getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long objId) throws SOAPException {
		return this.getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, objId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return this.getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}

	/**
	 * Fetches one object by id through the list call. For objId 42, the template criteria get
	 * idList [42] and go to getList. An empty result gives null; otherwise element 0, cast to
	 * ConversationStatus, is returned and any further rows are ignored.
	 */
	@Override
	public ConversationStatus _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{objId});
		ISearchResultList list = _universalLoadList(context, sc);
		return list.isEmpty() ? null : (ConversationStatus)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) throws SOAPException {
		// Returns the object that the save operation sends back, not the argument that was passed
		// in.
		return this.save((InvocationContext)(Object)context, (ConversationStatus)obj);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException {
		// The proxy only forwards the id; delete and erase are distinct remote operations that
		// take the same arguments.
		this.delete((InvocationContext)(Object)context, objId);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException {
		this.erase((InvocationContext)(Object)context, objId);
	}

}
