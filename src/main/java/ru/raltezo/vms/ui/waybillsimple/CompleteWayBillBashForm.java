/*
 * Bean behind the batch waybill creation dialog. The framework builds its fields from the
 * ListField annotations on the getters, ordered by their order values, and builds its OK and
 * Cancel buttons from the class-level ListView. The button that opens it supplies only the date.
 * The route and the transport list are filled in by the user through directory viewers.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.util.Date;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.vms.ui.route.RouteDirectoryViewer;
import ru.raltezo.vms.ui.transport.TransportListDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.entities.Route;

@ListView(views = { @View(title = "Создание путевых листов", actions = {
		@ActionViewer(clazz = OKCompleteWayBillBash.class),
		@ActionViewer(clazz = Cancel.class) }) })
public class CompleteWayBillBashForm {

	private Date createDate;
	// Holds the ids picked in the transport viewer; it is package-private and stays null until
	// setListID is called.
	Long[] listID = null;
	private Route route;

	public CompleteWayBillBashForm(Date createDate) {
		setCreateDate(createDate);
	}

	@ListField(fields = @Field(title = "Дата путевых листов ", order = 10, viewer = DateWithButton.class, propertiesUI = "format=dd.MM.yyyy", propertiesLayout = "0#w 125"))
	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	// Route and transport each carry an IsNull validator whose message says the value must be set,
	// unlike the single-date form, whose transport field has no validator.
	@ListField(fields = @Field(title = "Маршрут", order = 40, viewer = RouteDirectoryViewer.class, propertiesLayout="0#cell 1 1# cell 0 1", validators = { "Неопределенное значение:Маршрут должен быть установлен:IsNull" }))
	public Route getRoute() {
		return route;
	}

	public void setRoute(Route route) {
		this.route = route;
	}

	@ListField(fields = @Field(title = "Транспорт ", content = AdvancedSearchItem.class, order = 50, propertiesLayout = "Split1/h/l/0.25:2///#w 300", viewer = TransportListDirectoryViewer.class, propertiesField = "clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID", validators = { "Неопределенное значение:Транспорт должен быть установлен:IsNull" }))
	public Long[] getListID() {
		return listID;
	}

	public void setListID(Long[] listID) {
		this.listID = listID;
	}

}
