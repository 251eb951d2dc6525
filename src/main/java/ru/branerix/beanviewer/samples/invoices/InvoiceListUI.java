/*
 * Backing bean for the invoice list screen. Its single list property is an AsyncList that pages
 * InvoiceUI rows in from InvoiceListServerLogic. The annotations on getItems attach the edit, add
 * and delete-at-top actions to the table. Rows are built on demand from server Invoice objects,
 * while additions and replacements go back to the server as InvoiceUI values.
 */
package ru.branerix.beanviewer.samples.invoices;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.table.ObjectSortKey;
import ru.branerix.beanviewer.samples.invoices.server.Invoice;
import ru.branerix.beanviewer.samples.invoices.server.InvoiceListServerLogic;
import ru.branerix.beanviewer.viewer.list.AsynListProvider;
import ru.branerix.beanviewer.viewer.list.AsyncList;

@ListView(views=@View(title="Список счетов"))
public class InvoiceListUI {
	
	/**
	 * Inner class so the provider can be declared inline. Each instance gets its own provider,
	 * which remembers the list once setAsyncList has been called.
	 */
	private class InvoiceAsyncList extends AsyncList<InvoiceUI>{
		public InvoiceAsyncList(){
			super( new AsynListProvider<InvoiceUI>(){
				private AsyncList<InvoiceUI> list;
				private List<ObjectSortKey> sortKeys;
				@Override
				public int getCount() {
					return InvoiceListServerLogic.getInvoiceCount();
				}

				@Override
				public boolean isCountActual() {
					return true;
				}

				@Override
				public List<InvoiceUI> getValues(int begin, int count) {
					List<InvoiceUI> ret=new ArrayList<InvoiceUI>();
					// Fetches invoices begin through begin+count-1 one at a time. For begin 25 and
					// count 25 that is indexes 25 to 49, and a count of 0 yields an empty list.
					for(int i=0;i<count;i++){
						InvoiceUI ii=new InvoiceUI();
						Invoice in=InvoiceListServerLogic.getInvoice(i+begin);
						ii.setDate(in.getDate());
						ii.setDescription(in.getDescription());
						ii.setNumber(in.getNumber());
						// Only the supplier title is copied; an invoice with no supplier gets none.
						ii.setSupplier(in.getSupplier() == null ? null : in.getSupplier().getTitle());
						ret.add(ii);
					}
					return ret;
				}

				@Override
				public boolean add(InvoiceUI obj) {
					return InvoiceListServerLogic.addInvoice(obj);
				}

				@Override
				public void setAsyncList(AsyncList<InvoiceUI> list) {
					this.list=list;
				}

				@Override
				public void setSortKeys(List<ObjectSortKey> sortKeys) {
					this.sortKeys=sortKeys;
					// Before setAsyncList has run there is no list to refresh, so the keys are
					// only stored.
					if(list!=null)
						list.compromateAllData();
				}

				@Override
				public InvoiceUI set(int index, InvoiceUI element) {
					return InvoiceListServerLogic.setInvoice(index, element);
				}
				
			}, 25 );
		}
	}
	
	
	private List<InvoiceUI> items=new InvoiceAsyncList();

	@ListField(fields=@Field(title="Счета",
			panels=@PanelField(actions={
				@ActionField(clazz=DataFromServerEdit.class),	
				@ActionField(clazz=DataFromServerAdd.class),
				@ActionField(clazz=DeleteByAnotherUser.class)
					}
				))
			)
	public List<InvoiceUI> getItems() {
		return items;
	}

	public void setItems(List<InvoiceUI> items) {
		this.items = items;
	}
}
