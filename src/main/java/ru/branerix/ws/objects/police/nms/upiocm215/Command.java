/*
 * Ten command codes declared out of numeric order, so ordinal() differs from getCommandId():
 * CMD_10 has ordinal 1 but id 10.
 */
package ru.branerix.ws.objects.police.nms.upiocm215;

public enum Command {

    CMD_1(1),
    CMD_10(10),
    CMD_2(2),
    CMD_3(3),
    CMD_4(4),
    CMD_5(5),
    CMD_6(6),
    CMD_7(7),
    CMD_8(8),
    CMD_9(9);

    private final int commandId;

    Command(int aCommandId){
        commandId = aCommandId;
    }

    public int getCommandId(){
        return commandId;
    }

}
