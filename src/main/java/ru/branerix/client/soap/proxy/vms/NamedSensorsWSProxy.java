/*
 * Wraps the remote NamedSensors SOAP service behind a ServicesConnection, exposing it both as
 * typed calls and through the generic UniversalListProxy contract. Every typed call builds an
 * operation QName in the service's xsd/ namespace and sends the invocation context and arguments
 * with the expected result class. It unwraps the first reply element, or returns null when the
 * reply is missing or empty. The _universal methods narrow their generic arguments to
 * InvocationContext, NamedSensorsSearchCriteria or NamedSensors and forward to the typed calls, so
 * generic list screens and direct callers reach the same operations.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.NamedSensorsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NamedSensors;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"rawtypes", "unused", "unchecked"})
public class NamedSensorsWSProxy implements UniversalListProxy {

    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/namedsensors/", "NamedSensorsWS");

    protected ServicesConnection con;

    /**
     * Constructor
     */
    public NamedSensorsWSProxy(ServicesConnection connection) {
        // Stored without a null check; every operation dereferences it, so a null connection fails
        // at the first call.
        con = connection;
    }


    // Reassigned by each _getSearchCriteriaTemplate call; it keeps only the latest template.
    private NamedSensorsSearchCriteria searchCriteria;
	// Gives getList a concrete class literal carrying NamedSensors as the element type, since a
	// parameterised type has no class literal of its own.
	public static final class SearchResultListNamedSensors extends ru.branerix.ws.objects.SearchResultList<NamedSensors> {}

    //Web service operation
    public void delete(ru.branerix.ws.objects.InvocationContext inv, java.lang.Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "delete"), new Object[]{inv, id}, null);
    }

    //Web service operation
    public NamedSensors save(ru.branerix.ws.objects.InvocationContext inv, ru.branerix.ws.objects.vms.entities.NamedSensors namedsensors) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "save"), new Object[]{inv, namedsensors}, NamedSensors.class);
        // Null stands for both a missing and an empty reply; a reply of any other type fails at
        // the cast.
        if (result == null || result.length == 0) return null;
		else return (NamedSensors) result[0];
    }

    //Web service operation
    public void erase(ru.branerix.ws.objects.InvocationContext inv, java.lang.Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "erase"), new Object[]{inv, id}, null);
    }

    //Web service operation
    public Integer getCount(ru.branerix.ws.objects.InvocationContext inv, ru.branerix.ws.objects.vms.NamedSensorsSearchCriteria namedsensorssc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "getCount"), new Object[]{inv, namedsensorssc}, java.lang.Integer.class);
        if (result == null || result.length == 0) return null;
		else return (Integer) result[0];
    }

    //Web service operation
    public SearchResultListNamedSensors getList(ru.branerix.ws.objects.InvocationContext inv, ru.branerix.ws.objects.vms.NamedSensorsSearchCriteria namedsensorssc) {
        // The reply is cast to the nested list subclass, which the universal layer then returns as
        // an ISearchResultList.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "getList"), new Object[]{inv, namedsensorssc}, SearchResultListNamedSensors.class);
        if (result == null || result.length == 0) return null;
		else return (SearchResultListNamedSensors) result[0];
    }

    //Web service operation
    public Integer getRowIndex(ru.branerix.ws.objects.InvocationContext inv, ru.branerix.ws.objects.vms.NamedSensorsSearchCriteria namedsensorssc, java.lang.Long id) {
        // Takes the same criteria type as getCount plus an entity id, and returns null when the
        // service sends back nothing.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "getRowIndex"), new Object[]{inv, namedsensorssc, id}, java.lang.Integer.class);
        if (result == null || result.length == 0) return null;
		else return (Integer) result[0];
    }

    //Web service operation
    public ru.branerix.ws.objects.vms.entities.NamedSensors[] getNamedSensorsByDeviceId(ru.branerix.ws.objects.InvocationContext inv, java.lang.Long deviceId) {
        // Asks for a NamedSensors array as the single reply element. When the reply is empty the
        // caller gets null, not an empty array, so both cases need handling.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "getNamedSensorsByDeviceId"), new Object[]{inv, deviceId}, ru.branerix.ws.objects.vms.entities.NamedSensors[].class);
        if (result == null || result.length == 0) return null;
		else return (ru.branerix.ws.objects.vms.entities.NamedSensors[]) result[0];
    }

	@Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new NamedSensorsSearchCriteria is made per call, so callers never share one template;
        // _universalGetCount and the other generic methods cast their criteria back to this type.
        searchCriteria = new NamedSensorsSearchCriteria();
        return searchCriteria;
    }

    @Override
    public java.lang.Long _universalGetId(Object entity) {
        // Any entity that is not a NamedSensors fails with ClassCastException; a null entity fails
        // with NullPointerException.
        return ((NamedSensors) entity).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext iv, ISearchCriteria sc) {
        // Casting through Object lets the compiler accept the conversion between the two
        // InvocationContext types. At runtime the argument must be a
        // ru.branerix.ws.objects.InvocationContext. The criteria must be a
        // NamedSensorsSearchCriteria, as made by _getSearchCriteriaTemplate.
        return getCount((InvocationContext) (Object) iv, (NamedSensorsSearchCriteria) sc);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext iv, ISearchCriteria sc, Long id) {
        return getRowIndex((InvocationContext) (Object) iv, (NamedSensorsSearchCriteria) sc, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext iv, ISearchCriteria sc) {
        return getList((InvocationContext) (Object) iv, (NamedSensorsSearchCriteria) sc);
    }

    @Override
    public NamedSensors _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext iv, Long id) {
        // Looks up one sensor by id. The new template is cast to CommonSearchCriteria to set a
        // limit of 1 and an id list; for id 7 that is count 1 and idList {7}. The list then loads
        // through _universalLoadList and getList, and the first object is the result.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList srl = (SearchResultList) _universalLoadList(iv, _sc);
        // A null reply and an empty list both give null.
        if (srl != null && (!srl.isEmpty())) {
            return (NamedSensors) srl.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext iv, Object o) {
        return save((InvocationContext) (Object) iv, (NamedSensors) o);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext iv, Long id) {
        delete((InvocationContext) (Object) iv, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext iv, Long id) {
        erase((InvocationContext) (Object) iv, id);
    }
}
