/*
 * Carries one warrant row prepared for display. It joins the warrant's date, call sign, number and
 * active flag with the assigned vehicle and its status, device, post, current task and incident,
 * up to three officer names, the task link, distance to an incident, communication and navigation
 * states, and park data. Identity rests on id alone: equals and hashCode read no other field. Two
 * rows with the same id therefore count as equal even when every other value differs, and rows
 * whose id is still null all equal one another. Most members are plain stored values with no
 * checks.
 */
package ru.branerix.ws.objects.police.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * Класс для сохранения данных по Задачам Нарядов на стороне Сервиса
 */
public class PoliceWarrantUI implements Serializable  {

	/**
	 * Fixed serialization version, so instances written by one build can be read by another as
	 * long as field changes stay compatible with Java serialization.
	 */
	private static final long serialVersionUID = -7690164721497105021L;

    /**
     * The only field used by equals, hashCode and toString; changing it while the object sits in a
     * HashSet or is a HashMap key leaves it in the wrong bucket.
     */
    private Long id;              // Идентификатор 
    private Date warrantDate;     // Дата наряда
    private String callsign;      // Позывной экипажа
    /**
     * Stored exactly as set; the 1/2 coding is not enforced, so any Integer or null is accepted.
     */
    private Integer active;       // Активен наряд (1-да, 2-нет)
	private String num;           // номер Наряда
	/**
	 * Kept as given; nothing here updates it when other fields change, so callers set it
	 * themselves after refreshing a task.
	 */
	private Date  lastUpdateTask; // дата/время последней актулизации задачи у клиента
	
	private Long   transportId;       // ТС
	private String transportRegnum;   // хвост ТС
	/**
	 * The three status fields are set independently; nothing keeps the code, name and colour
	 * describing the same status.
	 */
	private String statusTScode;
    private String statusTSname;
    private Integer statusTSColor;
	private Long   deviceId;          // Устройство
	private Long   transportKindId;   // transportkind.id
	private Long   functionalServicesId;  // functionalservices.id
	private String transportKind;     // transportkind.description
	
	private String    postNum;         // номер поста
	/**
	 * The one field typed as another class of this package rather than as a code or id; it is
	 * stored and returned as the same reference.
	 */
	private PoliceWarrantKind postWarrantKind;  // Вид наряда
	private Long policeSubdivisionId;// id Подразделения (для author=policesubdivision)
	
	/**
	 * The curentTask fields describe one current task and its incident as six separate values;
	 * setting or clearing the task id leaves the others untouched, so replacing the task means
	 * setting all six.
	 */
	private Long curentTaskId;
	private String curentTaskTypeCode;
	private String curentTaskTypeDescription;
	private String curentTaskIncidentCode;
	private String curentTaskIncidentDescription;
	private Integer curentTaskIncidentColor;
	
	/**
	 * Three fixed slots rather than a list, so a crew larger than three cannot be represented here
	 * without adding a field.
	 */
	private String officer1name;
	private String officer2name;
	private String officer3name;
	
	
	/**
	 * Link id and status form a pair that is set separately; neither setter touches the other.
	 */
	private Long policeWarrant2TaskLinkId;
	private String policeWarrant2TaskLinkStatus;
	
	/**
	 * A nullable Double, so a row with no computed distance can be told apart from a distance of
	 * zero.
	 */
	private Double distance2incident;
	
	private Integer number4Height;
	
	private String lastMessage;
	
	private String stateCommunication;
	private String stateNavigation;
	
	/**
	 * Park name, id and in-park flag are independent values with no consistency check between
	 * them.
	 */
	private String parkName;
	private Long parkId;
	private Integer inPark;

	public String getParkName() {
		return parkName;
	}
	public void setParkName(String parkName) {
		this.parkName = parkName;
	}
	public Long getParkId() {
		return parkId;
	}
	public void setParkId(Long parkId) {
		this.parkId = parkId;
	}
	public Integer getInPark() {
		return inPark;
	}
	public void setInPark(Integer inPark) {
		this.inPark = inPark;
	}
	public String getStateCommunication() {
		return stateCommunication;
	}
	public void setStateCommunication(String stateCommunication) {
		this.stateCommunication = stateCommunication;
	}
	public String getStateNavigation() {
		return stateNavigation;
	}
	public void setStateNavigation(String stateNavigation) {
		this.stateNavigation = stateNavigation;
	}
	public String getLastMessage() {
		return lastMessage;
	}
	public void setLastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}
	public Long getPoliceWarrant2TaskLinkId() {
		return policeWarrant2TaskLinkId;
	}
	public void setPoliceWarrant2TaskLinkId(Long policeWarrant2TaskLinkId) {
		this.policeWarrant2TaskLinkId = policeWarrant2TaskLinkId;
	}
	public String getPoliceWarrant2TaskLinkStatus() {
		return policeWarrant2TaskLinkStatus;
	}
	public void setPoliceWarrant2TaskLinkStatus(String policeWarrant2TaskLinkStatus) {
		this.policeWarrant2TaskLinkStatus = policeWarrant2TaskLinkStatus;
	}
	public String getTransportKind() {
		return transportKind;
	}
	public void setTransportKind(String transportKind) {
		this.transportKind = transportKind;
	}
	public Integer getNumber4Height() {
		return number4Height;
	}
	public void setNumber4Height(Integer number4Height) {
		this.number4Height = number4Height;
	}
	public Long getTransportKindId() {
		return transportKindId;
	}
	public void setTransportKindId(Long transportKindId) {
		this.transportKindId = transportKindId;
	}
	public Long getFunctionalServicesId() {
		return functionalServicesId;
	}
	public void setFunctionalServicesId(Long functionalServicesId) {
		this.functionalServicesId = functionalServicesId;
	}
	public String getStatusTScode() {
		return statusTScode;
	}
	public void setStatusTScode(String statusTScode) {
		this.statusTScode = statusTScode;
	}
	public String getStatusTSname() {
		return statusTSname;
	}
	public void setStatusTSname(String statusTSname) {
		this.statusTSname = statusTSname;
	}
	public Integer getStatusTSColor() {
		return statusTSColor;
	}
	public void setStatusTSColor(Integer statusTSColor) {
		this.statusTSColor = statusTSColor;
	}
	
	public Double getDistance2incident() {
		return distance2incident;
	}
	public void setDistance2incident(Double distance2incident) {
		this.distance2incident = distance2incident;
	}


	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}    
	
	@Override
	public int hashCode() {
		// A standard 31-based hash over id only: a null id gives 31*1 + 0 = 31, and id 5L gives
		// 31*1 + 5 = 36, since Long.hashCode of 5L is 5.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact runtime classes, so an instance of a subclass never equals a plain
		// PoliceWarrantUI, even with the same id.
		if (getClass() != obj.getClass())
			return false;
		PoliceWarrantUI other = (PoliceWarrantUI) obj;
		// Null-safe id comparison: both null means equal, exactly one null means not equal,
		// otherwise Long.equals decides.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	
    /**
     * Prints only the id, for example PoliceWarrantUI {id = 7}, or id = null when unset, whatever
     * else is filled in.
     */
    @Override
    public String toString() {
        return new StringBuilder().append("PoliceWarrantUI {")
            .append("id = ").append(id)
            .append("}").toString();
    }
    

    
    
	public Date getWarrantDate() {
		return warrantDate;
	}
	public void setWarrantDate(Date warrantDate) {
		this.warrantDate = warrantDate;
	}
	public String getCallsign() {
		return callsign;
	}
	public void setCallsign(String callsign) {
		this.callsign = callsign;
	}
	public Integer getActive() {
		return active;
	}
	public void setActive(Integer active) {
		this.active = active;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public Date getLastUpdateTask() {
		return lastUpdateTask;
	}
	public void setLastUpdateTask(Date lastUpdateTask) {
		this.lastUpdateTask = lastUpdateTask;
	}
	public Long getTransportId() {
		return transportId;
	}
	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}
	public String getTransportRegnum() {
		return transportRegnum;
	}
	public void setTransportRegnum(String transportRegnum) {
		this.transportRegnum = transportRegnum;
	}
	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public String getPostNum() {
		return postNum;
	}
	public void setPostNum(String postNum) {
		this.postNum = postNum;
	}
	public PoliceWarrantKind getPostWarrantKind() {
		return postWarrantKind;
	}
	public void setPostWarrantKind(PoliceWarrantKind postWarrantKind) {
		this.postWarrantKind = postWarrantKind;
	}
	public Long getCurentTaskId() {
		return curentTaskId;
	}
	public void setCurentTaskId(Long curentTaskId) {
		this.curentTaskId = curentTaskId;
	}
	public String getCurentTaskTypeCode() {
		return curentTaskTypeCode;
	}
	public void setCurentTaskTypeCode(String curentTaskTypeCode) {
		this.curentTaskTypeCode = curentTaskTypeCode;
	}
	public String getCurentTaskTypeDescription() {
		return curentTaskTypeDescription;
	}
	public void setCurentTaskTypeDescription(String curentTaskTypeDescription) {
		this.curentTaskTypeDescription = curentTaskTypeDescription;
	}
	public String getCurentTaskIncidentCode() {
		return curentTaskIncidentCode;
	}
	public void setCurentTaskIncidentCode(String curentTaskIncidentCode) {
		this.curentTaskIncidentCode = curentTaskIncidentCode;
	}
	public String getCurentTaskIncidentDescription() {
		return curentTaskIncidentDescription;
	}
	public void setCurentTaskIncidentDescription(
			String curentTaskIncidentDescription) {
		this.curentTaskIncidentDescription = curentTaskIncidentDescription;
	}
	public Integer getCurentTaskIncidentColor() {
		return curentTaskIncidentColor;
	}
	public void setCurentTaskIncidentColor(Integer curentTaskIncidentColor) {
		this.curentTaskIncidentColor = curentTaskIncidentColor;
	}
	public String getOfficer1name() {
		return officer1name;
	}
	public void setOfficer1name(String officer1name) {
		this.officer1name = officer1name;
	}
	public String getOfficer2name() {
		return officer2name;
	}
	public void setOfficer2name(String officer2name) {
		this.officer2name = officer2name;
	}
	public String getOfficer3name() {
		return officer3name;
	}
	public void setOfficer3name(String officer3name) {
		this.officer3name = officer3name;
	}
	public Long getPoliceSubdivisionId() {
		return policeSubdivisionId;
	}
	public void setPoliceSubdivisionId(Long policeSubdivisionId) {
		this.policeSubdivisionId = policeSubdivisionId;
	}
	
	
}
