/*
 * Element and attribute names shared by the XML writer and the SAX reader, so both sides must use
 * the same constants. Every attribute is written with an empty namespace.
 */
package ru.branerix.synchro.internal;

/**
 * Тэги XML
 */
public final class SynchXMLTags
{
    final static public String NAME_SPACE = "";

    final static public String DOCUMENT = "document";
    final static public String OBJECT = "object";
    final static public String OBJECT_CLASS_ATTR = "class";
    final static public String FIELD = "field";
    final static public String FIELD_IS_NULL_ATTR = "is-null";
    final static public String FIELD_NAME_ATTR = "name";
    final static public String FIELD_VALUE = "value";
    final static public String OBJECT_REF = "object-ref";
    /**
     * It has the same text as OBJECT_CLASS_ATTR, which causes no clash because it appears on
     * object-ref elements, not object elements.
     */
    final static public String OBJECT_REF_CLASS_ATTR = "class";
    final static public String OBJECT_REF_ATTR = "ref";

}
