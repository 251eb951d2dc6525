/*
 * Holds one invoice: number, date, description, supplier and a mutable list of items. The
 * annotations on the getters tell the bean viewer which fields to show, in what order, with which
 * viewer and with which validator strings. createTestInvoice builds random sample invoices.
 * Equality depends only on id, which stays null until updateID takes the next value from a static
 * counter that all invoices share.
 */
package ru.branerix.beanviewer.samples.invoices.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.samples.invoices.ContractorViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

@ListView(views = {
		@View (
				title = "Счет", 
				actions = {
					@ActionViewer(clazz = InvoiceOKButton.class),
					@ActionViewer(clazz = PanelContext.CancelButton.class)
				}
			)
})
public class Invoice {

	static public Invoice createTestInvoice(Contractor contractor) {
		Invoice invoice = new Invoice();
		// The id is -1 rather than null, so equals can compare it. Stored invoices get ids of 0
		// and up from updateID, so save finds no match for this invoice and appends it with a
		// fresh id.
		invoice.id = -1;
		invoice.setSupplier(contractor);
		
		Calendar c = GregorianCalendar.getInstance();
		// The year goes back 0 to 9 years, the month is any of 0 to 11, and the day is 1 to 28, so
		// it exists in every month. The time of day stays at the current time.
		c.set(GregorianCalendar.YEAR, c.get(GregorianCalendar.YEAR) - ThreadLocalRandom.current().nextInt(10));
		c.set(GregorianCalendar.MONTH, ThreadLocalRandom.current().nextInt(12));
		c.set(GregorianCalendar.DAY_OF_MONTH, 1 + ThreadLocalRandom.current().nextInt(28));
		invoice.setDate( c.getTime() );
		
		// Pre-increment, so the first test invoice gets number 1, the next 2, and so on for all
		// invoices made here.
		invoice.setNumber(++nm_gen);
		
		// nextInt(20) + 1 gives 1 to 20 items. Each item has a price of 0 to 999 and a quantity in
		// [1, 100).
		int items = ThreadLocalRandom.current().nextInt(20) + 1;
		for (int i=0; i<items; i++) {
			InvoiceItem ii= new InvoiceItem();
			ii.setDescription("Описание товара");
			ii.setPrice(ThreadLocalRandom.current().nextLong(1000));
			ii.setQnt(ThreadLocalRandom.current().nextDouble(1, 100));
			invoice.addItem(ii);
		}
		return invoice;
	}

	// id_gen feeds updateID, and nm_gen feeds the numbers of test invoices. Both are shared by
	// every Invoice.
	private static int id_gen = 0;
	private static int nm_gen = 0;
	
	private Integer id;
	private Integer number;
	private String description;
	private List<InvoiceItem> items = new ArrayList<>();
	private Contractor supplier;
	private Date date;
	
	// The Integer id is widened to Long.
	public Long getId() {
		return id.longValue();
	}
	public void addItem(InvoiceItem ii) { this.items.add(ii); }

	@ListField( fields = {
		@Field(title = "Дата", order = 13, 
				validators = {
						"Ранее:Дата должна быть не позднее 22.05.2016:22.05.2016"
						})
	})
	public Date getDate() {
		return date;
	}

	@ListField( fields = {
			@Field(title="Описание", order = 15,
					validators = {
							"Регулярное выражение:Надо писать русскими буквами:[А-Яа-я\\s\\d]+"
							}
				) 
		}
		)
	public String getDescription() {
		return description;
	}

	// The items are shown as a nested list of InvoiceItem. setList replaces the list reference, so
	// later addItem and removeItem calls change the list that was passed in.
	@ListField( fields = {
			@Field(title="Спецификация", content=InvoiceItem.class, order = 100, viewer=ListViewer.class),
		})
	public List<InvoiceItem> getList() {
		return items;
	}

	@ListField( fields = {
			@Field(title = "Номер", order=10,
					validators = {
							"Минимум:Значение должно быть больше 100:100"
							}
					)
			}
		)
	public Integer getNumber() {
		return number;
	}

	@ListField( fields = {
			@Field(title = "Покупатель", order=20, viewer=ContractorViewer.class, emptyItemPresent=true,
					validators = {
							"Регулярное выражение:Разрешается только ООО:ООО[А-Яа-я\\s\\d]+"
							}
					)
		})
	public Contractor getSupplier() {
		return supplier;
	}
	
	// Removes by position in the item list, not by value.
	public void removeItem(int i) { items.remove(i); }
	
	public void setDate(Date date) {
		this.date = date;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setList(List<InvoiceItem> list) {
		this.items = list;
	}
	public void setNumber(Integer number) {
		this.number = number;
	}
	public void setSupplier(Contractor supplier) {
		this.supplier = supplier;
	}
	
	@Override
	public String toString() {
		// For example: "Счет № 5 от <date> для <supplier>:\n\t<item1>\n\t<item2>". The colon and
		// first tab appear only when there are items, and a missing supplier prints a fixed
		// placeholder.
		return 
				"Счет № "+getNumber() + 
				" от "+getDate() + 
				" для " +  (getSupplier()==null? "Неизвестно кого!" : getSupplier().toString()) + 
				(getList()==null || getList().size()==0 ? "" : ":\n\t") +
				getList().stream().map((i) -> i.toString()).collect(Collectors.joining("\n\t"));
	}
	
	@Override
	public boolean equals(Object obj) {
		// An invoice without an id equals nothing, not even itself. Otherwise two invoices are
		// equal exactly when their ids match.
		if (id==null || obj==null || !(obj instanceof Invoice)) return false;
		return id.equals( ((Invoice)obj).id );
	}
	
	// Post-increment, so the first call gives id 0, the next 1. Calling it again on the same
	// invoice gives it a new id.
	public void updateID() {
		id = (id_gen++);
	}
}
