/*
 * Builds a read-only page for a rescue beacon emergency event. The constructor looks up the
 * navigation device that started the event and loads the stored message text for the event id. The
 * annotated getters then expose the event times, the device details, the subdivision names and
 * four action buttons to the bean viewer. The speaker toggle drives the shared PlayAlarm through
 * setState, and beforeDestroy sets its state to 0. Both send buttons call sendEvent, which hands
 * the event to the device's owner or rescue subdivision through a separate exchange proxy.
 */
package ru.raltezo.vms.ui.police.radiobeacon;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.voiting.PlayAlarm;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.ToggleActionButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EventData4RadioBeaconWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceExchangeWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventData4RadioBeaconSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.entities.EventData4RadioBeacon;
import ru.branerix.ws.objects.police.NavigationDeviceExchangeRequest;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

/**
 * Страница просмотра события аварийного сообщения
 */

@ListView(

		views = @View(title = "", properties = { "minsize=500x450",
				"titleForm=Спутниковая система спасания КОСПАС-САРСАТ" }, actions = @ActionViewer(clazz = ExitButton.class),
		layoutKeys = "tabSplitPercentLayoutManager")

)
public class RadioBeaconMessage {

	/**
	 * обработка событий от радиобакона
	 */

	NavigationDeviceWSProxy navigationDeviceWSProxy = (NavigationDeviceWSProxy) CurrentProxyFactory
			.getProxy(NavigationDevice.class);

    // The proxies are field initializers, so they exist before any constructor body runs and
    // setFields can already use them.
    EventData4RadioBeaconWSProxy dataProxy = (EventData4RadioBeaconWSProxy) CurrentProxyFactory
            .getProxy(EventData4RadioBeacon.class);

	// These shared formatters use the JVM default time zone; only getEvenTimeUTC formats in UTC.
	SimpleDateFormat dfs = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	SimpleDateFormat dfD = new SimpleDateFormat("dd.MM.yyyy");
	SimpleDateFormat dfT = new SimpleDateFormat("HH:mm:ss");

	/**
	 * По событию вычисляем данные РМ, необходимые для обработки бакена
	 */
	EventUI eventUI;
	// keyPage is passed to every InitializedVariable.getContext call and to getCurrentPanel, so
	// all service calls and the focus lookup share one context.
	String keyPage = "";
	// Stays at its initial value when no data row is found for the event, which makes the bulletin
	// action query again.
	String mail = "";
	String mess = "                   Получено аварийное сообщение от системы КОСПАС-САРСАТ";

	// Set only in setFields, and only when the event has an initiator; the device getters,
	// beforeShow and sendEvent all read it.
	NavigationDevice nd = null;
	PlayAlarm playAlarm;
	// Tracks the speaker toggle; it starts true in the three-argument constructor, matching
	// beforeShow, which selects the toggle button.
	boolean playS;

	boolean visibleButton = true;

	public RadioBeaconMessage() {
		super();
		// This constructor leaves eventUI null and never calls setFields, so any getter that reads
		// eventUI needs the three-argument constructor.
		this.eventUI = null;

	}

	public RadioBeaconMessage(EventUI eventUI, PlayAlarm playAlarm, String levelMonitoringCentre) {
		this();
		this.eventUI = eventUI;
		this.playAlarm = playAlarm;
		// Must follow the eventUI assignment, because setFields reads the event's initiator and
		// id.
		setFields();
		this.playS = true;
		// The send buttons stay visible when the level is null or trims to "1"; for example, " 2 "
		// trims to "2" and hides both buttons in beforeShow.
		if (levelMonitoringCentre != null && !levelMonitoringCentre.trim().equals("1"))
			visibleButton = false;

	}

	// Loads the device by the event's initiator, then queries the radio beacon data filtered by
	// this event's id to fill mail.
	private void setFields() {
		if (eventUI.getInitiator() != null) {
            nd = navigationDeviceWSProxy.getCurrentObject(InitializedVariable.getContext(keyPage),
                    eventUI.getInitiator());
        }

        //Получение ребоконного сообщения из БД
        EventData4RadioBeaconSearchCriteria scData = new EventData4RadioBeaconSearchCriteria();
        scData.setEventIdList(new Long[]{this.eventUI.getId()});
        // The search criteria carry a one-element id list, and only the first returned object is
        // used.
        SearchResultList srData = dataProxy.getList(InitializedVariable.getContext(keyPage), scData);
        if(!srData.isEmpty()){
            EventData4RadioBeacon rBeacon = (EventData4RadioBeacon) srData.getObjList()[0];
            // When the result list is empty, mail keeps its previous value.
            mail = new String(rBeacon.getData());
        }
    }

	@ListField(fields = @Field(title = "", order = 10, content = String.class, propertiesUI = { "background=#FFDD00" }, readOnly = true, propertiesLayout = "0#cell 1 0 3, w 600 # cell 0 0"))
	public String getMess() {
		return mess;
	}

	/**
	 * Дата события
	 */
	@ListField(fields = @Field(title = "Дата", order = 20, content = String.class, readOnly = true, propertiesLayout = "0#cell 1 1 # cell 0 1"))
	public String getEvenDate() {
		// Only the date part, in the JVM default time zone.
		return dfD.format(eventUI.getEventDate());
	}

	/**
	 * время регистрации
	 */
	@ListField(fields = @Field(title = "Принято ", order = 20, content = String.class, readOnly = true, propertiesLayout = "0#cell 3 1 # cell 2 1"))
	public String getCreateDate() {
		// Uses the record's creation time, not the event time, formatted with both date and time.
		return dfs.format(eventUI.getCreatedDateTime());
	}
	

	/**
	 * Время события по UTC
	 */
	@ListField(fields = @Field(title = "Время: UTC ", order = 30, content = String.class, readOnly = true, propertiesLayout = "0#cell 1 2, w 200 # cell 0 2"))
	public String getEvenTimeUTC() {

		SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		// A fresh formatter is built on each call so that setting UTC does not change the shared
		// dfT. For example, 12:00 UTC shows here as 12:00:00, while getEvenTime shows 15:00:00 on
		// a JVM running at UTC+3.
		return df.format(eventUI.getEventDate());
	}

	/**
	 * Московское время
	 */
	@ListField(fields = @Field(title = "Московское", order = 40, content = String.class, readOnly = true, propertiesLayout = "0#cell 3 2 # cell 2 2"))
	public String getEvenTime() {

		// Same instant as getEvenTimeUTC, but in the JVM default time zone.
		return dfT.format(eventUI.getEventDate());
	}

	/**
	 * Тип РМ
	 */
	@ListField(fields = @Field(title = "Тип РМ", order = 100, content = String.class, readOnly = true, propertiesLayout = "0#cell 1 4 3, w 300 # cell 0 4"))
	public String getModel() {

		return nd.getModel();
	}

	/**
	 * Идентификатор РМ
	 */
	@ListField(fields = @Field(title = "Идентификатор РМ", order = 110, content = String.class, readOnly = true, propertiesLayout = "0#cell 1 5 3, w 300 # cell 0 5"))
	public String getImei() {

		return nd.getImei();
	}

	/**
	 * Учетный номер РМ
	 */
	@ListField(fields = @Field(title = "Учетный номер РМ", order = 120, content = String.class, readOnly = true, propertiesLayout = "0#cell 1 6 3, w 300 # cell 0 6"))
	public String getCode() {

		return nd.getCode();
	}

	/**
	 * Подразделение владелец
	 */
	@ListField(fields = @Field(title = "Подразделение-владелец", order = 200, content = String.class, readOnly = true, propertiesLayout = "0#cell 1 8 3, w 300 # cell 0 8"))
	public String getPSDescription() {
		// Shows placeholder text instead of failing when the device has no owner subdivision.
		return nd.getPoliceSubdivision() == null ? "<неизвествно>" : nd.getPoliceSubdivision().getDescription();
	}

	/**
	 * Подразделение Спасатель
	 */
	@ListField(fields = @Field(title = "Подразделение-спасатель", order = 210, content = String.class, readOnly = true, propertiesLayout = "0#cell 1 9 3, w 300 # cell 0 9"))
	public String getPSRDescription() {

		// Same placeholder rule as getPSDescription, applied to the rescue subdivision.
		return nd.getPoliceSubdivisionRescue() == null ? "<неизвествно>" : nd.getPoliceSubdivisionRescue()
				.getDescription();
	}

	/**
	 * Открываем аварийный бюллетень
	 */
	@ListField(fields = @Field(title = "", order = 300, viewer = ActionButton.class, propertiesLayout = "0#cell 1 11 3, w 400 # cell 0 11"))
	public BeanViewerAction<ViewerContext> getBulletin() {
		return bulletin;
	}

	/**
	 * Воспроизведение Аварийного звукового сигнала
	 */
	@ListField(fields = @Field(title = "", order = 310, viewer = ToggleActionButton.class, propertiesLayout = "0#cell 1 11, w 100 # cell 1 11"))
	public BeanViewerAction<ViewerContext> getSpeaker() {
		return speaker;
	}

	/**
	 * Передать Владельцу
	 */
	@ListField(fields = @Field(title = "", order = 400, viewer = ActionButton.class, propertiesLayout = "0#cell 1 13 2, growx  # cell 0 13"))
	public BeanViewerAction<ViewerContext> getInfromOwner() {
		return infromOwner;
	}

	/**
	 * Отправка по команде
	 */
	@ListField(fields = @Field(title = "", order = 410, viewer = ActionButton.class, propertiesLayout = "0#cell 3 13, growx  # cell 2 13"))
	public BeanViewerAction<ViewerContext> getSendTeam() {
		return sendTeam;
	}

	BeanViewerAction<ViewerContext> speaker = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {

			// Each click flips the flag. The first click after construction turns true into false
			// and sets state 0; the next click sets state 1 and calls playingAlarm again.
			playS = !playS;
			if (playS) {
				playAlarm.setState(1);
				playAlarm.playingAlarm();

			} else {
				playAlarm.setState(0);

			}

		}

		@Override
		public String getIcon() {
			return ResourceStrings.btSpeaker;
		}

	};

	BeanViewerAction<ViewerContext> bulletin = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {

			// Retries the database lookup when the text is null or empty, using the same query as
			// setFields.
			if (mail == null | "".equals(mail)) {		// вторая попытка получить

                //Получение ребоконного сообщения из БД
                EventData4RadioBeaconSearchCriteria scData = new EventData4RadioBeaconSearchCriteria();
                scData.setEventIdList(new Long[]{eventUI.getId()});
                SearchResultList srData = dataProxy.getList(InitializedVariable.getContext(keyPage), scData);
                if(!srData.isEmpty()){
                    EventData4RadioBeacon rBeacon = (EventData4RadioBeacon) srData.getObjList()[0];
                    mail = new String(rBeacon.getData());
                }
            }

			// The form is built with whatever text is available, even if the retry found no row.
			BulletinForm bf = new BulletinForm(mail);

			// Opens the bulletin as a new page through the viewer factory of the current context.
			getContext().getPresentator().getViewer().getFactory()
					.newPage(BulletinForm.class, BulletinForm.class, bf, getContext());

		}

		@Override
		public String getName() {
			return "Аварийный бюллетень";
		}
	};

	BeanViewerAction<ViewerContext> infromOwner = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			// Code 1 selects the device's owner subdivision in sendEvent.
			sendEvent(1);

		}

		@Override
		public String getName() {
			return "Передать владельцу";
		}
	};

	BeanViewerAction<ViewerContext> sendTeam = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			// Code 2 selects the device's rescue subdivision in sendEvent.
			sendEvent(2);

		}

		@Override
		public String getName() {
			return "Передать по команде";
		}
	};


	PanelContext pc;

	// Stores the panel context and applies the visibility chosen in the constructor to both send
	// buttons.
	public void beforeShow(PanelContext pc) {
		this.pc = pc;

		FieldPresentation<?> fp1 = pc.getPanel().getPresentatorForName("infromOwner");
		((BeanPanel) pc.getPanel()).setVisibleToField(fp1, visibleButton);

		FieldPresentation<?> fp2 = pc.getPanel().getPresentatorForName("sendTeam");
		((BeanPanel) pc.getPanel()).setVisibleToField(fp2, visibleButton);

		// Fetches the current panel for this keyPage so that focus can move to the speaker button.
		UISetter panel = InitializedVariable.factory.getCurrentPanel(keyPage);

		panel.getLayout().setFocusOnComponent(pc.getPanel().getPresentatorForName("speaker"));
		((ToggleActionButton) pc.getPanel().getPresentatorForName("speaker").getViewer()).setSelected(true);

		// Each send button is enabled only when its subdivision exists; sendEvent still checks for
		// null on its own.
		pc.getPanel().getPresentatorForName("infromOwner").getViewer().setEditable(nd.getPoliceSubdivision() != null);
		pc.getPanel().getPresentatorForName("sendTeam").getViewer().setEditable(nd.getPoliceSubdivisionRescue() != null);

	}

	public void beforeDestroy(PanelContext pc) {

		// Sets the alarm state to 0 whatever the toggle position is.
		playAlarm.setState(0);
	}

	/**
	 * Передаём событие владельцу (1) или его спасателю (2)
	 */
    public void sendEvent(int i) {

        // Any code other than 1 or 2 leaves ps null, so nothing is sent.
        PoliceSubdivision ps = null;
        if (i == 1) {
            ps = nd.getPoliceSubdivision();
        }

        if (i == 2) {
            ps = nd.getPoliceSubdivisionRescue();
        }

        if(ps != null){
            // The exchange proxy is looked up on each call, not held in a field like the other
            // proxies.
            NavigationDeviceExchangeWSProxy navigationDeviceExchangeWSProxy = (NavigationDeviceExchangeWSProxy)
                    CurrentProxyFactory.getProxy(NavigationDeviceExchangeRequest.class);
            // Passes only the event id and the chosen subdivision id to the service.
            navigationDeviceExchangeWSProxy.changeoverEventUI_to_PoliceSubdivision(
                    InitializedVariable.getContext(keyPage), eventUI.getId(), ps.getId());
        }
    }
}
