/*
 * Bean form for one video camera: its title is the camera's name, and its one field shows the
 * camera URL through URLViewer, with a CancelClose action to close the page.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.vms.entities.VideoCameraUrl;

@ListView(
		views = {@View(title = "",actions = { 
		@ActionViewer(clazz=CancelClose.class)},layoutKeys="tabSplitPercentLayoutManager",properties="minsize=400x300")}
	)
public class CameraForm {
	// Must be non-null, since both getters read from it.
	VideoCameraUrl camera;
	public CameraForm(VideoCameraUrl camera){
		this.camera = camera;
	}	
	public String getDynamicTitle() {
		return camera.getName();
	}
	
	@ListField(fields={@Field(title="",order=100,propertiesLayout="1",viewer = URLViewer.class)})
	public String getURL(){
		return camera.getUrl();
	}
	
	
}
