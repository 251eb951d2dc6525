/*
 * Client-side SOAP proxy for the ConversationType entity. Each typed operation sends its call
 * through one SOAPConnection to the ConversationTypeWS service, with the operation name in the
 * ".../conversation/xsd/" namespace, positional parameter names and the class the reply should be
 * read as. The UniversalListProxy methods adapt generic callers by casting their arguments and
 * delegating to these typed methods. The lookup by id is built on the list call rather than on a
 * separate remote operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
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
     * Created in the constructor and used by all calls; the namespace registrations live on it.
     */
    protected SOAPConnection con;
    /**
     * The same service name is passed with every operation; only the operation QName changes per
     * call.
     */
    protected QName serviceQName;
    
    /**
     * Defaults to a local endpoint URL.
     */
    public ConversationTypeWSProxy() {
    	this("http://localhost:9393/vms-ws/services/");
    }
    
    public ConversationTypeWSProxy(String endPointURL) {
        this.serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/conversation/", "ConversationTypeWS");
        con = new SOAPConnection(endPointURL);
        // These package-to-namespace registrations happen before any method can use con, so every
        // call sees the same mappings.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }
    
    public void delete(InvocationContext param0, Long param1) throws SOAPException {
    	// A null expected class marks an operation with no result; whatever invoke returns is
    	// ignored.
    	Class returnedType = null;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "delete");
		// Argument names are the fixed wire names "param0", "param1", bound by index to the value
		// array.
		con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
					new Object[]{param0, param1}, returnedType);
	}    
    
    public ConversationType save(InvocationContext param0, ConversationType param1) throws SOAPException {
    	Class returnedType = ConversationType.class;
    	QName opName = new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "save");
		// The cast holds only if invoke returns an instance of the returnedType class.
		return (ConversationType)con.invoke(serviceQName, opName, new String[]{"param0", "param1"},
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
		// This call carries three parameters, and the object id is sent as "param2".
		return (Integer)con.invoke(serviceQName, opName, new String[]{"param0", "param1", "param2"},
					new Object[]{param0, param1, param2}, returnedType);
	}    
    
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// It returns a DirectoriesSearchCriteria, the type the typed list methods need, so the
		// casts in the universal methods accept it.
		return new DirectoriesSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object obj) {
		// Throws ClassCastException when obj is not a ConversationType.
		return ((ConversationType)obj).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The double cast through Object compiles across the two InvocationContext types. It still
		// fails at run time with ClassCastException unless the context is a
		// ru.branerix.ws.objects.InvocationContext, and the criteria must likewise be a
		// DirectoriesSearchCriteria.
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
	 * Fetches a single object by asking getList for the one id. With objId 7 the criteria carry
	 * idList [7]. No rows yields null; otherwise the first element is cast to ConversationType,
	 * and any other rows are dropped.
	 */
	@Override
	public ConversationType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{objId});
		ISearchResultList list = _universalLoadList(context, sc);
		return list.isEmpty() ? null : (ConversationType)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) throws SOAPException {
		// The returned object is the service's reply to save, which may differ from obj.
		return this.save((InvocationContext)(Object)context, (ConversationType)obj);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException {
		// Only the id is forwarded; delete and erase call different remote operations with
		// identical arguments.
		this.delete((InvocationContext)(Object)context, objId);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException {
		this.erase((InvocationContext)(Object)context, objId);
	}

}
