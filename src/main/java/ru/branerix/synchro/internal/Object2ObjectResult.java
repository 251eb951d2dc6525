/*
 * ExporterResult that copies each exported field, by name, into the target object. Starting and
 * ending an object need no work.
 */
package ru.branerix.synchro.internal;

import java.lang.reflect.Field;

/**
 * Экспорт объекта в другой объект: значения полей копируются в целевой объект
 */
class Object2ObjectResult implements ExporterResult
{
    Object target;

    public Object2ObjectResult(Object target)
    {
        super();
        this.target = target;
    }

    public void startObject(Object obj) throws Exception
    {
    }

    public void exportField(String fldName, Object value) throws Exception
    {
        Field f = FieldUtils.getField(target.getClass(), fldName);
        // Skips fields the target lacks. A null is never set on a primitive field, because
        // Field.set would throw IllegalArgumentException.
        if (f != null && !(value == null && f.getType().isPrimitive()))
        {
            f.set(target, value);
        }
    }

    public void endObject(Object obj) throws Exception
    {
    }
}
