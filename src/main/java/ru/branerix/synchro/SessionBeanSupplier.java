/*
 * Supplies a session bean object for a given JNDI name.
 */
package ru.branerix.synchro;

/**
 * Поставщик экземпляров SessionBean
 */
public interface SessionBeanSupplier
{
    public Object getSessionBean(String jndiName);

}
