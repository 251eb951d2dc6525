/*
 * Client proxy that maps each Action4MessageType operation onto a SOAP call to the
 * action4messagetype directory service. It also implements UniversalListProxy so that generic list
 * code can use it. The constructor must finish first: it fixes the service QName and registers the
 * package-to-namespace pairs on the connection that all later calls share. Typed methods package
 * their arguments as param0, param1, … and cast the reply. The _universal methods downcast generic
 * context and criteria types before delegating, and _universalGetCurrentObject builds single-id
 * criteria to fetch one entity through the list call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.Action4MessageTypeSearchCriteria;
import ru.branerix.ws.objects.events.entities.Action4MessageType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Action4MessageTypeWSProxy implements
		UniversalListProxy {

	
	/**
	 * Created once per proxy and used by every request; subclasses can reach it because it is
	 * protected.
	 */
	protected SOAPConnection con;
	/**
	 * Service name under …/events/directories/action4messagetype/; the operation names use the
	 * same namespace with xsd/ appended.
	 */
	protected QName serviceQName;
	public Action4MessageTypeWSProxy()
	{
		// Falls back to a localhost endpoint; pass a URL to the other constructor to reach a
		// different server.
		this("http://localhost:9393/vms-ws/services/");
	}

	public Action4MessageTypeWSProxy(String endPointURL)
	{
		serviceQName = new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/","Action4MessageTypeWS");
		con = new SOAPConnection(endPointURL);
		// The common objects and core packages are registered here as in the other proxies; the
		// event-specific mappings follow.
		con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
		// This service registers the events packages instead of vms; its entities come from
		// ru.branerix.ws.objects.events, so the vms mappings would not cover them.
		con.registerNamespace("ru.branerix.ws.objects.events","http://ws.branerix.ru/objects/events/");
		con.registerNamespace("ru.branerix.ws.objects.events.entities","http://ws.branerix.ru/objects/events/entities/");
	}

	
	public void delete(InvocationContext param0, Long param1)
			throws SOAPException {
		// The trailing null tells invoke that no return class is expected; the context is sent as
		// param0 and the id as param1.
		con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/xsd/","delete"),
			new String[]{"param0","param1"},new Object[]{param0,param1},null);
	}

	
	public Action4MessageType save(InvocationContext param0, Action4MessageType param1)
			throws SOAPException {
		Object result = con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/xsd/","save"),
			new String[]{"param0","param1"},new Object[]{param0,param1},Action4MessageType.class);
		// A reply of the wrong type fails this cast with ClassCastException, while a null reply
		// passes through as null.
		return (Action4MessageType)result;
	}

	
	public void erase(InvocationContext param0, Long param1)
			throws SOAPException {
		con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/xsd/","erase"),
			new String[]{"param0","param1"},new Object[]{param0,param1},null);
	}

	
	public Integer getCount(InvocationContext param0,
			Action4MessageTypeSearchCriteria param1) throws SOAPException {
		// Requests an Integer result for the given context and criteria and returns it without
		// checks.
		Object result = con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/xsd/","getCount"),
			new String[]{"param0","param1"},new Object[]{param0,param1},Integer.class);
		return (Integer)result;
	}

	
	public SearchResultList getList(InvocationContext param0,
			Action4MessageTypeSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/xsd/","getList"),
			new String[]{"param0","param1"},new Object[]{param0,param1},SearchResultList.class);
		return (SearchResultList)result;
	}

	
	public Integer getRowIndex(InvocationContext param0,
			Action4MessageTypeSearchCriteria param1, Long param2)
			throws SOAPException {
		// The id is the third parameter, named param2, after the context and the criteria.
		Object result = con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/events/directories/action4messagetype/xsd/","getRowIndex"),
			new String[]{"param0","param1","param2"},new Object[]{param0,param1,param2},Integer.class);
		return (Integer)result;
	}

	
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate(){
		// Each call yields new Action4MessageTypeSearchCriteria; the _universal casts below depend
		// on this exact type.
		return new Action4MessageTypeSearchCriteria();
	}
    public Long _universalGetId(Object obj) {
    	return ((Action4MessageType)obj).getId();
    }

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
		// Criteria of another entity type fail this cast with ClassCastException, so no request is
		// made.
		return getCount((InvocationContext)invocationContext, (Action4MessageTypeSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)invocationContext,(Action4MessageTypeSearchCriteria)searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext)invocationContext,(Action4MessageTypeSearchCriteria)searchCriteria);
	}

	@Override
	public Action4MessageType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		// Criteria limited to the one id, e.g. 15 gives {15}; since sc comes from the template,
		// the cast in _universalLoadList holds.
		sc.setIdList(new Long[]{id});
		ISearchResultList result = this._universalLoadList(context, sc);
		// Yields null for an empty result; otherwise only the first object of the list is
		// returned.
		return (Action4MessageType) (result.isEmpty()?null:result.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) throws SOAPException {
		return save((InvocationContext)invocationContext, (Action4MessageType)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Casts the generic context and passes the id straight through to delete.
		delete((InvocationContext)invocationContext, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Same as _universalDelete except that it calls the erase operation.
		erase((InvocationContext)invocationContext, id);
	}
}
