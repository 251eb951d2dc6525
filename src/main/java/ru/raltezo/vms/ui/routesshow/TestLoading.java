/*
 * Builds a load-test form where seven numeric fields say how many requests of each kind to
 * generate. A button action turns those fields into one JSON batch and posts it to a second
 * service. On construction two QBit HTTP clients are started, and route names are fetched
 * asynchronously from the first client for the request kinds that need a route parameter. A single
 * static scheduler, created by the first instance, restarts a client that reports itself closed.
 * The action needs beforeShow to have stored the panel context, and it writes its summary into the
 * log field.
 */
package ru.raltezo.vms.ui.routesshow;

import edu.emory.mathcs.backport.java.util.concurrent.atomic.AtomicInteger;

import io.advantageous.boon.core.value.CharSequenceValue;
import io.advantageous.boon.json.JsonFactory;
import io.advantageous.qbit.boon.spi.BoonJsonMapper;
import io.advantageous.qbit.http.client.HttpClient;
import io.advantageous.qbit.http.client.HttpClientBuilder;
import io.advantageous.qbit.http.request.HttpTextResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.vms.ui.routesshow.request.Request;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.AsyncBVA;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.TextViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

@ListView(views = {@View(title = "Сформировать запросы", actions = {}, layoutKeys = "tabSplitPercentLayoutManager")})
public class TestLoading extends CommonObjectWithKey {

    // Client for the route list on port 3301, with the host read from a system property and
    // localhost as fallback; only getRoutes uses it.
    private HttpClient httpClient = HttpClientBuilder.httpClientBuilder().setHost(ru.branerix.common.SysProperties.getProperty("routes.http.host", "localhost")).setPort(3301).build();
    // Client for the load endpoint on port 3302; its ten-minute timeout (1000*60*10 = 600000 ms)
    // covers the single blocking post of the whole batch in startload.
    private HttpClient httpClient2 = HttpClientBuilder.httpClientBuilder().setHost(ru.branerix.common.SysProperties.getProperty("routes.http.host", "localhost")).setPort(3302).setTimeOutInMilliseconds(1000*60*10).build();
    // Filled asynchronously by getRoutes, so it can still be empty when a test starts; it is only
    // appended to.
    private List<String> routes = new ArrayList<>();
    // Static and created only while still null, so instances share a single reconnect task.
    private static ScheduledExecutorService connector;

    public TestLoading(String keyPage) {
        super(keyPage);
        httpClient.start();
        httpClient2.start();

        getRoutes();
        if (connector == null) {
            // The task first runs 10 seconds after creation and then every second, and it works on
            // the clients of the instance that created it.
            connector = Executors.newScheduledThreadPool(1);

            // reconnect closed clients
            connector.scheduleAtFixedRate(() -> {
                try {
                    // A closed client is stopped and started again; the port 3301 client also
                    // reloads the route names, since they come from it.
                    if (httpClient.isClosed()) {
                        httpClient.stop();
                        httpClient.start();
                        getRoutes();
                    }
                    if (httpClient2.isClosed()) {
                        httpClient2.stop();
                        httpClient2.start();
                    }
                } catch (Exception e) {
                    // Catching everything keeps the periodic task alive, because a scheduled task
                    // that throws is not run again.
                    e.printStackTrace();
                }
            }, 10, 1, TimeUnit.SECONDS);
        }
    }

    // Requests the route list without blocking. The callback runs later: on status 200 it parses
    // the body as a JSON array and appends the strings to routes; any other status only prints the
    // code and body.
    private void getRoutes() {
        httpClient.getAsync("/fc/dp/routes", (code, contentType, response) -> {
            String body = response;
            if (code == 200) {
                // Boon yields the array elements as CharSequenceValue, so each one is converted
                // with stringValue.
                routes.addAll(((List<CharSequenceValue>) jsonMapper.fromJson(body)).stream()
                        .map(str -> str.stringValue())
                        .collect(Collectors.toList()));
            } else {
                System.out.println("Ошибка: код " + code + " " + body);
            }
        });
    }


    // Each field holds the number of requests of one kind. The digit after the underscore in its
    // getter picks the kind in startload, and a null field adds no requests.
    Integer count1;
    Integer count2;
    Integer count3;
    Integer count4;
    Integer count5;
    Integer count7;
    Integer count9;
    String log = "";

    // startload finds these getters by reflection (names starting with getCount and containing an
    // underscore), so renaming one changes or drops its request kind.
    @ListField(fields = @Field(title = "Список маршрутов", order = 10, propertiesLayout = "Split1/v/l/0.3:1/fillx,wrap 4"))
    public Integer getCount_1() {
        return count1;
    }

    public void setCount_1(Integer count1) {
        this.count1 = count1;
    }

    @ListField(fields = @Field(title = "Контролирующий орган", order = 20, propertiesLayout = "Split1/v/l/0.3:1"))
    public Integer getCount_2() {
        return count2;
    }

    public void setCount_2(Integer count2) {
        this.count2 = count2;
    }

    @ListField(fields = @Field(title = "Параметры маршрута (трасса)", order = 30, propertiesLayout = "Split1/v/l/0.3:1"))
    public Integer getCount_3() {
        return count3;
    }

    public void setCount_3(Integer count3) {
        this.count3 = count3;
    }

    @ListField(fields = @Field(title = "Время прибытия АТ на остановку", order = 40, propertiesLayout = "Split1/v/l/0.3:1"))
    public Integer getCount_4() {
        return count4;
    }

    public void setCount_4(Integer count4) {
        this.count4 = count4;
    }

    @ListField(fields = @Field(title = "Расписания маршрута", order = 50, propertiesLayout = "Split1/v/l/0.3:1"))
    public Integer getCount_5() {
        return count5;
    }

    public void setCount_5(Integer count5) {
        this.count5 = count5;
    }

    @ListField(fields = @Field(title = "Информация о перевозчике", order = 70, propertiesLayout = "Split1/v/l/0.3:1"))
    public Integer getCount_7() {
        return count7;
    }

    public void setCount_7(Integer count7) {
        this.count7 = count7;
    }

    @ListField(fields = @Field(title = "Правила пользования транспортом", order = 90, propertiesLayout = "Split1/v/l/0.3:1"))
    public Integer getCount_9() {
        return count9;
    }

    public void setCount_9(Integer count9) {
        this.count9 = count9;
    }

    // Read-only text that startload replaces with the summary of the last run.
    @ListField(fields = @Field(title = "Результат обработки запросов", order = 100, propertiesLayout = "Split1/v/r/0.3", viewer = TextViewer.class, readOnly = true))
    public String getLog() {
        return log;
    }

    @ListField(fields = @Field(title = "", order = 110, propertiesLayout = "Split1/v/l/0.3:1" + "#spanx#newline", viewer = ActionButton.class))
    public BeanViewerAction getLoad() {
        return load;
    }


    private static BoonJsonMapper jsonMapper = new BoonJsonMapper();

    // Set by beforeShow; the load action and startload dereference it, so they fail if run before
    // beforeShow.
    PanelContext pc;

    // The first lambda is the work AsyncBVA runs: it calls updateMainObject on the panel first,
    // then startload reads the count getters. The later lambdas ignore success and print any
    // error.
    BeanViewerAction<ViewerContext> load = new AsyncBVA<Object, ViewerContext>((ctx, o) -> {
        pc.getPanel().updateMainObject();
        startload();
        return null;
    }, (o, ctx) -> {
    }, (o, c) -> o.printStackTrace()) {
        @Override
        public String getName() {
            return "Начать тестирование";
        }
    };

    public void beforeShow(PanelContext pc) {
        this.pc = pc;
    }

    // Reads the count getters in parallel and expands each value into that many Request objects.
    // It serializes the whole array and posts it in one blocking call, then formats the elapsed
    // time and the response body into log.
    private void startload() {
        long begin = System.currentTimeMillis();
        // Atomic because the getters are handled on parallel stream threads.
        AtomicInteger count = new AtomicInteger(0);

        HttpTextResponse ret = httpClient2.postJson("/services/dp/td", JsonFactory.toJson(Arrays.stream(this.getClass().getMethods()).parallel()
                .filter(m -> m.getName().startsWith("getCount") && m.getName().contains("_"))
                .flatMap(m -> {
                    try {
                        Integer c = (Integer) m.invoke(this);
                        // A kind is skipped once the running total exceeds 30000, and no kind
                        // yields more than 30000 requests. With values 20000, 15000 and 5000 met
                        // in that order, the third is skipped because the total is already 35000.
                        // The total grows by the full field value, and which kinds are skipped
                        // depends on the order the threads reach them.
                        if (c != null && count.get() <= 30000) {
                            count.addAndGet(c);
                            return IntStream.range(0, Math.min(c, 30000)).parallel().mapToObj(i -> {
                                Request r = new Request();
                                // The kind is the text after the underscore in the getter name, so
                                // getCount_3 gives "3".
                                switch (m.getName().split("_")[1]) {
                                    case "1":
                                        r.setType("routes");
                                        break;
                                    case "2":
                                        r.setType("control");
                                        break;
                                    case "3":
                                        // Left without a type (and filtered out) while routes is
                                        // still empty, since nextInt(0, 0) has no valid range.
                                        if (routes.isEmpty()) break;
                                        r.setType("route");
                                        HashMap<String, String> p = new HashMap<>();
                                        p.put("name", routes.get(ThreadLocalRandom.current().nextInt(0, routes.size())));
                                        r.setParameters(p);
                                        break;
                                    case "4":
                                        r.setType("forecast");
                                        break;
                                    case "5":
                                        if (routes.isEmpty()) break;
                                        r.setType("schedule");
                                        HashMap<String, String> p1 = new HashMap<>();
                                        // This kind puts the route under the key route, while kind
                                        // 3 uses name.
                                        p1.put("route", routes.get(ThreadLocalRandom.current().nextInt(0, routes.size())));
                                        r.setParameters(p1);
                                        break;
                                    case "7":
                                        r.setType("operator");
                                        break;
                                    case "9":
                                        r.setType("rules");
                                        break;
                                }
                                return r;
                            }).filter(r -> r.getType() != null);
                        } else return Stream.empty();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A getter that fails is printed and contributes nothing, so the rest of
                        // the batch is still sent.
                        return Stream.empty();
                    }
                }).toArray()));
        // Converts elapsed milliseconds to seconds with two decimals: 12345 ms gives round(1234.5)
        // = 1235, then 12.35.
        double d = Math.round((System.currentTimeMillis() - begin) / 10.0) / 100.0;
        log = String.format("Выполнено запросов: %d, время выполнения: %5.2f сек. Файл результатов: %s", count.get(), d, ret.body());
        // Refreshes only the log presenter so the new text appears.
        pc.getPanel().updateUIForPresentatorName("log");
    }



}
