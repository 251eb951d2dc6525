/*
 * Shows the ways tagged protection_zone in an asynchronous list, with add, edit, remove,
 * EditorProtectionZoneInJosm, accept and search actions plus a filter panel bound to a
 * WaySearchCriteria. The constructor builds that criteria with a protection_zone key filter and
 * keeps the filter's key-value entry as zoneEntry. As a result, createWays tags each new way with
 * whatever value that shared entry holds at the moment. editWays and removeWays work through the
 * Way web-service proxy by id.
 */
package ru.raltezo.cartography.protectionzones;

import java.util.List;

import ru.raltezo.cartography.common.AccepterButton;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Список охраняемых зон
 *
 */
@ListView(views = { @View(title = "Охраняемые зоны", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class ProtectionZoneList {

	public ProtectionZoneList() {
		this.ways = new ObjectUIList<Way>(Way.class);
		// The list creates its own search criteria, and the cast to WaySearchCriteria lets the
		// way-specific filters below be added to that same object.
		this.searchCriteria = (WaySearchCriteria) ((ObjectUIList<Way>) ways).getSearchCriteria();
		MapEntryKeyValue mapEntry = new MapEntryKeyValue();
		mapEntry.setKey("protection_zone");

		// zoneEntry and the filter share one entry object, so a value set on it through the filter
		// also decides the protection_zone tag of new ways.
		zoneEntry = mapEntry;

		MapEntryKeyFilter filter = new MapEntryKeyFilter();
		filter.setValues(new MapEntryKeyValue[]{mapEntry});

		searchCriteria.setKeyFilter(new MapEntryKeyFilter[]{filter});

		searchCriteria.setHaveTags(1);
	}

	List<Way> ways;

	// Each action button is gated by a check id on the WayWS service: save for add, edit and the
	// JOSM editor, delete for remove, acceptEntries for accept; search has no check.
	@ListField(fields = { @Field(title = "Охраняемые зоны",
			content = Way.class,
			order = 100,
			propertiesField = "keyContentView=protection_zone",			
			propertiesLayout = "Split1/h/l/0.25"				
			,
			panels = {
					@PanelField(name = "Основное меню",
							order = 10,
							actions = {
									@ActionField(clazz = AdderButtonInAsyncList.class,
									keyView = "protection_zone" ,
									checks = @Check(checkId = "WayWS:save")
									),
								@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true
										,keyView = "protection_zone" 
										, checks = @Check(checkId = "WayWS:save")
										),
									@ActionField(clazz = RemoverButtonInAsyncList.class
											, checks = @Check(checkId = "WayWS:delete")
											),
									@ActionField(clazz = EditorProtectionZoneInJosm.class
										, checks = @Check(checkId = "WayWS:save")
									),
							@ActionField(clazz = AccepterButton.class
									 , checks = @Check(checkId = "WayWS:acceptEntries")
									 ),
							
									@ActionField(clazz =SearchButton.class
									,keyView = "ProtectionZone" 
								     )
									 })
									 ,
									 
					@PanelField(name = "Фильтр"
							  , order = 30
							  , classView = @ClassView(name = "sc"
									  , clazz = WaySearchCriteria.class
									  , extractor = ExtractorSearchCrteria.class
									  	, keyView = "ProtectionZone" 
									  ) 
							)
					}) }) 
	public List<Way> getWays() {
		return ways;
	}
	
	// Display labels of the zone types, which TypeViewer offers as radio options and maps to the
	// tag values river, shore and support, and all to an empty value.
	static String river="Водоохранные зоны";
	
	static String shore="Объекты берегоукрепления";
	
	static String support="Подпоры водных объектов";
	
	static String all="Все";

	public void setWays(List<Way> ways) {
		this.ways = ways;
	}

	// Both proxies are looked up by entity class once per list instance, during construction.
	NodeWSProxy nodeWSProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);

	WayWSProxy wsProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);

	public Way createWays() {
		Way newWay = new Way();
		newWay.setCurrentVersion(1);

		// The protection_zone tag copies the shared filter entry's value, so a new way is only as
		// specific as the current filter.
		Tag key = new Tag();

		key.setKey("protection_zone");
		key.setValue(zoneEntry.getValue());

		Tag tagName = new Tag();
		// The name tag gets only its key here, and its value is not set.
		tagName.setKey("name");

		newWay.setTags(new Tag[]{key, tagName});
		return newWay;
	}

	MapEntryKeyValue zoneEntry;

	WaySearchCriteria searchCriteria;

	public Way editWays(Way way) {

		// Returns a fresh copy fetched from the service by id instead of the row object, so
		// editing starts from the stored state.
		return wsProxy.getCurrentObject(InitializedVariable.context, way.getId());

	}

	public void removeWays(Way way) {

		// после удаления объект запрашивается повторно
		wsProxy.delete(InitializedVariable.context, way.getId());
		wsProxy.getCurrentObject(InitializedVariable.context, way.getId());

	}

}
