// Stand-in for the app's backend: approvals: lists, tasks, business data, progress, actions, drill-downs.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

/**
 * Approval instances (seed-approval.json) of the signed-in tenant. An instance in progress has a
 * task for approvers[current]; agree moves it to the next approver or ends it, refuse ends it,
 * returnToLast gives it back to the previous approver (or ends it when there is none), and the
 * sponsor may withdraw it while it is in progress. Every act adds a history entry, from which the
 * progress list and the "received" list (instances the user has acted on) are built.
 */
final class ApprovalRoutes {
    static final String DOING = "审批中";
    static final String AGREE = "同意";
    static final String REFUSE = "不同意";
    static final String RETURN = "驳回";
    static final String WITHDRAW = "撤销";
    static final String END = "结束";

    private static final Gson GSON = new Gson();

    static final class Step {
        String userId;
        String type;
        String message;
        String time;
    }

    static final class Instance {
        String processInstanceId;
        String businessKey;
        String name;
        String tenantId = "t1";
        String startUserId;
        String startTime;
        List<String> approvers = new ArrayList<>();
        int current;
        String status = DOING;
        String endTime;
        List<String> copyTo = new ArrayList<>();
        List<Step> history = new ArrayList<>();
        /** Bumped on every move, so a task id is never reused. */
        int taskSeq;

        boolean doing() {
            return DOING.equals(status);
        }

        String taskId() {
            return processInstanceId + "_task" + taskSeq;
        }

        String assignee() {
            return approvers.get(current);
        }
    }

    static final class State {
        final List<Instance> instances = new ArrayList<>();
    }

    static void register(StubServer s) {
        Store store = s.store();
        State state = store.area("approval", State::new);
        for (JsonElement e : Store.seed("/standin/server/seed-approval.json").getAsJsonObject().getAsJsonArray("instances")) {
            state.instances.add(GSON.fromJson(e, Instance.class));
        }

        // To do for the signed-in user; keywords matches the title, the sponsor or the assignee's id.
        s.route("/app/approval/getApprovalList", r -> {
            String userId = r.session.userId;
            String keywords = r.query("keywords");
            synchronized (state) {
                List<JsonObject> rows = new ArrayList<>();
                for (Instance i : list(state, r, x -> x.doing() && x.assignee().equals(userId))) {
                    if (matches(store, i, keywords, userId)) {
                        JsonObject row = row(store, i);
                        row.addProperty("taskId", i.taskId());
                        rows.add(row);
                    }
                }
                return Reply.page(rows, r.queryInt("current", 1), r.queryInt("size", 10));
            }
        });

        // Launched by the user; situation 1 = in progress, 2 = finished.
        s.route("/app/approval/getSendTask", r -> {
            String userId = r.session.userId;
            if (!ownList(r, "tskType")) {
                return Reply.fail("1", "无权查看该列表");
            }
            int situation = r.queryInt("situation", 0);
            synchronized (state) {
                return Reply.page(rows(store, list(state, r, x -> x.startUserId.equals(userId) && inSituation(x, situation))),
                        r.queryInt("page", 1), r.queryInt("size", 10));
            }
        });

        // Acted on by the user (agreed, refused or returned); situation as above.
        s.route("/app/approval/getReceiveTask", r -> {
            String userId = r.session.userId;
            if (!ownList(r, "tskType")) {
                return Reply.fail("1", "无权查看该列表");
            }
            int situation = r.queryInt("situation", 0);
            synchronized (state) {
                List<Instance> found = list(state, r, x -> actedOn(x, userId) && inSituation(x, situation));
                found.sort(Comparator.comparing((Instance x) -> lastAct(x, userId)).reversed());
                return Reply.page(rows(store, found), r.queryInt("page", 1), r.queryInt("size", 10));
            }
        });

        // Copied to the user; query matches like keywords above.
        s.route("/app/approval/getCopyToMeList", r -> {
            String userId = r.session.userId;
            String query = r.query("query");
            synchronized (state) {
                List<Instance> found = new ArrayList<>();
                for (Instance i : list(state, r, x -> x.copyTo.contains(userId))) {
                    if (matches(store, i, query, userId)) {
                        found.add(i);
                    }
                }
                return Reply.page(rows(store, found), r.queryInt("current", 1), r.queryInt("size", 10));
            }
        });

        // Withdraw: only the sponsor, only while in progress.
        s.route("/app/approval/stopProcessInstanceById", r -> {
            String userId = r.session.userId;
            synchronized (state) {
                Instance i = find(state, r, r.query("processInstanceId"));
                if (i == null) {
                    return Reply.fail("1", "审批不存在");
                }
                if (!i.startUserId.equals(userId) || (r.query("userId") != null && !r.query("userId").equals(userId))) {
                    return Reply.fail("1", "只有发起人可以撤销该审批");
                }
                if (!i.doing()) {
                    return Reply.fail("1", "该审批已结束，无法撤销");
                }
                act(i, userId, WITHDRAW, null);
                finish(i, WITHDRAW);
                return true;
            }
        });

        // Submission, every act so far, then the pending approver or the end.
        s.route("/app/approval/getProgress", r -> {
            synchronized (state) {
                Instance i = find(state, r, r.query("processInstanceId"));
                if (i == null) {
                    return Reply.fail("1", "审批不存在");
                }
                List<JsonObject> rows = new ArrayList<>();
                rows.add(progress(store, "发起申请", i.startUserId, "提交", null, i.startTime));
                for (Step step : i.history) {
                    rows.add(progress(store, "审批", step.userId, step.type, step.message, step.time));
                }
                if (i.doing()) {
                    rows.add(progress(store, "审批", i.assignee(), DOING, null, null));
                } else {
                    rows.add(progress(store, END, null, END, null, i.endTime));
                }
                return Reply.list(rows);
            }
        });

        s.route("/app/approval/agree", r -> decide(state, r, AGREE));
        s.route("/app/approval/refuse", r -> decide(state, r, REFUSE));
        s.route("/app/approval/returnToLast", r -> decide(state, r, RETURN));
    }

    /**
     * Body {taskId, processInstanceId, comment}: only the assignee of that open task may decide.
     */
    private static Object decide(State state, Request r, String type) {
        String userId = r.session.userId;
        JsonObject body = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        synchronized (state) {
            Instance i = find(state, r, text(body, "processInstanceId"));
            if (i == null) {
                return Reply.fail("1", "审批不存在");
            }
            if (!i.doing() || !i.taskId().equals(text(body, "taskId"))) {
                return Reply.fail("1", "该审批已处理");
            }
            if (!i.assignee().equals(userId)) {
                return Reply.fail("1", "您不是当前审批人");
            }
            act(i, userId, type, text(body, "comment"));
            if (AGREE.equals(type)) {
                if (i.current + 1 < i.approvers.size()) {
                    i.current++;
                    i.taskSeq++;
                } else {
                    finish(i, AGREE);
                }
            } else if (REFUSE.equals(type)) {
                finish(i, REFUSE);
            } else if (i.current > 0) {
                i.current--;
                i.taskSeq++;
            } else {
                // Returned from the first approver: back to the sponsor, the process ends.
                finish(i, RETURN);
            }
            return null;
        }
    }

    private static void act(Instance i, String userId, String type, String message) {
        Step step = new Step();
        step.userId = userId;
        step.type = type;
        step.message = message;
        step.time = now();
        i.history.add(step);
    }

    private static void finish(Instance i, String status) {
        i.status = status;
        i.endTime = now();
        i.taskSeq++;
    }

    /**
     * The instances of the session's tenant that pass the filter, newest first.
     */
    private static List<Instance> list(State state, Request r, Predicate<Instance> filter) {
        List<Instance> out = new ArrayList<>();
        for (Instance i : state.instances) {
            if (i.tenantId.equals(r.session.tenantId) && filter.test(i)) {
                out.add(i);
            }
        }
        out.sort(Comparator.comparing((Instance x) -> x.startTime).reversed());
        return out;
    }

    static Instance find(State state, Request r, String processInstanceId) {
        for (Instance i : state.instances) {
            if (i.processInstanceId.equals(processInstanceId) && i.tenantId.equals(r.session.tenantId)) {
                return i;
            }
        }
        return null;
    }

    /**
     * The task lists name their user in a parameter; it must be the signed-in user when given.
     */
    private static boolean ownList(Request r, String name) {
        String userId = r.query(name);
        return userId == null || userId.isEmpty() || userId.equals(r.session.userId);
    }

    private static boolean inSituation(Instance i, int situation) {
        return situation == 1 ? i.doing() : situation != 2 || !i.doing();
    }

    private static boolean actedOn(Instance i, String userId) {
        return !lastAct(i, userId).isEmpty();
    }

    /**
     * Time of the user's last agree / refuse / return on the instance, "" if none.
     */
    private static String lastAct(Instance i, String userId) {
        String time = "";
        for (Step step : i.history) {
            if (step.userId.equals(userId) && !WITHDRAW.equals(step.type)) {
                time = step.time;
            }
        }
        return time;
    }

    private static boolean matches(Store store, Instance i, String keywords, String userId) {
        return keywords == null || keywords.isEmpty() || keywords.equals(userId)
                || i.name.contains(keywords) || nickname(store, i.startUserId).contains(keywords);
    }

    private static List<JsonObject> rows(Store store, List<Instance> instances) {
        List<JsonObject> rows = new ArrayList<>();
        for (Instance i : instances) {
            rows.add(row(store, i));
        }
        return rows;
    }

    /**
     * One list row (ApprovalBean.Record / TaskBeanList.RecordsBean / TaskReciverBean.Record).
     */
    private static JsonObject row(Store store, Instance i) {
        JsonObject o = new JsonObject();
        o.addProperty("processInstanceId", i.processInstanceId);
        o.addProperty("businessKey", i.businessKey);
        o.addProperty("name", i.name);
        o.addProperty("startUser", nickname(store, i.startUserId));
        o.addProperty("startTime", i.startTime);
        o.addProperty("endType", i.status);
        return o;
    }

    /**
     * One ApprovalProgressBean.
     */
    private static JsonObject progress(Store store, String taskName, String userId, String type, String message, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("taskName", taskName);
        o.addProperty("userId", userId);
        o.addProperty("userName", userId == null ? null : nickname(store, userId));
        o.addProperty("type", type);
        o.addProperty("message", message);
        o.addProperty("time", time);
        return o;
    }

    private static String nickname(Store store, String userId) {
        JsonObject user = store.user("userId", userId);
        return user == null ? "" : user.get("nickname").getAsString();
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date());
    }
}
