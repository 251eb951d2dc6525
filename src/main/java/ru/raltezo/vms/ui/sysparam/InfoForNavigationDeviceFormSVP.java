/*
 * Edits one system parameter value as thirteen Integer properties, each tied to a fixed position
 * from 1 to 13. Each getter reads its position through checkValue and each setter writes it
 * through makeValue, both inherited from VMSFormForSystemParameterValue, so this class declares no
 * fields of its own. Every property appears in the "edit" view with BooleanFRCViewer and fires
 * ChangeProp when changed. Saving goes through OkSaveInfoForSystemParameterValue, which reads the
 * parameter and the value back from this form.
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
 * The view offers only save and cancel; the save action reads getParameter and getValue from this
 * form at the moment the user confirms.
 */
@ListView (views = {
		@View
		(title = "Редактирование ИНФО", 
		keyView = "edit",
		actions = { @ActionViewer(clazz = OkSaveInfoForSystemParameterValue.class),
					@ActionViewer(clazz = Cancel.class),
		},layoutKeys = "tabSplitPercentLayoutManager")
})
public class InfoForNavigationDeviceFormSVP extends VMSFormForSystemParameterValue {

	// The value object goes straight to the superclass; nothing is parsed here, and each getter
	// asks checkValue again every time it is called.
	public InfoForNavigationDeviceFormSVP(SystemParameterValueExt spv) {
		super(spv);
	}

	// Order 90 places this field before the code field at 100. Its layout row, 2, is one more than
	// its position, 1; every field below keeps that offset, up to row 14 for position 13.
	@ListField(fields = { @Field(title = "ИД устройства", 
								 keyView = "edit",
								 order = 90,
								 readOnly = false,
								 viewer = BooleanFRCViewer.class,
								 propertiesLayout = "0/wrap 1/#cell 1 2, w 370, grow 0# cell 0 2",
								 changeAction = ChangeProp.class)
	})
	public Integer getId() {
		// Position 1. Positions must stay distinct across the getter/setter pairs, or two fields
		// will share one slot.
		return checkValue(1);
	}
	// Writes position 1; ChangeProp on the field reacts to edits in the UI.
	public void setId(Integer code) {
		// A setter must use the same position as its getter; setId and getId both use 1, so an
		// edit here shows up when getId is next read.
		makeValue(1, code);
	}
	
	// Order 100 and row 3 match position 2 under the row-equals-position-plus-one pattern.
	@ListField(fields = { @Field(title = "Код устройства", 
								 keyView = "edit",
								 order = 100,
								 readOnly = false,
								 viewer = BooleanFRCViewer.class,
								 propertiesLayout = "0/wrap 1/#cell 1 3, w 370, grow 0# cell 0 3",
								 changeAction = ChangeProp.class)
	})
	public Integer getCode() {
		// Position 2.
		return checkValue(2);
	}
	public void setCode(Integer code) {
		// Writes position 2, paired with getCode.
		makeValue(2, code);
	}
	
	@ListField(fields = { @Field(title = "Гаражный номер", 
								 keyView = "edit",
								 order = 200,
								 readOnly = false,
								 viewer = BooleanFRCViewer.class,
								 propertiesLayout = "0/wrap 1/#cell 1 4, w 370, grow 0# cell 0 4",
								 changeAction = ChangeProp.class)
	})
	public Integer getGarNum() {
		// Position 3.
		return checkValue(3);
	}
	public void setGarNum(Integer code) {
		makeValue(3, code);
	}
	
	// Row 5 and order 300 keep this field after the garage number at row 4.
	@ListField(fields = { @Field(title = "Гос. номер", 
			 					 keyView = "edit",
			 					 order = 300,
			 					 readOnly = false,
			 					 viewer = BooleanFRCViewer.class,
			 					 propertiesLayout = "0/wrap 1/#cell 1 5, w 370, grow 0# cell 0 5",
			 					 changeAction = ChangeProp.class)
	})
	public Integer getGosNum() {
		// Position 4.
		return checkValue(4);
	}
	public void setGosNum(Integer code) {
		// Writes position 4, the same slot getGosNum reads.
		makeValue(4, code);
	}

	@ListField(fields = { @Field(title = "№ путевого листа", 
								 keyView = "edit",
								 order = 400,
								 readOnly = false,
								 viewer = BooleanFRCViewer.class,
								 propertiesLayout = "0/wrap 1/#cell 1 6, w 370, grow 0# cell 0 6",
								 changeAction = ChangeProp.class)
	})
	public Integer getWBnum() {
		// Position 5.
		return checkValue(5);
	}
	public void setWBnum(Integer code) {
		makeValue(5, code);
	}
	
	// Row 7 holds position 6, following the same offset of one.
	@ListField(fields = { @Field(title = "№ маршрута", 
								 keyView = "edit",
								 order = 500,
								 readOnly = false,
								 viewer = BooleanFRCViewer.class,
								 propertiesLayout = "0/wrap 1/#cell 1 7, w 370, grow 0# cell 0 7",
								 changeAction = ChangeProp.class)
	})
	public Integer getRouteNum() {
		// Position 6.
		return checkValue(6);
	}
	public void setRouteNum(Integer code) {
		// Writes position 6, paired with getRouteNum.
		makeValue(6, code);
	}

	@ListField(fields = { @Field(title = "Табельный номер водителя", 
								 keyView = "edit",
								 order = 600,
								 readOnly = false,
								 viewer = BooleanFRCViewer.class,
								 propertiesLayout = "0/wrap 1/#cell 1 8, w 370, grow 0# cell 0 8",
								 changeAction = ChangeProp.class)
	})
	public Integer getTabNum() {
		// Position 7.
		return checkValue(7);
	}
	public void setTabNum(Integer code) {
		// Writes position 7, paired with getTabNum.
		makeValue(7, code);
	}

	@ListField(fields = { @Field(title = "ФИО Водителя", 
								 keyView = "edit",
								 order = 700,
								 readOnly = false,
								 viewer = BooleanFRCViewer.class,
								 propertiesLayout = "0/wrap 1/#cell 1 9, w 370, grow 0# cell 0 9",
								 changeAction = ChangeProp.class)
	})
	public Integer getFIO() {
		// Position 8; the type is Integer like the other flags, even though the title names a
		// person field.
		return checkValue(8);
	}
	public void setFIO(Integer code) {
		// Takes an Integer like every other setter here, so this field is handled the same way as
		// the rest.
		makeValue(8, code);
	}

	@ListField(fields = { @Field(title = "Марка ТС", 
								 keyView = "edit",
								 order = 800,
								 readOnly = false,
								 viewer = BooleanFRCViewer.class,
								 propertiesLayout = "0/wrap 1/#cell 1 10, w 370, grow 0# cell 0 10",
								 changeAction = ChangeProp.class)
	})
	public Integer getTSMarka() {
		// Position 9.
		return checkValue(9);
	}
	public void setTSMarka(Integer code) {
		makeValue(9, code);
	}

	// Orders step by 100 from 200 onward, so a new field can fit between two existing ones without
	// renumbering.
	@ListField(fields = { @Field(title = "Тип ТС", 
								 keyView = "edit",
								 order = 900,
								 readOnly = false,
								 viewer = BooleanFRCViewer.class,
								 propertiesLayout = "0/wrap 1/#cell 1 11, w 370, grow 0# cell 0 11",
								 changeAction = ChangeProp.class)
	})
	public Integer getTSType() {
		// Position 10.
		return checkValue(10);
	}
	public void setTSType(Integer code) {
		// Writes position 10, paired with getTSType.
		makeValue(10, code);
	}

	@ListField(fields = { @Field(title = "Группа ТС", 
								 keyView = "edit",
								 order = 1000,
								 readOnly = false,
								 viewer = BooleanFRCViewer.class,
								 propertiesLayout = "0/wrap 1/#cell 1 12, w 370, grow 0# cell 0 12",
								 changeAction = ChangeProp.class)
	})
	public Integer getTSGroup() {
		// Position 11.
		return checkValue(11);
	}
	public void setTSGroup(Integer code) {
		// Writes position 11, paired with getTSGroup.
		makeValue(11, code);
	}

	@ListField(fields = { @Field(title = "Описание ТС", 
								 keyView = "edit",
								 order = 1100,
								 readOnly = false,
								 viewer = BooleanFRCViewer.class,
								 propertiesLayout = "0/wrap 1/#cell 1 13, w 370, grow 0# cell 0 13",
								 changeAction = ChangeProp.class)
	})
	public Integer getTSDescr() {
		// Position 12.
		return checkValue(12);
	}
	public void setTSDescr(Integer code) {
		// Writes position 12, paired with getTSDescr.
		makeValue(12, code);
	}

	// Order 1200 and row 14 make this the last field; a new flag after it would need position 14,
	// row 15 and a higher order.
	@ListField(fields = { @Field(title = "Статус ТС", 
								 keyView = "edit",
								 order = 1200,
								 readOnly = false,
								 viewer = BooleanFRCViewer.class,
								 propertiesLayout = "0/wrap 1/#cell 1 14, w 370, grow 0# cell 0 14",
								 changeAction = ChangeProp.class)
	})
	public Integer getTSStatus() {
		// Position 13, the last position used by this form.
		return checkValue(13);
	}
	public void setTSStatus(Integer code) {
		// Writes position 13, the highest position this form passes to makeValue.
		makeValue(13, code);
	}
}
