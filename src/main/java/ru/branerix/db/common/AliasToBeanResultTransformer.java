/*
 * Hibernate ResultTransformer that turns each query row into a new instance of the class given to
 * the constructor. The constructor introspects that class once and maps the lowercased name of
 * each writable property to its descriptor. transformTuple creates an instance through the
 * no-argument constructor and hands each column to trySetPropValue. That method finds the setter
 * by the lowercased alias and converts numeric values to the property's numeric type. Errors are
 * logged rather than thrown: a failed instantiation yields null, and a failed column leaves its
 * property at its default.
 */
package ru.branerix.db.common;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.transform.ResultTransformer;

import ru.branerix.ws.business.ApplicationException;

/**
 * Class for order result transformation to the specified class defined in to constructor as parameter
 */
public class AliasToBeanResultTransformer implements ResultTransformer {

    private static final long serialVersionUID = -5431434656896956567L;
    private static Logger logger = Logger.getLogger(AliasToBeanResultTransformer.class);
    /**
     * The target class must have an accessible no-argument constructor, because transformTuple
     * creates instances with newInstance.
     */
    private Class<?> clazz = null;
    /**
     * Built once and only read afterwards; it holds only properties that have a setter.
     */
    private HashMap<String, PropertyDescriptor> writeMethodMap = null;

    public AliasToBeanResultTransformer(Class<?> clazz) {

        if (clazz == null) {
            new ApplicationException("Class can't be null", "validation.not.null", new Throwable());
        }
        this.clazz = clazz;
        // This must run after clazz is assigned, since the map is built by introspecting clazz.
        this.fillMethodMap();
    }

    private void fillMethodMap() {
        writeMethodMap = new HashMap<String, PropertyDescriptor>();
        try {
            // The bean info also lists properties inherited from Object, such as "class"; that one
            // has only a getter, so the check below drops it.
            BeanInfo beanInfo = Introspector.getBeanInfo(clazz);
            PropertyDescriptor[] descriptors = beanInfo.getPropertyDescriptors();
            for (PropertyDescriptor descriptor : descriptors){
                if (descriptor.getWriteMethod() != null) {
                    // Keys are stored lowercased, and the lookup lowercases the alias too.
                    writeMethodMap.put(descriptor.getName().toLowerCase(), descriptor);
                }
            }
        } catch (IntrospectionException e) {
            // The map was created before the try block, so on failure it stays empty and every
            // later column is skipped.
            logger.error(e.getMessage(), e);
            new ApplicationException("Can't get Bean Info for " + clazz + " class.", "validation.not.null", new Throwable());
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public List transformList(List list) {
        // Rows are returned as they are; all the conversion work happens per tuple.
        return list;
    }

    /**
     * {@inheritDoc}
     */
    public Object transformTuple(Object[] tuple, String[] aliases) {
        Object res = null;
        // A null tuple or alias array gives a null result instead of an empty object.
        if (tuple != null && aliases != null && clazz != null) {
            try {
                res = clazz.newInstance();
                // Columns are counted by tuple.length and aliases is read at the same index. A
                // shorter alias array throws, the error is logged, and the partly filled object is
                // still returned.
                for (int i = 0; i < tuple.length; i++) {
                    String propName = aliases[i];
                    //_ это признак, который говорит, что это не обычное поле, а поле не замапоплеанное на объект
                    //и результат выполнения функции к примеру сказать количество элементов в массиве.
                    if (propName.startsWith("_")) {
                        // For example, "_Count" becomes "count". Aliases without the underscore
                        // are lowercased at lookup, so "Count" also finds its setter.
                        propName = propName.substring(1).toLowerCase();
                    }
                    Object propValue = tuple[i];
                    trySetPropValue(res, propName, propValue);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }
        return res;
    }

    @SuppressWarnings("unchecked")
    private void trySetPropValue(Object res, String propName, Object propValue)  {
        // An alias with no matching setter is dropped silently.
        PropertyDescriptor pd = writeMethodMap.get(propName.toLowerCase());
        if (pd != null && pd.getWriteMethod() != null) {
            try {
                if (propValue == null) {
                    // Null is passed straight to the setter. For a primitive property, invoke
                    // throws IllegalArgumentException; it is logged and the field keeps its
                    // default.
                    pd.getWriteMethod().invoke(res, propValue);
                }
                else if (pd.getPropertyType().isAssignableFrom(propValue.getClass())) {
                    pd.getWriteMethod().invoke(res, propValue);
                }
                else if (propValue instanceof Number) {
                    Number num = (Number) propValue;
                    Class<?> type = pd.getPropertyType();
                    if (type.equals(Long.class) || type.equals(long.class)) {
                        propValue = Long.valueOf(num.longValue());
                    } else if (type.equals(Double.class) || type.equals(double.class)) {
                        propValue = Double.valueOf(num.doubleValue());
                    } else if (type.equals(Float.class) || type.equals(float.class)) {
                        propValue = Float.valueOf(num.floatValue());
                    } else if (type.equals(Short.class) || type.equals(short.class)) {
                        propValue = Short.valueOf(num.shortValue());
                    } else if (type.equals(BigDecimal.class)) {
                        // Going through toString keeps the decimal text: Double 0.1 becomes
                        // BigDecimal 0.1, not the long binary expansion that new
                        // BigDecimal(double) would give.
                        propValue = new BigDecimal(num.toString());
                    } else if (type.equals(Integer.class) || type.equals(int.class)) {
                        // intValue truncates: a Long of 3,000,000,000 becomes 3,000,000,000 −
                        // 4,294,967,296 = −1,294,967,296.
                        propValue = Integer.valueOf(num.intValue());
                    }
                    // For any other property type the Number is passed unchanged. If reflection
                    // cannot accept it, invoke throws IllegalArgumentException, which is logged,
                    // and the property stays unset.
                    pd.getWriteMethod().invoke(res, propValue);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }
    }
}
