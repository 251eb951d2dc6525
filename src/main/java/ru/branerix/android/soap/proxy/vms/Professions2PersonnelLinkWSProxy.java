/*
 * Wraps the remote SOAP service for links between professions and personnel behind typed methods
 * and the UniversalListProxy contract. Every typed method sends an operation QName from the
 * service's xsd/ namespace, positional names param0 onward, the values and the reply class through
 * the connection set up in the constructor. It then casts the reply to that class. The generic
 * methods cast their interface-typed arguments and delegate. Fetching one link is done by a
 * filtered list search, not a separate remote operation. Criteria use the dedicated
 * Professions2PersonnelLinkSearchCriteria class.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Professions2PersonnelLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Professions2PersonnelLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Professions2PersonnelLinkWSProxy implements UniversalListProxy {

	protected SOAPConnection con;
	/**
	 * Service name passed with every invoke; the operations are named in the matching namespace
	 * ending in xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/","Professions2PersonnelLinkWS");

	public Professions2PersonnelLinkWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public Professions2PersonnelLinkWSProxy(String endPointURL) {
		// The registered packages cover the vms criteria and entity classes plus the core and
		// common objects these calls send and receive.
		con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * The return class is null since delete gives no value back; the names and values arrays are
	 * matched by position.
	 */
	public void delete(InvocationContext invocationContext, Long id)throws SOAPException{
		this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/xsd/","delete"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, id},
		null);
	};
	
	/**
	 * Returns the link object the service replies with, which may differ from the one passed in.
	 */
	public Professions2PersonnelLink save(InvocationContext invocationContext, Professions2PersonnelLink professions2PersonnelLink)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/xsd/","save"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, professions2PersonnelLink},
		Professions2PersonnelLink.class);
		return (Professions2PersonnelLink)result;
	};
	
	/**
	 * Sends the same two parameters as delete but to the separate erase operation.
	 */
	public void erase(InvocationContext invocationContext, Long id)throws SOAPException{
		this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/xsd/","erase"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, id},
		null);
	};
	
	public Integer getCount(InvocationContext invocationContext, Professions2PersonnelLinkSearchCriteria sc)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/xsd/","getCount"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, sc},
		Integer.class);
		return (Integer)result;
	};

	public SearchResultList getList(InvocationContext invocationContext, Professions2PersonnelLinkSearchCriteria sc)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/xsd/","getList"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, sc},
		SearchResultList.class);
		return (SearchResultList)result;
	};
	
	/**
	 * Three positional parameters: context, criteria, then currentId as param2.
	 */
	public Integer getRowIndex(InvocationContext invocationContext, Professions2PersonnelLinkSearchCriteria sc, Long currentId)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/personnel/professions-link/xsd/","getRowIndex"),
		new String[]{ "param0", "param1", "param2" },
		new Object[] { invocationContext, sc, currentId},
		Integer.class);
		return (Integer)result;
	};

	/**
	 * A new criteria instance on each call, so setting an id list on it affects only that caller.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new Professions2PersonnelLinkSearchCriteria();
	}

	
	/**
	 * A null or non-link object throws at this cast or at getId.
	 */
	@Override
	public Long _universalGetId(Object obj){
		return ((Professions2PersonnelLink)obj).getId();
	}
	
	/**
	 * Casts fail with ClassCastException unless the criteria is a
	 * Professions2PersonnelLinkSearchCriteria, such as one from _getSearchCriteriaTemplate.
	 */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic,  ISearchCriteria sc) throws SOAPException {
		return getCount((InvocationContext)ic,(Professions2PersonnelLinkSearchCriteria)sc);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long currentId) throws SOAPException {
		return getRowIndex((InvocationContext)ic, (Professions2PersonnelLinkSearchCriteria)sc, currentId);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic,  ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext)ic, (Professions2PersonnelLinkSearchCriteria)sc);
	}

	/**
	 * Finds one link by searching: a fresh template gets a one-element id list and the resulting
	 * list is loaded through getList.
	 */
	@Override
	public Professions2PersonnelLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException{
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		// For id 7 the id list is [7]; any other filter fields stay as the new template sets them.
		sc.setIdList(new Long[]{id});
		ISearchResultList sr = _universalLoadList(ic, sc);
		// Gives null when nothing matches instead of indexing an empty array; with several matches
		// only element 0 is returned.
		return (Professions2PersonnelLink)(sr.isEmpty()?null:sr.getObjList()[0]);
	}
	
	/**
	 * The reply from save is returned as Object to fit the generic contract.
	 */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) throws SOAPException{
		return save((InvocationContext)ic,(Professions2PersonnelLink)obj);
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
