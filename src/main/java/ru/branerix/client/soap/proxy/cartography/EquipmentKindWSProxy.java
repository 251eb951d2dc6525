/*
 * Client-side SOAP proxy for a remote directory service. Each typed method wraps the invocation
 * context and its arguments in an Object array and sends them through the ServicesConnection given
 * to the constructor. Operation QNames are built under the service's xsd namespace. Where the
 * operation returns a value, the method unwraps the reply's first element. The UniversalListProxy
 * methods cast the generic context, criteria and entity to the concrete classes and delegate, so
 * any mismatched type throws ClassCastException locally. _universalGetCurrentObject builds a
 * one-id criteria and reads the first object from the resulting list.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.EquipmentKind;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EquipmentKindWSProxy implements UniversalListProxy {

	/**
	 * The service's qualified name is passed with every call; operation QNames extend the same URI
	 * with xsd/.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/directories/equipmentkind/", "EquipmentKindWS");

    protected ServicesConnection con;
    /**
     * Holds the criteria object most recently created by _getSearchCriteriaTemplate.
     */
    private DirectoriesSearchCriteria searchCriteria;

    public EquipmentKindWSProxy(ServicesConnection con){
        this.con = con;
    }

    /**
     * A non-generic subclass gives invoke a concrete class literal to deserialize list replies
     * into.
     */
    public static final  class SearchResultListEquipmentKind extends SearchResultList<EquipmentKind> {}

    public void delete(InvocationContext context, Long id) {
    	con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/equipmentkind/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public EquipmentKind save(InvocationContext context, EquipmentKind entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/equipmentkind/xsd/", "save"), new Object[] {context, entity}, EquipmentKind.class);
        // Returns the reply's first element as the entity, or null when the reply is null or
        // empty.
        return result != null && result.length != 0? (EquipmentKind) result[0]: null;
    }

    public void erase(InvocationContext context, Long id) {
    	con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/equipmentkind/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/equipmentkind/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        // A null or empty reply returns null, not zero.
        return result != null && result.length != 0? (Integer) result[0]: null;
    }

    public SearchResultListEquipmentKind getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/equipmentkind/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListEquipmentKind.class);
        return result != null && result.length != 0? (SearchResultListEquipmentKind) result[0]: null;
    }

    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/equipmentkind/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        return result != null && result.length != 0?(Integer) result[0]: null;
    }


    /**
     * Returns a new DirectoriesSearchCriteria on each call and overwrites the field with it.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException if the object is not an EquipmentKind.
        return ((EquipmentKind)object).getId();
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) context, (DirectoriesSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // The returned subclass satisfies ISearchResultList only through SearchResultList, which
        // getList's result type extends.
        return getList((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getCount((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
    }

    @Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        return save((InvocationContext) context, (EquipmentKind) entity);
    }

    @Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) context, id);
    }

    @Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) context, id);
    }

    @Override
    public EquipmentKind _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Depends on DirectoriesSearchCriteria being a CommonSearchCriteria, and the template call
        // overwrites the searchCriteria field.
        CommonSearchCriteria _sc =  (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        // Example: for id 15, count 1 and idList {15} are set before the list is loaded.
        _sc.setIdList(new Long[] {id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
        // Yields the first listed object, or null when the reply is null or empty.
        if (list != null && !list.isEmpty())
            return (EquipmentKind) list.getObjList()[0];
        else
            return null;
    }
}
