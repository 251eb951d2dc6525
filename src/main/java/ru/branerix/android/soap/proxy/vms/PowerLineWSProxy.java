/*
 * Wraps the remote power line SOAP service behind typed methods and the generic UniversalListProxy
 * contract. Each typed method builds an operation QName in the service's xsd/ namespace and passes
 * it to the shared SOAPConnection. With it go positional parameter names, the matching values and
 * the class the reply should be read as, and the reply is cast to that class. The _universal
 * methods only cast their interface-typed arguments to the concrete classes and delegate to the
 * typed methods. The constructors create the connection and register its namespaces before any
 * call can be made.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.energy.PowerLineSearchCriteria;
import ru.branerix.ws.objects.energy.entities.PowerLine;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PowerLineWSProxy implements UniversalListProxy {

	protected SOAPConnection con;
	/**
	 * Sent as the service name on every invoke; the operations themselves are named in the
	 * separate namespace that ends in xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/energy/powerline/","PowerLineWS");

	public PowerLineWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public PowerLineWSProxy(String endPointURL) {
		// The five pairs cover the packages of the types sent and received below: common objects
		// such as InvocationContext and SearchResultList, plus the energy criteria and entity
		// packages.
		con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.energy","http://ws.branerix.ru/objects/energy/");
        con.registerNamespace("ru.branerix.ws.objects.energy.entities","http://ws.branerix.ru/objects/energy/entities/");
	}

	/**
	 * The return class is null because no reply value is used; the names param0 and param1 must
	 * stay in the same order as the values array.
	 */
	public void delete(InvocationContext invocationContext, Long id)throws SOAPException{
		this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/energy/powerline/xsd/","delete"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, id},
		null);
	};
	
	/**
	 * Returns the object the service sends back, not the argument; a reply of another type fails
	 * here with ClassCastException.
	 */
	public PowerLine save(InvocationContext invocationContext, PowerLine powerLine)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/energy/powerline/xsd/","save"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, powerLine},
		PowerLine.class);
		return (PowerLine)result;
	};
	
	/**
	 * Same call shape as delete, but it targets the separate erase operation.
	 */
	public void erase(InvocationContext invocationContext, Long id)throws SOAPException{
		this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/energy/powerline/xsd/","erase"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, id},
		null);
	};
	
	public Integer getCount(InvocationContext invocationContext, PowerLineSearchCriteria sc)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/energy/powerline/xsd/","getCount"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, sc},
		Integer.class);
		return (Integer)result;
	};
	
	public PowerLine getCurrentObject(InvocationContext invocationContext, Long id)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/energy/powerline/xsd/","getCurrentObject"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, id},
		PowerLine.class);
		return (PowerLine)result;
	};
	
	public SearchResultList getList(InvocationContext invocationContext, PowerLineSearchCriteria sc)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/energy/powerline/xsd/","getList"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, sc},
		SearchResultList.class);
		return (SearchResultList)result;
	};
	
	/**
	 * The only call with three parameters, so the names run to param2 and currentId is sent third.
	 */
	public Integer getRowIndex(InvocationContext invocationContext, PowerLineSearchCriteria sc, Long currentId)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/energy/powerline/xsd/","getRowIndex"),
		new String[]{ "param0", "param1", "param2" },
		new Object[] { invocationContext, sc, currentId},
		Integer.class);
		return (Integer)result;
	};
	
	
	
	/**
	 * Builds a new criteria object on each call, so a caller can fill it in without changing
	 * another caller's template.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new PowerLineSearchCriteria();
	}


	/**
	 * Anything other than a PowerLine fails with ClassCastException, and a null object fails with
	 * NullPointerException.
	 */
	@Override
	public Long _universalGetId(Object obj){
		return ((PowerLine)obj).getId();
	}
	
	/**
	 * The criteria must be a PowerLineSearchCriteria, such as the one from
	 * _getSearchCriteriaTemplate, or the cast fails.
	 */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) throws SOAPException {
		return getCount((InvocationContext)ic,(PowerLineSearchCriteria)sc);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic,  ISearchCriteria sc, Long currentId) throws SOAPException {
		return getRowIndex((InvocationContext)ic,(PowerLineSearchCriteria)sc,currentId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic,  ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext)ic,(PowerLineSearchCriteria)sc);
	}

	/**
	 * Looks the record up through the service's own getCurrentObject operation rather than through
	 * getList.
	 */
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException{
		return getCurrentObject((InvocationContext)ic,id);
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) throws SOAPException{
		return save((InvocationContext)ic,(PowerLine)obj);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException{
		delete((InvocationContext)ic,id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException{
		erase((InvocationContext)ic,id);
	}
}
