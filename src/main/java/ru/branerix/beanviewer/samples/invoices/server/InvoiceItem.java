/*
 * One line of an invoice specification: a description, a whole-number unit price and a fractional
 * quantity. The annotated getters give the viewer's column titles and order (description 20,
 * quantity 50, price 200). toString formats the line together with its total.
 */
package ru.branerix.beanviewer.samples.invoices.server;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

@ListView(views=@View(title="Строка спецификации счета"))
public class InvoiceItem {
	
	private String description;
	private Long price;
	private Double qnt;
	
	@Override
	public String toString() {
		// The quantity is printed with no decimals. For example, description "x", qnt 2.0 and
		// price 10 give "x     2 шт. по   10.0 руб., итого      20.0 руб.".
		return String.format("%s %5.0f шт. по %6.1f руб., итого %9.1f руб."
				, description
				, getQnt()
				, getPrice().floatValue()
				, getQnt()*getPrice()
				);
	}
	
	/**
	 * Filling the fields with an empty string and zeros keeps toString and the price times
	 * quantity sums from meeting null values.
	 */
	public InvoiceItem() {
		setDescription("");
		setPrice(0l);
		setQnt(0d);
	}
	public InvoiceItem(String description, Long price, Double qnt) {
		setDescription(description);
		setPrice(price);
		setQnt(qnt);
	}

	@ListField( fields = {
			@Field(title="Описание", order = 20) 
		}
		)
	public String getDescription() {
		return description;
	}

	@ListField( fields = {
			@Field(title="Цена", order = 200)
		}
		)
	public Long getPrice() {
		return price;
	}

	@ListField( fields = {
			@Field(title="Количество", order = 50)
		}
		)
	public Double getQnt() {
		return qnt;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	public void setPrice(Long price) {
		this.price = price;
	}
	public void setQnt(Double qnt) {
		this.qnt = qnt;
	}
}
