/*
 * SAX handler that rebuilds objects from the XML shape written by Object2XMLResult and stores them
 * through session beans. When an object element opens, its class attribute must match a class in
 * params.beans; an ObjectImporter is then created. Field, value and object-ref elements fill that
 * importer one field at a time. When the object element closes, the importer is saved. The
 * callbacks share state through objectImporter, skipObject, fldStrValue and fldValue, so events
 * must arrive in document order. Saving looks up an existing database object by unique key and
 * copies the imported fields onto it, or else saves the imported instance as new.
 */
package ru.branerix.synchro.internal;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import ru.branerix.synchro.SessionBeanSupplier;
import ru.branerix.synchro.Synchronizable;
import ru.branerix.synchro.SynchronizableBO;
import ru.branerix.synchro.SynchronizationException;

/**
 * Класс импорта объектов из артефакта
 */
public class Importer extends DefaultHandler
{
    Logger logger = Logger.getLogger(Importer.class);

    /**
     * Класс импорта текущего объекта
     */
    ObjectImporter objectImporter = null;

    /**
     * Параметры
     */
    SynchronizationParams params;

    /**
     * Источник сессионных бинов
     */
    SessionBeanSupplier sessionsupplier;

    /**
     * Параметры вызова
     */
    Object invocationContext;

    /**
     * Флаг того, что идет загрузка значения поля
     */
    boolean isFieldValue = false;
    /**
     * Буфер для сбора текущего значения строки
     */
    StringBuffer fldStrValue;
    /**
     * Текущее значение строки
     */
    Object fldValue = null;
    /**
     * Флаг того, что текущий объект пропускается (класс не описан в конфигурации)
     */
    boolean skipObject = false;

    public Importer(SynchronizationParams params, SessionBeanSupplier sessionsupplier, Object invocationContext)
    {
        super();
        this.params = params;
        this.sessionsupplier = sessionsupplier;
        this.invocationContext = invocationContext;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
    {
        if (qName.equals(SynchXMLTags.OBJECT))
        {

            String className = attributes.getValue(SynchXMLTags.OBJECT_CLASS_ATTR);
            // This happens when the previous object's save threw, because objectImporter is
            // cleared only after a successful save.
            if (objectImporter != null)
            {
                logger.warn("Internal error: objectImporter is not NULL");
            }
            // An unknown class sets skipObject, so every element inside it is ignored until its
            // own closing object tag.
            if (findConfiguredClass(className) == null)
            {
                logger.error("Unable to locate configuration for entity class: " + className);
                objectImporter = null;
                skipObject = true;
                return;
            }
            skipObject = false;
            objectImporter = new ObjectImporter(className);
            // The SynchronizationException is thrown out of the parser callback instead of being
            // logged.
            if (objectImporter.getObj() == null)
            {
                throw new SynchronizationException("Object importer hasnot been initializated");
            }
        }
        else if (skipObject)
        {
            return;
        }
        else if (qName.equals(SynchXMLTags.FIELD))
        {
            // Name and is-null arrive before the value child, so getCurrentFieldClass can resolve
            // the field's type when the value element closes.
            objectImporter.setFldName(attributes.getValue(SynchXMLTags.FIELD_NAME_ATTR));
            objectImporter.setFldNull(attributes.getValue(SynchXMLTags.FIELD_IS_NULL_ATTR));
        }
        else if (qName.equals(SynchXMLTags.FIELD_VALUE))
        {
            // A fresh buffer per value element, because characters may deliver one text node in
            // several chunks.
            isFieldValue = true;
            fldStrValue = new StringBuffer();
        }
        else if (qName.equals(SynchXMLTags.OBJECT_REF))
        {
            String ref = attributes.getValue(SynchXMLTags.OBJECT_REF_ATTR);
            // The reference is resolved at once into a database object; fldValue becomes null if
            // the class is not configured, the bean is unusable or no object has that key.
            fldValue = lookup(attributes.getValue(SynchXMLTags.OBJECT_REF_CLASS_ATTR), ref);
            logger.debug("object-ref: " + ref + "; object: " + fldValue);
        }
    }

    /**
     * Resolves a referenced object by going from class name to configured class to
     * SynchronizableBO to lookupSynchObject; each failed step ends with null.
     */
    private Object lookup(String entityClass, String ref)
    {
        Class<?> clazz = findConfiguredClass(entityClass);
        if (clazz == null)
        {
            logger.error("Unable to locate configuration for entity class: " + entityClass);
            return null;
        }
        SynchronizableBO sBO = getSynchronizableBO(clazz);
        if (sBO == null)
        {
            return null;
        }
        return sBO.lookupSynchObject(invocationContext, ref);
    }

    /**
     * Linear scan comparing each configured class's getName with the given name; a null name or
     * missing map gives null.
     */
    private Class<?> findConfiguredClass(String className)
    {
        if (className == null || this.params.beans == null)
        {
            return null;
        }
        for (Class<?> cls : this.params.beans.keySet())
        {
            if (cls.getName().equals(className))
            {
                return cls;
            }
        }
        return null;
    }

    public void characters(char[] ch, int start, int length) throws SAXException
    {
        // Text outside a value element, such as whitespace between tags, is dropped.
        if (!isFieldValue)
        {
            return;
        }
        fldStrValue.append(ch, start, length);
    }

    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        if (qName.equals(SynchXMLTags.OBJECT))
        {
            if (skipObject)
            {
                // The flag is reset so the next object element is checked afresh.
                skipObject = false;
                return;
            }
            // A failed save is only logged; parsing continues with the next object.
            try
            {
                saveObject();
                objectImporter = null;
            }
            catch (Exception e)
            {
                logger.error(e.getMessage(), e);
            }
        }
        else if (skipObject)
        {
            return;
        }
        else if (qName.equals(SynchXMLTags.FIELD))
        {
            // Applies whatever the preceding value or object-ref element left in fldValue.
            objectImporter.setCurrentFieldValue(fldValue);
        }
        else if (qName.equals(SynchXMLTags.FIELD_VALUE))
        {
            try
            {
                // The text is converted to the declared field class. A conversion failure logs and
                // stores null, while the outer catch covers a failure in getCurrentFieldClass
                // itself.
                Class clazz = objectImporter.getCurrentFieldClass();
                String strValue = fldStrValue.toString();
                try
                {
                    fldValue = FieldUtils.string2FieldValue(clazz, strValue);
                }
                catch (Exception e)
                {
                    logger.error("Unable to conver value: " + strValue + " to class: " + clazz.getName());
                    fldValue = null;
                }
            }
            catch (Exception e)
            {
                logger.error(e.getMessage(), e);
            }
            // Ends buffering so characters ignores text until the next value element.
            isFieldValue = false;
            fldStrValue = null;
        }
    }

    /**
     * Goes from the class's configuration entry to its JNDI name, then to the bean from the
     * supplier, which must implement SynchronizableBO; any missing step logs and returns null.
     */
    private SynchronizableBO getSynchronizableBO(Class<?> clazz)
    {
        SynchBeanInfo info = this.params.beans.get(clazz);
        if (info == null)
        {
            logger.error("Unable to locate configuration for entity class: " + clazz.getName());
            return null;
        }

        Object bean = this.sessionsupplier.getSessionBean(info.getJndiName());
        if (bean == null)
        {
            logger.error("Unable to locate EJB: " + info.getJndiName());
            return null;
        }

        if (!SynchronizableBO.class.isAssignableFrom(bean.getClass()))
        {
            logger.error("Bean: " + info.getJndiName() + " does not implement interface: "
                    + SynchronizableBO.class.getName());
            return null;
        }

        return (SynchronizableBO) bean;
    }

    /**
     * Throws if no object is in progress; returns quietly if no usable bean exists, so the object
     * is then dropped.
     */
    private void saveObject() throws Exception
    {
        if (objectImporter == null)
        {
            throw new SynchronizationException("Object importer has not been initializated");
        }

        // The map key is the exact runtime class, so a subclass of a configured class finds no
        // entry.
        SynchronizableBO sBO = getSynchronizableBO(objectImporter.getObj().getClass());
        if (sBO == null)
        {
            return;
        }

        // The cast relies on configuration loading admitting only classes that implement
        // Synchronizable.
        Object dbObj = sBO.lookupSynchObject(invocationContext, ((Synchronizable) objectImporter.getObj()).getUniqueKey());
        // For example, if key "A1" already exists, the imported fields are exported onto that
        // database object and it is saved; otherwise the imported instance itself is saved.
        if (dbObj != null)
        {
            ObjectExporter.export(objectImporter.getObj(), new Object2ObjectResult(dbObj));
            logger.debug("Object was found");
        }
        else
        {
            dbObj = objectImporter.getObj();
            logger.debug("Object was not found");
        }
        sBO.saveSynchObject(invocationContext, dbObj);
    }

}
