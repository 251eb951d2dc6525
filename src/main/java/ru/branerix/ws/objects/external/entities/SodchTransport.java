/*
 * Holds one vehicle record as plain string properties, each read and written through a matching
 * getter and setter with no checks or conversion. It implements Serializable so instances can pass
 * through Java serialization, and every field starts null until set.
 */
package ru.branerix.ws.objects.external.entities;

import java.io.Serializable;

public class SodchTransport  implements Serializable {

	/**
	 * Fixed serialization version, so Java does not derive one from the class shape; changing it
	 * makes previously written streams fail to deserialize.
	 */
	private static final long serialVersionUID = -5524297395219750134L;
	private String department_id;          // Присоединенный ПЦО
	private String regnum;                 // Гос. номер
	private String oldregnum;              // Гос. номер (в некоторых случаях предыдущий)
	private String marka;                  // Модель
	private String tcm_id;                  // Мобильный номер                    
	private String tcm_name;               // Кодовый номер (borttproppositionglonassflagid)
	
	public String getTcm_id() {
		return tcm_id;
	}
	public void setTcm_id(String tcm_id) {
		this.tcm_id = tcm_id;
	}
	public String getTcm_name() {
		return tcm_name;
	}
	public void setTcm_name(String tcm_name) {
		this.tcm_name = tcm_name;
	}
	public String getDepartment_id() {
		return department_id;
	}
	public void setDepartment_id(String department_id) {
		this.department_id = department_id;
	}
	public String getRegnum() {
		return regnum;
	}
	public void setRegnum(String regnum) {
		this.regnum = regnum;
	}
	public String getOldregnum() {
		return oldregnum;
	}
	public void setOldregnum(String oldregnum) {
		this.oldregnum = oldregnum;
	}
	public String getMarka() {
		return marka;
	}
	public void setMarka(String marka) {
		this.marka = marka;
	}
}
