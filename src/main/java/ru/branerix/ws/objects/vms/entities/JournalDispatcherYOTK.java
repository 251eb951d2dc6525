/*
 * Persistent JournalDispatcherYOTK record holding a date, a route number, D and S variants of
 * tabnum and garnum, free-text cause and description, and links to a run schedule type, a shift
 * type and a users group. It has no logic of its own. Each setter stores its argument as given,
 * null included, and each getter returns the stored value, so validation and defaults must come
 * from whoever fills the record.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.core.entities.UsersGroup;

@Entity
public class JournalDispatcherYOTK extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1830016947168369315L;

	/**
	 * Boxed Integer, so null stands for a value never set and is distinct from zero.
	 */
	private Integer view;
	private String cause;
	private String tabnumD;
	private String tabnumS;
	private String garnumD;
	private String garnumS;
	/**
	 * The Date object is kept and returned by reference, so changing it after a set or a get
	 * alters this record's state.
	 */
	private Date date;
	private String routeNum;
	private RunScheduleType rsType;
	private ShiftType shiftType;
	private String description;
	private UsersGroup group;

	public Integer getView() {
		return view;
	}
	public void setView(Integer view) {
		this.view = view;
	}

	public String getCause() {
		return cause;
	}
	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getTabnumD() {
		return tabnumD;
	}
	public void setTabnumD(String tabnumD) {
		this.tabnumD = tabnumD;
	}

	public String getTabnumS() {
		return tabnumS;
	}
	public void setTabnumS(String tabnumS) {
		this.tabnumS = tabnumS;
	}

	public String getGarnumD() {
		return garnumD;
	}
	public void setGarnumD(String garnumD) {
		this.garnumD = garnumD;
	}

	public String getGarnumS() {
		return garnumS;
	}
	public void setGarnumS(String garnumS) {
		this.garnumS = garnumS;
	}

	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}

	public String getRouteNum() {
		return routeNum;
	}
	public void setRouteNum(String routeNum) {
		this.routeNum = routeNum;
	}

	/**
	 * Many journal records may point at the same RunScheduleType, and the record holds a reference
	 * to it rather than a copy.
	 */
	@ManyToOne
	public RunScheduleType getRsType() {
		return rsType;
	}
	public void setRsType(RunScheduleType rsType) {
		this.rsType = rsType;
	}

	@ManyToOne
	public ShiftType getShiftType() {
		return shiftType;
	}
	public void setShiftType(ShiftType shiftType) {
		this.shiftType = shiftType;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	@ManyToOne
	public UsersGroup getGroup() {
		return group;
	}
	public void setGroup(UsersGroup group) {
		this.group = group;
	}
}
