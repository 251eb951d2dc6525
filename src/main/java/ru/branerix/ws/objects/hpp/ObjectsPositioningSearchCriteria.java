/*
 * Collects optional filter values for looking up positioned objects: type ids, name, description,
 * and from/till bounds for height, latitude and longitude. It extends
 * AbstractPrimaryGroupSearchCriteria and adds only stored properties with no validation. A lower
 * bound above its upper bound, or a range with only one end set, is accepted exactly as given.
 */
package ru.branerix.ws.objects.hpp;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

/** Критерий поиска объекта */
public class ObjectsPositioningSearchCriteria extends AbstractPrimaryGroupSearchCriteria {  

    /**
     * The setter stores the caller's array reference, not a copy, so later changes to that array
     * are seen through this criteria object.
     */
    private Long[] typeIdList;         // Тип или несколько типов объекта
    private String name;               // Наименование объекта
    private String description;        // Описание объекта
    /**
     * Each range is kept as two independent nullable Double values; nothing here orders them or
     * fills one end from the other.
     */
    private Double hgtFrom;            // Высота от (м)
    private Double hgtTill;            // Высота до (м)
    private Double latFrom;            // Начиная с широты
    private Double latTill;            // Заканчивая широтой
    private Double lonFrom;            // Начиная с долготы
    private Double lonTill;            // Заканчивая долготой
    
    public Long[] getTypeIdList() {
        return typeIdList;
    }
    public void setTypeIdList(Long[] typeIdList) {
        this.typeIdList = typeIdList;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public Double getHgtFrom() {
        return hgtFrom;
    }
    public void setHgtFrom(Double hgtFrom) {
        this.hgtFrom = hgtFrom;
    }
    public Double getHgtTill() {
        return hgtTill;
    }
    public void setHgtTill(Double hgtTill) {
        this.hgtTill = hgtTill;
    }
    public Double getLatFrom() {
        return latFrom;
    }
    public void setLatFrom(Double latFrom) {
        this.latFrom = latFrom;
    }
    public Double getLatTill() {
        return latTill;
    }
    public void setLatTill(Double latTill) {
        this.latTill = latTill;
    }
    public Double getLonFrom() {
        return lonFrom;
    }
    public void setLonFrom(Double lonFrom) {
        this.lonFrom = lonFrom;
    }
    public Double getLonTill() {
        return lonTill;
    }
    public void setLonTill(Double lonTill) {
        this.lonTill = lonTill;
    }
}
