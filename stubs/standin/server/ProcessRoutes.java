// Stand-in for the app's backend: the business data behind each approval (process data by business key) and the approval screens' own look-ups.
package standin.server;

final class ProcessRoutes {
    static void register(StubServer s) {
    }
}
