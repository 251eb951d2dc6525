/*
 * Wraps a remote SOAP service for PoliceWarrant records with full read and write access. The typed
 * methods each build an operation QName and pass positional arguments, together with the
 * invocation context, to one shared SOAPConnection. The _universal methods adapt the generic
 * UniversalListProxy interface by casting their arguments and forwarding to getCount, getList,
 * getRowIndex, save, delete and erase. Loading a single record goes through getList with criteria
 * narrowed to one id. The warrant-task, status and build operations are reachable only through
 * their typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceWarrantSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PoliceWarrantWSProxy implements UniversalListProxy {

	/**
	 * Created in the constructor and shared by every operation below.
	 */
	protected SOAPConnection con;
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/police/warrant/", "PoliceWarrantWS");

	public PoliceWarrantWSProxy() {
		// Falls back to a built-in default endpoint; use the other constructor to reach a
		// different server.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public PoliceWarrantWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Pairs each Java package of transfer objects with its XML namespace, covering the core,
		// vms and police types that this service exchanges.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.police", "http://ws.branerix.ru/objects/police/");
		con.registerNamespace("ru.branerix.ws.objects.police.entities", "http://ws.branerix.ru/objects/police/entities/");
	}

	public void delete(InvocationContext invocationContext, java.lang.Long id) throws SOAPException {

		// The result type is null because the operation returns nothing; any failure surfaces only
		// as a SOAPException.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "delete"), new String[] {"param0","param1"}, new Object[] { invocationContext, id }, null);

	}
	public PoliceWarrant save(InvocationContext invocationContext, PoliceWarrant object) throws SOAPException {

		// The context and the warrant go as param0 and param1, and the reply is built as a
		// PoliceWarrant and returned to the caller.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "save"), new String[] {"param0","param1"}, new Object[] { invocationContext, object }, PoliceWarrant.class);

		return (PoliceWarrant)result;
	}
	public void erase(InvocationContext invocationContext, Long id) throws SOAPException {

		// Has the same shape as delete, and only the operation name sent to the server differs.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "erase"), new String[] {"param0","param1"}, new Object[] { invocationContext, id }, null);

	}
	public java.lang.Integer getCount(InvocationContext invocationContext, PoliceWarrantSearchCriteria pc)throws SOAPException {

		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "getCount"), new String[] {"param0","param1"}, new Object[] { invocationContext, pc }, java.lang.Integer.class);

		return (java.lang.Integer)result;
	}

	public SearchResultList getList(InvocationContext invocationContext, PoliceWarrantSearchCriteria pc)throws SOAPException {

		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "getList"), new String[] {"param0","param1"}, new Object[] { invocationContext, pc }, SearchResultList.class);

		return (SearchResultList)result;
	}

	public java.lang.Integer getRowIndex(InvocationContext invocationContext, PoliceWarrantSearchCriteria pc,java.lang.Long objectId)throws SOAPException {

		// The three positional names must stay aligned with the value array; objectId is sent as
		// param2.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "getRowIndex"), new String[] {"param0","param1","param2"}, new Object[] { invocationContext, pc, objectId }, java.lang.Integer.class);

		return (java.lang.Integer)result;
	}

	public void updateWarrantTaskById(InvocationContext invocationContext, java.lang.Long taskId, java.lang.Long taskTypeId,Date lastDate) throws SOAPException {

		// Sends ids and a Date instead of entity objects; param0 to param3 follow the order of the
		// value array.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "updateWarrantTaskById"), new String[] {"param0","param1","param2","param3"}, new Object[] { invocationContext, taskId, taskTypeId, lastDate }, null);

	}

	public void updateWarrantTask(InvocationContext invocationContext, PoliceWarrant policeWarrant, PoliceTask task, Date date) throws SOAPException {

		// Sends whole warrant and task objects rather than their ids, so the PoliceTask type must
		// be covered by the namespace registrations above.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "updateWarrantTask"), new String[] {"param0","param1","param2","param3"}, new Object[] { invocationContext, policeWarrant, task, date }, null);

	}

	public java.lang.Integer buildPoliceWarrantByDate(InvocationContext invocationContext, Date date)throws SOAPException {

		// The reply is read as an Integer.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "buildPoliceWarrantByDate"), new String[] {"param0","param1"}, new Object[] { invocationContext, date }, java.lang.Integer.class);

		return (java.lang.Integer)result;
	}

	public void updateStatusesById(InvocationContext invocationContext, Long check_STATId, Long closed_STATId, Long controlled_STATId, Long on_control_STATId, Long free_STATId) throws SOAPException {

		// All five status arguments are Long, so swapping two of them still compiles but sends the
		// wrong ids. Their positions param1 to param5 are all that tells them apart.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/police/warrant/xsd/", "updateStatusesById"), new String[] {"param0","param1","param2","param3","param4","param5"}, new Object[] { invocationContext, check_STATId, closed_STATId, controlled_STATId, on_control_STATId, free_STATId }, null);

	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new, empty criteria is created on each call; it must be a PoliceWarrantSearchCriteria
		// because the forwarding methods cast to that type.
		return new PoliceWarrantSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		return ((PoliceWarrant)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
		// The cast through Object turns the generic context into the concrete InvocationContext. A
		// different implementation, or criteria of another type, fails with ClassCastException
		// before any request is sent.
		return getCount((InvocationContext)(Object)invocationContext, (PoliceWarrantSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)invocationContext, (PoliceWarrantSearchCriteria)searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext)(Object)invocationContext, (PoliceWarrantSearchCriteria)searchCriteria);
	}

	@Override
	public PoliceWarrant _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Example: id 7 yields criteria with the id list {7}. An empty result gives null;
		// otherwise only the first element is cast and returned.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(invocationContext, sc);
		return (PoliceWarrant) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) throws SOAPException {
		// Unlike the UI proxy, generic saves reach the service here. The object must be a
		// PoliceWarrant or the cast throws.
		return save((InvocationContext)(Object)invocationContext, (PoliceWarrant)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// Forwards to the typed delete; erase below forwards the same way.
		delete((InvocationContext)(Object)invocationContext, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		erase((InvocationContext)(Object)invocationContext, id);
	}

}
