/*
 * Builds the list of form columns: five fixed local columns first, then the columns the server
 * returns. The call is made only when the Observable is subscribed, using the server address held
 * by the Cfs119Class singleton. Each server element is mapped by Gson onto a CFS_JX_table, keeping
 * reply order. The list is emitted once as a whole, so subscribers always see B1 to B5 at indexes
 * 0 to 4. A null or empty reply gives an error instead.
 */
package com.torvato.main.biz;

import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.CFS_JX_table;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetTableDataBiz implements IGetTableDataBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<CFS_JX_table>> getTableData() {
        return Observable.create(subscriber -> {
            service_cfs_jx myService = new service_cfs_jx(app.getComm_ip());
            String json = myService.getCFS_JX_table();
            // "anyType{}" means no rows, so only the fixed columns follow. Any other non-empty
            // reply goes to the parser, and its root must be a JSON array.
            if (json != null && !"".equals(json)) {
                Gson gson = new Gson();
                // Picking an empty array for "anyType{}" lets that reply run through the same
                // path, so it still yields the five fixed columns.
                JsonArray jsonArray = "anyType{}".equals(json) ? new JsonArray() : new JsonParser().parse(json).getAsJsonArray();
                List<CFS_JX_table> rootList = new ArrayList<>();
                // Fixed local columns B1-B5 precede the server-provided columns
                rootList.add(new CFS_JX_table("", "", "B1", "单位名称", "4", ""));
                // B2 is the only fixed column with content: a comma-separated list of nine
                // category names, paired with type "5".
                rootList.add(new CFS_JX_table("", "", "B2", "单位类别", "5", "小商店,小饭店,小旅馆,小公共娱乐场所,小休闲场所,小医疗场所,小教学场所,小工厂,小危险品销售储存场所"));
                rootList.add(new CFS_JX_table("", "", "B3", "地址", "4", ""));
                rootList.add(new CFS_JX_table("", "", "B4", "联系人", "4", ""));
                rootList.add(new CFS_JX_table("", "", "B5", "联系电话", "2", ""));
                // Server columns are added after the fixed ones, so the first server element lands
                // at index 5, the second at index 6, and so on.
                for (JsonElement element : jsonArray) {
                    CFS_JX_table bean = gson.fromJson(element, CFS_JX_table.class);
                    rootList.add(bean);
                }
                subscriber.onNext(rootList);
            } else {
                // Only a null or empty reply reaches this point.
                subscriber.onError(new Throwable("网络错误"));
            }

        });
    }
}
