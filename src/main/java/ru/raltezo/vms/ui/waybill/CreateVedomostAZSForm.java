/*
 * Bean behind the dialog that asks for the date of the waybills a fuel-station statement is built
 * from. The ListView annotation binds it to the OKCreateVedomostAZS and Cancel actions.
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

@ListView (views=@View(title="Создание ведомости для АЗС", actions={@ActionViewer(clazz=OKCreateVedomostAZS.class), 
		                                            @ActionViewer(clazz=Cancel.class)}))
public class CreateVedomostAZSForm {
	private Date createDate;

	// The given date is stored as is, null included, and becomes the dialog's initial value.
	public CreateVedomostAZSForm(Date createDate) {
		setCreateDate(createDate);
		
	}
	// The field annotation sits on the getter, so the editor's title, order, date-picker viewer,
	// day.month.year format and width are all declared here.
	@ListField (fields = @Field(title="Дата путевых листов, для которых формируется ведомость ", order = 10,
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
