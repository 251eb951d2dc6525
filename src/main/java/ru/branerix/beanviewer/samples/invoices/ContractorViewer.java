/*
 * Supplies the directory viewer with a contractor list that is read and written through
 * InvoiceListServerLogic in pages instead of being held in memory. getDirectoryItems wraps an
 * AsyncList around an anonymous provider. The provider's count, page reads, additions and
 * replacements each delegate to a static server call.
 */
package ru.branerix.beanviewer.samples.invoices;

import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.ObjectSortKey;
import ru.branerix.beanviewer.samples.invoices.server.Contractor;
import ru.branerix.beanviewer.samples.invoices.server.InvoiceListServerLogic;
import ru.branerix.beanviewer.viewer.list.AsynListProvider;
import ru.branerix.beanviewer.viewer.list.AsyncList;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;

public class ContractorViewer<T> extends ExtendedDirectoryViewer<T> {
	
	public ContractorViewer(UIFactory<T> factory) {
		super(factory);

	}
	
	@Override
	public List<?> getDirectoryItems() {
		// Each call builds a new AsyncList. The provider keeps neither the list reference nor the
		// sort keys, so it never asks the list to drop rows it has already loaded.
		List<Contractor> ret = new AsyncList<Contractor>(new AsynListProvider<Contractor>(){

			@Override
			public int getCount() {
				return InvoiceListServerLogic.getContractorCount();
			}

			@Override
			public List<Contractor> getValues(int begin, int count) {
				return InvoiceListServerLogic.getContractor(begin, count);
			}

			@Override
			public boolean add(Contractor obj) {
				return InvoiceListServerLogic.addContractor(obj);
			}

			@Override
			public void setAsyncList(AsyncList<Contractor> list) {
				
			}

			@Override
			public void setSortKeys(List<ObjectSortKey> sortKeys) {
				
			}

			@Override
			public boolean isCountActual() {
				return true;
			}

			@Override
			public Contractor set(int index, Contractor element) {
				return InvoiceListServerLogic.setContractor(index, element);
			}
			
		}, 20);
		
		return ret;
	}

}
