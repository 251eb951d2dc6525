/*
 * Defines ReportResultRow subclasses at run time with cglib, one per distinct row shape. Each
 * column becomes a JavaBean property column0, column1 and so on: a protected field with a public
 * getter and setter. Column types come from sample values, where null counts as String, or from a
 * descriptor of field names and class names. Classes are cached in a static map keyed by the
 * ordered type list, so each shape is defined once. The first create(), which getInstance always
 * calls, fixes clazz and descriptor; later calls only make new instances.
 */
package ru.branerix.common;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Type;
import net.sf.cglib.core.ClassEmitter;
import net.sf.cglib.core.ClassGenerator;
import net.sf.cglib.core.ClassNameReader;
import net.sf.cglib.core.CodeEmitter;
import net.sf.cglib.core.DefaultGeneratorStrategy;
import net.sf.cglib.core.EmitUtils;
import net.sf.cglib.core.ReflectUtils;
import net.sf.cglib.core.Signature;
import net.sf.cglib.core.TypeUtils;

import org.apache.log4j.Logger;

import ru.branerix.ws.objects.core.ReportResultRow;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;

public class ReportResultRowBeanGenerator  implements ClassGenerator{


    /**
     * Covers both the map lookup and class definition, so two threads with the same types cannot
     * define two classes.
     */
    private static final Object LOCK = new Object();
    private static final Logger logger = Logger.getLogger(ReportResultRowBeanGenerator.class);
    private static final Type SUPER_CLASS = TypeUtils.parseType(ReportResultRow.class.getName());
    /**
     * Keys compare as lists, so [String, Integer] and [Integer, String] are different shapes.
     * Entries are never removed.
     */
    private static Map<List<Class<?>>,Class<?>> reportBeanClassesMap = new HashMap<List<Class<?>>,Class<?>>(128);
    /**
     * Added to generated names with the current time, so names never repeat within one loader.
     */
    private static final AtomicLong CLASS_COUNTER = new AtomicLong();

    String classNameSuffix;
    Object[] fieldValues;
    ReportResultRowBeanDescriptor descriptor;
    Map<String,PropertyDescriptor> pdMap;

    Class<?> clazz = null;

    /**
     * Конструктор генератора класса-строки результата отчёта
     *@param classNameSuffix окончание имени класса
     *@param fieldValues значения в строке
    */
    protected ReportResultRowBeanGenerator(String classNameSuffix, Object[] fieldValues){
        this.classNameSuffix = classNameSuffix;
        this.fieldValues = fieldValues;
    }

    /**
     * With neither values nor descriptor, this returns a plain ReportResultRow; once clazz is
     * known, a new instance of it. Otherwise it collects column types, then looks up or generates
     * the class. Values take priority over a descriptor for the types.
     */
    public ReportResultRow create(){

        if((fieldValues == null || fieldValues.length == 0) && descriptor == null){
            return new ReportResultRow();
        }else{
            if (clazz != null){
                return (ReportResultRow) ReflectUtils.newInstance(clazz);
            }else{
                List<Class<?>> types = new ArrayList<Class<?>>(128);
                if(fieldValues != null){
                    for(Object obj: fieldValues){
                        // This matches the String type that buildRowBeanDescriptor records for
                        // null, so the cache key and the generated fields agree.
                        types.add(obj == null ? String.class : obj.getClass());
                    }
                }else if (descriptor != null){
                    // The first failing Class.forName ends the loop and the error is ignored. Only
                    // types resolved before it are kept, and none at all gives plain
                    // ReportResultRow.
                    try{
                        String[] classNames = descriptor.getClassNames();
                        for(String clsName : classNames){
                            types.add(Class.forName(clsName));
                        }
                    }catch (Exception e){
                        //игнорируем ошибку
                    }
                }
                if(types.isEmpty()){
                    clazz = ReportResultRow.class;
                }else{
                    clazz = getClassByTypes(types);
                }
                // Reached only on a cache hit, because generateClass sets descriptor itself. The
                // descriptor is then read back from the cached class, whose name may carry another
                // generator's suffix.
                if(descriptor == null){
                    descriptor = buildRowBeanDescriptorbyClass(clazz);
                }
                return (ReportResultRow) ReflectUtils.newInstance(clazz);
            }
        }
    }

    /**
     * Посмотреть наличие в мапе нужного класса (созданного ранее), иначе сгенерировать его
     *@param types типы значений в строке
    */
    private Class<?> getClassByTypes(List<Class<?>> types){
        // generate calls back into generateClass. The bytes are defined in this class's loader
        // under the name read from the bytecode. Failures are logged and rethrown as
        // RuntimeException.
        synchronized(LOCK){
            Class<?> res = reportBeanClassesMap.get(types);
            if(res != null){
                return res;
            }else{
                try {
                    byte[] bd = DefaultGeneratorStrategy.INSTANCE.generate(this);
                    String className = ClassNameReader.getClassName(new ClassReader(bd));
                    res = ReflectUtils.defineClass(className, bd, this.getClass().getClassLoader());
                    reportBeanClassesMap.put(types, res);
                    return res;
                } catch (Exception e) {
                logger.error(e.getMessage(),e);
                throw new RuntimeException("can't generate ReportResultBean",e);
                }
            }
        }
    }

    /**
     * The class gets a no-argument constructor and, for each name and type at the same index in
     * the descriptor arrays, a field and two accessors. Only the first letter is capitalised, so
     * column0 gets getColumn0 and setColumn0, which Introspector later reads back as property
     * column0.
     */
    public void generateClass(ClassVisitor visitor) throws Exception {
        if(descriptor == null){
            descriptor = buildRowBeanDescriptor();
        }

        ClassEmitter ce = new ClassEmitter(visitor);
        // class version 46, public access
        ce.begin_class(46, 1, descriptor.getBeanClassName(), SUPER_CLASS, null, "<generated>");
        EmitUtils.null_constructor(ce);
        for(int i = 0 ; i < descriptor.getFieldsNames().length; i++){
            String fldName = descriptor.getFieldsNames()[i];
            Type fldType = TypeUtils.parseType(descriptor.getClassNames()[i]);
            // protected field
            ce.declare_field(4, fldName, fldType, null);
            //getter
            Signature getterSignature = new Signature(new StringBuilder("get").append(fldName.substring(0,1).toUpperCase()).append(fldName.substring(1)).toString(), fldType, new Type[]{});
            //setter
            Signature setterSignature = new Signature(new StringBuilder("set").append(fldName.substring(0,1).toUpperCase()).append(fldName.substring(1)).toString(), Type.VOID_TYPE, new Type[]{fldType});

            //get method
            CodeEmitter e;
            e = ce.begin_method(1, getterSignature, null);
            e.load_this();
            e.getfield(fldName);
            e.return_value();
            e.end_method();
            //set method
            e = ce.begin_method(1, setterSignature, new Type[]{fldType});
            e.load_this();
            e.load_arg(0);
            e.putfield(fldName);
            e.return_value();
            e.end_method();
        }
        ce.end_class();
    }

    /**
     * Подготовка дескриптора для построения класса (по классу, не по значениям)
     *@param clazz класс
    */

    private ReportResultRowBeanDescriptor buildRowBeanDescriptorbyClass(Class<?> clazz){
        // Keeps only properties named with "column", which drops inherited ReportResultRow
        // properties and "class".
        List<String> fieldNames = new ArrayList<String>(fieldValues.length);
        List<String> fieldClasses = new ArrayList<String>(fieldValues.length);

        initPropertiesMap();
        List<PropertyDescriptor> props = new ArrayList<PropertyDescriptor>();
        for(PropertyDescriptor pd : pdMap.values()){
            if (!pd.getName().startsWith("column")) {
                continue;
            }else{
                props.add(pd);
            }
        }
        // Sorts by the number after "column", not by string, so column10 comes after column9 and
        // the generated order is kept.
        Collections.sort(props, new Comparator<PropertyDescriptor>(){
                @Override
                public int compare(PropertyDescriptor o1,
                        PropertyDescriptor o2) {
                    Integer idx1 = Integer.valueOf(o1.getName().substring("column".length()));
                    Integer idx2 = Integer.valueOf(o2.getName().substring("column".length()));
                    return idx1.compareTo(idx2);
                }

            });
        for (PropertyDescriptor pd : props){
            fieldNames.add(pd.getName());
            fieldClasses.add(pd.getPropertyType().getName());
        }
        ReportResultRowBeanDescriptor descriptor = new ReportResultRowBeanDescriptor();
        descriptor.setBeanClassName(clazz.getName());
        descriptor.setFieldsNames(fieldNames.toArray(new String[fieldNames.size()]));
        descriptor.setClassNames(fieldClasses.toArray(new String[fieldClasses.size()]));

        return descriptor;
    }

    /**
     * Подготовка дескриптора для построения класса (по значениям, не по классу)
    */
    private ReportResultRowBeanDescriptor buildRowBeanDescriptor(){
        // Names columns by position: {"x", 5, null} gives column0 String, column1 Integer, column2
        // String.
        List<String> fieldNames = new ArrayList<String>(fieldValues.length);
        List<String> fieldClasses = new ArrayList<String>(fieldValues.length);
        int index = 0;
        for(Object obj: fieldValues){
            fieldNames.add(new StringBuilder("column").append(String.valueOf((index++))).toString());
            fieldClasses.add(obj == null ? String.class.getName() : obj.getClass().getName());
        }
        ReportResultRowBeanDescriptor descriptor = new ReportResultRowBeanDescriptor();
        descriptor.setBeanClassName(getClassName());
        descriptor.setFieldsNames(fieldNames.toArray(new String[fieldNames.size()]));
        descriptor.setClassNames(fieldClasses.toArray(new String[fieldClasses.size()]));
        return descriptor;
    }



    private String getClassName(){
        StringBuilder sb = new StringBuilder(ReportResultRow.class.getName());
        if (classNameSuffix != null){
            sb.append("_").append(classNameSuffix.trim());
        }
        // For suffix " test " this gives ReportResultRow's full name plus "_test_", the
        // milliseconds, "_" and the next counter value.
        sb.append("_").append(System.currentTimeMillis()).append("_").append(CLASS_COUNTER.incrementAndGet());
        return sb.toString();
    }

    public ReportResultRowBeanDescriptor getDescriptor(){
        return descriptor;
    }

    /**
     * Introspects clazz, so create() must have run first. On failure the map stays empty, and
     * every lookup returns null.
     */
    private void initPropertiesMap(){
        pdMap = new HashMap<String,PropertyDescriptor>();
        PropertyDescriptor[] pds;
        try{
            pds = Introspector.getBeanInfo(clazz).getPropertyDescriptors();
            for(PropertyDescriptor pd : pds){
                pdMap.put(pd.getName(), pd);
            }
        }catch (Exception e){
            logger.error(e);
        }
    }
    public PropertyDescriptor getPropertyDescriptor(String propName){
        if (pdMap == null ){
            initPropertiesMap();
        }
        if (pdMap != null && !pdMap.isEmpty()){

            return pdMap.get(propName);
        }
        return null;
    }

    /**
     * @param rowData - значения данных в строке - на их основе происходит построение типов
     * полей)
     */
    public static ReportResultRowBeanGenerator getInstance(String name, Object[] rowData){
        // The row from this create() is discarded; callers get rows from later create() calls.
        ReportResultRowBeanGenerator generator = new ReportResultRowBeanGenerator(name, rowData);
        generator.create();
        return generator;
    }

    /**
     * @param descriptor - дескриптор (описание полей)
     */
    public static ReportResultRowBeanGenerator getInstance(ReportResultRowBeanDescriptor descriptor){
        // classNameSuffix is only used when a descriptor is built from values, which cannot happen
        // here. A cached class for the same types is reused even if its name differs from the
        // descriptor's, which is kept unchanged.
        ReportResultRowBeanGenerator generator = new ReportResultRowBeanGenerator(descriptor.getBeanClassName(), null);
        generator.descriptor = descriptor;
        generator.create();
        return generator;
    }


    public static void main(String[] args) throws Exception {
        // The two nulls become String columns, giving six columns: String, Integer, User, String,
        // String, UsersGroup.
        Object[] os = {"232", 21322, new User(), null, null, new UsersGroup()};
        ReportResultRowBeanGenerator generator = ReportResultRowBeanGenerator.getInstance("test", os);
        System.out.println(generator.getDescriptor());

        ReportResultRow row = generator.create();

        System.out.println(row);
    }
}
