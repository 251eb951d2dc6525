/*
 * Maps entity classes to SOAP proxy classes and hands out one lazily created proxy per proxy
 * class, all bound to a single ServicesConnection. The constructor fills the entity-to-proxy table
 * and then derives the reverse table from it, so that step has to stay last. getProxy resolves an
 * entity class, or its direct superclass, through the table, and getProxyInstance builds the proxy
 * by reflection on first use and caches it. A static holder keeps one factory, and getInstance
 * replaces it whenever it receives a connection not equal to the current one, which also discards
 * every cached proxy.
 */
package ru.branerix.client.soap.proxy.core;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.core.EntityDependence;
import ru.branerix.ws.objects.core.ReportBirtDocumentUI;
import ru.branerix.ws.objects.core.TuningVarToWeb;
import ru.branerix.ws.objects.core.UserUI;
import ru.branerix.ws.objects.core.entities.App2WorkPlace;
import ru.branerix.ws.objects.core.entities.ClassSettings4Web;
import ru.branerix.ws.objects.core.entities.DisablingUsers;
import ru.branerix.ws.objects.core.entities.Documentation;
import ru.branerix.ws.objects.core.entities.EntityMeta;
import ru.branerix.ws.objects.core.entities.EventLog;
import ru.branerix.ws.objects.core.entities.FieldNames4Subsystem;
import ru.branerix.ws.objects.core.entities.GroupSettings;
import ru.branerix.ws.objects.core.entities.Hotkey4User;
import ru.branerix.ws.objects.core.entities.ImportCatalogs;
import ru.branerix.ws.objects.core.entities.IntegrationTuning;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.LockRightsOwner;
import ru.branerix.ws.objects.core.entities.LoggingSettings;
import ru.branerix.ws.objects.core.entities.LoggingSettings4Owner;
import ru.branerix.ws.objects.core.entities.MapSource;
import ru.branerix.ws.objects.core.entities.ParameterDependencies;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.core.entities.ReportBirt;
import ru.branerix.ws.objects.core.entities.ReportBirtDocument;
import ru.branerix.ws.objects.core.entities.ReportTuning;
import ru.branerix.ws.objects.core.entities.RestrictionOfReporting;
import ru.branerix.ws.objects.core.entities.RightsOwner2Disable;
import ru.branerix.ws.objects.core.entities.ServerTask;
import ru.branerix.ws.objects.core.entities.ServerTaskResult;
import ru.branerix.ws.objects.core.entities.SubsystemCore;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.SystemParameterList;
import ru.branerix.ws.objects.core.entities.TuningEntity;
import ru.branerix.ws.objects.core.entities.TypeClient;
import ru.branerix.ws.objects.core.entities.UIModule;
import ru.branerix.ws.objects.core.entities.UIModule2Subsystem;
import ru.branerix.ws.objects.core.entities.UIModule2TypeClient;
import ru.branerix.ws.objects.core.entities.UIModuleUserLink;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.core.entities.ViewedReport;
import ru.branerix.ws.objects.core.entities.WorkPlace;
import ru.branerix.ws.objects.core.entities.WorkPlaceUserLink;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.branerix.ws.proxy.WSProxyFactory;

public class WSProxyFactoryImpl implements WSProxyFactory {
	/**
	 * Entity class to proxy class, filled only in the constructor. Each proxy class listed here
	 * needs a public constructor taking a ServicesConnection, or getProxyInstance fails for it.
	 */
	private Map<Class<?>, Class<?>> proxies = new HashMap<Class<?>, Class<?>>();
	/**
	 * Cache of created proxies keyed by proxy class, so each proxy class is instantiated at most
	 * once per factory and every cached proxy shares conn.
	 */
	private Map<Class<?>, UniversalProxy> instanceProxies = new HashMap<Class<?>, UniversalProxy>();
	/**
	 * Despite its name, this map is keyed by proxy class with the entity class as value; it is the
	 * inverse of proxies and serves getEntity.
	 */
	private Map<Class<?>, Class<?>> entity_2_proxy = new HashMap<Class<?>, Class<?>>();
	private static WSProxyFactory instance;

	private ServicesConnection conn;

	private WSProxyFactoryImpl(ServicesConnection conn) {
		if (conn == null)
			throw new NullPointerException("ServicesConnection is required");
		this.conn = conn;
		proxies.put(ImportCatalogs.class, ImportCatalogsWSProxy.class);
		proxies.put(Documentation.class, DocumentationWSProxy.class);
		proxies.put(Hotkey4User.class, Hotkey4UserWSProxy.class);
		proxies.put(MapSource.class, MapSourceWSProxy.class);
		proxies.put(ParameterDependencies.class, ParameterDependenciesWSProxy.class);
		proxies.put(IntegrationTuningVar.class, IntegrationTuningVarWSProxy.class);
		proxies.put(LoggingSettings4Owner.class, LoggingSettings4OwnerWSProxy.class);
		proxies.put(LoggingSettings.class, LoggingSettingsWSProxy.class);
		proxies.put(GroupSettings.class, GroupSettingsWSProxy.class);
		proxies.put(FieldNames4Subsystem.class, FieldNames4SubsystemWSProxy.class);
		proxies.put(ClassSettings4Web.class, ClassSettings4WebWSProxy.class);
		// TuningVarToWeb is served by ReportWebWSProxy, so getEntity(ReportWebWSProxy.class)
		// returns TuningVarToWeb.
		proxies.put(TuningVarToWeb.class, ReportWebWSProxy.class);
		proxies.put(EntityDependence.class, EntityDependencesWSProxy.class);
		proxies.put(EventLog.class, EventLogWSProxy.class);
		proxies.put(PermissionMethod.class, PermissionMethodWSProxy.class);
		proxies.put(EntityMeta.class, EntityMetaWSProxy.class);
		proxies.put(SystemParameterList.class, SystemParameterListWSProxy.class);
		proxies.put(SystemParameter.class, SystemParameterWSProxy.class);
		proxies.put(SubsystemCore.class, SubsystemCoreWSProxy.class);
		proxies.put(WorkPlace.class, WorkPlaceWSProxy.class);
		proxies.put(WorkPlaceUserLink.class, WorkPlaceUserLinkWSProxy.class);
		proxies.put(UIModule.class, UIModuleWSProxy.class);
		proxies.put(UIModuleUserLink.class, UIModuleUserLinkWSProxy.class);
		proxies.put(App2WorkPlace.class, App2WorkPlaceWSProxy.class);
		proxies.put(User.class, UserWSProxy.class);
		proxies.put(UserUI.class, UserUIWSProxy.class);
		proxies.put(UsersGroup.class, UsersGroupWSProxy.class);
		proxies.put(Plugins.class, PluginsWSProxy.class);
		proxies.put(TuningEntity.class, TuningWSProxy.class);
		proxies.put(ReportBirtDocument.class, ReportBirtDocumentWSProxy.class);
		proxies.put(ViewedReport.class, ViewedReportWSProxy.class);
		proxies.put(ReportBirtDocumentUI.class, ReportBirtDocumentUIWSProxy.class);
		proxies.put(ReportBirt.class, ReportBirtWSProxy.class);
		proxies.put(ReportTuning.class, ReportTuningWSProxy.class);
		proxies.put(IntegrationTuning.class, IntegrationTuningWSProxy.class);
		proxies.put(ServerTask.class, ServerTaskWSProxy.class);
		proxies.put(ServerTaskResult.class, ServerTaskResultWSProxy.class);

		proxies.put(DisablingUsers.class, DisablingUsersWSProxy.class);
		proxies.put(RightsOwner2Disable.class, RightsOwner2DisableWSProxy.class);
		proxies.put(LockRightsOwner.class, LockRightsOwnerWSProxy.class);
		proxies.put(RestrictionOfReporting.class, RestrictionOfReportingWSProxy.class);

		proxies.put(TypeClient.class, TypeClientWSProxy.class);
		proxies.put(UIModule2TypeClient.class, UIModule2TypeClientWSProxy.class);
		proxies.put(UIModule2Subsystem.class, UIModule2SubsystemWSProxy.class);

		// Must run after every put above, because the reverse map is a snapshot and an entry added
		// to proxies later would not be found by getEntity.
		buildEntity2ProxyMap();
	}

	/**
	 * Возвращает экземпляр (Singleton) фабрики для создания объектов
	 * различных прокси. Объект-прокси будет инициализирован указанным объектом
	 * {@link ServicesConnection}
	 */
	public static WSProxyFactory getInstance(ServicesConnection conn) {
		// The first call creates the factory. A later call with a connection not equal to the
		// stored one builds a new factory, so proxies cached for the old connection are dropped
		// rather than reused with it. Passing null while a factory exists makes equals(null)
		// false, and the constructor then throws.
		if (instance == null)
			instance = new WSProxyFactoryImpl(conn);
		else if (!((WSProxyFactoryImpl) instance).conn.equals(conn))
			instance = new WSProxyFactoryImpl(conn);
		return instance;
	}

	@Deprecated
	public static WSProxyFactory getInstance() {
		// Returns the existing instance; when none exists it passes null and the constructor
		// throws NullPointerException.
		return instance != null ? instance : getInstance(null);
	}

	private void buildEntity2ProxyMap() {
		// If two entities shared a proxy class, only one of them would remain here, and which one
		// depends on HashMap iteration order.
		for (Map.Entry<Class<?>, Class<?>> e : proxies.entrySet())
			entity_2_proxy.put(e.getValue(), e.getKey());
	}

	@Override
	public Class<?> getEntity(Class<?> proxyClass) {
		// Returns null for a class that is not a registered proxy.
		return entity_2_proxy.get(proxyClass);
	}

	@Override
	public UniversalProxy getProxy(Class<?> clazz) {
		// Lookup tries the exact class and then only its direct superclass, so a class two levels
		// below a registered entity yields null. A null clazz misses here and then throws
		// NullPointerException at getSuperclass.
		Class<?> prc = proxies.get(clazz);
		if (prc == null)
			prc = proxies.get(clazz.getSuperclass());
		return getProxyInstance(prc);
	}

	private UniversalProxy getProxyInstance(Class<?> prc) {
		try {
			// A null prc is never stored, so containsKey is false for it and the null check below
			// returns null.
			if (instanceProxies.containsKey(prc)) {
				return instanceProxies.get(prc);
			} else {
				if (prc == null)
					return null;
				// Reflection needs the public (ServicesConnection) constructor. A missing
				// constructor, a constructor that throws, or a class that does not implement
				// UniversalProxy ends in the catch.
				Constructor<?> c = prc.getConstructor(ServicesConnection.class);
				UniversalProxy proxy = (UniversalProxy) c.newInstance(conn);
				instanceProxies.put(prc, proxy);
				return proxy;
			}
		} catch (Exception e) {
			// Failures are only printed and the caller gets null. Nothing is cached in that case,
			// so the next call tries again.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Boolean isProxyRegistered(Object obj) {
		if (obj == null)
			return false;
		// Uses the same two-level lookup as getProxy, so true means getProxy will find a proxy
		// class, though creating the proxy can still fail and return null.
		if (!proxies.containsKey(obj.getClass()) && !proxies.containsKey(obj.getClass().getSuperclass())) {
			return false;
		} else
			return true;
	}
}
