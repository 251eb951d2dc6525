/*
 * Caches, per class name, the field-write map fetched from the entity service. getAccessField
 * reads one field from it and treats a class without a map as unrestricted.
 */
package ru.raltezo.common.core;

import java.util.HashMap;

import ru.branerix.beanviewer.core.AccessRight;
import ru.branerix.client.soap.proxy.core.EntityMetaWSProxy;
import ru.branerix.ws.objects.core.EntityFieldAccessRight;
import ru.branerix.ws.objects.core.entities.EntityMeta;

/**
 * Права текущего пользователя на поля объектов (с сервера, по классу): поле без права скрыто,
 * поле без права изменения - только для чтения. Класс без настроенных прав не ограничен.
 */
public class AccessRightRelease implements AccessRight {

	private final String keyPage;
	/**
	 * A null value marks a class already asked that has no rights, so it is not queried again.
	 */
	private final HashMap<String, HashMap<String, Boolean>> rights = new HashMap<String, HashMap<String, Boolean>>();

	public AccessRightRelease(String keyPage) {
		this.keyPage = keyPage;
	}

	@Override
	public Boolean getAccessField(Class<?> objectClass, String property, String keyObject) {
		HashMap<String, Boolean> r = getAccessFieldObject(objectClass, keyObject);
		// Properties missing from a non-null map give null.
		return r == null ? Boolean.TRUE : r.get(property);
	}

	@Override
	public synchronized HashMap<String, Boolean> getAccessFieldObject(Class<?> objectClass, String keyObject) {
		if (!rights.containsKey(objectClass.getName())) {
			HashMap<String, Boolean> r = null;
			EntityMetaWSProxy proxy = CurrentProxyFactory.getProxy(EntityMeta.class, keyPage);
			// With no entity proxy, the class is recorded as having no rights.
			EntityFieldAccessRight[] list = proxy == null ? null
					: proxy.getEntityFieldAccessRights(InitializedVariable.getContext(keyPage), objectClass.getName(), InitializedVariable.getUser(keyPage));
			if (list != null && list.length > 0) {
				r = new HashMap<String, Boolean>();
				for (EntityFieldAccessRight a : list)
					if (a.getWriteable() != null)
						r.put(a.getFieldName(), a.getWriteable());
			}
			rights.put(objectClass.getName(), r);
		}
		return rights.get(objectClass.getName());
	}
}
