/*
 * Drives an ExporterResult: startObject, then exportField once for each instance field from
 * FieldUtils.getFields (subclass fields first), then endObject. Values are passed raw, nulls
 * included.
 */
package ru.branerix.synchro.internal;

import java.lang.reflect.Field;

/**
 * Обход полей объекта с передачей их значений в результат экспорта
 */
final class ObjectExporter
{
    private ObjectExporter()
    {
    }

    public static void export(Object obj, ExporterResult result) throws Exception
    {
        result.startObject(obj);
        for (Field f : FieldUtils.getFields(obj.getClass()))
        {
            result.exportField(f.getName(), f.get(obj));
        }
        result.endObject(obj);
    }
}
