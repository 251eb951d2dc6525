/*
 * Persists one variable row with its order, type, title, name, visibility, optional flag and
 * value. The owner is held as a plain Long key, integrationTuningId, rather than a mapped
 * association. Mapping annotations sit on getters, so the generated id comes from getId, and
 * @Transient on getRows keeps the rows array out of persistence.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Transient;

@Entity
public class IntegrationTuningVar  extends LowlevelEntity {
	
	private static final long serialVersionUID = -4170446199735637837L;
	private Long id;
	private Long integrationTuningId;
	//пор. номер
	private Integer npp;
	//тип переменной
	private Integer typeVar;
	//Нименование переменной
	private String title;
	//Имя переменной
	private String varname;
	//Видимая пользователь
	private Integer visible = 1;
	//Значение переменной  
	private String valueParam;
	private String paramToScreen;
	/**
	 * Starts at 0, while visible starts at 1. Both are Integer, so a setter can still store null.
	 */
	private Integer optional = 0;
	//для обмена параметрами с клиентскими модулями
	private ParameterDependenciesRow[] rows;
	
	/**
	 * Not persisted: the array exists only on this in-memory object and is null until setRows is
	 * called.
	 */
	@Transient
	public ParameterDependenciesRow[] getRows() {
		return this.rows;
	}

	public void setRows(ParameterDependenciesRow[] rows) {
		this.rows = rows;
	}

	public Integer getOptional() {
		return optional;
	}

	public void setOptional(Integer optional) {
		this.optional = optional;
	}
	
	public String getValueParam() {
		return valueParam;
	}
	public void setValueParam(String valueParam) {
		this.valueParam = valueParam;
	}
	public String getParamToScreen() {
		return paramToScreen;
	}
	public void setParamToScreen(String paramToScreen) {
		this.paramToScreen = paramToScreen;
	}
	public Integer getVisible() {
		return visible;
	}
	public void setVisible(Integer visible) {
		this.visible = visible;
	}
	public String getVarname() {
		return varname;
	}
	public void setVarname(String varname) {
		this.varname = varname;
	}
	/**
	 * AUTO lets the persistence provider pick the generation strategy. The id stays null until the
	 * provider assigns it or setId is called.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getIntegrationTuningId() {
		return integrationTuningId;
	}
	public void setIntegrationTuningId(Long integrationTuningId) {
		this.integrationTuningId = integrationTuningId;
	}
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
}
