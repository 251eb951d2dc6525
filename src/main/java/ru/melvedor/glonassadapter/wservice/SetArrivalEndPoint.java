package ru.melvedor.glonassadapter.wservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access means JAXB binds the protected fields directly, so renaming a field changes the XML
 * element name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setArrivalEndPoint", propOrder = {"regNum", "endTime"})
public class SetArrivalEndPoint
{


    protected String regNum;
    // Marshalled as xsd:dateTime, so the calendar's time zone, if set, is written out with the
    // value.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar endTime;

    /**
     * Gets the value of the regNum property.
     *
     * @return possible object is {@link String }
     */
    public String getRegNum()
    {
        return regNum;
    }

    /**
     * Sets the value of the regNum property.
     *
     * @param value allowed object is {@link String }
     */
    public void setRegNum(final String value)
    {
        this.regNum = value;
    }

    /**
     * Gets the value of the endTime property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getEndTime()
    {
        return endTime;
    }

    /**
     * Sets the value of the endTime property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     */
    public void setEndTime(final XMLGregorianCalendar value)
    {
        this.endTime = value;
    }

}
