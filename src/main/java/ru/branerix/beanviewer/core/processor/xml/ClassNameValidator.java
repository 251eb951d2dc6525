/*
 * Validates the class-name field of the CD form and, on success, builds and installs the matching
 * ListClassDefinition. It answers only to the name it reports from getNames. Any other name, an
 * unknown class or any exception disables the "cd" editor and returns false.
 */
package ru.branerix.beanviewer.core.processor.xml;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.processor.ListClassDefinition;
import ru.branerix.beanviewer.core.processor.UIDefinitionProcessor;
import ru.branerix.beanviewer.core.processor.raw.RawProcessor;
import ru.branerix.beanviewer.validator.Validator;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class ClassNameValidator extends Validator {
	
	private static final String name = "Установка имени класса";
		
	@Override
	public String[] getNames() {
		return new String[] {name};
	}

	@Override
	public boolean validate(String parameters, String name) {
		UIFactory factory = getBeanViewerActionContext().getPresentator().getViewer().getFactory();
		try {
			if (ClassNameValidator.name.equals(name)) {
				try {
					// The viewer's value is trimmed, so " java.util.Date " loads java.util.Date.
					// The stored class name is then taken back from the definition's class.
					Class<?> clazz = Class.forName(getBeanViewerActionContext().getPresentator().getViewer().getValue().toString().trim());;
					ListClassDefinition lcd = null;
				    for(UIDefinitionProcessor udp:UIDefinitionProcessor.getProcessors()){
				        if (udp.canProcess(clazz)){
				            lcd = udp.getCachedListClassDefinition(clazz);
				        }
				    }
					if (lcd == null) {
					    lcd =new RawProcessor().getCachedListClassDefinition(clazz);
					}
					((CD)getBeanViewerActionContext().getParentContext().getObject()).setCd(lcd);
					((CD)getBeanViewerActionContext().getParentContext().getObject()).setClassName(lcd.getClazz().getName());
					// Refreshing the "filename" and "cd" presentators shows the new values. The
					// definitions editor is made editable only once a class resolves.
					getBeanViewerActionContext().getParentContext().getPanel().updateUIForPresentatorName("filename");			
					getBeanViewerActionContext().getParentContext().getPanel().updateUIForPresentatorName("cd");
					factory.setComponentEditable(getBeanViewerActionContext().getParentContext().getPanel().getPresentatorForName("cd").getViewer().getComponent(false,false),true);
					return true;
				} catch (ClassNotFoundException e) {
					
				}
			}	
		} catch (Exception e) {			
		}
		// Reached on every failure path, including a non-matching validator name.
		factory.setComponentEditable(getBeanViewerActionContext().getParentContext().getPanel().getPresentatorForName("cd").getViewer().getComponent(false,false),false);
		return false;
	}
}
