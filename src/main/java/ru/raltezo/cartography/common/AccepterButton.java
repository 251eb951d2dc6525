/*
 * Update-entries button whose only own behaviour is returning the MAKE_ACCEPTER action code.
 */
package ru.raltezo.cartography.common;

public class AccepterButton extends UpdateEntriesButton {

    @Override
    public Integer getAction() {
        return MAKE_ACCEPTER;
    }

}
