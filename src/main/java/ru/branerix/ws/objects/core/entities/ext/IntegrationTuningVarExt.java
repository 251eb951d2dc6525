/*
 * Subclass of IntegrationTuningVar that adds no state or behaviour, only its own serialization id.
 */
package ru.branerix.ws.objects.core.entities.ext;

import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

public class IntegrationTuningVarExt extends IntegrationTuningVar {

	private static final long serialVersionUID = 7525946061298355406L;
}
