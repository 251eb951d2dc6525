/*
 * Wraps the remote service named by SERVICE_QNAME with one Java method per operation. Each method
 * gives the shared ServicesConnection four things: the service name, an operation QName in the
 * service namespace plus "xsd/", the arguments as an Object array, and the expected result class.
 * Each method returns element 0 of the array the connection hands back, cast to the declared type.
 * It returns null when that array is null or empty, so a caller cannot tell an empty reply from a
 * null result. Apart from the connection the class holds no state, so its methods can be called in
 * any order.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;

public class ImportData76WSProxy {
  /**
   * Service name passed with every call; each operation QName below uses this namespace with
   * "xsd/" appended.
   */
  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/imports/geodata/", "ImportData76WS");
  protected ServicesConnection con;
  public ImportData76WSProxy(ServicesConnection con) {
    this.con = con;
  }
  public java.lang.Boolean importGeoportalZipFile(InvocationContext invocationContext, java.lang.String fileUUID) {
    // The array order must match the operation's parameters: the context first, then the file
    // identifier. Boolean.class tells the connection which type to build from the reply.
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imports/geodata/xsd/", "importGeoportalZipFile"), new Object[] { invocationContext, fileUUID }, java.lang.Boolean.class);
    if(resultArr != null && resultArr.length != 0) {
      return (java.lang.Boolean)resultArr[0];
    }
    return null;
  }
  /**
   * Takes the same layer-version array as getGeoportalDownloadURL but sends a different operation
   * name, so the two differ only in what the server does.
   */
  public java.lang.String getGeoportalDownloadURLZipFile(InvocationContext invocationContext, ru.branerix.ws.objects.cartography.GeoportalLayerVersion[] layerVersions) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imports/geodata/xsd/", "getGeoportalDownloadURLZipFile"), new Object[] { invocationContext, layerVersions }, java.lang.String.class);
    if(resultArr != null && resultArr.length != 0) {
      return (java.lang.String)resultArr[0];
    }
    return null;
  }
  public java.lang.Boolean importGeoportalJSON(InvocationContext invocationContext, java.lang.String dataset) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imports/geodata/xsd/", "importGeoportalJSON"), new Object[] { invocationContext, dataset }, java.lang.Boolean.class);
    if(resultArr != null && resultArr.length != 0) {
      return (java.lang.Boolean)resultArr[0];
    }
    return null;
  }
  public java.lang.String getGeoportalDownloadURL(InvocationContext invocationContext, ru.branerix.ws.objects.cartography.GeoportalLayerVersion[] layerVersions) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imports/geodata/xsd/", "getGeoportalDownloadURL"), new Object[] { invocationContext, layerVersions }, java.lang.String.class);
    if(resultArr != null && resultArr.length != 0) {
      return (java.lang.String)resultArr[0];
    }
    return null;
  }
  /**
   * The result is an array, so the expected class passed is GeoportalLayerVersion[].class and
   * element 0 is cast to the whole array, not to one version.
   */
  public ru.branerix.ws.objects.cartography.GeoportalLayerVersion[] getGeoportalLayerVersions(InvocationContext invocationContext) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imports/geodata/xsd/", "getGeoportalLayerVersions"), new Object[] { invocationContext }, ru.branerix.ws.objects.cartography.GeoportalLayerVersion[].class);
    if(resultArr != null && resultArr.length != 0) {
      return (ru.branerix.ws.objects.cartography.GeoportalLayerVersion[])resultArr[0];
    }
    return null;
  }
  /**
   * Same argument list and result type as getGeoportalLayerVersions, but sent under a separate
   * operation name.
   */
  public ru.branerix.ws.objects.cartography.GeoportalLayerVersion[] getGeoLayer(InvocationContext invocationContext) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/imports/geodata/xsd/", "getGeoLayer"), new Object[] { invocationContext }, ru.branerix.ws.objects.cartography.GeoportalLayerVersion[].class);
    if(resultArr != null && resultArr.length != 0) {
      return (ru.branerix.ws.objects.cartography.GeoportalLayerVersion[])resultArr[0];
    }
    return null;
  }
}
