/*
 * Registry that maps each analytics entity class to its proxy, kept as one shared factory per
 * ServicesConnection. The constructor registers Analytic and Analytic2EntityClassLink with their
 * proxy classes and builds the reverse map. getProxy resolves an entity class, or its direct
 * superclass, to a proxy class. It then builds that proxy by reflection once and reuses it.
 */
package ru.branerix.client.soap.proxy.analytics;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import ru.branerix.ws.objects.analytics.entities.Analytic2EntityClassLink;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.branerix.ws.proxy.WSProxyFactory;

public class WSProxyFactoryImpl implements WSProxyFactory {
  private Map<Class<?>, Class<?>> proxies;
  private Map<Class<?>, UniversalProxy> instanceProxies;
  /**
   * Keyed by proxy class with the entity class as value; getEntity reads it.
   */
  private Map<Class<?>, Class<?>> entity_2_proxy;
  private static WSProxyFactory instance;
  private ServicesConnection conn;

  private WSProxyFactoryImpl(ServicesConnection conn) {
    instanceProxies = new HashMap<Class<?>, UniversalProxy>();
    proxies = new HashMap<Class<?>, Class<?>>();
    entity_2_proxy = new HashMap<Class<?>, Class<?>>();
    if (conn == null){
      throw new NullPointerException("ServicesConnection is required");
    }
    this.conn = conn;
    proxies.put(Analytic.class, AnalyticWSProxy.class);
    proxies.put(Analytic2EntityClassLink.class, Analytic2EntityClassLinkWSProxy.class);

    buildEntity2ProxyMap();
  }

  public static WSProxyFactory getInstance(ServicesConnection conn) {
    if (null == instance) {
      instance = new WSProxyFactoryImpl(conn);
    } else if (!((WSProxyFactoryImpl) instance).conn.equals(conn)) {
      instance = new WSProxyFactoryImpl(conn);
    }
    return instance;
  }

  @Deprecated
  public static WSProxyFactory getInstance() {
    // With no factory yet, this passes null, which the constructor rejects with
    // NullPointerException.
    return instance != null ? instance : getInstance(null);
  }


  private void buildEntity2ProxyMap() {
    for(Map.Entry<Class<?>, Class<?>> e : proxies.entrySet()) {
      entity_2_proxy.put(e.getValue(), e.getKey());		
    } 	
  }
  
  public Class<?> getEntity(Class<?> proxyClass){
    return entity_2_proxy.get(proxyClass);
  }

  public UniversalProxy getProxy(Class<?> clazz) {
    Class<?> prc = proxies.get(clazz);
    if (prc == null) {
      // Only the direct superclass is tried: a subclass of Analytic finds AnalyticWSProxy, but a
      // subclass of that subclass gets null.
      prc = proxies.get(clazz.getSuperclass());
    }
    return getProxyInstance(prc);
  }

  private UniversalProxy getProxyInstance(Class<?> prc) {
    try {
      // The cache is checked first, so each proxy class is constructed at most once per factory.
      if (instanceProxies.containsKey(prc)) {
        return instanceProxies.get(prc);
      }
      if (null == prc) {
        return null;
      }
      // Requires a public constructor taking ServicesConnection; any reflection failure is printed
      // and turned into a null result.
      Constructor<?> constructor = prc.getConstructor(ServicesConnection.class);
      UniversalProxy proxy = (UniversalProxy) constructor.newInstance(conn);
      instanceProxies.put(prc, proxy);
      return proxy;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public Boolean isProxyRegistered(Object obj) {
    if (obj == null) {
      return false;
    }
    // Uses the same one-level superclass rule as getProxy.
    return (proxies.containsKey(obj.getClass()) ||
      proxies.containsKey(obj.getClass().getSuperclass()));
  }
}
