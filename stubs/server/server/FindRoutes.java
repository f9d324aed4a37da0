/*
 * Part of the backend stand-in (see CargoServer): finding cargo and drivers. The demands in
 * progress and the drivers, filtered by start and end area and by car length and shape, paged.
 * A driver's routes are those it ran (OrderDetailRoutes.routes).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class FindRoutes {

    static void register(CargoServer server) {
        server.route("bulletinOrder/list", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject demand : server.store.where("demands", "status", "0")) {
                if (car(demand, request) && places(demand, request)) {
                    rows.add(DemandRoutes.view(server, demand));
                }
            }
            return request.page(rows);
        });
        // A driver fits when one of the routes it ran lies in both areas; without an area filter, any driver.
        server.route("driver/list", request -> {
            boolean anywhere = request.str("startArea").isEmpty() && request.str("endArea").isEmpty();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject driver : server.store.list("drivers")) {
                if (car(driver, request) && (anywhere || ran(server, driver, request))) {
                    rows.add(driver);
                }
            }
            return request.page(rows);
        });
    }

    /** An empty filter value fits any car. */
    private static boolean car(JsonObject row, CargoServer.Request request) {
        for (String key : new String[]{"carLength", "carShape"}) {
            if (!request.str(key).isEmpty() && !request.str(key).equals(row.get(key).getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static boolean ran(CargoServer server, JsonObject driver, CargoServer.Request request) {
        for (JsonElement route : OrderDetailRoutes.routes(server, driver.get("id").getAsString())) {
            if (places(route.getAsJsonObject(), request)) {
                return true;
            }
        }
        return false;
    }

    private static boolean places(JsonObject row, CargoServer.Request request) {
        return DemandRoutes.within(row, "startArea", request.str("startArea"))
                && DemandRoutes.within(row, "endArea", request.str("endArea"));
    }
}
