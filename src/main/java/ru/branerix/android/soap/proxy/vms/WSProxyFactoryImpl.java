/*
 * Decides which SOAP proxy object serves a given entity class. A private constructor, run once
 * through getInstance, fills a static map from entity class to proxy class. getProxy looks up the
 * exact class, or failing that its direct superclass, and passes the proxy class it finds to
 * getProxyInstance. getProxyInstance builds the proxy through its no-argument constructor and
 * keeps it in a second static map, so later calls get the same proxy object back.
 * isProxyRegistered uses the same two-step lookup without building anything, and
 * getEntity2ProxyMap exposes the registry read-only. Because only the constructor fills the
 * registry, getInstance must run before any lookup can find an entry.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ru.branerix.ws.objects.draw.entities.AbstractCondition;
import ru.branerix.ws.objects.draw.entities.LayerListUI;
import ru.branerix.ws.objects.draw.entities.TrackUI;
import ru.branerix.ws.objects.energy.entities.ActionType;
import ru.branerix.ws.objects.energy.entities.InsulatorType;
import ru.branerix.ws.objects.energy.entities.PowerLine;
import ru.branerix.ws.objects.energy.entities.PowerLineMaintenance;
import ru.branerix.ws.objects.events.EventLogUI;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.JournalDispatcherUI;
import ru.branerix.ws.objects.events.entities.Action4MessageType;
import ru.branerix.ws.objects.events.entities.ControlFunctions;
import ru.branerix.ws.objects.events.entities.ControlFunctionsList;
import ru.branerix.ws.objects.events.entities.Event;
import ru.branerix.ws.objects.events.entities.Event2Device;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.EventData4RadioBeacon;
import ru.branerix.ws.objects.events.entities.EventInitiator;
import ru.branerix.ws.objects.events.entities.EventLogReceiving;
import ru.branerix.ws.objects.events.entities.EventMethodValue;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.EventTuning;
import ru.branerix.ws.objects.events.entities.ImportanceEvent;
import ru.branerix.ws.objects.events.entities.JournalDispatcher;
import ru.branerix.ws.objects.events.entities.ReactionRezult;
import ru.branerix.ws.objects.events.entities.ReactionType;
import ru.branerix.ws.objects.geo.entities.CoordinateSystem;
import ru.branerix.ws.objects.geo.entities.FrequencyUpdating;
import ru.branerix.ws.objects.geo.entities.GeoObject;
import ru.branerix.ws.objects.geo.entities.GeoObjectGroup;
import ru.branerix.ws.objects.geo.entities.GeoObjectGroup2RightsOwnerLink;
import ru.branerix.ws.objects.geo.entities.GeoObjectLayer;
import ru.branerix.ws.objects.geo.entities.IconsList;
import ru.branerix.ws.objects.geo.entities.ManagementService;
import ru.branerix.ws.objects.hpp.entities.ObjectsPositioning;
import ru.branerix.ws.objects.hpp.entities.ObjectsType;
import ru.branerix.ws.objects.police.NavigationDeviceExchangeRequest;
import ru.branerix.ws.objects.police.entities.DispositionPlan;
import ru.branerix.ws.objects.police.entities.FunctionalServices;
import ru.branerix.ws.objects.police.entities.Incident;
import ru.branerix.ws.objects.police.entities.Officer;
import ru.branerix.ws.objects.police.entities.OfficerPosition;
import ru.branerix.ws.objects.police.entities.OfficerRank;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PolicePost2WarrantLink;
import ru.branerix.ws.objects.police.entities.PoliceRoster;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.police.entities.PoliceSubdivisionType;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.objects.police.entities.PoliceTaskExec;
import ru.branerix.ws.objects.police.entities.PoliceTaskType;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroup;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroupLink;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;
import ru.branerix.ws.objects.police.entities.PoliceWarrant2TaskLink;
import ru.branerix.ws.objects.police.entities.PoliceWarrantKind;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;
import ru.branerix.ws.objects.police.entities.StatusOfTaskPoliceWarrant;
import ru.branerix.ws.objects.police.entities.TaskExecution;
import ru.branerix.ws.objects.rds.entities.RDSrvAction;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationName;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationParam;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationState;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.Binding2BusRoutesUI;
import ru.branerix.ws.objects.vms.CheckPointUI;
import ru.branerix.ws.objects.vms.CrashDataUI;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDayUI;
import ru.branerix.ws.objects.vms.DriverUI;
import ru.branerix.ws.objects.vms.EmergancyCallCardUI;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultUI;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.objects.vms.StationAsuddUI;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.WarrantUI;
import ru.branerix.ws.objects.vms.WayBillSimpleUI;
import ru.branerix.ws.objects.vms.WaybillUI;
import ru.branerix.ws.objects.vms.entities.AbstractWatchArea;
import ru.branerix.ws.objects.vms.entities.AbstractWayBill;
import ru.branerix.ws.objects.vms.entities.AcaciaOrderData;
import ru.branerix.ws.objects.vms.entities.AccidentCause;
import ru.branerix.ws.objects.vms.entities.Account4MobileCommunication;
import ru.branerix.ws.objects.vms.entities.Accounting4WorkPerformed;
import ru.branerix.ws.objects.vms.entities.AccountsListMobileOperator;
import ru.branerix.ws.objects.vms.entities.AdditionalFields;
import ru.branerix.ws.objects.vms.entities.AdditionalValueFields;
import ru.branerix.ws.objects.vms.entities.AddressTranslation;
import ru.branerix.ws.objects.vms.entities.AdministrativeUnits;
import ru.branerix.ws.objects.vms.entities.AdministrativeUnitsType;
import ru.branerix.ws.objects.vms.entities.AdvancedSearchEntry;
import ru.branerix.ws.objects.vms.entities.AgriculturalOperations;
import ru.branerix.ws.objects.vms.entities.AgriculturePlants;
import ru.branerix.ws.objects.vms.entities.AmountFunds;
import ru.branerix.ws.objects.vms.entities.AttachmentType;
import ru.branerix.ws.objects.vms.entities.Attachments;
import ru.branerix.ws.objects.vms.entities.AvailabilityMaterials;
import ru.branerix.ws.objects.vms.entities.BackgroundInfo;
import ru.branerix.ws.objects.vms.entities.BackgroundInfoWithClassLinks;
import ru.branerix.ws.objects.vms.entities.BarrierFencing;
import ru.branerix.ws.objects.vms.entities.Binding2BusRoutes;
import ru.branerix.ws.objects.vms.entities.Bridges;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.BuildingRegion;
import ru.branerix.ws.objects.vms.entities.BuildingState;
import ru.branerix.ws.objects.vms.entities.CapabilitiesKinds;
import ru.branerix.ws.objects.vms.entities.CellularOperator;
import ru.branerix.ws.objects.vms.entities.CertificateEquipment;
import ru.branerix.ws.objects.vms.entities.ChangLogRequests;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.CheckPointPassingWaybillRun;
import ru.branerix.ws.objects.vms.entities.CheckPointSchedule;
import ru.branerix.ws.objects.vms.entities.CheckPointType;
import ru.branerix.ws.objects.vms.entities.ClassByTotalLength;
import ru.branerix.ws.objects.vms.entities.ClassOfDanger;
import ru.branerix.ws.objects.vms.entities.ClassificationRoadsByValue;
import ru.branerix.ws.objects.vms.entities.CoatingTypeOfRoad;
import ru.branerix.ws.objects.vms.entities.CommerceType;
import ru.branerix.ws.objects.vms.entities.CommunicationDevice;
import ru.branerix.ws.objects.vms.entities.CommunicationLuke;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.ConductorExcludedDay;
import ru.branerix.ws.objects.vms.entities.ConductorScheduleWorkDay;
import ru.branerix.ws.objects.vms.entities.ConductorWarrant;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic;
import ru.branerix.ws.objects.vms.entities.ContainerSite;
import ru.branerix.ws.objects.vms.entities.ContainerSite2Task;
import ru.branerix.ws.objects.vms.entities.ContainerType;
import ru.branerix.ws.objects.vms.entities.Contract;
import ru.branerix.ws.objects.vms.entities.ContractFunds;
import ru.branerix.ws.objects.vms.entities.ContractPerformedWorks;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.Conversation;
import ru.branerix.ws.objects.vms.entities.ConversationStatus;
import ru.branerix.ws.objects.vms.entities.ConversationType;
import ru.branerix.ws.objects.vms.entities.CrashData;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.CriteriaFields;
import ru.branerix.ws.objects.vms.entities.Crossing;
import ru.branerix.ws.objects.vms.entities.Crosswalk;
import ru.branerix.ws.objects.vms.entities.Curator;
import ru.branerix.ws.objects.vms.entities.DataCurator;
import ru.branerix.ws.objects.vms.entities.DataFromSatellites;
import ru.branerix.ws.objects.vms.entities.DeclarationStatus;
import ru.branerix.ws.objects.vms.entities.DefectKind;
import ru.branerix.ws.objects.vms.entities.DefectReason;
import ru.branerix.ws.objects.vms.entities.DeviceDriver;
import ru.branerix.ws.objects.vms.entities.DeviceMessages;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCalibration;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCondition;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.DeviceRepairingHistory;
import ru.branerix.ws.objects.vms.entities.DeviceRepairingResult;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.objects.vms.entities.Documents4Subsystems;
import ru.branerix.ws.objects.vms.entities.Documents4SubsystemsHistory;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.DriverExcludedDay;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;
import ru.branerix.ws.objects.vms.entities.EmergancyReason;
import ru.branerix.ws.objects.vms.entities.Equipment;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;
import ru.branerix.ws.objects.vms.entities.FuelMeasurement;
import ru.branerix.ws.objects.vms.entities.FuelOperation;
import ru.branerix.ws.objects.vms.entities.FuelOperationType;
import ru.branerix.ws.objects.vms.entities.FuelRatesByTemperature;
import ru.branerix.ws.objects.vms.entities.FuelType;
import ru.branerix.ws.objects.vms.entities.GarbageTask;
import ru.branerix.ws.objects.vms.entities.GarbageTask4Job;
import ru.branerix.ws.objects.vms.entities.GovernmentContract;
import ru.branerix.ws.objects.vms.entities.GravityOfCrash;
import ru.branerix.ws.objects.vms.entities.IdentityDocumentType;
import ru.branerix.ws.objects.vms.entities.IndividualContractor;
import ru.branerix.ws.objects.vms.entities.InfoPoint;
import ru.branerix.ws.objects.vms.entities.InformationBoard;
import ru.branerix.ws.objects.vms.entities.InformationReceivedData;
import ru.branerix.ws.objects.vms.entities.IssuedPasswordList;
import ru.branerix.ws.objects.vms.entities.JournalDispatcherYOTK;
import ru.branerix.ws.objects.vms.entities.LegalContractor;
import ru.branerix.ws.objects.vms.entities.LegalContractorType;
import ru.branerix.ws.objects.vms.entities.Lighting;
import ru.branerix.ws.objects.vms.entities.LogBook;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.Luke2DeviceLink;
import ru.branerix.ws.objects.vms.entities.MaterialTypes;
import ru.branerix.ws.objects.vms.entities.MeasurementUnits;
import ru.branerix.ws.objects.vms.entities.Messages;
import ru.branerix.ws.objects.vms.entities.MetropolitanRegion;
import ru.branerix.ws.objects.vms.entities.MobileDevice;
import ru.branerix.ws.objects.vms.entities.Municipality;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NDDataGeoHash;
import ru.branerix.ws.objects.vms.entities.NameOfWork;
import ru.branerix.ws.objects.vms.entities.NamedSensors;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;
import ru.branerix.ws.objects.vms.entities.ObjectGroupState;
import ru.branerix.ws.objects.vms.entities.ObjectsAdditionalFields;
import ru.branerix.ws.objects.vms.entities.OperationalGroup;
import ru.branerix.ws.objects.vms.entities.OperationalSignificanceParams;
import ru.branerix.ws.objects.vms.entities.OutsideTemperature;
import ru.branerix.ws.objects.vms.entities.OwnerRoadSection;
import ru.branerix.ws.objects.vms.entities.OwnershipPatterns;
import ru.branerix.ws.objects.vms.entities.PackingGroup;
import ru.branerix.ws.objects.vms.entities.PartitionAreasOnRoute;
import ru.branerix.ws.objects.vms.entities.PassingCPReason;
import ru.branerix.ws.objects.vms.entities.PaymentType;
import ru.branerix.ws.objects.vms.entities.Permission4Cargo;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport;
import ru.branerix.ws.objects.vms.entities.Person;
import ru.branerix.ws.objects.vms.entities.Personnel;
import ru.branerix.ws.objects.vms.entities.Petition;
import ru.branerix.ws.objects.vms.entities.PhoneConnected2Transport;
import ru.branerix.ws.objects.vms.entities.PhoneConnected2TransportGroup;
import ru.branerix.ws.objects.vms.entities.PhotoData;
import ru.branerix.ws.objects.vms.entities.PlannedOutput;
import ru.branerix.ws.objects.vms.entities.PointInterestKind;
import ru.branerix.ws.objects.vms.entities.PointWeightControl;
import ru.branerix.ws.objects.vms.entities.Precipitation;
import ru.branerix.ws.objects.vms.entities.Professions;
import ru.branerix.ws.objects.vms.entities.Professions2PersonnelLink;
import ru.branerix.ws.objects.vms.entities.RecordType;
import ru.branerix.ws.objects.vms.entities.ReferenceFields;
import ru.branerix.ws.objects.vms.entities.RepairingUser2GroupLink;
import ru.branerix.ws.objects.vms.entities.RepeaterSettings;
import ru.branerix.ws.objects.vms.entities.Replace4Waybill;
import ru.branerix.ws.objects.vms.entities.ReplaceReason;
import ru.branerix.ws.objects.vms.entities.Request2Transport;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;
import ru.branerix.ws.objects.vms.entities.Restriction;
import ru.branerix.ws.objects.vms.entities.RestrictionType;
import ru.branerix.ws.objects.vms.entities.RoadDefect;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink;
import ru.branerix.ws.objects.vms.entities.RoadLightingClass;
import ru.branerix.ws.objects.vms.entities.RoadMaintenance;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceResult;
import ru.branerix.ws.objects.vms.entities.RoadMarking;
import ru.branerix.ws.objects.vms.entities.RoadObject;
import ru.branerix.ws.objects.vms.entities.RoadRepair;
import ru.branerix.ws.objects.vms.entities.RoadRepairStatus;
import ru.branerix.ws.objects.vms.entities.RoadSection;
import ru.branerix.ws.objects.vms.entities.RoadStatus;
import ru.branerix.ws.objects.vms.entities.RoadSurfaceCondition;
import ru.branerix.ws.objects.vms.entities.RoadTunnel;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.RoadWAElement;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.Route2ColorConditionLink;
import ru.branerix.ws.objects.vms.entities.Route2StopLink;
import ru.branerix.ws.objects.vms.entities.RouteElementType;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.RouteType;
import ru.branerix.ws.objects.vms.entities.RunRegularity;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ScannedDocument;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.Servicing;
import ru.branerix.ws.objects.vms.entities.ServicingAttachments;
import ru.branerix.ws.objects.vms.entities.ServicingPlan;
import ru.branerix.ws.objects.vms.entities.ServicingType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.SiteMenu;
import ru.branerix.ws.objects.vms.entities.SownArea;
import ru.branerix.ws.objects.vms.entities.SownArea2AgriculturePlantsLink;
import ru.branerix.ws.objects.vms.entities.StandardOperationsCulture;
import ru.branerix.ws.objects.vms.entities.StateContractStatus;
import ru.branerix.ws.objects.vms.entities.Statement2DeclarationStatusLink;
import ru.branerix.ws.objects.vms.entities.Statement2RoadLink;
import ru.branerix.ws.objects.vms.entities.Statement4Permit;
import ru.branerix.ws.objects.vms.entities.StationAsudd;
import ru.branerix.ws.objects.vms.entities.StationAsuddData;
import ru.branerix.ws.objects.vms.entities.Stationing;
import ru.branerix.ws.objects.vms.entities.StatusMunicipality;
import ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol;
import ru.branerix.ws.objects.vms.entities.StatusSubjectOfFederation;
import ru.branerix.ws.objects.vms.entities.SubRoads2Road;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Subdivision2RouteScheduleLink;
import ru.branerix.ws.objects.vms.entities.SubjectOfFederation;
import ru.branerix.ws.objects.vms.entities.Subsystem;
import ru.branerix.ws.objects.vms.entities.SurfaceTreatment;
import ru.branerix.ws.objects.vms.entities.SystemHighlyAccurate;
import ru.branerix.ws.objects.vms.entities.SystemParameter4Subsystems;
import ru.branerix.ws.objects.vms.entities.TerritorialOrder;
import ru.branerix.ws.objects.vms.entities.TerritorialOrder2;
import ru.branerix.ws.objects.vms.entities.TerritorialOrder2Object;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderObject;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderPayment;
import ru.branerix.ws.objects.vms.entities.TestingProtocol;
import ru.branerix.ws.objects.vms.entities.TicketType;
import ru.branerix.ws.objects.vms.entities.TimetableOutput;
import ru.branerix.ws.objects.vms.entities.TrafficLight;
import ru.branerix.ws.objects.vms.entities.TrafficObject;
import ru.branerix.ws.objects.vms.entities.TrafficPlan4Road;
import ru.branerix.ws.objects.vms.entities.TrafficRoute;
import ru.branerix.ws.objects.vms.entities.TrafficRouteType;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2AttachmentsLink;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;
import ru.branerix.ws.objects.vms.entities.Transport2KindLink;
import ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink;
import ru.branerix.ws.objects.vms.entities.Transport2PetitionLink;
import ru.branerix.ws.objects.vms.entities.Transport2RepeaterLink;
import ru.branerix.ws.objects.vms.entities.Transport2StatusLink;
import ru.branerix.ws.objects.vms.entities.Transport2WatchAreaLink;
import ru.branerix.ws.objects.vms.entities.TransportCategory;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.objects.vms.entities.TransportKindRouteRules;
import ru.branerix.ws.objects.vms.entities.TransportNode;
import ru.branerix.ws.objects.vms.entities.TransportStatus;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.TransportType;
import ru.branerix.ws.objects.vms.entities.TypeBarrierFences;
import ru.branerix.ws.objects.vms.entities.TypeControlObject;
import ru.branerix.ws.objects.vms.entities.TypeFerry;
import ru.branerix.ws.objects.vms.entities.TypeOfBridge;
import ru.branerix.ws.objects.vms.entities.TypePassengerVehicles;
import ru.branerix.ws.objects.vms.entities.TypePedestrianCrossing;
import ru.branerix.ws.objects.vms.entities.TypeRoadDefect;
import ru.branerix.ws.objects.vms.entities.TypeRoadMarking;
import ru.branerix.ws.objects.vms.entities.TypeRoadObject;
import ru.branerix.ws.objects.vms.entities.TypeSurfaceTreatment;
import ru.branerix.ws.objects.vms.entities.TypeTerritorialOrder;
import ru.branerix.ws.objects.vms.entities.TypeTrafficIntersection;
import ru.branerix.ws.objects.vms.entities.TypeTrafficLight;
import ru.branerix.ws.objects.vms.entities.TypeTrafficObject;
import ru.branerix.ws.objects.vms.entities.TypeTransportation;
import ru.branerix.ws.objects.vms.entities.TypesAdditionalFields;
import ru.branerix.ws.objects.vms.entities.TypesLengths;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;
import ru.branerix.ws.objects.vms.entities.VehicleFleet2AgriculturePlantsLink;
import ru.branerix.ws.objects.vms.entities.VideoCameraUrl;
import ru.branerix.ws.objects.vms.entities.VideoData;
import ru.branerix.ws.objects.vms.entities.ViewAddressADIS;
import ru.branerix.ws.objects.vms.entities.ViewCarADIS;
import ru.branerix.ws.objects.vms.entities.VirtCode2RouteScheduleLink;
import ru.branerix.ws.objects.vms.entities.VolumeBudgetAppropriations;
import ru.branerix.ws.objects.vms.entities.VolumeWork;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WarrantyPeriod;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.entities.WatchAreaType;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WayBillDanger;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.objects.vms.entities.WaybillCalendar;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.WaybillStatistic;
import ru.branerix.ws.objects.vms.entities.WaybillStatisticKey;
import ru.branerix.ws.objects.vms.entities.WeatherCondition;
import ru.branerix.ws.objects.vms.entities.WeatherStation;
import ru.branerix.ws.objects.vms.entities.WebPages;
import ru.branerix.ws.objects.vms.entities.WindDirection;
import ru.branerix.ws.objects.vms.entities.WindowType;
import ru.branerix.ws.objects.vms.entities.WorkDayCalendar;
import ru.branerix.ws.objects.vms.entities.WorkSchedule;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.branerix.ws.proxy.WSProxyFactory;

/**
 * Maps each entity class to the proxy class that serves it, and hands out one shared proxy object
 * per proxy class. All state is static, so every caller of getInstance sees the same registry and
 * the same cached proxies.
 */
public class WSProxyFactoryImpl implements WSProxyFactory {

    /**
     * Filled only by the private constructor, so it stays empty until getInstance has run once.
     * Keys are exact entity classes. If a key were put twice, the later put would replace the
     * earlier one, so each entity class resolves to exactly one proxy class.
     */
    private static Map<Class /* entityClass */, Class /* proxyClass */> proxies = new HashMap<Class, Class>();
    /**
     * Keyed by proxy class, not by entity class. Two entity classes that map to the same proxy
     * class would share one proxy object. A proxy class whose creation failed never gets an entry
     * here.
     */
    private static Map<Class, UniversalProxy> instanceProxies = new HashMap<Class, UniversalProxy>();
    /**
     * Holds the one factory that getInstance builds. The constructor is private, so getInstance is
     * the only way to get a WSProxyFactoryImpl. The lookup methods are instance methods, but they
     * read only the static maps above and keep no state of their own.
     */
    private static WSProxyFactory instance;

    /**
     * Creates the single factory on the first call. Creating it is what fills the static
     * entity-to-proxy map, so getProxy and isProxyRegistered find nothing if they are reached
     * through no instance.
     */
    public static WSProxyFactory getInstance() {
        // Only the first call finds instance null and runs the constructor that fills proxies.
        // Every later call skips this step, so the registrations are made once and are never
        // repeated or reset. Example: the first call builds the factory and registers every entry;
        // a second call returns that same object and leaves proxies as it was.
        if (instance == null)
            instance = new WSProxyFactoryImpl();
        // Every call after the first returns the same object, so any reference obtained here can
        // stand in for any other.
        return instance;
    }


    /**
     * Registers every known entity class with its proxy class. Most proxy classes are named entity
     * name plus WSProxy, but a few are not (see AdvancedSearchItem, AdvancedSearchEntry,
     * EventMethodValue and NavigationDeviceExchangeRequest below), so the proxy name cannot be
     * derived from the entity name.
     */
    private WSProxyFactoryImpl() {
        // These proxy class names carry no import, so under Java's name rules they resolve to
        // classes in this same package. A new proxy class placed elsewhere must be imported before
        // it can be registered. Adding an entity takes three steps: import the entity class, add
        // its put here, and provide a proxy class that has a public no-argument constructor and
        // can be cast to UniversalProxy.
        proxies.put(ClassByTotalLength.class,ClassByTotalLengthWSProxy.class);
        // Keys are Class objects compared by identity, so ContainerSite2Task and ContainerSite on
        // the next line are unrelated keys despite their shared name prefix. A lookup matches only
        // the exact class, or in getProxy its direct superclass, and never a class with a similar
        // name.
        proxies.put(ContainerSite2Task.class,ContainerSite2TaskWSProxy.class);
        // The order of these puts has no effect. proxies is a HashMap, so a lookup depends only on
        // the key, and the view from getEntity2ProxyMap iterates in hash order rather than in the
        // order of these lines.
        proxies.put(ContainerSite.class,ContainerSiteWSProxy.class);
        // GarbageTask4Job and GarbageTask map to two different proxy classes, so getProxy builds
        // and caches a separate proxy object for each in instanceProxies.
        proxies.put(GarbageTask4Job.class,GarbageTask4JobWSProxy.class);
        proxies.put(GarbageTask.class,GarbageTaskWSProxy.class);
        proxies.put(ContainerType.class,ContainerTypeWSProxy.class);
        proxies.put(WarrantyPeriod.class,WarrantyPeriodWSProxy.class);
        // RoadSection here and OwnerRoadSection further down are separate entries with separate
        // proxies, and no lookup derives one name from the other.
        proxies.put(RoadSection.class,RoadSectionWSProxy.class);
        // StationAsuddUI is registered here and StationAsudd only further down. Nothing reads the
        // map until the constructor has returned, so where an entry sits relative to a related
        // type changes nothing.
        proxies.put(StationAsuddUI.class,StationAsuddUIWSProxy.class);
        proxies.put(TypesLengths.class,TypesLengthsWSProxy.class);
        proxies.put(SubRoads2Road.class,SubRoads2RoadWSProxy.class);
        proxies.put(Accounting4WorkPerformed.class,Accounting4WorkPerformedWSProxy.class);
        proxies.put(WorkSchedule.class,WorkScheduleWSProxy.class);
        proxies.put(GovernmentContract.class,GovernmentContractWSProxy.class);
        proxies.put(VolumeBudgetAppropriations.class,VolumeBudgetAppropriationsWSProxy.class);
        // TerritorialOrder2Object, TerritorialOrder2 and, further down, TerritorialOrder,
        // TerritorialOrderObject and TerritorialOrderPayment are five distinct keys. Each has its
        // own proxy class, so each gets its own cached proxy object.
        proxies.put(TerritorialOrder2Object.class,TerritorialOrder2ObjectWSProxy.class);
        proxies.put(TerritorialOrder2.class,TerritorialOrder2WSProxy.class);
        proxies.put(Municipality.class,MunicipalityWSProxy.class);
        proxies.put(SubjectOfFederation.class,SubjectOfFederationWSProxy.class);
        proxies.put(NameOfWork.class,NameOfWorkWSProxy.class);
        proxies.put(StateContractStatus.class,StateContractStatusWSProxy.class);
        proxies.put(StatusMunicipality.class,StatusMunicipalityWSProxy.class);
        proxies.put(StatusSubjectOfFederation.class,StatusSubjectOfFederationWSProxy.class);
        proxies.put(VolumeWork.class,VolumeWorkWSProxy.class);
        proxies.put(AmountFunds.class,AmountFundsWSProxy.class);
        proxies.put(RoadStatus.class,RoadStatusWSProxy.class);
        proxies.put(SiteMenu.class,SiteMenuWSProxy.class);
        proxies.put(WebPages.class,WebPagesWSProxy.class);
        proxies.put(RoadTunnel.class,RoadTunnelWSProxy.class);
        proxies.put(Bridges.class,BridgesWSProxy.class);
        proxies.put(Crossing.class,CrossingWSProxy.class);
        proxies.put(Crosswalk.class,CrosswalkWSProxy.class);
        proxies.put(TransportNode.class,TransportNodeWSProxy.class);
        proxies.put(BarrierFencing.class,BarrierFencingWSProxy.class);
        // RoadMarking and TypeRoadMarking are separate entries. A TypeRoadMarking lookup finds its
        // own entry and never reaches the proxy registered here.
        proxies.put(RoadMarking.class,RoadMarkingWSProxy.class);
        proxies.put(SurfaceTreatment.class,SurfaceTreatmentWSProxy.class);
        proxies.put(Lighting.class,LightingWSProxy.class);
        proxies.put(TrafficLight.class,TrafficLightWSProxy.class);
        proxies.put(TypeBarrierFences.class,TypeBarrierFencesWSProxy.class);
        proxies.put(RoadLightingClass.class,RoadLightingClassWSProxy.class);
        proxies.put(TypeSurfaceTreatment.class,TypeSurfaceTreatmentWSProxy.class);
        // Worked example: getProxy(TypeRoadMarking.class) finds this entry directly, and
        // getProxyInstance calls the public no-argument constructor of TypeRoadMarkingWSProxy.
        // That constructor delegates to the local port 9393 endpoint and registers the object
        // namespaces. The proxy is stored under TypeRoadMarkingWSProxy.class, so a second
        // getProxy(TypeRoadMarking.class) returns the same object, with the same SOAPConnection,
        // and creates nothing new.
        proxies.put(TypeRoadMarking.class,TypeRoadMarkingWSProxy.class);
        proxies.put(TypeTrafficLight.class,TypeTrafficLightWSProxy.class);
        proxies.put(TypeTrafficIntersection.class,TypeTrafficIntersectionWSProxy.class);
        proxies.put(TypePedestrianCrossing.class,TypePedestrianCrossingWSProxy.class);
        proxies.put(TypeFerry.class,TypeFerryWSProxy.class);
        proxies.put(TypeOfBridge.class,TypeOfBridgeWSProxy.class);
        proxies.put(RoadRepairStatus.class,RoadRepairStatusWSProxy.class);
        proxies.put(TrafficPlan4Road.class,TrafficPlan4RoadWSProxy.class);
        proxies.put(StationAsuddData.class,StationAsuddDataWSProxy.class);
        // StationAsudd, StationAsuddData on the line above and StationAsuddUI near the top each
        // have an exact entry, so none of the three ever reaches the superclass fallback.
        proxies.put(StationAsudd.class,StationAsuddWSProxy.class);
        // Both a UI class and its plain entity class are registered separately, each with its own
        // proxy. A UI type that subclasses its entity would otherwise fall back to the entity's
        // proxy through the superclass lookup.
        proxies.put(CrashDataUI.class,CrashDataUIWSProxy.class);
        // RoadDefect and TypeRoadDefect on the next line map to different proxies, the same split
        // as RoadMarking and TypeRoadMarking.
        proxies.put(RoadDefect.class,RoadDefectWSProxy.class);
        proxies.put(TypeRoadDefect.class,TypeRoadDefectWSProxy.class);
        proxies.put(PointWeightControl.class,PointWeightControlWSProxy.class);
        proxies.put(TrafficObject.class,TrafficObjectWSProxy.class);
        // The plain CrashData entity gets its own entry here, apart from CrashDataUI above. The
        // two map to different proxy classes, so instanceProxies holds a separate proxy object for
        // each, and a request for one never returns the proxy built for the other.
        proxies.put(CrashData.class,CrashDataWSProxy.class);
        proxies.put(GravityOfCrash.class,GravityOfCrashWSProxy.class);
        proxies.put(ContractPerformedWorks.class,ContractPerformedWorksWSProxy.class);
        proxies.put(ContractFunds.class,ContractFundsWSProxy.class);
        proxies.put(Contract.class,ContractWSProxy.class);
        proxies.put(Person.class,PersonWSProxy.class);
        proxies.put(RoadWAElement.class,RoadWAElementWSProxy.class);
        proxies.put(InformationBoard.class,InformationBoardWSProxy.class);
        proxies.put(RouteElementType.class,RouteElementTypeWSProxy.class);
        proxies.put(CoatingTypeOfRoad.class,CoatingTypeOfRoadWSProxy.class);
        proxies.put(Messages.class,MessagesWSProxy.class);
        proxies.put(SystemParameter4Subsystems.class,SystemParameter4SubsystemsWSProxy.class);
        // Documents4SubsystemsHistory and Documents4Subsystems on the next line are independent
        // keys. Registering one does not make the other resolvable.
        proxies.put(Documents4SubsystemsHistory.class,Documents4SubsystemsHistoryWSProxy.class);
        proxies.put(Documents4Subsystems.class,Documents4SubsystemsWSProxy.class);
        proxies.put(AcaciaOrderData.class,AcaciaOrderDataWSProxy.class);
        // NDDataGeoHash here and NDData further down each have their own proxy. A lookup for one
        // never returns the other's proxy.
        proxies.put(NDDataGeoHash.class,NDDataGeoHashWSProxy.class);
        proxies.put(PlannedOutput.class,PlannedOutputWSProxy.class);
        proxies.put(TerritorialOrderPayment.class,TerritorialOrderPaymentWSProxy.class);
        proxies.put(TerritorialOrder.class,TerritorialOrderWSProxy.class);
        proxies.put(TerritorialOrderObject.class,TerritorialOrderObjectWSProxy.class);
        proxies.put(RoadRepair.class,RoadRepairWSProxy.class);
        proxies.put(RoadObject.class,RoadObjectWSProxy.class);
        proxies.put(ClassificationRoadsByValue.class,ClassificationRoadsByValueWSProxy.class);
        proxies.put(TypeTerritorialOrder.class,TypeTerritorialOrderWSProxy.class);
        proxies.put(TypeTrafficObject.class,TypeTrafficObjectWSProxy.class);
        proxies.put(TypeControlObject.class,TypeControlObjectWSProxy.class);
        // Worked example: for an object of class TypeRoadObject, isProxyRegistered returns true
        // from this exact entry. getProxy(TypeRoadObject.class) returns a TypeRoadObjectWSProxy
        // built with the default local endpoint, and every caller asking for TypeRoadObject then
        // shares that one cached proxy and its connection.
        proxies.put(TypeRoadObject.class,TypeRoadObjectWSProxy.class);
        proxies.put(PhoneConnected2TransportGroup.class,PhoneConnected2TransportGroupWSProxy.class);
        proxies.put(PhoneConnected2Transport.class,PhoneConnected2TransportWSProxy.class);
        proxies.put(CellularOperator.class,CellularOperatorWSProxy.class);
        proxies.put(Subsystem.class,SubsystemWSProxy.class);
        proxies.put(ConversationType.class,ConversationTypeWSProxy.class);
        proxies.put(ConversationStatus.class,ConversationStatusWSProxy.class);
        proxies.put(Conversation.class,ConversationWSProxy.class);
        proxies.put(OperationalSignificanceParams.class,OperationalSignificanceParamsWSProxy.class);
        proxies.put(Replace4Waybill.class,Replace4WaybillWSProxy.class);
        proxies.put(DeviceParameterCalibration.class,DeviceParameterCalibrationWSProxy.class);
        // DriverScheduleWorkDay here and DriverScheduleWorkDayUI two lines down are both exact
        // keys. getProxy for either uses its own entry before any superclass fallback is tried.
        proxies.put(DriverScheduleWorkDay.class,DriverScheduleWorkDayWSProxy.class);
        proxies.put(ConductorScheduleWorkDay.class,ConductorScheduleWorkDayWSProxy.class);
        proxies.put(DriverScheduleWorkDayUI.class,DriverScheduleWorkDayUIWSProxy.class);
        proxies.put(ScheduleTemplate.class,ScheduleTemplateWSProxy.class);
        // The proxy name here does not follow the entity name: AdvancedSearchItem maps to
        // AdvancedSearchWSProxy.
        proxies.put(AdvancedSearchItem.class,AdvancedSearchWSProxy.class);
        // AdvancedSearchEntry maps to AdvancedSearchAdminWSProxy, not to a proxy named after the
        // entity.
        proxies.put(AdvancedSearchEntry.class,AdvancedSearchAdminWSProxy.class);
        // AdvancedSearchWSProxy and AdvancedSearchAdminWSProxy are different classes, so the two
        // search entities above are served by two separate cached proxy objects. getEntity always
        // throws, so the only way to relate such a proxy class back to its entity is through
        // getEntity2ProxyMap.
        proxies.put(Building.class,BuildingWSProxy.class);
        proxies.put(BuildingState.class,BuildingStateWSProxy.class);
        proxies.put(BuildingRegion.class,BuildingRegionWSProxy.class);
        proxies.put(DriverExcludedDay.class,DriverExcludedDayWSProxy.class);
        proxies.put(ConductorExcludedDay.class,ConductorExcludedDayWSProxy.class);
        proxies.put(EmergancyCallCard.class,EmergancyCallCardWSProxy.class);
        // EmergancyCallCardUI is registered beside EmergancyCallCard with its own proxy. Each
        // resolves by its exact entry.
        proxies.put(EmergancyCallCardUI.class,EmergancyCallCardUIWSProxy.class);
        proxies.put(MetropolitanRegion.class,MetropolitanRegionWSProxy.class);
        proxies.put(OperationalGroup.class,OperationalGroupWSProxy.class);
        proxies.put(Precipitation.class,PrecipitationWSProxy.class);
        proxies.put(WindDirection.class,WindDirectionWSProxy.class);
        proxies.put(RoadSurfaceCondition.class,RoadSurfaceConditionWSProxy.class);
        proxies.put(RoadJobKind.class,RoadJobKindWSProxy.class);
        proxies.put(CapabilitiesKinds.class,CapabilitiesKindsWSProxy.class);
        proxies.put(RoadJobKind2TransportLink.class,RoadJobKind2TransportLinkWSProxy.class);
        proxies.put(RoadMaintenanceByLot.class,RoadMaintenanceByLotWSProxy.class);
        proxies.put(RoadMaintenance.class,RoadMaintenanceWSProxy.class);
        proxies.put(WeatherStation.class,WeatherStationWSProxy.class);
        proxies.put(Stationing.class,StationingWSProxy.class);
        proxies.put(RoadMaintenanceResult.class,RoadMaintenanceResultWSProxy.class);
        // RoadMaintenanceResultUI has its own proxy apart from RoadMaintenanceResult on the line
        // above. The two never share a cached proxy object.
        proxies.put(RoadMaintenanceResultUI.class,RoadMaintenanceResultUIWSProxy.class);
        proxies.put(WeatherCondition.class,WeatherConditionWSProxy.class);
        proxies.put(AccidentCause.class,AccidentCauseWSProxy.class);
        proxies.put(EmergancyReason.class,EmergancyReasonWSProxy.class);
        proxies.put(PointInterestKind.class,PointInterestKindWSProxy.class);
        proxies.put(PassingCPReason.class,PassingCPReasonWSProxy.class);
        proxies.put(Lot.class,LotWSProxy.class);
        proxies.put(ObjectGroup.class,ObjectGroupWSProxy.class);
        proxies.put(WorkDayCalendar.class,WorkDayCalendarWSProxy.class);
        proxies.put(DefectKind.class,DefectKindWSProxy.class);
        proxies.put(DefectReason.class,DefectReasonWSProxy.class);
        proxies.put(TicketType.class,TicketTypeWSProxy.class);
        // WaybillStatisticKey here and WaybillStatistic further down are distinct keys with
        // distinct proxies.
        proxies.put(WaybillStatisticKey.class,WaybillStatisticKeyWSProxy.class);
        proxies.put(DeviceRepairingResult.class,DeviceRepairingResultWSProxy.class);
        proxies.put(FuelOperationType.class,FuelOperationTypeWSProxy.class);
        proxies.put(FuelType.class,FuelTypeWSProxy.class);
        proxies.put(LegalContractorType.class,LegalContractorTypeWSProxy.class);
        proxies.put(TransportType.class,TransportTypeWSProxy.class);
        proxies.put(TransportKind.class,TransportKindWSProxy.class);
        proxies.put(TransportStatus.class,TransportStatusWSProxy.class);
        proxies.put(WatchAreaType.class,WatchAreaTypeWSProxy.class);
        proxies.put(ShiftType.class,ShiftTypeWSProxy.class);
        proxies.put(RunScheduleType.class,RunScheduleTypeWSProxy.class);
        proxies.put(ReplaceReason.class,ReplaceReasonWSProxy.class);
        proxies.put(TransportStop.class,TransportStopWSProxy.class);
        proxies.put(PaymentType.class,PaymentTypeWSProxy.class);
        proxies.put(Restriction.class,RestrictionWSProxy.class);
        proxies.put(InfoPoint.class,InfoPointWSProxy.class);
        // Contractor, LegalContractor and IndividualContractor are registered one by one. If
        // either of the latter two extends Contractor directly, its own entry is still found
        // first. ContractorWSProxy then serves only Contractor objects and any direct subclass
        // that has no entry of its own.
        proxies.put(Contractor.class,ContractorWSProxy.class);
        proxies.put(LegalContractor.class,LegalContractorWSProxy.class);
        proxies.put(IndividualContractor.class,IndividualContractorWSProxy.class);
        proxies.put(CommerceType.class,CommerceTypeWSProxy.class);
        proxies.put(RestrictionType.class,RestrictionTypeWSProxy.class);
        proxies.put(RecordType.class,RecordTypeWSProxy.class);
        proxies.put(NavigationDeviceType.class,NavigationDeviceTypeWSProxy.class);
        proxies.put(DeviceDriver.class,DeviceDriverWSProxy.class);
        proxies.put(TransportGroup.class,TransportGroupWSProxy.class);
        proxies.put(Subdivision.class,SubdivisionWSProxy.class);
        proxies.put(Subdivision2RouteScheduleLink.class,Subdivision2RouteScheduleLinkWSProxy.class);
        proxies.put(VirtCode2RouteScheduleLink.class,VirtCode2RouteScheduleLinkWSProxy.class);
        proxies.put(ServicingType.class,ServicingTypeWSProxy.class);
        proxies.put(DeviceParameterNames.class,DeviceParameterNamesWSProxy.class);
        proxies.put(CheckPointType.class,CheckPointTypeWSProxy.class);
        // NavigationDeviceUI here and NavigationDevice further down each map to their own proxy.
        proxies.put(NavigationDeviceUI.class,NavigationDeviceUIWSProxy.class);
        proxies.put(DeviceTestingReport.class,DeviceTestingReportWSProxy.class);
        // Abstract base types are registered too. A subclass that has no entry of its own resolves
        // to its direct superclass's proxy, so these entries cover such subclasses.
        proxies.put(AbstractCondition.class,AbstractConditionWSProxy.class);
        // NavigationDevice has its own entry, separate from NavigationDeviceUI above. It is also
        // separate from the NavigationDeviceExchangeRequest entry further down, whose proxy name
        // does not follow the entity name.
        proxies.put(NavigationDevice.class,NavigationDeviceWSProxy.class);
        proxies.put(MobileDevice.class,MobileDeviceWSProxy.class);
        proxies.put(JournalDispatcherYOTK.class,JournalDispatcherYOTKWSProxy.class);
        proxies.put(DeviceMessages.class,DeviceMessagesWSProxy.class);
        // Example of the exact-first rule: getProxy(DriverUI.class) stops at the DriverUI entry on
        // the next line even if DriverUI extends Driver, so DriverUIWSProxy answers it. Only a
        // class with no entry of its own can reach DriverWSProxy, and only through its direct
        // superclass.
        proxies.put(Driver.class,DriverWSProxy.class);
        proxies.put(DriverUI.class,DriverUIWSProxy.class);
        proxies.put(Conductor.class,ConductorWSProxy.class);
        proxies.put(Curator.class,CuratorWSProxy.class);
        proxies.put(DataCurator.class,DataCuratorWSProxy.class);
        proxies.put(ConductorWaybillRunTicketStatistic.class,ConductorWaybillRunTicketStatisticWSProxy.class);
        proxies.put(VehicleFleet.class,VehicleFleetWSProxy.class);
        proxies.put(ObjectGroupState.class,ObjectGroupStateWSProxy.class);
        // Worked fallback: if a class directly extends Transport and has no entry of its own,
        // getProxy misses on the exact key, finds Transport here and returns TransportWSProxy. A
        // class one level further down misses both lookups and gets null.
        proxies.put(Transport.class,TransportWSProxy.class);
        proxies.put(TransportKindRouteRules.class,TransportKindRouteRulesWSProxy.class);
        proxies.put(FuelOperation.class,FuelOperationWSProxy.class);
        proxies.put(FuelMeasurement.class,FuelMeasurementWSProxy.class);
        proxies.put(TransportUI.class,TransportUIWSProxy.class);
        // Each Transport2...Link entry names a separate link type and proxy.
        // Transport2AttachmentsLink, Transport2PetitionLink and Transport2RepeaterLink are
        // registered much further down and behave the same way.
        proxies.put(Transport2DeviceLink.class,Transport2DeviceLinkWSProxy.class);
        proxies.put(Transport2MobileDeviceLink.class,Transport2MobileDeviceLinkWSProxy.class);
        proxies.put(Transport2DriverLink.class,Transport2DriverLinkWSProxy.class);
        proxies.put(Transport2WatchAreaLink.class,Transport2WatchAreaLinkWSProxy.class);
        proxies.put(Transport2StatusLink.class,Transport2StatusLinkWSProxy.class);
        proxies.put(Transport2KindLink.class,Transport2KindLinkWSProxy.class);
        proxies.put(NDData.class,NDDataWSProxy.class);
        proxies.put(PhotoData.class,PhotoDataWSProxy.class);
        proxies.put(VideoData.class,VideoDataWSProxy.class);
        proxies.put(VideoCameraUrl.class,VideoCameraUrlWSProxy.class);
        proxies.put(RunRegularity.class,RunRegularityWSProxy.class);
        proxies.put(CheckPointUI.class,CheckPointUIWSProxy.class);
        proxies.put(CheckPoint.class,CheckPointWSProxy.class);
        proxies.put(CheckPointSchedule.class,CheckPointScheduleWSProxy.class);
        proxies.put(Route.class,RouteWSProxy.class);
        proxies.put(RouteUI.class,RouteUIWSProxy.class);
        proxies.put(Route2CheckPointLink.class,Route2CheckPointLinkWSProxy.class);
        proxies.put(Route2StopLink.class,Route2StopLinkWSProxy.class);
        proxies.put(Route2ColorConditionLink.class,Route2ColorConditionLinkWSProxy.class);
        proxies.put(RouteSchedule.class,RouteScheduleWSProxy.class);
        proxies.put(RouteScheduleRun.class,RouteScheduleRunWSProxy.class);
        proxies.put(Servicing.class,ServicingWSProxy.class);
        proxies.put(ServicingPlan.class,ServicingPlanWSProxy.class);
        // ConductorWarrant and Warrant on the next line are separate keys. A lookup for one never
        // yields the other's proxy.
        proxies.put(ConductorWarrant.class,ConductorWarrantWSProxy.class);
        proxies.put(Warrant.class,WarrantWSProxy.class);
        proxies.put(WarrantUI.class,WarrantUIWSProxy.class);
        proxies.put(TimetableOutput.class,TimetableOutputWSProxy.class);
        proxies.put(RouteType.class,RouteTypeWSProxy.class);
        proxies.put(Crew.class,CrewWSProxy.class);
        proxies.put(FuelRatesByTemperature.class,FuelRatesByTemperatureWSProxy.class);
        proxies.put(OutsideTemperature.class,OutsideTemperatureWSProxy.class);
        proxies.put(ConductorWayBill.class,ConductorWayBillWSProxy.class);
        proxies.put(WayBill.class,WayBillWSProxy.class);
        proxies.put(WaybillRun.class,WaybillRunWSProxy.class);
        proxies.put(WaybillUI.class,WaybillUIWSProxy.class);
        proxies.put(CheckPointPassingWaybillRun.class,CheckPointPassingWaybillRunWSProxy.class);
        proxies.put(WaybillCalendar.class,WaybillCalendarWSProxy.class);
        proxies.put(WaybillStatistic.class,WaybillStatisticWSProxy.class);
        proxies.put(WayBillSimple.class,WayBillSimpleWSProxy.class);
        proxies.put(WayBillSimpleUI.class,WayBillSimpleUIWSProxy.class);
        // AbstractWayBill is registered in its own right. An object whose direct superclass is
        // AbstractWayBill and which has no entry of its own resolves to AbstractWayBillWSProxy.
        // Types registered here, such as WayBill and ConductorWayBill, keep their own proxies
        // because the exact entry is checked first.
        proxies.put(AbstractWayBill.class,AbstractWayBillWSProxy.class);
        proxies.put(PartitionAreasOnRoute.class,PartitionAreasOnRouteWSProxy.class);
        // Watch areas follow the same pattern: WatchArea and RoadWA have exact entries on the next
        // lines. AbstractWatchArea covers only a type that directly extends it and has no entry of
        // its own.
        proxies.put(AbstractWatchArea.class,AbstractWatchAreaWSProxy.class);
        proxies.put(WatchArea.class,WatchAreaWSProxy.class);
        proxies.put(RoadWA.class,RoadWAWSProxy.class);
        proxies.put(RoadWAUI.class,RoadWAUIWSProxy.class);
        proxies.put(DeviceRepairingHistory.class,DeviceRepairingHistoryWSProxy.class);
        proxies.put(RepairingUser2GroupLink.class,RepairingUser2GroupLinkWSProxy.class);
        // The RDSrv entries come from the rds entity package, yet their proxy classes are named
        // without import like every other entry, so they live in this package.
        proxies.put(RDSrvOperationName.class,RDSrvOperationNameWSProxy.class);
        proxies.put(RDSrvOperationParam.class,RDSrvOperationParamWSProxy.class);
        proxies.put(RDSrvOperationState.class,RDSrvOperationStateWSProxy.class);
        proxies.put(RDSrvOperation.class,RDSrvOperationWSProxy.class);
        proxies.put(RDSrvAction.class,RDSrvActionWSProxy.class);
        // LayerListUI and TrackUI come from the draw entity package and, like the others, map to
        // proxies in this package.
        proxies.put(LayerListUI.class,LayerListUIWSProxy.class);
        proxies.put(TrackUI.class,TrackUIWSProxy.class);
        // Event, EventUI and EventLogUI are three separate keys with three proxies. None of them
        // depends on the superclass lookup.
        proxies.put(Event.class,EventWSProxy.class);
        proxies.put(EventUI.class,EventUIWSProxy.class);
        proxies.put(EventLogUI.class,EventLogUIWSProxy.class);
        proxies.put(Event2Device.class,Event2DeviceWSProxy.class);
        proxies.put(Event2Transport.class,Event2TransportWSProxy.class);
        // ControlFunctionsList and ControlFunctions on the next line are unrelated keys even
        // though one name contains the other.
        proxies.put(ControlFunctionsList.class,ControlFunctionsListWSProxy.class);
        proxies.put(ControlFunctions.class,ControlFunctionsWSProxy.class);
        // EventMethodValue maps to EventMethodWSProxy; the Value suffix is dropped in the proxy
        // name.
        proxies.put(EventMethodValue.class,EventMethodWSProxy.class);
        // JournalDispatcher here, JournalDispatcherUI on the next line and JournalDispatcherYOTK
        // registered earlier are three keys from two packages. Each maps to its own proxy.
        proxies.put(JournalDispatcher.class,JournalDispatcherWSProxy.class);
        proxies.put(JournalDispatcherUI.class,JournalDispatcherUIWSProxy.class);
        proxies.put(EventTemplate.class,EventTemplateWSProxy.class);
        proxies.put(ImportanceEvent.class,ImportanceEventWSProxy.class);
        proxies.put(ReactionRezult.class,ReactionRezultWSProxy.class);
        proxies.put(ReactionType.class,ReactionTypeWSProxy.class);
        proxies.put(EventInitiator.class,EventInitiatorWSProxy.class);
        proxies.put(EventTuning.class,EventTuningWSProxy.class);
        proxies.put(EventLogReceiving.class,EventLogReceivingWSProxy.class);
        proxies.put(Action4MessageType.class,Action4MessageTypeWSProxy.class);
        proxies.put(EventData4RadioBeacon.class,EventData4RadioBeaconWSProxy.class);
        // NavigationDeviceExchangeRequest maps to NavigationDeviceExchangeWSProxy; the Request
        // suffix is dropped in the proxy name.
        proxies.put(NavigationDeviceExchangeRequest.class,NavigationDeviceExchangeWSProxy.class);
        // Each police entry from here on is keyed by its exact class. PoliceWarrant and
        // PoliceWarrantUI, for instance, each have an entry, so neither relies on the superclass
        // fallback.
        proxies.put(PoliceTransportGroup.class,PoliceTransportGroupWSProxy.class);
        proxies.put(PoliceTransportGroupLink.class,PoliceTransportGroupLinkWSProxy.class);
        proxies.put(PolicePost.class,PolicePostWSProxy.class);
        proxies.put(PolicePost2WarrantLink.class,PolicePost2WarrantLinkWSProxy.class);
        proxies.put(DispositionPlan.class,DispositionPlanWSProxy.class);
        proxies.put(PoliceRoster.class,PoliceRosterWSProxy.class);
        proxies.put(OfficerRank.class,OfficerRankWSProxy.class);
        proxies.put(OfficerPosition.class,OfficerPositionWSProxy.class);
        proxies.put(PoliceWarrantKind.class,PoliceWarrantKindWSProxy.class);
        proxies.put(PoliceTaskType.class,PoliceTaskTypeWSProxy.class);
        proxies.put(PoliceTaskExec.class,PoliceTaskExecWSProxy.class);
        proxies.put(StatusOfTaskPoliceWarrant.class,StatusOfTaskPoliceWarrantWSProxy.class);
        proxies.put(Incident.class,IncidentWSProxy.class);
        proxies.put(PoliceSubdivision.class,PoliceSubdivisionWSProxy.class);
        proxies.put(PoliceTask.class,PoliceTaskWSProxy.class);
        proxies.put(Officer.class,OfficerWSProxy.class);
        proxies.put(PoliceWarrant.class,PoliceWarrantWSProxy.class);
        proxies.put(PoliceWarrantUI.class,PoliceWarrantUIWSProxy.class);
        proxies.put(PoliceWarrant2TaskLink.class,PoliceWarrant2TaskLinkWSProxy.class);
        proxies.put(PoliceSubdivisionType.class,PoliceSubdivisionTypeWSProxy.class);
        proxies.put(TaskExecution.class,TaskExecutionWSProxy.class);
        proxies.put(Equipment.class,EquipmentWSProxy.class);
        proxies.put(TransportCategory.class,TransportCategoryWSProxy.class);
        proxies.put(StatusOfTestingProtocol.class,StatusOfTestingProtocolWSProxy.class);
        proxies.put(TypePassengerVehicles.class,TypePassengerVehiclesWSProxy.class);
        proxies.put(TypeTransportation.class,TypeTransportationWSProxy.class);
        proxies.put(Petition.class,PetitionWSProxy.class);
        proxies.put(CertificateEquipment.class,CertificateEquipmentWSProxy.class);
        proxies.put(TestingProtocol.class,TestingProtocolWSProxy.class);
        proxies.put(Transport2PetitionLink.class,Transport2PetitionLinkWSProxy.class);
        proxies.put(DeviceParameterCondition.class,DeviceParameterConditionWSProxy.class);
        proxies.put(ViewCarADIS.class,ViewCarADISWSProxy.class);
        proxies.put(ViewAddressADIS.class,ViewAddressADISWSProxy.class);
        proxies.put(PermissionDanger4Transport.class,PermissionDanger4TransportWSProxy.class);
        proxies.put(PermissionDanger4Driver.class,PermissionDanger4DriverWSProxy.class);
        proxies.put(WayBillDanger.class,WayBillDangerWSProxy.class);
        // TypesAdditionalFields, ObjectsAdditionalFields, AdditionalFields and
        // AdditionalValueFields are four separate keys. Since one proxy object is kept per proxy
        // class, each gets its own instance on first use.
        proxies.put(TypesAdditionalFields.class,TypesAdditionalFieldsWSProxy.class);
        proxies.put(ObjectsAdditionalFields.class,ObjectsAdditionalFieldsWSProxy.class);
        proxies.put(AdditionalFields.class,AdditionalFieldsWSProxy.class);
        proxies.put(AdditionalValueFields.class,AdditionalValueFieldsWSProxy.class);
        proxies.put(NamedSensors.class,NamedSensorsWSProxy.class);
        // The energy entities start here. They are resolved exactly like the vms ones, and their
        // proxies sit in this package.
        proxies.put(ActionType.class,ActionTypeWSProxy.class);
        proxies.put(InsulatorType.class,InsulatorTypeWSProxy.class);
        proxies.put(PowerLine.class,PowerLineWSProxy.class);
        proxies.put(PowerLineMaintenance.class,PowerLineMaintenanceWSProxy.class);
        proxies.put(OwnershipPatterns.class,OwnershipPatternsWSProxy.class);
        proxies.put(AdministrativeUnitsType.class,AdministrativeUnitsTypeWSProxy.class);
        proxies.put(AdministrativeUnits.class,AdministrativeUnitsWSProxy.class);
        proxies.put(ClassOfDanger.class,ClassOfDangerWSProxy.class);
        proxies.put(PackingGroup.class,PackingGroupWSProxy.class);
        proxies.put(AddressTranslation.class,AddressTranslationWSProxy.class);
        proxies.put(DeclarationStatus.class,DeclarationStatusWSProxy.class);
        proxies.put(AttachmentType.class,AttachmentTypeWSProxy.class);
        proxies.put(TrafficRouteType.class,TrafficRouteTypeWSProxy.class);
        proxies.put(IdentityDocumentType.class,IdentityDocumentTypeWSProxy.class);
        // Attachments and Transport2AttachmentsLink on the next line are independent entries.
        // Looking up one does not register or build the other's proxy.
        proxies.put(Attachments.class,AttachmentsWSProxy.class);
        proxies.put(Transport2AttachmentsLink.class,Transport2AttachmentsLinkWSProxy.class);
        proxies.put(OwnerRoadSection.class,OwnerRoadSectionWSProxy.class);
        proxies.put(TrafficRoute.class,TrafficRouteWSProxy.class);
        proxies.put(Permission4Cargo.class,Permission4CargoWSProxy.class);
        proxies.put(Statement4Permit.class,Statement4PermitWSProxy.class);
        proxies.put(CommunicationDevice.class,CommunicationDeviceWSProxy.class);
        proxies.put(CommunicationLuke.class,CommunicationLukeWSProxy.class);
        proxies.put(Luke2DeviceLink.class,Luke2DeviceLinkWSProxy.class);
        // The agriculture-related types in the lines that follow each get a plain one-to-one
        // entry, including the link types SownArea2AgriculturePlantsLink and
        // VehicleFleet2AgriculturePlantsLink.
        proxies.put(AgriculturePlants.class,AgriculturePlantsWSProxy.class);
        proxies.put(Professions.class,ProfessionsWSProxy.class);
        proxies.put(MaterialTypes.class,MaterialTypesWSProxy.class);
        proxies.put(MeasurementUnits.class,MeasurementUnitsWSProxy.class);
        proxies.put(SownArea.class,SownAreaWSProxy.class);
        proxies.put(SownArea2AgriculturePlantsLink.class,SownArea2AgriculturePlantsLinkWSProxy.class);
        proxies.put(VehicleFleet2AgriculturePlantsLink.class,VehicleFleet2AgriculturePlantsLinkWSProxy.class);
        proxies.put(CriteriaFields.class,CriteriaFieldsWSProxy.class);
        proxies.put(AgriculturalOperations.class,AgriculturalOperationsWSProxy.class);
        proxies.put(StandardOperationsCulture.class,StandardOperationsCultureWSProxy.class);
        proxies.put(Personnel.class,PersonnelWSProxy.class);
        proxies.put(Professions2PersonnelLink.class,Professions2PersonnelLinkWSProxy.class);
        proxies.put(AvailabilityMaterials.class,AvailabilityMaterialsWSProxy.class);
        proxies.put(ServicingAttachments.class,ServicingAttachmentsWSProxy.class);
        proxies.put(WindowType.class,WindowTypeWSProxy.class);
        proxies.put(BackgroundInfo.class,BackgroundInfoWSProxy.class);
        proxies.put(BackgroundInfoWithClassLinks.class,BackgroundInfoWithClassLinksWSProxy.class);
        proxies.put(ReferenceFields.class,ReferenceFieldsWSProxy.class);
        proxies.put(ScannedDocument.class,ScannedDocumentWSProxy.class);
        proxies.put(Statement2DeclarationStatusLink.class,Statement2DeclarationStatusLinkWSProxy.class);
        proxies.put(Statement2RoadLink.class,Statement2RoadLinkWSProxy.class);
        proxies.put(LogBook.class,LogBookWSProxy.class);
        proxies.put(RepeaterSettings.class,RepeaterSettingsWSProxy.class);
        proxies.put(Transport2RepeaterLink.class,Transport2RepeaterLinkWSProxy.class);
        proxies.put(FrequencyUpdating.class,FrequencyUpdatingWSProxy.class);
        // The geo entities follow. GeoObjectGroup, GeoObjectLayer, GeoObject and
        // GeoObjectGroup2RightsOwnerLink are four distinct keys despite the shared prefix.
        proxies.put(CoordinateSystem.class,CoordinateSystemWSProxy.class);
        proxies.put(GeoObjectGroup.class,GeoObjectGroupWSProxy.class);
        proxies.put(GeoObjectLayer.class,GeoObjectLayerWSProxy.class);
        proxies.put(GeoObject.class,GeoObjectWSProxy.class);
        proxies.put(GeoObjectGroup2RightsOwnerLink.class,GeoObjectGroup2RightsOwnerLinkWSProxy.class);
        proxies.put(ManagementService.class,ManagementServiceWSProxy.class);
        proxies.put(IconsList.class,IconsListWSProxy.class);
        proxies.put(FunctionalServices.class,FunctionalServicesWSProxy.class);
        proxies.put(DataFromSatellites.class,DataFromSatellitesWSProxy.class);
        proxies.put(SystemHighlyAccurate.class,SystemHighlyAccurateWSProxy.class);
        proxies.put(Request4PlannedRerouting.class,Request4PlannedReroutingWSProxy.class);
        proxies.put(ChangLogRequests.class,ChangLogRequestsWSProxy.class);
        proxies.put(Request2Transport.class,Request2TransportWSProxy.class);
        proxies.put(ExplanationUnplannedDeviations.class,ExplanationUnplannedDeviationsWSProxy.class);
        proxies.put(Binding2BusRoutes.class,Binding2BusRoutesWSProxy.class);
        proxies.put(Binding2BusRoutesUI.class,Binding2BusRoutesUIWSProxy.class);
        proxies.put(AccountsListMobileOperator.class,AccountsListMobileOperatorWSProxy.class);
        proxies.put(Account4MobileCommunication.class,Account4MobileCommunicationWSProxy.class);
        proxies.put(IssuedPasswordList.class,IssuedPasswordListWSProxy.class);
        proxies.put(InformationReceivedData.class,InformationReceivedDataWSProxy.class);
        // ObjectsType and ObjectsPositioning come from the hpp entity package and are registered
        // last. Being last makes no difference to lookup.
        proxies.put(ObjectsType.class,ObjectsTypeWSProxy.class);
        // This is the last registration. Nothing else in the class adds to proxies, so once the
        // constructor returns the registry is fixed for the life of the process. A class missing
        // from this list can be served only through its direct superclass's entry.
        proxies.put(ObjectsPositioning.class,ObjectsPositioningWSProxy.class);
    }

    /**
     * Resolves the proxy for an entity class. It tries the exact class first, then its direct
     * superclass only. A grandparent's registration is never used. For example, C extends B
     * extends A with only A registered gives null. A null class throws NullPointerException at
     * getSuperclass.
     */
    @Override
    public UniversalProxy getProxy(Class<?> clazz) {

        // An exact entry wins over the superclass entry. This lets a subclass have its own proxy
        // even when its parent is registered.
        Class prc = proxies.get(clazz);
        // Example: for a class whose only registered ancestor is its parent, the first get returns
        // null and this branch finds the parent's proxy class. For a class that is already
        // registered, this branch is skipped and any entry for the parent is ignored.
        if (prc == null) {
            // For an interface or Object, getSuperclass is null. The map holds no null key, so the
            // lookup yields null.
            prc = proxies.get(clazz.getSuperclass());
        }
        // A null prc here means the class is not registered, and the caller gets null.
        return getProxyInstance(prc);
    }

    /**
     * Returns the cached proxy for a proxy class, creating and caching it on first use. It returns
     * null when prc is null or when creation fails.
     */
    private UniversalProxy getProxyInstance(Class prc) {
        // The try covers the cache read as well as construction, so every failure path ends in the
        // null return below instead of reaching getProxy's caller. Exceptions thrown by the
        // proxy's constructor, and a failed cast to UniversalProxy, are handled the same way.
        try {
            // The cache is checked before the null test. No null key is ever stored, so a null prc
            // falls through to the null return.
            if (instanceProxies.containsKey(prc)) {
                // Values in instanceProxies are stored only after a successful newInstance, so a
                // hit here is never null and is always the proxy built earlier for this same
                // class.
                return instanceProxies.get(prc);
            }
            // Reached with null when getProxy found neither an exact nor a superclass entry.
            // Returning here keeps newInstance from being called on null.
            if (prc == null)
                return null;
            // Needs a public no-argument constructor on the proxy class. Any exception from the
            // constructor or the cast is caught below.
            UniversalProxy proxy = (UniversalProxy) prc.newInstance();
            // Caches only after successful construction. Later calls for this proxy class reuse
            // the same object.
            instanceProxies.put(prc, proxy);
            // Every later getProxy for any entity mapped to prc receives this same object, so
            // state a caller sets on it is visible to other callers.
            return proxy;
        } catch (Exception e) {
            // The failure is printed but not cached, so instanceProxies gets no entry and the next
            // getProxy for the same class tries to construct the proxy again.
            e.printStackTrace();
        }
        // Null here means either an unregistered class or a failed construction. The caller cannot
        // tell which from this result, but isProxyRegistered separates the two cases.
        return null;
    }

    /**
     * Uses the same exact-class-then-direct-superclass rule as getProxy. A true result means a
     * mapping exists, not that creating the proxy will succeed. getProxy can still return null if
     * instantiation fails.
     */
    @Override
    public Boolean isProxyRegistered(Object obj) {
        // Null input is reported as not registered rather than throwing.
        if (obj == null) {
            // false is autoboxed to Boolean. The method returns only true or false and never a
            // null Boolean.
            return false;
        }

        // getSuperclass may be null here, for example for a plain Object. containsKey(null) on
        // this HashMap is simply false.
        if (!proxies.containsKey(obj.getClass()) && !proxies.containsKey(obj.getClass().getSuperclass()))
            return false;

        // Reached when the exact class or its direct superclass is a key. Because &&
        // short-circuits, the superclass is tested only when the exact test fails. Example: for a
        // TypeRoadMarking object the first containsKey already succeeds.
        return true;
    }

    /**
     * Returns a read-only view of the static map, not a copy. Callers cannot modify it, but it
     * reflects the current registry contents.
     */
    public Map<Class, Class> getEntity2ProxyMap() {
        // A new view is made on each call, but every view wraps the same static map. put and
        // remove through it throw UnsupportedOperationException.
        return Collections.unmodifiableMap(proxies);
    }

    /**
     * Reverse lookup from proxy class to entity class is not offered. Every call throws
     * RuntimeException, so callers must not depend on it.
     */
    @Override
    public Class<?> getEntity(Class<?> proxyClass) {
        // The exception is thrown for every argument, including null, so callers that need the
        // entity for a proxy class must search getEntity2ProxyMap themselves.
        throw new RuntimeException("method not supported");
    }

}
