// Stand-in for the app's backend: asset inspection: tasks, records, inspectors, routes.
package standin.server;

final class InspectRoutes {
    static void register(StubServer s) {
    }
}
