// Stand-in for the app's backend: repairs: applications, assets, types, details.
package standin.server;

final class FixRoutes {
    static void register(StubServer s) {
    }
}
