package com.cyvirix.fire_force;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.cyvirix.fire_force.activity.FireForcesActivity;
import com.cyvirix.fire_force.entity.FireForce;
import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FireForcesActivityTest {

    @Test
    public void fireForcesMarkEveryResourceAndFilterByCategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireForcesActivity.class);
        FireForcesActivity activity = Robolectric.buildActivity(FireForcesActivity.class, intent).setup().get();
        assertEquals("消防分布", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        BaiduMap map = ((MapView) activity.findViewById(R.id.map_main)).getMap();
        assertEquals(9, map.getOverlays().size());

        activity.findViewById(R.id.iv_station).performClick();
        List<Overlay> shown = map.getOverlays();
        assertEquals(3, shown.size());
        assertEquals("微型消防站1描述", ((FireForce) shown.get(0).getExtraInfo().getSerializable("force")).getDesc());
    }
}
