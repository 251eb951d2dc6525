/*
 * Shows four checkboxes mapped to flag positions 1 through 4 of the inherited value string. Each
 * getter calls checkValue and each setter calls makeValue with its own position. Each change runs
 * ChangeProp, which redraws the value field with the rebuilt string.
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

@ListView(views = { @View(title = "Редактирование видимости закладок формы прибора", keyView = "edit", actions = {
		@ActionViewer(clazz = OkSaveInfoForSystemParameterValue.class), @ActionViewer(clazz = Cancel.class) }, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class VisibilityBookmarksFormNavigationDevice extends VMSFormForSystemParameterValue {

	public VisibilityBookmarksFormNavigationDevice(SystemParameterValueExt spv) {
		super(spv);
	}

	@ListField(fields = @Field(title = "Связь с транспортом", keyView = "edit", order = 100, readOnly = false, viewer = BooleanFRCViewer.class, changeAction = ChangeProp.class, propertiesLayout = "0/wrap 1/#cell 1 2, w 370, grow 0# cell 0 2"))
	public Integer getCode() {
		return checkValue(1);
	}

	public void setCode(Integer code) {
		makeValue(1, code);
	}
	
	// Position 2: value "01" reads as 1 here and as 0 for getCode.
	@ListField(fields = @Field(title = "События", keyView = "edit", order = 200, readOnly = false, viewer = BooleanFRCViewer.class, changeAction = ChangeProp.class, propertiesLayout = "0/wrap 1/#cell 1 3, w 370, grow 0# cell 0 3"))
	public Integer getGarNum() {
		return checkValue(2);
	}

	public void setGarNum(Integer garnum) {
		makeValue(2, garnum);
	}
	
	
	@ListField(fields = @Field(title = "История ремонта", keyView = "edit", order = 300, readOnly = false, viewer = BooleanFRCViewer.class, changeAction = ChangeProp.class, propertiesLayout = "0/wrap 1/#cell 1 4, w 370, grow 0# cell 0 4"))
	public Integer getGosNum() {
		// Position 3: value "110" reads as 0 here, while positions 1 and 2 read 1.
		return checkValue(3);
	}

	public void setGosNum(Integer gosnum) {
		makeValue(3, gosnum);
	}
	
	@ListField(fields = @Field(title = "Именованные датчики", keyView = "edit", order = 400, readOnly = false, viewer = BooleanFRCViewer.class, changeAction = ChangeProp.class, propertiesLayout = "0/wrap 1/#cell 1 5, w 370, grow 0# cell 0 5"))
	public Integer getWBnum() {
		return checkValue(4);
	}

	// Writing position 4 on a shorter value pads it with '0'. Value "1" with setWBnum(1) becomes
	// "1001", after which getGarNum and getGosNum read 0.
	public void setWBnum(Integer wbnum) {
		makeValue(4, wbnum);
	}

}
