/*
 * Holds one color rule: an inclusive integer range from begin to end and the color for values
 * inside it. The getters are annotated so the bean viewer can edit the three fields in order in a
 * dialog with OK and Cancel actions.
 */
package ru.raltezo.vms.ui.roads.controls;

import ru.raltezo.vms.ui.pointsui.uiprimitiveviewer.ColorIntegerViewer;
import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = { @View(title = "Настройка условия", layoutKeys = "tabSplitPercentLayoutManager", actions = {

		@ActionViewer(clazz = OkWithoutSave.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) })

})
public class ColorConditions {

	// begin and end are both compared inclusively by MapPropertiesUIColor.getColorForPercent, and
	// nothing here requires begin to be at most end.
	private int begin;
	private int end;
	// An int RGB value that MapValuePercent passes to java.awt.Color(int), which ignores the high
	// byte.
	private int color;

	@ListField(fields = @Field(order = 100, title = "Начальное значение", propertiesLayout = "0/wrap 2# w 300"))
	public int getBegin() {
		return begin;
	}

	public void setBegin(int begin) {
		this.begin = begin;
	}

	@ListField(fields = @Field(order = 200, title = "Конечное значение", propertiesLayout = "0# w 300"))
	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	@ListField(fields = @Field(order = 300, title = "Цвет", viewer = ColorIntegerViewer.class, propertiesLayout = "0# w 300"))
	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

}
