/*
 * Up-arrow button: type 1 makes LayerUpDownBtn move the selected layer one row higher.
 */
package ru.raltezo.cartography.mapnik.layer;

import ru.raltezo.cartography.core.ResourceStrings;

public class LayerUpBtn extends LayerUpDownBtn {
    public Integer getType() {return 1;}
    public String getHint() {return "На 1 строку выше";}
    public String getIcon() {return ResourceStrings.btArrowUp;}
}
