/*
 * Implemented by LowlevelEntity, where isDeleted starts at 0 for every new object.
 */
package ru.branerix.ws.objects.core.entities;

/**
 * Объект, удаляемый "мягко": помечается isDeleted=1 и остается в БД.
 */
public interface LazyRemoveable {

	Integer getIsDeleted();

	void setIsDeleted(Integer isDeleted);
}
