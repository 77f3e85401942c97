package com.torvato.beidaihe.FireInspection;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.beidaihe.FireInspection.activity.PoliceActivity;
import com.torvato.beidaihe.FireInspection.activity.UnitAddressActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InspectedUnitScreensTest {
    private StubServer server;
    private FireInspectionActivity inspection;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/m3/inspect").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companySName("北戴河派出所");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireInspectionActivity.class)
                .putExtra("nfc", "U002").putExtra("queryType", "单位");
        inspection = Robolectric.buildActivity(FireInspectionActivity.class, intent).setup().get();
        TextView name = inspection.findViewById(R.id.tv_unitname);
        waitFor(() -> name.getText().length() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theAddressOpensTheUnitOnTheMap() throws Exception {
        inspection.findViewById(R.id.tv_addr).performClick();
        Intent intent = shadowOf(inspection).getNextStartedActivity();
        assertEquals(UnitAddressActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("119.6", intent.getStringExtra("jd"));
        UnitAddressActivity map = Robolectric.buildActivity(UnitAddressActivity.class, intent).setup().get();
        assertEquals("单位位置", ((TextView) map.findViewById(R.id.tv_titles)).getText().toString());
    }

    @Test
    public void aPoliceInspectionNeedsADeadlineAndWithNothingFoundEndsWithoutSending() throws Exception {
        inspection.findViewById(R.id.ibn_action).performClick();
        Intent intent = shadowOf(inspection).getNextStartedActivity();
        assertEquals(PoliceActivity.class.getName(), intent.getComponent().getClassName());
        PoliceActivity police = Robolectric.buildActivity(PoliceActivity.class, intent).setup().get();
        int calls = server.calls().size();
        TabLayout tabs = police.findViewById(R.id.tab_police);
        assertEquals("治安", tabs.getTabAt(0).getText().toString());
        assertEquals("消防", tabs.getTabAt(1).getText().toString());
        police.findViewById(R.id.btn_update).performClick();
        assertEquals("尚未选择整改期限", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(calls, server.calls().size());

        // With a deadline and nothing marked, the check ends with no hidden danger sent.
        police.findViewById(R.id.rl_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        police.findViewById(R.id.btn_update).performClick();
        assertEquals("该单位无隐患,检查完毕", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(police.isFinishing());
        assertEquals(calls, server.calls().size());
    }
}
