/*
 * Keeps one process-wide Hibernate SessionFactory, built lazily from the annotation configuration,
 * hands out sessions wrapped in SessionWrapper and lists the mapped entity classes. It also
 * generates UI metadata for entity classes by introspecting their bean properties and saving the
 * result through EntityMetaWSO. config is set only together with the factory, so getConfig returns
 * null until the factory is first requested.
 */
package ru.branerix.db.common;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.cfg.Configuration;
import org.hibernate.mapping.PersistentClass;

import ru.branerix.db.core.SessionInterceptor;
import ru.branerix.ws.business.ApplicationException;
import ru.branerix.ws.business.core.security.EntityMetaWSI;
import ru.branerix.ws.business.core.security.EntityMetaWSO;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.ServerInvocationContext;
import ru.branerix.ws.objects.core.EntityMetaSearchCriteria;
import ru.branerix.ws.objects.core.entities.EntityFieldMeta;
import ru.branerix.ws.objects.core.entities.EntityMeta;

public class HibernateUtils {
	/**
	 * Built together with config on first use by getSessionFactory.
	 */
	private static SessionFactory sessionFactory;
	/**
	 * Kept after the build for its class mappings.
	 */
	private static Configuration config;
	static Logger logger = Logger.getLogger(HibernateUtils.class);

	/**
	 * Synchronized on the class, so a first call that builds the factory does so under this lock;
	 * a null interceptor opens a plain session. The session is returned inside a SessionWrapper
	 * that also holds the interceptor.
	 */
	public static synchronized Session getSession(SessionInterceptor interceptor) {
		Session session = null;

		if (interceptor == null) {
			session = getSessionFactory().openSession();
		} else {
			session = getSessionFactory().openSession(interceptor);
		}

		logger.debug("session = @" + session.hashCode() + " has been opened by thread = " + Thread.currentThread().toString());

		return new SessionWrapper(session, interceptor);
	}

	public static void closeSessionFactory() throws HibernateException {
		getSessionFactory().close();
	}

	/**
	 * A failed build is logged and rethrown as ApplicationException, leaving the factory null, so
	 * the next call tries again.
	 */
	private static SessionFactory getSessionFactory() {
		if (sessionFactory == null)
			try {
				config = new AnnotationConfiguration().configure();
				sessionFactory = config.buildSessionFactory();
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				throw new ApplicationException(e.getMessage(), e);
			}
		return sessionFactory;
	}
	
	public static List<String> getMappedEntities() {
		List<String> list = new LinkedList<String>();

		// Called only so that config is initialised before its mappings are read.
		getSessionFactory();
		
		Iterator<?> it = config.getClassMappings();

		while (it.hasNext()) {
			PersistentClass pc =  (PersistentClass) it.next();
			
			String className = pc.getClassName();
			
			list.add(className);
		}
		
		return list;
	}

	public static Configuration getConfig() {
		return config;
	}
	
	/**
	 * Creates or updates the UI metadata for a class, looked up by exactly this class name.
	 */
	public static void generateEntityMetaForClass(ServerInvocationContext sic, String className) throws IntrospectionException, ClassNotFoundException {
		EntityMetaWSI metaWSI = new EntityMetaWSO();
		
		EntityMetaSearchCriteria sc = new EntityMetaSearchCriteria();
		sc.setClassNames(new String[] {className});
		
		SearchResultList rs = metaWSI.getEntityMetaList(sic, sc);
		
		EntityMeta meta = null;
		
		// With no stored record, a new inactive meta is titled with the simple class name, e.g.
		// "a.b.Order" gives "Order"; otherwise the first match is updated.
		if (rs.getObjList() == null || rs.getObjList().length == 0) {
			meta = new EntityMeta();
			meta.setClassName(className);
			meta.setActive(0);
			meta.setTitle(className.substring(className.lastIndexOf(".") + 1));
		} else {
			meta = (EntityMeta) rs.getObjList()[0];
		}

		// Each readable bean property except class becomes a field meta, marked read-only when it
		// has no setter; this list replaces the stored field metas wholesale.
		PropertyDescriptor[] props = Introspector.getBeanInfo(Class.forName(className)).getPropertyDescriptors();
		List<EntityFieldMeta> fldMetas = new ArrayList<EntityFieldMeta>(props.length);
		
		for (PropertyDescriptor pd : props) {
			if (!pd.getName().equals("class")) {
				if (pd.getReadMethod() != null) {
					final EntityFieldMeta fieldMeta = new EntityFieldMeta();
					fieldMeta.setName(pd.getName());

					if (pd.getWriteMethod() == null)
						fieldMeta.setIsReadOnly(EntityFieldMeta.READ_ONLY);

					fldMetas.add(fieldMeta);		
				}
			}
		}
		meta.setFieldMetas(fldMetas.toArray(new EntityFieldMeta[0]));

		meta = metaWSI.saveEntityMeta(sic, meta);
	}

	/**
	 * Each class is handled on its own: a failure is logged with the class name and the loop moves
	 * on to the next one.
	 */
	public static void fillEntitiesUIList(ServerInvocationContext sic, Class<?>... clazzs) {
		for (Class<?> clazz : clazzs) {
			final String className = clazz.getName();
			try {
				generateEntityMetaForClass(sic, className);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				logger.error("fails to save meta for UI class: name = " + className);
			}
		}
	}

	
}
