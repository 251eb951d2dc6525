/*
 * Edits the user's interface font settings. The constructor fills the name and size from the
 * values saved on the server under KEYS. If nothing was saved, it takes them from the factory's
 * default properties. The two getters are annotated as form fields, and FontViewer offers the
 * system font families for the name. Apply copies the form values back into this bean, writes both
 * keys through the property saver, leaves the page and then hands a new UIMainProperties to the
 * factory.
 */
package ru.raltezo.common.core.uisettings;

import java.awt.GraphicsEnvironment;
import java.util.Arrays;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.ui.UIMainProperties;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;

/**
 * Настройка интерфейса пользователя (шрифт); сохраняется в настройках пользователя на сервере.
 */
@ListView(views = @View(title = "Настройка интерфейса", actions = {
		@ActionViewer(clazz = UiSettingsFrame.Apply.class),
		@ActionViewer(clazz = Cancel.class) }))
public class UiSettingsFrame {

	// Order matters: loadFromBase reads index 0 as the font name and index 1 as the size, and
	// Apply saves them in that same order.
	private static final String[] KEYS = { "ui.font.name", "ui.font.size" };

	private String fontName;
	private Integer fontSize;

	public UiSettingsFrame() {
		// Saved settings win over the defaults; if both sources give null, both fields stay null
		// and the form opens empty.
		UIMainProperties p = loadFromBase();
		if (p == null)
			p = InitializedVariable.factory.getDefaultMainProperties();
		if (p != null) {
			fontName = p.getFontName();
			fontSize = p.getFontSize();
		}
	}

	/**
	 * Сохраненные настройки пользователя; null - не сохранялись.
	 */
	public static UIMainProperties loadFromBase() {
		if (PropertyManager.getSaver() == null)
			return null;
		String[] v = PropertyManager.getSaver().loadAll(KEYS);
		// A missing or blank font name counts as "never saved", so the defaults are used even when
		// a size was stored.
		if (v == null || v.length < 2 || v[0] == null || v[0].isEmpty())
			return null;
		UIMainProperties p = new UIMainProperties();
		p.setFontName(v[0]);
		// An empty or null stored size becomes null; a stored size that is not an integer makes
		// Integer.valueOf throw NumberFormatException.
		p.setFontSize(v[1] == null || v[1].isEmpty() ? null : Integer.valueOf(v[1]));
		return p;
	}

	@ListField(fields = @Field(title = "Шрифт", order = 10, viewer = FontViewer.class))
	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	@ListField(fields = @Field(title = "Размер шрифта", order = 20))
	public Integer getFontSize() {
		return fontSize;
	}

	public void setFontSize(Integer fontSize) {
		this.fontSize = fontSize;
	}

	/**
	 * Выбор из шрифтов системы.
	 */
	public static class FontViewer<T> extends BaseDirectoryViewer<T> {
		public FontViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		protected List<?> getDirectoryItems() {
			return Arrays.asList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		}
	}

	/**
	 * Применение настроек к интерфейсу и сохранение их на сервере.
	 */
	public static class Apply extends BeanViewerAction<PanelContext> {

		@Override
		public void actionPerformed(Object message) {
			// Pulls the edits from the panel into the bean first; without it, the values read
			// below would be the ones the form opened with.
			getContext().getPanel().updateMainObject();
			UiSettingsFrame s = (UiSettingsFrame) getContext().getObject();
			UIMainProperties p = new UIMainProperties();
			p.setFontName(s.getFontName());
			p.setFontSize(s.getFontSize());
			// A null size is stored as an empty string, which loadFromBase reads back as null.
			PropertyManager.getSaver().saveAll(KEYS, new String[] { s.getFontName(), s.getFontSize() == null ? "" : s.getFontSize().toString() });
			UIFactory<?> factory = getContext().getPanel().getFactory();
			// The settings page is left before the new properties are handed to the factory.
			factory.backward(getContext().getKeyPage());
			factory.setUIMainProperties(p);
		}

		@Override
		public String getName() {
			return "Применить";
		}

		@Override
		public String getIcon() {
			return ResourceString.btOk;
		}
	}
}
