/*
 * Reflection helpers that turn field values into strings and back, and list an object's instance
 * fields. fieldValue2String and string2FieldValue are meant as inverses: Date as milliseconds,
 * Enum by name, byte[] as Base64, and everything else through toString and valueOf or a String
 * constructor. getFields walks from the class up to Object and makes each field accessible, so
 * callers can get and set private fields.
 */
package ru.branerix.synchro.internal;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/**
 * Преобразование значений полей в строку и обратно, поиск полей объекта
 */
final class FieldUtils
{
    private FieldUtils()
    {
    }

    /**
     * Даты пишутся числом миллисекунд, перечисления именем, массивы байт в Base64
     */
    static String fieldValue2String(Object value)
    {
        if (value instanceof Date)
        {
            return String.valueOf(((Date) value).getTime());
        }
        if (value instanceof Enum)
        {
            return ((Enum<?>) value).name();
        }
        if (value instanceof byte[])
        {
            return Base64.getEncoder().encodeToString((byte[]) value);
        }
        // value must not be null: none of the instanceof checks match null, so a null value
        // reaches toString.
        return value.toString();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    static Object string2FieldValue(Class<?> clazz, String value) throws Exception
    {
        // Wrapping maps a primitive type to its box (int to Integer) and leaves other types as
        // they are, so primitive fields take the same valueOf path as boxed ones.
        Class<?> cls = MethodType.methodType(clazz).wrap().returnType();
        if (cls == String.class)
        {
            return value;
        }
        if (cls == Character.class)
        {
            // Only the first character is kept; an empty string throws
            // StringIndexOutOfBoundsException.
            return value.charAt(0);
        }
        if (cls.isEnum())
        {
            // Inverse of Enum.name(); an unknown name throws IllegalArgumentException.
            return Enum.valueOf((Class<Enum>) cls, value);
        }
        if (Date.class.isAssignableFrom(cls))
        {
            // Works for Date and subclasses with a (long) constructor; for example, "1000" becomes
            // the date one second after the epoch.
            return cls.getConstructor(long.class).newInstance(Long.parseLong(value));
        }
        if (cls == byte[].class)
        {
            return Base64.getDecoder().decode(value);
        }
        // For everything else, a static valueOf(String) is tried first (Integer.valueOf("42")
        // gives 42), then a public String constructor. A class with neither throws
        // NoSuchMethodException from the second call.
        try
        {
            return cls.getMethod("valueOf", String.class).invoke(null, value);
        }
        catch (NoSuchMethodException e)
        {
            return cls.getConstructor(String.class).newInstance(value);
        }
    }

    /**
     * Поля объекта и его предков, кроме статических и transient
     */
    static List<Field> getFields(Class<?> clazz)
    {
        List<Field> fields = new ArrayList<Field>();
        // Subclass fields come first, then each superclass in turn. A field that hides a
        // superclass field of the same name appears twice, and getField returns the subclass one.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass())
        {
            for (Field f : c.getDeclaredFields())
            {
                // Skips static, transient and synthetic fields; the last include this$0 of inner
                // classes.
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic())
                {
                    // Lets the exporter and importer read and write private fields.
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /**
     * Linear search that rebuilds the whole field list on every call.
     */
    static Field getField(Class<?> clazz, String name)
    {
        for (Field f : getFields(clazz))
        {
            if (f.getName().equals(name))
            {
                return f;
            }
        }
        // null when neither the class nor any of its ancestors has a field of that name; callers
        // check for it.
        return null;
    }
}
