// Stand-in for the app's backend: assets: lists, details, map counts and prices, collections.
package standin.server;

final class AssetRoutes {
    static void register(StubServer s) {
    }
}
