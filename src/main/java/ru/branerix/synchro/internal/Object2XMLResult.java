/*
 * Turns each export callback into SAX events on a ContentHandler. Each object becomes an object
 * element with a class attribute. Each field inside it becomes a field element with name and
 * is-null attributes. A field's only child is a value element with text for plain values, an
 * object-ref element with class and ref for Synchronizable values, or nothing for null. Importer
 * reads this same shape back.
 */
package ru.branerix.synchro.internal;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

import ru.branerix.synchro.Synchronizable;

/**
 * Экспорт объекта в XML
 */
class Object2XMLResult implements ExporterResult
{
    ContentHandler handler;

    public Object2XMLResult(ContentHandler handler)
    {
        super();
        this.handler = handler;
    }

    public void startObject(Object obj) throws Exception
    {
        AttributesImpl atts = new AttributesImpl();
        atts.addAttribute(SynchXMLTags.NAME_SPACE, SynchXMLTags.OBJECT_CLASS_ATTR, SynchXMLTags.OBJECT_CLASS_ATTR,
                "string", obj.getClass().getName());
        handler.startElement(SynchXMLTags.NAME_SPACE, SynchXMLTags.OBJECT, SynchXMLTags.OBJECT, atts);
    }

    public void exportField(String fldName, Object value) throws Exception
    {
        AttributesImpl atts = new AttributesImpl();
        atts.addAttribute(SynchXMLTags.NAME_SPACE, SynchXMLTags.FIELD_NAME_ATTR, SynchXMLTags.FIELD_NAME_ATTR,
                "string", fldName);
        // Importer passes this "1"/"0" string to setFldNull.
        atts.addAttribute(SynchXMLTags.NAME_SPACE, SynchXMLTags.FIELD_IS_NULL_ATTR, SynchXMLTags.FIELD_IS_NULL_ATTR,
                "string", (value == null) ? "1" : "0");
        handler.startElement(SynchXMLTags.NAME_SPACE, SynchXMLTags.FIELD, SynchXMLTags.FIELD, atts);
        // A null value leaves the field element empty, so the reader sees neither a value nor an
        // object-ref child.
        if (value != null)
        {
            exportFieldValue(handler, value);
        }
        handler.endElement(SynchXMLTags.NAME_SPACE, SynchXMLTags.FIELD, SynchXMLTags.FIELD);

    }

    private static void exportFieldValue(ContentHandler handler, Object value) throws SAXException
    {
        AttributesImpl atts = new AttributesImpl();
        // A Synchronizable value is written as its class and unique key rather than nested, so the
        // importer can resolve it with lookupSynchObject on the receiving side.
        if (Synchronizable.class.isAssignableFrom(value.getClass()))
        {
            atts.addAttribute(SynchXMLTags.NAME_SPACE, SynchXMLTags.OBJECT_REF_CLASS_ATTR,
                    SynchXMLTags.OBJECT_REF_CLASS_ATTR, "string", value.getClass().getName());
            atts.addAttribute(SynchXMLTags.NAME_SPACE, SynchXMLTags.OBJECT_REF_ATTR, SynchXMLTags.OBJECT_REF_ATTR,
                    "string", ((Synchronizable) value).getUniqueKey());
            handler.startElement(SynchXMLTags.NAME_SPACE, SynchXMLTags.OBJECT_REF, SynchXMLTags.OBJECT_REF, atts);
            handler.endElement(SynchXMLTags.NAME_SPACE, SynchXMLTags.OBJECT_REF, SynchXMLTags.OBJECT_REF);
        }
        else
        {
            handler.startElement(SynchXMLTags.NAME_SPACE, SynchXMLTags.FIELD_VALUE, SynchXMLTags.FIELD_VALUE, atts);
            String strValue = FieldUtils.fieldValue2String(value);
            // The text is sent in one characters call, but a reader may still receive it split and
            // must concatenate it.
            handler.characters(strValue.toCharArray(), 0, strValue.length());
            handler.endElement(SynchXMLTags.NAME_SPACE, SynchXMLTags.FIELD_VALUE, SynchXMLTags.FIELD_VALUE);
        }

    }

    public void endObject(Object obj) throws Exception
    {
        // It must pair with an earlier startObject, after all exportField calls, to keep the
        // output well formed.
        handler.endElement(SynchXMLTags.NAME_SPACE, SynchXMLTags.OBJECT, SynchXMLTags.OBJECT);
    }

}
