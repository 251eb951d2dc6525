package ru.branerix.synchro;

import java.util.Date;

/**
 * Информация о датах экспорта/импорта объектов
 */
public interface SynchroHistory
{
    /**
     * Возвращает дату последней успешной синхронизации
     * @return Дата последней синхронизации или null, если синхронизация не проводилась
     */
    public Date getLastSynchronizationDate();
}
