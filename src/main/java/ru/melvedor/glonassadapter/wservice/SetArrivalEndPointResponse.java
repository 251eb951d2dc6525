package ru.melvedor.glonassadapter.wservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds _return directly; propOrder names the Java field, not the XML element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setArrivalEndPointResponse", propOrder = {"_return"})
public class SetArrivalEndPointResponse
{


    // Maps the field to the element "return", which cannot be a Java field name since it is a
    // keyword.
    @XmlElement(name = "return")
    protected Integer _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getReturn()
    {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setReturn(final Integer value)
    {
        this._return = value;
    }

}
