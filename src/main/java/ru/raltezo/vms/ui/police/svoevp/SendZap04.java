/*
 * Same request form as SendZap03, for a potential accuracy calculation; only the type code
 * changes, so files end in "_04.zap".
 */
package ru.raltezo.vms.ui.police.svoevp;

import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

@ListView(views = @View(title = "Сформировать запрос на расчет потенциальной точности", actions = {
}, layoutKeys = { "tabSplitPercentLayoutManager" }))
public class SendZap04 extends SendZap03 {

    public SendZap04(String keyPage) {
	super(keyPage);

    }

    @Override
    protected String getType() {
	return "04";
    }

}
