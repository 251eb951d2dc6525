/*
 * Watch area search criteria extending AbstractPrimaryGroupSearchCriteria with name, type,
 * creator, object group and owner filters, plus a quick-search string and a
 * load-with-current-object flag.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

public class AbstractWatchAreaSearchCriteria extends AbstractPrimaryGroupSearchCriteria {

    //Фильтр по названию зоны
    private String name;
    //Фильтр по типу зоны
    private Long[] typeIdList;
    //Фильтр по создателю запроса
    private Integer creator;
    //Фильтр по ID группы объектов
    private Long[] objectGroupIdList;
    //Фильтр по ID владельцев
    private Long[] ownerIdList;
    /**
     * Starts at 0 rather than null, so a fresh instance reports 0 until set; passing null to the
     * setter still makes it null.
     */
    private Integer loadWithCurrentObject=0;
    /**
     * Kept apart from the name filter; both may be set at once.
     */
    private String quickSearch;

    public Integer getLoadWithCurrentObject() {
        return loadWithCurrentObject;
    }

    public void setLoadWithCurrentObject(Integer loadWithCurrentObject) {
        this.loadWithCurrentObject = loadWithCurrentObject;
    }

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

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public Long[] getObjectGroupIdList() {
        return objectGroupIdList;
    }

    public void setObjectGroupIdList(Long[] objectGroupIdList) {
        this.objectGroupIdList = objectGroupIdList;
    }

    public Long[] getOwnerIdList() {
        return ownerIdList;
    }

    public void setOwnerIdList(Long[] ownerIdList) {
        this.ownerIdList = ownerIdList;
    }

    public String getQuickSearch() {
        return quickSearch;
    }

    public void setQuickSearch(String quickSearch) {
        this.quickSearch = quickSearch;
    }
}
