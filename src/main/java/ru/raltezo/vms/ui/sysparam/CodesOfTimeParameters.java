package ru.raltezo.vms.ui.sysparam;

import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

// Форма - настройки списка кодов для конкретного параметра общей (стандартной) формы для системного параметра SystemParameterValueExt
public class CodesOfTimeParameters extends FormForParameterValueOfCodes {

	/**
	 * Adds nothing to the parent form; all behaviour comes from FormForParameterValueOfCodes.
	 */
	public CodesOfTimeParameters(SystemParameterValueExt spv) {
		super(spv);
	}
}
