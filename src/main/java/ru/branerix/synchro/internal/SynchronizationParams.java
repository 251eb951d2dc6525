/*
 * Builds, from a SynchConfig, a map from entity class to SynchBeanInfo and a list of the same
 * entries sorted by SynchBeanInfo's own ordering. An entry is logged and dropped when it has no
 * session name or entity name, or when its class does not implement Synchronizable. An entity name
 * that cannot be loaded aborts construction with SynchronizationException. The error flag turns
 * false only when the loop finishes.
 */
package ru.branerix.synchro.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import ru.branerix.synchro.SynchConfig;
import ru.branerix.synchro.SynchConfigItem;
import ru.branerix.synchro.Synchronizable;
import ru.branerix.synchro.SynchronizationException;

/**
 * Параметры заадния синхронизации
 */
public class SynchronizationParams
{
    Logger logger = Logger.getLogger(SynchronizationParams.class);

    /**
     * Есть ли ошибка
     */
    boolean error = true;

    /**
     * Набор параметров для каждого обраатываемого компонента
     */
    HashMap<Class<?>, SynchBeanInfo> beans;

    /**
     * Список компонентов в установленом порядке
     */
    List<SynchBeanInfo> flow;

    /**
     * Конструктор
     * @param config Конфигурация
     */
    public SynchronizationParams(SynchConfig config)
    {
        // Any exception from loading, such as ClassNotFoundException, is logged and rethrown
        // wrapped, so no half-built instance is returned.
        try
        {

            loadProcessingFlow(config);

        }
        catch (Exception exc)
        {
            logger.error("exception = " + exc.getMessage(), exc);
            throw new SynchronizationException(exc);
        }
    }

    private void loadProcessingFlow(SynchConfig config) throws ClassNotFoundException
    {
        // Both collections are created before the null check, so a missing config still leaves an
        // empty flow and an empty map rather than nulls.
        flow = new ArrayList<SynchBeanInfo>();

        beans = new HashMap<Class<?>, SynchBeanInfo>();

        if (config == null || config.getSynchInfo() == null)
        {
            logger.error("Can not load parameters");
            error = true;
            return;
        }

        for (SynchConfigItem bean : config.getSynchInfo())
        {
            SynchBeanInfo info = new SynchBeanInfo();

            if ((bean.getSessionname() == null) || (bean.getSessionname().length() == 0))
            {
                logger.error("incorrect bean description. sessionName attribute was not specified");
                logger.error("bean was excluded from synchronization process");
                continue;
            }
            info.setJndiName(bean.getSessionname());

            if ((bean.getEntityname() == null) || (bean.getEntityname().length() == 0))
            {
                logger.error("incorrect bean description. entity-class attribute was not specified");
                logger.error("bean: " + info.getJndiName() + " was excluded from synchronization process");
                continue;
            }

            // An unloadable name ends the whole load, unlike a missing attribute, which skips only
            // that entry.
            Class<?> cls = Class.forName(bean.getEntityname());
            if (!Synchronizable.class.isAssignableFrom(cls))
            {
                logger.error("class: " + cls + " does not implement interface: " + Synchronizable.class.getName());
                logger.error("bean: " + info.getJndiName() + " was excluded from synchronization process");
                continue;
            }
            info.setEntityClass(cls);

            // If setOrderIndex throws, the order falls back to 0.
            try
            {
                info.setOrderIndex(bean.getOrderindex());
            }
            catch (Exception e)
            {
                logger.warn("incorrect value of attribute order-index: " + bean.getOrderindex());
                info.setOrderIndex(0);
            }

            // The names are copied into a new list, so later changes to the config's array do not
            // reach info.
            List<String> tl = new ArrayList<String>();
            if (bean.getTransientfields() != null)
            {
                tl.addAll(Arrays.asList(bean.getTransientfields()));
            }
            info.setTransientlist(tl);

            flow.add(info);
            // For a duplicate entity class, the map keeps the later entry while flow keeps both:
            // two items for the same class give flow size 2 but map size 1.
            beans.put(cls, info);
        }

        // Relies on SynchBeanInfo's compareTo.
        Collections.sort(flow);
        // This is reached even when every entry was skipped, which gives an empty flow with no
        // error.
        error = false;

    }

    /**
     * Возвращает упорядоченный список компонентов
     * @return Список параметров обработки компонентов
     */
    public List<SynchBeanInfo> getFlow()
    {
        // The internal list itself is returned, not a copy.
        return flow;
    }

    /**
     * Возвращает признак того, что при разборе конфигурации возникла ошибка 
     * @return True если были при разборе конфигурации возникла ошибка 
     */
    public boolean isError()
    {
        return error;
    }

}
