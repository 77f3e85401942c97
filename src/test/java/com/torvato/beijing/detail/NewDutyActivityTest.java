package com.torvato.beijing.detail;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.main.activity.UnitWorkingDataActivity;
import com.cyvirix.main.entity.LocationUnitInfo;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewDutyActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheOffDutyUnitsOfTheDivisionFiltersAndOpensOne() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beijing/detail/beijing").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDutyActivity.class)
                .putExtra("state", "offduty").putExtra("location", "东城支队");
        NewDutyActivity activity = Robolectric.buildActivity(NewDutyActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_duty);
        waitFor(() -> list.getAdapter() != null);

        assertEquals("漏岗单位", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("getNetworkingUnit location=东城支队 state=offduty curPage=1 pageSize=10", server.calls().get(0));
        assertEquals(2 + list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getAdapter().getCount());

        ((SearchView) activity.findViewById(R.id.search_duty)).setQuery("商场", true);
        assertEquals(1 + list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getAdapter().getCount());

        int first = list.getHeaderViewsCount();
        list.performItemClick(null, first, first);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnitWorkingDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("示例商场", ((LocationUnitInfo) next.getSerializableExtra("info")).getShortname());
    }
}
