/*
 * Non-persistent extension of Documents4Subsystems carrying an Upload for the form, created with
 * each instance, so getUpload returns null only after setUpload(null).
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.Documents4Subsystems;
import ru.raltezo.vms.ui.documents4subsystems.Upload;

public class Documents4SubsystemsExt extends Documents4Subsystems {
	private static final long serialVersionUID = 773743509697110768L;

	Upload upload = new Upload();

	public Upload getUpload() {
		return upload;
	}

	public void setUpload(Upload upload) {
		this.upload = upload;
	}
}
