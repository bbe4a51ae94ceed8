// Part of the stand-in backend (see StandInBackend): users, VIP, prices and orders.
package standin.backend;

public class UserRoutes {
    static void install(StandInBackend b) {
    }
}
