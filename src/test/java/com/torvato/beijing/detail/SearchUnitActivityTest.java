package com.torvato.beijing.detail;

import android.widget.ListView;
import android.widget.SearchView;

import com.cyvirix.main.entity.LocationUnitInfo;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchUnitActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchesUnitsByKeywordAndOpensOne() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beijing/detail/beijing").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        SearchUnitActivity activity = Robolectric.buildActivity(SearchUnitActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_search);

        ((SearchView) activity.findViewById(R.id.search_unit)).setQuery("示例", true);
        waitFor(() -> list.getAdapter() != null);

        assertEquals("getVagueInfo keyword=示例", server.calls().get(0));
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        LocationUnitInfo info = (LocationUnitInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("info");
        assertEquals("u2", info.getUserautoid());
        assertEquals("示例酒店", info.getShortname());
    }
}
