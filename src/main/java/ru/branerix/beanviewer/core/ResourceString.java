/*
 * Holds absolute paths, starting at /data/icons, of the PNG icons used on buttons such as save,
 * add, delete, edit, arrows, database, accept, cancel and visibility. The fields are public,
 * static and not final. Reassigning one changes the icon path every later reader of that field
 * gets.
 */
package ru.branerix.beanviewer.core;

public class ResourceString {

	public static String btSaveImage = "/data/icons/disk.png";
	public static String btAddImage = "/data/icons/add.png";
	public static String btDeleteImage = "/data/icons/delete.png";
	public static String btEditImage = "/data/icons/page_edit.png";

	public static String btUpImage = "/data/icons/arrow_up.png";
	public static String btDownImage = "/data/icons/arrow_down.png";
	public static String btLeftImage = "/data/icons/arrow_left.png";
	public static String btRightImage = "/data/icons/arrow_right.png";

	public static String btLoadfromDBImage = "/data/icons/database_go.png";
	public static String btSavetoDBImage = "/data/icons/database_save.png";

	public static String btOk = "/data/icons/accept.png";
	public static String btCancel = "/data/icons/cancel.png";
	public static String btPlug = "/data/icons/connect.png";

	public static String btCross = "/data/icons/cross.png";

	public static String btVisible = "/data/icons/visible.png";
	public static String btNoVisible = "/data/icons/novisible.png";
}
