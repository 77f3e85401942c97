package com.torvato.beidaihe.FireInspection;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
