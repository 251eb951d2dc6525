/*
 * Enables or disables a field of the multiple-changes panel when its paired "cb…" checkbox
 * toggles. The checkbox's property name selects the field, and the checkbox value becomes that
 * field's editability.
 */
package ru.raltezo.vms.ui.transport.multiplechanges;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class SetEnableField extends BeanViewerAction<ViewerContext>{

	/**
	 * Static, so the panel is shared by all instances and stays from an earlier call when the
	 * parent context is null.
	 */
	private static UISetter panel;

	@Override
	public void actionPerformed(Object message) {
		
		if (((ViewerContext)getContext()).getParentContext() != null) {
			panel = ((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel();
		}
		
		FieldPresentation field = null;
		// The checkbox value is read as a boolean; true makes the paired field editable.
		boolean val = (boolean)((ViewerContext)getContext()).getPresentator().getViewer().getValue();
		
		if(panel != null) {
			
			// The main object is updated before editability changes, so values already typed are
			// kept.
			panel.updateMainObject();
			
			// the property key starts with "cb" followed by a Cyrillic capital Es
			if (((ViewerContext)getContext()).getPresentator().getProperty().equals("cb\u0421ontractNumber")) {
				field = panel.getPresentatorForName("contractNumber");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbSubsystem")) {
				field = panel.getPresentatorForName("subsystem");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbTransportGroup")) {
				field = panel.getPresentatorForName("transportGroup");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbObjectGroup")) {
				field = panel.getPresentatorForName("objectGroup");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbRelaying")) {
				// cbRelaying controls two fields: relayOperator here and relaying below.
				panel.getPresentatorForName("relayOperator").getViewer().setEditable(val);
				field = panel.getPresentatorForName("relaying");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbPhone4SMS")) {
				field = panel.getPresentatorForName("phone4SMS");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbLinkJob")) {
				field = panel.getPresentatorForName("jobs");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbEvent")) {
				// cbEvent toggles the events button rather than a data field.
				field = panel.getPresentatorForName("eventsButton");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbRoute")) {
				field = panel.getPresentatorForName("route");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbStartDate")) {
				field = panel.getPresentatorForName("startAt");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbStartTime")) {
				field = panel.getPresentatorForName("startTime");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbEndDate")) {
				field = panel.getPresentatorForName("endAt");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbEndTime")) {
				field = panel.getPresentatorForName("endTime");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbParking")) {
				field = panel.getPresentatorForName("parking");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbPoliceSubdivision")) {
				field = panel.getPresentatorForName("policeSubdivision");
			} else if(((ViewerContext)getContext()).getPresentator().getProperty().equals("cbOwner")) {
				field = panel.getPresentatorForName("owner");
			}
			
			// An unmatched property leaves field null, so only the redraw below happens.
			if(field != null) {
				field.getViewer().setEditable(val);
			}
			
			if(panel != null) {
				panel.updateUI();
			}
		}

	}

}
