/*
 * Client-side proxy for a remote user service: each operation packs its arguments, in order, into
 * an Object array and passes them to the shared ServicesConnection with SERVICE_QNAME, an
 * operation QName in the user xsd namespace and the class to read the reply as. Operations that
 * return a value go through con.invoke and take element 0 of the reply array, or null when the
 * reply is null or empty; void operations go through con.invokeVoid with a null result class. The
 * underscore-prefixed methods implement UniversalListProxy by casting generic contexts, criteria
 * and objects to user types and delegating to these operations, so a generic list component can
 * count, locate, load, save and remove users.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.ServerInvocationContext;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UserPassword;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class UserWSProxy implements UniversalListProxy {

   /**
    * Connection that carries out every remote call of this proxy; set in the constructor.
    */
   protected ServicesConnection con;

    /**
     * Holds the criteria object most recently created by _getSearchCriteriaTemplate; each call
     * replaces it, including the call made inside _universalGetCurrentObject.
     */
    private UserSearchCriteria searchCriteria;

    /**
     * The namespace and name of the service
     */
    public final static javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/", "UserWS");

     /**
     * Constructor.
     */
    public UserWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Typed search result list of users.
     */
    @SuppressWarnings("serial")
    static public final class SearchResultListUser extends SearchResultList<User> {}

    /**
     * Sends the id to the service's delete operation; erase below has the same shape but targets a
     * separate erase operation, and _universalDelete and _universalErase map to these two
     * respectively.
     */
    public void delete(InvocationContext invocationContext,java.lang.Long id)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "delete"),
                new Object[]{invocationContext, id},
                null);
    }

    public void erase(InvocationContext invocationContext, java.lang.Long id)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "erase"),
                new Object[]{invocationContext, id},
                null);
    }

    /**
     * The reply is read as SearchResultListUser, so the same object can be returned here and as
     * the ISearchResultList of _universalLoadList.
     */
    public SearchResultListUser getUsers(InvocationContext invocationContext, UserSearchCriteria userSearchCriteria)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "getUsers"),
                new Object[]{invocationContext, userSearchCriteria},
                SearchResultListUser.class);
        // Unwraps the reply: a null or empty array gives null, otherwise element 0 is cast to the
        // expected type, so a reply holding one list returns that list; an element of another type
        // fails the cast with ClassCastException. The value-returning methods below unwrap the
        // same way.
        return  (r==null || r.length==0) ? null : (SearchResultListUser)r[0];
    }

    /**
     * _universalGetCount delegates here; the count comes from the server for the given criteria.
     */
    public Integer getCount(InvocationContext invocationContext, UserSearchCriteria userSearchCriteria)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "getCount"),
                new Object[]{invocationContext, userSearchCriteria},
                Integer.class);
        return  (r==null || r.length==0) ? null : (Integer)r[0];
    }

    /**
     * Argument order in the array is context, criteria, id.
     */
    public Integer getRowIndex(InvocationContext invocationContext, UserSearchCriteria userSearchCriteria, java.lang.Long id)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "getRowIndex"),
                new Object[]{invocationContext, userSearchCriteria, id},
                Integer.class);
        return  (r==null || r.length==0) ? null : (Integer)r[0];
    }

    /**
     * Sends the user with a captcha id and captcha text; the reply is read as SimpleObject, the
     * same type userActivation accepts.
     */
    public SimpleObject registrationUserWithConfirmation(InvocationContext invocationContext, User user, java.lang.String captchaId, java.lang.String captchaText)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "registrationUserWithConfirmation"),
                new Object[]{invocationContext,user, captchaId, captchaText},
                SimpleObject.class);
        return  (r==null || r.length==0) ? null : (SimpleObject)r[0];
    }

    public void clearPrimaryGroupCache(InvocationContext invocationContext)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "clearPrimaryGroupCache"),
                new Object[]{invocationContext},
                null);
    }

    /**
     * Unlike the other operations it takes a ServerInvocationContext rather than an
     * InvocationContext.
     */
    public UserPassword getPasswordOfUser(ServerInvocationContext serverInvocationContext, User user)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "getPasswordOfUser"),
                new Object[]{serverInvocationContext, user},
                UserPassword.class);
        return  (r==null || r.length==0) ? null : (UserPassword)r[0];
    }

    /**
     * Argument order is context, old password, new password, user id;
     * changeUserPasswordInExtSystem orders its strings as old password, username, new password, so
     * the two calls are not interchangeable.
     */
    public void changeUserPassword(InvocationContext invocationContext, java.lang.String oldPassword, java.lang.String newPassword, java.lang.Long userId)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "changeUserPassword"),
                new Object[]{invocationContext, oldPassword, newPassword, userId},
                null);
    }

    public java.lang.String getCurrentObjectsJSON(InvocationContext invocationContext, java.lang.Long userId)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "getCurrentObjectsJSON"),
                new Object[]{invocationContext, userId},
                String.class);
        return  (r==null || r.length==0) ? null : (java.lang.String)r[0];
    }

    public Boolean changeUserPasswordInExtSystem(InvocationContext invocationContext, java.lang.String oldPassword, java.lang.String username, java.lang.String newPassword)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "changeUserPasswordInExtSystem"),
                new Object[]{invocationContext, oldPassword, username, newPassword},
                Boolean.class);
        return  (r==null || r.length==0) ? null : (java.lang.Boolean)r[0];
    }

    public void removeUserFromGroup(InvocationContext invocationContext, java.lang.Long userId, java.lang.Long usersGroupId)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "removeUserFromGroup"),
                new Object[]{invocationContext, userId, usersGroupId},
                null);
    }

    public User userActivation(InvocationContext invocationContext, SimpleObject simpleObject)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "userActivation"),
                new Object[]{invocationContext,simpleObject},
                User.class);
        return  (r==null || r.length==0) ? null : (User)r[0];
    }

    public void addUserToGroup(InvocationContext invocationContext, java.lang.Long userId, java.lang.Long usersGroupId)
    {
        con.invokeVoid(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "addUserToGroup"),
                new Object[]{invocationContext, userId, usersGroupId},
                null);
    }

    public User addUser(InvocationContext invocationContext, User user, java.lang.String password)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "addUser"),
                new Object[]{invocationContext, user, password},
                User.class);
        return  (r==null || r.length==0) ? null : (User)r[0];
    }

    /**
     * The reply is read as a UsersGroup array as a whole, so r[0] is the array itself, not its
     * first group.
     */
    public UsersGroup [] getUserGroups(InvocationContext invocationContext, java.lang.Long userId)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "getUserGroups"),
                new Object[]{invocationContext, userId},
                UsersGroup[].class);
        return  (r==null || r.length==0) ? null : (UsersGroup [])r[0];
    }

    public User changeUsername(InvocationContext invocationContext, Long id, String username) {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "changeUsername"),
                new Object[]{invocationContext, id, username},
                User.class);
        return  (r==null || r.length==0) ? null : (User)r[0];
    }

    /**
     * _universalSave routes here, so saving from the universal list updates the user; addUser is
     * the operation that also sends a password.
     */
    public User updateUser(InvocationContext invocationContext, User user)
    {
        Object[] r = con.invoke(
                SERVICE_QNAME,
                new javax.xml.namespace.QName("http://ws.branerix.ru/business/core/user/xsd/", "updateUser"),
                new Object[]{invocationContext, user},
                User.class);
        return  (r==null || r.length==0) ? null : (User)r[0];
    }

    /*
     * UNIVERSAL LIST
     */

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Creates a fresh UserSearchCriteria on each call and records it in searchCriteria, so a
        // caller can fill it without changing criteria handed out earlier.
        searchCriteria = new UserSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object _o) {
        // The argument must be a User; anything else fails the cast.
        return ((User)_o).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, ISearchCriteria _sc) {
        // The generic context and criteria are cast to the concrete types; ones from another
        // implementation fail with ClassCastException, and the same holds for the other universal
        // methods.
        return getCount((InvocationContext)_ic, (UserSearchCriteria)_sc);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, ISearchCriteria _sc, Long _id) {
        return getRowIndex((InvocationContext)_ic, (UserSearchCriteria)_sc, _id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, ISearchCriteria _sc) {
        // The SearchResultListUser returned by getUsers serves directly as the ISearchResultList.
        return getUsers((InvocationContext)_ic, (UserSearchCriteria)_sc);
    }

    @Override
    public User _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, Long _id) {
        // Looks up one user by id: for _id 42 the criteria get count 1 and id list [42], getUsers
        // runs them, and the first user of the reply is returned. The template must be a
        // CommonSearchCriteria for this cast to succeed.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] {_id});
        SearchResultList list = (SearchResultList) _universalLoadList(_ic, _sc);
        // Null and empty results are both checked before indexing, so an id the server does not
        // return yields null rather than an exception.
        if ((list == null) || list.isEmpty()) {
            return null;
        }
        return (User)list.getObjList()[0];
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, Long _id) {
        erase((InvocationContext)_ic, _id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, Object _o) {
        // The User returned by updateUser is passed back as the saved object.
        return updateUser((InvocationContext)_ic, (User)_o);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _ic, Long _id) {
        delete((InvocationContext)_ic, _id);
    }
}
