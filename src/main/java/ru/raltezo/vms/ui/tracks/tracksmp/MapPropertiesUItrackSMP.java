/*
 * Holds the map viewer's display settings for vehicle tracking and turns them into tooltip text.
 * JAXB reads and writes the settings through the getter and setter pairs, and the beanviewer
 * annotations lay them out as fields of an edit dialog. The boolean flags decide which lines the
 * three hint builders emit: two tunedHint overloads, for a TransportExt with its NDData and
 * NavigationDevice or for a TransportUI with its NDData, and tunedHintGP for point objects. The
 * hint builders share the three formatter fields. The minute thresholds, alpha and route colour
 * are plain stored settings.
 */
package ru.raltezo.vms.ui.tracks.tracksmp;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapPropertiesUItrack;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.mapviewer.ui.ProviderInfo;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport.TrackInRealTimeLiteImageFromCrewWithAngle;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.simple.IntSliderViewer;
import ru.branerix.beanviewer.viewer.simple.SliderValue;
import ru.branerix.ws.objects.draw.entities.TrackUI;
import ru.branerix.ws.objects.vms.Transport2GPSPointUI;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport2GPSPoint;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

/**
 * The dialog has OK and Cancel actions. Each propertiesLayout value names a group after the colon,
 * such as ":2". Within each group, one field also carries a title and wrap constraints, and the
 * fields that follow repeat only the index.
 */
@ListView(views = {@View(title = "Настройка отображателя карт", layoutKeys = "tabSplitPercentLayoutManager", actions = {@ActionViewer(clazz = DefaultViewerUIPropertiesOKButton.class),
        @ActionViewer(clazz = PanelContext.CancelButton.class)})})
@XmlRootElement
public class MapPropertiesUItrackSMP extends MapPropertiesUItrack {

    // Only showNameSMP, showState and showStatus start true, along with showAdress declared
    // further down. The rest start false, so a fresh instance gives three vehicle lines and one
    // address line.
    private boolean showNameSMP = true;
    private boolean showState = true;
    private boolean showStatus = true;
    private boolean showRegNum = false;
    private boolean showGarageNum = false;
    private boolean showSubdivision = false;
    private boolean showGroup = false;
    private boolean showTransportType = false;
    private boolean showTransportKind = false;
    private boolean showRegNumber = false;
    private boolean showLicCard = false;
    private boolean showModification = false;
    private boolean showOwner = false;
    private boolean showDateLastTime = false;
    private boolean showLon = false;
    private boolean showLat = false;
    private boolean showSpeed = false;
    private boolean showDirection = false;
    private boolean showVersion = false;
    private boolean showPhoneDevice = false;
    private boolean showGosNomerReal = false;

    // The override changes nothing at runtime. It exists to place the inherited cache flag in the
    // dialog, at order 100 in group 1.
    @ListField(fields = {@Field(order = 100, title = "Использовать КЭШ на диске", propertiesLayout = "0:1")})
    @Override
    public boolean getWithCache() {
        return super.getWithCache();
    }

    // Order 1 with the title and wrap constraints, so the provider selector opens group 1 and uses
    // the custom providers viewer.
    @ListField(fields = {@Field(order = 1, title = "Провайдер соединения", viewer = DefaultProvider.AbstractDefaultProvidersViewer.class, propertiesLayout = "0/fillx, wrap 2:1/wrap 2/Общие настройки карты/grow")})
    @Override
    public ProviderInfo getProvidersInfo() {
        return super.getProvidersInfo();
    }

    // Marked XmlTransient, so JAXB skips the inherited slider value when it marshals or unmarshals
    // this class.
    @XmlTransient
    @Override
    public SliderValue getMaxZoomV() {
        return super.getMaxZoomV();
    }

    // Order 0 puts this first in group 2, and its layout string carries that group's title and
    // constraints.
    @ListField(fields = {@Field(order = 0, title = "Отображать наименование", propertiesLayout = "0/fill, wrap 2:2/wrap 2/Настройка отображения ТС/spany, grow")})
    public boolean isShowNameSMP() {
        return showNameSMP;
    }

    public void setShowNameSMP(boolean showNameSMP) {
        this.showNameSMP = showNameSMP;
    }

    // Only the TransportExt overload of tunedHint reads this flag and showStatus. The TransportUI
    // overload has no state or status line.
    @ListField(fields = {@Field(order = 30, title = "Отображать состояние", propertiesLayout = "0:2")})
    public boolean isShowState() {
        return showState;
    }

    public void setShowState(boolean showState) {
        this.showState = showState;
    }

    @ListField(fields = {@Field(order = 40, title = "Отображать статус", propertiesLayout = "0:2")})
    public boolean isShowStatus() {
        return showStatus;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    // Three fields share order 50: this one, the garage number and the subdivision.
    @ListField(fields = {@Field(order = 50, title = "Отображать гос. номер", propertiesLayout = "0:2")})
    public boolean isShowRegNum() {
        return showRegNum;
    }

    public void setShowRegNum(boolean showRegNum) {
        this.showRegNum = showRegNum;
    }

    @ListField(fields = {@Field(order = 50, title = "Отображать гаражный номер", propertiesLayout = "0:2")})
    public boolean isShowGarageNum() {
        return showGarageNum;
    }

    public void setShowGarageNum(boolean showGarageNum) {
        this.showGarageNum = showGarageNum;
    }

    @ListField(fields = {@Field(order = 50, title = "Отображать бригаду", propertiesLayout = "0:2")})
    public boolean isShowSubdivision() {
        return showSubdivision;
    }

    public void setShowSubdivision(boolean showSubdivision) {
        this.showSubdivision = showSubdivision;
    }

    @ListField(fields = {@Field(order = 60, title = "Отображать группу ТС", propertiesLayout = "0:2")})
    public boolean isShowGroup() {
        return showGroup;
    }

    public void setShowGroup(boolean showGroup) {
        this.showGroup = showGroup;
    }

    @ListField(fields = {@Field(order = 70, title = "Отображать марку ТС", propertiesLayout = "0:2")})
    public boolean isShowTransportType() {
        return showTransportType;
    }

    public void setShowTransportType(boolean showTransportType) {
        this.showTransportType = showTransportType;
    }

    @ListField(fields = {@Field(order = 90, title = "Отображать тип ТС", propertiesLayout = "0:2")})
    public boolean isShowTransportKind() {
        return showTransportKind;
    }

    public void setShowTransportKind(boolean showTransportKind) {
        this.showTransportKind = showTransportKind;
    }

    // Separate from showRegNum: this flag reads getRegistrationNumber rather than getRegNum. Only
    // the TransportExt overload checks it, as it also does for showLicCard, showModification and
    // showOwner.
    @ListField(fields = {@Field(order = 100, title = "Отображать регистрационный номер", propertiesLayout = "0:2")})
    public boolean isShowRegNumber() {
        return showRegNumber;
    }

    public void setShowRegNumber(boolean showRegNumber) {
        this.showRegNumber = showRegNumber;
    }

    @ListField(fields = {@Field(order = 110, title = "Отображать лиц. карту", propertiesLayout = "0:2")})
    public boolean isShowLicCard() {
        return showLicCard;
    }

    public void setShowLicCard(boolean showLicCard) {
        this.showLicCard = showLicCard;
    }

    @ListField(fields = {@Field(order = 120, title = "Отображать модификацию", propertiesLayout = "0:2")})
    public boolean isShowModification() {
        return showModification;
    }

    public void setShowModification(boolean showModification) {
        this.showModification = showModification;
    }

    @ListField(fields = {@Field(order = 130, title = "Отображать организацию", propertiesLayout = "0:2")})
    public boolean isShowOwner() {
        return showOwner;
    }

    public void setShowOwner(boolean showOwner) {
        this.showOwner = showOwner;
    }

    // Defaults to true. Only tunedHintGP reads it, and the field opens group 3 in the dialog.
    private boolean showAdress = true;

    @ListField(fields = {@Field(order = 140, title = "Отображать адрес", propertiesLayout = "0:3/wrap 2/Настройка отображения вызова/grow")})
    public boolean isShowAdress() {
        return showAdress;
    }

    public void setShowAdress(boolean showAdress) {
        this.showAdress = showAdress;
    }

    // No initializer, so it starts false. Point hints then carry only the address line unless this
    // is enabled.
    private boolean showAddMessage;

    @ListField(fields = {@Field(order = 150, title = "Отображать доп. сообщение", propertiesLayout = "0:3/wrap 2/Настройка отображения вызова")})
    public boolean isShowAddMessage() {
        return showAddMessage;
    }

    public void setShowAddMessage(boolean showAddMessage) {
        this.showAddMessage = showAddMessage;
    }

    // Orders 131 to 138 put the date first, then latitude (132) before longitude (133). This
    // matches the order in which both tunedHint overloads append those lines.
    @ListField(fields = {@Field(order = 131, title = "Отображать дату и время", propertiesLayout = "0:2")})
    public boolean isShowDateLastTime() {
        return showDateLastTime;
    }

    public void setShowDateLastTime(boolean showDateLastTime) {
        this.showDateLastTime = showDateLastTime;
    }

    @ListField(fields = {@Field(order = 133, title = "Отображать долготу", propertiesLayout = "0:2")})
    public boolean isShowLon() {
        return showLon;
    }

    public void setShowLon(boolean showLon) {
        this.showLon = showLon;
    }

    @ListField(fields = {@Field(order = 132, title = "Отображать широту", propertiesLayout = "0:2")})
    public boolean isShowLat() {
        return showLat;
    }

    public void setShowLat(boolean showLat) {
        this.showLat = showLat;
    }

    @ListField(fields = {@Field(order = 134, title = "Отображать скорость", propertiesLayout = "0:2")})
    public boolean isShowSpeed() {
        return showSpeed;
    }

    public void setShowSpeed(boolean showSpeed) {
        this.showSpeed = showSpeed;
    }

    @ListField(fields = {@Field(order = 135, title = "Отображать направление", propertiesLayout = "0:2")})
    public boolean isShowDirection() {
        return showDirection;
    }

    public void setShowDirection(boolean showDirection) {
        this.showDirection = showDirection;
    }

    // In the TransportExt overload the version comes from the NavigationDevice argument. In the
    // TransportUI overload it comes from the TransportUI itself.
    @ListField(fields = {@Field(order = 136, title = "Отображать версию ПО на приборе", propertiesLayout = "0:2")})
    public boolean isShowVersion() {
        return showVersion;
    }

    public void setShowVersion(boolean showVersion) {
        this.showVersion = showVersion;
    }

    // Besides the first phone line, this flag also enables the optional second phone line in the
    // TransportUI overload.
    @ListField(fields = {@Field(order = 137, title = "Отображать телефон на приборе", propertiesLayout = "0:2")})
    public boolean isShowPhoneDevice() {
        return showPhoneDevice;
    }

    public void setShowPhoneDevice(boolean showPhoneDevice) {
        this.showPhoneDevice = showPhoneDevice;
    }

    @ListField(fields = {@Field(order = 138, title = "Отображать гос. номер на карте", propertiesLayout = "0:2")})
    public boolean isShowGosNomerReal() {
        return showGosNomerReal;
    }

    public void setShowGosNomerReal(boolean showGosNomerReal) {
        this.showGosNomerReal = showGosNomerReal;
    }

    // Default 30 minutes. With order 1000 this field opens group 4, which also holds the yellow
    // threshold, alpha and route colour.
    private int countMinuteToGreen = 30;

    @ListField(fields = {@Field(order = 1000, title = "Количество минут в течении которых после получения последних данных ТС отображается зеленым", propertiesLayout = "0:4/wrap 2/Настройка отображения ТС/grow")})
    public int getCountMinuteToGreen() {
        return countMinuteToGreen;
    }

    public void setCountMinuteToGreen(int countMinuteToGreen) {
        this.countMinuteToGreen = countMinuteToGreen;
    }

    // Default 60 minutes. The setter stores any int without comparing it to countMinuteToGreen.
    private int countMinuteToYellow = 60;

    @ListField(fields = {@Field(order = 1010, title = "Количество минут в течении которых после получения последних данных ТС отображается желтым", propertiesLayout = "0:4")})
    public int getCountMinuteToYellow() {
        return countMinuteToYellow;
    }

    public void setCountMinuteToYellow(int countMinuteToYellow) {
        this.countMinuteToYellow = countMinuteToYellow;
    }

    // Per-instance formatters shared by both tunedHint overloads. def keeps up to six fractional
    // digits, so 55.7558231 becomes "55.755823". defs keeps two, so 42.456 becomes "42.46".
    // Neither pattern has a grouping separator, and the decimal separator follows the default
    // locale.
    SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    DecimalFormat def = new DecimalFormat("###0.######");
    DecimalFormat defs = new DecimalFormat("###0.##");

    // Appends one line per enabled flag, in a fixed order. A missing value still yields its label
    // with nothing after it, so the line count depends only on the flags. t is dereferenced
    // without a null check and must be non-null, as must its state icon when showState is on. d
    // and dd may be null. With the defaults and no status set, the result is the name, "Состояние:
    // " plus the icon hint, and a bare "Статус: ".
    public String[] tunedHint(TransportExt t, NDData d, NavigationDevice dd) {
        List<String> list = new ArrayList<String>();
        if (isShowNameSMP()) {
            // The name goes in unprefixed and unchecked, so a null name becomes a null array
            // element.
            list.add(t.getNameSMP());
        }
        if (isShowState()) {
            list.add("Состояние: " + t.getStateIcon().getHint());
        }
        if (isShowStatus()) {
            String st = "";
            // Both the status object and its description are checked, and either being null gives
            // an empty value. Subdivision, group, type, kind and owner follow the same pattern.
            if (t.getTransportStatus() != null && t.getTransportStatus().getDescription() != null) {
                st = t.getTransportStatus().getDescription();
            }
            list.add("Статус: " + st);
        }
        if (isShowRegNum()) {
            list.add("Гос. номер: " + (t.getRegNum() == null ? "" : t.getRegNum()));
        }
        if (isShowGarageNum()) {
            list.add("Гаражный номер: " + (t.getGarageNum() == null ? "" : t.getGarageNum()));
        }
        if (isShowSubdivision()) {
            String st = "";
            if (t.getSubdivision() != null && t.getSubdivision().getDescription() != null) {
                st = t.getSubdivision().getDescription();
            }
            list.add("Бригада: " + st);
        }
        if (isShowGroup()) {
            String st = "";
            if (t.getGroup() != null && t.getGroup().getDescription() != null) {
                st = t.getGroup().getDescription();
            }
            list.add("Группа: " + st);
        }
        if (isShowTransportType()) {
            String st = "";
            if (t.getTransportType() != null && t.getTransportType().getDescription() != null) {
                st = t.getTransportType().getDescription();
            }
            list.add("Марка: " + st);
        }
        if (isShowTransportKind()) {
            String st = "";
            if (t.getTransportKind() != null && t.getTransportKind().getDescription() != null) {
                st = t.getTransportKind().getDescription();
            }
            list.add("Тип: " + st);
        }
        if (isShowRegNumber()) {
            list.add("Регистрационный номер: " + (t.getRegistrationNumber() == null ? "" : t.getRegistrationNumber()));
        }
        if (isShowLicCard()) {
            list.add("Лиц. карта: " + (t.getLicCard() == null ? "" : t.getLicCard()));
        }
        if (isShowModification()) {
            list.add("Модификация: " + (t.getModification() == null ? "" : t.getModification()));
        }
        if (isShowOwner()) {
            String st = "";
            if (t.getOwner() != null && t.getOwner().getName() != null) {
                st = t.getOwner().getName();
            }
            list.add("Организация: " + st);
        }
        if (isShowDateLastTime()) {
            String st = "Дата и время: ";
            // Only d is null-checked here, not the created time. The time is formatted with df.
            if (d != null) {
                st += df.format(d.getCreatedDateTime());
            }
            list.add(st);
        }
        if (isShowLat()) {
            String st = "Широта: ";
            // Unlike the date, coordinates also require the value itself to be non-null. The
            // degree sign is appended only when a number is present.
            if (d != null && d.getLat() != null) {
                st += def.format(d.getLat()) + "°";
            }
            list.add(st);
        }
        if (isShowLon()) {
            String st = "Долгота: ";
            if (d != null && d.getLon() != null) {
                st += def.format(d.getLon()) + "°";
            }
            list.add(st);
        }
        if (isShowSpeed()) {
            String st = "Скорость: ";
            if (d != null && d.getSpeed() != null) {
                st += defs.format(d.getSpeed()) + " км/ч";
            }
            list.add(st);
        }
        if (isShowDirection()) {
            String st = "Направление: ";
            if (d != null && d.getDirection() != null) {
                st += defs.format(d.getDirection()) + "°";
            }
            list.add(st);
        }
        if (isShowVersion()) {
            String st = "Версия ПО на приборе: ";
            // Version and phone come from the device argument dd. If dd is null these lines keep
            // only their labels.
            if (dd != null && dd.getSoftVersion() != null) {
                st += dd.getSoftVersion();
            }
            list.add(st);
        }
        if (isShowPhoneDevice()) {
            String st = "Номер телефона прибора: ";
            if (dd != null && dd.getPhone() != null) {
                st += dd.getPhone();
            }
            list.add(st);
        }
        // The array is sized to the list. If every flag is off the result is an empty array, never
        // null.
        return list.toArray(new String[0]);
    }

    // Covers fewer settings than the TransportExt overload: no state, status, registration number,
    // licence card, modification or owner lines. The name comes from getTransportToString2.
    // Description fields are read as flat strings from t, and version and phones are read from t
    // rather than from a device object.
    public String[] tunedHint(TransportUI t, NDData d) {
        List<String> list = new ArrayList<String>();
        if (isShowNameSMP()) {
            list.add(TrackInRealTimeLiteImageFromCrewWithAngle.getTransportToString2(t));
        }
        if (isShowRegNum()) {
            list.add("Гос. номер: " + (t.getRegNum() == null ? "" : t.getRegNum()));
        }
        if (isShowGarageNum()) {
            list.add("Гаражный номер: " + (t.getGarageNum() == null ? "" : t.getGarageNum()));
        }
        if (isShowSubdivision()) {
            String st = "";
            if (t.getSubdivisionDescription() != null) {
                st = t.getSubdivisionDescription();
            }
            list.add("Бригада: " + st);
        }
        if (isShowGroup()) {
            String st = "";
            if (t.getGroupDescription() != null) {
                st = t.getGroupDescription();
            }
            list.add("Группа: " + st);
        }
        if (isShowTransportType()) {
            String st = "";
            if (t.getTransportTypeDescription() != null) {
                st = t.getTransportTypeDescription();
            }
            list.add("Марка: " + st);
        }
        if (isShowTransportKind()) {
            String st = "";
            if (t.getTransportKind() != null) {
                st = t.getTransportKind();
            }
            list.add("Тип: " + st);
        }

        if (isShowDateLastTime()) {
            String st = "Дата и время: ";
            if (d != null) {
                st += df.format(d.getCreatedDateTime());
            }
            list.add(st);
        }
        if (isShowLat()) {
            String st = "Широта: ";
            if (d != null && d.getLat() != null) {
                st += def.format(d.getLat()) + "°";
            }
            list.add(st);
        }
        if (isShowLon()) {
            String st = "Долгота: ";
            if (d != null && d.getLon() != null) {
                st += def.format(d.getLon()) + "°";
            }
            list.add(st);
        }
        if (isShowSpeed()) {
            String st = "Скорость: ";
            if (d != null && d.getSpeed() != null) {
                st += defs.format(d.getSpeed()) + " км/ч";
            }
            list.add(st);
        }
        if (isShowDirection()) {
            String st = "Направление: ";
            if (d != null && d.getDirection() != null) {
                st += defs.format(d.getDirection()) + "°";
            }
            list.add(st);
        }
        if (isShowVersion()) {
            String st = "Версия ПО на приборе: ";
            if (t != null && t.getSoftVersion() != null) {
                st += t.getSoftVersion();
            }
            list.add(st);
        }
        if (isShowPhoneDevice()) {
            // This label differs from the TransportExt overload's "Номер телефона прибора: ".
            String st = "Номер телефона: ";
            if (t != null && t.getPhone() != null) {
                st += t.getPhone();
            }
            list.add(st);
        }
        // Guarded by the same phone flag, but unlike every other line it is omitted entirely when
        // phone2 is null or empty. So with the flag on, an empty phone2 gives one phone line and a
        // filled one gives two.
        if (isShowPhoneDevice()) {
            if (t != null && t.getPhone2() != null && !"".equals(t.getPhone2())) {
                String st = "Номер телефона 2: ";
                st += t.getPhone2();
                list.add(st);
            }
        }
        return list.toArray(new String[0]);
    }

    //шаблон форматирования координат
    public static String templConvertLatLon = "De.9999";

    // Handles Transport2GPSPoint and Transport2GPSPointUI with identical logic. Any other type, or
    // null, produces an empty array. Each of the two flags adds at most one line, so the result
    // has zero to two entries.
    public String[] tunedHintGP(Object obb) {
        List<String> list = new ArrayList<String>();
        if (obb != null && obb instanceof Transport2GPSPoint) {
            Transport2GPSPoint t = (Transport2GPSPoint) obb;
            if (isShowAdress()) {
                String st = "";
                if (t.getAdress() != null) {
                    st = t.getAdress();
                } else {
                    // With no address, the point's coordinates are shown instead, formatted by
                    // HelpUtils.convertLatLon. The text has a leading space and two spaces before
                    // the longitude part. templConvertLatLon is a public static field, so changing
                    // it alters this text for every instance.
                    st = " Ш: " + HelpUtils.convertLatLon(t.getLat(), templConvertLatLon) + "  " + "Д: " + HelpUtils.convertLatLon(t.getLon(), templConvertLatLon);
                }
                list.add(st);
            }
            if (isShowAddMessage()) {
                String st = "";
                if (t.getMessage() != null) {
                    // A null message still adds an empty line. The message line is therefore
                    // always present when its flag is on, unlike the second phone line in
                    // tunedHint.
                    st = t.getMessage();
                }
                list.add(st);
            }

        } else if (obb != null && obb instanceof Transport2GPSPointUI) {
            Transport2GPSPointUI t = (Transport2GPSPointUI) obb;
            if (isShowAdress()) {
                String st = "";
                if (t.getAdress() != null) {
                    st = t.getAdress();
                } else {
                    st = " Ш: " + HelpUtils.convertLatLon(t.getLat(), templConvertLatLon) + "  " + "Д: " + HelpUtils.convertLatLon(t.getLon(), templConvertLatLon);
                }
                list.add(st);
            }
            if (isShowAddMessage()) {
                String st = "";
                if (t.getMessage() != null) {
                    st = t.getMessage();
                }
                list.add(st);
            }

        }

        return list.toArray(new String[0]);
    }


    // Default 60. The slider is limited to 255 through propertiesField, but the setter does not
    // clamp, so a value read from XML is stored as given.
    private int alpha = 60;

    @ListField(fields = {@Field(order = 1310, title = "Насыщенность цвета маршрута", propertiesLayout = "0:4", propertiesField = "max=255", viewer = IntSliderViewer.class)})
    public int getAlpha() {
        return alpha;
    }


    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    // Defaults to Color.GREEN packed as an ARGB int, 0xFF00FF00, whose alpha byte is fully opaque
    // independently of the alpha field. Being an Integer, it can be null after unmarshalling or
    // setColorRoute(null).
    Integer colorRoute = Color.GREEN.getRGB();


    @ListField(fields = {@Field(order = 1320, title = "Цвет маршрута", propertiesLayout = "0:4", viewer = ru.raltezo.vms.ui.pointsui.uiprimitiveviewer.ColorIntegerViewer.class)})
    public Integer getColorRoute() {
        return colorRoute;
    }

    public void setColorRoute(Integer colorRoute) {
        this.colorRoute = colorRoute;
    }

    @Override
    public TrackUI getTrackUI() {
        return super.getTrackUI();
    }

}
