/*
 * Directory field for choosing one PoliceSubdivision, shown by its description and searched by
 * description. Whatever content class is requested, the class is forced to PoliceSubdivision. An
 * extra "X" button clears the value. The browse action opens PoliceSubdivisionList in its
 * "filterInList" view, whose OK button returns a PoliceSubdivision, matching the forced content
 * class.
 */
package ru.raltezo.vms.ui.police.policesubdivision;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.police.PoliceSubdivisionSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;

public class PoliceSubdivisionViewer<T> extends FRCAsyncDirectoryViewer<T>{
	
    T buttonClear;
	
	public PoliceSubdivisionViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	/**
	 * всегда использует класс PoliceSubdivision, независимо от переданного
	 */
	@Override
	public void setContentClass(Class<?> cls) {
		super.setContentClass(PoliceSubdivision.class);
	}

	@Override
	public String objectToString(Object o) {
		if(o == null) {
			return super.objectToString(o);
		} else {
			// A non-null value is cast to PoliceSubdivision, which the forced content class
			// ensures.
			return ((PoliceSubdivision)o).getDescription();
		}
	}
	
	/**
	 * The criteria object is expected to be a PoliceSubdivisionSearchCriteria; the typed text
	 * becomes its description filter.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value){
		((PoliceSubdivisionSearchCriteria)(Object)sc).setDescription(value);
		return sc;
	}
	
	@Override
	protected void initButton(T panel) {
		super.initButton(panel);
        BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>(){
			@Override
			public void actionPerformed(Object message) {
				PoliceSubdivisionViewer.this.setValue(null);
			}
		};
		dirClearButton.setName("X");
		dirClearButton.setHint("Очистить");
		buttonClear = getFactory().getAction(dirClearButton, buttonClear);
		// The clear button is fixed at 22 by 22 pixels in the panel beside the base buttons.
		getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");
	}
	
	public void buttonActionPerfomed() {
		try {
			PoliceSubdivisionList p = new PoliceSubdivisionList(getViewerContext().getKeyPage());
			getFactory().newPage(PoliceSubdivision.class, PoliceSubdivisionList.class, p, getViewerContext(), "filterInList");
		} catch (Exception e) {
			// A failure to open the list is logged as severe and leaves the current value
			// unchanged.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
		}
	}
	


}
