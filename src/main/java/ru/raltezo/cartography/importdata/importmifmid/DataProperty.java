/*
 * Holds the seven positional attributes of one mid record as strings, plus a separate text value.
 * DataReared builds it from a split line and reads the object number and name back to make tags.
 */
package ru.raltezo.cartography.importdata.importmifmid;

import ru.raltezo.cartography.importdata.AbstractDataProperty;

/**
 * класс для хранения аттрибутов из файла данных mid 
 *
 */
public class DataProperty extends AbstractDataProperty{
	/**
	 * Field names start with a capital letter; each getter and setter below reads or writes the
	 * field of the same name.
	 */
	private String LayerName;
	private String LayerNumber;
	private String ObjectName;
	private String ObjectCode;
	private String ObjectNumber;
	private String ObjectLocal;
	private String ObjectKey;
	/**
	 * Not set by the constructor, so it stays null until setText is called.
	 */
	private String text;
        public  String getText() {
            return text;
        }
        
        public void setText(String text) {
            this.text = text;           
        }        
        
	/**
	 * The argument order matches the field positions that DataReared passes after splitting a
	 * line.
	 */
	public DataProperty(String layerName, String layerNumber, String objectName,
			String objectCode, String objectNumber, String objectLocal,
			String objectKey) {
		super();
		LayerName = layerName;
		LayerNumber = layerNumber;
		ObjectName = objectName;
		ObjectCode = objectCode;
		ObjectNumber = objectNumber;
		ObjectLocal = objectLocal;
		ObjectKey = objectKey;
	}
	public String getLayerName() {
		return LayerName;
	}
	public String getLayerNumber() {
		return LayerNumber;
	}
	public String getObjectName() {
		return ObjectName;
	}
	public String getObjectCode() {
		return ObjectCode;
	}
	public String getObjectNumber() {
		return ObjectNumber;
	}
	public String getObjectLocal() {
		return ObjectLocal;
	}
	public String getObjectKey() {
		return ObjectKey;
	}
	public void setLayerName(String layerName) {
		LayerName = layerName;
	}
	public void setLayerNumber(String layerNumber) {
		LayerNumber = layerNumber;
	}
	public void setObjectName(String objectName) {
		ObjectName = objectName;
	}
	public void setObjectCode(String objectCode) {
		ObjectCode = objectCode;
	}
	public void setObjectNumber(String objectNumber) {
		ObjectNumber = objectNumber;
	}
	public void setObjectLocal(String objectLocal) {
		ObjectLocal = objectLocal;
	}
	public void setObjectKey(String objectKey) {
		ObjectKey = objectKey;
	}
	
}
