/*
 * Creates reverse-direction copies of the route-checkpoint links selected in the list and saves
 * each one. actionPerformed first scans the selection for the largest regular and fact upper
 * bounds. It then passes them to copyRoute2CheckPointLink, which mirrors each time window against
 * those bounds and swaps the direction and the first/last stop types. Stop types are looked up
 * lazily once through initStopType and kept in firstStopType and lastStopType for later calls. The
 * distance of each copy comes from distanceToNextFromList, which searches the same selection, and
 * after all saves the parent panel is redrawn.
 */
package ru.raltezo.vms.ui.route;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.CheckPointTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPointType;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;

/**
 *  Добавление обратного маршрута к выделенным
 */
public class AdderRotatePartRouteButton extends BeanViewerAction<ViewerContext> {

    /**
     * Фильтр для поиска типа начальной остановки
     */
    public static String descriptionFirstStopType = "ачал";

    /**
     * Фильтр для поиска типа конечной остановки
     */
    public static String descriptionLastStopType = "оне";

    /**
     * Proxy used to save every reversed link; obtained once when the action is created.
     */
    Route2CheckPointLinkWSProxy proxy = (Route2CheckPointLinkWSProxy)CurrentProxyFactory.getProxy(Route2CheckPointLink.class);

    /**
     * Filled by initStopType with the last fetched type whose description contains
     * descriptionFirstStopType; stays null if none matches.
     */
    CheckPointType firstStopType = null;

    CheckPointType lastStopType = null;

    /**
     * Set at the start of initStopType, before the fetch, so the lookup runs at most once per
     * instance even when it returns nothing.
     */
    boolean initCheckPointType = false;

    /**
     * Инициализация типов остановок начальной конечной
     */
    private void initStopType() {
        initCheckPointType = true;
        CheckPointTypeWSProxy checkPointProxy =
                (CheckPointTypeWSProxy)CurrentProxyFactory.getProxy(CheckPointType.class);
        DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
        // MAXINT не факт, что правильно, но достаем сразу все
        sc.setCount(Integer.MAX_VALUE);
        // Requests every checkpoint type; a null or empty result leaves both stop types null.
        SearchResultList srList = checkPointProxy.getList(InitializedVariable.context, sc);
        if (srList == null || srList.isEmpty()) return;
        for (int i = 0; i < srList.getObjList().length; i++) {
            if (((CheckPointType)srList.getObjList()[i]).getDescription() != null) {
                // The first-stop filter is tested before the last-stop one, so a description
                // matching both counts as a first-stop type; later matches overwrite earlier ones.
                if (((CheckPointType)srList.getObjList()[i]).getDescription().indexOf(descriptionFirstStopType) > -1) {
                    firstStopType = (CheckPointType)srList.getObjList()[i];
                } else if (((CheckPointType)srList.getObjList()[i]).getDescription().indexOf(descriptionLastStopType) > -1) {
                    lastStopType = (CheckPointType)srList.getObjList()[i];
                }
            }
        }
    }

    /**
     * Делаем одну обратную пару Route2CheckPointLink
     * @param r2cOld - старая пара
     * @param maxReg - максимальное значение графика по времени (секунды)
     * @param maxFact - максимальное значение графика по времени (секунды)
     * @return - возвращает обратное направление
     */
    private Route2CheckPointLink copyRoute2CheckPointLink(Route2CheckPointLink r2cOld,Integer maxReg, Integer maxFact) {
        Route2CheckPointLink r2c = new Route2CheckPointLink();
        // общие параметры
        r2c.setRoute(r2cOld.getRoute());
        r2c.setCheckOnSunday(r2cOld.getCheckOnSunday());
        r2c.setCheckOnMonday(r2cOld.getCheckOnMonday());
        r2c.setCheckOnTuesday(r2cOld.getCheckOnTuesday());
        r2c.setCheckOnWednesday(r2cOld.getCheckOnWednesday());
        r2c.setCheckOnThursday(r2cOld.getCheckOnThursday());
        r2c.setCheckOnFriday(r2cOld.getCheckOnFriday());
        r2c.setCheckOnSaturday(r2cOld.getCheckOnSaturday());
        // Directions 0 and 1 swap and 2 is kept; any other value leaves the copy's direction
        // unset.
        if (r2cOld.getDirection().intValue() == 1) {
            r2c.setDirection(0);
        } else if (r2cOld.getDirection().intValue() == 0) {
            r2c.setDirection(1);
        } else if (r2cOld.getDirection().intValue() == 2) {
            r2c.setDirection(2);
        }
        r2c.setDistanceToNext(r2cOld.getDistanceToNext());

        r2c.setFact(r2cOld.getFact());
        r2c.setRegularity(r2cOld.getRegularity());
        // Windows are mirrored against the selection maximum: new min = max - old max, new max =
        // max - old min. For example, maxFact 600 with an old window of 100..150 gives 450..500. A
        // negative bound, as when no selected link had that value and the caller kept
        // Integer.MIN_VALUE, skips mirroring, so those fields are not set on the copy.
        if (maxFact.intValue()>=0) {
            if (r2cOld.getMaxFactInSec()!=null) {
                r2c.setMinFactInSec(maxFact.intValue()-r2cOld.getMaxFactInSec().intValue());
            }
            if (r2cOld.getMinFactInSec()!=null) {
                r2c.setMaxFactInSec(maxFact.intValue()-r2cOld.getMinFactInSec().intValue());
            }
        }
        if (maxReg.intValue()>=0) {
            if (r2cOld.getMaxOffsetInSec()!=null) {
                r2c.setMinOffsetInSec(maxReg.intValue()-r2cOld.getMaxOffsetInSec().intValue());
            }
            if (r2cOld.getMinOffsetInSec()!=null) {
                r2c.setMaxOffsetInSec(maxReg.intValue()-r2cOld.getMinOffsetInSec().intValue());
            }
        }

        r2c.setPoint(r2cOld.getPoint());
        r2c.setPointIndex(r2cOld.getPointIndex());
        r2c.setStop(r2cOld.getStop());
        // A first-stop type becomes the last-stop type and vice versa, loading the types on first
        // need; if the lookup found no match the copy's type is null. A source with no type or no
        // description leaves the copy's type unset.
        if (r2cOld.getType()!=null && r2cOld.getType().getDescription()!=null) {
            if (r2cOld.getType().getDescription().indexOf(descriptionFirstStopType) > -1) {
                if (!initCheckPointType) {
                    initStopType();
                }
                r2c.setType(lastStopType);
            } else if (r2cOld.getType().getDescription().indexOf(descriptionLastStopType) > -1) {
                if (!initCheckPointType) {
                    initStopType();
                }
                r2c.setType(firstStopType);
            } else {
                r2c.setType(r2cOld.getType());
            }
        }

        // Cleared so the copy does not carry the source link's id into the save.
        r2c.setId(null);

        return r2c;
    }

    /**
     * Ищем расстояние от ближайшей предыдущей точки (по минимальному смещению) относительно заданного смещения
     */
    private Double distanceToNextFromList(List<Object> list,Integer offset) {
        // Returns the distanceToNext of the link whose min offset is the largest one strictly
        // below the given offset, or 0.0 when offset is null, the list is empty or no link
        // qualifies. Links lacking a min offset or a distance are skipped. For example, offsets 0,
        // 120 and 300 with distances 5, 7 and 9 give 7 for offset 300 and 0.0 for offset 0.
        Double res = 0.0;
        if (offset!=null) {
            Integer curOffset = Integer.MIN_VALUE;
            if (list==null || list.isEmpty()) return res;
            for (int i = 0; i < list.size(); i++) {
                if (((Route2CheckPointLink)list.get(i)).getMinOffsetInSec()!=null &&
                        ((Route2CheckPointLink)list.get(i)).getDistanceToNext()!=null) {
                    if (((Route2CheckPointLink)list.get(i)).getMinOffsetInSec().intValue()<offset.intValue() &&
                            ((Route2CheckPointLink)list.get(i)).getMinOffsetInSec().intValue()>curOffset.intValue()) {
                        curOffset = ((Route2CheckPointLink)list.get(i)).getMinOffsetInSec();
                        res = ((Route2CheckPointLink) list.get(i)).getDistanceToNext();
                    }
                }
            }
            return res;
        }
        return res;
    }

    @Override
    public void actionPerformed(Object message) {
        UISetter panel = getContext().getParentContext().getPanel();
        List<Object> list = getContext().getPresentator().getSelectedItems();
        // Starting at Integer.MIN_VALUE lets any real value win; if no selected link has the
        // field, the value stays negative and copyRoute2CheckPointLink skips mirroring that
        // window.
        Integer maxReg = Integer.MIN_VALUE;
        Integer maxFact = Integer.MIN_VALUE;
        if (list!=null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (((Route2CheckPointLink)list.get(i)).getMaxOffsetInSec()!=null) {
                    // The bound stored is the largest getMaxOffsetInSec among the selected links.
                    if (((Route2CheckPointLink)list.get(i)).getMaxOffsetInSec().intValue()>maxReg.intValue())
                        maxReg = ((Route2CheckPointLink)list.get(i)).getMaxOffsetInSec();
                }
                if (((Route2CheckPointLink)list.get(i)).getMaxFactInSec()!=null) {
                    if (((Route2CheckPointLink) list.get(i)).getMaxFactInSec().intValue() > maxFact.intValue())
                        maxFact = ((Route2CheckPointLink) list.get(i)).getMaxFactInSec();
                }
            }
            // Both maxima must be known before any copy is made, hence the second pass. Each
            // distance is looked up in the original selection by the source link's min offset and
            // replaces the distance copied from the source.
            for (int i = 0; i < list.size(); i++) {
                Route2CheckPointLink r2cpl = copyRoute2CheckPointLink((Route2CheckPointLink)list.get(i),maxReg,maxFact);
                r2cpl.setDistanceToNext(distanceToNextFromList(list,((Route2CheckPointLink)list.get(i)).getMinOffsetInSec()));
                r2cpl = proxy.save(InitializedVariable.context,r2cpl);
            }
        }
        // Redrawn even when nothing was selected.
        panel.updateUI();
    }

    @Override
    public String getHint() {
        return "Добавить выделенные в обратный маршрут";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btAddRotate;
    }
}
