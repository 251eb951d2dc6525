/*
 * Mutable settings for one synchronized component: JNDI name, entity class, processing order and a
 * list of transient names. Instances sort by orderIndex in ascending order, so indexes 3, 1, 2 are
 * processed as 1, 2, 3.
 */
package ru.branerix.synchro.internal;

import java.util.List;

/**
 * Параметры обработки компонента; упорядочиваются по порядку обработки
 */
public class SynchBeanInfo implements Comparable<SynchBeanInfo>
{
    private String jndiName;
    private Class<?> entityClass;
    private int orderIndex;
    /**
     * Stored by reference, as given.
     */
    private List<String> transientlist;

    public String getJndiName()
    {
        return jndiName;
    }

    public void setJndiName(String jndiName)
    {
        this.jndiName = jndiName;
    }

    public void setEntityClass(Class<?> entityClass)
    {
        this.entityClass = entityClass;
    }

    public void setOrderIndex(int orderIndex)
    {
        this.orderIndex = orderIndex;
    }

    public void setTransientlist(List<String> transientlist)
    {
        this.transientlist = transientlist;
    }

    public int compareTo(SynchBeanInfo o)
    {
        // Integer.compare cannot overflow, even for extreme indexes. Equal indexes compare as 0,
        // so a stable sort keeps their input order.
        return Integer.compare(orderIndex, o.orderIndex);
    }

    public String toString()
    {
        return "SynchBeanInfo {jndiName = " + jndiName + ", entityClass = " + entityClass + ", orderIndex = "
                + orderIndex + ", transientlist = " + transientlist + "}";
    }
}
