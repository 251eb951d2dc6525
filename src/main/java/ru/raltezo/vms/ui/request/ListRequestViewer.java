/*
 * A list viewer whose table is built once by the parent class and then given a
 * WorkRequestExtendedObject wrapping that table.
 */
package ru.raltezo.vms.ui.request;

import ru.raltezo.common.ui.ListFrcViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;

public class ListRequestViewer<T> extends ListFrcViewer<T>{
	
	public ListRequestViewer(UIFactory<T> uIFactory) {
        super(uIFactory);
    }
	
	public TableWithModel<T> getTM(){
		// The wrapper is attached only on the first call, while tm is null; later calls return the
		// same table.
		if (tm==null) {
			super.getTM();
			tm.setExtendedObject(new WorkRequestExtendedObject(tm));
		}
		return tm;
	}	

}
