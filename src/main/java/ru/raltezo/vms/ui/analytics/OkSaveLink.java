/*
 * Saves an Analytic2EntityClassLink edited on a panel after widening its period to whole days: the
 * start of the begin day and the end of the end day. An end before the begin is rejected with an
 * error. After the save, an id of -1 or -2 in the result is shown as an overlap error and the
 * dialog stays open. Otherwise the link goes to update and selection, and the dialog closes.
 */
package ru.raltezo.vms.ui.analytics;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.analytics.Analytic2EntityClassLinkWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.analytics.Analytic2EntityClassLinkSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic2EntityClassLink;
import ru.branerix.ws.proxy.UniversalProxy;

/**
 * Сохранение @Analytic2EntityClassLink
 */

public class OkSaveLink extends OkWithSave{
		
	Analytic2EntityClassLinkWSProxy analytic2EntityClassLinkWSProxy = (Analytic2EntityClassLinkWSProxy)
			CurrentProxyFactory.getProxy( Analytic2EntityClassLink.class );
	Analytic2EntityClassLinkSearchCriteria link_sc =
	analytic2EntityClassLinkWSProxy._getSearchCriteriaTemplate();
	
	@Override
	@SuppressWarnings("unchecked")
	public void actionPerformed( Object message){
		// Editing is stopped and the panel is written into its object first, so getObject sees the
		// values as typed.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		Analytic2EntityClassLink link =(Analytic2EntityClassLink) getObject();
		link.setBeginDate( CommonSearchCriteria.beginOfDay( link.getBeginDate() ) );
		link.setEndDate( CommonSearchCriteria.endOfDay( link.getEndDate() ) );
		// Checked only when both dates are set. For example, begin on the 10th and end on the 9th
		// gives end-of-9th before start-of-10th, which is rejected.
		if( ( (link.getBeginDate() != null)&&( link.getEndDate()!= null ) )&&
			( link.getEndDate().before(link.getBeginDate()) ) ){
				InitializedVariable.factory.runMessageEx(
						  new ErrorMessage( " Ошибка " 
								  ,new String[] { " Дата начала не может быть больше даты конца периода действия " 
								  } ) , 
								  new BeanViewerAction[]{new MessageOKButton() } );
		}else{
			UniversalProxy< Analytic2EntityClassLink, Analytic2EntityClassLinkSearchCriteria> 
			analytic2EntityClassLinkWSProxyT = 
				( UniversalProxy< Analytic2EntityClassLink, Analytic2EntityClassLinkSearchCriteria> ) 
				CurrentProxyFactory.getProxy( link.getClass() );
			
			// The proxy is looked up by the link's runtime class before saving.
			link = (Analytic2EntityClassLink) ManagerBD.universalSave( analytic2EntityClassLinkWSProxyT,link );
			//при сохранении связки для двух одинаковых документов и разных аналитик возвращаем ошибк
			if( ( link != null )&&(link.getId() != null )&&( link.getId().equals( -1L ) ) ){
					// An id of -1 marks overlapping validity periods for the same analytics on one
					// document.
					InitializedVariable.factory.runMessageEx(
							  new ErrorMessage( " Ошибка " 
									  ,new String[] { " Периоды действия одних и тех же аналитик для документа не должны пересекаться " 
									  } ) , 
									  new BeanViewerAction[]{new MessageOKButton() } );
			}else{
				// An id of -2 marks overlapping indexes within the validity period.
				if( ( link != null )&&(link.getId() != null )&&( link.getId().equals( -2L ) ) ){
					InitializedVariable.factory.runMessageEx(
							  new ErrorMessage( " Ошибка " 
									  ,new String[] { " Индексы в период действия аналитик для документа не должны пересекаться " 
									  } ) , 
									  new BeanViewerAction[]{new MessageOKButton() } );
				}else{
					//связка сохранена
					if(link !=null ){
						super.update(link);
						setSelection(link);
					}
					
					// Also reached when the save returns null; then nothing is updated or
					// selected.
					close();
				}
			}
		}
	}
	
	
}
