/*
 * Form bean for the dialog that creates waybills from traffic routes: it holds one date, shown
 * with a date picker, and offers OK and Cancel actions.
 */
package ru.raltezo.vms.ui.route.traffic;

import java.util.Date;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.vms.ui.warrant.DayInDateCreateWarrantChange;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;

@ListView(views=@View(title="Создание п/листов",actions={@ActionViewer(clazz=OkCreateWayBillDanger.class),
		@ActionViewer(clazz=Cancel.class)}))
public class CreateWayBillDangerForm {

	private Date createDate; 
	
	
 
	// Shown as dd.MM.yyyy in a fixed-width date picker, and DayInDateCreateWarrantChange runs when
	// the user changes the value.
	@ListField(fields={@Field(title="Дата действия маршрута движения ", order=10, viewer=DateWithButton.class, propertiesUI = "format=dd.MM.yyyy",
			propertiesLayout="0#w 125", changeAction=DayInDateCreateWarrantChange.class)
			})
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}	
	// Takes the initial date, which the toolbar button passes as the current time.
	public CreateWayBillDangerForm(Date date) {
		setCreateDate(date);
	}
}
