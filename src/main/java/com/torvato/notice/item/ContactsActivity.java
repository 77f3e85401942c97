/*
 * Lets the user pick recipients from one of three lists, chosen by the "type" intent extra: "联系人"
 * contacts with multi-select, "单位" units with a single pick, and "大队" brigade contacts with a
 * single pick. initNew builds the three presenters and derives type and companycode from
 * Cfs119Class, and initData starts only the matching load. The presenter then calls back into
 * showData, showZDData or showDDContactData, which install the adapter, the letter index and the
 * item click handler. The search box filters the cached list and swaps both the adapter data and
 * the click handler. A selection goes back to the caller through setResult before finish.
 */
package com.torvato.notice.item;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.torvato.beidaihe.InspectionTrack.adapter.DDContactAdapter;
import com.torvato.beidaihe.InspectionTrack.entity.DDContact;
import com.torvato.beidaihe.InspectionTrack.presenter.GetDDContactPresenter;
import com.torvato.beidaihe.InspectionTrack.view.IGetDDContactView;
import com.torvato.jiance.adapter.ZDContactAdapter;
import com.torvato.jiance.entity.ZD_Contact;
import com.torvato.jiance.presenter.GetZDContactsPresenter;
import com.torvato.jiance.view.GetZDContactsView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.adapter.MyAdapter;
import com.torvato.notice.entity.WriteNoteClass;
import com.torvato.notice.presenter.ContactsPresenter;
import com.torvato.notice.view.IGetContactsView;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.LetterIndexView;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.Bind;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements three view interfaces so each presenter reports progress, data and errors to this one
 * activity; type_in decides which of them is exercised.
 */
public class ContactsActivity extends MyBaseActivity implements IGetContactsView,GetZDContactsView, IGetDDContactView {
    @Bind(R.id.sreach_contact)
    SearchView sreach_contact;
    @Bind(R.id.lv_contacts)
    ListView lv_contacts;
    @Bind(R.id.lv_zd_contacts)
    ListView lv_zd_contacts;
    @Bind(R.id.letter_index_view)
    LetterIndexView letter_index_view;
    @Bind(R.id.btn_ok_contact)
    Button btn_ok_contact;//确定按钮
    /**
     * Title bar views, used by index: 0 is back, 1 the title, 2 select-all, 3 invert, and 4 the
     * letter overlay shown while a list is touch-scrolled.
     */
    List<TextView> tvlist;
    private dialogUtil2 dialog;//进度框
    private ContactsPresenter presenter;//presenter层
    private MyAdapter adapter;//消息通知适配器
    private ZDContactAdapter zdadapter;//职电单位适配器
    private String type_in;//传入的类型
    private ArrayList<WriteNoteClass> mData;//联系人
    /**
     * False means the next press of tvlist.get(2) marks every contact; true means it clears them.
     */
    private boolean flag = false;//是否全选的标记
    /**
     * "" means the contact list shows mylist; "search" means a filter matched and row positions
     * refer to query, datas or dd_query. It is set to "search" only when a filter finds at least
     * one item.
     */
    private String search = "";
    /**
     * Used by the unit handler installed after a search is cleared: 0 while no unit is marked, 1
     * after one is marked, with userautoid holding which one.
     */
    private int index = 0;
    /**
     * Filled by the presenter through setList; the flag on each entry is the selection state.
     */
    private List<WriteNoteClass> mylist = new ArrayList<>();
    /**
     * Last non-empty contact filter result; it holds the same objects as mylist, so flags set here
     * also show in mylist.
     */
    private List<WriteNoteClass> query;
    /**
     * contacts is stored by the presenter through setZDList; datas holds the last non-empty unit
     * filter result.
     */
    private List<ZD_Contact> contacts,datas;//职电单位集合
    private GetZDContactsPresenter zdPresenter;//职电单位presenter
    private String type;//企业类型
    private String companycode;//企业编码或者管辖队站编码
    private String userautoid;
    private DDContactAdapter dd_adapter;//大队联系人适配器
    private GetDDContactPresenter ddPresenter;//大队联系人presenter
    /**
     * Grows through addAll in showDDContactData and is the source for brigade filtering.
     */
    private List<DDContact> dd_contacts = new ArrayList<>();//大队联系人集合
    private List<DDContact> dd_query = new ArrayList<>();//搜索结果集合
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initNew() {
        Cfs119Class cfs = Cfs119Class.getInstance();
        presenter = new ContactsPresenter(this);
        zdPresenter = new GetZDContactsPresenter(this);
        ddPresenter = new GetDDContactPresenter(this);
        dialog = new dialogUtil2(this);
        // initData, initView and the search listener all switch on this value. A switch on a null
        // String throws NullPointerException, so the caller must supply the extra; other values
        // match no case and nothing loads.
        type_in = getIntent().getStringExtra("type");
        // The checks run in this order and the first match wins. companycode comes from a
        // different field per branch: the company code, the short name, or the type-level string
        // itself. If none match, both stay null and getParams_2 sends nulls.
        if (cfs.getCi_companyTypeLevel().contains("私营企业")){
            type = "私营企业";
            companycode = cfs.getCi_companyCode();
        }else if (cfs.getCi_companyTypeLevel().contains("支队")){
            this.type = "支队";
            companycode = cfs.getCi_companySName();
        }else if (cfs.getCi_companyTypeLevel().contains("总队")){
            type = "总队";
            companycode = cfs.getCi_companyTypeLevel();
        }
    }

    @Override
    protected void initData() {
        // Only the presenter for the chosen mode is asked to load; the other two stay idle.
        switch (type_in){
            case "联系人":
                presenter.showData();
                break;
            case "单位":
                zdPresenter.showData();
                break;
            case "大队":
                ddPresenter.showData();
                break;
        }
    }

    @Override
    protected void initView() {
        // Configures the title bar and which of the two list views is visible for the chosen mode.
        switch (type_in){
            case "联系人":
                tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
                tvlist.get(1).setText("联系人");
                // Only contact mode shows select-all and invert, because only it allows several
                // selections.
                tvlist.get(2).setVisibility(View.VISIBLE);//全选
                tvlist.get(2).setBackgroundDrawable(null);
                tvlist.get(2).setText("全选");
                tvlist.get(2).setTextColor(Color.WHITE);
                tvlist.get(2).setTextSize(14);
                tvlist.get(3).setBackgroundDrawable(null);
                tvlist.get(3).setText("反选");
                tvlist.get(3).setTextColor(Color.WHITE);
                tvlist.get(3).setTextSize(14);
                sreach_contact.setBackgroundDrawable(null);
                lv_contacts.setVisibility(View.VISIBLE);
                lv_zd_contacts.setVisibility(View.GONE);
                break;
            case "单位":
                tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
                tvlist.get(1).setText("辖区单位");
                tvlist.get(2).setVisibility(View.GONE);
                tvlist.get(3).setVisibility(View.GONE);
                sreach_contact.setBackgroundDrawable(null);
                lv_contacts.setVisibility(View.GONE);
                lv_zd_contacts.setVisibility(View.VISIBLE);
                // In unit mode this button returns an empty userautoid (see the click handler
                // below) instead of a picked unit.
                btn_ok_contact.setText("显示全部单位信息");
                break;
            case "大队":
                tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back_arrow));
                tvlist.get(1).setText("通讯录");
                tvlist.get(2).setVisibility(View.GONE);
                tvlist.get(3).setVisibility(View.GONE);
                sreach_contact.setBackgroundDrawable(null);
                lv_contacts.setVisibility(View.VISIBLE);
                lv_zd_contacts.setVisibility(View.GONE);
                // Brigade mode needs no button because tapping a row returns at once.
                btn_ok_contact.setVisibility(View.GONE);//隐藏按钮
                break;
        }
    }

    @Override
    protected void initListener() {
        sreach_contact.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submission to SearchView's default handling; filtering
                // happens on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Clearing the text restores the full list for the mode and resets search, so row
                // positions refer to the unfiltered list again.
                if (s.length() == 0) {//如果查询文字为空
                    search = "";
                    //获取所有联系人
                    switch (type_in){
                        case "联系人":
                            if (mylist.size()>0){
                                adapter.setList(mylist);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case "单位":
                            if (contacts.size()>0){
                                zdadapter.setmData(contacts);
                                zdadapter.notifyDataSetChanged();
                                // This handler replaces the return-on-tap one from showZDData, so
                                // once a search is cleared, taps mark rather than return. For
                                // example, tapping row 3 sets index to 1 and records row 3's id;
                                // tapping row 5 then shows a message; tapping row 3 again resets
                                // index to 0 and unmarks it.
                                lv_zd_contacts.setOnItemClickListener((adapterView, view, i, l) -> {
                                    if (index == 0){
                                        userautoid = contacts.get(i).getUserAutoID();
                                        index++;
                                        contacts.get(i).setFlag(true);
                                        zdadapter.setmData(contacts);
                                        zdadapter.notifyDataSetChanged();
                                    }else{
                                        if (userautoid.equals(contacts.get(i).getUserAutoID())){
                                            index = 0;
                                            contacts.get(i).setFlag(false);
                                            zdadapter.setmData(contacts);
                                            zdadapter.notifyDataSetChanged();
                                        }else {
                                            ComApplicaUtil.show("只可以选择一个单位");
                                        }
                                    }
                                });
                            }
                            break;
                        case "大队":
                            dd_adapter.setmData(dd_contacts);
                            dd_adapter.notifyDataSetChanged();
                            lv_contacts.setOnItemClickListener((adapterView, view, i, l) -> {
                                Intent intent = new Intent();
                                // The cast makes putExtra choose the Serializable overload;
                                // DDContact must implement Serializable or the cast throws.
                                intent.putExtra("contact", (Serializable) dd_contacts.get(i));
                                setResult(RESULT_OK, intent);
                                finish();
                                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            });
                            break;
                    }
                } else {//选择的有文字的
                    switch (type_in){
                        case "联系人":
                            // Case-sensitive substring match on the company short name or the user
                            // name. The matches are the same objects as in mylist, not copies.
                            List<WriteNoteClass> found = new ArrayList<>();
                            for (WriteNoteClass wnc : mylist){
                                if (wnc.getCompanySName().contains(s)||wnc.getUserName().contains(s)){
                                    found.add(wnc);
                                }
                            }
                            // With no match the adapter keeps its previous contents and search is
                            // left as it was. For example, going from "ab" with matches to "abx"
                            // with none still shows the "ab" results.
                            if (found.size() > 0) {
                                query = found;
                                search = "search";
                                adapter.setList(query);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case "单位":
                            List<ZD_Contact> foundUnits = new ArrayList<>();
                            for (ZD_Contact contact : contacts){
                                if (contact.getShortName().contains(s)||contact.getShortName().contains(s)){
                                    foundUnits.add(contact);
                                }
                            }
                            if (foundUnits.size() > 0) {
                                // Taps now index into datas and return the tapped unit's id
                                // immediately, unlike the marking handler used after clearing.
                                datas = foundUnits;
                                search = "search";
                                zdadapter.setmData(datas);
                                zdadapter.notifyDataSetChanged();
                                lv_zd_contacts.setOnItemClickListener((adapterView, view, i, l) -> {
                                    userautoid = datas.get(i).getUserAutoID();
                                    Intent intent = new Intent();
                                    intent.putExtra("userautoid", userautoid);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                });
                            }
                            break;
                        case "大队":
                            List<DDContact> foundBrigades = new ArrayList<>();
                            for (DDContact contact : dd_contacts){
                                // Brigade contacts are filtered by name only.
                                if (contact.getName().contains(s)||contact.getName().contains(s)){
                                    foundBrigades.add(contact);
                                }
                            }
                            if (foundBrigades.size() > 0){
                                dd_query = foundBrigades;
                                search = "search";
                                dd_adapter.setmData(dd_query);
                                dd_adapter.notifyDataSetChanged();
                                // The new handler indexes dd_query, so positions line up with the
                                // filtered rows shown.
                                lv_contacts.setOnItemClickListener((adapterView, view, i, l) -> {
                                    Intent intent = new Intent();
                                    intent.putExtra("contact", (Serializable) dd_query.get(i));
                                    setResult(RESULT_OK, intent);
                                    finish();
                                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                });
                            }
                            break;
                    }
                }
                return false;
            }
        });
        btn_ok_contact.setOnClickListener(v -> {
            if (type_in.equals("联系人")){
                mData = new ArrayList<>();
                // The source list follows search. Because query shares objects with mylist,
                // selections made while filtered are still found after the search is cleared.
                if (search.equals("")) {
                    for (WriteNoteClass wnc : mylist) {
                        if (wnc.isFlag()) {
                            mData.add(wnc);
                        }
                    }
                } else {
                    for (WriteNoteClass wnc : query) {
                        if (wnc.isFlag()) {
                            mData.add(wnc);
                        }
                    }
                }
                if (mData.size() > 0) {
                    Intent intent = new Intent();
                    // The ArrayList goes through the Serializable overload, so its entries must be
                    // serializable when the extra is written.
                    intent.putExtra("notes", mData);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // With nothing checked the activity stays open.
                    ComApplicaUtil.show("未选择任何联系人");
                }
            }else if (type_in.equals("单位")){
                Intent intent = new Intent();
                // An empty id is the result for the "show all units" label set in initView.
                intent.putExtra("userautoid","");
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        // debounce emits only after 500 ms without another click, so rapid taps collapse into one
        // action that fires 500 ms after the last tap. observeOn brings it back to the main
        // thread, because debounce emits on a background scheduler.
        RxView.clicks(tvlist.get(2))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Select-all always works on the full mylist and resets search, even if filter
                    // text is still in the box.
                    search = "";
                    if (!flag) {
                        for (WriteNoteClass wnc : mylist){
                            wnc.setFlag(true);
                        }
                        adapter.setList(mylist);
                        adapter.notifyDataSetChanged();
                        flag = true;
                        tvlist.get(2).setText("取消");
                    } else {
                        for (WriteNoteClass wnc : mylist){
                            wnc.setFlag(false);
                        }
                        adapter.setList(mylist);
                        adapter.notifyDataSetChanged();
                        flag = false;
                        tvlist.get(2).setText("全选");
                    }
                });

        /** tvlist.get(0) 是返回键 **/
        RxView.clicks(tvlist.get(0))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    finish();
                    //带动画的方法
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });

        /** tvlist.get(3) 是反选 **/
        RxView.clicks(tvlist.get(3))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Invert flips every flag in whatever the adapter currently shows, the
                    // filtered or the full list.
                    List<WriteNoteClass> list = adapter.getList();
                    for (WriteNoteClass wnc : list){
                        if (wnc.isFlag()){
                            wnc.setFlag(false);
                        }else{
                            wnc.setFlag(true);
                        }
                    }
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                });

        /** RxView.clicks() 是优化 点击造成多次点击问题，这里操作ListView，就没有处理了 */
        lv_contacts.setOnItemClickListener((adapterView, view, i, l) -> {
            if (search.equals("")){
                if (!mylist.get(i).isFlag()){
                    mylist.get(i).setFlag(true);
                }else{
                    mylist.get(i).setFlag(false);
                }
                adapter.setList(mylist);
            } else{
                if (!query.get(i).isFlag()){
                    query.get(i).setFlag(true);
                }else{
                    query.get(i).setFlag(false);
                }
                adapter.setList(query);
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showProgress() {
        // One dialog object serves all three loads; each hide call dismisses it.
        dialog.show("正在加载联系人..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<WriteNoteClass> list) {
        // A new adapter is built on each delivery, and the letter index and scroll listener are
        // bound to it.
        adapter = new MyAdapter(this);
        adapter.setList(list);
        lv_contacts.setAdapter(adapter);
        letter_index_view.setTextViewDialog(tvlist.get(4));
        letter_index_view.setUpdateListView(letter -> {
            // 该字母首次出现的位置
            int position = adapter.getPositionForSection(letter.charAt(0));
            // Jumps the list to the first row of the touched letter's section.
            lv_contacts.setSelection(position);
        });
        // The overlay appears on touch scrolling and hides when idle; a fling leaves its
        // visibility unchanged.
        lv_contacts.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        tvlist.get(4).setVisibility(View.VISIBLE);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        tvlist.get(4).setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // 字母索引定位
                int section = adapter.getSectionForPosition(firstVisibleItem);
                String text = letter_index_view.updateLetterIndexView(section);
                tvlist.get(4).setText(text);
            }
        });
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showZDProgress() {
        dialog.show("正在加载数据..");
    }

    @Override
    public void hideZDProgress() {
        dialog.dismiss();
    }

    @Override
    public void showZDData(List<ZD_Contact> list) {
        // Same binding pattern as showData, applied to the unit list view and adapter.
        zdadapter = new ZDContactAdapter(this);
        zdadapter.setmData(list);
        lv_zd_contacts.setAdapter(zdadapter);
        letter_index_view.setTextViewDialog(tvlist.get(4));
        letter_index_view.setUpdateListView(letter -> {
            int position = zdadapter.getPositionForSection(letter.charAt(0));
            lv_zd_contacts.setSelection(position);
        });
        lv_zd_contacts.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        tvlist.get(4).setVisibility(View.VISIBLE);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        tvlist.get(4).setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // 字母索引定位
                int section = zdadapter.getSectionForPosition(firstVisibleItem);
                String text = letter_index_view.updateLetterIndexView(section);
                tvlist.get(4).setText(text);
            }
        });
        // Returns the tapped unit's id from the list as delivered; the search listener replaces
        // this handler once text changes.
        lv_zd_contacts.setOnItemClickListener((adapterView, view, i, l) -> {
            userautoid = list.get(i).getUserAutoID();
            Intent intent = new Intent();
            intent.putExtra("userautoid",userautoid);
            setResult(RESULT_OK,intent);
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
    }

    @Override
    public void setZDError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public List<ZD_Contact> getZDList() {
        // The presenter reads and writes the unit cache through these two methods; the search
        // listener reads the same field.
        return contacts;
    }

    @Override
    public void setZDList(List<ZD_Contact> contacts) {
        // Stores the loaded units so search can filter them without another request.
        this.contacts = contacts;
    }

    @Override
    public Map<String, String> getParams_2() {
        // Request parameters for the unit load, taken from the values set in initNew.
        Map<String, String> params = new HashMap<>();
        params.put("companycode",companycode);
        params.put("type", type);
        return params;
    }

    @Override
    public List<WriteNoteClass> getList() {
        // Contact cache accessors used by the presenter; setList replaces mylist as a whole.
        return mylist;
    }

    @Override
    public void setList(List<WriteNoteClass> list) {
        mylist = list;
    }

    @Override
    public void onBackPressed() {
        // No result is set, so the caller receives RESULT_CANCELED; the slide animation matches
        // the back button's.
        finish();
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }

    @Override
    public void showDDContactProgress() {
        dialog.show("正在加载..");
    }

    @Override
    public void hideDDContactProgress() {
        dialog.dismiss();
    }

    @Override
    public void showDDContactData(List<DDContact> list) {
        dd_adapter = new DDContactAdapter(this);
        // Entries are appended to dd_contacts rather than replacing it, so repeated deliveries
        // accumulate.
        dd_contacts.addAll(list);
        dd_adapter.setmData(dd_contacts);
        lv_contacts.setAdapter(dd_adapter);
        letter_index_view.setTextViewDialog(tvlist.get(4));
        letter_index_view.setUpdateListView(letter -> {
            // 该字母首次出现的位置
            int position = dd_adapter.getPositionForSection(letter.charAt(0));
            lv_contacts.setSelection(position);
        });
        lv_contacts.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        tvlist.get(4).setVisibility(View.VISIBLE);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        tvlist.get(4).setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // 字母索引定位
                int section = dd_adapter.getSectionForPosition(firstVisibleItem);
                String text = letter_index_view.updateLetterIndexView(section);
                tvlist.get(4).setText(text);
            }
        });
        lv_contacts.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent();
            // Indexes the list as delivered, which lines up with the rows shown while no filter is
            // active.
            intent.putExtra("contact",list.get(i));
            setResult(RESULT_OK,intent);
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
    }

    @Override
    public void setDDContactError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, Object> getDDContactParams() {
        Map<String, Object> params = new HashMap<>();
        // The brigade request always uses the company code, whatever type initNew derived.
        params.put("companyCode",Cfs119Class.getInstance().getCi_companyCode());
        return params;
    }
}
