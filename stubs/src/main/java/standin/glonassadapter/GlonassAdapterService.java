/*
 * Stand-in of the GLONASS adapter service whose client is ru.melvedor.glonassadapter.wservice:
 * serves the WService port and keeps, for each registration number, the arrival end time it was
 * last sent (answering 0, or -1 when the number or the time is missing).
 *
 * Run: java -cp CLASSPATH standin.glonassadapter.GlonassAdapterService [URL]
 * (default http://localhost:5995/glonassadapter/WService; clients take the WSDL at URL?wsdl).
 */
package standin.glonassadapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Endpoint;

import ru.melvedor.glonassadapter.wservice.WService;

@WebService(serviceName = "WService", portName = "WServicePort", targetNamespace = "http://wservice.glonassadapter.melvedor.ru/",
        endpointInterface = "ru.melvedor.glonassadapter.wservice.WService")
public class GlonassAdapterService implements WService {

    private final Map<String, XMLGregorianCalendar> arrivalEndPoints = new ConcurrentHashMap<>();

    @Override
    public Integer setArrivalEndPoint(String regNum, XMLGregorianCalendar endTime) {
        System.out.println("setArrivalEndPoint " + regNum + " " + endTime);
        if (regNum == null || regNum.isEmpty() || endTime == null)
            return -1;
        arrivalEndPoints.put(regNum, endTime);
        return 0;
    }

    public Map<String, XMLGregorianCalendar> getArrivalEndPoints() {
        return arrivalEndPoints;
    }

    public static void main(String[] args) {
        String url = args.length > 0 ? args[0] : "http://localhost:5995/glonassadapter/WService";
        Endpoint.publish(url, new GlonassAdapterService());
        System.out.println("GLONASS adapter stand-in at " + url);
    }
}
