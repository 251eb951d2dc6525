/*
 * Client-side proxy for a remote users-group service, built like the user proxy: each operation
 * sends its arguments as an Object array through the shared ServicesConnection, naming the service
 * by SERVICE_QNAME and the operation by a QName in the usersgroup xsd namespace. Replies are
 * unwrapped by taking element 0 and casting it to the requested class, with null for a null or
 * empty reply. The underscore methods let a generic list component work with groups by casting its
 * context, criteria and objects to group types; saving maps to save and loading to
 * getUsersGroupList.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unused")
public class UsersGroupWSProxy implements UniversalListProxy {

   /**
    * Connection used by all operations of this proxy; set in the constructor.
    */
   protected ServicesConnection con;

    /**
     * Last criteria created by _getSearchCriteriaTemplate; replaced on each call.
     */
    private UsersGroupSearchCriteria searchCriteria;

    /**
     * The namespace and name of the service
     */
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/usersgroup/", "UsersGroupWS");

     /**
     * Constructor.
     */
    public UsersGroupWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Typed search result list of users groups.
     */
    @SuppressWarnings("serial")
    static public final class SearchResultListUsersGroup extends SearchResultList<UsersGroup> {}

    public void delete(InvocationContext invocationContext,java.lang.Long id)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/usersgroup/xsd/", "delete"),
                new Object[]{invocationContext, id},
                null);
    }

    /**
     * Sends the group and returns the group read from the reply; _universalSave delegates here.
     */
    public UsersGroup save(InvocationContext invocationContext, UsersGroup usersGroup)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/usersgroup/xsd/", "save"),
                new Object[]{invocationContext, usersGroup},
                UsersGroup.class);
        // A reply holding one UsersGroup returns it; a null or empty reply returns null instead of
        // throwing.
        return  (r==null || r.length==0) ? null : (UsersGroup)r[0];
    }

    public void erase(InvocationContext invocationContext, java.lang.Long id)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/usersgroup/xsd/", "erase"),
                new Object[]{invocationContext, id},
                null);
    }

    public Integer getCount(InvocationContext invocationContext, UsersGroupSearchCriteria criteria)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/usersgroup/xsd/", "getCount"),
                new Object[]{invocationContext, criteria},
                Integer.class);
        return  (r==null || r.length==0) ? null : (Integer)r[0];
    }

    /**
     * Calls the getList operation; _universalLoadList goes through getUsersGroupList instead, and
     * both take the same criteria type and read the reply as SearchResultListUsersGroup.
     */
    public SearchResultListUsersGroup getList(InvocationContext invocationContext, UsersGroupSearchCriteria criteria)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/usersgroup/xsd/", "getList"),
                new Object[]{invocationContext, criteria},
                SearchResultListUsersGroup.class);
        return  (r==null || r.length==0) ? null : (SearchResultListUsersGroup)r[0];
    }

    public Integer getRowIndex(InvocationContext invocationContext, UsersGroupSearchCriteria criteria, java.lang.Long id)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/usersgroup/xsd/", "getRowIndex"),
                new Object[]{invocationContext, criteria, id},
                Integer.class);
        return  (r==null || r.length==0) ? null : (Integer)r[0];
    }

    /**
     * Argument order is context, group id, user id; both ids are Long, so swapping them would not
     * be caught by the compiler.
     */
    public void updateUsersGroupCreatedBy(InvocationContext invocationContext, java.lang.Long groupId, java.lang.Long userId)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/usersgroup/xsd/", "updateUsersGroupCreatedBy"),
                new Object[]{invocationContext, groupId, userId},
                null);
    }

    /**
     * This is the operation _universalLoadList calls, including for the single-id lookup in
     * _universalGetCurrentObject.
     */
    public SearchResultListUsersGroup getUsersGroupList(InvocationContext invocationContext, UsersGroupSearchCriteria searchCriteria)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/usersgroup/xsd/", "getUsersGroupList"),
                new Object[]{invocationContext, searchCriteria},
                SearchResultListUsersGroup.class);
        return  (r==null || r.length==0) ? null : (SearchResultListUsersGroup)r[0];
    }

    /**
     * Looks up by user id, not group id; the result is a single UsersGroup, or null on an empty
     * reply.
     */
    public UsersGroup locatePrimaryGroupByUserId(InvocationContext invocationContext, Long userId)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/usersgroup/xsd/", "locatePrimaryGroupByUserId"),
                new Object[]{invocationContext, userId},
                UsersGroup.class);
        return  (r==null || r.length==0) ? null : (UsersGroup)r[0];
    }

    /*
     * UNIVERSAL LIST
     */

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call yields a new UsersGroupSearchCriteria, which is also kept in searchCriteria.
        searchCriteria = new UsersGroupSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object _o) {
        return ((UsersGroup)_o).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, ISearchCriteria _sc) {
        return getCount((InvocationContext)_ic, (UsersGroupSearchCriteria)_sc);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, ISearchCriteria _sc, Long _id) {
        return getRowIndex((InvocationContext)_ic, (UsersGroupSearchCriteria)_sc, _id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, ISearchCriteria _sc) {
        return getUsersGroupList((InvocationContext)_ic, (UsersGroupSearchCriteria)_sc);
    }

    @Override
    public UsersGroup _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, Long _id) {
        // For _id 7 the criteria get count 1 and id list [7], go to getUsersGroupList, and the
        // first group of the reply is returned; the cast requires UsersGroupSearchCriteria to be a
        // CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] {_id});
        SearchResultList list = (SearchResultList) _universalLoadList(_ic, _sc);
        // Indexing below happens only after both the null and the empty check pass, so a missing
        // group yields null.
        if ((list == null) || list.isEmpty()) {
            return null;
        }
        return (UsersGroup)list.getObjList()[0];
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, Long _id) {
        erase((InvocationContext)_ic, _id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, Object _o) {
        // The object must be a UsersGroup; the group returned by the server is passed back as the
        // saved object.
        return save((InvocationContext)_ic, (UsersGroup)_o);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, Long _id) {
        delete((InvocationContext)_ic, _id);
    }
}
