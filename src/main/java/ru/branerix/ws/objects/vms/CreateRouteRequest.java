package ru.branerix.ws.objects.vms;

import java.io.Serializable;

/**
 * Serializable with a fixed serialVersionUID; keep that value or older serialized forms stop
 * loading.
 */
public class CreateRouteRequest implements Serializable{

	private static final long serialVersionUID = 5200292357614753031L;
    /**
     *идентификатор объекта мониторинга, поле обязательно для заполнения
     */
    private Long objectId;
    /**
     * от куда
     * КОдировка должна совпадать с кодровкой datagw&seg_data.message_xml.
     * Необходима при создании маршрутов с точки на точку
     */
    private String fromAddress;
    /**
     * куда
     * КОдировка должна совпадать с кодровкой datagw&seg_data.message_xml.
     * Необходима при создании маршрутов с точки на точку
     */
    private String toAddress;
    /**
     * тип нагрузки
     */
    private String loadType;
    /**
     * A primitive long, so an unset value reads as 0 instead of null; the unit is not fixed here.
     */
    private long startMonitoringAt;


    /**
     * Boxed Long, so null is possible even though the field is documented as required.
     */
    public Long getObjectId() {
        return objectId;
    }
    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }
    public String getFromAddress() {
        return fromAddress;
    }
    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }
    public String getToAddress() {
        return toAddress;
    }
    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }
    public String getLoadType() {
        return loadType;
    }
    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }
    public long getStartMonitoringAt() {
        return startMonitoringAt;
    }
    public void setStartMonitoringAt(long startMonitoringAt) {
        this.startMonitoringAt = startMonitoringAt;
    }

}
