/*
 * Holds the interval the user picks and an action that marks the selected events as seen for the
 * warrant panel above it. The action walks up the viewer contexts. It calls updateMainObject on
 * the enclosing panel before reading the interval, takes the selected rows from the grandparent
 * tab, and uses the WarrantOnCurrentDay in that tab's parent, whose event arrays it copies, trims
 * and writes back. Events with an id get a reaction date on the server. Events without one are
 * dropped locally, and their initiator's last-data date moves forward by the interval in minutes.
 * The "events" presenter is then redrawn.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EventWSProxy;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.entities.Event;

@ListView(
		views = {@View(
				title="")
		}
)
public class TimeIntervalPanel {

	private Long interval;
	
	
	// Order 1010 puts this field ahead of the action button at 1020 in the manager panel. The
	// values are minutes, as keyed in TimeIntervalDirectoryViewer.
	@ListField(fields = {@Field(title = " ", order = 10*100+10*1, showInManagerPanel=true, viewer = TimeIntervalDirectoryViewer.class)})
	public Long getInterval() {
		return interval;
	}

	public void setInterval(Long interval) {
		this.interval = interval;
	}
	
	private BeanViewerAction<ViewerContext> changeStatusEventButton = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {

			// Three levels of parent context are dereferenced below, so a missing level ends the
			// action without doing anything.
			if (this.getContext() == null || this.getContext().getParentContext() == null ||
					this.getContext().getParentContext().getParentContext() == null) {
				return;
			}
			
			getContext().getParentContext().getPanel().updateMainObject();
			
			ViewerContext tabContext = getContext().getParentContext().getParentContext();
			UISetter warrot = tabContext.getParentContext().getPanel();
			List<?> selectedItems = ((BigContentViewer) tabContext.getPresentator().getViewer()).getSelectedItems();
			
			EventUI e = null;
			Event event = null;

				List<Object> list = null;
				List<EventUI> listPrivate = null;
				
				if (warrot != null && warrot.getObject() != null) {
					if (tabContext.getParentContext().getObject() instanceof WarrantOnCurrentDay) {
						
						// Both arrays are copied into ArrayLists so entries can be removed before
						// the arrays are replaced.
						list = new ArrayList(((WarrantOnCurrentDay) tabContext.getParentContext().getObject()).getEvents().length);
						for (int i=0; i<((WarrantOnCurrentDay) tabContext.getParentContext().getObject()).getEvents().length; i++) {
							list.add(((WarrantOnCurrentDay) tabContext.getParentContext().getObject()).getEvents()[i]);
						}
						
						listPrivate = new ArrayList<EventUI>(((WarrantOnCurrentDay) tabContext.getParentContext().getObject()).getPrivateEvents().length);
						for (int i=0; i<((WarrantOnCurrentDay) tabContext.getParentContext().getObject()).getPrivateEvents().length; i++) {
							listPrivate.add((EventUI)((WarrantOnCurrentDay) tabContext.getParentContext().getObject()).getPrivateEvents()[i]);
						}

					}
					
					// list is non-null only when the warrant object is a WarrantOnCurrentDay, so
					// otherwise no event is touched.
					if (selectedItems != null && !selectedItems.isEmpty() && list != null) {

						EventWSProxy proxy1 = (EventWSProxy) CurrentProxyFactory.getProxy(Event.class);
						for (Object object : selectedItems) {
							try {
								e = (EventUI) object;
								// Events with a server id are reloaded, stamped with the current
								// reaction date, saved, and removed from the shown list by equals.
								if (e.getId() != null) {
									
									event = (Event) proxy1._universalGetCurrentObject(InitializedVariable.context, e.getId());
									event.setReactionDate(new Date());
									event = proxy1.save(InitializedVariable.context, event);
									list.remove(e);
								} else {
									
									int i;
									// Finds the first event whose initiator is the same by ==. The
									// test is repeated after the loop because i equals size when
									// nothing matched.
									for (i = 0; i<list.size() && !(e.getInitiator() == ((EventUI)list.get(i)).getInitiator()); i++);
									if(i<list.size() && e.getInitiator() == ((EventUI)list.get(i)).getInitiator())
										list.remove(i);

									for (i = 0; i<listPrivate.size() && !(e.getInitiator() == listPrivate.get(i).getInitiator()); i++);
									if(i<listPrivate.size() && e.getInitiator() == listPrivate.get(i).getInitiator())
										listPrivate.remove(i);
									
									if (tabContext.getParentContext().getObject() instanceof WarrantOnCurrentDay) {
										WarrantOnCurrentDay.LastDataElement el = WarrantOnCurrentDay.getWbrtLastData().get(e.getInitiator());
										if (el != null) {
											Calendar c = Calendar.getInstance();
											c.setTime(new Date());
											int minute = 0;
											if (TimeIntervalPanel.this.getInterval() != null)
												minute = TimeIntervalPanel.this.getInterval().intValue();
											// Example: an interval of 5 at 10:00 gives 10:05. With
											// no interval chosen, the date is the current time.
											c.add(Calendar.MINUTE, minute);
											el.setDate(c.getTime());
											
											((WarrantOnCurrentDay) tabContext.getParentContext().getObject()).setPrivateEvents(listPrivate.toArray());
											WarrantOnCurrentDay.getWbrtLastData().put(e.getInitiator(), el);
										}
									}
								}
							} catch (Exception ex) {
								// A failing item, such as a wrong type or a server error, is
								// skipped so the remaining selections are still processed.
								continue;
							}
						}
					}

					// The trimmed list is written back even when no item was selected.
					if (tabContext.getParentContext().getObject() instanceof WarrantOnCurrentDay) {
						((WarrantOnCurrentDay) tabContext.getParentContext().getObject()).setEvents(list.toArray(new EventUI[list.size()]));
					}
				}
			
			// Redraws even when nothing changed.
			if (warrot != null)
				warrot.updateUIForPresentatorName("events");
		}

		@Override
		public String getHint() {
			return "События в просмотренные";
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btMarkAll;
		}
	};

	@ListField(fields = {@Field(title = "", order = 10*100+10*2, showInManagerPanel=true, viewer = ActionButton.class)})
	public BeanViewerAction<ViewerContext> getChangeStatusEventButton() {
		return changeStatusEventButton;
	}

	public void setChangeStatusEventButton(BeanViewerAction<ViewerContext> changeStatusButton) {
		this.changeStatusEventButton = changeStatusButton;
	}

}
