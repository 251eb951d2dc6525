/*
 * Entity describing a map source through strings and two Integer level bounds. None of its getters
 * carries @Transient or a relation annotation, so every property maps to a plain column. The
 * setters store values unchanged, with no validation.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class MapSource extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -7800012137439974926L;

	private String name;
	/**
	 * Kept separately from name; neither string is derived from the other here.
	 */
	private String name_tr;
	private String baseUrl;
	/**
	 * maxLevel and minLevel are boxed, so either may be null, and each is stored exactly as given.
	 */
	private Integer maxLevel;
	private Integer minLevel;
	private String mapType;
	private String description;
	private String copyright;
	private String copyrightURL;
	private String extDesc;
	private String extDescURL;
	/**
	 * version, layer, format and styles are likewise free strings, null when unset.
	 */
	private String version;
	private String layer;
	private String format;
	/**
	 * A plain string here, unlike Layer, where srs is a many-to-one reference to a
	 * SpatialReferenceSystem entity.
	 */
	private String srs;
	private String styles;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName_tr()
	{
		return name_tr;
	}

	public void setName_tr(String name_tr)
	{
		this.name_tr = name_tr;
	}

	public String getBaseUrl()
	{
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl)
	{
		this.baseUrl = baseUrl;
	}

	public Integer getMaxLevel()
	{
		return maxLevel;
	}

	public void setMaxLevel(Integer maxLevel)
	{
		this.maxLevel = maxLevel;
	}

	public Integer getMinLevel()
	{
		return minLevel;
	}

	public void setMinLevel(Integer minLevel)
	{
		this.minLevel = minLevel;
	}

	public String getMapType()
	{
		return mapType;
	}

	public void setMapType(String mapType)
	{
		this.mapType = mapType;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getCopyright()
	{
		return copyright;
	}

	public void setCopyright(String copyright)
	{
		this.copyright = copyright;
	}

	public String getCopyrightURL()
	{
		return copyrightURL;
	}

	public void setCopyrightURL(String copyrightURL)
	{
		this.copyrightURL = copyrightURL;
	}

	public String getExtDesc()
	{
		return extDesc;
	}

	public void setExtDesc(String extDesc)
	{
		this.extDesc = extDesc;
	}

	public String getExtDescURL()
	{
		return extDescURL;
	}

	public void setExtDescURL(String extDescURL)
	{
		this.extDescURL = extDescURL;
	}

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public String getLayer()
	{
		return layer;
	}

	public void setLayer(String layer)
	{
		this.layer = layer;
	}

	public String getFormat()
	{
		return format;
	}

	public void setFormat(String format)
	{
		this.format = format;
	}

	public String getSrs()
	{
		return srs;
	}

	public void setSrs(String srs)
	{
		this.srs = srs;
	}

	public String getStyles()
	{
		return styles;
	}

	public void setStyles(String styles)
	{
		this.styles = styles;
	}
}
