package ru.branerix.ws.objects.cartography;

import java.io.Serializable;

public class WayString
    implements Serializable
{
    /**
     * A fixed serial version ID; changing it makes instances serialized with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1820839214349198026L;
    /**
     * Holds one way as text, with object ID, localization, tags and nodes strings plus an isclosed
     * integer, each exposed through plain accessors.
     */
    private Integer isclosed;
    private String objectid;
    private String localization;
    private String tags;
    private String nodes;

    public String getTags()
    {
        return tags;
    }

    public void setTags(String tags)
    {
        this.tags = tags;
    }

    public String getNodes()
    {
        return nodes;
    }

    public void setNodes(String nodes)
    {
        this.nodes = nodes;
    }

    public Integer getIsclosed()
    {
        return isclosed;
    }

    public void setIsclosed(Integer isclosed)
    {
        this.isclosed = isclosed;
    }

    public String getObjectid()
    {
        return objectid;
    }

    public void setObjectid(String objectid)
    {
        this.objectid = objectid;
    }

    public String getLocalization()
    {
        return localization;
    }

    public void setLocalization(String localization)
    {
        this.localization = localization;
    }


}
