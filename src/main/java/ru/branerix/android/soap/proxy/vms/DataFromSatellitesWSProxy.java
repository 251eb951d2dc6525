/*
 * Sends each Java call on this class as a SOAP request to one remote service for
 * DataFromSatellites records. The constructor creates one SOAPConnection and registers
 * package-to-namespace pairs on it. Every service method then calls con.invoke with the shared
 * service name, its own operation name, parameter names param0, param1 and so on, the argument
 * values, and the class expected back. The underscore methods implement UniversalListProxy: they
 * cast the generic context and criteria to the concrete types and delegate to the service methods.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DataFromSatellitesSearchCriteria;
import ru.branerix.ws.objects.vms.FastCorrectionItem;
import ru.branerix.ws.objects.vms.IntegrityItem;
import ru.branerix.ws.objects.vms.LongCorrectionItem;
import ru.branerix.ws.objects.vms.entities.DataFromSatellites;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси для работы с интерфейсом ru.branerix.ws.business.vms.satellites.DataFromSatellitesWS.
 */
public class DataFromSatellitesWSProxy implements UniversalListProxy {

	protected SOAPConnection con;
	/**
	 * Passed to every invoke as the service name; each operation name uses this namespace with an
	 * xsd/ suffix added.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/satellites/", "DataFromSatellitesWS"); 

	/**
	 * Конструктор. Указывает endPointURL = http://localhost:9393/vms-ws/services/
	 */
	public DataFromSatellitesWSProxy() {
		// Delegates to the URL constructor with a fixed local endpoint, so both constructors end
		// with the same namespace registrations.
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Конструктор. Указывает endPointURL.
	 * @param endPointURL - URL сервера
	 */
	public DataFromSatellitesWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Pairs each Java package of the transported object types with an XML namespace URI. This
		// runs in the constructor, so every pair is in place before any operation on this
		// instance.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}


	///////////////////// Методы сервиса //////////////////////////////////////


	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		// The result class is null because the operation returns nothing, and the value invoke
		// returns is discarded. It takes the same arguments as erase; only the operation name
		// differs.
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "delete"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				null);
	}


	public DataFromSatellites save(InvocationContext param0, DataFromSatellites param1) throws SOAPException {
		// The class argument tells invoke what type to produce. A null reply passes through the
		// cast below as null, and a reply of another type throws ClassCastException.
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "save"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				DataFromSatellites.class);
		return (DataFromSatellites) result;
	}


	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "erase"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				null);
	}


	/**
	 * The Date is sent as param1, and the reply is cast to an item array. The two methods below
	 * follow the same pattern with their own item types.
	 */
	public FastCorrectionItem[] getListFastCorrection(InvocationContext param0, Date param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getListFastCorrection"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				FastCorrectionItem[].class);
		return (FastCorrectionItem[]) result;
	}


	public IntegrityItem[] getListIntegrityMonitoring(InvocationContext param0, Date param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getListIntegrityMonitoring"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				IntegrityItem[].class);
		return (IntegrityItem[]) result;
	}


	public LongCorrectionItem[] getListLongCorrection(InvocationContext param0, Date param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getListLongCorrection"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				LongCorrectionItem[].class);
		return (LongCorrectionItem[]) result;
	}


	/**
	 * The reply is cast, not unboxed, so a null reply reaches the caller as null.
	 */
	public Integer getCount(InvocationContext param0, DataFromSatellitesSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getCount"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				Integer.class);
		return (Integer) result;
	}


	public SearchResultList getList(InvocationContext param0, DataFromSatellitesSearchCriteria param1) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getList"),
				new String[] {"param0", "param1"},
				new Object[] {param0, param1},
				SearchResultList.class);
		return (SearchResultList) result;
	}


	/**
	 * param2 is a record id sent together with the criteria, and the server's Integer reply is
	 * returned as is.
	 */
	public Integer getRowIndex(InvocationContext param0, DataFromSatellitesSearchCriteria param1, Long param2) throws SOAPException {
		Object result = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getRowIndex"),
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
		// Supplies the criteria type that the universal methods cast to, so criteria built from
		// this template pass those casts.
		return new DataFromSatellitesSearchCriteria();
	}


	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any object that is not a DataFromSatellites, and
		// NullPointerException for null.
		return ((DataFromSatellites)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The context is cast through Object so that the conversion compiles whatever the declared
		// relation of the two context types. At runtime it throws ClassCastException unless the
		// object really is the concrete InvocationContext, and the criteria cast behaves the same
		// way.
		return getCount((InvocationContext) (Object) context, (DataFromSatellitesSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (DataFromSatellitesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// SearchResultList is returned directly as ISearchResultList, which it must implement for
		// this line to compile.
		return getList((InvocationContext) (Object) context, (DataFromSatellitesSearchCriteria) criteria);
	}
	
	@Override
	public DataFromSatellites _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Loads one record by id through the normal list call. A fresh template is limited to an
		// id list holding only that id; for example, id 7 gives {7}. An empty result yields null;
		// otherwise the first element is returned and any others are ignored.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		return (DataFromSatellites) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
		// The entity the server sends back is returned as Object to fit the generic interface.
		return save((InvocationContext) (Object) context, (DataFromSatellites) entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		erase((InvocationContext) (Object) context, id);
	}

}
