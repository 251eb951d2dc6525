/*
 * Table viewer whose model is created lazily by the parent viewer and gets a
 * WorkMessagesExtendedObject attached once.
 */
package ru.raltezo.vms.ui.mobiledevice;

import ru.raltezo.common.ui.ListFrcViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;

public class ListMessagesViewer<T> extends ListFrcViewer<T>{

	public ListMessagesViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	@Override
    public TableWithModel<T> getTM() {
        // Only the first call builds the model and attaches the extended object.
        if(tm == null){
            super.getTM();
            tm.setExtendedObject(new WorkMessagesExtendedObject<T>(tm));
        }
        return tm;
    }


}
