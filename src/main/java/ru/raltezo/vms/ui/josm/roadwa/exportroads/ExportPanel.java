/*
 * Holds the state of the road export form: the file encoding, the target file name and the export
 * action. The getter annotations show these as form fields in the order encoding, file, then
 * button. ExportRoad reads this object back when its button is pressed.
 */
package ru.raltezo.vms.ui.josm.roadwa.exportroads;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.FilePathViewer;

@ListView(views={@View(title="")
})
public class ExportPanel{

	// Starts as null. ExportRoad rejects only an empty string, so a null name goes on to
	// InitMifMid, whose catch turns the failure into an export of 0 objects.
	String fileName; 
	ExportRoad exportRoad = new ExportRoad();
	// The default is Cp1251, one of the two values RadioButtonEncode offers. It is used as the
	// charset of both output files.
	String encode = "Cp1251";

	@ListField(fields={@Field(title="Кодировка", order=0, viewer=RadioButtonEncode.class, 
			showInManagerPanel=true) }) 
	public String getEncode() {
		return encode;
	}
	public void setEncode(String encode) {
		this.encode = encode;
	}
	@ListField(fields={@Field(title="Файл", order=10, 
			viewer=FilePathViewer.class, showInManagerPanel=true,
			propertiesUI="minwidth=400")}) 
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@ListField(fields={@Field(title="", order=20, 
			viewer=ActionButton.class, showInManagerPanel=true)}
	) 
	public ExportRoad getExportRoad() {
		return exportRoad;
	}
}
