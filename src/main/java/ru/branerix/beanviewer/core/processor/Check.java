/*
 * Holds a single check identifier as an editable bean. Its ListView and ListField annotations let
 * the annotation processor build a dialog for it with OK and Cancel actions, and Simple is a plain
 * copy of the identifier.
 */
package ru.branerix.beanviewer.core.processor;

import javax.xml.bind.annotation.XmlAttribute;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = @View(title = "Проверка", actions = {
		@ActionViewer(clazz = PanelContext.OKButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }))
public class Check {

	public static class Simple {
		public String checkId;}
	
	public static Simple getSimple(Check check) {
		Simple s = new Simple();
		s.checkId = check.getCheckId();
		return s;
}
	
	public Check() {

	}
	
	public Check(String checkId) {
		this.checkId = checkId;
	}


	private String checkId;

	@XmlAttribute
	@ListField(fields = @Field(title = "Идентификатор проверки"))
	public String getCheckId() {
		return checkId;
	}

	public void setCheckId(String checkId) {
		this.checkId = checkId;
	}

	@Override
	public String toString() {
		return "Проверка - " + getCheckId();
	}

	// checkId holds colon-separated parameters
	public String getParameter(int index) {
		// For checkId "range:1:10", index 1 gives "1"; an index beyond the pieces throws
		// ArrayIndexOutOfBoundsException, and a null checkId throws NullPointerException.
		String s[] = checkId.split(":");
		return s[index];

	}

}
