/*
 * OK button of the CD form: it pushes the edited values into the CD, writes the CD's definition to
 * <directory>/<fully qualified class name>.xml and exits the JVM on success.
 */
package ru.branerix.beanviewer.core.processor.xml;

import java.io.File;

import javax.xml.bind.JAXBException;

import ru.branerix.beanviewer.viewer.action.PanelContext;

public class OK extends PanelContext.OKButton {
	
	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().updateMainObject();
		CD cd = (CD)getContext().getObject();
		try {
			XMLDefinitionProcessor.saveXMLDefinition(cd.getCd(), new File(cd.getFilename() + "/" + cd.getCd().getClazz().getName() + ".xml"));
		} catch (JAXBException e) {	 	
			e.printStackTrace();
			// A failed save keeps the form open.
			return;
		}
		System.exit(0);
	}	
}
