/*
 * Declares an edit view over a system parameter value that shows ten checkboxes, each setting
 * whether one tab is visible. This class stores no data of its own. Each getter/setter pair passes
 * a fixed position from 1 to 10 to the inherited checkValue and makeValue, so the positions decide
 * which part of the value each checkbox reads and writes. The order attribute sets the row order,
 * and every change runs ChangeProp.
 */
package ru.raltezo.vms.ui.sysparam;

import ru.raltezo.common.ui.BooleanFRCViewer;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

/**
 * The only view declared is "edit", and every field below uses keyView "edit", so all ten
 * checkboxes appear in this view with the save and Cancel buttons.
 */
@ListView(
	views = @View(
		title="Редактирование видимости закладок формы ТС",
		keyView="edit", actions={ @ActionViewer(clazz=OkSaveInfoForSystemParameterValue.class),
				@ActionViewer(clazz=Cancel.class) },
		layoutKeys = "tabSplitPercentLayoutManager")
)


public class VisibilityBookmarksFormTS extends VMSFormForSystemParameterValue
{
	// The value being edited is handed straight to the superclass, which keeps it for checkValue
	// and makeValue.
	public VisibilityBookmarksFormTS(SystemParameterValueExt spv)
	{
		super(spv);
	}

	// Position 1 backs this first checkbox, and its layout puts it in cell row 2. Every later
	// field keeps this offset of one, so position 10 sits in row 11.
	@ListField(fields = @Field(title = "Связь с водителем",
							keyView = "edit",
							order = 100,
							readOnly = false,
							viewer=BooleanFRCViewer.class,
							propertiesLayout="0/wrap 1/#cell 1 2, w 370, grow 0# cell 0 2",
							changeAction = ChangeProp.class))
			public Integer getCode() {
				return checkValue(1);
			}
			public void setCode(Integer code)
			{
				makeValue(1, code);
			}
	
	// The getter and setter names do not match the titles. The position number passed in, not the
	// property name, decides which part of the value this checkbox edits.
	@ListField(fields = @Field(title = "Подменные водители",
			keyView = "edit",
			order = 200,
			readOnly = false,
			viewer=BooleanFRCViewer.class,
			propertiesLayout="0/wrap 1/#cell 1 3, w 370, grow 0# cell 0 3",
			changeAction = ChangeProp.class))
	public Integer getGarNum() {
		return checkValue(2);
	}
	public void setGarNum(Integer code)
	{
		makeValue(2, code);
	}
	
	// Position 3, layout row 4, order 300. All three must stay in step with their neighbours, or
	// rows will overlap or fall out of order.
	@ListField(fields = @Field(title = "Связь с прибором навигации",
			keyView = "edit",
			order = 300,
			readOnly = false,
			viewer=BooleanFRCViewer.class,
			propertiesLayout="0/wrap 1/#cell 1 4, w 370, grow 0# cell 0 4",
			changeAction = ChangeProp.class))
	public Integer getGosNum() {
		return checkValue(3);
	}
	public void setGosNum(Integer code)
	{
		makeValue(3, code);
	}
		
	@ListField(fields = @Field(title = "Связь с мобильным устройством",
			keyView = "edit",
			order = 400,
			readOnly = false,
			viewer=BooleanFRCViewer.class,
			propertiesLayout="0/wrap 1/#cell 1 5, w 370, grow 0# cell 0 5",
			changeAction = ChangeProp.class))
	public Integer getWBnum() {
		return checkValue(4);
	}
	public void setWBnum(Integer code)
	{
		makeValue(4, code);
	}
	
	// Position 5 is read and written in the same way as the others. Any new position also needs a
	// new pair with the next order value and the next layout row.
	@ListField(fields = @Field(title = "Калибровка параметров",
			keyView = "edit",
			order = 500,
			readOnly = false,
			viewer=BooleanFRCViewer.class,
			propertiesLayout="0/wrap 1/#cell 1 6, w 370, grow 0# cell 0 6",
			changeAction = ChangeProp.class))
	public Integer getRouteNum() {
		return checkValue(5);
	}
	public void setRouteNum(Integer code)
	{
		makeValue(5, code);
	}
	
	@ListField(fields = @Field(title = "События",
			keyView = "edit",
			order = 600,
			readOnly = false,
			viewer=BooleanFRCViewer.class,
			propertiesLayout="0/wrap 1/#cell 1 7, w 370, grow 0# cell 0 7",
			changeAction = ChangeProp.class))
	public Integer getTabNum() {
		return checkValue(6);
	}
	public void setTabNum(Integer code)
	{
		makeValue(6, code);
	}
	
	@ListField(fields = @Field(title = "Разрешения на ОГ",
			keyView = "edit",
			order = 700,
			readOnly = false,
			viewer=BooleanFRCViewer.class,
			propertiesLayout="0/wrap 1/#cell 1 8, w 370, grow 0# cell 0 8",
			changeAction = ChangeProp.class))
	public Integer getFIO() {
		return checkValue(7);
	}
	public void setFIO(Integer code)
	{
		makeValue(7, code);
	}
	
	@ListField(fields = @Field(title = "Связь с навесным оборудованием",
			keyView = "edit",
			order = 800,
			readOnly = false,
			viewer=BooleanFRCViewer.class,
			propertiesLayout="0/wrap 1/#cell 1 9, w 370, grow 0# cell 0 9",
			changeAction = ChangeProp.class))
	public Integer getAttachmentsLink() {
		return checkValue(8);
	}
	public void setAttachmentsLink(Integer code)
	{
		makeValue(8, code);
	}
	
	@ListField(fields = @Field(title = "Справочная информация",
			keyView = "edit",
			order = 900,
			readOnly = false,
			viewer=BooleanFRCViewer.class,
			propertiesLayout="0/wrap 1/#cell 1 10, w 370, grow 0# cell 0 10",
			changeAction = ChangeProp.class))
	public Integer getDirInfo() {
		return checkValue(9);
	}
	public void setDirInfo(Integer code)
	{
		makeValue(9, code);
	}
	
	// Position 10 is the last one used. A new tab would need position 11, order 1100 and cell row
	// 12.
	@ListField(fields = @Field(title = "Классификация",
			keyView = "edit",
			order = 1000,
			readOnly = false,
			viewer=BooleanFRCViewer.class,
			propertiesLayout="0/wrap 1/#cell 1 11, w 370, grow 0# cell 0 11",
			changeAction = ChangeProp.class))
	public Integer getAnalytic() {
		return checkValue(10);
	}
	public void setAnalytic(Integer code)
	{
		makeValue(10, code);
	}	
}
