/*
 * A form for duplicating a transport's track onto another transport over a chosen period. The four
 * fields are edited in the panel, and the copy button checks them and calls copy. copy resolves
 * both devices at the start of the period, fetches the source points in time order, reassigns them
 * to the target device and saves them in one call. The target's cached days for the period are
 * then dropped so track views fetch the new points.
 */
package ru.raltezo.vms.ui.tracks.editortrack;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.cache.CacheBase;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;

/**
 * Copies the track of a transport over a period to another transport: the points of the device of
 * the first are saved anew for the device of the second.
 */
@ListView(views = @View(title = "Копирование треков", actions = {}))
public class CopyTrack extends CommonObjectWithKey {

	private Transport transportFrom;
	private Transport transportTo;
	private Date dateFrom;
	private Date dateTill;

	// The default period is the last 24 hours: till is now and from is the same moment a day
	// earlier.
	public CopyTrack(String keyPage) {
		super(keyPage);
		Calendar c = Calendar.getInstance();
		dateTill = c.getTime();
		c.add(Calendar.DAY_OF_MONTH, -1);
		dateFrom = c.getTime();
	}

	@ListField(fields = @Field(title = "Откуда ", content = Transport.class, order = 10, viewer = TransportDirectoryViewer.class, propertiesLayout = "0#w 300, wrap"))
	public Transport getTransportFrom() {
		return transportFrom;
	}

	public void setTransportFrom(Transport transportFrom) {
		this.transportFrom = transportFrom;
	}

	@ListField(fields = @Field(title = "С ", order = 20, viewer = DateWithButton.class, propertiesUI = "format=dd.MM.yyyy HH:mm:ss", propertiesLayout = "0#w 150"))
	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	@ListField(fields = @Field(title = "по ", order = 30, viewer = DateWithButton.class, propertiesUI = "format=dd.MM.yyyy HH:mm:ss", propertiesLayout = "0#w 150, wrap"))
	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}

	@ListField(fields = @Field(title = "Куда ", content = Transport.class, order = 40, viewer = TransportDirectoryViewer.class, propertiesLayout = "0#w 300, wrap"))
	public Transport getTransportTo() {
		return transportTo;
	}

	public void setTransportTo(Transport transportTo) {
		this.transportTo = transportTo;
	}

	/**
	 * Copies the points; returns how many were copied, or null when a transport has no device.
	 */
	public Integer copy() {
		// Both devices are taken at dateFrom, so all points go to the device linked to the target
		// at the start of the period, whatever changes inside it.
		NavigationDevice from = EditorTrack.getDevice(dateFrom, transportFrom);
		NavigationDevice to = EditorTrack.getDevice(dateFrom, transportTo);
		// Null tells the action that a device is missing, which is distinct from 0 for a period
		// with no points.
		if (from == null || to == null)
			return null;
		NDDataWSProxy proxy = CurrentProxyFactory.getProxy(NDData.class, getKeyPage());
		NDDataSearchCriteria sc = (NDDataSearchCriteria) proxy._getSearchCriteriaTemplate();
		sc.setDeviceIdList(new Long[] { from.getId() });
		sc.setCreatedDateTimeFrom(dateFrom);
		sc.setCreatedDateTimeTill(dateTill);
		sc.setRawData(1);
		sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));
		// The maximum count brings the whole period back in one list.
		sc.setCount(Integer.MAX_VALUE);
		Object[] l = proxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
		if (l == null || l.length == 0)
			return 0;
		NDData[] copies = new NDData[l.length];
		for (int i = 0; i < l.length; i++) {
			// The fetched objects are changed in place: clearing the id and switching the device
			// makes each one a copy for the target.
			copies[i] = (NDData) l[i];
			copies[i].setId(null);
			copies[i].setDeviceId(to.getId());
		}
		// All copies are saved in a single saveList call.
		proxy.saveList(InitializedVariable.getContext(getKeyPage()), copies);
		// Whole days touched by the period are deleted from the target's file cache, so the next
		// view refetches them with the copies included.
		CacheBase.clearCache(dateFrom, dateTill, to.getId());
		return copies.length;
	}

	// Button action; its label comes from getName.
	BeanViewerAction<ViewerContext> btCopy = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			// Runs before the check, so the check reads the fields as they stand after the panel
			// update.
			getContext().getParentContext().getPanel().updateMainObject();
			// All four values must be set; one warning covers any missing value.
			if (transportFrom == null || transportTo == null || dateFrom == null || dateTill == null) {
				InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо выбрать оба ТС и период"), new BeanViewerAction[] { new MessageOKButton() });
				return;
			}
			Integer n = copy();
			// A null result means one of the transports has no device at the start of the period;
			// otherwise the count is shown, 0 included.
			InitializedVariable.factory.runMessageEx(n == null ? new WarningMessage("У ТС нет прибора навигации на начало периода")
					: new InfoMessage("Скопировано навигационных отсчетов: " + n), new BeanViewerAction[] { new MessageOKButton() });
		}

		@Override
		public String getName() {
			return "Копировать";
		}
	};

	// Order 50 puts the button after the four fields ordered 10 to 40.
	@ListField(fields = @Field(title = "", order = 50, viewer = ActionButton.class))
	public BeanViewerAction<ViewerContext> getBtCopy() {
		return btCopy;
	}
}
