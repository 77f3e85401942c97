package com.torvato.beidaihe.FireInspection;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.activity.OperateSocialUnitDangerActivity;
import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OperateSocialUnitDangerActivityTest {

    @Test
    public void theInspectionListsItsCategoriesAndWillNotSendWhileItemsAreUnchecked() {
        Cfs119Class app = Cfs119Class.getInstance();
        app.setUi_userAccount("demo");
        app.setUi_userName("王警官");
        SocialUnit unit = new SocialUnit();
        unit.setCompanyCode("U001");
        unit.setA6("张三");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperateSocialUnitDangerActivity.class).putExtra("unit", unit);
        OperateSocialUnitDangerActivity activity = Robolectric.buildActivity(OperateSocialUnitDangerActivity.class, intent).setup().get();
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_person)).getText().toString());
        ListView categories = activity.findViewById(R.id.lv_check);
        assertEquals(4, categories.getAdapter().getCount());

        activity.findViewById(R.id.btn_update).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String unchecked = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(unchecked, unchecked.contains("防火检查→"));
    }

    @Test
    public void anAlarmSystemInPlaceIsRatedByItsParts() {
        OperateSocialUnitDangerActivity activity = open();
        answerAlarmSystem(activity, R.id.tv_option1_1);
        assertEquals("无隐患", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());
    }

    @Test
    public void aFaultyAlarmPartIsMarkedForImmediateRectification() {
        OperateSocialUnitDangerActivity activity = open();
        ListView modes = answerAlarmSystem(activity, R.id.tv_option1_2);
        View now = modes.getAdapter().getView(1, null, modes).findViewById(R.id.tv_now);
        assertEquals(View.VISIBLE, now.getVisibility());
        now.performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        TextView desc = modes.getAdapter().getView(1, null, modes).findViewById(R.id.tv_desc);
        assertEquals("报警探测器:正常 抽查部位:一层\n手动报警器:不正常:立即整改 抽查部位:一层\n", desc.getText().toString());
    }

    private OperateSocialUnitDangerActivity open() {
        Cfs119Class app = Cfs119Class.getInstance();
        app.setUi_userAccount("demo");
        app.setUi_userName("王警官");
        SocialUnit unit = new SocialUnit();
        unit.setCompanyCode("U001");
        unit.setA6("张三");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperateSocialUnitDangerActivity.class).putExtra("unit", unit);
        return Robolectric.buildActivity(OperateSocialUnitDangerActivity.class, intent).setup().get();
    }

    // Opens 消防设施器材, answers 有 for 火灾自动报警系统 and, in its popup, 正常 for the detector and the
    // given option for the manual alarm, each with a spot-check place; returns the category's list.
    private ListView answerAlarmSystem(OperateSocialUnitDangerActivity activity, int manualAlarm) {
        ListView categories = activity.findViewById(R.id.lv_check);
        categories.getAdapter().getView(2, null, categories).findViewById(R.id.iv_arrow).performClick();
        shadowOf(getMainLooper()).idle();
        ListView modes = categories.getAdapter().getView(2, null, categories).findViewById(R.id.lv_mode);
        GridView options = modes.getAdapter().getView(1, null, modes).findViewById(R.id.gv_option3);
        options.performItemClick(null, 0, 0);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView parts = popup.findViewById(R.id.lv_social_unit_inpect);
        for (int i = 0; i < 2; i++) {
            View part = parts.getAdapter().getView(i, null, parts);
            part.findViewById(i == 0 ? R.id.tv_option1_1 : manualAlarm).performClick();
            ((EditText) part.findViewById(R.id.edt_choucha)).setText("一层");
            part.findViewById(R.id.tv_queren).performClick();
        }
        popup.findViewById(R.id.tv_ok).performClick();
        shadowOf(getMainLooper()).idle();
        return modes;
    }
}
