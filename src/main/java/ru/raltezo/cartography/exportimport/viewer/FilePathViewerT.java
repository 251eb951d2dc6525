/*
 * Restricts a file-path viewer to picking files, and sets the allowed extensions from the file
 * type held by the parent context's object.
 */
package ru.raltezo.cartography.exportimport.viewer;

import ru.raltezo.cartography.exportimport.ExportImport;
import ru.raltezo.cartography.importviewzones.ImportViewZones;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.FilePathViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class FilePathViewerT<T> extends FilePathViewer<T> {

	public FilePathViewerT(UIFactory<T> factory) {
		super(factory);
		// Until updateExt runs, the chooser accepts files only, with the mif extension in either
		// case.
		setPropertyField("type", "file");
		setPropertyField("extension", "mif,MIF");
	}
	
	/**
	 * The parent object must be an ExportImport; anything else is cast to ImportViewZones. A type
	 * equal to mifmid selects mif, and any other type, null included, selects shp.
	 */
	public void updateExt() {
	    String type; 
		Object o = getViewerContext().getParentContext().getObject();
		if (o instanceof ExportImport) {
		    type = ((ExportImport)o).getType();
		} else {
            type = ((ImportViewZones)o).getType();
		}
		if (ExportImport.mifmid.equals(type)){
			setPropertyField("extension", "mif,MIF");
		}else{
			setPropertyField("extension", "shp,SHP");
		}
	}

}
