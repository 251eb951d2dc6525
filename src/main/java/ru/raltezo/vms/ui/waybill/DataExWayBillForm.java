/*
 * Bean behind the waybill data-exchange dialog. It holds one date, defaulted at construction to
 * the current moment and edited with a day.month.year date picker. The ListView annotation ties it
 * to the OKDataExchangeWayBillButton and Cancel actions.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.Date;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;

@ListView (views=@View(title="Перенос путевых листов из старой программы", actions={@ActionViewer(clazz=OKDataExchangeWayBillButton.class), 
		                                            @ActionViewer(clazz=Cancel.class)}))
public class DataExWayBillForm {
	private Date createDate;
	

	public DataExWayBillForm() {
		// new Date() also carries the current time of day; only the display format hides it.
		setCreateDate(new Date());
		
	}
	@ListField (fields = @Field(title="Дата путевых листов ", order = 10,
    viewer=DateWithButton.class,
    propertiesUI = "format=dd.MM.yyyy",
	propertiesLayout = "0#w 125"))
	public Date getCreateDate() {
		return this.createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate=createDate;
	}
	
	
}
