package com.elnofen.asset.ui;

import android.content.Intent;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.ui.acitivity.publicpage.GuideAvctivity;
import com.elnofen.asset.ui.acitivity.publicpage.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void firstStartShowsTheGuide() {
        SplashActivity splash = start(SplashActivity.class);
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent guide = next(splash);
        assertEquals(GuideAvctivity.class.getName(), guide.getComponent().getClassName());
    }
}
