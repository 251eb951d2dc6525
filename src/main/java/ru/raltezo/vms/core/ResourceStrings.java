/*
 * Holds resource paths as public static String fields, read by other code that resolves the paths
 * itself. Every field but soundAlarm names a .png under /data/icons/, and soundAlarm names a .wav
 * under /sounds/. The leading slash makes each path absolute from the classpath root when it is
 * passed to Class.getResource. The fields are not final, so an assignment anywhere changes the
 * path that every later reader gets. Field names loosely follow prefixes: bt for buttons and
 * actions, img for dialog images, and a few unprefixed icons near the end.
 */
package ru.raltezo.vms.core;

/**
 * Хранение ресурсов, строк и т.д.
 */
public class ResourceStrings {

	/** Иконка действие для message-type. */
	public static String btAction4MessageType = "/data/icons/action4messagetype.png";
	/** Иконка добавить группу для диалогов. */
	public static String btAddGroup = "/data/icons/addGroup.png";
	/**  Иконка добавить подложку. */
	public static String btAddMap = "/data/icons/map_add.png";
	/**
	 * Field and file names often differ (btAddRoute points at add_r.png, btAddStation at
	 * add_A.png), so look a path up by field rather than by guessing a file name.
	 */
	public static String btAddRotate = "/data/icons/add_rotate.png";
	public static String btAddRoute = "/data/icons/add_r.png";
	public static String btAddSimpleRoute = "/data/icons/add_sr.png";
	public static String btAddStation = "/data/icons/add_A.png";
	public static String btAddTrafficRoute = "/data/icons/add_m.png";
	public static String btAddZero = "/data/icons/add_p.png";
	/**
	 * The four arrows map one to one onto arrow_down, arrow_left, arrow_right and arrow_up files.
	 */
	public static String btArrowDown = "/data/icons/arrow_down.png";
	public static String btArrowLeft = "/data/icons/arrow_left.png";
	public static String btArrowRight = "/data/icons/arrow_right.png";
	public static String btArrowUp = "/data/icons/arrow_up.png";
	/**
	 * Both build icons use routing_ files, as does btRemoveRoute further down.
	 */
	public static String btBuildPoint = "/data/icons/routing_point.png";
	public static String btBuildRoute = "/data/icons/routing_left.png";
	public static String btBuildStationing = "/data/icons/build_stationing.png";
	public static String btCalcPath = "/data/icons/calc_path.png";
	public static String btCalculation = "/data/icons/calculation.png";
	public static String btCalibrCopy = "/data/icons/calibr_copy.png";
	/** Кнопка отклонить предложение. */
	public static String btCancellationOfproposal = "/data/icons/cancel_proposal.png";
	/**
	 * btChangeGo points at a red arrow file, a different image from btArrowRight's
	 * arrow_right.png.
	 */
	public static String btChangeGo = "/data/icons/arrow_right_red.png";
	public static String btCheckPoint = "/data/icons/checkpoint.png";
	public static String btCopy = "/data/icons/copy.png";
	public static String btCreateData = "/data/icons/create_data.png";
	public static String btDataEdit = "/data/icons/database_edit.png";
	public static String btDataExchange = "/data/icons/data_exchange.png";
	public static String btDiskUpload = "/data/icons/disk_upload.png";
	public static String btDocWord = "/data/icons/document-word.png";
	public static String btDownloadFromDataBase = "/data/icons/downloadFromDataBase.png";
	public static String btEditGeom = "/data/icons/edit_geometry.png";
	public static String btEditGeomlayer = "/data/icons/edit_geometry_layer.png";
	public static String btEditGeomNew = "/data/icons/edit_geometry_new.png";
	/**
	 * btEventList and btFileLoad point at page_error_red.png and book_go.png, whose file names do
	 * not match the field names.
	 */
	public static String btEventList = "/data/icons/page_error_red.png";
	public static String btFileLoad = "/data/icons/book_go.png";
	public static String btFlag = "/data/icons/flag.png";
	public static String btFlagRed = "/data/icons/flag_red.png";
	public static String btFolder = "/data/icons/folder.png";
	public static String btGroupTSUpdate = "/data/icons/group_ts_update.png";
	public static String btIcon = "/data/icons/icons.png";
	public static String btImportDriver = "/data/icons/import_driver.png";
	public static String btImportTrack = "/data/icons/import_track.png";
	/** Состояние таблицы состояний трафик-контроллера = OFF */
	public static String btIndex0 = "/data/icons/index0.png";
	/** Состояние таблицы состояний трафик-контроллера = SU */
	public static String btIndex1 = "/data/icons/index1.png";
	/** Состояние таблицы состояний трафик-контроллера = FU */
	public static String btIndex2 = "/data/icons/index2.png";
	/** Состояние таблицы состояний трафик-контроллера = TANSPORT_MODE_ORON */
	public static String btIndex3 = "/data/icons/index3.png";
	/** Состояние таблицы состояний трафик-контроллера = YELLOW_MODE_OROM */
	public static String btIndex4 = "/data/icons/index4.png";
	/** Состояние таблицы состояний трафик-контроллера = RED_MODE_OROR */
	public static String btIndex5 = "/data/icons/index5.png";
	/** Состояние таблицы состояний трафик-контроллера = RESTRICTED_MODE_OK */
	public static String btIndex6 = "/data/icons/index6.png";
	/** Состояние таблицы состояний трафик-контроллера = D1 */
	public static String btIndexNull = "/data/icons/index7.png";
	/** Кнопка система информации. */
	public static String btInfo = "/data/icons/window_info.png";
	/** Кнопка вытащить сообщения */
	public static String btMailGet = "/data/icons/mail_get.png";
	/** Иконка выделить все объекты. */
	public static String btMarkAll = "/data/icons/MarkAll.png";
	/**
	 * These three node and data fields have file names that follow their field names.
	 */
	public static String btMovingData = "/data/icons/moving_data.png";
	public static String btNodesRemove = "/data/icons/nodes_remove.png";
	public static String btNodesTransfer = "/data/icons/nodes_transfer.png";
	/** Иконка снять выделение всех объектов. */
	public static String btNoMarkAll = "/data/icons/NoMarkAll.png";
	/** Иконка инвертировать выделения всех объектов. */
	public static String btInvert = "/data/icons/MarkDmark.png";
	/**
	 * btNoRegulary and btRegulary further down point at a matching pair of files, no_regulary.png
	 * and regulary.png.
	 */
	public static String btNoRegulary = "/data/icons/no_regulary.png";
	public static String btObjectGroupUpdate = "/data/icons/application_cascade.png";
	public static String btObstacle = "/data/icons/obstacle.png";
	/** Кнопка добавить страницу. */
	public static String btPageAdd = "/data/icons/page_add.png";
	/** Кнопка просмотреть в Excel. */
	public static String btPageExcel = "/data/icons/page_excel.png";
	/** Кнопка вставить */
	public static String btPastle = "/data/icons/pastle.png";
	/** Кнопка пауза. */
	public static String btPause = "/data/icons/control_pause.png";
	/** Кнопка пауза (синяя). */
	public static String btPauseBlue = "/data/icons/control_pause_blue.png";
	/** Кнопка старт. */
	public static String btPlay = "/data/icons/control_play.png";
	/**
	 * The blue playback set is btPlayBlue, these two step icons, btPauseBlue above and btStopBlue
	 * further down, all under control_*_blue file names.
	 */
	public static String btPlay1NextBlue = "/data/icons/control_play_1next_blue.png";
	public static String btPlay1PrevBlue = "/data/icons/control_play_1prev_blue.png";
	public static String btPlayBlue = "/data/icons/control_play_blue.png";
	/** Наложить статусы  из БД. */
	public static String btReadDataFromDB = "/data/icons/database_lightning.png";
	/**
	 * btRemoveControl and btRemoveGroup mirror the add and send icons elsewhere, with separate
	 * files.
	 */
	public static String btRegulary = "/data/icons/regulary.png";
	public static String btRemoveControl = "/data/icons/removeControl.png";
	public static String btRemoveGroup = "/data/icons/removeGroup.png";
	/** Удалить подложку. */
	public static String btRemoveMap = "/data/icons/map_delete.png";
	/**
	 * btRemoveRoute shares the routing_ file prefix with the build icons.
	 */
	public static String btRemoveRoute = "/data/icons/routing_remove.png";
	public static String btSend = "/data/icons/send.png";
	/** Кнопка отправить маршрут.  */
	public static String btSendControl = "/data/icons/sendControl.png";
	/**
	 * These fields point at files named after them, apart from letter case.
	 */
	public static String btSetSpeed = "/data/icons/setSpeed.png";
	public static String btShiftInterval = "/data/icons/shift_interval.png";
	public static String btSpeaker = "/data/icons/speaker.png";
	public static String btStatusStatementUpdate = "/data/icons/status_statement_update.png";
	public static String btStopBlue = "/data/icons/control_stop_blue.png";
	/** Кнопка взять в работу. */
	public static String btTakenNote = "/data/icons/taken_note.png";
	/** Иконка границы зоны отслеживания. */
	public static String btTrackingBorder = "/data/icons/tracking_border.png";
	/**
	 * btViewText uses page_view.png, one of several page_ files in this class.
	 */
	public static String btViewText = "/data/icons/page_view.png";
	public static String btTrashBox = "/data/icons/trashbox.png";
	public static String btNoData = "/data/icons/nodata.png";
	/**
	 * btGears and the fields after it up to the dialog images have no Javadoc of their own.
	 */
	public static String btGears = "/data/icons/gears.png";

	public static String btSidov = "/data/icons/siodov.png";

	/**
	 * The file name page_edit_adv.png does not follow the field name.
	 */
	public static String btRepeaterSettings = "/data/icons/page_edit_adv.png";

	/** Иконки для диалоговых окон */
	public static String imgCritical64 = "/data/icons/messagebox_critical-64.png";
	/**
	 * The danger, help, info and warning images use the same messagebox_*-64 file pattern as
	 * imgCritical64. The three imgTarget fields have no size suffix in either the field name or
	 * the file name.
	 */
	public static String imgDanger64 = "/data/icons/messagebox_danger-64.png";
	public static String imgHelp64 = "/data/icons/messagebox_help-64.png";
	public static String imgInfo64 = "/data/icons/messagebox_info-64.png";
	public static String imgTargetDisable = "/data/icons/target_disable.png";
	public static String imgTargetNo = "/data/icons/target_no.png";
	public static String imgTargetYes = "/data/icons/target_yes.png";
	public static String imgWarning64 = "/data/icons/messagebox_warning-64.png";
	/** Звуки для проигрывателей */
	public static String soundAlarm = "/sounds/alarm.wav";

	/** Иконки */
	public static String textIcon = "/data/icons/note__1.png";
	/**
	 * The file suffixes run 1, 2, 4, 3 down the text, image, audio and video icons, so a path
	 * cannot be inferred from field order.
	 */
	public static String imageIcon = "/data/icons/note__2.png";
	public static String audioIcon = "/data/icons/note__4.png";
	public static String videoIcon = "/data/icons/note__3.png";
	/**
	 * These three action icons have no bt prefix but are icon paths like the rest.
	 */
	public static String setJob2TC = "/data/icons/processaccept.png";
	public static String setNextStatus = "/data/icons/ruby_go.png";
	public static String setStatus = "/data/icons/ruby_gear.png";

	/**
	 * Standalone icons, each used alone rather than as part of a set.
	 */
	public static String shapesGroup = "/data/icons/shape_group.png";

	public static String carIcon = "/data/icons/car.png";

	public static String roadsign = "/data/icons/roadsign.png";

	/****** ОБМЕН ДАННЫМИ */
	/** иконка для 1С импорта */
	public static String bt1CImport = "/data/icons/1c_16.png";

}
