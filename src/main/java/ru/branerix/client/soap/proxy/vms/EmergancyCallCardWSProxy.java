/*
 * Client-side proxy that sends each call as a SOAP operation on the EmergancyCallCardWS service
 * through a ServicesConnection, and adapts those calls to the generic UniversalListProxy contract.
 * Typed methods build an operation QName in the service's xsd namespace, pack the invocation
 * context and arguments into an Object array, and unwrap the first element of the reply. The
 * _universal methods cast generic contexts, criteria and objects to the concrete types and
 * delegate to the typed methods, so list code can drive this service without knowing its entity
 * type. Fetching one card by id is done as a list search limited to that id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Suppresses every compiler warning in the class, including those from the raw SearchResultList
 * use and the unchecked casts below.
 */
@SuppressWarnings("all")
public
class EmergancyCallCardWSProxy
implements UniversalListProxy {
    /**
     * Qualified name of the remote service; each operation QName below uses this namespace plus an
     * xsd/ suffix, with the operation name as the local part.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/emergancycall/", "EmergancyCallCardWS");
    /**
     * Connection that carries every remote call in this class; it is set by the constructor.
     */
    protected ServicesConnection con;
    private EmergancyCallCardSearchCriteria searchCriteria;

    public EmergancyCallCardWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Passes null where other calls give the expected result type, because no reply value is read.
     */
    public void delete(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "delete"), new Object[]{context, id}, null);
    }

    /**
     * Returns the card from the first reply element rather than the argument, or null when the
     * reply is null or empty.
     */
    public EmergancyCallCard save(InvocationContext context, EmergancyCallCard callCard) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "save"), new Object[]{context, callCard}, EmergancyCallCard.class);
        if (result != null && result.length != 0) {
            return (EmergancyCallCard) result[0];
        }
        return null;
    }

    /**
     * Same shape as delete, but it calls the separate erase operation.
     */
    public void erase(InvocationContext context, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "erase"), new Object[]{context, id}, null);
    }

    /**
     * A null or empty reply gives null, so callers must check before unboxing to int.
     */
    public Integer getCount(InvocationContext context, EmergancyCallCardSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getCount"), new Object[]{context, criteria}, Integer.class);
        if (result != null && result.length != 0) {
            return (Integer) result[0];
        }
        return null;
    }

    /**
     * The reply is typed as the concrete nested list class so invoke can build it; null when
     * nothing comes back.
     */
    public SearchResultListEmergancyCallCard getList(InvocationContext context, EmergancyCallCardSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getList"), new Object[]{context, criteria}, SearchResultListEmergancyCallCard.class);
        if (result != null && result.length != 0) {
            return (SearchResultListEmergancyCallCard) result[0];
        }
        return null;
    }

    /**
     * Sends the criteria and the id together and returns the Integer reply unchanged, or null.
     */
    public Integer getRowIndex(InvocationContext context, EmergancyCallCardSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getRowIndex"), new Object[]{context, criteria, id}, Integer.class);
        if (result != null && result.length != 0) {
            return (Integer) result[0];
        }
        return null;
    }

    /**
     * Sends a card and returns the card read from the reply, or null on an empty reply.
     */
    public EmergancyCallCard getGlonassInfoOnEmergancyCallCard(InvocationContext context, EmergancyCallCard callCard) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getGlonassInfoOnEmergancyCallCard"), new Object[]{context, callCard}, EmergancyCallCard.class);
        if (result != null && result.length != 0) {
            return (EmergancyCallCard) result[0];
        }
        return null;
    }

    /**
     * Only the context is sent; the result is the Integer reply or null.
     */
    public Integer getMaxNumber(InvocationContext context) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/emergancycall/xsd/", "getMaxNumber"), new Object[]{context}, Integer.class);
        if (result != null && result.length != 0) {
            return (Integer) result[0];
        }
        return null;
    }

    /**
     * Non-generic subclass so that a Class object tied to the element type can be passed to
     * invoke; SearchResultList<EmergancyCallCard>.class cannot be written because of type erasure.
     */
    public static final class SearchResultListEmergancyCallCard extends SearchResultList<EmergancyCallCard> {
    }

    /**
     * Each call builds a new criteria object, so settings made on one template never carry into
     * the next lookup.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        this.searchCriteria = new EmergancyCallCardSearchCriteria();
        return this.searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((EmergancyCallCard) object).getId();
    }

    /**
     * The cast through Object lets the compiler accept a cast between the two unrelated
     * InvocationContext types; at run time it succeeds only if the object really is
     * ru.branerix.ws.objects.InvocationContext, otherwise ClassCastException.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return this.getCount((InvocationContext)(Object) context, (EmergancyCallCardSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) {
        return this.getRowIndex((InvocationContext)(Object) context, (EmergancyCallCardSearchCriteria) searchCriteria, objectId);
    }

    /**
     * Compiles only because SearchResultList implements ISearchResultList.
     */
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return this.getList((InvocationContext)(Object) context, (EmergancyCallCardSearchCriteria) searchCriteria);
    }

    @Override
    public EmergancyCallCard _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
        // The cast requires EmergancyCallCardSearchCriteria to extend CommonSearchCriteria, and
        // using a fresh template means no earlier filters apply.
        CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
        // For objectId 42 the criteria become count 1 and idList {42}, so the search asks for a
        // single row restricted to that id.
        _sc.setCount(1);
        _sc.setIdList(new Long[]{objectId});
        SearchResultList comrSearchResultList = (SearchResultList) this._universalLoadList(context, _sc);
        // A null reply or an empty list yields null; otherwise the first element of getObjList is
        // returned as the card.
        if (comrSearchResultList != null && !comrSearchResultList.isEmpty()) {
            return (EmergancyCallCard) comrSearchResultList.getObjList()[0];
        }
        return null;
    }

    /**
     * Casts the generic object to EmergancyCallCard, so passing any other type throws
     * ClassCastException.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return this.save((InvocationContext)(Object) context, (EmergancyCallCard) object);
    }

    /**
     * Generic delete and erase forward to the typed operations, with the context cast through
     * Object as above.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
        this.delete((InvocationContext)(Object) context, objectId);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) {
        this.erase((InvocationContext)(Object) context, objectId);
    }
}
