/*
 * Carries the filter values of a geometry search as a bean extending CommonSearchCriteria. The
 * values include a geometry string, a root id, id arrays, key filters, a name, a quick-search
 * text, tag and sub-entry flags, and creation, change and modification dates. Every getter returns
 * its field and every setter stores its argument unchanged, with no validation or copying. As a
 * result, arrays and Dates stay shared with the caller, and fields never set read as null.
 */
package ru.branerix.ws.objects.cartography;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class AbstractGeometrySearchCriteria extends CommonSearchCriteria
{
    //Этот флаг позволяет отключить работу фильтров по геоданным
    public transient Integer ignoreRestrictionsByGeo;

    
    /**
     * First of three public Integer constants valued 1, 2 and 3; the Integer setters in this class
     * accept any value and do not check it against them.
     */
    public static final Integer LOAD_SUB_ENTRIES = 1;
    //Загрузить геометрию
    public static final Integer LOAD_GEOM = 2;
    //Загрузить теги
    public static final Integer LOAD_TAG = 3;

    private String geom;
    private java.lang.Long rootId;
    private java.lang.Integer loadSubEntries;
    /**
     * Id arrays are held by reference, so a caller who edits an array after setting it also
     * changes these criteria.
     */
    private java.lang.Long[] datasourceidList;
    private java.lang.Long[] objectIdList;
    private java.lang.String mapEntryKeyTypeName;
     /**
      * Each MapEntryKeyFilter carries its own value keys, date ranges and inversion setting.
      */
     private MapEntryKeyFilter[] keyFilter;
    private java.lang.Integer acceptedEntries;
    private Date modifiedAfter;
    /**
     * Boxed Integer, so null is a state separate from any number.
     */
    private java.lang.Integer haveTags;
    private java.lang.String name;
    /**
     * From and till bounds are separate fields; nothing here requires both to be set or the from
     * date to precede the till date, and the same holds for the changed pair.
     */
    private java.util.Date createdDateTimeFrom;
    private java.util.Date createdDateTimeTill;
    private java.util.Date changedDateTimeFrom;
    private java.util.Date changedDateTimeTill;
    

	public Date getCreatedDateTimeFrom() {
		return createdDateTimeFrom;
	}

	public void setCreatedDateTimeFrom(Date createdDateTimeFrom) {
		this.createdDateTimeFrom = createdDateTimeFrom;
	}

	public Date getCreatedDateTimeTill() {
		return createdDateTimeTill;
	}

	public void setCreatedDateTimeTill(Date createdDateTimeTill) {
		this.createdDateTimeTill = createdDateTimeTill;
	}

	public Date getChangedDateTimeFrom() {
		return changedDateTimeFrom;
	}

	public void setChangedDateTimeFrom(Date changedDateTimeFrom) {
		this.changedDateTimeFrom = changedDateTimeFrom;
	}

	public Date getChangedDateTimeTill() {
		return changedDateTimeTill;
	}

	public void setChangedDateTimeTill(Date changedDateTimeTill) {
		this.changedDateTimeTill = changedDateTimeTill;
	}

	public Long getRootId () {
        return rootId;
    }
    
    public void setRootId ( Long rootId ) {
        this.rootId = rootId;
    }

    public String getGeom () {
        return geom;
    }

    
    public void setGeom ( String geom ) {
        this.geom = geom;
    }

    
    public Integer getLoadSubEntries () {
        return loadSubEntries;
    }
    
    
    public void setLoadSubEntries ( Integer loadSubEntries ) {
        this.loadSubEntries = loadSubEntries;
    }


    public java.lang.Long[] getDatasourceidList() {
        return this.datasourceidList;
    }

    public void setDatasourceidList(java.lang.Long[] datasourceidList) {
        this.datasourceidList = datasourceidList;
    }

    
    public java.lang.Long[] getObjectIdList () {
        return objectIdList;
    }

    
    public void setObjectIdList(java.lang.Long[] objectIdList) {
        this.objectIdList = objectIdList;
    }

    
    public java.lang.String getMapEntryKeyTypeName () {
        return mapEntryKeyTypeName;
    }

    
    public void setMapEntryKeyTypeName ( java.lang.String mapEntryKeyTypeName ) {
        this.mapEntryKeyTypeName = mapEntryKeyTypeName;
    }

    
    public java.lang.Integer getAcceptedEntries () {
        return acceptedEntries;
    }

    
    public void setAcceptedEntries ( java.lang.Integer acceptedEntries ) {
        this.acceptedEntries = acceptedEntries;
    }

    
    /**
     * Dates are mutable java.util.Date objects kept by reference, so a later setTime on the
     * caller's Date alters this filter as well.
     */
    public Date getModifiedAfter () {
        return modifiedAfter;
    }

    
    public void setModifiedAfter ( Date modifiedAfter ) {
        this.modifiedAfter = modifiedAfter;
    }

    
    public java.lang.Integer getHaveTags () {
        return haveTags;
    }

    
    public void setHaveTags ( java.lang.Integer haveTags ) {
        this.haveTags = haveTags;
    }

    
    public java.lang.String getName () {
        return name;
    }

    
    public void setName ( java.lang.String name ) {
        this.name = name;
    }

    
    public MapEntryKeyFilter[] getKeyFilter () {
        return keyFilter;
    }

    
    public void setKeyFilter ( MapEntryKeyFilter[] keyFilter ) {
        this.keyFilter = keyFilter;
    }
    

    private String quickSearch;

    public String getQuickSearch()
    {
        return quickSearch;
    }

    public void setQuickSearch(String quickSearch)
    {
        this.quickSearch = quickSearch;
    }
}
