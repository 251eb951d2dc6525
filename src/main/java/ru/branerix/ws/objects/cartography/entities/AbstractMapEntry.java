/*
 * Common JPA mapping for map entries: each entity subclass gets these columns (root id, version,
 * object and data source ids, an accepted flag, a name and geometry text) in its own table. Tags
 * are held in memory only.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@MappedSuperclass
public abstract class AbstractMapEntry extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 6965311907388313144L;

	private Long rootId;
	private Integer currentVersion;
	private Long objectid;
	private Long datasourceid;
	private Integer acceptedEntry;
	private String name;
	/**
	 * The geometry is stored as a String, so its format is up to the code that writes and reads
	 * it.
	 */
	private String geom;
	private Tag[] tags;

	public Long getRootId()
	{
		return rootId;
	}

	public void setRootId(Long rootId)
	{
		this.rootId = rootId;
	}

	public Integer getCurrentVersion()
	{
		return currentVersion;
	}

	public void setCurrentVersion(Integer currentVersion)
	{
		this.currentVersion = currentVersion;
	}

	public Long getObjectid()
	{
		return objectid;
	}

	public void setObjectid(Long objectid)
	{
		this.objectid = objectid;
	}

	public Long getDatasourceid()
	{
		return datasourceid;
	}

	public void setDatasourceid(Long datasourceid)
	{
		this.datasourceid = datasourceid;
	}

	public Integer getAcceptedEntry()
	{
		return acceptedEntry;
	}

	public void setAcceptedEntry(Integer acceptedEntry)
	{
		this.acceptedEntry = acceptedEntry;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getGeom()
	{
		return geom;
	}

	public void setGeom(String geom)
	{
		this.geom = geom;
	}

	@Transient
	public Tag[] getTags()
	{
		return tags;
	}

	public void setTags(Tag[] tags)
	{
		this.tags = tags;
	}
}
