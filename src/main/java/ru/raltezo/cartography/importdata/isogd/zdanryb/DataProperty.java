package ru.raltezo.cartography.importdata.isogd.zdanryb;

import ru.raltezo.cartography.importdata.AbstractDataProperty;

/**
 * Attribute record for one Rybinsk building; the table above lists the source columns.
 */
public class DataProperty extends AbstractDataProperty{
	/*
	 * OBJECTID	Идентификатор	Числовой		
	 * Streat	Адрес	Текст	
	 * DNumberDoma	Номер дома	Текст	DNumberDoma - на карте не указан в связи с частым изменением номерных знаков и отсутствием их на самих зданиях
	 * Etazh	Этажность	Текст	
	 * Material	Материал	Текст	
	 * Nazn	Назначение	Текст	
	 * Object_ID	Тип обекта	Таблица	
	 * Shape	Геометрия	Геометрия (полигон)	
	 * Shape_Length	Длина границы полигона	Числовой (двойная точность)	
	 * Shape_Area	Площадь заполнения полигона	Числовой (двойная точность)
	 */
	private String Streat;
	private String NumberDoma;
	private String Etazh;
	private String Material;
	private String Nazn;
	
	/**
	 * Argument order must match DataReared.getPropertyFromString: street, house number, levels,
	 * material, purpose.
	 */
	public DataProperty(String streat, String numberDoma, String etazh, String material, String nazn) {
		super();
		Streat = streat;
		NumberDoma = numberDoma;
		Etazh = etazh;
		Material = material;
		Nazn = nazn;
	}

	public String getStreat() {
		return Streat;
	}

	public String getNumberDoma() {
		return NumberDoma;
	}

	public String getEtazh() {
		return Etazh;
	}

	public String getMaterial() {
		return Material;
	}

	public String getNazn() {
		return Nazn;
	}

	public void setStreat(String streat) {
		Streat = streat;
	}

	public void setNumberDoma(String numberDoma) {
		NumberDoma = numberDoma;
	}

	public void setEtazh(String etazh) {
		Etazh = etazh;
	}

	public void setMaterial(String material) {
		Material = material;
	}

	public void setNazn(String nazn) {
		Nazn = nazn;
	}
	
}
