/*
 * Table viewer for device status rows. On each selection it loads the chosen device into the
 * enclosing StatusDeviceListNew and refreshes that list's date and data fields. It can also
 * repaint every row in place.
 */
package ru.raltezo.vms.ui.statusdevice;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import ru.raltezo.common.ui.ListFrcViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.ext.StatusDeviceExt;

public class ListStatusDeviceViewer <T> extends ListFrcViewer<T>{

	public ListStatusDeviceViewer(UIFactory<T> factory) {
		super(factory);
		addActionOnSelect();
	}

	@Override
	protected void actionOnSelect(){
		// нужно передать данные по выбранному устройству.
		super.actionOnSelect();
		// Nothing is done unless the parent object is a StatusDeviceListNew, and only the first
		// selected row counts.
		Object o=getViewerContext().getParentContext().getObject();
		if(o instanceof StatusDeviceListNew){
			StatusDeviceListNew n=(StatusDeviceListNew)o;
			List<Object> l=getSelectedItems();
			Long cur=n.getDeviceId();
			if (l!=null && l.size()!=0){
				StatusDeviceExt s=(StatusDeviceExt)l.get(0);
				// Data is reloaded only when the device changes, so selecting the same device
				// again keeps its loaded data.
				if(!Objects.equals(s.getDeviceId(), cur)){
					n.setDeviceId(s.getDeviceId());
					Calendar c=Calendar.getInstance();
					if(s.getLastDate()!=null){
					c.setTime(s.getLastDate());
					// The start is one minute before the last reading: a last date of 12:05 gives
					// 12:04, with min set to 1.
					c.add(Calendar.MINUTE, -1);
					n.setDateFromdata(c.getTime());
					n.setMin(1);
					} else {
						n.setDateFromdata(null);
					}
					n.setData(null);
					getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("dateFromdata");
					getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("timeFromdata");
					getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("min");
				}
			} else {
				if(cur!=null){
					n.setDeviceId(null);
					n.setData(null);
				}
			}
			getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("data");
		}
	}

	public void updateTable(){
		JTable table=(JTable)getTM().getTableComponent();
		// The range 0..s-1 is invalid for an empty table, hence the check; five rows fire 0..4.
		int s=((DefaultTableModel)table.getModel()).getRowCount();
		if(s>0){
			((DefaultTableModel)table.getModel()).fireTableRowsUpdated(0,s-1);
		}
	}

	@Override
	public TableWithModel<T> getTM(){
		// super.getTM() fills tm, so the extended object is attached only on the first call.
		if(tm==null){
			super.getTM();
			tm.setExtendedObject(new WorkStatusDeviceExtendedObject<T>(tm));
		}
		return tm;
	}

}
