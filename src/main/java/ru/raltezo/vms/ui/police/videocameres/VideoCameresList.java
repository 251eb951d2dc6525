/*
 * Backs a list screen of video camera URL records: the annotated getter binds the items to a list
 * viewer with add, edit and remove buttons, and removal goes through removeItems, which deletes a
 * record on the server by its id. The key page given to the constructor scopes both the list and
 * the web-service proxy.
 */
package ru.raltezo.vms.ui.police.videocameres;

import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.VideoCameraUrlWSProxy;
import ru.branerix.ws.objects.vms.entities.VideoCameraUrl;

@ListView(views={
		@View(title="Список видеокамер",layoutKeys="tabSplitPercentLayoutManager",actions={}
		)
		})
public class VideoCameresList extends CommonObjectWithKey{
	public VideoCameresList(String keyPage) {
		super(keyPage);
		// The list is built for this key page and typed to VideoCameraUrl, so the viewer works on
		// that entity class.
		items=new ObjectUIList(VideoCameraUrl.class, keyPage);
	}
	List<VideoCameraUrl> items;
	// Field initializers run after the super call, so getKeyPage here already returns the key
	// passed to the constructor.
	VideoCameraUrlWSProxy proxy=(VideoCameraUrlWSProxy) CurrentProxyFactory.getProxy(VideoCameraUrl.class,getKeyPage());

	// The add and remove buttons each carry a check id naming the matching web-service save or
	// delete operation; the editor also opens on double-click.
	@ListField(fields=
			{
			@Field(
			title="",viewer=ListViewer.class,propertiesLayout="Split1/v/l/0.8",order=10,
			panels={
					@PanelField(name="Основное меню",order=10,
							actions={
									@ActionField(clazz=AdderButtonInAsyncList.class,checks=@Check(checkId="VideoCameraUrlWS:save")),
									@ActionField(clazz=EditorButtonInAsyncList.class,doubleclick=true),
									@ActionField(clazz=RemoverButtonInAsyncList.class,checks=@Check(checkId="VideoCameraUrlWS:delete"))
									}
					)
					}
			,content=VideoCameraUrl.class)
			}
			)
	public List<VideoCameraUrl> getItems() {
		return items;
	}
	public void setItems(List<VideoCameraUrl> items) {
		this.items = items;
	}
	// Expects a VideoCameraUrl, since any other object throws ClassCastException; only its id is
	// sent to the removal call.
	public void removeItems(Object o) {
		ManagerBD.universalRemove(proxy, ((VideoCameraUrl)o).getId(), getKeyPage());
	}

}
