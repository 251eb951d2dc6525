/*
 * Client-side SOAP proxy for a transport UI service. Each typed method sends its arguments as
 * named parameters through one shared SOAPConnection and casts the deserialized reply. The
 * constructor builds that connection and registers package-to-namespace pairs before any call is
 * made. The underscore methods adapt the typed calls to the generic UniversalListProxy interface
 * by casting generic contexts and criteria to the concrete types. The save, delete and erase entry
 * points always throw UniversalProxyException.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.VoidResponse;
import ru.branerix.ws.objects.vms.ExternalSubscription;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportUIWSProxy implements UniversalListProxy {

	/**
	 * Created once in the constructor and reused by every operation, so all calls go to the same
	 * endpoint.
	 */
	protected SOAPConnection con;

	/**
	 * Every invoke passes this service name, while each operation name lives in the separate xsd
	 * namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/transport/ui/","TransportUIWS");
	
	public TransportUIWSProxy() {
		// Delegates to the URL constructor with a fixed local endpoint, so the namespace
		// registration is the same in both constructors.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public TransportUIWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Each call pairs a Java package with an XML namespace URI; the transferred objects come
		// from these five packages.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
	public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.TransportSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
		
		// The names array and the values array are parallel: "param0" goes with the context and
		// "param1" with the criteria, so both must keep the same length and order. The class
		// argument is the reply type requested from invoke.
		Object result = 
			con.invoke(
					serviceQName,
					new QName("http://ws.branerix.ru/business/vms/transport/ui/xsd/","getCount"),
					new String[] {"param0","param1"},
					new Object[] {param0,param1},
					java.lang.Integer.class
		);
		
		// The cast assumes invoke produced an Integer, or null; any other type fails here with
		// ClassCastException.
		return (java.lang.Integer)
			result;
	}

	public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.TransportSearchCriteria param1) throws ru.branerix.client.soap.SOAPException {
		
		Object result = 
			con.invoke(
					serviceQName,
					new QName("http://ws.branerix.ru/business/vms/transport/ui/xsd/","getList"),
					new String[] {"param0","param1"},
					new Object[] {param0,param1},
					ru.branerix.ws.objects.SearchResultList.class
		);
		
		return (ru.branerix.ws.objects.SearchResultList)
			result;
	}

	/**
	 * param2 is the record id whose position is asked for within the list the criteria select.
	 */
	public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.TransportSearchCriteria param1, java.lang.Long param2) throws ru.branerix.client.soap.SOAPException {
		
		Object result = 
			con.invoke(
					serviceQName,
					new QName("http://ws.branerix.ru/business/vms/transport/ui/xsd/","getRowIndex"),
					new String[] {"param0","param1","param2"},
					new Object[] {param0,param1,param2},
					java.lang.Integer.class
		);
		
		return (java.lang.Integer)
			result;
	}

	/**
	 * The string in param1 is passed unchanged; the reply type carries no payload beyond the
	 * response itself.
	 */
	public ru.branerix.ws.objects.VoidResponse unsubscribe(ru.branerix.ws.objects.InvocationContext param0, java.lang.String param1) throws ru.branerix.client.soap.SOAPException {
		
		Object result = 
			con.invoke(
					serviceQName,
					new QName("http://ws.branerix.ru/business/vms/transport/ui/xsd/","unsubscribe"),
					new String[] {"param0","param1"},
					new Object[] {param0,param1},
					ru.branerix.ws.objects.VoidResponse.class
		);
		
		return (ru.branerix.ws.objects.VoidResponse)
			result;
	}

	public ru.branerix.ws.objects.VoidResponse subscribe(ru.branerix.ws.objects.InvocationContext param0, java.lang.String param1) throws ru.branerix.client.soap.SOAPException {
		
		Object result = 
			con.invoke(
					serviceQName,
					new QName("http://ws.branerix.ru/business/vms/transport/ui/xsd/","subscribe"),
					new String[] {"param0","param1"},
					new Object[] {param0,param1},
					ru.branerix.ws.objects.VoidResponse.class
		);
		
		return (ru.branerix.ws.objects.VoidResponse)
			result;
	}

	/**
	 * Array replies are requested by passing the array class, and the result is cast straight to
	 * that array type.
	 */
	public ru.branerix.ws.objects.vms.ExternalSubscription[] getExternalSubscriptions(ru.branerix.ws.objects.InvocationContext param0) throws ru.branerix.client.soap.SOAPException {
		
		Object result = 
			con.invoke(
					serviceQName,
					new QName("http://ws.branerix.ru/business/vms/transport/ui/xsd/","getExternalSubscriptions"),
					new String[] {"param0"},
					new Object[] {param0},
					ru.branerix.ws.objects.vms.ExternalSubscription[].class
		);
		
		return (ru.branerix.ws.objects.vms.ExternalSubscription[])
			result;
	}

	// Реализация ru.branerix.ws.proxy 
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A fresh instance on each call, so callers may fill it without affecting later lookups.
		return new TransportSearchCriteria();
	}

	public java.lang.Long _universalGetId(Object object) {
		// Throws ClassCastException if the object is not a TransportUI.
		return ((TransportUI)object).getId();
	}

	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		// The generic context and criteria must really be the concrete InvocationContext and
		// TransportSearchCriteria types, or the casts fail before any request is sent.
		return this.getCount(
				(InvocationContext)context,
				(TransportSearchCriteria)criteria
		);
	}

	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, java.lang.Long id) throws SOAPException {
		return this.getRowIndex(
				(InvocationContext)context,
				(TransportSearchCriteria) criteria,
				id
		);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
		return this.getList(
				(InvocationContext)context,
				(TransportSearchCriteria) criteria
		);
	}
	
	@Override
	public TransportUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
		// Starts from a new, empty template so that only the id restriction set below applies.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate(); 
		// For example, id 42 gives an id list of {42}, so the service is asked for at most the
		// rows with that id.
		sc.setIdList(new java.lang.Long[] {id});
		ISearchResultList list = _universalLoadList(context, sc);
		// An empty result yields null; otherwise the first element of the object array is
		// returned. If several rows matched, the rest are ignored.
		return (TransportUI)  (list.isEmpty() ? null : ((Object[])list.getObjList())[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Saving is not available through this proxy; any call ends in this exception.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.transport.TransportUIWSI");
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.transport.TransportUIWSI");
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.transport.TransportUIWSI");
	}

}
