/*
 * JPA entity recording one passing of a checkpoint within a waybill run. The checkpoint and the
 * passing reason are many-to-one references, while the run is held only as a bare id, beside an
 * offset in seconds, two timestamps, a speed and a distance to the next point. Identity rests on
 * the generated id alone: isStored, equals and hashCode all read it, so their results change once
 * the provider assigns an id. Several integer flags and maxFactInSec start at zero instead of
 * null.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class CheckPointPassingWaybillRun extends LowlevelEntityWithChangerInfo {
    private static final long serialVersionUID = -8251062264628555585L;

    private Long id; 

    /**
     * A raw id column rather than a mapped relation, so reading it loads no waybill run object and
     * needs no join.
     */
    private Long waybillRun_id;
    private CheckPoint checkPoint;
    
    private Integer offsetInSec;
    
    private Date realTime; 

    private Long nddataId;
    
    private Date expectTimeByCP;
    
    /**
     * Starts at 0 rather than null, as do the flags below, so a new instance persists a defined
     * value unless a setter replaces it; setters still accept null.
     */
    private Integer maxFactInSec = 0;
    
    private Integer actualFlag = 0;
            
    private Integer thisRegular = 0;
    private Integer thisFact = 0;
    private Integer manualOverride = 0;
    private Integer thisLastStopRoute = 0;
    private Double nddataSpeed;
    
    private PassingCPReason passingReason;
    
    private Double distanceToNext;
    
    
	/**
	 * Marked transient so the provider does not map it as a column; it returns true once id is
	 * non-null, whether set by the provider on save or by setId.
	 */
	@Transient
    public boolean isStored() {
        if (id != null) {
            return true;
        } 
        return false;
    }
    
    
    /**
     * AUTO lets the persistence provider pick the generation strategy and fill id when the entity
     * is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
	
	
    /**
     * The hash depends only on id: 31 * 1 + id.hashCode(), or exactly 31 when id is null, so every
     * unsaved instance shares hash 31. An instance put into a hash-based collection before its id
     * is assigned hashes differently afterwards; keep this in step with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }


    /**
     * Equality is by id only; instanceof also admits subclasses, and two instances whose ids are
     * both null compare equal, so any two unsaved passings are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof CheckPointPassingWaybillRun))
            return false;
        CheckPointPassingWaybillRun other = (CheckPointPassingWaybillRun) obj;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        return true;
    }


	public Long getWaybillRun_id() {
		return waybillRun_id;
	}
	public void setWaybillRun_id(Long waybillRun_id) {
		this.waybillRun_id = waybillRun_id;
	}

    /**
     * Mapped as many-to-one on the getter; many passings may share one CheckPoint.
     */
    @ManyToOne
	public CheckPoint getCheckPoint() {
		return checkPoint;
	}
	public void setCheckPoint(CheckPoint checkPoint) {
		this.checkPoint = checkPoint;
	}
	public Integer getOffsetInSec() {
		return offsetInSec;
	}
	public void setOffsetInSec(Integer offsetInSec) {
		this.offsetInSec = offsetInSec;
	}
	
	public Integer getThisRegular() {
		return thisRegular;
	}
	public void setThisRegular(Integer thisRegular) {
		this.thisRegular = thisRegular;
	}
	public Integer getThisFact() {
		return thisFact;
	}
	public void setThisFact(Integer thisFact) {
		this.thisFact = thisFact;
	}
	public Date getRealTime() {
		return realTime;
	}
	public void setRealTime(Date realTime) {
		this.realTime = realTime;
	}
	public Date getExpectTimeByCP() {
		return expectTimeByCP;
	}
	public void setExpectTimeByCP(Date expectTimeByCP) {
		this.expectTimeByCP = expectTimeByCP;
	}
	
	
	public Integer getActualFlag() {
		return actualFlag;
	}
	public void setActualFlag(Integer actualFlag) {
		this.actualFlag = actualFlag;
	}
	public Long getNddataId() {
		return nddataId;
	}
	public void setNddataId(Long nddataId) {
		this.nddataId = nddataId;
	}
	public Integer getManualOverride() {
		return manualOverride;
	}
	public void setManualOverride(Integer manualOverride) {
		this.manualOverride = manualOverride;
	}
	public Integer getThisLastStopRoute() {
		return thisLastStopRoute;
	}
	public void setThisLastStopRoute(Integer thisLastStopRoute) {
		this.thisLastStopRoute = thisLastStopRoute;
	}
	public Double getNddataSpeed() {
		return nddataSpeed;
	}
	public void setNddataSpeed(Double nddataSpeed) {
		this.nddataSpeed = nddataSpeed;
	}


	/**
	 * Many-to-one on the getter; the reason is a shared referenced entity, not a copy owned by
	 * this passing.
	 */
	@ManyToOne
	public PassingCPReason getPassingReason() {
		return passingReason;
	}
	public void setPassingReason(PassingCPReason passingReason) {
		this.passingReason = passingReason;
	}


	public Integer getMaxFactInSec() {
		return maxFactInSec;
	}
	public void setMaxFactInSec(Integer maxFactInSec) {
		this.maxFactInSec = maxFactInSec;
	}


	public Double getDistanceToNext() {
		return distanceToNext;
	}
	public void setDistanceToNext(Double distanceToNext) {
		this.distanceToNext = distanceToNext;
	}


	/**
	 * Concatenates every field, including checkPoint and passingReason through their own toString,
	 * so its output depends on those classes as well.
	 */
	@Override
	public String toString() {
		return "CheckPointPassingWaybillRun [id=" + id + ", waybillRun_id=" + waybillRun_id + ", checkPoint="
				+ checkPoint + ", offsetInSec=" + offsetInSec + ", realTime=" + realTime + ", nddataId=" + nddataId
				+ ", expectTimeByCP=" + expectTimeByCP + ", maxFactInSec=" + maxFactInSec + ", actualFlag="
				+ actualFlag + ", thisRegular=" + thisRegular + ", thisFact=" + thisFact + ", manualOverride="
				+ manualOverride + ", thisLastStopRoute=" + thisLastStopRoute + ", nddataSpeed=" + nddataSpeed
				+ ", passingReason=" + passingReason + ", distanceToNext=" + distanceToNext + "]";
	}


    
}
