/*
 * Supplies UI definitions read from JAXB XML files, looked up first in the directories from
 * Settings and then as a classpath resource under /definitions/xml/. canProcess caches its answer
 * per class. getClassDefinition reads the file or resource and fills in missing field titles. The
 * static helpers marshal a ListClassDefinition to a stream, a file or a string.
 */
package ru.branerix.beanviewer.core.processor.xml;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.Settings;
import ru.branerix.beanviewer.core.processor.ClassDefinition;
import ru.branerix.beanviewer.core.processor.FieldDefinition;
import ru.branerix.beanviewer.core.processor.ListClassDefinition;
import ru.branerix.beanviewer.core.processor.UIDefinitionProcessor;

public class XMLDefinitionProcessor extends UIDefinitionProcessor {
    
    static String xmlDefinitionsLocationPrefix = "/definitions/xml/";
    
    public XMLDefinitionProcessor() {
        setOrder(50);
    }

    
    /**
     * Each configured prefix is joined to the class name without a separator, so "conf/" and
     * com.a.B give conf/com.a.B.xml. The method returns the first existing file, otherwise the
     * last candidate tried, or null when there are no prefixes.
     */
    private File getFile(Class<?>clazz) {
        List<String> lx = Settings.getListXmlPath();
        File f = null;
        if (lx != null) {
            for (String s:lx) {
                f = new File(s+clazz.getName()+".xml");
                if (f.isFile())
                    return f;                                        
            }
        }
        return f;        
    }
    
    /**
     * The map is static and never cleared, so a definition file added after a class was first
     * checked is not noticed.
     */
    private static HashMap<Class<?>, Boolean> map = new HashMap<Class<?>, Boolean>();
    
    @Override
    public boolean canProcess(Class<?> clazz) {
        Boolean b = map.get(clazz);
        if (b != null)
            return b;
        File f = getFile(clazz);            
        if (f != null && f.isFile()) {
            b = true;
        }
        else {
                String res_name = xmlDefinitionsLocationPrefix+clazz.getName()+".xml";
                // The leading slash makes getResource resolve from the classpath root rather than
                // from the class's package.
                b = clazz.getResource(res_name) != null;
        }
        map.put(clazz, b);
        return b;
    }

    @Override
    public ListClassDefinition getClassDefinition(Class<?> clazz) {
        try {            
            JAXBContext c = JAXBContext.newInstance(ListClassDefinition.class);
            File f = getFile(clazz);
            ListClassDefinition ret;
            // A file found through Settings takes precedence over the bundled resource.
            if (f!=null && f.isFile())
                ret = (ListClassDefinition)c.createUnmarshaller().unmarshal(f);
            else
                 ret = (ListClassDefinition)c.createUnmarshaller().unmarshal(clazz.getResourceAsStream(xmlDefinitionsLocationPrefix+clazz.getName()+".xml"));
            
            ret.updateMap();
            // The argument class is set on the result after unmarshalling.
            ret.setClazz(clazz);
            BeanInfo bi = null;            
            for(ClassDefinition cd:ret.getListDefinition()) {
                for(FieldDefinition fd:cd.getFields()) {
                    // Only untitled fields are filled in. Introspection happens lazily, at most
                    // once per call. The title comes from the property type's own class definition
                    // when one exists, and otherwise from the property's display name.
                    if (fd.getTitle()==null){                    
                        if (bi == null) 
                            bi = Introspector.getBeanInfo(clazz);
                        for (PropertyDescriptor pd:bi.getPropertyDescriptors()){
                            if (pd.getName().equals(fd.getBeanPropertyName())) {
                                ClassDefinition cd1 = FieldPresentation.getClassDefinition(pd.getPropertyType(), "");
                                String title;
                                if (cd1 != null) 
                                    title = cd1.getTitle();
                                else
                                    title = pd.getDisplayName();
                                fd.setTitle(title);
                            }
                        } 
                    }
                }
            }
            return ret;
        } catch (Exception e) {            
            // Any failure, including a class that has neither a file nor a resource, prints the
            // trace and yields null.
            e.printStackTrace();
           return null;
        }
    }
    
    public static void createXMLFromClass(Class<?>clazz, OutputStream os) throws JAXBException {
        for ( UIDefinitionProcessor udp:UIDefinitionProcessor.getProcessors()){
            // The XML processor is skipped so that the definition comes from another source. The
            // first accepting processor is used, and nothing is written when none accepts.
            if ((!(udp instanceof XMLDefinitionProcessor))&&udp.canProcess(clazz)){
                ListClassDefinition cd = udp.getCachedListClassDefinition(clazz);        
                JAXBContext c = JAXBContext.newInstance(ListClassDefinition.class);
                c.createMarshaller().marshal(cd, os); 
                return;
            }
        }
    }
    
    public static void saveXMLDefinition(ListClassDefinition cd, File file) throws JAXBException {
    	try {
			JAXBContext c = JAXBContext.newInstance(ListClassDefinition.class);
			c.createMarshaller().marshal(cd, new FileOutputStream(file, false));
		} catch (FileNotFoundException e) {			
			e.printStackTrace();
			// A missing or unwritable file is rethrown as JAXBException, so callers handle a
			// single exception type.
			throw new JAXBException(e);
		}        
    }
    
    public static String getXMLDefinition(ListClassDefinition cd) throws JAXBException {        
    	JAXBContext c = JAXBContext.newInstance(ListClassDefinition.class);
        StringWriter sw = new StringWriter();
        c.createMarshaller().marshal(cd, sw);
        return sw.toString();
    }
}
