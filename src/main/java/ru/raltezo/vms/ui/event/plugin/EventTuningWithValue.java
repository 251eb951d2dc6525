/*
 * Deprecated serializable bean holding one tuning variable's order, type, title, variable name,
 * visibility and parameter value through plain getters and setters.
 */
package ru.raltezo.vms.ui.event.plugin;

import java.io.Serializable;

@Deprecated 
public class EventTuningWithValue implements Serializable {

	private static final long serialVersionUID = 5806914499363869481L;

	private Integer npp;
	private Integer typeVar;
	private String title;
	private String varname;
	/**
	 * Defaults to 1, the value the other classes in this package treat as visible.
	 */
	private Integer visible = 1;
	private String valueParam;



	public Integer getNpp() {
		return npp;
	}

	public void setNpp(Integer npp) {
		this.npp = npp;
	}

	public Integer getTypeVar() {
		return typeVar;
	}

	public void setTypeVar(Integer typeVar) {
		this.typeVar = typeVar;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVarname() {
		return varname;
	}

	public void setVarname(String varname) {
		this.varname = varname;
	}

	public Integer getVisible() {
		return visible;
	}

	public void setVisible(Integer visible) {
		this.visible = visible;
	}

	public String getValueParam() {
		return valueParam;
	}

	public void setValueParam(String valueParam) {
		this.valueParam = valueParam;
	}

	



}
