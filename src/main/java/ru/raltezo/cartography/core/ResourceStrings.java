/*
 * Holds resource paths to button icons as public static String fields, each naming a PNG file
 * under /data/icons/. The fields are not final, so any code can reassign one at runtime and every
 * later read of that field gets the new path.
 */
package ru.raltezo.cartography.core;

/**
 * Строковых констаны на имена файлов
 */
public class ResourceStrings {
    public static String btAccept = "/data/icons/accept.png";
    public static String btArrowDown  = "/data/icons/arrow_down.png";
    public static String btArrowUp  = "/data/icons/arrow_up.png";
    public static String btBuildRoute = "/data/icons/build_route.png";
    public static String btBuildStationing = "/data/icons/build_stationing.png";
    public static String btEditGeom = "/data/icons/edit_geometry.png";
    public static String btFileOpen = "/data/icons/fileopen.png";
    public static String btFileSave = "/data/icons/filesave.png";
    public static String btFindData = "/data/icons/finddata.png";
    public static String btFlag = "/data/icons/flag.png";
    /**
     * btFlag32 points to its own file, flag32.png, not to the flag.png used by btFlag.
     */
    public static String btFlag32 = "/data/icons/flag32.png";
    public static String btLevelDown = "/data/icons/level_down.png";
    public static String btLevelTop = "/data/icons/level_top.png";
    public static String btLevelUp = "/data/icons/level_up.png";
    public static String btUnDeleted = "/data/icons/undeleted.png";
    public static String btChartLine = "/data/icons/chart_line.png";
    public static String btNodesTransfer = "/data/icons/nodes_transfer.png";
    public static String btNodesRemove = "/data/icons/nodes_remove.png";
}
