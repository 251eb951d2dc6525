package ru.branerix.ws.objects.vms.entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/** Годовые объемы ассигнований по видам работ */
@Entity
public class VolumeBudgetAppropriations implements Serializable {
    
    private static final long serialVersionUID = -1015852316800423006L;
    
    private Long id; // идентификатор
    /**
     * Stored as a bare id rather than a mapped relation, so the referenced object is neither
     * loaded nor checked here.
     */
    private Long territorialOrder2ObjectId; // ссылка на объект 2-го уровня структуры
    /**
     * A year number with no range check; it may be null.
     */
    private Integer year; // год на который произведен расчет
    
    private Double scopeOfWork; // объем работ
    private Double volumeOfBudget; // объем бюджэтных ассигнований на этот объем работ
    
    /**
     * A no-argument constructor kept explicitly for JPA instantiation.
     */
    public VolumeBudgetAppropriations() {
        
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
     * @return {@code territorialOrder2ObjectId} - ссылка на территориальный заказ
     */
    public Long getTerritorialOrder2ObjectId() {
        return territorialOrder2ObjectId;
    }
    
    /**
     * @param territorialOrder2ObjectId ссылка на территориальный заказ
     */
    public void setTerritorialOrder2ObjectId(Long territorialOrder2ObjectId) {
        this.territorialOrder2ObjectId = territorialOrder2ObjectId;
    }
    
    /**
     * @return {@code year} - год на который произведен расчет
     */
    public Integer getYear() {
        return year;
    }
    
    /**
     * @param year год на который произведен расчет
     */
    public void setYear(Integer year) {
        this.year = year;
    }
    
    /**
     * @return {@code scopeOfWork} - объем работ
     */
    public Double getScopeOfWork() {
        return scopeOfWork;
    }
    
    /**
     * @param scopeOfWork объем работ
     */
    public void setScopeOfWork(Double scopeOfWork) {
        this.scopeOfWork = scopeOfWork;
    }
    
    /**
     * @return {@code volumeOfBudget} - объем бюджэтных ассигнований на этот объем работ
     */
    public Double getVolumeOfBudget() {
        return volumeOfBudget;
    }
    
    /**
     * @param volumeOfBudget объем бюджэтных ассигнований на этот объем работ
     */
    public void setVolumeOfBudget(Double volumeOfBudget) {
        this.volumeOfBudget = volumeOfBudget;
    }
    
    /**
     * Only id, the reference and the year are printed; the amounts are left out.
     */
    @Override
    public String toString() {
        return "VolumeBudgetAppropriations [id=" + id + ", territorialOrder2ObjectId=" + territorialOrder2ObjectId
                + ", year=" + year + "]";
    }
}
