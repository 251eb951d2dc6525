/*
 * Wraps the remote professions directory SOAP service behind typed methods and the
 * UniversalListProxy contract. Each typed call sends an operation QName, positional parameter
 * names, values and the reply class through one shared SOAPConnection, then casts the result. The
 * _universal methods mostly cast their generic arguments and delegate. A single profession is
 * fetched by running the list search with a one-id filter and taking the first hit. Criteria are
 * the shared DirectoriesSearchCriteria type.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Professions;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ProfessionsWSProxy implements UniversalListProxy {

	protected SOAPConnection con;
	/**
	 * The service name for every call; the operation names use the same path plus xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/professions/","ProfessionsWS");

	/**
	 * Delegates to the other constructor, so both routes register the same namespaces.
	 */
	public ProfessionsWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public ProfessionsWSProxy(String endPointURL) {
		// Maps the common, core and vms object packages used by Professions,
		// DirectoriesSearchCriteria and the request and reply types.
		con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * A null reply class marks a call whose result is not read; values must follow param0 and
	 * param1 in order.
	 */
	public void delete(InvocationContext invocationContext, Long id)throws SOAPException{
		this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/professions/xsd/","delete"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, id},
		null);
	};
	
	/**
	 * The result comes from the service's reply, not the argument, and throws ClassCastException
	 * if it has another type.
	 */
	public Professions save(InvocationContext invocationContext, Professions professions)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/professions/xsd/","save"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, professions},
		Professions.class);
		return (Professions)result;
	};
	
	/**
	 * Same parameters as delete but sent to the distinct erase operation.
	 */
	public void erase(InvocationContext invocationContext, Long id)throws SOAPException{
		this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/professions/xsd/","erase"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, id},
		null);
	};
	
	public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria sc)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/professions/xsd/","getCount"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, sc},
		Integer.class);
		return (Integer)result;
	};
	
	public SearchResultList getList(InvocationContext invocationContext, DirectoriesSearchCriteria sc)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/professions/xsd/","getList"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, sc},
		SearchResultList.class);
		return (SearchResultList)result;
	};
	
	/**
	 * currentId travels third as param2, after the context and the criteria.
	 */
	public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria sc, Long currentId)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/professions/xsd/","getRowIndex"),
		new String[]{ "param0", "param1", "param2" },
		new Object[] { invocationContext, sc, currentId},
		Integer.class);
		return (Integer)result;
	};

	/**
	 * Each call builds a new DirectoriesSearchCriteria, which lets _universalGetCurrentObject add
	 * an id filter safely.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new DirectoriesSearchCriteria();
	}
	
	@Override
	public Long _universalGetId(Object obj){
		return ((Professions)obj).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic,  ISearchCriteria sc) throws SOAPException {
		// Throws ClassCastException unless the criteria is a DirectoriesSearchCriteria.
		return getCount((InvocationContext)ic,(DirectoriesSearchCriteria)sc);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long currentId) throws SOAPException {
		return getRowIndex((InvocationContext)ic, (DirectoriesSearchCriteria)sc, currentId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic,  ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext)ic, (DirectoriesSearchCriteria)sc);
	}

	/**
	 * Works through getList, not a dedicated lookup: id 5 becomes idList [5], and the first result
	 * of the search is cast to Professions.
	 */
	@Override
	public Professions _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException{
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList sr = _universalLoadList(ic, sc);
		// Returns null for an empty result; if several rows match, element 0 wins.
		return (Professions)(sr.isEmpty()?null:sr.getObjList()[0]);
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) throws SOAPException{
		// A null obj passes the cast and is sent to save unchanged; any object other than a
		// Professions throws ClassCastException.
		return save((InvocationContext)ic,(Professions)obj);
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
