/*
 * Persistent link between a waybill, a warrant and one scheduled route run, with flags for
 * actuality, plan regularity and fact. The waybill and warrant are held as raw ids, while the run
 * is a many-to-one association. Identity rests only on the generated id: isStored, equals and
 * hashCode all read it, so two unsaved instances compare equal.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * Связка ПЛ-Рейс
 *
 */
@Entity
public class WaybillRun extends LowlevelEntityWithChangerInfo {
    
    private static final long serialVersionUID = 226828183922972141L;
    
    /**
     * These are boxed Integer codes for thisRegular. Compare them with equals, since == on Integer
     * objects checks identity.
     */
    public static final Integer REGULARITY_ERROR = -1;
    public static final Integer REGULARITY_NOT_CALCULATED = 0;
    public static final Integer REGULARITY_SUCCESS = 1;
    public static final Integer REGULARITY_FAIL = 2;
    
    private Long id;
    private Long waybill_id;
    private Long warrant_id;
    private RouteScheduleRun run;
    /**
     * Starts at 0 on a new instance, as thisFact does below.
     */
    private Integer actualFlag = 0;
    private Integer thisRegular = REGULARITY_NOT_CALCULATED; // 1 - рейс выполнен по плану
                                     // 2 - рейс выполнен не по плану
                                     // 0 - план по рейсу еще не рассчитан
                                     // -1 - произошла ошибка при расчете плана
    private Integer thisFact = 0;
    
    @Transient
    public boolean isStored() {
        if (id != null)
            return true;
        else
            return false;
    }
    
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getId() {
        return id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    /**
     * A plain numeric id rather than an association, so loading this entity loads no waybill
     * object.
     */
    public Long getWaybill_id() {
        return waybill_id;
    }
    
    public void setWaybill_id(Long waybill_id) {
        this.waybill_id = waybill_id;
    }
    
    public Long getWarrant_id() {
        return warrant_id;
    }
    
    public void setWarrant_id(Long warrant_id) {
        this.warrant_id = warrant_id;
    }
    
    @ManyToOne
    public RouteScheduleRun getRun() {
        return run;
    }
    
    public void setRun(RouteScheduleRun run) {
        this.run = run;
    }
    
    public Integer getActualFlag() {
        return actualFlag;
    }
    
    public void setActualFlag(Integer actualFlag) {
        this.actualFlag = actualFlag;
    }
    
    /**
     * The hash uses only id. For example, id 5 gives 31*1+5 = 36, and a null id gives 31, so the
     * hash changes once an id is assigned.
     */
    @Override
    public int hashCode() {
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
        // Because the check is instanceof, a subclass instance can equal a WaybillRun with the
        // same id.
        if (!(obj instanceof WaybillRun))
            return false;
        WaybillRun other = (WaybillRun)obj;
        // Two null ids count as equal, so distinct unsaved runs are equal to each other.
        if (id == null) {
            if (other.getId() != null)
                return false;
        }
        else if (!id.equals(other.getId()))
            return false;
        return true;
    }
    
    @Override
    public String toString() {
        // Prints the three ids only; the run association is left out.
        StringBuilder sb = new StringBuilder();
        sb.append("WaybillRun {");
        sb.append("id = ").append(id)
          .append(", waybill_id = ").append(waybill_id)
          .append(", warrant_id = ").append(warrant_id)
          .append("}");
        return sb.toString();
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
    
    private Integer regularityCorrectionSec;
    
    /**
     * Null is reported as 0, so callers cannot tell an unset correction from a zero one through
     * this getter.
     */
    public Integer getRegularityCorrectionSec() {
        return regularityCorrectionSec == null ? 0 : regularityCorrectionSec;
    }
    
    public void setRegularityCorrectionSec(Integer regularityCorrection) {
        this.regularityCorrectionSec = regularityCorrection;
    }
}
