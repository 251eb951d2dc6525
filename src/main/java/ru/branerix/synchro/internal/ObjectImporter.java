/*
 * Builds an object field by field as import data arrives. The constructor creates the instance;
 * then, for each field, the caller names it with setFldName, sets its null flag with setFldNull,
 * asks getCurrentFieldClass what type to convert to, and calls setCurrentFieldValue. field and
 * fldNull carry state between these calls, so their order matters.
 */
package ru.branerix.synchro.internal;

import java.lang.reflect.Field;

import org.apache.log4j.Logger;

/**
 * Создание объекта по имени класса и заполнение его полей при импорте
 */
class ObjectImporter
{
    Logger logger = Logger.getLogger(ObjectImporter.class);

    /**
     * Импортируемый объект; null, если создать его не удалось
     */
    Object obj;

    /**
     * Текущее поле и признак того, что его значение null
     */
    Field field;
    boolean fldNull;

    public ObjectImporter(String className)
    {
        try
        {
            // Needs an accessible no-argument constructor. On failure, obj stays null and the
            // error is only logged; setFldName must not be called then, because it dereferences
            // obj.
            obj = Class.forName(className).getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
            logger.error("Unable to create object of class: " + className, e);
        }
    }

    public Object getObj()
    {
        return obj;
    }

    public void setFldName(String name)
    {
        field = FieldUtils.getField(obj.getClass(), name);
        if (field == null)
        {
            logger.error("Unable to locate field: " + name + " in class: " + obj.getClass().getName());
        }
    }

    public void setFldNull(String isNull)
    {
        // Only the string "1" marks null; anything else, null included, means a value. The flag
        // persists until it is set again.
        fldNull = "1".equals(isNull);
    }

    public Class<?> getCurrentFieldClass()
    {
        // Throws NullPointerException if setFldName found no field.
        return field.getType();
    }

    public void setCurrentFieldValue(Object value)
    {
        Object v = fldNull ? null : value;
        // Unknown fields and nulls for primitives are ignored, so a primitive keeps its current
        // value.
        if (field == null || (v == null && field.getType().isPrimitive()))
        {
            return;
        }
        try
        {
            field.set(obj, v);
        }
        catch (Exception e)
        {
            logger.error("Unable to set field: " + field.getName() + " to value: " + value, e);
        }
    }
}
