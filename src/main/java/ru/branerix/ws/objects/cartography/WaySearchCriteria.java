/*
 * Extends the geometry criteria with a closed-only flag and an analytics ID list. It also offers
 * getInstance, which builds a way criteria object from any AbstractGeometrySearchCriteria.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.common.BeanCopier;
import ru.branerix.common.BeanCopierGenerator;

public class WaySearchCriteria extends AbstractGeometrySearchCriteria
{
    private Integer closedOnly; //что запрашиваем: 0 = замкнутые или разомкнутые, 1 = только замкнутые?

    /**
     * Creates a fresh instance and copies the source's properties with a BeanCopier generated for
     * the abstract class and this class. It then assigns ignoreRestrictionsByGeo directly, so the
     * result carries the source's value for it whatever the copier transfers. The method does not
     * set closedOnly or analyticsIdList, so they remain null.
     */
    public static WaySearchCriteria getInstance(AbstractGeometrySearchCriteria sc)
    {
        WaySearchCriteria res = new WaySearchCriteria();
        BeanCopier copier =
                BeanCopierGenerator.getInstance(
                        AbstractGeometrySearchCriteria.class,
                        WaySearchCriteria.class,
                        false
                );
        copier.copy(sc,res,null);
        res.ignoreRestrictionsByGeo = sc.ignoreRestrictionsByGeo;
        return res;
    }


    public Integer getClosedOnly()
    {
        return closedOnly;
    }

    public void setClosedOnly(Integer closedOnly)
    {
        this.closedOnly = closedOnly;
    }

    private Long[] analyticsIdList; // фильтрация по аналитике (хранится в Directories)

    public Long[] getAnalyticsIdList()
    {
        return analyticsIdList;
    }

    public void setAnalyticsIdList(Long[] analyticsIdList)
    {
        this.analyticsIdList = analyticsIdList;
    }
}
