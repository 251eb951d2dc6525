/*
 * Bridges calls for DefectKind directory entries to a remote SOAP service through one
 * SOAPConnection per instance. The constructor registers namespaces on that connection. The typed
 * methods each issue a single invoke naming the service, the operation, the parameter names and
 * the expected reply class. The underscore methods adapt the generic UniversalListProxy calls by
 * casting their arguments, then reuse the typed methods, with the shared DirectoriesSearchCriteria
 * as the filter type.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DefectKind;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси для работы с интерфейсом ru.branerix.ws.business.vms.directories.defectkind.DefectKindWS.
 */
public class DefectKindWSProxy implements UniversalListProxy {

	protected SOAPConnection con;
	/**
	 * Identifies the remote service in every invoke; the operation names add xsd/ to this
	 * namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/defectkind/", "DefectKindWS"); 

	/**
	 * Конструктор. Указывает endPointURL = http://localhost:9393/vms-ws/services/
	 */
	public DefectKindWSProxy() {
		// Chains to the URL constructor with a fixed local endpoint, so the setup is identical
		// either way.
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Конструктор. Указывает endPointURL.
	 * @param endPointURL - URL сервера
	 */
	public DefectKindWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Each registration pairs a Java package used by the transported objects with its XML
		// namespace. All pairs are added before the instance can issue any request.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}


	///////////////////// Методы сервиса //////////////////////////////////////


	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		// A null result class marks an operation with no reply value; whatever invoke returns is
		// dropped.
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/defectkind/xsd/", "delete"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				null);
	}


	/**
	 * The reply is cast to DefectKind. It is null if the server sends none and throws
	 * ClassCastException if it sends another type.
	 */
	public DefectKind save(InvocationContext param0, DefectKind param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/defectkind/xsd/", "save"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				DefectKind.class);
		return (DefectKind) result;
	}


	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		// Sends the same two arguments as delete, under a different operation name.
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/defectkind/xsd/", "erase"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				null);
	}


	/**
	 * The reply is returned as an Integer object, so a null reply reaches the caller as null.
	 */
	public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/defectkind/xsd/", "getCount"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				Integer.class);
		return (Integer) result;
	}


	/**
	 * The reply arrives as a SearchResultList, which _universalLoadList hands on as
	 * ISearchResultList.
	 */
	public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/defectkind/xsd/", "getList"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				SearchResultList.class);
		return (SearchResultList) result;
	}


	public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/directories/defectkind/xsd/", "getRowIndex"),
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
		// Fits the casts to DirectoriesSearchCriteria in the universal methods below.
		return new DirectoriesSearchCriteria();
	}


	public Long _universalGetId(Object object) {
		// Throws ClassCastException when the object is not a DefectKind.
		return ((DefectKind)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		// Both casts throw ClassCastException unless the generic context is the concrete
		// InvocationContext and the criteria are DirectoriesSearchCriteria. The route through
		// Object only makes the context cast compile.
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The typed list call's result is returned as the ISearchResultList interface.
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}
	
	@Override
	public DefectKind _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Fetches one entry by building a template whose id list holds only this id, then loading
		// it as a list. For example, id 3 gives {3}. The result is null if the list is empty, and
		// otherwise its first element.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		return (DefectKind) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		// The entity must be a DefectKind, or ClassCastException is thrown before anything is
		// sent.
		return save((InvocationContext) (Object) context, (DefectKind) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Uses the erase operation with the same arguments that _universalDelete sends to delete.
		erase((InvocationContext) (Object) context, id);
	}

}
