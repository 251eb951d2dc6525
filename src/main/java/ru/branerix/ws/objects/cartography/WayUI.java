/*
 * Serializable holder of a way's ID with acceptedEntry and isDeleted integer flags, all null until
 * set.
 */
package ru.branerix.ws.objects.cartography;

import java.io.Serializable;

public class WayUI
    implements Serializable
{
    /**
     * Must stay unchanged for previously serialized instances to remain readable after the class
     * changes.
     */
    private static final long serialVersionUID = -93492210944773116L;
    private Long id;
    private Integer acceptedEntry;
    private Integer isDeleted;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public Integer getAcceptedEntry()
    {
        return acceptedEntry;
    }

    public void setAcceptedEntry(Integer acceptedEntry)
    {
        this.acceptedEntry = acceptedEntry;
    }

    public Integer getIsDeleted()
    {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted)
    {
        this.isDeleted = isDeleted;
    }
}
