/*
 * Keeps sample invoices and contractors in static in-memory lists and serves them to a paged,
 * sortable table, with Thread.sleep delays on some reads. getInvoiceUI sorts the invoices by date
 * in place and flattens a page of them into InvoiceUI rows with a computed total. addInvoice and
 * setInvoice map rows back, finding the supplier whose toString equals the row's supplier text.
 * invoiceTimeStamp changes whenever the invoice list gains, loses or edits an entry, so callers
 * can compare it to spot changes.
 */
package ru.branerix.beanviewer.samples.invoices.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.activation.UnsupportedDataTypeException;
import javax.swing.SortOrder;

import ru.branerix.beanviewer.core.table.ObjectSortKey;
import ru.branerix.beanviewer.samples.invoices.InvoiceUI;
import ru.branerix.beanviewer.samples.invoices.utils.Utils;

public class InvoiceListServerLogic {

	/**
	 * Updated when a new invoice is saved, and in addInvoice, removeInvoice and setInvoice.
	 * Replacing an invoice through save does not update it.
	 */
	private static long invoiceTimeStamp = System.currentTimeMillis();

	private static List<Invoice> invoices = new ArrayList<>();
	
	private static List<Contractor> contractors = Collections.emptyList();
	
	/**
	 * The sort keys last applied. Equal keys skip sorting again, and null keys keep the current
	 * order.
	 */
	private static List<ObjectSortKey> sk;
	
	/**
	 * Replaces the contractors with fresh test ones, then picks a random contractor index for each
	 * invoice. ints(n, 0, 0) throws IllegalArgumentException, so contractor_count must be positive
	 * if invoices are requested.
	 */
	static public void createInvoices(int contractor_count, int invoice_count) {
		
		contractors = IntStream.range(0, contractor_count).mapToObj( (i) -> Contractor.createTestContractor() ).collect(Collectors.toList());
		ThreadLocalRandom.current().ints(invoice_count, 0, contractors.size())
		.mapToObj( (i) -> Invoice.createTestInvoice(contractors.get(i)) )
		.forEach( Utils.rethrowConsumer((Invoice i) -> save(i)) );

	}
	
	
	public static int getContractorCount() {
		try { Thread.sleep(10); } catch (InterruptedException e) { e.printStackTrace(); }
		return contractors.size();
	}
	
	public static long getTimeInvoiceStamp() {
		return invoiceTimeStamp;
	}
	
	public static List<Contractor> getContractor(int begin, int count) {
		
		try { Thread.sleep(10); } catch (InterruptedException e) { e.printStackTrace(); }
		
		List<Contractor> ret = new ArrayList<>();
		// Takes positions begin to begin+count-1 with no clipping, so the caller must stay within
		// getContractorCount.
		for (int i=begin; i<begin+count; i++)
			ret.add(contractors.get(i));
		return ret;
	}

	public static int getInvoiceCount() {
		return invoices.size();
	}

	/**
	 * Looks up by position in the current list. That order changes when getInvoiceUI sorts it.
	 */
	public static Invoice getInvoice(long id) {
		return invoices.get((int)id);
	}
	
	public static List<InvoiceUI> getInvoiceUI(int begin, int count, final List<ObjectSortKey> sortKeys) {
		
		if (sortKeys != null && !sortKeys.equals(sk)) {
			sk = sortKeys;
			// The sort is in place, so the positions used by getInvoice, removeInvoice and
			// setInvoice follow the sorted order. Only the first key's order is read, and the
			// comparison is always by date.
			Collections.sort(invoices, new Comparator<Invoice>() {
				@Override
				public int compare(Invoice o1, Invoice o2) {
					if (sortKeys.get(0).getSortOrder().equals(SortOrder.UNSORTED)) return 0;
					if (sortKeys.get(0).getSortOrder().equals(SortOrder.ASCENDING))
						return o1.getDate().compareTo(o2.getDate());
					else
						return o2.getDate().compareTo(o1.getDate());
				}
			} );
		}
		
		// The delay grows with the square root of the page size: 4 rows wait 100 ms, 100 rows wait
		// 500 ms.
		try { Thread.sleep(Math.round(50.0*Math.sqrt(count))); } catch (InterruptedException e) { e.printStackTrace(); }
		
		List<InvoiceUI> ret = new ArrayList<>();
		// Clipped at the end of the list, so a begin past the end gives an empty page.
		for (int i=begin; i<begin+count && i<getInvoiceCount(); i++) {
			Invoice invoice = invoices.get(i);
			ret.add( getUIByInvoice(invoice) );
		}
		return ret;
	}

	private static InvoiceUI getUIByInvoice(Invoice invoice) {
		InvoiceUI iui = new InvoiceUI();
		iui.setDate(invoice.getDate());
		iui.setDescription(invoice.getDescription());
		iui.setNumber(invoice.getNumber());
		// An invoice with no supplier, which addInvoice can create, gets no supplier name.
		iui.setSupplier(invoice.getSupplier() == null ? null : invoice.getSupplier().toString());
		
		// The total is the sum of price times quantity. For example, items (10, 2.0) and (5, 3.0)
		// give 35.0.
		double s=0d; 
		for (InvoiceItem ii : invoice.getList())
			s += ii.getPrice() * ii.getQnt();
		iui.setSumm(s);
		return iui;
	}
	
	/**
	 * Returns the first invoice whose number matches, or null if none does.
	 */
	public static Invoice getInvoiceByUI(InvoiceUI object) {
		for (Invoice invoice : invoices) {
		
			if (invoice.getNumber().equals(object.getNumber()))
				return invoice;
		}
		return null;
	}
	
	/**
	 * Сохранение объекта: счета или контрагента.
	 * @param object сохраняемый объект 
	 * @throws UnsupportedDataTypeException в случае если тип объекта не поддерживается 
	 */
	
	public static void save(Object object) throws UnsupportedDataTypeException 
	{
		if (object instanceof Invoice) {
			// indexOf uses Invoice.equals, so an invoice counts as stored only when its id matches
			// a stored one.
			int i = invoices.indexOf(object);
			if (i<0) {
				invoiceTimeStamp = System.currentTimeMillis();
				((Invoice)object).updateID();
				invoices.add( (Invoice)object );
			} else 
				invoices.set(i, (Invoice)object );
		} else if (object instanceof Contractor) {
			// Here a match depends on Contractor.equals.
			int i = contractors.indexOf(object);
			if (i<0) 
				contractors.add((Contractor) object);
			else
				contractors.set(i, (Contractor) object);
		} else
			throw new UnsupportedDataTypeException("Не могу сохранить в базе " + object.getClass());
	}

	public static boolean addContractor(Contractor obj) {
		return contractors.add(obj);
	}
	
	public static boolean addInvoice(InvoiceUI obj) {
		invoiceTimeStamp = System.currentTimeMillis();
		// Built from the row alone, so the new invoice has no items. Its supplier stays null if no
		// contractor's text matches.
		Invoice i = new Invoice();
		i.setDate(obj.getDate());
		i.setDescription(obj.getDescription());
		i.setNumber(obj.getNumber());
		i.updateID();
		for (Contractor contractor : contractors)
			if (contractor.toString().equals(obj.getSupplier())) {
				i.setSupplier(contractor);
				break;
			}

		return invoices.add(i);
	}

	public static void removeInvoice(int i) {
		invoiceTimeStamp = System.currentTimeMillis();
		invoices.remove(i);
	}		

	public static InvoiceUI setInvoice(int index, InvoiceUI obj) {
		invoiceTimeStamp = System.currentTimeMillis();
		// The stored invoice is updated in place, keeping its id and items.
		Invoice i = invoices.get(index);
		i.setDate(obj.getDate());
		i.setDescription(obj.getDescription());
		i.setNumber(obj.getNumber());
		// Cleared first, so a supplier text that matches no contractor leaves the invoice without
		// a supplier.
		i.setSupplier(null);
		for (Contractor contractor : contractors)
			if (contractor.toString().equals(obj.getSupplier())) {
				i.setSupplier(contractor);
				break;
			}

		
		return obj;
	}

	public static Contractor setContractor(int index, Contractor contractor) {
		// Returns the contractor that was at index before, as List.set does.
		return contractors.set(index, contractor);
	}
	
}
