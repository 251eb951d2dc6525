/*
 * Client-side proxy for a remote messages web service. Each typed method builds an operation QName
 * in the service's xsd namespace, packs the invocation context and its arguments into an Object
 * array, and hands them with SERVICE_QNAME to the shared ServicesConnection. Calls that return a
 * value take element 0 of the reply array, while void calls go through invokeVoid. The
 * underscore-prefixed methods adapt these typed calls to the generic UniversalListProxy contract
 * by casting its context and criteria to the concrete types. The single-object lookup chains
 * template creation, list loading and first-element extraction.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.MessagesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Messages;
import ru.branerix.ws.objects.vms.entities.PhotoData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Apart from the connection, the only state is the last criteria template handed out, and every
 * remote call in the class goes through con.
 */
@SuppressWarnings({"unused", "unchecked"})
public class MessagesWSProxy implements UniversalListProxy {

    /**
     * Qualified name сервиса
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/messages/", "MessagesWS");

    /**
     * Соединение с веб-сервисами.
     */
    protected ServicesConnection con;

    // Replaced with a fresh instance on each call to _getSearchCriteriaTemplate, so it refers to
    // the most recently issued template.
    private MessagesSearchCriteria searchCriteria;

    /**
     * Конструктор без создания соединения с сервисным слоем.
     */
    public MessagesWSProxy(ServicesConnection con) {
        // Stores the connection as given; a null here only shows up as a NullPointerException on
        // the first remote call.
        this.con = con;
    }

    /**
     * Обертка для класса SearchResultList<Messages>
     */
    public static final class SearchResultListMessages extends SearchResultList<Messages> {
    }

    // Sends the context and id to the remote delete operation through invokeVoid, passing null
    // where the typed calls pass the expected return class.
    public void delete(InvocationContext context,
    				   Long id) {
        con.invokeVoid( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/messages/xsd/", "delete"), //
            new Object[] {context, id }, //
            null);
    }

	public Messages save(InvocationContext context,
						 Messages object) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/messages/xsd/", "save"), //
            new Object[] {context, object }, //
            Messages.class);
        // A null or zero-length reply maps to null; otherwise the first element is cast to
        // Messages, so a reply of {m} yields m and any further elements are ignored.
        return (result != null && result.length != 0 ? (Messages) result[0] : null);
    }

    public void erase(InvocationContext context,
    				  Long id) {
        con.invokeVoid( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/messages/xsd/", "erase"), //
            new Object[] {context, id }, //
            null);
    }

	// The criteria object travels as one argument after the context; an empty reply gives null
	// rather than zero.
	public Integer getCount(InvocationContext context,
							MessagesSearchCriteria searchCriteria) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/messages/xsd/", "getCount"), //
            new Object[] {context, searchCriteria }, //
            Integer.class);
        return (result != null && result.length != 0 ? (Integer) result[0] : null);
    }

	// Asks the connection for the named wrapper class so the reply can be typed as a list of
	// Messages.
	public SearchResultListMessages getList(InvocationContext context,
											MessagesSearchCriteria searchCriteria) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/messages/xsd/", "getList"), //
            new Object[] {context, searchCriteria }, //
            SearchResultListMessages.class);
        return (result != null && result.length != 0 ? (SearchResultListMessages) result[0] : null);
    }

	// The criteria and the object id go as two separate arguments after the context, and the
	// reply's first element is returned as an Integer.
	public Integer getRowIndex(InvocationContext context,
							   MessagesSearchCriteria searchCriteria, Long objectId) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/messages/xsd/", "getRowIndex"), //
            new Object[] {context, searchCriteria, objectId }, //
            Integer.class);
        return (result != null && result.length != 0 ? (Integer) result[0] : null);
    }

	public PhotoData savePhotoData(InvocationContext context,
								   PhotoData photoData) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/messages/xsd/", "savePhotoData"), //
            new Object[] {context, photoData }, //
            PhotoData.class);
        return (result != null && result.length != 0 ? (PhotoData) result[0] : null);
    }

	// The recipient, sender and text are sent as three arguments in that order after the context,
	// so swapping userId and senderId changes who the message is addressed to.
	public Messages createMessage(InvocationContext context,
								  Long userId, Long senderId, String text) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/messages/xsd/", "createMessage"), //
            new Object[] {context, userId, senderId, text }, //
            Messages.class);
        return (result != null && result.length != 0 ? (Messages) result[0] : null);
    }

	// Unlike getList, this requests a plain Messages array instead of the wrapper list type, and
	// the whole array arrives as element 0 of the reply.
	public Messages[] getMessages(InvocationContext context,
								  MessagesSearchCriteria messagesSearchCriteria) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/messages/xsd/", "getMessages"), //
            new Object[] {context, messagesSearchCriteria }, //
            Messages[].class);
        return (result != null && result.length != 0 ? (Messages[]) result[0] : null);
    }

	public User userActivation(InvocationContext context,
							   SimpleObject activationData) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/messages/xsd/", "userActivation"), //
            new Object[] {context, activationData }, //
            User.class);
        return (result != null && result.length != 0 ? (User) result[0] : null);
    }

	// The id array is sent as a single argument, so three ids still make up one element of the
	// argument array, right after the context.
	public void markAsRead(InvocationContext context,
						   Long[] ids) {
        con.invokeVoid( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/messages/xsd/", "markAsRead"), //
            new Object[] {context, ids }, //
            null);
    }

	// Takes no recipient id; only the sender and text follow the context.
	public Messages createMessageAnyone(InvocationContext context,
										Long senderId, String text) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/messages/xsd/", "createMessageAnyone"), //
            new Object[] {context, senderId, text }, //
            Messages.class);
        return (result != null && result.length != 0 ? (Messages) result[0] : null);
    }

	// The phone is sent as a separate argument next to the user object, and whatever SimpleObject
	// the service returns is passed back unchanged.
	public SimpleObject registrationUserWithConfirmation(InvocationContext context,
														 User user, String phone) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/messages/xsd/", "registrationUserWithConfirmation"), //
            new Object[] {context, user, phone }, //
            SimpleObject.class);
        return (result != null && result.length != 0 ? (SimpleObject) result[0] : null);
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new empty criteria object on every call lets a caller fill it in without altering
        // templates handed out earlier.
        searchCriteria = new MessagesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException for anything that is not a Messages and NullPointerException
        // for null, because the cast and getId are applied directly.
        return ((Messages) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
                    ISearchCriteria criteria) {
        // The generic context and criteria must be the concrete InvocationContext and
        // MessagesSearchCriteria, or the casts throw before any remote call is made.
        return getCount((InvocationContext) context, (MessagesSearchCriteria) criteria);
    }

    
    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
                    ISearchCriteria criteria, Long objId) {
        // Same casts as in the count adapter; the object id is passed through unchanged.
        return getRowIndex((InvocationContext) context,
                           (MessagesSearchCriteria) criteria, objId);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
                    ISearchCriteria criteria) {
        // The typed wrapper list is returned as an ISearchResultList, which compiles only while
        // the wrapper is assignable to that interface.
        return getList((InvocationContext) context, (MessagesSearchCriteria) criteria);
    }

	// Fetches one entity by id through the list path: a fresh template limited to one row and
	// filtered by that id goes through _universalLoadList.
	@Override
	public Messages _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // A fresh template keeps filters from earlier lookups out of this one; the cast holds only
        // while MessagesSearchCriteria extends CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        // For example, id 42 gives an id list of {42} with a count of 1, so the request asks for
        // the single row with that id.
        _sc.setIdList(new Long[]{id});
        // Casting back to SearchResultList gives access to isEmpty and getObjList, which the
        // generic interface type does not expose here.
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
        // A null reply and an empty list both fall through to return null, so an unknown id yields
        // null rather than an exception.
        if (list != null && (list.isEmpty() == false)){
            // Only the first element is taken; any extra rows returned by the service are ignored.
            return (Messages) list.getObjList()[0];
        }
        return null;
	}

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // The object must be a Messages, or the cast fails before save is reached.
        return MessagesWSProxy.this.save((InvocationContext) context, (Messages) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Maps to the remote delete operation, which is distinct from erase, so swapping the two
        // adapters changes which operation the service runs.
        MessagesWSProxy.this.delete((InvocationContext) context, id);        
    }	
    
    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Maps to the remote erase operation rather than delete.
        MessagesWSProxy.this.erase((InvocationContext) context, id);        
    }	
    
}
