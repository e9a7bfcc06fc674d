// Stand-in for the app's backend: hidden dangers (bud): reports, daily notes, history, map, dictionaries.
package standin.server;

final class BudRoutes {
    static void register(StubServer s) {
    }
}
