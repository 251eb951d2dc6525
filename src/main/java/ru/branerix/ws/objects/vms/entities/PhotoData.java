package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

/**
 * Фотографии
 */
@Entity
public class PhotoData extends AbstractMediaData {	
	private static final long serialVersionUID = -1345630303967484677L;

	private String photoName;
	private String fileNameIcon;//имя файла для небольшого значка фото
	
	private String sData;
	
	/**
	 * Accessor spelled getsData/setsData so that the property name is sData for bean-based
	 * mapping.
	 */
	@Transient
	public String getsData() {
		return sData;
	}
	
	public void setsData(String sData) {
		this.sData = sData;
	}

	/**
	 * Имя фото
	 * @return the photoName
	 */
	public String getPhotoName() {
		return photoName;
	}
	/**
	 * Имя фото
	 * @param photoName the photoName to set
	 */
	public void setPhotoName(String photoName) {
		this.photoName = photoName;
	}
	
	public String getFileNameIcon() {
		return fileNameIcon;
	}
	public void setFileNameIcon(String fileNameIcon) {
		this.fileNameIcon = fileNameIcon;
	}

	
}
