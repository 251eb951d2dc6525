/*
 * Client-side proxy for a remote SOAP service of transport-to-kind link records that supports
 * reading only. The constructor creates one SOAPConnection and registers the object packages with
 * their namespaces, and every call uses it with the fixed service QName. The three typed methods
 * each issue one con.invoke for a count, a list or a row index, passing positional parameter names
 * and values and the expected result class. The generic read methods cast and delegate to them,
 * lookup by id is built on the list query, and the generic save, delete and erase methods throw at
 * once.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2KindLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2KindLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Transport2KindLinkWSProxy implements UniversalListProxy {

	/**
	 * Shared by all read operations; assigned once in the constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Service name for every call; operations are named under the separate xsd namespace.
	 */
	protected QName serviceQName=new QName("http://ws.vendor.example/business/vms/transport/link/","Transport2KindLinkWS");

	public Transport2KindLinkWSProxy() {
		// The no-argument form uses a fixed default endpoint URL.
		this("http://localhost:9393/vms-ws/services/");
	}
	public Transport2KindLinkWSProxy(String endPointURL) {
		con=new SOAPConnection(endPointURL);
		// Registers five object packages with their namespace URIs before any call can be made.
		con.registerNamespace("ru.branerix.ws.objects","http://ws.vendor.example/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core","http://ws.vendor.example/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.vendor.example/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.vendor.example/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.vendor.example/objects/vms/entities/");
	}

	public Integer getCount(InvocationContext param0, Transport2KindLinkSearchCriteria param1) throws SOAPException {
		// Names and values pair by position: param0 is the context, param1 the criteria, and the
		// reply is read as an Integer.
		Object res=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/transport/link/xsd/", "getCount"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			Integer.class
		);
		return (Integer)res;
	}

	public SearchResultList getList(InvocationContext param0,Transport2KindLinkSearchCriteria param1) throws SOAPException {
		Object res=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/transport/link/xsd/", "getList"),
			new String[]{"param0","param1"},
			new Object[]{param0,param1},
			SearchResultList.class
		);
		return (SearchResultList)res;
	}

	public Integer getRowIndex(InvocationContext param0,Transport2KindLinkSearchCriteria param1,Long param2) throws SOAPException {
		// Sends a third part, the id, as param2 after the criteria.
		Object res=con.invoke(
			serviceQName,
			new QName("http://ws.vendor.example/business/vms/transport/link/xsd/", "getRowIndex"),
			new String[]{"param0","param1","param2"},
			new Object[]{param0,param1,param2},
			Integer.class
		);
		return (Integer)res;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new Transport2KindLinkSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any object that is not a Transport2KindLink.
		return ((Transport2KindLink) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		// The casts reject other implementations of the generic context and criteria interfaces
		// with ClassCastException before anything is sent.
		return getCount((InvocationContext)context, (Transport2KindLinkSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)context, (Transport2KindLinkSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext)context,(Transport2KindLinkSearchCriteria)criteria);
	}

	@Override
	public Transport2KindLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		// Fetches one record by id through the list query: id 3 yields criteria with the id list
		// {3}; an empty reply returns null, otherwise the first element.
		CommonSearchCriteria sc=_getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list=_universalLoadList(context,sc);
		// getObjList()[0] is read only once isEmpty() is false.
		return (Transport2KindLink) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	// The service offers no save, delete or erase operations.
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Thrown before any network call, so these methods declare no SOAPException; the message
		// names the absent annotation and the service interface.
		throw new UniversalProxyException(
			"Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.transport.link.Transport2KindLinkWSI"
		);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		throw new UniversalProxyException(
			"Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.transport.link.Transport2KindLinkWSI"
		);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		throw new UniversalProxyException(
			"Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.transport.link.Transport2KindLinkWSI"
		);
	}
}
