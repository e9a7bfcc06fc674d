// Stand-in for the app's backend: home screen: banner, dictionaries, user info, units and company switch, push registration.
package standin.server;

final class HomeRoutes {
    static void register(StubServer s) {
    }
}
