/*
 * Extends the map viewer settings with an ordered list of range-to-color conditions and a fallback
 * color, and turns a percentage into a color. getColorForPercent walks the list in order and
 * returns the first matching color, otherwise the default. initDefaultItems fills five adjacent
 * bands covering 0 to 100. The class is annotated for XML binding and for the bean viewer, which
 * shows the list with add, edit and remove buttons.
 */
package ru.raltezo.vms.ui.roads.controls;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import ru.raltezo.vms.ui.pointsui.uiprimitiveviewer.ColorIntegerViewer;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.mapviewer.ui.MapPropertiesUI;
import ru.raltezo.vms.ui.mapviewer.ui.ProviderInfo;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

@XmlRootElement
@ListView(views = { @View(title = "Настройка отображателя карт", layoutKeys = "tabSplitPercentLayoutManager", actions = {
		@ActionViewer(clazz = DefaultViewerUIPropertiesOKButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) })
})

public class MapPropertiesUIColor extends MapPropertiesUI {

	// Overrides only to attach the viewer field annotation and layout; the value itself comes from
	// the superclass.
	@Override
	@ListField(fields = @Field(order = 100, title = "Использовать КЭШ на диске", propertiesLayout = "Split1/v/l/0.8:0:1"))
	public boolean getWithCache() {
		return super.getWithCache();
	}

	// Same as getWithCache: the override adds the provider viewer and layout, and delegates
	// storage to the superclass.
	@Override
	@ListField(fields = @Field(order = 0, title = "Провайдер соединения", viewer = DefaultProvider.AbstractDefaultProvidersViewer.class, propertiesLayout = "Split1/v/l/0.8:0/fillx, wrap 1:1/wrap 2/Общие настройки карты"))
	public ProviderInfo getProvidersInfo() {
		return super.getProvidersInfo();
	}

	// Stays null until setItems or initDefaultItems runs; getColorForPercent treats null as having
	// no conditions.
	private List<ColorConditions> items;

	@ListField(fields = @Field(title = "Список условий", order = 200, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = @PanelField(order = 10, name = "Основное меню", actions = {
			@ActionField(clazz = AdderButton.class),
			@ActionField(clazz = EditorButton.class),
			@ActionField(clazz = RemoverButton.class) }), content = ColorConditions.class))
	public List<ColorConditions> getItems() {
		return items;
	}

	public void setItems(List<ColorConditions> items) {
		this.items = items;
	}

	// Starts as opaque red in ARGB form and is returned whenever no condition applies.
	private Integer defaultColor = Color.RED.getRGB();

	@ListField(fields = @Field(order = 300, title = "Цвет по умолчанию", viewer = ColorIntegerViewer.class, propertiesLayout = "Split1/v/l/0.8:0"))
	public Integer getDefaultColor() {
		return defaultColor;
	}

	public void setDefaultColor(Integer defaultColor) {
		this.defaultColor = defaultColor;
	}

	// Example with the default items: 50 falls in 41..60 and gives 0xFFFF00, while 101 or -5 match
	// no band and give defaultColor. A null percent also gives defaultColor.
	public Integer getColorForPercent(Integer percent) {

		if (percent == null)
			return defaultColor;

		if (items == null)
			return defaultColor;

		// first condition whose inclusive range contains the value wins
		for (ColorConditions c : items) {
			// A condition whose begin exceeds its end can never match, and overlapping ranges are
			// resolved by list order.
			if ((c.getBegin() <= percent) && (c.getEnd() >= percent))
				return c.getColor();
		}

		return defaultColor;
	}

	// Replaces any existing list rather than appending. The bands rise from red at 0..20 to green
	// at 81..100 and leave no gap for whole numbers from 0 to 100. Their colors carry no alpha
	// byte.
	public void initDefaultItems() {
		items = new ArrayList<ColorConditions>();
		ColorConditions c = new ColorConditions();
		c.setBegin(0);
		c.setEnd(20);
		c.setColor(0xFF0000);
		items.add(c);

		c = new ColorConditions();
		c.setBegin(21);
		c.setEnd(40);
		c.setColor(0xFF7F00);
		items.add(c);

		c = new ColorConditions();
		c.setBegin(41);
		c.setEnd(60);
		c.setColor(0xFFFF00);
		items.add(c);

		c = new ColorConditions();
		c.setBegin(61);
		c.setEnd(80);
		c.setColor(0x7FFF00);
		items.add(c);

		c = new ColorConditions();
		c.setBegin(81);
		c.setEnd(100);
		c.setColor(0x00FF00);
		items.add(c);
	}
}
