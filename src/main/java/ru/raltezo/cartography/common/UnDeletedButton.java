/*
 * Update-entries button for reverting a deletion: it supplies the MAKE_UNDELETED action code, its
 * icon, and Russian hint, action and completion texts meaning "undo deletion" and "deletion
 * undone".
 */
package ru.raltezo.cartography.common;

import ru.raltezo.cartography.core.ResourceStrings;

public class UnDeletedButton extends UpdateEntriesButton {

    @Override
    public String getHint() {
        return "Отменить удаление";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btUnDeleted;
    }

    @Override
    public Integer getAction() {
        return MAKE_UNDELETED;
    }

    @Override
    public String getActionName() {
        return "отменить удаление";
    }

    @Override
    public String getFinishedName() {
        return "Отменено удаление";
    }
}
