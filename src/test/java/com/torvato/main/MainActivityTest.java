package com.torvato.main;

import android.Manifest;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Path data = Files.createTempDirectory("m1main");
        server = StubServer.start(data, 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userLevel("02");
        app.setCi_companyOrgCode("130304");
        app.setCi_companyTypeLevel("大队");
        app.setCi_companyType("大队");
        app.setUi_moduleCode("大数据分析:大数据分析;统计汇总:统计汇总;用户统计:用户统计;关于CFS:关于CFS");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHomeGridShowsTheAccountsModulesAndOpensTheOneClicked() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gv_main);

        assertEquals(3, grid.getAdapter().getCount());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            shown.append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_auth)).getText()).append(' ');
        }
        assertEquals("统计汇总 用户统计 大数据分析", shown.toString().trim());

        grid.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用户统计", next.getStringExtra("clickstr"));
    }

    @Test
    public void theFireEquipmentAccountGetsItsTileOnce() throws Exception {
        Cfs119Class.getInstance().setUi_userAccount("demo_user_a");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gv_main);

        int tiles = 0;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            CharSequence name = ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_auth)).getText();
            if ("消防装备".contentEquals(name)) {
                tiles++;
            }
        }
        assertEquals(1, tiles);
    }

    // the loading screen hands over a tapped facility tag whose text lacks the facility number
    @Test
    public void aFacilityTagWithoutItsNumberIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("nfc", "消防设施");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(toast -> toast.getView() instanceof TextView && "标签读取错误,请重试".contentEquals(((TextView) toast.getView()).getText())));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSecondBackPressLeavesTheInspectionHome() throws Exception {
        Cfs119Class.getInstance().setUi_userLevel("01");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the danger count, role and item loads of the inspection home fail on the empty stand-in
        waitFor(() -> ShadowToast.shownToastCount() == 3);

        activity.onBackPressed();
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
