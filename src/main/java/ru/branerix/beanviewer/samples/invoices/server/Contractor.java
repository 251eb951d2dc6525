/*
 * Sample contractor bean for the invoices demo, listed with a single title column. A static
 * factory builds numbered test instances from a counter shared across the class.
 */
package ru.branerix.beanviewer.samples.invoices.server;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

@ListView(views = @View(title = "Контрагент"))
public class Contractor {

	/**
	 * Shared by all test contractors. It is pre-incremented, so the first one created gets number
	 * 1, the next 2.
	 */
	private static int nm_gen = 0;

	/**
	 * Test contractors are named "ООО Контрагент 1", "ООО Контрагент 2" and so on.
	 */
	static public Contractor createTestContractor() {
		Contractor contractor = new Contractor();
		// The increment is not synchronized, so numbering is only sequential when contractors are
		// created from one thread.
		contractor.setTitle("ООО Контрагент " + (++nm_gen));
		return contractor;
	}

	private String title;

	/**
	 * This getter supplies the value of the list's only column.
	 */
	@ListField(fields = @Field(title = "Наименование", order = 10))
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	// Invoices find their contractor by this text.
	@Override
	public String toString() {
		return title;
	}
}
