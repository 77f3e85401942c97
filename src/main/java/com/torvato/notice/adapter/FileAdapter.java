/*
 * Fills a list or grid with attachment tiles, one per map in mData. Each map may carry a "url"
 * string or an "image" local file path, which Glide loads as a picture while the caption is
 * hidden, or a "filename", which picks a type icon by extension and shows a shortened name. The
 * data list is set through setmData and read by getCount, getItem and getView.
 */
package com.torvato.notice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavazo.main.R;

import java.io.File;
import java.util.List;
import java.util.Map;

public class FileAdapter extends BaseAdapter{
    private Context context;
    private List<Map<String, Object>> mData;

    public FileAdapter(Context context){
        this.context=context;
    }

    /**
     * Keeps the caller's list by reference; it must be set before the adapter is attached, since
     * getCount reads its size.
     */
    public void setmData(List<Map<String,Object>> mData){
        this.mData=mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view argument is not reused, so
        // nothing carries over from an earlier row.
        view= LayoutInflater.from(context).inflate(R.layout.item_addfile,null);
        ImageView iv_addfile = (ImageView) view.findViewById(R.id.iv_addfile);
        TextView tv_addflie = (TextView) view.findViewById(R.id.tv_addflie);
        Map<String, Object> map = mData.get(i);
        if (map.get("url")!=null){
            Glide.with(context).load(map.get("url").toString()).into(iv_addfile);
            tv_addflie.setVisibility(View.GONE);
        }
        // Checked after "url", so when both keys exist the local file load is issued last and
        // Glide replaces the earlier request on the same ImageView.
        if (map.get("image")!=null){
            String fileName = map.get("image").toString();
            Glide.with(context).load(new File(fileName)).into(iv_addfile);
            tv_addflie.setVisibility(View.GONE);
        }
        if (map.get("filename")!=null){
            // Suffix matching is literal and exact-case: "a.doc" and "A.DOC" get the Word icon,
            // but "a.docx" or "a.Pdf" match no branch and get no icon set here.
            if (map.get("filename").toString().endsWith("doc")||
                    map.get("filename").toString().endsWith("DOC")){
                iv_addfile.setImageResource(R.drawable.word);
            }else if (map.get("filename").toString().endsWith("xlsx")||
                    map.get("filename").toString().endsWith("XLSX")){
                iv_addfile.setImageResource(R.drawable.xlsx);
            }
            else if (map.get("filename").toString().endsWith("pdf")||
                    map.get("filename").toString().endsWith("PDF")){
                iv_addfile.setImageResource(R.drawable.pdf);
            }
            String filename = map.get("filename").toString();
            // Names over eight characters are cut, so "quarterly.pdf" (13 characters) shows as
            // "quarterl...".
            if (filename.length()>8){
                filename=filename.substring(0,8)+"...";
            }
            tv_addflie.setText(filename);
        }
        return view;
    }
}
