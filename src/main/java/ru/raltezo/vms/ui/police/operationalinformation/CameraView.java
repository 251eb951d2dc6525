/*
 * Map object for a camera with a URL. It always uses a camera SVG icon, whatever name is
 * requested, and places itself at the camera's coordinates. On selection it passes the camera id
 * to the OperationalInformation panel. The icon, angle and hint hooks are empty.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import org.jxmapviewer.viewer.GeoPosition;

import ru.branerix.ws.objects.vms.entities.VideoCameraUrl;

public class CameraView extends ObjectToView<VideoCameraUrl>{
	CameraForm cameraForm;
	
	public CameraView(Long id, VideoCameraUrl object,
			OperationalInformation information) {
		// The id argument is ignored; the camera's own id is passed on instead, with null as the
		// last argument.
		super(object.getId(), object, information, null);
	}
	
	public CameraForm getCameraForm() {
		return cameraForm;
	}

	public void setCameraForm(CameraForm cameraForm) {
		this.cameraForm = cameraForm;
	}
	
	/**
	 * Установка картинки
	 */
	@Override
	public void setImage(String imageName) {
		image ="/iconssvg/camera_video.svg";
		imageH = null;
	}
	
	/**
	 * Иницилизация иконки
	 */
	@Override
	public void initIcon() {
	}

	/**
	 * Расчет угла
	 */
	@Override
	public void initangle() {
	}
	
	/**
	 * Отметить как выбранный
	 */
	@Override
	public void select(long id) {
		information.setSelectedCamera(id);
		
	}
	
	/**
	 * Подсказка
	 */
	@Override
	public void setterHint() {

	}

	
	/**
	 * Координаты
	 */
	@Override
	public GeoPosition getGeoposition() {
		// Latitude and longitude are unboxed here, so both must be set on the camera.
		return new GeoPosition(object.getLat().doubleValue(), object.getLon().doubleValue());
	}
}
