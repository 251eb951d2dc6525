/*
 * Plain holder for one configured entity: the entity class name, the JNDI name of the session bean
 * that serves it, a processing order index and an array of field names. The setters store the
 * passed references without copying, and the getters return them as they are, so the array from
 * getTransientfields is the one given to setTransientfields. SynchronizationParams reads these
 * values once to build its processing flow. The order index defaults to 0 when never set.
 */
package ru.branerix.synchro;

import java.util.Arrays;

/**
 * CT для хранения информации о конкретном EJB
 */
public class SynchConfigItem
{

    /**
     * Имя класса сущности
     */
    private String entityname;
    /**
     * Имя сессии EJB
     */
    private String sessionname;
    /**
     * Порядок обработки объектов
     */
    private int orderindex;
    /**
     * Набор transient-полей
     */
    private String[] transientfields;

    public String getEntityname()
    {
        return entityname;
    }

    public void setEntityname(String entityname)
    {
        this.entityname = entityname;
    }

    public int getOrderindex()
    {
        return orderindex;
    }

    public void setOrderindex(int orderindex)
    {
        this.orderindex = orderindex;
    }

    public String getSessionname()
    {
        return sessionname;
    }

    public void setSessionname(String sessionname)
    {
        this.sessionname = sessionname;
    }

    public String[] getTransientfields()
    {
        return transientfields;
    }

    public void setTransientfields(String[] transientlist)
    {
        this.transientfields = transientlist;
    }

    /**
     * Arrays.toString prints "null" when no transient fields were set.
     */
    public String toString()
    {
        return "Entityname = " + entityname + ", Sessionname = " + sessionname + ", Orderindex = " + orderindex
                + ", Transientfields = " + Arrays.toString(transientfields);
    }

}
