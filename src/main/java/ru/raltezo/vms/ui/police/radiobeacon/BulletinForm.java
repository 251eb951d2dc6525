/*
 * Read-only form bean that shows one mail text in a text viewer, with an exit button. Its window
 * layout, its minimum size of 600x800 and its field placement come from the beanviewer
 * annotations.
 */
package ru.raltezo.vms.ui.police.radiobeacon;

import ru.raltezo.common.ui.buttons.ExitButton;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.TextViewer;

@ListView(
		views = @View(
				title = "", 
				properties = "minsize=600x800",
				actions = @ActionViewer(clazz = ExitButton.class),
				layoutKeys = "tabSplitPercentLayoutManager")
		)
public class BulletinForm {
	String mail;
	// The text given here is what getMail shows; setMail replaces it.
	public BulletinForm(String mail) {
		super();
		this.mail = mail;
	}
	
	@ListField( 
			fields = @Field(
					viewer = TextViewer.class, 
					title = "", 
					order = 20, 
					readOnly = true,
					propertiesLayout="1/fill#grow#wrap"))
	public String getMail() {
		return mail;
	}
	public void setMail(String mail){
		this.mail = mail;
	}
	
	
}
