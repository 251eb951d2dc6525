/*
 * Persistent directory entry for a transport type, extending Directories with a cleaning duration
 * in minutes, a work-kind cipher and a code4yandex string.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class TransportType extends Directories {
    
    private static final long serialVersionUID = 1747075440219899756L;
    
    private Integer cleaningDurationMin; // продолжительность уборки мусора в минутах
    private String cipher; // Шифр вида работ
    
    private String code4yandex;
    
    public String getCipher() {
        return cipher;
    }
    
    public void setCipher(String cipher) {
        this.cipher = cipher;
    }
    
    public Integer getCleaningDurationMin() {
        return cleaningDurationMin;
    }
    
    /**
     * The parameter name differs from the property, but the value lands in cleaningDurationMin as
     * minutes. Null is accepted.
     */
    public void setCleaningDurationMin(Integer cleaningDuration) {
        this.cleaningDurationMin = cleaningDuration;
    }
    
    public String getCode4yandex() {
        return code4yandex;
    }
    
    public void setCode4yandex(String code4yandex) {
        this.code4yandex = code4yandex;
    }
    
}
