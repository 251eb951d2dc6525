/*
 * Holds the single date used by the warrant import page, which offers the
 * FillingWarrantFromFileDBF action and Cancel.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;

@ListView(views={
@View(
		title = "Импорт нарядов из СБИС", 
		actions = {
		@ActionViewer(clazz = FillingWarrantFromFileDBF.class),
		@ActionViewer(clazz = Cancel.class)
		}
 )})
public class FillingWarrantDBFForm {
	
	// Set by the constructor and by setImportDate; getImportDate exposes it as the page's only
	// field.
	private Date importDate;
	
	public FillingWarrantDBFForm(Date createDate) {
		setImportDate(createDate);
		Calendar c = Calendar.getInstance();
		c.setTime(createDate);
	} 
	
	
	// The date appears as a date-picker field formatted dd.MM.yyyy, so any time of day in the
	// preset date is not shown.
	@ListField(fields={
			@Field(title = "Дата наряда ",
			order = 10,
            viewer = DateWithButton.class,
			propertiesUI = "format=dd.MM.yyyy",
			propertiesLayout= "0#w 125")})
	public Date getImportDate() {
		return importDate;
	}

	public void setImportDate(Date createDate) {
		this.importDate = createDate;
	}	
	


}
