/*
 * Opens the editing page for a ListClassDefinition, creating that definition on first use from the
 * class name typed into the surrounding CD form. The button action pushes pending edits into the
 * CD and resolves the class. It then picks a definition from the registered processors and stores
 * it both in the CD and as this viewer's value before opening the page.
 */
package ru.branerix.beanviewer.core.processor.xml;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.processor.ListClassDefinition;
import ru.branerix.beanviewer.core.processor.UIDefinitionProcessor;
import ru.branerix.beanviewer.core.processor.raw.RawProcessor;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.ComplexObjectViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ClassDefenitionViewer<T> extends ComplexObjectViewer<T>{

	public ClassDefenitionViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	@Override
	public BeanViewerAction<ViewerContext> getActionForButton() {
		return new BeanViewerAction<ViewerContext>(){
			@SuppressWarnings("unchecked")
			@Override
			public void actionPerformed(Object message) {
				if (getValue() == null) {
					// Pushing the panel into the main object first ensures that the class name
					// read next is the one currently typed.
					getViewerContext().getParentContext().getPanel().updateMainObject();
					String clN = ((CD)getViewerContext().getParentContext().getObject()).getClassName();
					if (clN != null) {					
						Class<?> clazz;
	                    try {
	                        // An unknown class name prints the stack trace and returns, leaving
	                        // the value null and opening no page.
	                        clazz = Class.forName(clN);
	                    } catch (ClassNotFoundException e) {
	                        e.printStackTrace();
	                        return;
	                    }
	                    ListClassDefinition lcd = null;
	                    // The loop does not stop at a match, so the last processor in
	                    // getProcessors order that accepts the class supplies the definition.
	                    // RawProcessor is used when none yields one.
	                    for(UIDefinitionProcessor udp:UIDefinitionProcessor.getProcessors()){
	                        if (udp.canProcess(clazz)){
	                            lcd = udp.getCachedListClassDefinition(clazz);
	                        }
	                    }
	                    if (lcd == null) {
	                        lcd =new RawProcessor().getCachedListClassDefinition(clazz);
	                    }           
						((CD)getViewerContext().getParentContext().getObject()).setCd(lcd);
						setValue((T)lcd);
					}
				}
				// Without a class name no value exists, so no page is opened.
				if (getValue() == null) {
					return;
				}
				getFactory().newPage(getContentClass(), getValue().getClass(), getValue(), getViewerContext());
			}
		};
	}

}
