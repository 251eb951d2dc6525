/*
 * Wraps the remote precipitation directory SOAP service behind typed methods and the
 * UniversalListProxy contract. Typed methods send an operation QName, positional parameter names
 * and values, and the expected reply class through one SOAPConnection, then cast the reply. Most
 * _universal methods cast and delegate. Fetching one object instead reuses the template and list
 * path: it builds criteria holding a single id, loads the list and takes its first entry. Search
 * criteria are the shared DirectoriesSearchCriteria type, not a type specific to precipitation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Precipitation;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PrecipitationWSProxy implements UniversalListProxy {

	protected SOAPConnection con;
	/**
	 * The service name sent with every call; the operation names live under the same path with
	 * xsd/ appended.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/precipitation/","PrecipitationWS");

	public PrecipitationWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public PrecipitationWSProxy(String endPointURL) {
		// Registers the core and vms object packages, which hold Precipitation,
		// DirectoriesSearchCriteria and the common request and reply types.
		con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * No reply class is passed because nothing is returned; the values array order must match
	 * param0 and param1.
	 */
	public void delete(InvocationContext invocationContext, Long id)throws SOAPException{
		this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/precipitation/xsd/","delete"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, id},
		null);
	};
	
	/**
	 * The cast result is the service's reply; a reply of another type throws ClassCastException.
	 */
	public Precipitation save(InvocationContext invocationContext, Precipitation precipitation)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/precipitation/xsd/","save"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, precipitation},
		Precipitation.class);
		return (Precipitation)result;
	};
	
	public void erase(InvocationContext invocationContext, Long id)throws SOAPException{
		this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/precipitation/xsd/","erase"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, id},
		null);
	};
	
	public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria sc)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/precipitation/xsd/","getCount"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, sc},
		Integer.class);
		return (Integer)result;
	};
	
	
	
	public SearchResultList getList(InvocationContext invocationContext, DirectoriesSearchCriteria sc)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/precipitation/xsd/","getList"),
		new String[]{ "param0", "param1" },
		new Object[] { invocationContext, sc},
		SearchResultList.class);
		return (SearchResultList)result;
	};
	
	/**
	 * currentId goes third, as param2, after the context and the criteria.
	 */
	public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria sc, Long currentId)throws SOAPException{
		Object result = this.con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/precipitation/xsd/","getRowIndex"),
		new String[]{ "param0", "param1", "param2" },
		new Object[] { invocationContext, sc, currentId},
		Integer.class);
		return (Integer)result;
	};
	
	/**
	 * A new instance on each call, so _universalGetCurrentObject can set an id list on it without
	 * touching other callers' criteria.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new DirectoriesSearchCriteria();
	}

	
	@Override
	public Long _universalGetId(Object obj){
		return ((Precipitation)obj).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic,  ISearchCriteria sc) throws SOAPException {
		// Passing any criteria that is not a DirectoriesSearchCriteria throws ClassCastException
		// at this cast.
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
	 * Has no direct remote lookup; for example, id 42 becomes criteria with idList [42], getList
	 * is called and the first returned object is cast to Precipitation.
	 */
	@Override
	public Precipitation _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException{
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		// Limits the search to the one requested id; the other criteria fields keep their template
		// defaults.
		sc.setIdList(new Long[]{id});
		ISearchResultList sr = _universalLoadList(ic, sc);
		// An empty result yields null instead of an index error; if the service returned more than
		// one match, only the first is used.
		return (Precipitation)(sr.isEmpty()?null:sr.getObjList()[0]);
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) throws SOAPException{
		return save((InvocationContext)ic,(Precipitation)obj);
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
