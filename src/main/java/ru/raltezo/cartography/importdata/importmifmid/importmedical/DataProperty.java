/*
 * Holds the seven attribute columns of one MID row for the medical-facility import, passed in
 * through the constructor and read back through plain getters and setters.
 */
package ru.raltezo.cartography.importdata.importmifmid.importmedical;

import ru.raltezo.cartography.importdata.AbstractDataProperty;

/**
 * Each field is one semicolon-separated column of the row. DataReared fills them in column order 0
 * to 6 and removes double quotes from every column except LayerNumber and ObjectNumber.
 */
public class DataProperty extends AbstractDataProperty {

	private String LayerName;
	private String LayerNumber;
	private String ObjectName;
	private String ObjectCode;
	private String ObjectNumber;
	private String ObjectLocal;
	private String ObjectKey;

	/**
	 * The argument order must match the column order. DataReared.getPropertyFromString passes
	 * ps[0] to ps[6] in exactly this sequence.
	 */
	public DataProperty(String layerName, String layerNumber, String objectName, String objectCode, String objectNumber,
			String objectLocal, String objectKey) {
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

	public void setLayerName(String layerName) {
		LayerName = layerName;
	}

	public String getLayerNumber() {
		return LayerNumber;
	}

	public void setLayerNumber(String layerNumber) {
		LayerNumber = layerNumber;
	}

	public String getObjectName() {
		return ObjectName;
	}

	public void setObjectName(String objectName) {
		ObjectName = objectName;
	}

	public String getObjectCode() {
		return ObjectCode;
	}

	public void setObjectCode(String objectCode) {
		ObjectCode = objectCode;
	}

	public String getObjectNumber() {
		return ObjectNumber;
	}

	public void setObjectNumber(String objectNumber) {
		ObjectNumber = objectNumber;
	}

	public String getObjectLocal() {
		return ObjectLocal;
	}

	public void setObjectLocal(String objectLocal) {
		ObjectLocal = objectLocal;
	}

	public String getObjectKey() {
		return ObjectKey;
	}

	public void setObjectKey(String objectKey) {
		ObjectKey = objectKey;
	}

}
