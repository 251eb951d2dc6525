/*
 * Provides a directory field for choosing a device operation, limited to the operations of the
 * selected navigation device's type. Pressing the button refreshes the device field from the
 * parent panel, warns and stops if no device is set, and otherwise opens the operation list as a
 * page with the current value preselected. In both the table cell and the text form, an operation
 * is shown by its name's description.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.rds.entities.RDSrvAction;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

public class OperationForTypeDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	/**
	 * Kept between button presses and reused while the device type stays the same, so the list is
	 * built again only when the type changes.
	 */
	RDSrvOperationList list;
	public static class OperationForTypeDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		public OperationForTypeDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		public void setValue(Object object) {
			// A null cell shows as an empty string. A non-null operation with a null name would
			// throw here.
			super.setValue(object == null ? "" : ((RDSrvOperation) object).getName().getDescription());
		}
	}
	@Override
	public void setContentClass(Class<?> cls) {
		// The argument is ignored, and the content class is always RDSrvOperation.
		super.setContentClass(RDSrvOperation.class);
	}

	/**
	 * Same text as the cell viewer shows, and an empty string for null.
	 */
	public String valueToString(Object o) {
		if (o == null)
			return "";
		return ((RDSrvOperation) o).getName().getDescription();
	}	

	public Class getTableCellViewerClass() {
		return OperationForTypeDirectoryCellViewer.class;
	}
	public OperationForTypeDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	public void buttonActionPerfomed() {
		try {
			// The device field is pushed into the parent object first, so a device picked but not
			// yet committed is seen by the check below.
			FieldPresentation fp = getViewerContext().getParentContext().getPanel().getPresentatorForName("device");
			getViewerContext().getParentContext().getPanel().updateField(fp);
			NavigationDevice device = ((RDSrvAction) getViewerContext().getParentContext().getObject()).getDevice();
			if(device ==null) {
				getFactory().runMessageEx(new WarningMessage("Выберите сначала прибор навигации"),
						                 new BeanViewerAction[] { new MessageOKButton() });
    		 return;
   		}
	  	// The list is built from the device's type and rebuilt when a device of another type is
	  	// chosen, so only the current type's operations are offered.
	  	if(list == null || !list.deviceType.equals(device.getDeviceType())) {
	  		list = new RDSrvOperationList(device.getDeviceType());
	  	}
	  	getFactory().newPage(list.getClass(), list.getClass(), list, getViewerContext(), "filterInList");
      // The field's current operation is selected in the opened list.
      Object o = getValue();
      ((ObjectUIList) (Object) list.getItems()).setSelection(o);
		} catch(Exception e) {
			// Any failure while opening the list is only logged, and no message is shown to the
			// user.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
		}
	}
}
