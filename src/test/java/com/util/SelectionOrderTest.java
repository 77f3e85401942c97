package com.util;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class SelectionOrderTest {

    @Test
    public void selectedRowsAreSharedInNumericOrder() {
        // the share buttons keep row indices as strings in a map keyed by row
        Map<String, String> map = new HashMap<>();
        map.put("10", "10");
        map.put("2", "2");
        map.put("0", "0");
        assertEquals(Arrays.asList("0", "2", "10"), ListCamperUtil.CampListNum(map.values()));

        List<Integer> listId = new ArrayList<>(Arrays.asList(12, 3, 7));
        Collections.sort(listId, new ListComparator());
        assertEquals(Arrays.asList(3, 7, 12), listId);
    }
}
