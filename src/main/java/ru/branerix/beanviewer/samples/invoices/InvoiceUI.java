/*
 * Editable summary of an invoice, shown as one row of the invoice list and as a form page with OK
 * and Cancel buttons. The framework reads field titles, order values and validators from the
 * annotations. The order values ascend: number 10, date 13, description 15, supplier 20, sum 1000.
 */
package ru.branerix.beanviewer.samples.invoices;

import java.util.Date;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views=@View(title="Счет",
		actions = {
				@ActionViewer(clazz = PanelContext.OKButton.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class)
				} 
))
public class InvoiceUI {
	private Integer number;
	private String description;
	// Holds only the supplier's title text, copied in by the list provider, not a Contractor
	// reference.
	private String supplier;
	private Date date;
	private Double summ;
	
	@Field(title="Номер",order=10)
	public Integer getNumber() {
		return number;
	}
	public void setNumber(Integer number) {
		this.number = number;
	}
	public String getDescription() {
		return description;
	}
	
	// The description's annotation sits on the setter. Its regular-expression validator accepts
	// one or more Cyrillic letters, whitespace characters or digits.
	@ListField(fields=@Field(title="Описание",order=15,
			validators={"Регулярное выражение:Надо писать русскими буквами:[А-Яа-я\\s\\d]+"}))
	public void setDescription(String description) {
		this.description = description;
	}

	@ListField(fields=@Field(title="Покупатель",order=20))
	public String getSupplier() {
		return supplier;
	}
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	@ListField(fields=@Field(title="Дата",order=13,
			validators={"Ранее:Дата должна быть не позднее 22.05.2008:22.05.2008"}))
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}

	@ListField(fields=@Field(title="Сумма",order=1000))
	public Double getSumm() {
		return summ;
	}
	public void setSumm(Double summ) {
		this.summ = summ;
	}
	
}
