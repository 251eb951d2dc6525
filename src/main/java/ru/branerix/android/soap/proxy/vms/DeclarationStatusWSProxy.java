/*
 * Proxies one remote SOAP service for DeclarationStatus entries over a single SOAPConnection
 * created in the constructor. The typed service methods each build one invoke call, with an
 * operation name and parameters named param0, param1 and so on. The UniversalListProxy methods
 * cast the generic arguments and route them to those methods. Criteria here are the shared
 * DirectoriesSearchCriteria type rather than one specific to this entity.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeclarationStatus;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси для работы с интерфейсом ru.branerix.ws.business.vms.directories.declarationstatus.DeclarationStatusWS.
 */
public class DeclarationStatusWSProxy implements UniversalListProxy {

	protected SOAPConnection con;
	/**
	 * Every request from this instance names this service; the operation names live in the same
	 * namespace extended by xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/declarationstatus/", "DeclarationStatusWS"); 

	/**
	 * Конструктор. Указывает endPointURL = http://localhost:9393/vms-ws/services/
	 */
	public DeclarationStatusWSProxy() {
		// Uses a fixed local endpoint by chaining to the URL constructor, which performs all the
		// setup.
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Конструктор. Указывает endPointURL.
	 * @param endPointURL - URL сервера
	 */
	public DeclarationStatusWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Registers the Java packages of the objects carried in requests and replies, each against
		// its XML namespace URI, before any operation can run.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}


	///////////////////// Методы сервиса //////////////////////////////////////


	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		// Nothing is expected back, so the result class is null and the return value of invoke is
		// ignored.
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/declarationstatus/xsd/", "delete"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				null);
	}


	/**
	 * Returns whatever the server sends back for the saved entry, cast to DeclarationStatus. A
	 * null reply stays null, and a reply of another type throws ClassCastException.
	 */
	public DeclarationStatus save(InvocationContext param0, DeclarationStatus param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/declarationstatus/xsd/", "save"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				DeclarationStatus.class);
		return (DeclarationStatus) result;
	}


	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/declarationstatus/xsd/", "erase"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				null);
	}


	/**
	 * A null reply is returned as a null Integer because nothing unboxes it here.
	 */
	public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/declarationstatus/xsd/", "getCount"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				Integer.class);
		return (Integer) result;
	}


	public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/declarationstatus/xsd/", "getList"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				SearchResultList.class);
		return (SearchResultList) result;
	}


	/**
	 * Sends the criteria and the id in param2 together as one call.
	 */
	public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/declarationstatus/xsd/", "getRowIndex"),
				new String[] {"param0", "param1", "param2"},
				new Object[] {param0, param1, param2},
				Integer.class);
		return (Integer) result;
	}



	
	///////////////////// Поддержка интерфейса UniversalListProxy //////////////////////////////////////


	/* 
	 * UniversalListProxy
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns the shared directory criteria type, which matches the casts in the universal
		// methods.
		return new DirectoriesSearchCriteria();
	}


	public Long _universalGetId(Object object) {
		// Any object that is not a DeclarationStatus throws ClassCastException here.
		return ((DeclarationStatus)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The double cast through Object lets the generic context be converted to the concrete
		// InvocationContext at compile time. It succeeds at runtime only when the object already
		// is that concrete type.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The concrete SearchResultList is handed back as the ISearchResultList interface without
		// wrapping.
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}
	
	@Override
	public DeclarationStatus _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Narrows a new template to one id, loads the list, and returns null on an empty result or
		// else the first element. For example, id 12 gives the id list {12}.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		return (DeclarationStatus) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		// The argument must be a DeclarationStatus, or the cast throws ClassCastException before
		// any request is sent.
		return save((InvocationContext) (Object) context, (DeclarationStatus) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Differs from _universalDelete only in the service operation it reaches.
		erase((InvocationContext) (Object) context, id);
	}

}
