/*
 * Extends ReferenceFields with a SelectFieldMeta created with each instance, so a new object
 * returns that fresh meta until setSelectFieldMeta replaces it.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.raltezo.vms.ui.helpdesigner.SelectFieldMeta;
import ru.branerix.ws.objects.vms.entities.ReferenceFields;

public class ReferenceFieldsExt extends ReferenceFields {
	private static final long serialVersionUID = -3686207088803910709L;

	SelectFieldMeta selectFieldMeta = new SelectFieldMeta();

	public SelectFieldMeta getSelectFieldMeta() {
		return selectFieldMeta;
	}
	public void setSelectFieldMeta(SelectFieldMeta selectFieldMeta) {
		this.selectFieldMeta = selectFieldMeta;
	}
}
