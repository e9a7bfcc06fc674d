// Stand-in for the app's backend: approvals: lists, tasks, business data, progress, actions, drill-downs.
package standin.server;

final class ApprovalRoutes {
    static void register(StubServer s) {
    }
}
