/*
 * Has no filter fields of its own, so all of its state is inherited from CommonSearchCriteria.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска настроек журналирования.
 */
public class LoggingSettingsSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 3669347240147246993L;
}
