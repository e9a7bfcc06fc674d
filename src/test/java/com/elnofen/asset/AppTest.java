package com.elnofen.asset;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.util.GsonUtil;
import com.elnofen.asset.util.SharePreferencesUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Screen tests run the app under Robolectric against the stand-in server, started in-process for
 * each test class; RxJava's io and main-thread schedulers run immediately.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("asset.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void immediateSchedulers() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        NetworkManager.release();
        // The crash reporter's handler ends the process on any uncaught exception; tests report them instead.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Singletons the app keeps for its one process hold the previous test's application.
        clearStatic(SharePreferencesUnit.class, "instance");
        clearStatic(com.elnofen.asset.util.ToastUtil.class, "mToast");
        clearStatic(com.elnofen.asset.util.ToastUtil.class, "mToastUtils");
        clearStatic(com.elnofen.asset.dialog.TokenOutTimeDialog.class, "dialog");
        clearStatic(com.elnofen.asset.util.ClickUtil.class, "lastClickTime");
        // FileProvider keeps the storage roots of the first test's temporary folders.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    private static void clearStatic(Class<?> type, String field) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, f.getType() == long.class ? (Object) 0L : null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each request that reaches the path while the steps run, as its method and its body. */
    protected static List<String> sent(String path, Runnable steps) {
        java.util.Map<String, StubServer.Handler> routes = ReflectionHelpers.getField(server, "routes");
        StubServer.Handler handler = routes.get(path);
        List<String> sent = new ArrayList<>();
        server.route(path, r -> {
            sent.add(r.method + " " + new String(r.body, java.nio.charset.StandardCharsets.UTF_8));
            return handler.handle(r);
        });
        try {
            steps.run();
        } finally {
            server.route(path, handler);
        }
        return sent;
    }

    /**
     * Signs in through the API and stores the login as the app does after its login screen, and
     * the user as the home tab does next.
     */
    protected Loginer signIn(String account, String password) {
        Loginer loginer = NetworkManager.getInstance().loginByAccount(account, password, "ACCOUNT", null)
                .toBlocking().first().data;
        SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE).saveToken(GsonUtil.getGson().toJson(loginer));
        GFGJApplication.INSTANCE.setLoginer(loginer);
        NetworkManager.release();
        GFGJApplication.INSTANCE.setUser(NetworkManager.getInstance().getBaseInfo().toBlocking().first().data);
        return loginer;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(GFGJApplication.INSTANCE, type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Idles until done holds: file uploads end on the storage client's own thread. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text a TextView of the screen shows. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out so its rows exist, and returns the row view at a position. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next activity the given one started, or null. */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
