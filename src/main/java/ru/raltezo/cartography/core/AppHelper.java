/*
 * Registers the cartography module's screens, reference directories and plugin variables with
 * shared registries when an instance is constructed. The constructor runs three groups of calls in
 * order. ApplicationHelper.add registers each screen class with a Russian title and a parameter
 * string. ApplicationHelper.addSysDirectory registers each entity class that acts as a system
 * directory. PluginsVariableFactory.add registers three numbered plugin variables. The class keeps
 * no state of its own, so its whole effect lives in those static registries, and each new instance
 * repeats every call.
 */
package ru.raltezo.cartography.core;

import ru.raltezo.cartography.analytics.AnalyticList;
import ru.raltezo.cartography.coordinatemanager.DirectoryPresentationCTP;
import ru.raltezo.cartography.disabledperson.DisabledPerson2EquipmentLinkList;
import ru.raltezo.cartography.exportdata.ExportData;
import ru.raltezo.cartography.exportimport.ExportImport;
import ru.raltezo.cartography.exportimport.syncronized.SynchronizationKaluga;
import ru.raltezo.cartography.exportimport.syncronized.SynchronizationYaroslavl;
import ru.raltezo.cartography.factor.FactorsList;
import ru.raltezo.cartography.geoaccess.rightsownerlink.GeoAccessByTags2RightsOwnerLinkList;
import ru.raltezo.cartography.geoaccess.tags.GeoAccessByTagsList;
import ru.raltezo.cartography.geozone.rightsownerlink.Geoarea2RightsOwnerLinkList;
import ru.raltezo.cartography.importdata.ImportData;
import ru.raltezo.cartography.importdata.grouptagadd.GroupTagAdd;
import ru.raltezo.cartography.importviewzones.ImportViewZones;
import ru.raltezo.cartography.mapentrykey.MapEntryKeyList;
import ru.raltezo.cartography.mapentrykey.MapEntryKeyValue2EquipmentLinkList;
import ru.raltezo.cartography.mapentrykey.MapEntryKeyValueEnvironmentViewer;
import ru.raltezo.cartography.mapentrykey.editortags.PrimitiveList;
import ru.raltezo.cartography.mapentrykey.editortags.PrimitiveListEditGroup;
import ru.raltezo.cartography.mapentrykey.environment.AccessibleEnvironmentList;
import ru.raltezo.cartography.mapnik.connectionparameter.ConnectionParameterList;
import ru.raltezo.cartography.mapnik.definition.MapnikDefinitionList;
import ru.raltezo.cartography.mapnik.fontset.FontSetList;
import ru.raltezo.cartography.mapnik.layer.LayerList;
import ru.raltezo.cartography.mapnik.rule.RuleList;
import ru.raltezo.cartography.mapnik.style.StyleList;
import ru.raltezo.cartography.maps.importyarhouse.ImportYarHouse;
import ru.raltezo.cartography.mapsource.MapSourceList;
import ru.raltezo.cartography.mapsource.rightsownerlink.MapSource2RightsOwnerLinkList;
import ru.raltezo.cartography.objectequipmentname.ObjectEquipmentNameList;
import ru.raltezo.cartography.plugin.variable.MapEntryKeyValueToString;
import ru.raltezo.cartography.protectionzones.ProtectionZoneList;
import ru.raltezo.cartography.protectionzones.enterzonepoint.EnterZonePoint;
import ru.raltezo.cartography.roads.RoadList;
import ru.raltezo.cartography.routes.RouteShower;
import ru.raltezo.cartography.search.SearchLocationForm;
import ru.raltezo.cartography.transporttypesr.TransportTypesRList;
import ru.raltezo.cartography.typeobject.TypeObjects2EquipmentLinkList;
import ru.raltezo.cartography.xml.XmlEditor;
import ru.raltezo.common.core.ApplicationHelper;
import ru.raltezo.common.plugin.PluginsVariableFactory;
import ru.raltezo.common.ui.directories.DirectoryWithoutCodePresentation;
import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.ws.objects.cartography.entities.ActivityCategory;
import ru.branerix.ws.objects.cartography.entities.BuildersRoutes;
import ru.branerix.ws.objects.cartography.entities.CoordinateTransformParameters;
import ru.branerix.ws.objects.cartography.entities.DeliveredServices;
import ru.branerix.ws.objects.cartography.entities.DisabledPersonKind;
import ru.branerix.ws.objects.cartography.entities.EquipmentKind;
import ru.branerix.ws.objects.cartography.entities.MainFuncZone;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.ObjectController;
import ru.branerix.ws.objects.cartography.entities.ObjectPurposes;
import ru.branerix.ws.objects.cartography.entities.ObjectUser;
import ru.branerix.ws.objects.cartography.entities.OrderFields4Factor;
import ru.branerix.ws.objects.cartography.entities.OwnershipPatterns;
import ru.branerix.ws.objects.cartography.entities.SpatialReferenceSystem;
import ru.branerix.ws.objects.cartography.entities.TypeObjects;

/**
 * Declares no fields and no other methods; constructing the class is the only way to trigger the
 * registrations below.
 */
public class AppHelper {
    /**
     * Nothing here checks whether the registrations already happened, so callers decide how often
     * an instance is created; a screen, directory or variable added to the module needs a line in
     * the matching group below.
     */
    public AppHelper() {

        // Arguments are a display title, a parameter string and the class that implements the
        // screen; every entry passes an empty parameter string except the two synchronization
        // entries further down. The trailing NON-NLS markers tell localization tooling to leave
        // the title literal as it is.
        ApplicationHelper.add("Ввод зоны по поворотным точкам", "", EnterZonePoint.class); //NON-NLS
        ApplicationHelper.add("Идентификаторы объектов", "", MapEntryKeyList.class);
        ApplicationHelper.add("Импорт данных", "", ImportData.class);
        ApplicationHelper.add("Импорт домов", "", ImportYarHouse.class);
        ApplicationHelper.add("Импорт/экспорт данных", "", ExportImport.class);
        ApplicationHelper.add("Набор прав доступа по атрибутам", "", GeoAccessByTagsList.class);
        ApplicationHelper.add("Наименование элементов объекта", "", ObjectEquipmentNameList.class);
        ApplicationHelper.add("Поиск местоположения по характеристикам", "", SearchLocationForm.class);
        ApplicationHelper.add("Работа с зонами", "", ImportViewZones.class);
        ApplicationHelper.add("Редактирование тегов геометрического объекта", "", PrimitiveList.class); //NON-NLS
        ApplicationHelper.add("Редактирование файлов настроек", "", XmlEditor.class); //NON-NLS
        ApplicationHelper.add("Связи между видами оборудования и видами ограничений", "", DisabledPerson2EquipmentLinkList.class); //NON-NLS
        ApplicationHelper.add("Связи между идентификаторами объектов и видами оборудования", "", MapEntryKeyValue2EquipmentLinkList.class); //NON-NLS
        ApplicationHelper.add("Связи между типами объектов и видами оборудования", "", TypeObjects2EquipmentLinkList.class); //NON-NLS
        ApplicationHelper.add("Список аналитик", "", AnalyticList.class); //NON-NLS
        ApplicationHelper.add("Список данных 'Доступная среда'", "", AccessibleEnvironmentList.class); //NON-NLS
        ApplicationHelper.add("Список дорог", "", RoadList.class); //NON-NLS
        ApplicationHelper.add("Список карт", "", MapSourceList.class);
        ApplicationHelper.add("Список настроек Mapnik'a", "", MapnikDefinitionList.class); //NON-NLS
        ApplicationHelper.add("Список охраняемых зон", "", ProtectionZoneList.class); //NON-NLS
        ApplicationHelper.add("Список показателей", "", FactorsList.class); //NON-NLS
        ApplicationHelper.add("Список прав доступа в геозонах", "", Geoarea2RightsOwnerLinkList.class); //NON-NLS
        ApplicationHelper.add("Список прав доступа к картам", "", MapSource2RightsOwnerLinkList.class); //NON-NLS
        ApplicationHelper.add("Список прав доступа по атрибутам", "", GeoAccessByTags2RightsOwnerLinkList.class); //NON-NLS
        ApplicationHelper.add("Список правил", "", RuleList.class); //NON-NLS
        ApplicationHelper.add("Список слоев", "", LayerList.class); //NON-NLS
        ApplicationHelper.add("Список соединений с данными", "", ConnectionParameterList.class); //NON-NLS
        ApplicationHelper.add("Список стилей", "", StyleList.class); //NON-NLS
        ApplicationHelper.add("Список шрифтов", "", FontSetList.class); //NON-NLS
        ApplicationHelper.add("Форма расчета маршрута ", "", RouteShower.class); //NON-NLS
        ApplicationHelper.add("Экспорт данных", "", ExportData.class);
        // The titles above run in Russian alphabetical order, but this entry and the ones after it
        // are appended outside that order, so position in this list is not a sorting rule to rely
        // on. The two group tag entries use different classes, PrimitiveListEditGroup and
        // GroupTagAdd, and their titles differ only by the trailing digit.
        ApplicationHelper.add("Групповое изменение тегов", "", PrimitiveListEditGroup.class);
        ApplicationHelper.add("Групповое изменение тегов2", "", GroupTagAdd.class);
        ApplicationHelper.add("Настройки расчета маршрута для типа транспорта", "", TransportTypesRList.class);
        // The same SynchronizationYaroslavl class is registered twice; the two entries differ only
        // in title and in the parameter string, "import" or "export", so that string is what tells
        // the two registrations apart.
        ApplicationHelper.add("Синхронизация импот", "import", SynchronizationYaroslavl.class); //NON-NLS
        ApplicationHelper.add("Синхронизация экспорт", "export", SynchronizationYaroslavl.class); //NON-NLS
        // Unlike the two entries above, this synchronization class gets an empty parameter string.
        ApplicationHelper.add("Синхронизация с калугой", "", SynchronizationKaluga.class);

        // addSysDirectory takes the entity class first and the directory title second, the reverse
        // of the argument order used by add.
        ApplicationHelper.addSysDirectory(ActivityCategory.class, "Виды деятельности");
        ApplicationHelper.addSysDirectory(BuildersRoutes.class, "Построители маршрутов");
        // A third argument supplies a presentation class for the directory; only this entry and
        // the field directory for factors pass one, and every other directory here is registered
        // with two arguments.
        ApplicationHelper.addSysDirectory(CoordinateTransformParameters.class, "Преобразования систем координат", DirectoryPresentationCTP.class);
        ApplicationHelper.addSysDirectory(DeliveredServices.class, "Предоставляемые услуги");
        ApplicationHelper.addSysDirectory(DisabledPersonKind.class, "Виды ограничений физических возможностей человека");
        ApplicationHelper.addSysDirectory(EquipmentKind.class, "Виды оборудования объектов");
        ApplicationHelper.addSysDirectory(MainFuncZone.class, "Основные структурно-функциональные зоны");
        ApplicationHelper.addSysDirectory(ObjectController.class, "Способ управления объектом");
        ApplicationHelper.addSysDirectory(ObjectPurposes.class, "Цели использования объекта");
        ApplicationHelper.addSysDirectory(ObjectUser.class, "Пользователи объекта");
        // Second of the two directories given a presentation class, here
        // DirectoryWithoutCodePresentation from the common UI package.
        ApplicationHelper.addSysDirectory(OrderFields4Factor.class, "Справочник полей для показателей", DirectoryWithoutCodePresentation.class);
        ApplicationHelper.addSysDirectory(OwnershipPatterns.class, "Формы собственности");
        ApplicationHelper.addSysDirectory(SpatialReferenceSystem.class, "Справочник SRS");
        ApplicationHelper.addSysDirectory(TypeObjects.class, "Типы объектов");

        // Arguments are a numeric id, a title, a viewer class, the value type, an array of rule
        // strings and a converter class. Each rule string has three colon-separated parts, and all
        // three variables here end theirs with IsNull. Only this variable holds a MapEntryKeyValue
        // and supplies a converter, MapEntryKeyValueToString.
        PluginsVariableFactory.add(2000, "Сфера деятельности", MapEntryKeyValueEnvironmentViewer.class, MapEntryKeyValue.class,
                new String[]{"Неопределенное значение:Сфера деятельности должна быть установлена:IsNull"},
                MapEntryKeyValueToString.class);
        // Ids run 2000, 2001, 2002 in this file. This variable and the next hold plain String
        // values, use DefaultViewer, and pass null where the first variable passes a converter
        // class.
        PluginsVariableFactory.add(2001, "Муниципальный район", DefaultViewer.class, String.class,
                new String[]{"Неопределенное значение:Район должен быть установлен:IsNull"},
                null);
        // Same shape as the previous variable, differing only in id, title and rule text.
        PluginsVariableFactory.add(2002, "Паспорт", DefaultViewer.class, String.class,
                new String[]{"Неопределенное значение:Паспорт должен быть установлен:IsNull"},
                null);
    }
}
