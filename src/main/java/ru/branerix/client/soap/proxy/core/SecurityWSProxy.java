/*
 * Client stub for the security SOAP service. Each method wraps its arguments in an Object array,
 * names the operation with a QName in the security xsd namespace and calls the shared
 * ServicesConnection. reloadSysProperties uses invokeVoid; every other method uses invoke. A reply
 * is read by casting its first element to the declared return type, including array types, so an
 * array result arrives as one element rather than spread across the reply. A null or empty reply
 * becomes null. This class implements no interface and holds no state beyond the connection.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.ServiceMethodDesc;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;

public class SecurityWSProxy {

    /**
     * Service name shared by every call; only the operation QName changes from method to method.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/security/", "SecurityWS");

    protected ServicesConnection con;

    public SecurityWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Takes nothing but the context, so the returned User depends only on what the context
     * carries.
     */
    public User getUser(InvocationContext invocationContext) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "getUser"), new Object[]{invocationContext}, User.class);
        return (res == null || res.length==0) ? null : (User) res[0];
    }

    /**
     * Sends all method descriptors in one request and expects a Boolean[] back. For a reply of
     * {[true, false]} the caller gets [true, false]; for an empty reply the caller gets null,
     * which it must tell apart from a per-method false.
     */
    public Boolean[] checkMethodListInvocationAvaliable(InvocationContext invocationContext, ServiceMethodDesc[] methods) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "checkMethodListInvocationAvaliable"), new Object[]{invocationContext, methods}, Boolean[].class);
        return (res == null || res.length==0) ? null : (Boolean[]) res[0];
    }

    /**
     * Returns the User[] from the reply, or null on an empty reply; an empty array and null are
     * different outcomes here.
     */
    public User[] getUsersFromGroup(InvocationContext invocationContext, UsersGroup group) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "getUsersFromGroup"), new Object[]{invocationContext, group}, User[].class);
        return (res == null || res.length==0) ? null : (User[]) res[0];
    }

    /**
     * Array counterpart of getURLForDownload: the whole paths array goes in one request, and a
     * String[] comes back.
     */
    public String[] getURLForDownloadList(InvocationContext invocationContext, String[] paths) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "getURLForDownloadList"), new Object[]{invocationContext, paths}, String[].class);
        return (res == null || res.length==0) ? null : (String[]) res[0];
    }

    /**
     * No value comes back, so invokeVoid is used and null is passed as the result class.
     */
    public void reloadSysProperties(InvocationContext invocationContext) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "reloadSysProperties"), new Object[]{invocationContext}, null);
    }

    /**
     * filterGroupId and filterUsers are sent as given; unassignAllUserFromGroup takes the same
     * arguments and also returns an Integer.
     */
    public Integer assignAllUserToGroup(InvocationContext invocationContext, Long filterGroupId, Long[] filterUsers) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "assignAllUserToGroup"), new Object[]{invocationContext, filterGroupId, filterUsers}, Integer.class);
        return (res == null || res.length==0) ? null : (Integer) res[0];
    }

    /**
     * Returns Boolean rather than boolean so an empty reply can surface as null; unboxing that
     * result directly throws NullPointerException.
     */
    public Boolean unassignUserFromUsersGroup(InvocationContext invocationContext, Long userId, Long groupId) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "unassignUserFromUsersGroup"), new Object[]{invocationContext, userId, groupId}, Boolean.class);
        return (res == null || res.length==0) ? null : (Boolean) res[0];
    }

    public SimpleObject[] getListCausesDisconnect(InvocationContext invocationContext) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "getListCausesDisconnect"), new Object[]{invocationContext}, SimpleObject[].class);
        return (res == null || res.length==0) ? null : (SimpleObject[]) res[0];
    }

    public String getURLForDownload(InvocationContext invocationContext, String path) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "getURLForDownload"), new Object[]{invocationContext, path}, String.class);
        return (res == null || res.length==0) ? null : (String) res[0];
    }

    /**
     * Same argument order as unassignUserFromUsersGroup: user id first, then group id.
     */
    public Boolean assignUserToUsersGroup(InvocationContext invocationContext, Long userId, Long groupId) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "assignUserToUsersGroup"), new Object[]{invocationContext, userId, groupId}, Boolean.class);
        return (res == null || res.length==0) ? null : (Boolean) res[0];
    }

    public Integer unassignAllUserFromGroup(InvocationContext invocationContext, Long filterGroupId, Long[] filterUsers) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "unassignAllUserFromGroup"), new Object[]{invocationContext, filterGroupId, filterUsers}, Integer.class);
        return (res == null || res.length==0) ? null : (Integer) res[0];
    }

    /**
     * Single-descriptor form of checkMethodListInvocationAvaliable, returning one Boolean instead
     * of an array.
     */
    public Boolean checkMethodInvocationAvaliable(InvocationContext invocationContext, ServiceMethodDesc method) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "checkMethodInvocationAvaliable"), new Object[]{invocationContext, method}, Boolean.class);
        return (res == null || res.length==0) ? null : (Boolean) res[0];
    }

    public String getClassDefinition(InvocationContext invocationContext, String className) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "getClassDefinition"), new Object[]{invocationContext, className}, String.class);
        return (res == null || res.length==0) ? null : (String) res[0];
    }

    public UsersGroup[] getGroupsOfUser(InvocationContext invocationContext, User user) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "getGroupsOfUser"), new Object[]{invocationContext, user}, UsersGroup[].class);
        return (res == null || res.length==0) ? null : (UsersGroup[]) res[0];
    }

    /**
     * Sends the same arguments and expects the same UsersGroup[] as getGroupsOfUser; only the
     * operation name differs.
     */
    public UsersGroup[] getRolesOfUser(InvocationContext invocationContext, User user) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "getRolesOfUser"), new Object[]{invocationContext, user}, UsersGroup[].class);
        return (res == null || res.length==0) ? null : (UsersGroup[]) res[0];
    }

    /**
     * Like getUser, sends only the context.
     */
    public String getUploadURL(InvocationContext invocationContext) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/xsd/", "getUploadURL"), new Object[]{invocationContext}, String.class);
        return (res == null || res.length==0) ? null : (String) res[0];
    }

}
