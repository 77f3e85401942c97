/*
 * Caches a row's child views in a `SparseArray` stored as the row's tag, so each id goes through
 * `findViewById` only once per row. The row's tag must be unset or already hold that array, or the
 * first cast fails.
 */
package com.util.camear.album;

import android.util.SparseArray;
import android.view.View;

public class ImageViewHolder{

    /**
     * 这里可以在确保不为空的时候直接向下转型，会失去一定的便利性，和安全性
     *
     * @param view：ViewHolder隶属的View视图
     * @param id：需要取到的对应的子View的ID
     * @return 返回由泛型限定的对应className实例
     *
     * 如果建立新的ViewHolder，将进行创建，如果有则返回原有的，减少 findViewById(int id) 的消耗，提高Listview效率
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id){
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if(viewHolder == null){
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if(childView == null){
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

}
