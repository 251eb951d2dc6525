package ru.branerix.ws.objects.cartography;

import ru.branerix.common.BeanCopier;
import ru.branerix.common.BeanCopierGenerator;

/**
 * Criteria for node queries, adding a single-node switch and an analytics filter to the shared
 * geometry criteria.
 */
public class NodeSearchCriteria extends AbstractGeometrySearchCriteria
{
    // получить только одиночные точки
    // 0=иначе возвращаем все точки, в том числе вершины линий (которые в свою очередь небходимо по возможности сразу
    // отрисовывать на карте, заранее зная их местоположение с помощью более быстрого запроса),
    // 1=возвращаем только отдельные (изолированные) точки
    protected Integer loadSingleNodesOnly = 1;

    //region Getters and setters
    public Integer getLoadSingleNodesOnly()
    {
        return loadSingleNodesOnly;
    }

    public void setLoadSingleNodesOnly(Integer loadSingleNodesOnly)
    {
        this.loadSingleNodesOnly = loadSingleNodesOnly;
    }
    //endregion

    public static NodeSearchCriteria getInstance(AbstractGeometrySearchCriteria sc)
    {
        NodeSearchCriteria res = new NodeSearchCriteria();
        BeanCopier copier =
                BeanCopierGenerator.getInstance(
                        AbstractGeometrySearchCriteria.class,
                        NodeSearchCriteria.class,
                        false
                );
        // The copier is generated for the base class only, so just properties declared on
        // AbstractGeometrySearchCriteria are transferred.
        copier.copy(sc,res,null);
        // ignoreRestrictionsByGeo is assigned by hand after the bean copy, so this flag reaches
        // the result even if the copier skips it.
        res.ignoreRestrictionsByGeo = sc.ignoreRestrictionsByGeo;
        return res;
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
