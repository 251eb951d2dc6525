/*
 * JAXB-serializable bean holding the date pattern and the horizontal alignment used by a
 * DateViewer. DateViewer.setUIProperties reads both values. The class annotation describes an
 * editing view with OK and cancel actions. The getter annotations give each property a title, and
 * give alignment its own viewer. The defaults match DateViewer's date-only pattern and left
 * alignment, so fresh properties reproduce the automatic formatting of a plain Date.
 */
package ru.branerix.beanviewer.viewer.simple;

import javax.swing.SwingConstants;
import javax.xml.bind.annotation.XmlRootElement;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.AlignmentViewer;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@XmlRootElement
@ListView(views = { @View(title = "Свойства текстового поля", actions = {
		@ActionViewer(clazz = DefaultViewerUIPropertiesOKButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }) })
public class DateViewerUIProperties {
	private String format = "dd MMMM yyyy";
	// Holds a SwingConstants value. DateViewer maps CENTER, LEFT and RIGHT to strings and treats
	// any other value as left.
	private int horizontalAlignment = SwingConstants.LEFT;

	// The value is edited through AlignmentViewer instead of as a raw integer.
	@ListField(fields = @Field(title = "Выравнивание", viewer = AlignmentViewer.class))
	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(int alignment) {
		this.horizontalAlignment = alignment;
	}

	// The hint is an HTML table of SimpleDateFormat pattern letters, each with its meaning, type
	// and an example, shown to the user typing the pattern. The pattern is not checked here, and
	// DateViewer ignores patterns it cannot build.
	@ListField(fields = @Field(title = "Формат даты", 
			propertiesUI= "hint="
					+ "<html><table><tr>"
					+ "  <th>Символ</th>"
					+ "  <th>Значение</th>"
					+ "  <th>Представление</th>"
					+ "  <th>Пример</th></tr>"
					+ "<tr> <td>G</td> <td>обозначение эры</td> <td>Текст</td> <td>AD</td> </tr>"
					+ "<tr> <td>y</td> <td>год</td> <td>Число</td> <td>1996</td> </tr>"
					+ "<tr> <td>M</td> <td>месяц в году</td> <td>Текст & Число</td> <td>July & 07</td> </tr>"
					+ "<tr> <td>d</td> <td>день месяца</td> <td>Число</td> <td>10</td> </tr>"
					+ "<tr> <td>h</td> <td>Часы в am/pm (1-12)</td> <td>Число</td> <td>12</td> </tr>"
					+ "<tr> <td>H</td> <td>Час в дне (0-23)</td> <td>Число</td> <td>0</td> </tr>"
					+ "<tr> <td>m</td> <td>минута в часе</td> <td>Число</td> <td>30</td> </tr>"
					+ "<tr> <td>s</td> <td>секунда в минуте</td> <td>Число</td> <td>55</td> </tr>"
					+ "<tr> <td>S</td> <td>миллисекунда</td> <td>Число</td> <td>978</td> </tr>"
					+ "<tr> <td>E</td> <td>день в неделе</td> <td>Текст</td> <td>Tuesday</td> </tr>"
					+ "<tr> <td>D</td> <td>день в году</td> <td>Число</td> <td>189</td> </tr>"
					+ "<tr> <td>F</td> <td>день недели в месяце</td> <td>Число</td> <td>2 (2nd Wed in July)</td> </tr>"
					+ "<tr> <td>w</td> <td>неделя в году</td> <td>Число</td> <td>27</td> </tr>"
					+ "<tr> <td>W</td> <td>неделя в месяце</td> <td>Число</td> <td>2</td> </tr>"
					+ "<tr> <td>a</td> <td>маркер am/pm</td> <td>Текст</td> <td>PM</td> </tr>"
					+ "<tr> <td>k</td> <td>час в дне (1-24)</td> <td>Число</td> <td>24</td> </tr>"
					+ "<tr> <td>K</td> <td>час в am/pm (0-11)</td> <td>Число</td> <td>0</td> </tr>"
					+ "<tr> <td>z</td> <td>временная зона</td> <td>Текст</td> <td>Pacific Standard Time</td> </tr>"
					+ "<tr> <td>'</td> <td>разделитель текста</td> <td>Разделитель</td> <td>(none)</td> </tr>"
					+ "<tr> <td>'</td> <td>одинарная кавычка</td> <td>Литерал</td> <td>'</td> </tr>"
					+ "</table>") )
	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	@Override
	public String toString() {
		// The pattern is joined with the alignment name from AlignmentViewer, for example the
		// default pattern followed by ", " and the name for LEFT.
		return format + ", " + AlignmentViewer.getStringValue(horizontalAlignment);
	}
}
