// Stand-in for the app's backend: what several areas share: OSS credentials and object storage, object URLs, dictionaries.
package standin.server;

final class CommonRoutes {
    static void register(StubServer s) {
    }
}
