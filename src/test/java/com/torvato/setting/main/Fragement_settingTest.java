package com.torvato.setting.main;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.DetailsActivity;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.setting.item.MYUserInfoActivity;
import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragement_settingTest {

    @Test
    public void theSettingsMenuEntryListsTheItemsAndOpensTheProfile() {
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip("127.0.0.1:9");
        app.setUi_userAccount("demo");
        app.setCi_companyOrgCode("000000");
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyType("支队");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "个人设置");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        ListView lv = activity.findViewById(R.id.lv_setting);

        assertEquals("个人设置", ((TextView) activity.findViewById(R.id.txtfiretitle)).getText().toString());
        assertEquals(8, lv.getAdapter().getCount());
        assertEquals("个人资料", lv.getAdapter().getItem(0));
        lv.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MYUserInfoActivity.class.getName(), next.getComponent().getClassName());
    }
}
