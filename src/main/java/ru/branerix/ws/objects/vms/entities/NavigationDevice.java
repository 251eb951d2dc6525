package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;

/**
 * Навигационное устройство
 */
@Entity
public class NavigationDevice extends LowlevelEntityWithChangerInfo {
    private static final long serialVersionUID = -1865663857061666473L;

    /**
     * Null until the entity is first persisted; isStored, equals and hashCode all rely on that.
     */
    private Long id;

    private String code;
    private String name;

    private String phone;
    private String phone2;

	private NavigationDeviceType deviceType;

    /**
     * Free-text titles for the ae and de channels; their accessors are deprecated in favour of the
     * matching *_name references below.
     */
    private String title_ae0;
    private String title_ae1;
    private String title_ae2;
    private String title_ae3;
    private String title_ae4;
    private String title_ae5;
    private String title_ae6;
    private String title_ae7;
    private String title_ae8;
    private String title_ae9;

    private String title_de0;
    private String title_de1;
    private String title_de2;
    private String title_de3;
    private String title_de4;
    private String title_de5;
    private String title_de6;
    private String title_de7;
    private String title_de8;
    private String title_de9;
    private DeviceParameterNames ae0_name;
    private DeviceParameterNames ae1_name;
	private DeviceParameterNames ae2_name;
	private DeviceParameterNames ae3_name;
	private DeviceParameterNames ae4_name;
	private DeviceParameterNames ae5_name;
	private DeviceParameterNames ae6_name;
	private DeviceParameterNames ae7_name;
	private DeviceParameterNames ae8_name;
	private DeviceParameterNames ae9_name;
	
	private DeviceParameterNames de0_name;
	private DeviceParameterNames de1_name;
	private DeviceParameterNames de2_name;
	private DeviceParameterNames de3_name;
	private DeviceParameterNames de4_name;
	private DeviceParameterNames de5_name;
	private DeviceParameterNames de6_name;
	private DeviceParameterNames de7_name;
	private DeviceParameterNames de8_name;
	private DeviceParameterNames de9_name;
	
	private String nameWorkingHours;
    private Date repairingFrom;

    private String softVersion;
    private String hardVersion;
    
    private String marka;
    private String model;
    private String uinNumber;
    private String frequency;
    private String ipAdress;
    private String imei;
    
    private Integer availabilityGLONASS;
    private Integer availabilityVoice;
    
    private Integer mintrans285_1;
    private Integer mintrans285_2;
    private String actNumber;
    private Date actDate;
    
//  Дополнительное оборудования
    private Equipment[] equipments;

    
    /**
     * Starts at 0 rather than null, so a new device persists a 0 here unless it is set.
     */
    private Integer atIgnition = 0;
    
    private Integer alignPowerValue = 0; //Выравнивание напряжения
    private Integer medianFilter = 0; //Вкл./Выкл.
    /**
     * Defaults to 11 on a new object; a loaded row replaces it with the stored value, which may be
     * null.
     */
    private Integer windowTrust = 11;//Окно доверия
    private Double limitValue;//Величина ограничивающего значения 


    /**
     * Two operator and ICC id pairs, one per SIM slot; operator1 goes with icc_id1 and operator2
     * with icc_id2 only by naming, nothing here enforces the pairing.
     */
    private CellularOperator operator1;
    private CellularOperator operator2;
    private String icc_id1;
    private String icc_id2;

	/**
	 * Two separate many-to-one links to the same subdivision table, so each gets its own join
	 * column; they may point to the same row.
	 */
	private PoliceSubdivision policeSubdivision;	
	private PoliceSubdivision policeSubdivisionRescue;
	//Дата списания
	private Date discardDate;	
	
	//Дата списания
	public Date getDiscardDate() {
		return discardDate;
	}

	//Дата списания
	public void setDiscardDate(Date discardDate) {
		this.discardDate = discardDate;
	}

	public String getIcc_id1() {
		return icc_id1;
	}

	public void setIcc_id1(String icc_id1) {
		this.icc_id1 = icc_id1;
	}

	public String getIcc_id2() {
		return icc_id2;
	}

	public void setIcc_id2(String icc_id2) {
		this.icc_id2 = icc_id2;
	}
	
	/**
	 * Many devices may share one subdivision; the device side owns the join column.
	 */
	@ManyToOne
	public PoliceSubdivision getPoliceSubdivision() {
		return policeSubdivision;
	}

	public void setPoliceSubdivision(PoliceSubdivision policeSubdivision) {
		this.policeSubdivision = policeSubdivision;
	}
	
	@ManyToOne
	public PoliceSubdivision getPoliceSubdivisionRescue() {
		return policeSubdivisionRescue;
	}

	public void setPoliceSubdivisionRescue(
			PoliceSubdivision policeSubdivisionRescue) {
		this.policeSubdivisionRescue = policeSubdivisionRescue;
	}

	//Окно доверия
	public Integer getWindowTrust() {
		return windowTrust;
	}

	//Окно доверия
	public void setWindowTrust(Integer windowTrust) {
		this.windowTrust = windowTrust;
	}

	//Величина ограничивающего значения 
	public Double getLimitValue() {
		return limitValue;
	}

	//Величина ограничивающего значения 
	public void setLimitValue(Double limitValue) {
		this.limitValue = limitValue;
	}

	public Integer getMedianFilter() {
		return medianFilter;
	}

	public void setMedianFilter(Integer medianFilter) {
		this.medianFilter = medianFilter;
	}

	public Integer getAlignPowerValue() {
		return alignPowerValue;
	}

	public void setAlignPowerValue(Integer alignPowerValue) {
		this.alignPowerValue = alignPowerValue;
	}

	public Integer getAtIgnition() {
		return atIgnition;
	}

	public void setAtIgnition(Integer atIgnition) {
		this.atIgnition = atIgnition;
	}

	public String getSoftVersion() {
		return softVersion;
	}

	public void setSoftVersion(String softVersion) {
		this.softVersion = softVersion;
	}

	public String getHardVersion() {
		return hardVersion;
	}

	public void setHardVersion(String hardVersion) {
		this.hardVersion = hardVersion;
	}
    
    //--- ae ---
    @ManyToOne
	public DeviceParameterNames getAe0_name() {
		return ae0_name;
	}
	public void setAe0_name(DeviceParameterNames ae0_name) {
		this.ae0_name = ae0_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getAe1_name() {
		return ae1_name;
	}
	public void setAe1_name(DeviceParameterNames ae1_name) {
		this.ae1_name = ae1_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getAe2_name() {
		return ae2_name;
	}
	public void setAe2_name(DeviceParameterNames ae2_name) {
		this.ae2_name = ae2_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getAe3_name() {
		return ae3_name;
	}
	public void setAe3_name(DeviceParameterNames ae3_name) {
		this.ae3_name = ae3_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getAe4_name() {
		return ae4_name;
	}
	public void setAe4_name(DeviceParameterNames ae4_name) {
		this.ae4_name = ae4_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getAe5_name() {
		return ae5_name;
	}
	public void setAe5_name(DeviceParameterNames ae5_name) {
		this.ae5_name = ae5_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getAe6_name() {
		return ae6_name;
	}
	public void setAe6_name(DeviceParameterNames ae6_name) {
		this.ae6_name = ae6_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getAe7_name() {
		return ae7_name;
	}
	public void setAe7_name(DeviceParameterNames ae7_name) {
		this.ae7_name = ae7_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getAe8_name() {
		return ae8_name;
	}
	public void setAe8_name(DeviceParameterNames ae8_name) {
		this.ae8_name = ae8_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getAe9_name() {
		return ae9_name;
	}
	public void setAe9_name(DeviceParameterNames ae9_name) {
		this.ae9_name = ae9_name;
	}
	
	//--- de ---
	@ManyToOne
	public DeviceParameterNames getDe0_name() {
		return de0_name;
	}
	public void setDe0_name(DeviceParameterNames de0_name) {
		this.de0_name = de0_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getDe1_name() {
		return de1_name;
	}
	public void setDe1_name(DeviceParameterNames de1_name) {
		this.de1_name = de1_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getDe2_name() {
		return de2_name;
	}
	public void setDe2_name(DeviceParameterNames de2_name) {
		this.de2_name = de2_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getDe3_name() {
		return de3_name;
	}
	public void setDe3_name(DeviceParameterNames de3_name) {
		this.de3_name = de3_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getDe4_name() {
		return de4_name;
	}
	public void setDe4_name(DeviceParameterNames de4_name) {
		this.de4_name = de4_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getDe5_name() {
		return de5_name;
	}
	public void setDe5_name(DeviceParameterNames de5_name) {
		this.de5_name = de5_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getDe6_name() {
		return de6_name;
	}
	public void setDe6_name(DeviceParameterNames de6_name) {
		this.de6_name = de6_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getDe7_name() {
		return de7_name;
	}
	public void setDe7_name(DeviceParameterNames de7_name) {
		this.de7_name = de7_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getDe8_name() {
		return de8_name;
	}
	public void setDe8_name(DeviceParameterNames de8_name) {
		this.de8_name = de8_name;
	}
	
	@ManyToOne
	public DeviceParameterNames getDe9_name() {
		return de9_name;
	}
	public void setDe9_name(DeviceParameterNames de9_name) {
		this.de9_name = de9_name;
	}
	

	/**
     * Заголовок навигационного параметра ae0
     * 
     * @deprecated
     */
	@Deprecated    
	public String getTitle_ae0() {
		return title_ae0;
	}
	/**
	 * Заголовок навигационного параметра ae0
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_ae0(String title_ae0) {
		this.title_ae0 = title_ae0;
	}

	/**
     * Заголовок навигационного параметра ae1
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_ae1() {
		return title_ae1;
	}
	/**
	 * Заголовок навигационного параметра ae1
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_ae1(String title_ae1) {
		this.title_ae1 = title_ae1;
	}

	/**
     * Заголовок навигационного параметра ae2
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_ae2() {
		return title_ae2;
	}
	/**
	 * Заголовок навигационного параметра ae2
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_ae2(String title_ae2) {
		this.title_ae2 = title_ae2;
	}

	/**
     * Заголовок навигационного параметра ae3
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_ae3() {
		return title_ae3;
	}
	/**
	 * Заголовок навигационного параметра ae3
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_ae3(String title_ae3) {
		this.title_ae3 = title_ae3;
	}

	/**
     * Заголовок навигационного параметра ae4
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_ae4() {
		return title_ae4;
	}
	/**
	 * Заголовок навигационного параметра ae4
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_ae4(String title_ae4) {
		this.title_ae4 = title_ae4;
	}

	/**
     * Заголовок навигационного параметра ae5
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_ae5() {
		return title_ae5;
	}
	/**
	 * Заголовок навигационного параметра ae5
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_ae5(String title_ae5) {
		this.title_ae5 = title_ae5;
	}

	/**
     * Заголовок навигационного параметра ae6
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_ae6() {
		return title_ae6;
	}
	/**
	 * Заголовок навигационного параметра ae6
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_ae6(String title_ae6) {
		this.title_ae6 = title_ae6;
	}

	/**
     * Заголовок навигационного параметра ae7
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_ae7() {
		return title_ae7;
	}
	/**
	 * Заголовок навигационного параметра ae7
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_ae7(String title_ae7) {
		this.title_ae7 = title_ae7;
	}

	/**
     * Заголовок навигационного параметра ae8
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_ae8() {
		return title_ae8;
	}
	/**
	 * Заголовок навигационного параметра ae8
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_ae8(String title_ae8) {
		this.title_ae8 = title_ae8;
	}

	/**
     * Заголовок навигационного параметра ae9
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_ae9() {
		return title_ae9;
	}
	/**
	 * Заголовок навигационного параметра ae9
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_ae9(String title_ae9) {
		this.title_ae9 = title_ae9;
	}

	/**
     * Заголовок навигационного параметра de0
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_de0() {
		return title_de0;
	}
	/**
	 * Заголовок навигационного параметра de0
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_de0(String title_de0) {
		this.title_de0 = title_de0;
	}

	/**
     * Заголовок навигационного параметра de1
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_de1() {
		return title_de1;
	}
	/**
	 * Заголовок навигационного параметра de1
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_de1(String title_de1) {
		this.title_de1 = title_de1;
	}

	/**
     * Заголовок навигационного параметра de2
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_de2() {
		return title_de2;
	}
	/**
	 * Заголовок навигационного параметра de2
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_de2(String title_de2) {
		this.title_de2 = title_de2;
	}

	/**
     * Заголовок навигационного параметра de3
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_de3() {
		return title_de3;
	}
	/**
	 * Заголовок навигационного параметра de3
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_de3(String title_de3) {
		this.title_de3 = title_de3;
	}

	/**
     * Заголовок навигационного параметра de4
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_de4() {
		return title_de4;
	}
	/**
	 * Заголовок навигационного параметра de4
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_de4(String title_de4) {
		this.title_de4 = title_de4;
	}

	/**
     * Заголовок навигационного параметра de5
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_de5() {
		return title_de5;
	}
	/**
	 * Заголовок навигационного параметра de5
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_de5(String title_de5) {
		this.title_de5 = title_de5;
	}

	/**
     * Заголовок навигационного параметра de6
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_de6() {
		return title_de6;
	}
	/**
	 * Заголовок навигационного параметра de6
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_de6(String title_de6) {
		this.title_de6 = title_de6;
	}

	/**
     * Заголовок навигационного параметра de7
     *
     * @deprecated
     */
	@Deprecated
	public String getTitle_de7() {
		return title_de7;
	}
	/**
	 * Заголовок навигационного параметра de7
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_de7(String title_de7) {
		this.title_de7 = title_de7;
	}

	/**
     * Заголовок навигационного параметра de8
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_de8() {
		return title_de8;
	}
	/**
	 * Заголовок навигационного параметра de8
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_de8(String title_de8) {
		this.title_de8 = title_de8;
	}

	/**
     * Заголовок навигационного параметра de9
     * 
     * @deprecated
     */
	@Deprecated
	public String getTitle_de9() {
		return title_de9;
	}
	/**
	 * Заголовок навигационного параметра de9
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setTitle_de9(String title_de9) {
		this.title_de9 = title_de9;
	}

	/**
	 * Признак сохранения в БД
	 */
	@Transient
	public boolean isStored(){
		// True once an id has been assigned, whether by the generator on persist or by setId on a
		// detached copy.
		if (this.id != null) return true;
		else return false;
	}

    /**
     * AUTO leaves the generation strategy to the persistence provider; the id stays null until the
     * flush or insert.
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
	 * &#1050;&#1086;&#1076;
	 * @return the code
	 */
	public String getCode() {
		return code;
	}
	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * &#1053;&#1072;&#1079;&#1074;&#1072;&#1085;&#1080;&#1077;
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the type
	 */
	@ManyToOne
	public NavigationDeviceType getDeviceType() {
		return deviceType;
	}

	/**
	 * @param deviceType the type to set
	 */
	public void setDeviceType(NavigationDeviceType deviceType) {
		this.deviceType = deviceType;
	}
	
	/**
	 * Наименование навигационного параметра рабочих часов 
	 * для навигационного устройства
	 */
	public String getNameWorkingHours() {
		return nameWorkingHours;
	}
	
	/**
	 *Наименование навигационного параметра рабочих часов
	 * 
	 * @param nameWorkingHours
	 */
	public void setNameWorkingHours(String nameWorkingHours) {
		this.nameWorkingHours = nameWorkingHours;
	}

	/**
	 * Hash uses only the id: every unsaved device hashes to 31, and the hash changes on persist,
	 * so an unsaved device placed in a HashSet is lost once it gets an id.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Identity is by id alone. Two different unsaved devices (both ids null) count as equal, so a
	 * set holds only one of them until they are saved.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof rather than a getClass test, so provider proxies and subclasses of
		// NavigationDevice still compare equal by id.
		if (!(obj instanceof NavigationDevice))
			return false;
		NavigationDevice other = (NavigationDevice) obj;
		if (id == null) {
			if (other.getId() != null)
				return false;
		} else if (!id.equals(other.getId()))
			return false;
		return true;
	}

	/**
	 * Prints only id, code, name and deviceType, so a lazy device type can be loaded just by
	 * logging the device.
	 */
	@Override
	public String toString() {
		return new StringBuilder("NavigationDevice {")
		.append("id = ").append(id)
		.append(", code = ").append(code)
		.append(", name = ").append(name)
		.append(", deviceType = ").append(deviceType)
		.append("}")
		.toString();
	}
	/**
	 * Телефон
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}	
	/**
	 * Телефон
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Date getRepairingFrom() {
		return repairingFrom;
	}

	public void setRepairingFrom(Date repairingFrom) {
		this.repairingFrom = repairingFrom;
	}

	/**
	 * Телефон 2
	 * @return the phone2
	 */
	public String getPhone2() {
		return phone2;
	}
	/**
	 * Телефон 2
	 * @param phone2 the phone2 to set
	 */
	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	/**
	 * Марка
	 * @return the marka
	 */
	public String getMarka() {
		return marka;
	}

	/**
	 * Марка
	 * @param marka the marka to set
	 */
	public void setMarka(String marka) {
		this.marka = marka;
	}


	/**
	 * Модель
	 * @return the model
	 */
	public String getModel() {
		return model;
	}

	/**
	 * Модель
	 * @param model the model to set
	 */
	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * Уникальный номер
	 * @return the uinNumber
	 */
	public String getUinNumber() {
		return uinNumber;
	}

	/**
	 * Уникальный номер
	 * @param uinNumber the uinNumber to set
	 */
	public void setUinNumber(String uinNumber) {
		this.uinNumber = uinNumber;
	}

	/**
	 * Частота
	 * @return the frequency
	 */
	public String getFrequency() {
		return frequency;
	}

	/**
	 * Частота
	 * @param frequency the frequency to set
	 */
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	/**
	 * IP-адрес для доступа
	 * @return the ipAdress
	 */
	public String getIpAdress() {
		return ipAdress;
	}

	/**
	 * IP-адрес для доступа
	 * @param ipAdress the ipAdress to set
	 */
	public void setIpAdress(String ipAdress) {
		this.ipAdress = ipAdress;
	}

	/**
	 * IMEI
	 * @return the imei
	 */
	public String getImei() {
		return imei;
	}

	/**
	 * IMEI
	 * @param imei the imei to set
	 */
	public void setImei(String imei) {
		this.imei = imei;
	}

	/**
	 * Наличие ГЛОНАСС
	 * @return the availabilityGLONASS
	 */
	public Integer getAvailabilityGLONASS() {
		return availabilityGLONASS;
	}

	/**
	 * Наличие ГЛОНАСС
	 * @param availabilityGLONASS the availabilityGLONASS to set
	 */
	public void setAvailabilityGLONASS(Integer availabilityGLONASS) {
		this.availabilityGLONASS = availabilityGLONASS;
	}

	/**
	 * Наличие голосовой связи
	 * @return the availabilityVoice
	 */
	public Integer getAvailabilityVoice() {
		return availabilityVoice;
	}

	/**
	 * Наличие голосовой связи
	 * @param availabilityVoice the availabilityVoice to set
	 */
	public void setAvailabilityVoice(Integer availabilityVoice) {
		this.availabilityVoice = availabilityVoice;
	}

	/**
	 * Соответствие Приказу Минтранса № 285
	 * @return the mintrans285_1
	 */
	public Integer getMintrans285_1() {
		return mintrans285_1;
	}

	/**
	 * Соответствие Приказу Минтранса № 285
	 * @param mintrans285_1 the mintrans285_1 to set
	 */
	public void setMintrans285_1(Integer mintrans285_1) {
		this.mintrans285_1 = mintrans285_1;
	}
	
	/**
	 * Наличие сертификата соответствия 
	 * @return the mintrans285_2
	 */
	public Integer getMintrans285_2() {
		return mintrans285_2;
	}

	/**
	 * Наличие сертификата соответствия 
	 * @param mintrans285_2 the mintrans285_2 to set
	 */
	public void setMintrans285_2(Integer mintrans285_2) {
		this.mintrans285_2 = mintrans285_2;
	}

	/**
	 * Номер акта установки оборудования
	 * @return the actNumber
	 */
	public String getActNumber() {
		return actNumber;
	}

	/**
	 * Номер акта установки оборудования
	 * @param actNumber the actNumber to set
	 */
	public void setActNumber(String actNumber) {
		this.actNumber = actNumber;
	}

	/**
	 * Дата акта установки оборудования
	 * @return the actDate
	 */
	public Date getActDate() {
		return actDate;
	}

	/**
	 * Дата акта установки оборудования
	 * @param actDate the actDate to set
	 */
	public void setActDate(Date actDate) {
		this.actDate = actDate;
	}

	/**
	 * Kept out of persistence; it must be filled and read by the caller within one request.
	 */
	@Transient
	public Equipment[] getEquipments() {
		return equipments;
	}

	public void setEquipments(Equipment[] equipments) {
		this.equipments = equipments;
	}

	@ManyToOne
	public CellularOperator getOperator1() {
		return operator1;
	}

	public void setOperator1(CellularOperator operator1) {
		this.operator1 = operator1;
	}

	@ManyToOne
	public CellularOperator getOperator2() {
		return operator2;
	}

	public void setOperator2(CellularOperator operator2) {
		this.operator2 = operator2;
	}
	
	
}
