/*
 * Base for import or export plugins loaded from the server. The caller sets the tuning entity and
 * the variable values, keyed by variable number, and then runs importData or exportData. Both
 * throw UnsupportedOperationException unless a subclass overrides the direction it supports.
 */
package ru.raltezo.common.plugin;

import java.util.HashMap;

import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.TuningEntity;

/**
 * Плагин загрузки или выгрузки, загружаемый с сервера: получает настройку и значения своих
 * переменных (по номерам переменных) и выполняется importData или exportData, которые возвращают
 * путь к файлу протокола ("" - без протокола, null - ошибка).
 */
public abstract class CommonPlugin {

	/**
	 * Keyed by variable number; it must be set before importData or exportData reads it.
	 */
	protected HashMap<Integer, Object> rezFields;
	protected TuningEntity tuningEntity;

	/** Переменные плагина. */
	public abstract IntegrationTuningVar[] getListVar();

	public abstract String getVersion();

	public void setRezFields(HashMap<Integer, Object> rezFields) {
		this.rezFields = rezFields;
	}

	public void setTuningEntity(TuningEntity tuningEntity) {
		this.tuningEntity = tuningEntity;
	}

	public String importData() {
		throw new UnsupportedOperationException("Плагин не выполняет загрузку данных");
	}

	public String exportData() {
		throw new UnsupportedOperationException("Плагин не выполняет выгрузку данных");
	}
}
