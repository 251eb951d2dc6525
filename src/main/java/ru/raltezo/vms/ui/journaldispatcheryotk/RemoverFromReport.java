/*
 * Runs the same save loop as AdderFromReport, but stores each row with view 0 and shows its own
 * hint and icon.
 */
package ru.raltezo.vms.ui.journaldispatcheryotk;

import ru.raltezo.vms.core.ResourceStrings;

public class RemoverFromReport extends AdderFromReport
{

    public String getHint()
    {
        return "Убрать из отчета журнала диспетчера";
    }

    public String getIcon()
    {
        return ResourceStrings.btNoMarkAll;
    }

    public Integer getView()
    {
        return new Integer(0);
    }
}
