/*
 * Bean behind the dialog that creates waybills for one date; the framework renders the annotated
 * getters as fields and the ListView actions as OK and Cancel. The starting number comes from the
 * opening button and is kept on the bean but not shown, since getNum has no ListField.
 * getFullListID returns the chosen transport ids or, when none were picked, the ids of every
 * navigation device.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.vms.ui.transport.TransportDirectoryToDeviceViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

@ListView(views = { @View(title = "Создание путевых листов", actions = {
		@ActionViewer(clazz = OKCompleteWayBillSimple.class),
		@ActionViewer(clazz = Cancel.class) }) })
public class CompleteWayBillSimpleForm {

	private Date createDate;
	private Integer num;
	Long[] listID = null;

	public CompleteWayBillSimpleForm(Date createDate, Integer num) {
		setCreateDate(createDate);
		setNum(num);
	}

	@ListField(fields = @Field(title = "Дата путевых листов ", order = 10, viewer = DateWithButton.class, propertiesUI = "format=dd.MM.yyyy", propertiesLayout = "0#w 125"))
	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	// The transport field has no validator, so the selection may stay null, and that case is
	// handled by getFullListID.
	@ListField(fields = @Field(title = "Транспорт ", content = AdvancedSearchItem.class, order = 50, propertiesLayout = "Split1/h/l/0.25:2///#w 300", viewer = TransportDirectoryToDeviceViewer.class, propertiesField = "clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID"))
	public Long[] getListID() {
		return listID;
	}

	// When nothing is selected, the result is rebuilt by a web-service call on every invocation
	// and is never stored in listID.
	public Long[] getFullListID() {
		if (getListID() == null) {
			// собираю идентификаторы всех навигационных устройств
			NavigationDeviceSearchCriteria scND = new NavigationDeviceSearchCriteria();
			// The count is set to Integer.MAX_VALUE so the single request asks for as many devices
			// as exist.
			scND.setCount(Integer.MAX_VALUE);
			NavigationDeviceWSProxy ndProxy = (NavigationDeviceWSProxy) CurrentProxyFactory
					.getProxy(NavigationDevice.class);
			SearchResultList sr = ndProxy.getList(InitializedVariable.context,
					scND);
			// An empty device list yields null rather than an empty array, so callers must check
			// for null.
			if (sr.isEmpty())
				return null;
			List<Long> deviceIdList = new ArrayList<Long>();

			for (int i = 0; i < sr.getObjList().length; i++) {
				deviceIdList.add(((NavigationDevice) sr.getObjList()[i]).getId());
			}
			return deviceIdList.toArray(new Long[deviceIdList.size()]);
		}
		return listID;
	}

	public void setListID(Long[] listID) {
		this.listID = listID;
	}

}
