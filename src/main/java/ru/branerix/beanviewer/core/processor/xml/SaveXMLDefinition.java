/*
 * Save action of the CD form: it pushes the edits into the CD and marshals the CD's
 * ListClassDefinition with JAXB. Any failure is reported in an error dialog instead of being
 * thrown.
 */
package ru.branerix.beanviewer.core.processor.xml;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.bind.JAXBContext;

import ru.branerix.beanviewer.core.processor.ListClassDefinition;
import ru.branerix.beanviewer.dialog.DummyButton;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class SaveXMLDefinition extends BeanViewerAction<PanelContext> {

	@Override
	public String getHint() {		
		return "Сохранение готового описания в XML - файл";
	}

	@Override
	public String getName() {
		return "Сохранить";
	}

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().updateMainObject();
		CD cd = (CD)getContext().getObject();
		try {			
			JAXBContext c = JAXBContext.newInstance(ListClassDefinition.class);
			// The file is named from the typed class name and overwrites any existing file; for
			// example, directory /out and class a.B give /out/a.B.xml on Unix.
			c.createMarshaller().marshal(cd.getCd(), new FileOutputStream(cd.getFilename() + File.separator + cd.getClassName() + ".xml", false));
		} catch (Exception e) {
			getContext().getPanel().getFactory().runMessageEx(
					new ErrorMessage("Ошибка!", "Ошибка при записи файла!", e.getLocalizedMessage()), new DummyButton("Выход"));			
		}
	}
}
