// Stand-in for the app's backend: mine tab, settings, messages, notices, reports, WeChat sign-in and binding.
package standin.server;

final class MineRoutes {
    static void register(StubServer s) {
    }
}
