/*
 * Exposes a messages SOAP service as typed Java methods through one SOAPConnection and adapts it
 * to the generic list-proxy interface. The constructor creates the connection and registers
 * package-to-namespace pairs before any call. Typed methods build an operation QName per call and
 * pass positional param names, values and the result class to invoke. Besides the CRUD and list
 * operations, it offers message creation, read marking, photo saving and a user registration and
 * activation pair. The _universal methods cast generic arguments to the concrete types
 * (MessagesSearchCriteria, Messages, InvocationContext) and delegate to the typed operations, and
 * _universalGetCurrentObject fetches one message by id through the list call.
 */
package ru.branerix.android.soap.proxy.vms;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;

public class MessagesWSProxy implements
		ru.branerix.ws.proxy.UniversalListProxy {

	/**
	 * Shared by every operation, and configured in the constructor before the object is returned.
	 */
	protected SOAPConnection con;
	/**
	 * Passed as the service argument of every invoke; operation QNames use a separate namespace
	 * string built per call.
	 */
	protected javax.xml.namespace.QName serviceQName = new javax.xml.namespace.QName(
			"http://ws.branerix.ru/business/vms/messages/", "MessagesWS");

	public MessagesWSProxy() {
		// Delegates so that both construction paths run the namespace registrations.
		this("http://localhost:9393/vms-ws/services/");
	}

	public MessagesWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Registrations happen inside the constructor, so no operation method can run against an
		// unconfigured connection.
		con.registerNamespace("ru.branerix.ws.objects",
				"http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",
				"http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",
				"http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");

	}

	public void delete(ru.branerix.ws.objects.InvocationContext param0,
			java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {

		// The result class is null and the invoke result is discarded; erase below sends identical
		// arguments under a different operation name.
		con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/messages/xsd/",
						"delete"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);

	}

	public ru.branerix.ws.objects.vms.entities.Messages save(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.entities.Messages param1)
			throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/messages/xsd/",
						"save"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 },
				ru.branerix.ws.objects.vms.entities.Messages.class);

		// A null result stays null after the cast; a response of another type throws
		// ClassCastException.
		return (ru.branerix.ws.objects.vms.entities.Messages) o;

	}

	public void erase(ru.branerix.ws.objects.InvocationContext param0,
			java.lang.Long param1) throws ru.branerix.client.soap.SOAPException {

		con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/messages/xsd/",
						"erase"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);

	}

	/**
	 * Count, list and row-index operations all take MessagesSearchCriteria, the type that
	 * _getSearchCriteriaTemplate creates and the _universal adapters cast to.
	 */
	public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.MessagesSearchCriteria param1)
			throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/messages/xsd/",
						"getCount"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, java.lang.Integer.class);

		return (java.lang.Integer) o;

	}

	public ru.branerix.ws.objects.SearchResultList getList(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.MessagesSearchCriteria param1)
			throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/messages/xsd/",
						"getList"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 },
				ru.branerix.ws.objects.SearchResultList.class);

		return (ru.branerix.ws.objects.SearchResultList) o;

	}

	public java.lang.Integer getRowIndex(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.MessagesSearchCriteria param1,
			java.lang.Long param2) throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/messages/xsd/",
						"getRowIndex"), new String[] { "param0", "param1",
						"param2" }, new Object[] { param0, param1, param2 },
				java.lang.Integer.class);

		return (java.lang.Integer) o;

	}

	public ru.branerix.ws.objects.vms.entities.PhotoData savePhotoData(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.entities.PhotoData param1)
			throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/messages/xsd/",
						"savePhotoData"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 },
				ru.branerix.ws.objects.vms.entities.PhotoData.class);

		return (ru.branerix.ws.objects.vms.entities.PhotoData) o;

	}

	public ru.branerix.ws.objects.vms.entities.Messages createMessage(
			ru.branerix.ws.objects.InvocationContext param0,
			java.lang.Long param1, java.lang.Long param2,
			java.lang.String param3) throws ru.branerix.client.soap.SOAPException {

		// The two Long values and the String are matched to param1 to param3 by position;
		// createMessageAnyone sends one Long and a String instead.
		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/messages/xsd/",
						"createMessage"), new String[] { "param0", "param1",
						"param2", "param3" }, new Object[] { param0, param1,
						param2, param3 },
				ru.branerix.ws.objects.vms.entities.Messages.class);

		return (ru.branerix.ws.objects.vms.entities.Messages) o;

	}

	public ru.branerix.ws.objects.vms.entities.Messages[] getMessages(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.vms.MessagesSearchCriteria param1)
			throws ru.branerix.client.soap.SOAPException {

		// Takes the same criteria as getList but decodes a plain Messages array rather than the
		// SearchResultList wrapper that _universalLoadList returns.
		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/messages/xsd/",
						"getMessages"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 },
				ru.branerix.ws.objects.vms.entities.Messages[].class);

		return (ru.branerix.ws.objects.vms.entities.Messages[]) o;

	}

	public ru.branerix.ws.objects.core.entities.User userActivation(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.core.SimpleObject param1)
			throws ru.branerix.client.soap.SOAPException {

		// Takes a SimpleObject, the type registrationUserWithConfirmation returns, and decodes a
		// User from the response.
		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/messages/xsd/",
						"userActivation"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 },
				ru.branerix.ws.objects.core.entities.User.class);

		return (ru.branerix.ws.objects.core.entities.User) o;

	}

	public void markAsRead(ru.branerix.ws.objects.InvocationContext param0,
			java.lang.Long[] param1) throws ru.branerix.client.soap.SOAPException {

		// The whole id array is sent as the single param1 value; the result class is null, so
		// nothing is returned.
		con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/messages/xsd/",
						"markAsRead"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);

	}

	public ru.branerix.ws.objects.vms.entities.Messages createMessageAnyone(
			ru.branerix.ws.objects.InvocationContext param0,
			java.lang.Long param1, java.lang.String param2)
			throws ru.branerix.client.soap.SOAPException {

		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/messages/xsd/",
						"createMessageAnyone"), new String[] { "param0",
						"param1", "param2" }, new Object[] { param0, param1,
						param2 },
				ru.branerix.ws.objects.vms.entities.Messages.class);

		return (ru.branerix.ws.objects.vms.entities.Messages) o;

	}

	public ru.branerix.ws.objects.core.SimpleObject registrationUserWithConfirmation(
			ru.branerix.ws.objects.InvocationContext param0,
			ru.branerix.ws.objects.core.entities.User param1,
			java.lang.String param2) throws ru.branerix.client.soap.SOAPException {

		// Sends a User and a String as param1 and param2, and decodes a SimpleObject from the
		// reply.
		Object o = con.invoke(
				serviceQName,
				new javax.xml.namespace.QName(
						"http://ws.branerix.ru/business/vms/messages/xsd/",
						"registrationUserWithConfirmation"), new String[] {
						"param0", "param1", "param2" }, new Object[] { param0,
						param1, param2 },
				ru.branerix.ws.objects.core.SimpleObject.class);

		return (ru.branerix.ws.objects.core.SimpleObject) o;

	}

	@Override
	public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns a new criteria object on each call, so _universalGetCurrentObject can set its id
		// list without touching any other caller's criteria.
		return new ru.branerix.ws.objects.vms.MessagesSearchCriteria();
	}

	public java.lang.Long _universalGetId(Object object) {
		// Throws ClassCastException for an object that is not a Messages and NullPointerException
		// for null.
		return ((ru.branerix.ws.objects.vms.entities.Messages) object).getId();
	}

	public java.lang.Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria)
			throws SOAPException {
		// The cast through Object lets the compiler accept converting the interface context to the
		// concrete InvocationContext class. At run time both the context and a
		// MessagesSearchCriteria criteria must have the exact expected types, or
		// ClassCastException is thrown before any request is sent.
		return getCount(
				(ru.branerix.ws.objects.InvocationContext) (Object) context,
				(ru.branerix.ws.objects.vms.MessagesSearchCriteria) criteria);
	}

	public java.lang.Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria, Long id)
			throws SOAPException {
		// Forwards the id unchanged as param2 after the same two casts.
		return getRowIndex(
				(ru.branerix.ws.objects.InvocationContext) (Object) context,
				(ru.branerix.ws.objects.vms.MessagesSearchCriteria) criteria,
				id);
	}

	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria)
			throws SOAPException {
		return getList(
				(ru.branerix.ws.objects.InvocationContext) (Object) context,
				(ru.branerix.ws.objects.vms.MessagesSearchCriteria) criteria);
	}

	@Override
	public ru.branerix.ws.objects.vms.entities.Messages _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			java.lang.Long id) throws SOAPException {
		// Fetches a single message through the list operation. For id 12 the fresh template gets
		// the id list {12} and _universalLoadList runs getList with it. An empty list yields null,
		// and otherwise only the first element is returned, even if more came back.
		ru.branerix.ws.objects.CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new java.lang.Long[] { id });
		ru.branerix.ws.proxy.interfaces.ISearchResultList list = _universalLoadList(
				context, sc);
		return (ru.branerix.ws.objects.vms.entities.Messages) (list
				.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object object) throws SOAPException {
		// Returns the message decoded from the save response, typed as Object to satisfy the
		// generic interface.
		return save(
				(ru.branerix.ws.objects.InvocationContext) (Object) context,
				(ru.branerix.ws.objects.vms.entities.Messages) object);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		// Forwards the id as given, null included, to the typed delete after casting the context.
		delete((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		erase((ru.branerix.ws.objects.InvocationContext) (Object) context, id);

	}
}
