/*
 * Down-arrow button: type -1 makes LayerUpDownBtn move the selected layer one row lower.
 */
package ru.raltezo.cartography.mapnik.layer;

import ru.raltezo.cartography.core.ResourceStrings;

public class LayerDownBtn extends LayerUpDownBtn {
    public Integer getType() {return -1;}
    public String getHint() {return "На 1 строку ниже";}
    public String getIcon() {return ResourceStrings.btArrowDown;}
}
