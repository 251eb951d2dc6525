package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

// ru.branerix.ModelMap.Sadv_ways_stationings
public class StationingSearchCriteria extends CommonSearchCriteria
{
    /**
     * numFrom and numTill are nullable Integers and nothing here checks that numFrom is not
     * greater than numTill.
     */
    private Long[] wayIdList; //список идентификаторов путей к которым затребованы их разбивки
    // по содержимому для номера и наименования (возможно другие тоже)
    // будет применяться контекстный поиск
    // без учета дефисов и без учета регулярного выражения
    private String wayName; //ищем разбивки для путей, чьё имя
    private Integer numFrom; //начиная с номера
    private Integer numTill; //заканчивая номером

    public Long[] getWayIdList()
    {
        return wayIdList;
    }

    public void setWayIdList(Long[] wayIdList)
    {
        this.wayIdList = wayIdList;
    }

    public Integer getNumFrom()
    {
        return numFrom;
    }

    public void setNumFrom(Integer numFrom)
    {
        this.numFrom = numFrom;
    }

    public Integer getNumTill()
    {
        return numTill;
    }

    public void setNumTill(Integer numTill)
    {
        this.numTill = numTill;
    }

    public String getWayName() {
        return wayName;
    }

    public void setWayName(String wayName) {
        this.wayName = wayName;
    }
}
