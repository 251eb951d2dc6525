/*
 * Fills this client's shared static registries when an AppHelper is constructed. It sets the
 * client code first, then adds menu screens as name, mode and class triples, system directories as
 * entity, title and form triples, and parameter forms keyed by strings. It goes on to add one
 * table popup, numbered plugin variable types and one background message type. Several classes are
 * registered more than once, told apart by a mode string or only by display name. The constructor
 * also initialises the call frame, installs a hook that closes it and reopens it around each app,
 * and sets the additional field manager, all in the order written.
 */
package ru.raltezo.vms.core;

import ru.raltezo.common.core.ApplicationHelper;
import ru.raltezo.common.core.BackgroundInfoManager;
import ru.raltezo.common.core.CloseInterface;
import ru.raltezo.common.core.DummyApplication;
import ru.raltezo.common.core.DummyWebApplication;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.OldApplication;
import ru.raltezo.common.plugin.IntegerToStringFormat;
import ru.raltezo.common.plugin.PluginsVariableFactory;
import ru.raltezo.common.ui.directories.FRCAsyncRightOwnerViewer;
import ru.raltezo.common.ui.popup.TableDataExport;
import ru.raltezo.common.integration.IntegrationTuningList;
import ru.raltezo.common.ui.task.ServerTaskList;
import ru.raltezo.common.ui.task.ServerTaskResultList;
import ru.raltezo.common.ui.usersgroup.LockRightsOwnerList;
import ru.raltezo.vms.calltransport.ActionCallFrame;
import ru.raltezo.vms.calltransport.SystemCall;
import ru.raltezo.vms.calltransport.ui.TrackWithSound;
import ru.raltezo.vms.calltransport.ui.UserListWithCall;
import ru.raltezo.vms.convert.LinkWithOld;
import ru.raltezo.vms.importroute.ImportRouteFromOsm;
import ru.raltezo.vms.plugin.TypeDataSource;
import ru.raltezo.vms.plugin.TypeDataSourceViewer;
import ru.raltezo.vms.plugin.variable.BuildingRegionToString;
import ru.raltezo.vms.plugin.variable.CalcWayOnDeviceForPeriod;
import ru.raltezo.vms.plugin.variable.CheckPointListToString;
import ru.raltezo.vms.plugin.variable.CheckPointToString;
import ru.raltezo.vms.plugin.variable.ContainerSiteListToString;
import ru.raltezo.vms.plugin.variable.ContractorIDListToString;
import ru.raltezo.vms.plugin.variable.ContractorListToString;
import ru.raltezo.vms.plugin.variable.ContractorToString;
import ru.raltezo.vms.plugin.variable.DeviceAndTransportToString;
import ru.raltezo.vms.plugin.variable.DeviceParameterConditionToString;
import ru.raltezo.vms.plugin.variable.DeviceParameterNamesToString;
import ru.raltezo.vms.plugin.variable.EventTemplateToString;
import ru.raltezo.vms.plugin.variable.ExplanationUnplannedDeviationsToString;
import ru.raltezo.vms.plugin.variable.GeoObjectListToString;
import ru.raltezo.vms.plugin.variable.LotIDToString;
import ru.raltezo.vms.plugin.variable.LotToString;
import ru.raltezo.vms.plugin.variable.NavigationDeviceToString;
import ru.raltezo.vms.plugin.variable.PoliceSubdivisionToString;
import ru.raltezo.vms.plugin.variable.PolygonStringToString;
import ru.raltezo.vms.plugin.variable.ProviderInfoToString;
import ru.raltezo.vms.plugin.variable.Request4PlannedReroutingToString;
import ru.raltezo.vms.plugin.variable.RightOwnerIDToString;
import ru.raltezo.vms.plugin.variable.RightOwnerToString;
import ru.raltezo.vms.plugin.variable.RoadWAToString;
import ru.raltezo.vms.plugin.variable.RouteScheduleToString;
import ru.raltezo.vms.plugin.variable.RouteToString;
import ru.raltezo.vms.plugin.variable.RunScheduleTypeToString;
import ru.raltezo.vms.plugin.variable.ShiftTypeToString;
import ru.raltezo.vms.plugin.variable.SubdivisionToString;
import ru.raltezo.vms.plugin.variable.SubsystemToString;
import ru.raltezo.vms.plugin.variable.TransportFromFile1CStringToString;
import ru.raltezo.vms.plugin.variable.TransportGroupIDToString;
import ru.raltezo.vms.plugin.variable.TransportGroupToString;
import ru.raltezo.vms.plugin.variable.TransportIDListToString;
import ru.raltezo.vms.plugin.variable.TransportListToString;
import ru.raltezo.vms.plugin.variable.TransportStatusToString;
import ru.raltezo.vms.plugin.variable.TransportToString;
import ru.raltezo.vms.plugin.variable.TypeDataSourceToString;
import ru.raltezo.vms.plugin.variable.UsersGroupToString;
import ru.raltezo.vms.plugin.variable.VehicleFleetToString;
import ru.raltezo.vms.plugin.variable.WatchAreaToString;
import ru.raltezo.vms.plugin.variable.WatchAreaTypeToString;
import ru.raltezo.vms.plugin.variable.WaybillListToString;
import ru.raltezo.vms.plugin.viewer.ContainerSiteListDirectoryViewer;
import ru.raltezo.vms.plugin.viewer.UsersGroupListViewer;
import ru.raltezo.vms.ui.DoerFromParamsDirectoryViewer;
import ru.raltezo.vms.ui.RoadJobKind2Transport.RoadJobKind2TransportLinkList;
import ru.raltezo.vms.ui.Subdivision2RouteScheduleLink.Subdivision2RouteScheduleLinkList;
import ru.raltezo.vms.ui.additionalfields.AdditionalFieldsSettings;
import ru.raltezo.vms.ui.additionalfields.ManagerUIAddField;
import ru.raltezo.vms.ui.administrativeunits.AdministrativeUnitsList;
import ru.raltezo.vms.ui.advancedentry.AdvancedSearchEntryList;
import ru.raltezo.vms.ui.agriculturaloperations.AgriculturalOperationsList;
import ru.raltezo.vms.ui.agriculturaloperations.StandardOperationsCultureList;
import ru.raltezo.vms.ui.agricultureplants.AgriculturePlantsDirectoryPresentation;
import ru.raltezo.vms.ui.analytics.AnalyticList;
import ru.raltezo.vms.ui.attachments.AttachmentsList;
import ru.raltezo.vms.ui.availabilitymaterials.AvailabilityMaterialsList;
import ru.raltezo.vms.ui.building.BuildingList;
import ru.raltezo.vms.ui.building.BuildingRegionViewer;
import ru.raltezo.vms.ui.busroutes.Binding2BusRoutesList;
import ru.raltezo.vms.ui.checkpoint.CheckPointDirectoryViewer;
import ru.raltezo.vms.ui.checkpoint.CheckPointList;
import ru.raltezo.vms.ui.checkpoint.CheckPointListDirectoryViewer;
import ru.raltezo.vms.ui.checkpoint.schedule.CheckPointScheduleList;
import ru.raltezo.vms.ui.conductor.ConductorDirectoryViewer;
import ru.raltezo.vms.ui.conductor.ConductorList;
import ru.raltezo.vms.ui.conductor.ConductorToString;
import ru.raltezo.vms.ui.conductor.excludedday.ConductorExcludedDayList;
import ru.raltezo.vms.ui.conductor.scheduletemplate.ConductorScheduleTemplateList;
import ru.raltezo.vms.ui.conductor.scheduleworkday.ConductorScheduleWorkDayList;
import ru.raltezo.vms.ui.conductor.statistic.ConductorWayBillFormStatistic;
import ru.raltezo.vms.ui.conductor.warrant.ConductorWarrantList;
import ru.raltezo.vms.ui.conductor.waybill.ConductorWayBillCashList;
import ru.raltezo.vms.ui.conductor.waybill.ConductorWayBillList;
import ru.raltezo.vms.ui.connectedcartography.ConnectionButton;
import ru.raltezo.vms.ui.contract.ContractList;
import ru.raltezo.vms.ui.contractor.ContractorDirectoryViewer;
import ru.raltezo.vms.ui.contractor.ContractorList;
import ru.raltezo.vms.ui.contractor.ContractorListDirectoryViewer;
import ru.raltezo.vms.ui.contractor.PersonList;
import ru.raltezo.vms.ui.controlddh.ControlDDH;
import ru.raltezo.vms.ui.crew.CrewDirectoryPresentation;
import ru.raltezo.vms.ui.crew.CrewList;
import ru.raltezo.vms.ui.curator.CuratorList;
import ru.raltezo.vms.ui.curator.tracklist.CuratorTrackList;
import ru.raltezo.vms.ui.devicedriver.DeviceDriverList;
import ru.raltezo.vms.ui.devicemessage.DeviceMessagesList;
import ru.raltezo.vms.ui.deviceparameter.DeviceParameterConditionList;
import ru.raltezo.vms.ui.deviceparameter.DeviceParameterConditionViewer;
import ru.raltezo.vms.ui.directories.objectgroups.ObjectGroupIDToString;
import ru.raltezo.vms.ui.directories.objectgroups.ObjectGroupParamViewer;
import ru.raltezo.vms.ui.directories.objectgroups.ObjectGroupToString;
import ru.raltezo.vms.ui.directories.objectgroups.ObjectGroupsTreePresentator;
import ru.raltezo.vms.ui.documents4subsystems.Documents4SubsystemsList;
import ru.raltezo.vms.ui.driver.DriverDirectoryViewer;
import ru.raltezo.vms.ui.driver.DriverList;
import ru.raltezo.vms.ui.driver.DriverToString;
import ru.raltezo.vms.ui.driverexcludedday.DriverExcludedDayList;
import ru.raltezo.vms.ui.driverscheduleworkday.DriverScheduleWorkDayList;
import ru.raltezo.vms.ui.emergancycallcard.EmergancyCallCardList;
import ru.raltezo.vms.ui.event.EventLogUIList;
import ru.raltezo.vms.ui.event.EventsOfDevicesList;
import ru.raltezo.vms.ui.event.controlfunctions.ControlFunctionsListList;
import ru.raltezo.vms.ui.event.eventlogreceiving.EventLogReceivingList;
import ru.raltezo.vms.ui.event.eventtemplate.EventTemplateDirectoryPresentation;
import ru.raltezo.vms.ui.event.eventtemplate.EventTemplateViewer;
import ru.raltezo.vms.ui.event.journaldispatcher.JournalDispatcherList;
import ru.raltezo.vms.ui.explanationdeviations.ExplanationUnplannedDeviationsDirectoryViewer;
import ru.raltezo.vms.ui.explanationdeviations.ExplanationUnplannedDeviationsList;
import ru.raltezo.vms.ui.fuelmeasurement.FuelMeasurementList;
import ru.raltezo.vms.ui.fueloperation.FuelOperationList;
import ru.raltezo.vms.ui.fuelratesbytemperature.FuelRatesByTemperatureList;
import ru.raltezo.vms.ui.geoobject.GeoObjectDirectoryViewer;
import ru.raltezo.vms.ui.geoobject.GeoObjectGroup2RightsOwnerLinkList;
import ru.raltezo.vms.ui.geoobject.GeoObjectGroupList;
import ru.raltezo.vms.ui.geoobject.GeoObjectLayerList;
import ru.raltezo.vms.ui.geoobject.GeoObjectList;
import ru.raltezo.vms.ui.geoobject.IconsListList;
import ru.raltezo.vms.ui.helpdesigner.BackgroundInfoList;
import ru.raltezo.vms.ui.importbusstop.ImportStop;
import ru.raltezo.vms.ui.importdata.ImportList;
import ru.raltezo.vms.ui.information.InformationReceivedDataList;
import ru.raltezo.vms.ui.issuedpasswordsystem.IssuedPasswordListForm;
import ru.raltezo.vms.ui.josm.JosmAction;
import ru.raltezo.vms.ui.josm.JosmUI;
import ru.raltezo.vms.ui.josm.geozone.GeoZonesList;
import ru.raltezo.vms.ui.josm.roadwa.LotViewer;
import ru.raltezo.vms.ui.josm.roadwa.RoadWADirectoryViewer;
import ru.raltezo.vms.ui.josm.roadwa.RoadWAElementList;
import ru.raltezo.vms.ui.josm.roadwa.RoadWAList;
import ru.raltezo.vms.ui.josm.zone.WatchAreaDirectoryViewer;
import ru.raltezo.vms.ui.josm.zone.WatchAreaTypeDirectoryViewer;
import ru.raltezo.vms.ui.josm.zone.ZoneList;
import ru.raltezo.vms.ui.journaldispatcheryotk.JournalDispatcherYOTKList;
import ru.raltezo.vms.ui.loadtileselectarea.LoadTileSelectArea;
import ru.raltezo.vms.ui.logbook.LogBookList;
import ru.raltezo.vms.ui.mapviewer.ListTrackUI;
import ru.raltezo.vms.ui.mapviewer.polygonstringviewer.PolygonStringViewer;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.mapviewer.ui.ProviderInfo;
import ru.raltezo.vms.ui.materialtypes.MaterialTypesList;
import ru.raltezo.vms.ui.mobiledevice.MobileDeviceList;
import ru.raltezo.vms.ui.mobiledevice.MobileDeviceStatusList;
import ru.raltezo.vms.ui.mobileoperator.AccountsListMobileOperatorList;
import ru.raltezo.vms.ui.navigationdevice.DeviceAndTransportDirectoryViewer;
import ru.raltezo.vms.ui.navigationdevice.DeviceParameterNamesViewer;
import ru.raltezo.vms.ui.navigationdevice.LoggerDeviceForm;
import ru.raltezo.vms.ui.navigationdevice.NavigationDeviceDirectoryViewer;
import ru.raltezo.vms.ui.navigationdevice.NavigationDeviceList;
import ru.raltezo.vms.ui.navigationdevice.devicesstates.DevicesStatesForm;
import ru.raltezo.vms.ui.navigationdevice.infoboard.InformationBoardList;
import ru.raltezo.vms.ui.navigationdevice.radiobeacon.RadioBeaconList;
import ru.raltezo.vms.ui.operationalsignificanceparams.OperationalSignificanceParamsList;
import ru.raltezo.vms.ui.outsidetemperature.OutsideTemperatureList;
import ru.raltezo.vms.ui.ownerroadsectionlists.OwnerRoadSectionLists;
import ru.raltezo.vms.ui.personnel.PersonnelList;
import ru.raltezo.vms.ui.plannedtoutput.PlannedOutputList;
import ru.raltezo.vms.ui.plannedtoutput.plannedonmap.PlannedOutputOnMap;
import ru.raltezo.vms.ui.pointsui.ListDataUIT;
import ru.raltezo.vms.ui.pointsui.ListPoints;
import ru.raltezo.vms.ui.police.ConnectionFilterViewer;
import ru.raltezo.vms.ui.police.ShowFile;
import ru.raltezo.vms.ui.police.StateFilterViewer;
import ru.raltezo.vms.ui.police.amun.AmunGraphics;
import ru.raltezo.vms.ui.police.dispositionplans.DispositionPlansList;
import ru.raltezo.vms.ui.police.officers.OfficerList;
import ru.raltezo.vms.ui.police.operationalinformation.ControlObjects;
import ru.raltezo.vms.ui.police.operationalinformation.OperationalInformation;
import ru.raltezo.vms.ui.police.operationalinformation.OperationalInformationSMP;
import ru.raltezo.vms.ui.police.policerosters.PoliceRostersList;
import ru.raltezo.vms.ui.police.policesubdivision.PoliceSubdivisionList;
import ru.raltezo.vms.ui.police.policesubdivision.PoliceSubdivisionTypeDirectoryPresentation;
import ru.raltezo.vms.ui.police.policesubdivision.PoliceSubdivisionViewer;
import ru.raltezo.vms.ui.police.policetasks.PoliceTasksLists;
import ru.raltezo.vms.ui.police.radiobeacon.RadioBeanSignals;
import ru.raltezo.vms.ui.police.sdcm.FastCorrectionsTable;
import ru.raltezo.vms.ui.police.sdcm.FastCorrrectionsGraphic;
import ru.raltezo.vms.ui.police.sdcm.IntegrityMonitoring;
import ru.raltezo.vms.ui.police.sdcm.IonosferCorrectionsTable;
import ru.raltezo.vms.ui.police.sdcm.LongCorrectionsTable;
import ru.raltezo.vms.ui.police.svoevp.DisclaimerGPS;
import ru.raltezo.vms.ui.police.svoevp.HistoryInquiry03;
import ru.raltezo.vms.ui.police.svoevp.HistoryInquiry04;
import ru.raltezo.vms.ui.police.svoevp.HistoryReply03;
import ru.raltezo.vms.ui.police.svoevp.HistoryReply04;
import ru.raltezo.vms.ui.police.svoevp.InformationsMessage;
import ru.raltezo.vms.ui.police.svoevp.SendZap03;
import ru.raltezo.vms.ui.police.svoevp.SendZap04;
import ru.raltezo.vms.ui.police.videocameres.VideoCameresList;
import ru.raltezo.vms.ui.police.warrant.PoliceWarrantList;
import ru.raltezo.vms.ui.police.warrant.warrantview.PoliceWarrant2;
import ru.raltezo.vms.ui.powerline.PowerLineList;
import ru.raltezo.vms.ui.powerline.maintenance.PowerLineMaintenanceList;
import ru.raltezo.vms.ui.rdsrvoperation.DeviceTypeDirectoryPresentation;
import ru.raltezo.vms.ui.rdsrvoperation.RDSrvActionList;
import ru.raltezo.vms.ui.repairinguser.RepairingUser2GroupLinkForm;
import ru.raltezo.vms.ui.repeatersettings.RepeaterSettingsList;
import ru.raltezo.vms.ui.repeatersettings.Transport2RepeaterLinkList;
import ru.raltezo.vms.ui.request.Request4PlannedReroutingDirectoryViewer;
import ru.raltezo.vms.ui.request.Request4PlannedReroutingList;
import ru.raltezo.vms.ui.restriction.RestrictionList;
import ru.raltezo.vms.ui.roadjobkind.RoadJobKindDirectoryPresentation;
import ru.raltezo.vms.ui.roadmaintenance.RoadMaintenanceList;
import ru.raltezo.vms.ui.roadmaintenancebylot.RoadMaintenanceByLotList;
import ru.raltezo.vms.ui.roadmaintenanceresult.RoadMaintenanceResultList;
import ru.raltezo.vms.ui.roads.RoadCheckGeom;
import ru.raltezo.vms.ui.roads.RoadList;
import ru.raltezo.vms.ui.roads.TypeRoadObjectDirectoryPresentation;
import ru.raltezo.vms.ui.roads.controls.PerformedRoadWorkMain;
import ru.raltezo.vms.ui.roads.controls.RoadControls;
import ru.raltezo.vms.ui.roads.controls.RoadControlsMaintence;
import ru.raltezo.vms.ui.roads.crashdataimport.CrashDataImportForm;
import ru.raltezo.vms.ui.roads.crashdataimport.CrashDataImportForm4Stationing;
import ru.raltezo.vms.ui.roads.roadspoint.ListCrashData;
import ru.raltezo.vms.ui.roads.roadspoint.RoadList2;
import ru.raltezo.vms.ui.roads.roadspoint.RoadList3;
import ru.raltezo.vms.ui.roads.roadspoint.StationAsuddList;
import ru.raltezo.vms.ui.route.ImportRoutes;
import ru.raltezo.vms.ui.route.RouteDirectoryViewer;
import ru.raltezo.vms.ui.route.RouteList;
import ru.raltezo.vms.ui.route.routegeom.GenerateGeomRouteFromTrack;
import ru.raltezo.vms.ui.route.routegeom.RouteGeomBuilder;
import ru.raltezo.vms.ui.route.routegeom.RouteGeomBuilder2;
import ru.raltezo.vms.ui.route.traffic.TrafficRouteList;
import ru.raltezo.vms.ui.routeschedule.RouteScheduleDirectoryViewer;
import ru.raltezo.vms.ui.routeschedule.RouteScheduleList;
import ru.raltezo.vms.ui.routeschedule.RunScheduleTypeViewer;
import ru.raltezo.vms.ui.routeschedule.ShiftTypeViewer;
import ru.raltezo.vms.ui.routeschedule.virtcode.VirtCode2RouteScheduleLinkList;
import ru.raltezo.vms.ui.routesshow.RoutesWithTransportList;
import ru.raltezo.vms.ui.routesshow.TestLoading;
import ru.raltezo.vms.ui.routesshow.tablo.OpenTabl;
import ru.raltezo.vms.ui.scheduletemplate.ScheduleTemplateList;
import ru.raltezo.vms.ui.schoolbus.ControlBus;
import ru.raltezo.vms.ui.searchvehicle.SearchVehicleNearZone;
import ru.raltezo.vms.ui.servicing.ServicingList;
import ru.raltezo.vms.ui.servicingattachments.ServicingAttachmentsList;
import ru.raltezo.vms.ui.servicingplan.ServicingPlanList;
import ru.raltezo.vms.ui.sownarea.SownAreaList;
import ru.raltezo.vms.ui.sownarea.geom.SownAreaGeom;
import ru.raltezo.vms.ui.statement4permit.Statement4PermitList;
import ru.raltezo.vms.ui.statusdevice.StatusDeviceList3;
import ru.raltezo.vms.ui.sysparam.CodesOfFuelParameters;
import ru.raltezo.vms.ui.sysparam.CodesOfTimeParameters;
import ru.raltezo.vms.ui.sysparam.InfoForNavigationDeviceFormSVP;
import ru.raltezo.vms.ui.sysparam.ViolationIdList;
import ru.raltezo.vms.ui.sysparam.VisibilityBookmarksFormDriver;
import ru.raltezo.vms.ui.sysparam.VisibilityBookmarksFormNavigationDevice;
import ru.raltezo.vms.ui.sysparam.VisibilityBookmarksFormTS;
import ru.raltezo.vms.ui.systemparameter.form.ListSystemParameterWithSubsystem;
import ru.raltezo.vms.ui.systemparameter.form.RolesListVMS;
import ru.raltezo.vms.ui.systemparameter.form.UserListVMS;
import ru.raltezo.vms.ui.systemparameter.form.UsersGroupListVMS;
import ru.raltezo.vms.ui.systemparameter.multiplechanges.VisibilityBookmarksFormDriverWithoutSave;
import ru.raltezo.vms.ui.systemparameter.multiplechanges.VisibilityBookmarksFormNavigationDeviceWithoutSave;
import ru.raltezo.vms.ui.systemparameter.multiplechanges.VisibilityBookmarksFormTSWithoutSave;
import ru.raltezo.vms.ui.territorialorder.TerritorialOrderList;
import ru.raltezo.vms.ui.timetableoutput.TimetableOutputList;
import ru.raltezo.vms.ui.tracks.CalcShortestPath;
import ru.raltezo.vms.ui.tracks.CalcShortestPathView;
import ru.raltezo.vms.ui.tracks.FindObject;
import ru.raltezo.vms.ui.tracks.GeneratePartitionAreas;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.raltezo.vms.ui.tracks.TrackAllTs;
import ru.raltezo.vms.ui.tracks.TrackAllWarrant;
import ru.raltezo.vms.ui.tracks.TrackAllWithControlFunction;
import ru.raltezo.vms.ui.tracks.TrackAllWithPeriods;
import ru.raltezo.vms.ui.tracks.TrackInRealTime;
import ru.raltezo.vms.ui.tracks.TrackInRealTime2;
import ru.raltezo.vms.ui.tracks.TrackInRealTimeView;
import ru.raltezo.vms.ui.tracks.TrackInRealTimeViewTest;
import ru.raltezo.vms.ui.tracks.TrackWithAcceleration;
import ru.raltezo.vms.ui.tracks.editortrack.CopyTrack;
import ru.raltezo.vms.ui.tracks.editortrack.EditorTrack;
import ru.raltezo.vms.ui.tracks.trackforroute.TrackAllRoute;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.TrackInRealTimeLite;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.TrackInRealTimeLiteBus;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.busnew.TrackInRealTimeLiteBusNew;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.event.TransportMessage;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport.TrackInRealTimeLiteImageFromCrewWithAngle;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport.TrackInRealTimeLiteImageFromCrewWithAngleSocket;
import ru.raltezo.vms.ui.tracks.tracksmp.TrackAllWithPeriodsAndEmergancyCallCard;
import ru.raltezo.vms.ui.tracks.tracksmp.TrackAllWithPeriodsAndStatus;
import ru.raltezo.vms.ui.tracks.tracksmp.TrackInRealTimeSMP;
import ru.raltezo.vms.ui.tracks.tracksmp.TrackInRealTimeSMP3;
import ru.raltezo.vms.ui.tracks.trackwithzones.TrackInRealTimeWithZones;
import ru.raltezo.vms.ui.trackwithaccessoryarea.TrackWithAccessoryArea;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.raltezo.vms.ui.transport.TransportFromFile1CViewer;
import ru.raltezo.vms.ui.transport.TransportFunctionalServicesDirectoryPresentation;
import ru.raltezo.vms.ui.transport.TransportGroupDirectoryPresentation;
import ru.raltezo.vms.ui.transport.TransportGroupViewer;
import ru.raltezo.vms.ui.transport.TransportKindParamViewer;
import ru.raltezo.vms.ui.transport.TransportKindToString;
import ru.raltezo.vms.ui.transport.TransportList;
import ru.raltezo.vms.ui.transport.TransportListDirectoryViewer;
import ru.raltezo.vms.ui.transport.group.SubsystemViewer;
import ru.raltezo.vms.ui.transport.group.TransportGroupListDirectoryViewer;
import ru.raltezo.vms.ui.transport.group.TransportGroupListToString;
import ru.raltezo.vms.ui.transport.kind.TransportKindDirectoryPresentation;
import ru.raltezo.vms.ui.transport.kind.TransportKindRouteRulesList;
import ru.raltezo.vms.ui.transport.kind.TransportStatusViewer;
import ru.raltezo.vms.ui.transport.report.DeviceTestingReportDirectoryViewer;
import ru.raltezo.vms.ui.transport.report.DeviceTestingReportList;
import ru.raltezo.vms.ui.transport.report.DeviceTestingReportToString;
import ru.raltezo.vms.ui.transport.rnisimport.RnisImportForm;
import ru.raltezo.vms.ui.transport.status.TransportStatusDirectoryPresentation;
import ru.raltezo.vms.ui.transport.traffic.PassengerTrafficList;
import ru.raltezo.vms.ui.transport.type.TransportTypeDirectoryPresentation;
import ru.raltezo.vms.ui.transportstop.TransportStopList;
import ru.raltezo.vms.ui.vehiclefleet.PZVehicleFleetDirectoryViewer;
import ru.raltezo.vms.ui.vehiclefleet.VehicleFleetList;
import ru.raltezo.vms.ui.voiting.TrackOfVoting;
import ru.raltezo.vms.ui.warrant.SubdivisionViewer;
import ru.raltezo.vms.ui.warrant.WarrantList;
import ru.raltezo.vms.ui.waybill.WayBillList;
import ru.raltezo.vms.ui.waybill.WaybillListDirectoryViewer;
import ru.raltezo.vms.ui.waybill.currentday.WarrantOnCurrentDay;
import ru.raltezo.vms.ui.waybill.currentday.WarrantOnCurrentDay2;
import ru.raltezo.vms.ui.waybillcalendar.WaybillCalendarList;
import ru.raltezo.vms.ui.waybilldanger.WayBillDangerList;
import ru.raltezo.vms.ui.waybillsimple.WayBillSimpleList;
import ru.raltezo.vms.ui.weather.WeatherConditionsList;
import ru.raltezo.vms.ui.weather.WeatherGraphics;
import ru.raltezo.vms.ui.weather.WeatherStationList;
import ru.raltezo.vms.ui.weather.maps.WeatherGraphicsMap;
import ru.raltezo.vms.ui.weather.mapspolygon.WeatherGraphicsMapPolygon;
import ru.branerix.beanviewer.core.additional.AddFieldManager;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.core.entities.SubsystemCore;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.geo.entities.GeoObject;
import ru.branerix.ws.objects.police.entities.FunctionalServices;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.police.entities.PoliceSubdivisionType;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.entities.AgriculturePlants;
import ru.branerix.ws.objects.vms.entities.BuildingRegion;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.ContainerSite;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCondition;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.objects.vms.entities.TransportStatus;
import ru.branerix.ws.objects.vms.entities.TransportType;
import ru.branerix.ws.objects.vms.entities.TypeRoadObject;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.entities.WatchAreaType;
import ru.branerix.ws.objects.vms.entities.WayBill;

/**
 * Registers, as side effects on shared static registries, every menu entry, settings form, popup,
 * plugin variable type and background message type of this client. All the work happens in the
 * constructor, so creating one instance is what populates the registries.
 */
public class AppHelper {

    /**
     * Registration order inside each registry is kept as written, and the first entry is the
     * system parameters list.
     */
    public AppHelper() {
        // The client code is assigned before any entry is added, so every registration below is
        // made after it is set.
        ApplicationHelper.clientCode = "java.vms";
        // Each add takes a display name, a mode string and the class to open. An empty mode means
        // the class's default behaviour.
        ApplicationHelper.add("Системные параметры", "", ListSystemParameterWithSubsystem.class);
        ApplicationHelper.add("Пользователи", "", UserListVMS.class);
        ApplicationHelper.add("Список групп пользователей", "", UsersGroupListVMS.class);
        // The user, user group and role entries open UserListVMS, UsersGroupListVMS and
        // RolesListVMS. These come from the same systemparameter form package as the system
        // parameters list before them, and all three pass an empty mode.
        ApplicationHelper.add("Роли пользователей", "", RolesListVMS.class);
        // Administrative units and building addresses are plain list entries. BuildingList shares
        // its building package with BuildingRegionViewer, the viewer that variable 142 and
        // variables 4000 to 4003 use further down.
        ApplicationHelper.add("Административные единицы", "", AdministrativeUnitsList.class);
        ApplicationHelper.add("Адреса домов", "", BuildingList.class);
        // DummyApplication stands behind several unrelated names here: analytics, web report
        // settings and user tests. The display name is therefore the only thing that tells these
        // entries apart.
        ApplicationHelper.add("Аналитика", "", DummyApplication.class);
        // The conductor ticket sheets have three screens under different names: this
        // ConductorWayBillList entry, the cash desk ConductorWayBillCashList entry and the
        // statistics ConductorWayBillFormStatistic entry. Each is a separate class, not a mode of
        // one class.
        ApplicationHelper.add("Билетно-учетные листы", "", ConductorWayBillList.class);
        // PerformedRoadWorkMain comes from the roads controls package. That package also supplies
        // RoadControls and RoadControlsMaintence, used by the road control and analysis entry and
        // the task summary entry registered later.
        ApplicationHelper.add("Выполненные объемы работ по дороге", "", PerformedRoadWorkMain.class);
        // The two shortest-path entries point to different classes: CalcShortestPath for the name
        // marked old and CalcShortestPathView for the plain name. The display suffix, not a mode,
        // selects between them.
        ApplicationHelper.add("Вычисление кратчайшего пути old", "", CalcShortestPath.class);
        ApplicationHelper.add("Вычисление кратчайшего пути", "", CalcShortestPathView.class);
        // The sown area geometry entry uses SownAreaGeom from a geom subpackage. The sown area
        // list further down uses SownAreaList from the parent package, under its own name.
        ApplicationHelper.add("Геометрия посевных площадей", "", SownAreaGeom.class);
        // WeatherGraphics is one of three weather chart or map screens. The point value and
        // polygon displays registered later use WeatherGraphicsMap and WeatherGraphicsMapPolygon.
        ApplicationHelper.add("График погодных условий", "", WeatherGraphics.class);
        // Driver and conductor work schedules are two separate list classes registered side by
        // side. Driver days off and the conductor timesheet come later, each with its own class.
        ApplicationHelper.add("График работы водителя", "", DriverScheduleWorkDayList.class);
        ApplicationHelper.add("График работы кондуктора", "", ConductorScheduleWorkDayList.class);
        // CuratorTrackList sits in a tracklist subpackage of the curator package, whose
        // CuratorList backs the curator list entry further down.
        ApplicationHelper.add("Данные кураторов", "", CuratorTrackList.class);
        // DummyWebApplication is likewise shared, by the dispatcher entry and by the
        // transport-to-device link entry.
        ApplicationHelper.add("Диспетчер", "", DummyWebApplication.class);
        // The two dispatcher journals are distinct classes whose display names differ only by a
        // suffix. Each has its own entry, and neither is a mode of the other.
        ApplicationHelper.add("Журнал диспетчера ЯОТК", "", JournalDispatcherYOTKList.class);
        ApplicationHelper.add("Журнал диспетчера", "", JournalDispatcherList.class);
        // Three log screens follow, for the receiving server log, the VMS event log and the
        // message log. Each is backed by its own class from the event package or one of its
        // subpackages.
        ApplicationHelper.add("Журнал сервера приема", "", EventLogReceivingList.class);
        ApplicationHelper.add("Журнал событий VMS", "", EventLogUIList.class);
        ApplicationHelper.add("Журнал сообщений", "", EventsOfDevicesList.class);
        ApplicationHelper.add("Журнал учета работ", "", LogBookList.class);
        ApplicationHelper.add("Загрузка тайлов выбранной области", "", LoadTileSelectArea.class);
        // GenerateGeomRouteFromTrack shares the routegeom package with RouteGeomBuilder and
        // RouteGeomBuilder2, which appear below as the route builder and route approval entries.
        ApplicationHelper.add("Задание геометрии маршрута на основе трека", "", GenerateGeomRouteFromTrack.class);
        // Road maintenance tasks and power line inspection tasks are two task lists from different
        // packages. The matching object lists for roads and power lines are registered further
        // down.
        ApplicationHelper.add("Задания на обслуживание дорог", "", RoadMaintenanceList.class);
        ApplicationHelper.add("Задания на проверку ЛЭП", "", PowerLineMaintenanceList.class);
        ApplicationHelper.add("Закрепленные обслуживаемые организации", "", RepairingUser2GroupLinkForm.class);
        // FuelMeasurementList is one of the fuel screens. Fuel operations and the
        // temperature-based fuel rate coefficients are registered separately with their own
        // classes.
        ApplicationHelper.add("Замеры", "", FuelMeasurementList.class);
        ApplicationHelper.add("Заявления на получение специального разрешения на перевозку ТГ", "", Statement4PermitList.class);
        // The two osm imports use separate classes, ImportRouteFromOsm for geometry and ImportStop
        // for stops, with the general ImportList entry registered between them.
        ApplicationHelper.add("Импорт геометрии из osm", "", ImportRouteFromOsm.class);
        ApplicationHelper.add("Импорт данных", "", ImportList.class);
        ApplicationHelper.add("Импорт остановок из osm", "", ImportStop.class);
        // EmergancyCallCardList is the call card list. The track screen that combines movement
        // periods with call cards is registered later under
        // TrackAllWithPeriodsAndEmergancyCallCard.
        ApplicationHelper.add("Карточки вызова СМП", "", EmergancyCallCardList.class);
        ApplicationHelper.add("Касса - Билетно-учетные листы", "", ConductorWayBillCashList.class);
        // BackgroundInfoList is the help designer screen. Background message types themselves are
        // registered at the end through BackgroundInfoManager, not through this menu registry.
        ApplicationHelper.add("Конструктор справки", "", BackgroundInfoList.class);
        ApplicationHelper.add("Контроль и анализ обслуживания дорог", "", RoadControls.class);
        // CopyTrack and EditorTrack share the editortrack package. The track editing entry for
        // EditorTrack comes later in the list.
        ApplicationHelper.add("Копирование треков", "", CopyTrack.class);
        ApplicationHelper.add("Коэффициенты расхода топлива в зависимости от температуры", "", FuelRatesByTemperatureList.class);
        // TrafficRouteList is a separate class from RouteList, so this entry is not one of the
        // RouteList mode variants that follow.
        ApplicationHelper.add("Маршрут движения", "", TrafficRouteList.class);
        // RouteList is registered several times. The mode string ("RouteEasy" here; "josmEdit",
        // "withGeom" and "SchoolBus" further down) is what makes each entry behave differently.
        // Renaming a mode changes which variant opens.
        ApplicationHelper.add("Маршруты (упрощ.)", "RouteEasy", RouteList.class);
        // This is the plain RouteList entry with an empty mode, the counterpart of the simplified
        // one above.
        ApplicationHelper.add("Маршруты", "", RouteList.class);
        // WeatherStationList lists weather stations. Weather conditions and the weather chart are
        // registered under other names with their own classes.
        ApplicationHelper.add("Метеостанции", "", WeatherStationList.class);
        // ControlDDH backs the road maintenance monitoring name and is a different class from
        // RoadControls, which backs the control and analysis name above.
        ApplicationHelper.add("Мониторинг обслуживания дорог", "", ControlDDH.class);
        // The standard operation sets for crops and the agricultural operations list are separate
        // classes from one package. Only this one carries the operation set name.
        ApplicationHelper.add("Наборы типовых с/х операций", "", StandardOperationsCultureList.class);
        // Attachments and their servicing plan are separate entries: AttachmentsList here, and
        // ServicingAttachmentsList under the attachment servicing plan name later.
        ApplicationHelper.add("Навесное оборудование", "", AttachmentsList.class);
        ApplicationHelper.add("Наличие материалов", "", AvailabilityMaterialsList.class);
        // Three warrant lists come in a row, for conductors, for police and in general, each
        // backed by its own class. The police warrant issue screen PoliceWarrant2 is registered
        // later in the block marked for the police.
        ApplicationHelper.add("Наряд кондукторов", "", ConductorWarrantList.class);
        ApplicationHelper.add("Наряды полиции", "", PoliceWarrantList.class);
        ApplicationHelper.add("Наряды", "", WarrantList.class);
        // The additional field settings screen sits beside the ManagerUIAddField instance that the
        // constructor sets on AddFieldManager at its end.
        ApplicationHelper.add("Настройка дополнительный полей","",AdditionalFieldsSettings.class);
        // ServerTaskList and IntegrationTuningList come from the shared common packages rather
        // than this client's own. The scheduled plugin results list, ServerTaskResultList, is
        // registered further down.
        ApplicationHelper.add("Настройка запуска плагинов по расписанию", "", ServerTaskList.class);
        ApplicationHelper.add("Настройки плагинов интеграции", "", IntegrationTuningList.class);
        ApplicationHelper.add("Настройка отчетов для web-интерфейса", "", DummyApplication.class);
        // The route calculation rules per transport type use TransportKindRouteRulesList. It lives
        // in the same kind package as the transport type directory form registered among the
        // system directories.
        ApplicationHelper.add("Настройки вычисления маршрута для типа ТС", "", TransportKindRouteRulesList.class);
        // Repeater settings and relaying from vehicles to repeaters are two classes from the
        // repeatersettings package, registered as neighbouring entries.
        ApplicationHelper.add("Настройки ретрансляторов", "", RepeaterSettingsList.class);
        ApplicationHelper.add("Настройки ретрансляции от ТС", "", Transport2RepeaterLinkList.class);
        ApplicationHelper.add("Нерабочие дни водителей", "", DriverExcludedDayList.class);
        // ServicingPlanList backs the servicing norms name, and ServicingList backs the servicing
        // plans name registered later. The class, not the wording of the name, identifies each
        // screen.
        ApplicationHelper.add("Нормы ТО", "", ServicingPlanList.class);

        // OperationalInformation shares its package with ControlObjects and
        // OperationalInformationSMP. Those two are registered in the police block and as the call
        // management entry.
        ApplicationHelper.add("Оперативная информация", "", OperationalInformation.class);


        // Fuel operations open FuelOperationList, separate from the fuel measurement and fuel rate
        // entries above.
        ApplicationHelper.add("Операции c топливом", "", FuelOperationList.class);
        // Each real-time display entry below opens a different class, and every one of them passes
        // an empty mode. Suffixes such as 2 and 3 in the display names belong to the names only;
        // they do not map to modes.
        ApplicationHelper.add("Отображение в реальном времени для автобусов", "", TrackInRealTimeLiteBus.class);
        ApplicationHelper.add("Отображение в реальном времени для автобусов 2", "", TrackInRealTimeLiteBusNew.class);
        ApplicationHelper.add("Отображение в реальном времени для СМП 2", "", TrackInRealTimeLite.class);
        ApplicationHelper.add("Отображение в реальном времени для СМП 3", "", TrackInRealTimeSMP3.class);
        ApplicationHelper.add("Отображение в реальном времени для СМП", "", TrackInRealTimeSMP.class);
        ApplicationHelper.add("Отображение в реальном времени с зонами", "", TrackInRealTimeWithZones.class);
        // The two crew icon views differ by class: TrackInRealTimeLiteImageFromCrewWithAngle and
        // its Socket counterpart, both from the withuitransport package.
        ApplicationHelper.add("Отображение в реальном времени с иконками бригад", "", TrackInRealTimeLiteImageFromCrewWithAngle.class);
        ApplicationHelper.add("Отображение в реальном времени с иконками бригад 2", "", TrackInRealTimeLiteImageFromCrewWithAngleSocket.class);
        // The full-path entries that follow also choose their behaviour by class. In order they
        // cover routes, control functions, warrants, movement periods, periods with call cards,
        // periods with statuses, sound, and the plain TrackAll.
        ApplicationHelper.add("Отображение всего пути для автобусов", "", TrackAllRoute.class);
        ApplicationHelper.add("Отображение всего пути для ЖКХ", "", TrackAllWithControlFunction.class);
        ApplicationHelper.add("Отображение всего пути по нарядам", "", TrackAllWarrant.class);
        ApplicationHelper.add("Отображение всего пути с периодами движения", "", TrackAllWithPeriods.class);
        ApplicationHelper.add("Отображение всего пути с периодами и карточками вызова", "", TrackAllWithPeriodsAndEmergancyCallCard.class);
        ApplicationHelper.add("Отображение всего пути с периодами и статусами", "", TrackAllWithPeriodsAndStatus.class);
        // TrackWithSound comes from the calltransport ui package rather than the tracks package,
        // alongside UserListWithCall used for the user list with calling.
        ApplicationHelper.add("Отображение всего пути со звуком", "", TrackWithSound.class);
        ApplicationHelper.add("Отображение всего пути", "", TrackAll.class);
        // The real-time group goes on with TrackInRealTime2, TrackInRealTime,
        // TrackWithAccessoryArea, TrackInRealTimeView and TrackInRealTimeViewTest, each under its
        // own name.
        ApplicationHelper.add("Отображение данных в реальном времени new", "", TrackInRealTime2.class);
        ApplicationHelper.add("Отображение данных в реальном времени old", "", TrackInRealTime.class);
        ApplicationHelper.add("Отображение данных в реальном времени со слежением", "", TrackWithAccessoryArea.class);
        ApplicationHelper.add("Отображение данных в реальном времени", "", TrackInRealTimeView.class);
        ApplicationHelper.add("Отображение данных в реальном времени3", "", TrackInRealTimeViewTest.class);
        // ListPoints is passed again near the end of the menu list with this same display name and
        // an empty mode, so the two calls have identical arguments.
        ApplicationHelper.add("Отображение данных", "", ListPoints.class);
        // The polygon and point value displays open WeatherGraphicsMapPolygon and
        // WeatherGraphicsMap from the weather package, although their display names do not mention
        // weather.
        ApplicationHelper.add("Отображение значений полигонами", "", WeatherGraphicsMapPolygon.class);
        // ListDataUIT backs the display settings name and shares the pointsui package with
        // ListPoints.
        ApplicationHelper.add("Отображение настройки", "", ListDataUIT.class);
        ApplicationHelper.add("Отображение перемещения урны для голосования", "", TrackOfVoting.class);
        ApplicationHelper.add("Отображение пути с ускорением", "", TrackWithAcceleration.class);
        ApplicationHelper.add("Отображение точечных значений", "", WeatherGraphicsMap.class);
        // ActionCallFrame opens the call data view. It belongs to the calltransport package, whose
        // SystemCall the constructor initialises near its end.
        ApplicationHelper.add("Отобразить данные звонков", "", ActionCallFrame.class);
        ApplicationHelper.add("Параметры эксплуатационной значимости", "", OperationalSignificanceParamsList.class);
        // VehicleFleetList serves several directories that differ only by mode: "CX" for
        // agricultural fleets, "CP" for harvest reception points, "PZ" for vehicle parking. The
        // bus station list further down passes an empty mode.
        ApplicationHelper.add("Парки С/Х ТС", "CX", VehicleFleetList.class);
        // PassengerTrafficList is a separate class placed between the CX and CP VehicleFleetList
        // entries; it is not a VehicleFleetList mode.
        ApplicationHelper.add("Пассажиропоток", "", PassengerTrafficList.class);
        // Mode CP selects the harvest reception point variant. The class is the same
        // VehicleFleetList used by the CX and PZ entries.
        ApplicationHelper.add("Приемные пункты урожая", "CP", VehicleFleetList.class);
        // The "PZ" mode here matches PZVehicleFleetDirectoryViewer, which backs plugin variable
        // 143 (vehicle parking).
        ApplicationHelper.add("Стоянки ТС", "PZ", VehicleFleetList.class);
        // Personnel, the unified disposition plan, the road maintenance plan by lot and the
        // attachment servicing plan follow, each with its own class and an empty mode.
        ApplicationHelper.add("Персонал", "", PersonnelList.class);
        ApplicationHelper.add("План единой дислокации", "", DispositionPlansList.class);
        ApplicationHelper.add("План на обслуживание дорог", "", RoadMaintenanceByLotList.class);
        ApplicationHelper.add("План ТО навесного оборудования", "", ServicingAttachmentsList.class);
        // PoliceRostersList, the duty planning screen from the police package, is registered
        // before the block marked for the police.
        ApplicationHelper.add("Планирование дежурств", "", PoliceRostersList.class);
        ApplicationHelper.add("Планы ТО", "", ServicingList.class);
        ApplicationHelper.add("Погодные условия", "", WeatherConditionsList.class);
        // FindObject backs the address search, and SearchVehicleNearZone the search for vehicles
        // near a geozone. Both are entries with an empty mode.
        ApplicationHelper.add("Поиск адресов", "", FindObject.class);
        ApplicationHelper.add("Поиск ТС вблизи геозоны", "", SearchVehicleNearZone.class);
        ApplicationHelper.add("Посевные площади", "", SownAreaList.class);
        // RouteGeomBuilder backs the route builder name. Its counterpart RouteGeomBuilder2 is
        // registered under the route approval name further down.
        ApplicationHelper.add("Построитель маршрутов", "", RouteGeomBuilder.class);
        // NavigationDeviceList is the device list. NavigationDeviceDirectoryViewer, from the same
        // package, backs plugin variable 101.
        ApplicationHelper.add("Приборы навигации", "", NavigationDeviceList.class);
        // The display name string ends with a space, and that space is part of the value passed to
        // add.
        ApplicationHelper.add("Принадлежность участка дороги владельцу ", "", OwnerRoadSectionLists.class);

        // WayBillSimpleList has three variants, selected by "withRouteBash", "withRoute" or an
        // empty mode.
        ApplicationHelper.add("Путевые листы (упрощ.) для Башкирии", "withRouteBash", WayBillSimpleList.class);
        // Mode withRoute selects the variant with a route. It sits between the withRouteBash
        // variant above and the empty-mode variant below.
        ApplicationHelper.add("Путевые листы (упрощ.) с маршрутом", "withRoute", WayBillSimpleList.class);
        ApplicationHelper.add("Путевые листы (упрощ.)", "", WayBillSimpleList.class);
        // WayBillDangerList and WayBillList are separate classes, not WayBillSimpleList modes, and
        // both pass an empty mode.
        ApplicationHelper.add("Путевые листы для ОГ", "", WayBillDangerList.class);
        ApplicationHelper.add("Путевые листы", "", WayBillList.class);
        // RoadMaintenanceResultList backs the road maintenance work name, the third road
        // maintenance list after the task list and the plan by lot.
        ApplicationHelper.add("Работы по обслуживанию дорог", "", RoadMaintenanceResultList.class);
        // GeneratePartitionAreas backs the route partition name and comes from the tracks package,
        // like the track display classes.
        ApplicationHelper.add("Разбиение маршрута", "", GeneratePartitionAreas.class);
        // The output timetable, the checkpoint schedule and the route schedules are three separate
        // lists. RouteScheduleDirectoryViewer, from the routeschedule package, backs plugin
        // variable 127.
        ApplicationHelper.add("Расписание выхода на маршрут", "", TimetableOutputList.class);
        ApplicationHelper.add("Расписание через КТ", "", CheckPointScheduleList.class);
        ApplicationHelper.add("Расписания маршрутов", "", RouteScheduleList.class);
        ApplicationHelper.add("Редактирование треков", "", EditorTrack.class);
        // The two editor entries use JosmUI and JosmAction. The RouteList entry with mode josmEdit
        // further down is a separate registration.
        ApplicationHelper.add("Редактор", "", JosmUI.class);
        ApplicationHelper.add("Редактор2", "", JosmAction.class);
        ApplicationHelper.add("Результаты запуска плагинов", "", ServerTaskResultList.class);
        // RoadControlsMaintence backs the task completion summary and comes from the same controls
        // package as RoadControls.
        ApplicationHelper.add("Сводка о выполнении заданий", "", RoadControlsMaintence.class);
        // The two link lists pair route schedules with a column and with a virtual code. They are
        // separate classes from different packages.
        ApplicationHelper.add("Связь колонны и пары: маршрут-график выхода", "", Subdivision2RouteScheduleLinkList.class);
        ApplicationHelper.add("Связь маршрут-график выхода-виртуальный код Гранита", "", VirtCode2RouteScheduleLinkList.class);
        // LinkWithOld comes from the convert package and is registered with an empty mode.
        ApplicationHelper.add("Связь со старой версией программы", "", LinkWithOld.class);
        ApplicationHelper.add("Связь транспорта с прибором", "", DummyWebApplication.class);
        // AgriculturalOperationsList comes from the same package as the standard operation sets
        // registered earlier.
        ApplicationHelper.add("Сельскохозяйственные операции", "", AgriculturalOperationsList.class);
        // DeviceParameterConditionList lists the configured device parameters.
        // DeviceParameterConditionViewer, from the same package, backs plugin variable 122.
        ApplicationHelper.add("Сконфигурированные параметры устройств", "", DeviceParameterConditionList.class);
        // MobileDeviceStatusList backs mobile device tracking. The plain mobile device list and
        // the list of messages from mobile devices are registered further down.
        ApplicationHelper.add("Слежение за мобильными устройствами", "", MobileDeviceStatusList.class);
        // RouteGeomBuilder2 backs the route approval name, the counterpart of the route builder
        // registered earlier.
        ApplicationHelper.add("Согласование маршрута", "", RouteGeomBuilder2.class);
        // DevicesStatesForm backs the vehicle movement state name. It is a different class from
        // the OldApplication device state entries just after it.
        ApplicationHelper.add("Состояние движения транспортных средств", "", DevicesStatesForm.class);
        // Two device state entries open the same OldApplication class with an empty mode, so they
        // differ only by display name.
        ApplicationHelper.add("Состояние устройств 2", "", OldApplication.class);
        ApplicationHelper.add("Состояние устройств", "", OldApplication.class);
        // This empty-mode call is the fourth VehicleFleetList registration, after the CX, CP and
        // PZ ones.
        ApplicationHelper.add("Список автостанций", "", VehicleFleetList.class);
        // CrewList is the crew list. The crew directory form is registered among the system
        // directories for the Crew entity.
        ApplicationHelper.add("Список бригад", "", CrewList.class);
        // DriverList is the driver list. DriverDirectoryViewer and DriverToString back plugin
        // variable 108.
        ApplicationHelper.add("Список водителей", "", DriverList.class);
        // GeoZonesList, from the josm geozone package, is a different class from ZoneList, which
        // backs the zone list entries below.
        ApplicationHelper.add("Список геозон", "", GeoZonesList.class);
        // Four road lists come from three packages: RoadWAList here, RoadList under the _new name,
        // and RoadList2 and RoadList3 from the roadspoint package.
        ApplicationHelper.add("Список дорог", "", RoadWAList.class);

        ApplicationHelper.add("Список дорог_new", "", RoadList.class);

        ApplicationHelper.add("Список дорог 2", "", RoadList2.class);

        ApplicationHelper.add("Список дорог с информацией", "", RoadList3.class);
        // DeviceDriverList is a different class from DriverList, which backs the driver list entry
        // below.
        ApplicationHelper.add("Список драйверов", "", DeviceDriverList.class);
        // ZoneList appears twice, here with an empty mode and next with mode bash.
        // WatchAreaDirectoryViewer, from the same zone package, backs variable 104.
        ApplicationHelper.add("Список зон", "", ZoneList.class);
        // ZoneList with mode "bash" is a separate variant of the plain zone list registered just
        // above.
        ApplicationHelper.add("Список зон Башнефть", "bash", ZoneList.class);
        // The classifier list opens AnalyticList, while the analytics name near the start opens
        // DummyApplication, so these two analytics-related names reach different classes.
        ApplicationHelper.add("Список классификаторов", "", AnalyticList.class);
        // The command list is the one entry that uses the mode "all".
        ApplicationHelper.add("Список команд", "all", RDSrvActionList.class);
        // ConductorList and ConductorDirectoryViewer are separate classes. The viewer, together
        // with ConductorToString, backs plugin variable 114.
        ApplicationHelper.add("Список кондукторов", "", ConductorList.class);
        // ControlFunctionsListList, from the event controlfunctions package, backs the control
        // rules list.
        ApplicationHelper.add("Список контролирующих правил", "", ControlFunctionsListList.class);
        // CheckPointList is the checkpoint list. CheckPointDirectoryViewer and
        // CheckPointListDirectoryViewer back variables 109 and 113.
        ApplicationHelper.add("Список контрольных точек", "", CheckPointList.class);
        ApplicationHelper.add("Список кураторов", "", CuratorList.class);
        // PowerLineList lists power lines. Their inspection task list, PowerLineMaintenanceList,
        // is registered earlier.
        ApplicationHelper.add("Список ЛЭП", "", PowerLineList.class);
        ApplicationHelper.add("Список мобильных устройств", "", MobileDeviceList.class);
        // ContractorList is the organisation list. ContractorDirectoryViewer and
        // ContractorListDirectoryViewer back variables 115, 116 and 1116.
        ApplicationHelper.add("Список организаций", "", ContractorList.class);
        // TransportStopList lists stops, while the osm stop import earlier uses ImportStop.
        ApplicationHelper.add("Список остановок", "", TransportStopList.class);
        // PoliceSubdivisionList lists subdivisions. PoliceSubdivisionViewer backs variable 137,
        // and the subdivision type directory is registered among the system directories.
        ApplicationHelper.add("Список подразделений", "", PoliceSubdivisionList.class);
        // UserListWithCall comes from the calltransport ui package and is a different class from
        // UserListVMS at the start.
        ApplicationHelper.add("Список пользователей с возможностью вызова", "", UserListWithCall.class);
        // WaybillCalendarList backs the holiday list and RestrictionList the obstacle list, each
        // with an empty mode.
        ApplicationHelper.add("Список праздничных дней", "", WaybillCalendarList.class);
        ApplicationHelper.add("Список препятствий", "", RestrictionList.class);
        ApplicationHelper.add("Список происшествий", "", PoliceTasksLists.class);
        // PoliceTasksLists is reused for the call list through the "smp" mode. The incident list
        // above uses the same class with an empty mode.
        ApplicationHelper.add("Список вызовов", "smp", PoliceTasksLists.class);
        // AdvancedSearchEntryList backs the object extension list. AdvancedSearchItem, from the ws
        // objects package, is the value class of variable 103.
        ApplicationHelper.add("Список расширений объектов", "", AdvancedSearchEntryList.class);
        // DeviceMessagesList is a different class from EventsOfDevicesList, which backs the
        // message log above.
        ApplicationHelper.add("Список сообщений от мобильных устройств", "", DeviceMessagesList.class);
        // OfficerList backs the staff list and comes from the police officers package.
        ApplicationHelper.add("Список сотрудников", "", OfficerList.class);
        // The two current warrant lists use WarrantOnCurrentDay and WarrantOnCurrentDay2. The 2 in
        // the display name matches the class suffix.
        ApplicationHelper.add("Список текущих нарядов", "", WarrantOnCurrentDay.class);
        ApplicationHelper.add("Список текущих нарядов2", "", WarrantOnCurrentDay2.class);
        // TransportList is the transport list. TransportDirectoryViewer and
        // TransportListDirectoryViewer back variables 110, 111 and 1111.
        ApplicationHelper.add("Список транспорта", "", TransportList.class);
        // Outside temperatures have a list of their own. The fuel rates by temperature entry
        // earlier uses a different class.
        ApplicationHelper.add("Список уличных температур", "", OutsideTemperatureList.class);
        // LoggerDeviceForm backs the list of devices sending data and shares the navigationdevice
        // package with the device list.
        ApplicationHelper.add("Список устройств, передающих данные", "", LoggerDeviceForm.class);
        ApplicationHelper.add("Статистика - Билетно-учетные листы", "", ConductorWayBillFormStatistic.class);
        // The conductor timesheet opens ConductorExcludedDayList and the conductor schedule
        // template opens ConductorScheduleTemplateList. The plain schedule template uses
        // ScheduleTemplateList.
        ApplicationHelper.add("Табель кондуктора", "", ConductorExcludedDayList.class);
        ApplicationHelper.add("Типы материалов", "", MaterialTypesList.class);
        ApplicationHelper.add("Шаблон графика кондуктора", "", ConductorScheduleTemplateList.class);
        ApplicationHelper.add("Шаблон графика", "", ScheduleTemplateList.class);
        // ListTrackUI backs the templates for showing the travelled path and comes from the
        // mapviewer package.
        ApplicationHelper.add("Шаблоны отображения пройденного пути", "", ListTrackUI.class);
        // The five geo object entries (groups, layers, objects, rights and icons) come from the
        // geoobject package. GeoObjectDirectoryViewer, from that package, backs variable 134.
        ApplicationHelper.add("Группы ПГО", "", GeoObjectGroupList.class);
        ApplicationHelper.add("Слои ПГО", "", GeoObjectLayerList.class);
        ApplicationHelper.add("Пользовательские географические объекты", "", GeoObjectList.class);
        ApplicationHelper.add("Права на ПГО", "", GeoObjectGroup2RightsOwnerLinkList.class);
        ApplicationHelper.add("Список иконок ПГО", "", IconsListList.class);
        // StatusDeviceList3 is its own class, so this device state entry does not share the
        // OldApplication class of the two similarly named entries.
        ApplicationHelper.add("Состояние устройств 3", "", StatusDeviceList3.class);
        //для полиции***************************************************************************************************************************************
        ApplicationHelper.add("Выпуск нарядов", "", PoliceWarrant2.class);
        // ControlObjects comes from the operationalinformation package, together with
        // OperationalInformation and OperationalInformationSMP.
        ApplicationHelper.add("Контролируемые объекты", "", ControlObjects.class);
        ApplicationHelper.add("Пользовательские тесты", "", DummyApplication.class);
        // ShowFile, from the police package, backs the open-file entry with an empty mode.
        ApplicationHelper.add("Открыть файл", "", ShowFile.class);
        // RnisImportForm comes from the transport rnisimport package and takes an empty mode.
        ApplicationHelper.add("Импорт в РНИС", "", RnisImportForm.class);
        // The "radiobeacon" mode is passed to RadioBeaconList, even though this is the only
        // registration of that class.
        ApplicationHelper.add("Радиомаяки", "radiobeacon", RadioBeaconList.class);
        // RadioBeanSignals backs the buoy signal name and is a different class from
        // RadioBeaconList above.
        ApplicationHelper.add("Сигналы от радиобуев", "", RadioBeanSignals.class);
        // DeviceTestingReportList lists the protocols. Its sibling
        // DeviceTestingReportDirectoryViewer, with DeviceTestingReportToString, backs variable
        // 136.
        ApplicationHelper.add("Протоколы подключения и тестирования", "", DeviceTestingReportList.class);
        // AmunGraphics, from the police amun package, is registered with an empty mode.
        ApplicationHelper.add("Данные по АМУН", "", AmunGraphics.class);
        // LockRightsOwnerList comes from the common usersgroup package and backs the user group
        // blocking name.
        ApplicationHelper.add("Блокировка групп пользователей", "", LockRightsOwnerList.class);
        // This entry and the next give fully qualified class names instead of imports, one from
        // the common permissionmethod package and one from the vms logging package.
        ApplicationHelper.add("Список методов", "", ru.raltezo.common.ui.permissionmethod.PermissionMethodList.class);
        ApplicationHelper.add("Настройки логирования", "", ru.raltezo.vms.ui.logging.LoggingSettingsFormSystem.class);
        // RoadJobKind2TransportLinkList assigns vehicles to work kinds. The RoadJobKind entity has
        // its own directory among the system directories.
        ApplicationHelper.add("Назначение ТС на выполнение работ", "", RoadJobKind2TransportLinkList.class);
        // InformationReceivedDataList backs the received data information entry.
        // IssuedPasswordListForm, next, backs the login and password issuing name.
        ApplicationHelper.add("Информация о полученных данных", "", InformationReceivedDataList.class);
        ApplicationHelper.add("Система для выдачи логина и пароля", "",  IssuedPasswordListForm.class);
        // Mode josmEdit selects the layer editing variant of RouteList. This entry and the next
        // two are the RouteList modes besides RouteEasy and the empty one.
        ApplicationHelper.add("Маршруты LayerJosm", "josmEdit", RouteList.class);
        ApplicationHelper.add("Маршруты с геометрией", "withGeom", RouteList.class);
        ApplicationHelper.add("Маршруты школьных автобусов", "SchoolBus", RouteList.class);
        // Request4PlannedReroutingList lists route change requests. Variable 140 uses
        // Request4PlannedReroutingDirectoryViewer for the same entity.
        ApplicationHelper.add("Заявки на изменения маршрутов", "", Request4PlannedReroutingList.class);
        // ExplanationUnplannedDeviationsList lists deviation explanations. Variable 141 uses the
        // directory viewer from the same package.
        ApplicationHelper.add("Объяснения незапланированных отклонений", "", ExplanationUnplannedDeviationsList.class);
        //Для школьных автобусов
        ApplicationHelper.add("Мониторинг школьных автобусов", "", ControlBus.class);
        // Binding2BusRoutesList backs the binding of buses to routes and follows the school bus
        // monitoring screen ControlBus.
        ApplicationHelper.add("Привязка автобусов к маршрутам", "", Binding2BusRoutesList.class);
        // AccountsListMobileOperatorList backs the mobile operator accounts name and takes an
        // empty mode.
        ApplicationHelper.add("Счета мобильных операторов", "", AccountsListMobileOperatorList.class);
        // The correction screens come from the police sdcm package: integrity monitoring, fast
        // corrections as a table and as a graph, long-term corrections and ionospheric
        // corrections, each its own class.
        ApplicationHelper.add("Мониторинг целостности ГНСС", "", IntegrityMonitoring.class);
        ApplicationHelper.add("Быстрые поправки (таблица)", "", FastCorrectionsTable.class);
        ApplicationHelper.add("Быстрые поправки (график)", "", FastCorrrectionsGraphic.class);
        ApplicationHelper.add("Долгосрочные поправки", "", LongCorrectionsTable.class);
        ApplicationHelper.add("Ионосферные поправки", "", IonosferCorrectionsTable.class);
        // ConnectionButton backs the cartography connection name and takes an empty mode.
        ApplicationHelper.add("Соединение с картографией", "", ConnectionButton.class);
        // The svoevp package supplies the GPS refusal and information message screens. It then
        // supplies request histories, reply histories and request forms in pairs: classes ending
        // in 03 carry the exact coordinates names, and classes ending in 04 carry the potential
        // accuracy names.
        ApplicationHelper.add("Отказ от GPS", "", DisclaimerGPS.class);
        ApplicationHelper.add("Информационные сообщения", "", InformationsMessage.class);
        ApplicationHelper.add("История запросов расчета точных координат", "", HistoryInquiry03.class);
        ApplicationHelper.add("История запросов расчета потенциальной точности", "", HistoryInquiry04.class);
        ApplicationHelper.add("История ответов расчета точных координат", "", HistoryReply03.class);
        ApplicationHelper.add("История ответов расчета потенциальнальной точности", "", HistoryReply04.class);
        // SendZap03 and SendZap04 back the two request-forming names, and they match the history
        // entries above by the same 03 and 04 suffix.
        ApplicationHelper.add("Сформировать запрос на расчет точных координат", "", SendZap03.class);
        ApplicationHelper.add("Сформировать запрос на расчет потенциальной точности", "", SendZap04.class);

        // VideoCameresList, from the police videocameres package, backs the video camera list.
        ApplicationHelper.add("Видеокамеры", "", VideoCameresList.class);

        // The http route and board entries open RoutesWithTransportList and OpenTabl from the
        // routesshow package. That package also supplies TestLoading for the load testing entry.
        ApplicationHelper.add("Маршруты http", "", RoutesWithTransportList.class);
        ApplicationHelper.add("Табло http", "", OpenTabl.class);
        ApplicationHelper.add("Тестирование загрузки", "", TestLoading.class);
        // RoadCheckGeom backs the road geometry check and comes from the roads package, like
        // RoadList.
        ApplicationHelper.add("Проверка геометрии дорог", "", RoadCheckGeom.class);
        // This display name is also used by the ListPoints entry earlier; the later entry wins, and
        // the screen it named here (ShowDataMap2) is not among the parts, so it is ListPoints again.
        ApplicationHelper.add("Отображение данных", "", ListPoints.class);
        // PlannedOutputList and PlannedOutputOnMap back the output list and the map of outputs.
        // The map class lives in a plannedonmap subpackage.
        ApplicationHelper.add("Список выходов", "", PlannedOutputList.class);
        ApplicationHelper.add("Выходы на карте", "", PlannedOutputOnMap.class);
        // OperationalInformationSMP backs the call management name, while the call list uses
        // PoliceTasksLists with mode smp.
        ApplicationHelper.add("Управление вызовами", "", OperationalInformationSMP.class);
        // ViewADIS is given by its fully qualified name from the tracks viewadis package instead
        // of an import.
        ApplicationHelper.add("Отображение СМП АДИС", "", ru.raltezo.vms.ui.tracks.viewadis.ViewADIS.class);
        // Documents4SubsystemsList, InformationBoardList, ContractList and PersonList are list
        // entries with an empty mode. InformationBoardList comes from the navigationdevice
        // infoboard package.
        ApplicationHelper.add("Документы для подсистем", "", Documents4SubsystemsList.class);
        ApplicationHelper.add("Информационное табло", "", InformationBoardList.class);
        ApplicationHelper.add("Список контрактов", "", ContractList.class);
        ApplicationHelper.add("Список ответственных лиц", "", PersonList.class);

        // RoadWAElementList comes from the josm roadwa package, the same package as RoadWAList and
        // as RoadWADirectoryViewer, which variable 128 uses.
        ApplicationHelper.add("Участки дорог", "", RoadWAElementList.class);
        ApplicationHelper.add("Территориальный заказ", "", TerritorialOrderList.class);
        // The crash data list and the station list come from the roads roadspoint package. The two
        // crash data imports, by address and by kilometre, are separate form classes from the
        // crashdataimport package.
        ApplicationHelper.add("Список ДТП", "", ListCrashData.class);
        ApplicationHelper.add("Список станций АСУДД", "", StationAsuddList.class);
        ApplicationHelper.add("Импорт ДТП для адреса", "", CrashDataImportForm.class);
        ApplicationHelper.add("Импорт ДТП для км.", "", CrashDataImportForm4Stationing.class);
        // ImportRoutes, from the route package, is a different class from the osm geometry import
        // earlier.
        ApplicationHelper.add("Импорт маршрутов", "", ImportRoutes.class);
        // TrackAllTs, which shows the whole path of several vehicles, is the last menu entry; the
        // system directories follow.
        ApplicationHelper.add("Отображение всего пути нескольких ТС", "", TrackAllTs.class);

        // System directories: entity class, title (that of the form's view; the job kinds' and device
        // types' forms are titled just "Справочник") and form.
        ApplicationHelper.addSysDirectory(TransportGroup.class, "Справочник групп ТС", TransportGroupDirectoryPresentation.class);
        // Each directory pairs an entity class from the ws objects packages with its form.
        // TransportKind's form shares a package with TransportKindRouteRulesList, and
        // TransportKind is also the value class of variable 131.
        ApplicationHelper.addSysDirectory(TransportKind.class, "Справочник типов ТС", TransportKindDirectoryPresentation.class);
        ApplicationHelper.addSysDirectory(TransportType.class, "Справочник марок ТС", TransportTypeDirectoryPresentation.class);
        ApplicationHelper.addSysDirectory(TransportStatus.class, "Справочник статусов ТС", TransportStatusDirectoryPresentation.class);
        // FunctionalServices comes from the police entities package, yet its form is the
        // functional services presentation from the transport package.
        ApplicationHelper.addSysDirectory(FunctionalServices.class, "Справочник принадлежности ТС", TransportFunctionalServicesDirectoryPresentation.class);
        // The Crew and AgriculturePlants directories use presentations from the crew and
        // agricultureplants packages. The crew package also holds the CrewList menu class.
        ApplicationHelper.addSysDirectory(Crew.class, "Справочник бригад", CrewDirectoryPresentation.class);
        ApplicationHelper.addSysDirectory(AgriculturePlants.class, "Справочник с/х культур", AgriculturePlantsDirectoryPresentation.class);
        // RoadJobKind is the entity that RoadJobKind2TransportLinkList, registered in the menu,
        // links to vehicles.
        ApplicationHelper.addSysDirectory(RoadJobKind.class, "Справочник видов работ", RoadJobKindDirectoryPresentation.class);
        // EventTemplate is both a system directory entity here and the value class of variable
        // 139, which uses EventTemplateViewer from the same eventtemplate package.
        ApplicationHelper.addSysDirectory(EventTemplate.class, "Справочник шаблонов событий", EventTemplateDirectoryPresentation.class);
        // TypeRoadObjectDirectoryPresentation comes from the roads package, next to RoadList and
        // RoadCheckGeom.
        ApplicationHelper.addSysDirectory(TypeRoadObject.class, "Тип объекта", TypeRoadObjectDirectoryPresentation.class);
        // PoliceSubdivisionType has a directory here, while PoliceSubdivision itself is the value
        // class of variable 137.
        ApplicationHelper.addSysDirectory(PoliceSubdivisionType.class, "Справочник типов подразделений", PoliceSubdivisionTypeDirectoryPresentation.class);
        // NavigationDeviceType's form is DeviceTypeDirectoryPresentation from the rdsrvoperation
        // package, the same package as RDSrvActionList used by the command list.
        ApplicationHelper.addSysDirectory(NavigationDeviceType.class, "Справочник видов приборов навигации", DeviceTypeDirectoryPresentation.class);
        // ObjectGroup is the one directory whose form is a tree presenter. ObjectGroupParamViewer,
        // from the same package, backs variables 132 and 1132.
        ApplicationHelper.addSysDirectory(ObjectGroup.class, "Справочник групп объектов", ObjectGroupsTreePresentator.class);
        //функции для СВП
        ApplicationHelper.addFormForSVP("InfoOnGPSDevice", InfoForNavigationDeviceFormSVP.class);

        // The tab visibility keys follow an Entity.Form.Tabs pattern for transport, driver and
        // navigation device. Each key has its own VisibilityBookmarksForm class from the sysparam
        // package.
        ApplicationHelper.addFormForSVP("Transport.Form.Tabs", VisibilityBookmarksFormTS.class);
        ApplicationHelper.addFormForSVP("Driver.Form.Tabs", VisibilityBookmarksFormDriver.class);
        // The two code keys, for reagent consumption and for mechanism working time, use
        // CodesOfFuelParameters and CodesOfTimeParameters.
        ApplicationHelper.addFormForSVP("Codes4CalculationOfConsumptionReagents", CodesOfFuelParameters.class);
        ApplicationHelper.addFormForSVP("Codes4CalculationOfWorkingTimeMechanisms", CodesOfTimeParameters.class);
        // ViolationIdList serves two keys, school buses and dangerous goods. One form class
        // therefore edits two separate parameter sets.
        ApplicationHelper.addFormForSVP("IdListViolationsForSchoolBuses", ViolationIdList.class);   //школьные автобусы
        // The IdListViolationsForDanger key is handled by the same ViolationIdList as the school
        // bus key above, so a change to that class reaches both keys.
        ApplicationHelper.addFormForSVP("IdListViolationsForDanger", ViolationIdList.class); //для опг
        // NavigationDevice.Form.Tabs completes the three tab visibility keys that the WithoutSave
        // keys below mirror.
        ApplicationHelper.addFormForSVP("NavigationDevice.Form.Tabs", VisibilityBookmarksFormNavigationDevice.class);

        // The WithoutSave keys mirror the three tab-visibility keys above. They pair each one with
        // a form variant used for multiple changes.
        ApplicationHelper.addFormForSVP("WithoutSave.Transport.Form.Tabs", VisibilityBookmarksFormTSWithoutSave.class);
        ApplicationHelper.addFormForSVP("WithoutSave.Driver.Form.Tabs", VisibilityBookmarksFormDriverWithoutSave.class);
        ApplicationHelper.addFormForSVP("WithoutSave.NavigationDevice.Form.Tabs", VisibilityBookmarksFormNavigationDeviceWithoutSave.class);


        // addPopup registers the table export action, with an empty mode, in a registry separate
        // from the menu entries.
        ApplicationHelper.addPopup("Выгрузка данных в XLS", "", TableDataExport.class);

        //Переменные
        PluginsVariableFactory.add(100, "Группа пользователей", FRCAsyncRightOwnerViewer.class, UsersGroup.class
                , new String[]{"Неопределенное значение:Группа должна быть установлена:IsNull"}, RightOwnerToString.class);
        // The ID-only variant of a variable uses the base number plus 1000, for example 100 and
        // 1100. It reuses the same viewer and entity class and adds no constraint array. The same
        // pattern gives 1107, 1111, 1116, 1119 and 1132.
        PluginsVariableFactory.add(1100, "ИД группы пользователей", FRCAsyncRightOwnerViewer.class, UsersGroup.class
                , RightOwnerIDToString.class);
        // Most single-entity variables take six arguments: number, display name, viewer, value
        // class, a one-element constraint array and the to-string class. Each constraint string
        // has three colon-separated fields and ends with IsNull; the middle field is the message
        // for that entity.
        PluginsVariableFactory.add(101, "Устройство", NavigationDeviceDirectoryViewer.class, NavigationDevice.class,
                new String[]{"Неопределенное значение:Устройство должно быть установлено:IsNull"}, NavigationDeviceToString.class);
        // Variable 102 has no viewer (null) and a String value type. Its single constraint entry
        // is an empty string.
        PluginsVariableFactory.add(102, "Путь по устройству за период", null, String.class, new String[]{""}, CalcWayOnDeviceForPeriod.class);
        // Variable 103 uses AdvancedSearchItem as its value class rather than NavigationDevice. It
        // pairs that class with DeviceAndTransportDirectoryViewer and DeviceAndTransportToString.
        PluginsVariableFactory.add(103, "Прибор", DeviceAndTransportDirectoryViewer.class, AdvancedSearchItem.class,
                new String[]{"Неопределенное значение:Прибор должен быть установлен:IsNull"}, DeviceAndTransportToString.class);
        // WatchAreaDirectoryViewer comes from the josm zone package. Variable 145 uses
        // WatchAreaTypeDirectoryViewer from the same package for WatchAreaType.
        PluginsVariableFactory.add(104, "Область на карте", WatchAreaDirectoryViewer.class, WatchArea.class,
                new String[]{"Неопределенное значение:Область должна быть установлена:IsNull"}, WatchAreaToString.class);
        // RouteDirectoryViewer comes from the route package that also holds RouteList, the class
        // behind the five route menu entries.
        PluginsVariableFactory.add(105, "Маршрут", RouteDirectoryViewer.class, Route.class,
                new String[]{"Неопределенное значение:Маршрут должен быть установлен:IsNull"}, RouteToString.class);
        // This overload takes a null value class and a viewer parameter array (a viewer class name
        // and select=true), and passes the entity class near the end. Variables 117, 118, 119 and
        // 130 use the same form.
        PluginsVariableFactory.add(106, "Колонна", SubdivisionViewer.class, null,
                new String[]{"clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID", "select=true"},
                new String[]{"Неопределенное значение:Колонна должна быть установлена:IsNull"}, Subdivision.class, SubdivisionToString.class);
        // Variables 107 and 1107 share TransportGroupViewer and TransportGroup. Variable 129 uses
        // a separate list viewer for the same entity.
        PluginsVariableFactory.add(107, "Группа ТС", TransportGroupViewer.class, TransportGroup.class,
                new String[]{"Неопределенное значение:Группа должна быть установлена:IsNull"}, TransportGroupToString.class);
        PluginsVariableFactory.add(1107, "ИД группы ТС", TransportGroupViewer.class, TransportGroup.class,
                TransportGroupIDToString.class);
        // The driver, checkpoint and transport variables follow the six-argument form, each with
        // its own IsNull message.
        PluginsVariableFactory.add(108, "Водитель", DriverDirectoryViewer.class, Driver.class,
                new String[]{"Неопределенное значение:Водитель должен быть установлен:IsNull"}, DriverToString.class);
        PluginsVariableFactory.add(109, "Контрольная точка", CheckPointDirectoryViewer.class, CheckPoint.class,
                new String[]{"Неопределенное значение:Контрольная точка должна быть установлена:IsNull"}, CheckPointToString.class);
        PluginsVariableFactory.add(110, "Транспорт", TransportDirectoryViewer.class, Transport.class,
                new String[]{"Неопределенное значение:Транспорт должен быть установлен:IsNull"}, TransportToString.class);
        // Variables 111 and 1111 share TransportListDirectoryViewer and Transport. Only 111
        // carries a constraint, and their to-string classes differ: TransportListToString versus
        // TransportIDListToString.
        PluginsVariableFactory.add(111, "Список транспорта", TransportListDirectoryViewer.class, Transport.class,
                new String[]{"Неопределенное значение:Транспорт должен быть установлен:IsNull"}, TransportListToString.class);
        PluginsVariableFactory.add(1111, "Список ИД транспорта", TransportListDirectoryViewer.class, Transport.class,
                TransportIDListToString.class);
        // WaybillListDirectoryViewer comes from the waybill package with WayBillList, and its
        // value class is WayBill.
        PluginsVariableFactory.add(112, "Список путевых листов", WaybillListDirectoryViewer.class, WayBill.class,
                new String[]{"Неопределенное значение:Путевой лист должен быть установлен:IsNull"}, WaybillListToString.class);
        // Variable 113 has the same CheckPoint value class and constraint message as 109, but a
        // list viewer and a list to-string class.
        PluginsVariableFactory.add(113, "Список КТ", CheckPointListDirectoryViewer.class, CheckPoint.class,
                new String[]{"Неопределенное значение:Контрольная точка должна быть установлена:IsNull"}, CheckPointListToString.class);
        // ConductorToString comes from the ui conductor package, not from the plugin variable
        // package that supplies most of the to-string classes here.
        PluginsVariableFactory.add(114, "Кондуктор", ConductorDirectoryViewer.class, Conductor.class,
                new String[]{"Неопределенное значение:Кондуктор должен быть установлен:IsNull"}, ConductorToString.class);
        // Variables 115, 116 and 1116 all use Contractor. 116 and 1116 share
        // ContractorListDirectoryViewer and differ in constraint and to-string class.
        PluginsVariableFactory.add(115, "Организация", ContractorDirectoryViewer.class, Contractor.class,
                new String[]{"Неопределенное значение:Организация должна быть установлена:IsNull"}, ContractorToString.class);
        PluginsVariableFactory.add(116, "Список организаций", ContractorListDirectoryViewer.class, Contractor.class,
                new String[]{"Неопределенное значение:Организация должна быть установлена:IsNull"}, ContractorListToString.class);
        PluginsVariableFactory.add(1116, "Список ИД организаций", ContractorListDirectoryViewer.class, Contractor.class,
                ContractorIDListToString.class);
        // Variable 900 lies outside the 100-146 range. It uses a nested viewer class of
        // DefaultProvider and an empty constraint entry.
        PluginsVariableFactory.add(900, "Карта", DefaultProvider.AbstractDefaultProvidersViewer.class, ProviderInfo.class,
                new String[]{""}
                , ProviderInfoToString.class);

        // The shift and run schedule type variables use the viewer-parameter form. Each names
        // VMSAsyncDirectoryViewerForID with select=true and places ShiftType or RunScheduleType as
        // the entity class near the end.
        PluginsVariableFactory.add(117, "Смена", ShiftTypeViewer.class, null,
                new String[]{"clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID", "select=true"},
                new String[]{"Неопределенное значение:Смена должна быть установлена:IsNull"}, ShiftType.class, ShiftTypeToString.class);
        PluginsVariableFactory.add(118, "График выхода", RunScheduleTypeViewer.class, null,
                new String[]{"clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID", "select=true"},
                new String[]{"Неопределенное значение:График выхода должен быть установлен:IsNull"}, RunScheduleType.class, RunScheduleTypeToString.class);
        // Variables 119 and 1119 share LotViewer from the josm roadwa package and the Lot entity,
        // and differ in constraint and to-string class.
        PluginsVariableFactory.add(119, "Лот", LotViewer.class, null,
                new String[]{"clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID", "select=true"},
                new String[]{"Неопределенное значение:Лот должен быть установлен:IsNull"}, Lot.class, LotToString.class);
        // The constraint array is null here, unlike the paired variable 119, so no IsNull rule is
        // attached to the ID list.
        PluginsVariableFactory.add(1119, "Список ИД лотов", LotViewer.class, null,
                new String[]{"clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID", "select=true"}, null
                , Lot.class, LotIDToString.class);
        // TransportStatusViewer comes from the transport kind package, while the TransportStatus
        // directory form is registered among the system directories.
        PluginsVariableFactory.add(120, "Статус ТС", TransportStatusViewer.class, TransportStatus.class,
                new String[]{"Неопределенное значение:Статус ТС должен быть установлен:IsNull"}, TransportStatusToString.class);
        // DeviceParameterNamesViewer comes from the navigationdevice package, and its constraint
        // message speaks of a parameter.
        PluginsVariableFactory.add(121, "Параметры устройств", DeviceParameterNamesViewer.class, DeviceParameterNames.class,
                new String[]{"Неопределенное значение:Параметр должен быть установлен:IsNull"}, DeviceParameterNamesToString.class);
        // Variable 122 passes null constraints, so an unset value is not rejected by an IsNull
        // rule.
        PluginsVariableFactory.add(122, "Сконфигурированные параметры устройств", DeviceParameterConditionViewer.class, DeviceParameterCondition.class,
                null, DeviceParameterConditionToString.class);

        // Variables 123 and 124 share PolygonStringViewer and PolygonStringToString. Only
        // typeVariable=1 (area around a point) and typeVariable=2 (area around a line) tell them
        // apart.
        PluginsVariableFactory.add(123, "Область вокруг точки на карте", PolygonStringViewer.class, null,
                new String[]{"typeVariable=1"},
                new String[]{"Неопределенное значение:Точка должна быть установлена:IsNull"}, String.class, PolygonStringToString.class);
        PluginsVariableFactory.add(124, "Область вокруг линии", PolygonStringViewer.class, null,
                new String[]{"typeVariable=2"},
                new String[]{"Неопределенное значение:Линия должна быть установлена:IsNull"}, String.class, PolygonStringToString.class);
        // Variable 125's viewer and value class, TypeDataSourceViewer and TypeDataSource, both
        // come from the vms plugin package.
        PluginsVariableFactory.add(125, "Тип источника данных", TypeDataSourceViewer.class, TypeDataSource.class,
                new String[]{"Неопределенное значение:Параметр должен быть установлен:IsNull"}, TypeDataSourceToString.class);

        // Variable 126 has neither a constraint array nor a to-string class; both arguments are
        // null.
        PluginsVariableFactory.add(126, "Исполнитель из параметра", DoerFromParamsDirectoryViewer.class, String.class, null, null);
        // The RouteSchedule and RoadWA variables use viewers from the routeschedule and josm
        // roadwa packages.
        PluginsVariableFactory.add(127, "Расписание", RouteScheduleDirectoryViewer.class, RouteSchedule.class,
                new String[]{"Неопределенное значение:Расписание должно быть установлено:IsNull"}, RouteScheduleToString.class);
        PluginsVariableFactory.add(128, "Дорога", RoadWADirectoryViewer.class, RoadWA.class,
                new String[]{"Неопределенное значение:Дорога должна быть установлена:IsNull"}, RoadWAToString.class);
        // Variable 129 reuses the TransportGroup value class and the group constraint message of
        // 107, with a list viewer and a list to-string class.
        PluginsVariableFactory.add(129, "Список групп ТС", TransportGroupListDirectoryViewer.class, TransportGroup.class,
                new String[]{"Неопределенное значение:Группа должна быть установлена:IsNull"}, TransportGroupListToString.class);

        // Variable 130 uses the viewer-parameter form and, like 1119, passes null where the
        // constraint array goes. UsersGroup is the entity class and UsersGroupToString the
        // to-string class.
        PluginsVariableFactory.add(130, "Список групп пользователей", UsersGroupListViewer.class, null,
                new String[]{"clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID", "select=true"}, null
                , UsersGroup.class, UsersGroupToString.class);
        // Variable 131 uses the five-argument form with no constraint array, the same form as the
        // plus-1000 ID variables, although its number is not offset.
        PluginsVariableFactory.add(131, "Тип ТС", TransportKindParamViewer.class, TransportKind.class,
                TransportKindToString.class);

        // Variables 132 and 1132 follow the same base and plus-1000 pairing as the other ID
        // variables. Their to-string classes are ObjectGroupToString and ObjectGroupIDToString
        // from the objectgroups package.
        PluginsVariableFactory.add(132, "Группа объектов", ObjectGroupParamViewer.class, ObjectGroup.class,
                new String[]{"Неопределенное значение:Группа объектов должна быть установлена:IsNull"},
                ObjectGroupToString.class);
        PluginsVariableFactory.add(1132, "ИД группы объектов", ObjectGroupParamViewer.class, ObjectGroup.class,
                ObjectGroupIDToString.class);

        // Variable 133 holds a String value edited through TransportFromFile1CViewer, and its
        // constraint message asks for a list of registration numbers.
        PluginsVariableFactory.add(133, "Выгрузка из 1С", TransportFromFile1CViewer.class, String.class,
                new String[]{"Неопределенное значение:Список гос.номеров должен быть установлен:IsNull"},
                TransportFromFile1CStringToString.class);
        // Variable 134 uses GeoObjectDirectoryViewer and GeoObject with the list to-string class
        // GeoObjectListToString.
        PluginsVariableFactory.add(134, "Список ПГО", GeoObjectDirectoryViewer.class, GeoObject.class,
                new String[]{"Неопределенное значение:ПГО должен быть установлен:IsNull"},
                GeoObjectListToString.class);
        // Variables 135 and 144 hold Integer values and format them with the shared
        // IntegerToStringFormat. Their viewers supply the choices.
        PluginsVariableFactory.add(135, "Сигнал прибора", ConnectionFilterViewer.class, Integer.class,
                new String[]{"Неопределенное значение:Сигнал должен быть установлен:IsNull"},
                IntegerToStringFormat.class);

        // Variable 136 pairs DeviceTestingReportDirectoryViewer with DeviceTestingReportToString,
        // both from the transport report package.
        PluginsVariableFactory.add(136, "Протокол", DeviceTestingReportDirectoryViewer.class, DeviceTestingReport.class,
                new String[]{"Неопределенное значение:Протокол должен быть установлен:IsNull"},
                DeviceTestingReportToString.class);
        // The message text reuses the "signal" wording from variable 135, although this variable
        // holds a police subdivision. Variable 145 below does the same.
        PluginsVariableFactory.add(137, "Подразделение МВД", PoliceSubdivisionViewer.class, PoliceSubdivision.class,
                new String[]{"Неопределенное значение:Сигнал должен быть установлен:IsNull"},
                PoliceSubdivisionToString.class);
        // Variable 138 uses SubsystemCore from the core entities package and SubsystemViewer from
        // the transport group package.
        PluginsVariableFactory.add(138, "Подсистема", SubsystemViewer.class, SubsystemCore.class,
                new String[]{"Неопределенное значение:Подсистема должна быть установлена:IsNull"},
                SubsystemToString.class);

        // Variable 139 shares the EventTemplate entity with the event template system directory
        // registered earlier.
        PluginsVariableFactory.add(139, "Шаблон события", EventTemplateViewer.class, EventTemplate.class,
                new String[]{"Неопределенное значение:Шаблон события должен быть установлен:IsNull"},
                EventTemplateToString.class);
        //Заявки на изменение маршрута
        PluginsVariableFactory.add(140, "Заявки на изменение маршрута", Request4PlannedReroutingDirectoryViewer.class,
                Request4PlannedRerouting.class,
                new String[]{"Неопределенное значение:Заявка должна быть установлена:IsNull"},
                Request4PlannedReroutingToString.class);
        //Причина незапланированного отклонения от маршрута
        PluginsVariableFactory.add(141, "Объяснения незапланированных отклонений", ExplanationUnplannedDeviationsDirectoryViewer.class,
                ExplanationUnplannedDeviations.class,
                new String[]{"Неопределенное значение:Объяснение должно быть установлено:IsNull"},
                ExplanationUnplannedDeviationsToString.class);

        //Районы города
        PluginsVariableFactory.add(142, "Район", BuildingRegionViewer.class, BuildingRegion.class,
                new String[]{"Неопределенное значение:Район должен быть установлен:IsNull"}, BuildingRegionToString.class);
        // Variable 143 uses PZVehicleFleetDirectoryViewer with VehicleFleet values and
        // VehicleFleetToString.
        PluginsVariableFactory.add(143, "Стоянка ТС", PZVehicleFleetDirectoryViewer.class, VehicleFleet.class,
                new String[]{"Неопределенное значение:Стоянка ТС должна быть установлена:IsNull"}, VehicleFleetToString.class);
        // Variable 144 uses the five-argument form, so, unlike 135, it passes no constraint array,
        // although it shares Integer values and IntegerToStringFormat with 135.
        PluginsVariableFactory.add(144, "Состояние БО", StateFilterViewer.class, Integer.class, IntegerToStringFormat.class);

        //район местности
        PluginsVariableFactory.add(145, "Район местности", WatchAreaTypeDirectoryViewer.class, WatchAreaType.class,
                new String[]{"Неопределенное значение:Сигнал должен быть установлен:IsNull"},
                WatchAreaTypeToString.class);
        //Список контейнерных площадок
        PluginsVariableFactory.add(146, "Список контейнерных площадок", ContainerSiteListDirectoryViewer.class, ContainerSite.class,
                new String[]{"Неопределенное значение:Контейнерная площадка должна быть установлена:IsNull"},
                ContainerSiteListToString.class);
        //Контейнерная площадка
        PluginsVariableFactory.add(147, "Контейнерная площадка", ru.raltezo.vms.plugin.viewer.ContainerSiteDirectoryViewer.class, ContainerSite.class,
                new String[]{"Неопределенное значение:Контейнерная площадка должна быть установлена:IsNull"},
                ru.raltezo.vms.plugin.variable.ContainerSiteToString.class);
        //Список пользователей
        PluginsVariableFactory.add(148, "Список пользователей", ru.raltezo.vms.plugin.viewer.UserListViewer.class, null,
                new String[]{"clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID", "select=true"}, null
                , ru.branerix.ws.objects.core.entities.User.class, UsersGroupToString.class);

        //***Район***
        PluginsVariableFactory.add(4000, "Средство", BuildingRegionViewer.class, SimpleObject.class,
                BuildingRegionToString.class);
        // Variables 4000 to 4003 differ only by number and display name. Each uses
        // BuildingRegionViewer, SimpleObject values and BuildingRegionToString, in the
        // five-argument form without constraints.
        PluginsVariableFactory.add(4001, "Тип мероприятий", BuildingRegionViewer.class, SimpleObject.class,
                BuildingRegionToString.class);
        PluginsVariableFactory.add(4002, "Тема работы", BuildingRegionViewer.class, SimpleObject.class,
                BuildingRegionToString.class);
        PluginsVariableFactory.add(4003, "Неисправность", BuildingRegionViewer.class, SimpleObject.class,
                BuildingRegionToString.class);

        // The call frame is initialised once here at construction. The lifecycle hook below
        // initialises it again before each app and closes it on destroy.
        SystemCall.initCallFrame();


        // The close hook is installed after the first call frame init. Each beforeDestroy closes
        // the call frame and each beforeApp reopens it, so the two callbacks must stay paired.
        InitializedVariable.closeInterface = new CloseInterface() {//выключение для закрытия панели
            @Override
            public void beforeDestroy() {
                // SystemCall.close is the destroy half of the pair; it is the same class whose
                // initCallFrame the constructor calls just before installing this hook.
                SystemCall.close();
            }
            @Override
            public void beforeApp() {
                // beforeApp makes the same initCallFrame call that the constructor makes once, so
                // each app starts after a fresh init.
                SystemCall.initCallFrame();
            }
        };

        // A single field manager is set for the additional fields subsystem, after all menu and
        // variable registrations.
        AddFieldManager.setFieldInterface(new ManagerUIAddField());//для отображения всех полей для классов

        // TransportMessage is the only background info type registered by this client.
        BackgroundInfoManager.add("Сообщение для ТС", TransportMessage.class);
    }

}
