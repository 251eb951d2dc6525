package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.ReferenceFields;

public class ReferenceFieldsExt extends ReferenceFields {
	private static final long serialVersionUID = -3686207088803910709L;
}
