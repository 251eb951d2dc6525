/*
 * Stand-in of the telephony (SIP) service that the client reaches through ru.branerix.sip.OSGi.
 * It places no real calls: it serves the VOIP port (ru.branerix.sip.wsdl1.VOIP) and reports to the
 * client's callback endpoint (ru.branerix.sip.wsdl.OSGi) what a softphone would: "System" READY
 * once the client listens, then for a call its id, Connecting and Connected; Ended after a hangup,
 * Connected after an answer. A line "ring ADDRESS" on standard input rings the client.
 *
 * Run: java -cp CLASSPATH standin.telephony.TelephonyService [SERVICE_URL [CALLBACK_URL]]
 * (defaults http://localhost:5994/voip and http://localhost:5993/voip, the client's defaults).
 */
package standin.telephony;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import ru.branerix.sip.wsdl.OSGi;
import ru.branerix.sip.wsdl.OSGiService;
import ru.branerix.sip.wsdl1.OperationFailedException;
import ru.branerix.sip.wsdl1.OperationFailedException_Exception;
import ru.branerix.sip.wsdl1.ParseException;
import ru.branerix.sip.wsdl1.ParseException_Exception;
import ru.branerix.sip.wsdl1.VOIP;

@WebService(serviceName = "VOIPService", portName = "VOIPPort", targetNamespace = "http://util1.sip.branerix.ru/",
        endpointInterface = "ru.branerix.sip.wsdl1.VOIP")
public class TelephonyService implements VOIP {

    private final String callbackUrl;
    private final ScheduledExecutorService events = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "telephony-events");
        t.setDaemon(true);
        return t;
    });
    private final AtomicInteger ids = new AtomicInteger();
    private volatile Map<String, String> account;
    private OSGi client;

    public TelephonyService(String callbackUrl) {
        this.callbackUrl = callbackUrl;
        // READY is sent until the client takes it, and again after the client was lost.
        events.scheduleWithFixedDelay(() -> {
            if (client == null)
                send(c -> c.wState("System", "READY"));
        }, 0, 1, TimeUnit.SECONDS);
    }

    /** Sends an event to the client on the events thread; a client that can't be reached is dropped. */
    private void send(Consumer<OSGi> event) {
        events.execute(() -> {
            try {
                if (client == null)
                    client = new OSGiService(new URL(callbackUrl + "?wsdl")).getOSGiPort();
                event.accept(client);
            } catch (Exception e) {
                client = null;
            }
        });
    }

    @Override
    public void register(List<String> keys, List<String> values) {
        Map<String, String> a = new HashMap<>();
        for (int i = 0; i < keys.size(); i++)
            a.put(keys.get(i), values.get(i));
        account = a;
    }

    @Override
    public void call(String number) throws OperationFailedException_Exception, ParseException_Exception {
        if (account == null) {
            OperationFailedException f = new OperationFailedException();
            f.setMessage("No account registered");
            throw new OperationFailedException_Exception("No account registered", f);
        }
        if (number == null || !number.matches("\\+?[0-9*#]+")) {
            ParseException f = new ParseException();
            f.setMessage("Not a phone number: " + number);
            throw new ParseException_Exception("Not a phone number: " + number, f);
        }
        String id = "call" + ids.incrementAndGet();
        String address = "sip:" + number + "@" + account.get("SERVER_ADDRESS");
        // Reported a moment after the reply, as a softphone does once the call is set up.
        events.schedule(() -> {
            send(c -> c.wOutgoing(id, address));
            send(c -> c.wState(id, "Connecting"));
            send(c -> c.wState(id, "Connected"));
        }, 300, TimeUnit.MILLISECONDS);
    }

    @Override
    public void answer(String id) {
        send(c -> c.wState(id, "Connected"));
    }

    @Override
    public void hangup(String id) {
        send(c -> c.wState(id, "Ended"));
    }

    public static void main(String[] args) throws Exception {
        String serviceUrl = args.length > 0 ? args[0] : "http://localhost:5994/voip";
        TelephonyService service = new TelephonyService(args.length > 1 ? args[1] : "http://localhost:5993/voip");
        Endpoint.publish(serviceUrl, service);
        System.out.println("Telephony stand-in at " + serviceUrl + "; type \"ring ADDRESS\" to ring the client");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            if (line.startsWith("ring ")) {
                String id = "call" + service.ids.incrementAndGet(), address = line.substring(5).trim();
                service.send(c -> c.wIncoming(id, address));
            }
        }
        // without a console, serve until stopped
        Thread.currentThread().join();
    }
}
