/*
 * Maps cartography entity classes to their web-service proxy classes and hands out one lazily
 * created proxy per proxy class, all sharing the factory's connection. The constructor fills the
 * entity-to-proxy table and then inverts it for reverse lookup, so every registration must come
 * before buildEntity2ProxyMap. getProxy resolves an entity class, falling back one level to its
 * direct superclass. getProxyInstance then builds the proxy reflectively through its
 * ServicesConnection constructor and caches it. The static getInstance keeps one factory and
 * replaces it, along with its proxy cache, when given a connection not equal to the current one.
 */
package ru.branerix.client.soap.proxy.cartography;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry2EquipmentLink;
import ru.branerix.ws.objects.cartography.entities.ActivityCategory;
import ru.branerix.ws.objects.cartography.entities.AvailabilityStatus;
import ru.branerix.ws.objects.cartography.entities.BuildersRoutes;
import ru.branerix.ws.objects.cartography.entities.ConnectionParameter;
import ru.branerix.ws.objects.cartography.entities.CoordinateTransformParameters;
import ru.branerix.ws.objects.cartography.entities.CrossingKind;
import ru.branerix.ws.objects.cartography.entities.DeletedTiles;
import ru.branerix.ws.objects.cartography.entities.DeliveredServices;
import ru.branerix.ws.objects.cartography.entities.DeliveredServicesAvail;
import ru.branerix.ws.objects.cartography.entities.DisabledPerson2EquipmentLink;
import ru.branerix.ws.objects.cartography.entities.DisabledPersonKind;
import ru.branerix.ws.objects.cartography.entities.DisabledPersonServicesKind;
import ru.branerix.ws.objects.cartography.entities.EquipmentKind;
import ru.branerix.ws.objects.cartography.entities.Factors;
import ru.branerix.ws.objects.cartography.entities.FontSet;
import ru.branerix.ws.objects.cartography.entities.GeoAccessByTags;
import ru.branerix.ws.objects.cartography.entities.GeoAccessByTags2RightsOwnerLink;
import ru.branerix.ws.objects.cartography.entities.GeoEvent;
import ru.branerix.ws.objects.cartography.entities.GeoEventReason;
import ru.branerix.ws.objects.cartography.entities.GeoEventType;
import ru.branerix.ws.objects.cartography.entities.Geoarea2RightsOwnerLink;
import ru.branerix.ws.objects.cartography.entities.ImageCategory;
import ru.branerix.ws.objects.cartography.entities.ImageData;
import ru.branerix.ws.objects.cartography.entities.JobKind;
import ru.branerix.ws.objects.cartography.entities.Layer;
import ru.branerix.ws.objects.cartography.entities.LivingObjectPassport;
import ru.branerix.ws.objects.cartography.entities.LocalCoordinateSystem;
import ru.branerix.ws.objects.cartography.entities.MainFuncZone;
import ru.branerix.ws.objects.cartography.entities.MainFuncZoneAvailStatus;
import ru.branerix.ws.objects.cartography.entities.MainFuncZoneImprovement;
import ru.branerix.ws.objects.cartography.entities.MapEntryKey;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue2EquipmentLink;
import ru.branerix.ws.objects.cartography.entities.MapSource;
import ru.branerix.ws.objects.cartography.entities.MapSource2RightsOwnerLink;
import ru.branerix.ws.objects.cartography.entities.MapnikDefinition;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.ObjectController;
import ru.branerix.ws.objects.cartography.entities.ObjectEquipmentAdapt;
import ru.branerix.ws.objects.cartography.entities.ObjectEquipmentAvail;
import ru.branerix.ws.objects.cartography.entities.ObjectEquipmentName;
import ru.branerix.ws.objects.cartography.entities.ObjectLocationArea;
import ru.branerix.ws.objects.cartography.entities.ObjectPathInform;
import ru.branerix.ws.objects.cartography.entities.ObjectPurposes;
import ru.branerix.ws.objects.cartography.entities.ObjectUser;
import ru.branerix.ws.objects.cartography.entities.ObjectUsingReason;
import ru.branerix.ws.objects.cartography.entities.OrderFields4Factor;
import ru.branerix.ws.objects.cartography.entities.OwnershipPatterns;
import ru.branerix.ws.objects.cartography.entities.PeoplingAge;
import ru.branerix.ws.objects.cartography.entities.RouteRulesSet;
import ru.branerix.ws.objects.cartography.entities.RouteType;
import ru.branerix.ws.objects.cartography.entities.Rule;
import ru.branerix.ws.objects.cartography.entities.ServicesProvisionForm;
import ru.branerix.ws.objects.cartography.entities.ServicingKind;
import ru.branerix.ws.objects.cartography.entities.SocialObjectPassport;
import ru.branerix.ws.objects.cartography.entities.SpatialReferenceSystem;
import ru.branerix.ws.objects.cartography.entities.Stationing;
import ru.branerix.ws.objects.cartography.entities.Style;
import ru.branerix.ws.objects.cartography.entities.TransportTypesR;
import ru.branerix.ws.objects.cartography.entities.TypeObjects;
import ru.branerix.ws.objects.cartography.entities.TypeObjects2EquipmentLink;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.branerix.ws.proxy.WSProxyFactory;

public class WSProxyFactoryImpl implements WSProxyFactory {
	
	/**
	 * Entity class to proxy class; filled only in the constructor and read by getProxy and
	 * isProxyRegistered.
	 */
	private Map<Class<?>, Class<?>> proxies = new HashMap<Class<?>, Class<?>>();
    /**
     * Cache keyed by proxy class; each entry was built with conn, so it belongs to this factory
     * instance only.
     */
    private Map<Class<?>, UniversalProxy> instanceProxies = new HashMap<Class<?>, UniversalProxy>();
    /**
     * Reverse of proxies, from proxy class to entity class; each proxy class is registered once,
     * so the inversion is one-to-one.
     */
    private Map<Class<?>, Class<?>> entity_2_proxy = new HashMap<Class<?>, Class<?>>();

	/**
	 * The shared factory, replaced rather than reused when getInstance receives an unequal
	 * connection.
	 */
	private static WSProxyFactory instance;
    private ServicesConnection conn;
	
	private WSProxyFactoryImpl(ServicesConnection c){
		// The check runs before any table is filled, so a missing connection fails at once instead
		// of producing a factory whose proxies cannot be constructed.
		if(c == null)
			throw new NullPointerException("ServicesConnection is required");
		this.conn = c;
		// Each entry pairs an entity with the proxy serving it; lookups try the exact class and
		// then only its direct superclass, so a class two levels below a registered entity finds
		// nothing.
		proxies.put(MainFuncZoneImprovement.class, MainFuncZoneImprovementWSProxy.class);
		proxies.put(DisabledPersonServicesKind.class, DisabledPersonServicesKindWSProxy.class);
		proxies.put(MainFuncZoneAvailStatus.class, MainFuncZoneAvailStatusWSProxy.class);
		proxies.put(ObjectPathInform.class, ObjectPathInformWSProxy.class);
		proxies.put(MainFuncZone.class, MainFuncZoneWSProxy.class);
		proxies.put(JobKind.class, JobKindWSProxy.class);
		proxies.put(AvailabilityStatus.class, AvailabilityStatusWSProxy.class);
		proxies.put(ServicingKind.class, ServicingKindWSProxy.class);
		proxies.put(CrossingKind.class, CrossingKindWSProxy.class);
		proxies.put(PeoplingAge.class, PeoplingAgeWSProxy.class);
		proxies.put(ServicesProvisionForm.class, ServicesProvisionFormWSProxy.class);
		proxies.put(ObjectLocationArea.class, ObjectLocationAreaWSProxy.class);
		proxies.put(ObjectUsingReason.class, ObjectUsingReasonWSProxy.class);
		proxies.put(ObjectEquipmentAdapt.class, ObjectEquipmentAdaptWSProxy.class);
		proxies.put(ObjectEquipmentName.class, ObjectEquipmentNameWSProxy.class);
		proxies.put(ObjectEquipmentAvail.class, ObjectEquipmentAvailWSProxy.class);
		proxies.put(DeliveredServicesAvail.class, DeliveredServicesAvailWSProxy.class);
		proxies.put(SocialObjectPassport.class, SocialObjectPassportWSProxy.class);
		proxies.put(LivingObjectPassport.class, LivingObjectPassportWSProxy.class);
		proxies.put(MapSource.class, MapSourceWSProxy.class);
		proxies.put(DeletedTiles.class, DeletedTilesWSProxy.class);
		proxies.put(Stationing.class, StationingWSProxy.class);
		proxies.put(CoordinateTransformParameters.class, CoordinateTransformParametersWSProxy.class);
		proxies.put(MapSource2RightsOwnerLink.class, MapSource2RightsOwnerLinkWSProxy.class);
		proxies.put(Geoarea2RightsOwnerLink.class, Geoarea2RightsOwnerLinkWSProxy.class);
		proxies.put(GeoAccessByTags.class, GeoAccessByTagsWSProxy.class);
		proxies.put(GeoAccessByTags2RightsOwnerLink.class, GeoAccessByTags2RightsOwnerLinkWSProxy.class);
		proxies.put(MapEntryKey.class, MapEntryKeyWSProxy.class);
		proxies.put(RouteRulesSet.class, RouteRulesSetWSProxy.class);
		proxies.put(TransportTypesR.class, TransportTypesRWSProxy.class);
		proxies.put(Node.class, NodeWSProxy.class);
		proxies.put(Way.class, WayWSProxy.class);
		proxies.put(LocalCoordinateSystem.class, LocalCoordinateSystemWSProxy.class);
		proxies.put(Factors.class, FactorsWSProxy.class);
		proxies.put(GeoEventReason.class, GeoEventReasonWSProxy.class);
		proxies.put(GeoEventType.class, GeoEventTypeWSProxy.class);
		proxies.put(BuildersRoutes.class, BuildersRoutesWSProxy.class);
		proxies.put(TypeObjects.class, TypeObjectsWSProxy.class);
		proxies.put(EquipmentKind.class, EquipmentKindWSProxy.class);
		proxies.put(DisabledPersonKind.class, DisabledPersonKindWSProxy.class);
		proxies.put(DisabledPerson2EquipmentLink.class, DisabledPerson2EquipmentLinkWSProxy.class);
		proxies.put(TypeObjects2EquipmentLink.class, TypeObjects2EquipmentLinkWSProxy.class);
		proxies.put(MapEntryKeyValue2EquipmentLink.class, MapEntryKeyValue2EquipmentLinkWSProxy.class);
		// Registering this base class lets its direct subclasses resolve through the superclass
		// fallback in getProxy and isProxyRegistered.
		proxies.put(AbstractMapEntry2EquipmentLink.class, AbstractMapEntry2EquipmentLinkWSProxy.class);
		proxies.put(OrderFields4Factor.class, OrderFields4FactorWSProxy.class);
		proxies.put(SpatialReferenceSystem.class, SpatialReferenceSystemWSProxy.class);
		proxies.put(OwnershipPatterns.class, OwnershipPatternsWSProxy.class);
		proxies.put(ActivityCategory.class, ActivityCategoryWSProxy.class);
		proxies.put(ObjectUser.class, ObjectUserWSProxy.class);
		proxies.put(DeliveredServices.class, DeliveredServicesWSProxy.class);
		proxies.put(ObjectPurposes.class, ObjectPurposesWSProxy.class);
		proxies.put(ObjectController.class, ObjectControllerWSProxy.class);
		proxies.put(GeoEvent.class, GeoEventWSProxy.class);
		proxies.put(MapnikDefinition.class, MapnikDefinitionWSProxy.class);
		proxies.put(FontSet.class, FontSetWSProxy.class);
		proxies.put(Rule.class, RuleWSProxy.class);
		proxies.put(Style.class, StyleWSProxy.class);
		proxies.put(ConnectionParameter.class, ConnectionParameterWSProxy.class);
		proxies.put(Layer.class, LayerWSProxy.class);
		proxies.put(ImageCategory.class, ImageCategoryWSProxy.class);
		proxies.put(ImageData.class, ImageDataWSProxy.class);
		proxies.put(RouteType.class, RouteTypeWSProxy.class);
		
		// Must run after all the puts; an entry added to proxies afterwards would be missing from
		// the reverse map.
		buildEntity2ProxyMap();
	}

	public static WSProxyFactory getInstance(ServicesConnection c){
		// An equal connection returns the existing factory with its cached proxies, and an unequal
		// one builds a new factory with an empty cache. If that constructor throws, for example on
		// a null connection, the assignment never happens and instance keeps its previous value.
		if(instance == null) {
			instance = new WSProxyFactoryImpl(c);
		} else if(!((WSProxyFactoryImpl)instance).conn.equals(c)) {
			// Требуется пересоздать синглетон
			instance = new WSProxyFactoryImpl(c);
		}
		return instance;
	}
	
	@Deprecated
	public static WSProxyFactory getInstance(){
		// Returns the existing instance, so it only works once getInstance has already created an
		// instance with a real connection; otherwise null is passed and creation fails.
		return instance != null ? instance : getInstance(null);
	}

    private void buildEntity2ProxyMap() {
        // Swaps key and value of each registration so getEntity can go from proxy class back to
        // entity class.
        for(Map.Entry<Class<?>, Class<?>> e : proxies.entrySet()) {
            entity_2_proxy.put(e.getValue(), e.getKey());
        }
    }
    
    @Override
    public Class<?> getEntity(Class<?> proxyClass) {
        // Returns null for a class that is not a registered proxy.
        return entity_2_proxy.get(proxyClass);
    }
	
	@Override
	public UniversalProxy getProxy(Class<?> clazz) {
		// For TypeObjects.class the exact match yields TypeObjectsWSProxy; for an unregistered
		// direct subclass of TypeObjects the second lookup yields the same proxy.
		Class<?> prc = proxies.get(clazz);
		if (prc == null){
			// For Object or an interface getSuperclass returns null, a key never stored here, so
			// prc stays null.
			prc = proxies.get(clazz.getSuperclass());
		}
		// A null prc passes through to getProxyInstance, which returns null, so callers must
		// handle a missing proxy.
		return getProxyInstance(prc);
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private UniversalProxy getProxyInstance(Class prc){
		try {
			// The cache check comes before the null test; null is never stored as a key, so a null
			// prc falls through to the next check and returns null.
			if(instanceProxies.containsKey(prc))
				return instanceProxies.get(prc);
			if(prc == null)
				return null;
			// Each registered proxy class needs a public constructor taking a ServicesConnection,
			// as TypeObjectsWSProxy has; getConstructor finds only public constructors.
			Constructor c = prc.getConstructor(ServicesConnection.class);
			UniversalProxy proxy = (UniversalProxy) c.newInstance(conn);
			instanceProxies.put(prc, proxy);
			return proxy;
		} catch(Exception e){
			// Any reflection failure, including an exception thrown inside the proxy constructor,
			// is printed and turned into a null return; nothing is cached, so the next request
			// tries again.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Boolean isProxyRegistered(Object obj) {
		// A null object counts as unregistered.
		if(obj == null)
			return false;
        // Applies the same one-level fallback as getProxy to the object's runtime class, so true
        // means a proxy class is known, not that its construction will succeed.
        if(proxies.containsKey(obj.getClass()) || proxies.containsKey(obj.getClass().getSuperclass())){
            return true;
        }
        return false;
    }
}
