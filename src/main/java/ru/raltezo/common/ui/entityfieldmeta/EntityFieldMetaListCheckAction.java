/*
 * Brings an entity's field descriptions in line with its Java class. Bean introspection lists the
 * class's read-write properties. checkFields appends a description for every property missing from
 * the given items and stores the result in the EntityMeta. Existing descriptions are never removed
 * or changed.
 */
package ru.raltezo.common.ui.entityfieldmeta;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.branerix.ws.objects.core.entities.EntityFieldMeta;
import ru.branerix.ws.objects.core.entities.EntityMeta;

/**
 * Сверка описания полей сущности с ее классом: недостающие поля добавляются.
 */
public class EntityFieldMetaListCheckAction {

	/**
	 * Имена свойств класса (с чтением и записью).
	 */
	public static List<String> getEntityFields(Class<?> clazz) throws Exception {
		List<String> fields = new ArrayList<String>();
		// Only properties with both a getter and a setter count, so read-only ones such as "class"
		// (from getClass) are left out.
		for (PropertyDescriptor pd : Introspector.getBeanInfo(clazz).getPropertyDescriptors())
			if (pd.getReadMethod() != null && pd.getWriteMethod() != null)
				fields.add(pd.getName());
		return fields;
	}

	/**
	 * Дополняет items полями класса сущности, которых в них нет (название "имя - добавлен"), и
	 * записывает их в описание.
	 */
	public static EntityMeta checkFields(EntityMeta em, List<EntityFieldMeta> items) {
		// The names already described are put in a set, so each property check is a single lookup.
		Set<String> names = new HashSet<String>();
		for (EntityFieldMeta f : items)
			names.add(f.getName());
		try {
			// The class is loaded by the name stored in the metadata. If it can't be loaded or
			// introspected, nothing is appended.
			for (String name : getEntityFields(Class.forName(em.getClassName())))
				if (!names.contains(name)) {
					EntityFieldMeta f = new EntityFieldMeta();
					f.setName(name);
					// Example: a missing property "code" gets the title "code - добавлен".
					f.setTitle(name.concat(" - добавлен"));
					items.add(f);
				}
		} catch (Exception e) {
			// класса нет в клиенте - описание не меняется
		}
		// The items list is changed in place and written back even when nothing was added.
		em.setFieldMetas(items.toArray(new EntityFieldMeta[0]));
		return em;
	}
}
