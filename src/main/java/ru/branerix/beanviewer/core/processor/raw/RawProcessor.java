/*
 * Builds a fallback UI definition for any class straight from its JavaBeans properties. canProcess
 * accepts every class. getClassDefinition wraps a single ClassDefinition in a ListClassDefinition;
 * that definition is titled with the class's simple name and has one field per property.
 */
package ru.branerix.beanviewer.core.processor.raw;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.branerix.beanviewer.core.processor.ClassDefinition;
import ru.branerix.beanviewer.core.processor.FieldDefinition;
import ru.branerix.beanviewer.core.processor.ListClassDefinition;
import ru.branerix.beanviewer.core.processor.UIDefinitionProcessor;

public class RawProcessor extends UIDefinitionProcessor {
    public RawProcessor() {
        setOrder(100);
    }

    @Override
    public boolean canProcess(Class<?> clazz) {
        return true;
    }

    @Override
    public ListClassDefinition getClassDefinition(Class<?> clazz) {
        ListClassDefinition lcd = new ListClassDefinition(clazz);
        ClassDefinition classDefinition = new ClassDefinition();
        lcd.addClassDefinition(classDefinition);
        classDefinition.setIcon("icon.png");
        classDefinition.setTitle(clazz.getSimpleName());
        try {
            List<FieldDefinition>fields = new ArrayList<FieldDefinition>();
            int i=100;
            // Introspector also reports the read-only "class" property inherited from Object, so
            // it becomes a field too. On IntrospectionException setFields is skipped, and the
            // definition is still returned without its fields set.
            for (PropertyDescriptor pd:Introspector.getBeanInfo(clazz).getPropertyDescriptors()) {
                FieldDefinition fd = new FieldDefinition();
                fd.setBeanPropertyName(pd.getName());
                // Indexed-only properties report a null type and are not treated as collections.
                // Collection-typed properties get Object.class as their content.
                if (pd.getPropertyType() != null && Collection.class.isAssignableFrom(pd.getPropertyType())){
                    fd.setContent(Object.class);
                }
                // The pre-increment makes orders start at 200 and step by 100: the first property
                // gets 200, the second 300 and the third 400.
                fd.setOrder(i+=100);
                fd.setTitle(pd.getName());
                fields.add(fd);
            }
            classDefinition.setFields(fields);
        } catch (IntrospectionException e) {
        }
        return lcd;
    }
}
