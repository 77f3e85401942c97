package com.torvato.beidaihe.UnitEntry;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.UnitEntry.fragment.SocialUnitFragment;
import com.torvato.beidaihe.UnitEntry.fragment.UnitBuildInfoFragment;
import com.quavazo.main.Finger;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialUnitActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/UnitEntry/unit_entry").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String sent(StubServer server, String method) {
        return server.calls().stream().filter(c -> c.startsWith(method + " ")).findFirst().orElse("");
    }

    private static <T extends Fragment> View page(SocialUnitActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void keyUnitChosenFromTheEntryMenuIsSentWithItsBuildings() throws Exception {
        FragmentActivity menu = Robolectric.setupActivity(CompanyTypeSelectActivity.class);
        menu.findViewById(R.id.btn_zddw).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(SocialUnitActivity.class.getName(), intent.getComponent().getClassName());
        SocialUnitActivity activity = Robolectric.buildActivity(SocialUnitActivity.class, intent).setup().get();
        waitFor(() -> !sent(server, "getBuildInfo").isEmpty());
        String code = sent(server, "getBuildInfo").substring("getBuildInfo companyCode=".length());
        assertEquals(18, code.length());

        View form = page(activity, SocialUnitFragment.class);
        ((EditText) form.findViewById(R.id.edt_1)).setText("海滨宾馆");
        ((EditText) form.findViewById(R.id.edt_2)).setText("东村1号");
        form.findViewById(R.id.ll_3_1).performClick();
        // The activity's own 更新, below the pages, whose building form holds a button of the same id.
        activity.btn_update.performClick();
        waitFor(() -> !sent(server, "insertSocialUnit").isEmpty());
        String unit = sent(server, "insertSocialUnit");
        assertTrue(unit, unit.contains("\"companyCode\":\"" + code + "\"") && unit.contains("\"A1\":\"海滨宾馆\"")
                && unit.contains("\"A2\":\"东村1号\"") && unit.contains("\"A3\":\"重点单位\"") && unit.contains("\"A35\":\"0\""));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("单位信息导入成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // the building form is the second tab
        Finger.tap(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_unit)).getChildAt(0)).getChildAt(1));
        // Robolectric draws no frames: the page scroll gets its time, then the frame that ends it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.vp_unit).computeScroll();
        View building = page(activity, UnitBuildInfoFragment.class);
        ((EditText) building.findViewById(R.id.edt_1)).setText("主楼");
        ((EditText) building.findViewById(R.id.edt_2)).setText("5");
        ((EditText) building.findViewById(R.id.edt_3)).setText("1200");
        Finger.tap(building.findViewById(R.id.ll_4_1));
        Finger.tap(building.findViewById(R.id.btn_update));
        // no choice yet about an automatic extinguishing system: nothing is sent
        assertEquals("", sent(server, "insertUocialUnitBuildInfo"));
        Finger.tap(building.findViewById(R.id.ll_5_2));
        Finger.tap(building.findViewById(R.id.btn_update));
        waitFor(() -> !sent(server, "insertUocialUnitBuildInfo").isEmpty());
        String info = sent(server, "insertUocialUnitBuildInfo");
        assertTrue(info, info.contains("\"companyCode\":\"" + code + "\"") && info.contains("\"build_name\":\"主楼\"")
                && info.contains("\"build_floor\":\"5\"") && info.contains("\"build_area\":\"1200\"")
                && info.contains("\"alarm_dev\":\"是\"") && info.contains("\"outfire_dev\":\"否\""));
        // after a stored building the list is asked for again
        waitFor(() -> server.calls().stream().filter(c -> c.startsWith("getBuildInfo ")).count() == 2);
        assertEquals(2, server.calls().stream().filter(c -> c.startsWith("getBuildInfo ")).count());
        assertEquals(0, ((ListView) building.findViewById(R.id.lv_build)).getAdapter().getCount());
    }

    @Test
    public void aCountTypedBeforeAnsweringNoIsSentAsZero() throws Exception {
        FragmentActivity menu = Robolectric.setupActivity(CompanyTypeSelectActivity.class);
        menu.findViewById(R.id.btn_zddw).performClick();
        SocialUnitActivity activity = Robolectric.buildActivity(SocialUnitActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        View form = page(activity, SocialUnitFragment.class);
        ((EditText) form.findViewById(R.id.edt_1)).setText("海滨宾馆");
        form.findViewById(R.id.ll_16_1).performClick();
        ((EditText) form.findViewById(R.id.edt_16)).setText("3");
        form.findViewById(R.id.ll_16_2).performClick();
        activity.btn_update.performClick();
        waitFor(() -> !sent(server, "insertSocialUnit").isEmpty());
        String unit = sent(server, "insertSocialUnit");
        assertTrue(unit, unit.contains("\"A16\":\"否\"") && unit.contains("\"A35\":\"0\""));
    }
}
