package ru.branerix.synchro;

/**
 * Возможность синхронизации
 */
public interface Synchronizable
{
    /**
     * Возвращает уникальный ключ объекта, необходимый для поиска объекта в удаленной БД
     * @return Уникальный ключ. Не может быть null
     */
    public String getUniqueKey();

    /**
     * Устанавливает уникальный ключ объекта, необходимый для поиска объекта в удаленной БД
     */
    public void setUniqueKey(String uniqueKey);
}
