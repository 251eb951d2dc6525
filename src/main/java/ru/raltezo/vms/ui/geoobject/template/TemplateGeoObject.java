/*
 * Holds the per-group template of default values for creating geo objects, in a form the bean
 * viewer can edit. The constructor reads the group's JSON template into the nested TemplateGeo and
 * copies each value across. The annotated getters give the edit form, and OkSaveTemplate turns the
 * edited object back into JSON with Gson. The round trip works because both classes carry the same
 * field names, which Gson uses as JSON keys.
 */
package ru.raltezo.vms.ui.geoobject.template;

import com.google.gson.Gson;

import ru.raltezo.common.ui.BooleanFRCViewer;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.vms.ui.geoobject.GeoObjectTypeViewer;
import ru.raltezo.vms.ui.pointsui.uiprimitiveviewer.ColorIntegerViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.geo.entities.GeoObjectGroup;
import ru.branerix.ws.objects.geo.entities.IconsList;

/**
 * The single view is the editing dialog; its two actions either write the template back to the
 * group and close, or cancel.
 */
@ListView(views = {
    @View(title = "Шаблон ПГО",actions = {
        @ActionViewer(clazz=OkSaveTemplate.class), 
        @ActionViewer(clazz=Cancel.class)
    }, layoutKeys = {"tabSplitPercentLayoutManager"}
    )
})

public class TemplateGeoObject {
    // All fields are boxed, so a key missing from the stored JSON stays null rather than becoming
    // zero or false, and Gson leaves null fields out when it writes the template back.
    private String title;
    private String ico;
    private Integer fillColor;
    private Integer transparency;
    private String url;
    private Integer dateAutomaticDelete;
    private Integer sign4User;
    private Integer type;

    // A null, empty or whitespace-only template leaves every field null; otherwise the JSON is
    // parsed through TemplateGeo, so both classes must keep matching field names.
    public TemplateGeoObject(GeoObjectGroup gog) {
        // Blank input is screened out because Gson returns null instead of an object for it, and
        // the getter calls below would then throw a NullPointerException.
        if (gog.getTemplate4Creating()!=null&&!gog.getTemplate4Creating().trim().equals("")) {
            Gson gson = new Gson();
            // Malformed JSON makes Gson throw here and the object is not built.
            TemplateGeo tgo = gson.fromJson(gog.getTemplate4Creating(), TemplateGeo.class);
            // Values are copied one by one, so a field added to both classes but not copied here
            // would read as null in the editor and be lost on save.
            setTitle(tgo.getTitle());
            setIco(tgo.getIco());
            setFillColor(tgo.getFillColor());
            setTransparency(tgo.getTransparency());
            setUrl(tgo.getUrl());
            setDateAutomaticDelete(tgo.getDateAutomaticDelete());
            setSign4User(tgo.getSign4User());
            setType(tgo.getType());
        }
    }

    // The order values, 10 up to 80, match the row in the cell constraints, 1 up to 8, so a new
    // field needs both a new order and a free row.
    @ListField(fields = @Field(title = "Название", order = 10, readOnly = false, propertiesLayout = "0/wrap 1/#cell 1 1, w 370, grow 0# cell 0 1"))
    public String getTitle() {
        return title;
    }

    // Called from the constructor copy as well as on edits, so it must not reject null.
    public void setTitle(String title) {
        this.title = title;
    }

    // The icon is kept by name, since IconsListViewer stores names rather than IconsList objects.
    @ListField(fields = @Field(title = "Пиктограмма", order = 20, readOnly = false, propertiesLayout = "0/wrap 1/#cell 1 2, w 370, grow 0# cell 0 2", viewer = IconsListViewer.class, content = IconsList.class))
    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    // The colour is kept as a plain Integer, and its editing is left to ColorIntegerViewer.
    @ListField(fields = @Field(title = "Цвет заливки", order = 30, readOnly = false, propertiesLayout = "0/wrap 1/#cell 1 3, w 370, grow 0# cell 0 3", viewer = ColorIntegerViewer.class))
    public Integer getFillColor() {
        return fillColor;
    }

    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    // No range is enforced here; any integer, negative or null included, is stored as entered.
    @ListField(fields = @Field(title = "Степень прозрачности", order = 40, readOnly = false, propertiesLayout = "0/wrap 1/#cell 1 4, w 370, grow 0# cell 0 4"))
    public Integer getTransparency() {
        return transparency;
    }

    public void setTransparency(Integer transparency) {
        this.transparency = transparency;
    }

    // Stored as raw text with no format check.
    @ListField(fields = @Field(title = "URL-адрес", order = 50, readOnly = false, propertiesLayout = "0/wrap 1/#cell 1 5, w 370, grow 0# cell 0 5"))
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // Despite the "date" name, the value is a count of hours before automatic deletion, for
    // example 240 meaning ten days.
    @ListField(fields = @Field(title = "Время автоудаления (ч)", order = 60, readOnly = false, propertiesLayout = "0/wrap 1/#cell 1 6, w 370, grow 0# cell 0 6"))
    public Integer getDateAutomaticDelete() {
        return dateAutomaticDelete;
    }

    public void setDateAutomaticDelete(Integer dateAutomaticDelete) {
        this.dateAutomaticDelete = dateAutomaticDelete;
    }

    // Stored as an Integer but edited with a boolean viewer; the sample JSON below uses "1".
    @ListField(fields = @Field(title = "Уведомлять пользователя", order = 70, readOnly = false, viewer = BooleanFRCViewer.class, propertiesLayout = "0/wrap 1/#cell 1 7, w 370, grow 0# cell 0 7"))
    public Integer getSign4User() {
        return sign4User;
    }

    public void setSign4User(Integer sign4User) {
        this.sign4User = sign4User;
    }

    // GeoObjectTypeViewer edits the type, but the stored value is only its Integer code.
    @ListField(fields = @Field(title = "Тип ПГО", order = 80, readOnly = false, propertiesLayout = "0/wrap 1/#cell 1 8, w 370, grow 0# cell 0 8", viewer = GeoObjectTypeViewer.class))
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    // Manual check that Gson turns quoted numbers such as "240" into Integer fields.
    public static void main (String[] args) {
        // Only three of the eight keys are present, so the other five fields stay null after
        // parsing.
        String jsonString="{\"ico\":\"Бегущий человек\", \"dateAutomaticDelete\":\"240\",\"sign4User\":\"1\"}";
        Gson gson = new Gson();
        TemplateGeo tgo = gson.fromJson(jsonString, TemplateGeo.class);
        // TemplateGeo does not override toString, so this prints the class name and a hash code
        // rather than the parsed values.
        System.out.println(tgo);
    }

    // Plain mirror of the outer fields used only as the Gson target; Gson fills it even though it
    // is an inner class.
    public class TemplateGeo {
        /**
         * Gson sets these fields directly by reflection, so their names, not the accessor names,
         * must match the JSON keys.
         */
        private String title;
        private String ico;
        private Integer fillColor;
        private Integer transparency;
        private String url;
        private Integer dateAutomaticDelete;
        private Integer sign4User;
        private Integer type;

        /**
         * In the shown code these getters are read only by the outer constructor when it copies
         * values out.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public Integer getFillColor() {
            return fillColor;
        }

        public void setFillColor(Integer fillColor) {
            this.fillColor = fillColor;
        }

        public Integer getTransparency() {
            return transparency;
        }

        public void setTransparency(Integer transparency) {
            this.transparency = transparency;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Integer getDateAutomaticDelete() {
            return dateAutomaticDelete;
        }

        public void setDateAutomaticDelete(Integer dateAutomaticDelete) {
            this.dateAutomaticDelete = dateAutomaticDelete;
        }

        public Integer getSign4User() {
            return sign4User;
        }

        public void setSign4User(Integer sign4User) {
            this.sign4User = sign4User;
        }

        public Integer getType() {
            return type;
        }

        /**
         * Gson does not need these setters to fill the object, because it writes the fields
         * directly.
         */
        public void setType(Integer type) {
            this.type = type;
        }
    }
}
