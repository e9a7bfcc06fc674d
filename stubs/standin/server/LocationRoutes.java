// Stand-in for the app's backend: locating, photos, OSS (credentials, URLs, PutObject), uploads.
package standin.server;

final class LocationRoutes {
    static void register(StubServer s) {
    }
}
