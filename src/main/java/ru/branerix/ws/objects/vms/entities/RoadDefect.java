package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Дефект автомобильной дороги
 */
@Entity
public class RoadDefect extends AbstractRoadObject{
	private static final long serialVersionUID = 865136340657659486L;

	/**
	 * Named type, but it is a separate join from typeRoadDefect, and nothing here checks that the
	 * two agree.
	 */
	private TypeRoadObject type;
	private String name;
	/**
	 * Double with no unit given; null means not measured, which is not the same as 0.
	 */
	private Double length;
	private TypeRoadDefect typeRoadDefect;
	/**
	 * Defaults to 0 on a new object, but nothing here keeps it in step with the actual photo rows;
	 * callers must update it.
	 */
	private Integer countPhoto = 0;
	
	/**
	 * Holds only a file name; the icon file itself is stored outside this entity.
	 */
	private String fileNameIcon;//имя файла для небольшого значка фото
	
	
	/**
	 * @return имя файла для небольшого значка фото
	 */
	public String getFileNameIcon() {
		return fileNameIcon;
	}
	/**
	 * @param fileNameIcon имя файла для небольшого значка фото
	 */
	public void setFileNameIcon(String fileNameIcon) {
		this.fileNameIcon = fileNameIcon;
	}

	/**
	 * Вид объекта (объект, сооружение, дефект, знак и т.п.)
	 * @return the type
	 */
	@ManyToOne
	public TypeRoadObject getType() {
		return type;
	}

	/**
	 * Вид объекта (объект, сооружение, дефект, знак и т.п.)
	 * @param type the type to set
	 */
	public void setType(TypeRoadObject type) {
		this.type = type;
	}

	/**
	 * Наименование
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Наименование
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Длина
	 * @return the length
	 */
	public Double getLength() {
		return length;
	}

	/**
	 * Длина
	 * @param length the length to set
	 */
	public void setLength(Double length) {
		this.length = length;
	}

	/**
	 * Тип дефекта
	 * @return the typeRoadDefect
	 */
	@ManyToOne
	public TypeRoadDefect getTypeRoadDefect() {
		return typeRoadDefect;
	}

	/**
	 * Тип дефекта
	 * @param typeRoadDefect the typeRoadDefect to set
	 */
	public void setTypeRoadDefect(TypeRoadDefect typeRoadDefect) {
		this.typeRoadDefect = typeRoadDefect;
	}
	
	/**
	 * Количество фотографий
	 * @return the countPhoto
	 */
	public Integer getCountPhoto() {
		return countPhoto;
	}

	/**
	 * Количество фотографий
	 * @param countPhoto the countPhoto to set
	 */
	public void setCountPhoto(Integer countPhoto) {
		this.countPhoto = countPhoto;
	}
	
}
