/*
 * Bean for a dialog that takes a date range of waybills, with begin and end date fields; its
 * ListView wires DataExchangeWayBill1C as the confirming action next to Cancel.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.util.Date;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;

@ListView(views = { @View(title = "Экспорт путевых листов из 1\u0421", actions = {
		@ActionViewer(clazz = DataExchangeWayBill1C.class),
		@ActionViewer(clazz = Cancel.class) }) })
public class CreateWayBill1CForm {

	private Date endDate;
	private Date beginDate;

	// The parameters are begin first and end second; nothing checks that begin precedes end or
	// that either one is non-null.
	public CreateWayBill1CForm(Date begDate, Date endDate) {
		setBeginDate(begDate);
		setEndDate(endDate);
	}

	@ListField(fields = @Field(title = "Дата путевых листов c ", order = 10, viewer = DateWithButton.class, propertiesUI = "format=dd.MM.yyyy", propertiesLayout = "0#w 125"))
	public Date getBeginDate() {
		return beginDate;
	}

	@ListField(fields = @Field(title = "Дата путевых листов по ", order = 20, viewer = DateWithButton.class, propertiesUI = "format=dd.MM.yyyy", propertiesLayout = "1#w 125"))
	public Date getEndDate() {
		return endDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

}
