package ru.branerix.synchro;

import java.util.Date;
import java.util.List;

/**
 * Интерфейс для взаимодействия с Business Object Layer при синхронизации объектов
 */
public interface SynchronizableBO
{
    /**
     * Возвращает список объектов на синхронизацию
     * @param invocationContext Параметры внешних вызовов
     * @param lastSynchDate Дата последней синхронизации 
     * @return Список объектов для синхронизации
     */
    public List<?> getSynchronizableObjects(Object invocationContext, Date lastSynchDate);

    /**
     * Сохраняет синхронизированный объект в БД
     * @param invocationContext Параметры внешних вызовов
     * @param obj Синхронзируемый объект
     * @return Сохраненный объект
     */
    public Object saveSynchObject(Object invocationContext, Object obj);

    /**
     * Поиск объекта в БД по уникальному ключу
     * @param invocationContext Параметры внешних вызовов
     * @param uniqueKey Уникальный ключ
     * @return Найденный объект или null если не найдено
     */
    public Object lookupSynchObject(Object invocationContext, String uniqueKey);

}
