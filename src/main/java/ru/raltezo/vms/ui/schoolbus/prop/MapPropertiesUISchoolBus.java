/*
 * Holds the school-bus map display settings as a JAXB root element whose annotated getters drive
 * the bean-viewer framework: each @ListField gives a field's title, sort order, editor class and
 * layout group, and the @ListView on the class adds an OK and a Cancel action. Colors are kept as
 * packed ARGB ints from Color.getRGB and edited through ColorIntegerViewer, while the vehicle
 * color mode is one of two strings offered by the nested radio viewer. When OK is pressed,
 * MapViewerUIPropertiesOKButton reads the getters and saves the values under the keys in ident,
 * matched by array index, so the key order here and the value order there must change together.
 */
package ru.raltezo.vms.ui.schoolbus.prop;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import ru.raltezo.vms.ui.pointsui.uiprimitiveviewer.ColorIntegerViewer;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.mapviewer.ui.MapPropertiesUI;
import ru.raltezo.vms.ui.mapviewer.ui.ProviderInfo;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;
import ru.branerix.beanviewer.viewer.simple.SliderValue;
import ru.branerix.beanviewer.viewer.simple.SliderViewer;

/**
 * The OK action is the one that persists the twelve ident parameters; Cancel comes from the
 * framework's PanelContext.
 */
@ListView(views = @View(title = "Настройка отображателя карт", layoutKeys = "tabSplitPercentLayoutManager",
actions = {@ActionViewer(clazz = MapViewerUIPropertiesOKButton.class), @ActionViewer(clazz = PanelContext.CancelButton.class)}))
@XmlRootElement
public class MapPropertiesUISchoolBus extends MapPropertiesUI {

    // Keys for saveVisualisationParametersList, index-paired with the value array built in
    // MapViewerUIPropertiesOKButton: index 1 is the long-stop color, 4 the color mode string and
    // 11 the alpha. Inserting or reordering a key without the same change there stores values
    // under the wrong key.
    public static String[] ident = new String[] {
        "control.bus.TimeStop",
        "control.bus.TimeStopColor",
        "control.bus.ArrowWidth",
        "control.bus.LifetimeTS",
        "control.bus.TypeColor",
        "control.bus.ColorRequestChildren",
        "control.bus.ColorRequestWChildren",
        "control.bus.ColorRequestConvoy",
        "control.bus.ColorWRequestWRoute",
        "control.bus.ColorRoute",
        "control.bus.ColorPoint",
        "control.bus.AlphaPoint",
    };

    // Minutes after which a stop counts as long, as its field title states; default 10.
    private Integer timeStop = 10;
    private Integer arrowWidth = 30;
    // Default -1 means, per the field title, that vehicles are never hidden from the map.
    private Integer lifetimeTS = -1;
    // Reads the static region string, which is set during class initialization before any instance
    // exists, so a new bean starts in the by-region color mode.
    private String colorFrom = region;
    // Default is opaque red, 0xFFFF0000, which the OK button saves as #ff0000.
    private Integer colorRequestChildren = Color.RED.getRGB();
    private Integer colorRequestWChildren = Color.GREEN.getRGB();
    private Integer colorRequestConvoy = Color.MAGENTA.getRGB();
    private Integer colorWRequestWRoute = Color.GRAY.getRGB();
    private Integer colorRoute = Color.BLUE.getRGB();
    private Integer timeStopColor = Color.BLACK.getRGB();
    private Integer colorPoint = Color.RED.getRGB();
    // Alpha for route and destination drawing, 0 to 255 per its title; it is saved as a plain
    // decimal number, not as hex.
    private Integer alphaPoint = 100;
    
    // These two strings are both the radio options and the stored colorFrom values, so the saved
    // TypeColor parameter is the literal text of the chosen option.
    public static String region = "По району", statusTS = "По статусу ТС";

    public MapPropertiesUISchoolBus() {
    }

    // Delegates to the parent only to attach panel metadata, placing the cache flag at order 100.
    @Override
    @ListField(fields = @Field(order = 100, title = "Использовать КЭШ на диске", propertiesLayout = "0:1"))
    public boolean getWithCache() {
        return super.getWithCache();
    }
    
    @Override
    @ListField(fields = @Field(order = 1, title = "Провайдер соединения",
    viewer = DefaultProvider.AbstractDefaultProvidersViewer.class, propertiesLayout = "0/fillx, wrap 1:1/wrap 2/Общие настройки карты/grow"))
    public ProviderInfo getProvidersInfo() {
        return super.getProvidersInfo();
    }

    // @XmlTransient keeps this slider value out of the JAXB XML; the value itself lives in the
    // parent.
    @Override
    @ListField(fields = @Field(order = 110, title = "Максимальный zoom", viewer = SliderViewer.class, propertiesLayout = "0:1"))
    @XmlTransient
    public SliderValue getMaxZoomV() {
        return super.getMaxZoomV();
    }

    // Has no @ListField and is not among the ident parameters the OK button saves.
    Integer radius = 1000;

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }
    
    
    @ListField(fields = @Field(order = 150, title = "Время (в мин) после которого стоянка считается длительной ", propertiesLayout = "0:2/wrap 2/Настройка отображения дорог/spany, grow"))
    public Integer getTimeStop() {
        return timeStop;
    }

    public void setTimeStop(Integer timeStop) {
        this.timeStop = timeStop;
    }
    
    @ListField(fields = @Field(order = 200, title = "Цвет, которым отображать ТС при длительной стоянке", viewer = ColorIntegerViewer.class, propertiesLayout = "0:2/wrap 2/Настройка отображения дорог/spany, grow"))
    public Integer getTimeStopColor() {
        return timeStopColor;
    }

    public void setTimeStopColor(Integer timeStopColor) {
        this.timeStopColor = timeStopColor;
    }

    @ListField(fields = @Field(order = 300, title = "Размер значков", propertiesLayout = "0:2/wrap 2/Настройка отображения дорог/spany, grow"))
    public Integer getArrowWidth() {
        return arrowWidth;
    }

    public void setArrowWidth(Integer arrowWidth) {
        this.arrowWidth = arrowWidth;
    }
    
    @ListField(fields = @Field(order = 400, title = "Время с получения последних данных, после которого ТС прячутся с карты. В минутах, если =-1, то ТС не прячутся", propertiesLayout = "0:2/wrap 2/Настройка отображения дорог/spany, grow"))
    public Integer getLifetimeTS() {
        return lifetimeTS;
    }

    public void setLifetimeTS(Integer lifetimeTS) {
        this.lifetimeTS = lifetimeTS;
    }
    
    // Radio editor for colorFrom, offering region and statusTS as its options.
    public static class ColorFromViewer extends RadioButtonViewer<JComponent> {
        
        public ColorFromViewer(UIFactory<JComponent> factory) {
            super(factory);
        }

        /**
         * Filled once when this nested class initializes and shared by every viewer instance.
         */
        static List<String> ss = new ArrayList<String>();
        static {
            ss.add(region);
            ss.add(statusTS);
        }
        
        @Override
        public List<?> getRadioElement() {
            return ss;
        }
        
    }
    
    // Shares order 150 with getTimeStop; both sit in the roads display group.
    @ListField(fields = @Field(order = 150, title = "Цвет ТС", propertiesLayout = "0:2/wrap 2/Настройка отображения дорог/spany, grow", viewer = MapPropertiesUISchoolBus.ColorFromViewer.class))
    public String getColorFrom() {
        return colorFrom;
    }

    public void setColorFrom(String colorFrom) {
        this.colorFrom = colorFrom;
    }

    // Saved under ColorRequestChildren, index 5, as #RRGGBB.
    @ListField(fields = @Field(order = 200, title = "Цвет, когда у ТС есть заявка на перевозку детей", viewer = ColorIntegerViewer.class, propertiesLayout = "0:2"))
    public Integer getColorRequestChildren() {
        return colorRequestChildren;
    }

    public void setColorRequestChildren(Integer colorRequestChildren) {
        this.colorRequestChildren = colorRequestChildren;
    }
    
    @ListField(fields = @Field(order = 200, title = "Цвет, когда у ТС есть заявка на перевозку без детей", viewer = ColorIntegerViewer.class, propertiesLayout = "0:2"))
    public Integer getColorRequestWChildren() {
        return colorRequestWChildren;
    }

    public void setColorRequestWChildren(Integer colorRequestWChildren) {
        this.colorRequestWChildren = colorRequestWChildren;
    }
    
    @ListField(fields = @Field(order = 200, title = "Цвет, когда у ТС есть заявка с сопровождением", viewer = ColorIntegerViewer.class, propertiesLayout = "0:2"))
    public Integer getColorRequestConvoy() {
        return colorRequestConvoy;
    }

    public void setColorRequestConvoy(Integer colorRequestConvoy) {
        this.colorRequestConvoy = colorRequestConvoy;
    }
    
    @ListField(fields = @Field(order = 200, title = "Цвет, когда ТС без маршрута и без заявки", viewer = ColorIntegerViewer.class, propertiesLayout = "0:2"))
    public Integer getColorWRequestWRoute() {
        return colorWRequestWRoute;
    }

    public void setColorWRequestWRoute(Integer colorWRequestWRoute) {
        this.colorWRequestWRoute = colorWRequestWRoute;
    }
    
    @ListField(fields = @Field(order = 200, title = "Цвет, когда ТС на маршруте", viewer = ColorIntegerViewer.class, propertiesLayout = "0:2"))
    public Integer getColorRoute() {
        return colorRoute;
    }

    public void setColorRoute(Integer colorRoute) {
        this.colorRoute = colorRoute;
    }
    
    @ListField(fields = @Field(order = 300, title = "Цвет маршрута и точки назначения", viewer = ColorIntegerViewer.class, propertiesLayout = "0:2"))
    public Integer getColorPoint() {
        return colorPoint;
    }

    public void setColorPoint(Integer colorPoint) {
        this.colorPoint = colorPoint;
    }

    // Not range-checked here: any value outside 0 to 255 is saved as given.
    @ListField(fields = @Field(order = 300, title = "Прозрачность маршрута и точки назначения (от 0 до 255)", propertiesLayout = "0:2"))
    public Integer getAlphaPoint() {
        return alphaPoint;
    }

    public void setAlphaPoint(Integer alphaPoint) {
        this.alphaPoint = alphaPoint;
    }
    
}
