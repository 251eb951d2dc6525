/*
 * Holds shared client resources as public static String fields: classpath paths to button icons, a
 * login image, a loading animation and an alarm sound, plus hex color codes and Russian labels for
 * record modes. Nothing here loads or checks a path, so a wrong file name only surfaces where the
 * resource is read. No field is final, so an assignment anywhere changes the value for every later
 * reader. A class with the same simple name in ru.raltezo.vms.core declares some of the same field
 * names with different paths, so the import decides which value a caller gets.
 */
package ru.raltezo.common.core;

public class ResourceStrings {
	public static String btAddExtClass = "/data/icons/add_ext_class.png";
	public static String btAdjusting = "/data/icons/wrench_orange.png";
	public static String btAppPut = "/data/icons/application_put.png";
	public static String btArrowLeft = "/data/icons/arrow_left.png";
	public static String btArrowRight = "/data/icons/arrow_right.png";
	/**
	 * The red right arrow is shared under another field name in the vms resource class, so
	 * replacing this image file changes both buttons.
	 */
	public static String btChangeStatusInvoice = "/data/icons/arrow_right_red.png";
	/**
	 * btChangeUserImage and btChangeUserPassword point to the same user_go.png, so the two buttons
	 * look alike unless one path is changed.
	 */
	public static String btChangeUserImage = "/data/icons/user_go.png";

	public static String btChangeUserPassword = "/data/icons/user_go.png";
	public static String btCheck = "/data/icons/check.png";
	public static String btCheckSign = "/data/icons/checksign.png";
	public static String btCopyDesc = "/data/icons/xhtml_valid.png";
	public static String btCopyRights = "/data/icons/copy_rights.png";
	public static String btCopyStructureBDDS = "/data/icons/table_relationship.png";
	public static String btDeleteSetup = "/data/icons/layout_delete.png";
	public static String btDollar = "/data/icons/money_dollar.png";
	public static String btEntityField = "/data/icons/text_columns.png";
	public static String btEntityFieldCheck = "/data/icons/text_columns_check.png";
	public static String btErase = "/data/icons/eraser.png";
	public static String btEraseRec = "/data/icons/erase.png";
	public static String btExitImage = "/data/icons/door_in.png";
	public static String btFieldEdit = "/data/icons/book_edit.png";
	public static String btFieldEditAll = "/data/icons/book_edit_all.png";
	public static String btFieldNoVisible = "/data/icons/novisible.png";
	public static String btFieldNoVisibleAll = "/data/icons/novisible_all.png";

	public static String btFieldReadonly = "/data/icons/book_readonly.png";
	public static String btFieldReadonlyAll = "/data/icons/book_readonly_all.png";
	public static String btFieldVisible = "/data/icons/visible.png";
	public static String btFieldVisibleAll = "/data/icons/visible_all.png";
	public static String btFillBDDS = "/data/icons/tab_go.png";
	public static String btFilterApply = "/data/icons/filter_apply.png";

	public static String btFilter = "/data/icons/filter.png";
	/**
	 * btFilterEx uses the refresh arrow, not a filter image; search by path, not by field name,
	 * when swapping icons.
	 */
	public static String btFilterEx = "/data/icons/arrow_refresh.png";
	public static String btFilterFactDate = "/data/icons/filter_factdate.png";
	public static String btGenerateStages = "/data/icons/stageGener.png";
	public static String btGrafikBySpec = "/data/icons/grafikBySpec.png";

	public static String btGroupLink = "/data/icons/group_link.png";
	public static String btGroupLinkPrimary = "/data/icons/group_link_primary.png";
	public static String btHelpImage = "/data/icons/help.png";
	/**
	 * Here btInfo is info-16.png, while the vms class's btInfo is window_info.png; the import
	 * picks which one appears.
	 */
	public static String btInfo = "/data/icons/info-16.png";
	public static String btLevelDown = "/data/icons/level_down.png";
	public static String btLevelTop = "/data/icons/level_top.png";
	public static String btLevelUp = "/data/icons/level_up.png";
	public static String btLinkAdd = "/data/icons/link_add.png";

	public static String btLinkDelete = "/data/icons/link_delete.png";
	public static String btLock = "/data/icons/lock.png";
	/**
	 * MarkAll.png and NoMarkAll.png start with capitals; classpath lookups inside a jar match case
	 * exactly, so the path must match the file name letter for letter.
	 */
	public static String btMarkAll = "/data/icons/MarkAll.png";
	public static String btMarkDoc = "/data/icons/mark_doc.png";
	/**
	 * The file is named mark_unmarc.png, not after the field; keep the path as it is unless the
	 * resource file is renamed too.
	 */
	public static String btMarkUnmark = "/data/icons/mark_unmarc.png";

	public static String btMenu = "/data/icons/layout_header.png";
	public static String btMethods = "/data/icons/text_list_bullets.png";
	public static String btMoreApp = "/data/icons/application_view_tile.png";
	public static String btMoreAppPlus = "/data/icons/more_app_plus.png";
	public static String btNoMarkAll = "/data/icons/NoMarkAll.png";
	public static String btOwnerDisable = "/data/icons/owner_disable.png";
	public static String btPause = "/data/icons/control_pause.png";
	public static String btPlay = "/data/icons/control_play.png";
	public static String btPopup = "/data/icons/popup.png";

	public static String btPopupPlus = "/data/icons/popup_plus.png";
	public static String btPrint = "/data/icons/printer.png";
	public static String btPrintPlus = "/data/icons/printer_plus.png";
	public static String btPublicKey = "/data/icons/key_go.png";
	public static String btRefresh = "/data/icons/refresh.png";

	public static String btReportForOwner = "/data/icons/report_forowner.png";
	public static String btReportView = "/data/icons/report.png";
	public static String btReportViewDefault = "/data/icons/report_default.png";
	public static String btRightsOfAccess = "/data/icons/application_side_list.png";
	public static String btRightsOfAnalytic = "/data/icons/rightOfNU.png";

	public static String btRightsOfMethods = "/data/icons/application_side_expand.png";
	public static String btRightsOfStatusDoc = "/data/icons/rightOfStatusDoc.png";
	public static String btListRoles = "/data/icons/group_role.png";
	public static String btSave = "/data/icons/save.png";
	public static String btServerTaskCopy = "/data/icons/report_copy.png";

	public static String btSetCoordinationDate = "/data/icons/set_coordination_date.png";
	public static String btSign = "/data/icons/sign.png";
	public static String btSignList = "/data/icons/signlist.png";
	public static String btSourceFinancing = "/data/icons/money.png";
	public static String btStatusDistribution = "/data/icons/arrow_divide.png";

	public static String btStop = "/data/icons/control_stop.png";
	public static String btTree = "/data/icons/application_side_tree.png";
	public static String btUnmarkDoc = "/data/icons/unmark_doc.png";
	public static String btUpdateGroupPriority = "/data/icons/upd_group_priority.png";
	public static String btUsersGroup = "/data/icons/group.png";
	public static String btUsersPassword = "/data/icons/user_password.png";
	public static String btViewText = "/data/icons/page_view.png";
	/**
	 * btTree_edit breaks the camel-case pattern of its neighbours; references must use the
	 * underscore form.
	 */
	public static String btTree_edit = "/data/icons/tree_edit.png";
	public static String btImportXML = "/data/icons/import_xml.png";
	public static String btExportXML = "/data/icons/export_xml.png";
	public static String btExportSQL = "/data/icons/export_sql.png";
	public static String btExportRM = "/data/icons/export_rm.png";
	public static String btImportRM = "/data/icons/import_rm.png";
	public static String btRightsExport = "/data/icons/rightsExport.png";
	public static String btRightsImport = "/data/icons/rightsImport.png";
	public static String btRightsClear = "/data/icons/rightsClear.png";
	public static String btFormExit = "/data/icons/arrow_undo.png";
	public static String btAddGroup = "/data/icons/addGroup.png";
	public static String btArrowUp = "/data/icons/arrow_up.png";
	public static String btArrowDown = "/data/icons/arrow_down.png";
	public static String btAdmin = "/data/icons/admin16.png";

	/**
	 * Colors are stored as "#RRGGBB" hex text, not as color objects, so each reader parses them
	 * itself.
	 */
	public static String clInfoBk = "#FFFFE1";

	public static String clRed = "#FF0000";
	public static String clWindow = "#FFFFFF";
	public static String clBlue = "#0000FF";
	/**
	 * clLightGreen uses lowercase hex digits where the others use uppercase; code that compares
	 * these strings directly, instead of parsing them, would see a difference.
	 */
	public static String clLightGreen = "#bdfdbd";

	/**
	 * The four mode labels mean creation, viewing, editing and deletion; they are lowercase, so
	 * any capitalising is left to whoever shows them.
	 */
	public static String msgNew = "создание";
	public static String msgView = "просмотр";
	public static String msgEdit = "редактирование";
	public static String msgDelete = "удаление";
	/**
	 * The leading asterisk is part of the value, so a name compared with this constant must
	 * contain it as well.
	 */
	public static String RUB_CURRENCYNAME = "*рубль";
	public static String UPLOADDATANAME = "Выгрузка данных в XLS";

	/**
	 * The login header is a JPEG, unlike the PNG icons around it.
	 */
	public static String loginImage = "/data/icons/header.jpg";

	public static String restrictionOfReporting = "/data/icons/report_user.png";

	/**
	 * Loading indicator as a GIF; an animated GIF only moves where the displaying component plays
	 * its frames.
	 */
	public static String loaderI = "/data/icons/loading.gif";

	public static String btPageExcel = "/data/icons/page_excel.png";

	public static String btPageAdd = "/data/icons/page_add.png";

	/**
	 * The path sits under /data/sounds, while the vms class's soundAlarm is /sounds/alarm.wav;
	 * both refer to alarm.wav but resolve to different classpath locations.
	 */
	public static String soundAlarm = "/data/sounds/alarm.wav";
	
	/**
	 * btListClear reuses the trash_delete image.
	 */
	public static String btListClear = "/data/icons/trash_delete.png";

}
