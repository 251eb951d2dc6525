/*
 * A panel bean that sets a completion date and time on the tasks selected in the enclosing list. A
 * date viewer and a time viewer both edit the same endAt field: the date setter replaces the whole
 * value, while the time setter changes only the time of day. The refresh button pushes the panel's
 * edits into this bean, reloads each selected task from the service, gives it endAt and saves it.
 * It then refreshes the list's presentation on the top panel.
 */
package ru.raltezo.vms.ui.police.policetasks;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.PoliceTaskWSProxy;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.objects.police.entities.ext.PoliceTaskExt;

@ListView(views = {
        @View(title = "")
})
public class UpdateTask {
	// Starts as the moment the panel object is created.
	Date endAt=new Date();
		@ListField(fields = {@Field(title = "", order = 10, showInManagerPanel = true,viewer=DateWithoutButton.class,propertiesUI="format=dd.MM.yyyy") })
		public Date getEndAt() {
			return endAt;
		}
		public void setEndAt(Date endAt) {
			this.endAt = endAt;
		}
		@ListField(fields = {@Field(title = "", order = 20, showInManagerPanel = true,viewer=TimeFormatViewer.class) })
		public Date getEntAtTime() {
			return endAt;
		}
		// Keeps the date part of endAt and takes the hour, minute and second from the argument.
		// For example, a day at 00:00:00 combined with a time of 14:30:15 gives the same day at
		// 14:30:15, and milliseconds stay as they were in endAt. It does nothing while endAt is
		// null.
		public void setEntAtTime(Date endAtTime) {
			if(endAt!=null){
				Calendar c1=Calendar.getInstance();
				Calendar c2=Calendar.getInstance();

				c1.setTime(getEndAt());
				c2.setTime(endAtTime);
				c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
				c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
				c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
				setEndAt(c1.getTime());
			}
			
		}
		@ListField(fields = {@Field(title = "", order = 60,showInManagerPanel = true,viewer=ActionButton.class) })
		public BeanViewerAction<ViewerContext> getBtRefresh() {
			return btRefresh;
		}
		
		 PoliceTaskWSProxy proxy=(PoliceTaskWSProxy)CurrentProxyFactory.getProxy(PoliceTask.class);
		 BeanViewerAction<ViewerContext> btRefresh=new BeanViewerAction<ViewerContext>() {
			@Override
			public String getName() {
				return "Установить дату выполнения";
			}
			@Override
			public String getIcon() {
				return ResourceStrings.btArrowRight;
			}
			@Override
			public void actionPerformed(Object e) {
				PoliceTasksLists object= (PoliceTasksLists) (getContext()
								.getParentContext().getParentContext()
								.getParentContext().getObject());
					// Pushes the panel's shown values into this bean, so getEndAt returns what the
					// user entered.
					getContext().getParentContext().getPanel().updateMainObject();

				List<PoliceTaskExt> l=((ListViewer)getContext()
						.getParentContext().getParentContext().getPresentator().getViewer()).getSelectedItems();
				if(l!=null){
					for(PoliceTaskExt t:l){
						
						// Each task is reloaded by id before it is saved, so the only change sent
						// to the server is endAt, applied to the server's current copy.
						t=(PoliceTaskExt)proxy._universalGetCurrentObject(InitializedVariable.context,t.getId());
						t.setEndAt(getEndAt());
						proxy.save(InitializedVariable.context, t);
					}
		
					// The list is refreshed only when the selection is non-null, after every
					// selected task has been saved.
					getContext()
							.getParentContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName(getContext()
									.getParentContext().getParentContext().getPresentator().getProperty());
				}
			}
		};
 
}
