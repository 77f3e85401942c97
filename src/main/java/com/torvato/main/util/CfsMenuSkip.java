/*
 * Turns a tapped menu label into a newly created fragment for the host screen to show, with its
 * start-up arguments already attached. A single string switch picks the fragment class for each
 * label. Most labels need no arguments. A few pass a mode string under "MOdeStr" or the label
 * itself under "clickStr". The two statistics labels also look at the user's company type level,
 * read from Cfs119Class, to choose the fragment and its report arguments. A label or level that is
 * not listed shows a short toast and returns null, so the caller must check for null before
 * showing the result.
 */
package com.torvato.main.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.torvato.Fragement_about;
import com.torvato.Fragement_main;
import com.torvato.Fragement_patrol;
import com.torvato.beidaihe.HiddenDanger.HiddenDangerFragment;
import com.torvato.beidaihe.HiddenStatistics.FDFormsFragment;
import com.torvato.beidaihe.InspectionTrack.InspectionTrackFragment;
import com.torvato.beidaihe.MiniFireStation.MiniFireStationFragment;
import com.torvato.beidaihe.Statistics.SelectStatisticsModeFragment;
import com.torvato.beidaihe.Statistics.StatisticsFragment;
import com.torvato.beidaihe.ThermodynamicChart.ThermodynamicFragment;
import com.torvato.beidaihe.Trends.ChargingStationFragment;
import com.torvato.beidaihe.Trends.TrendsFragment;
import com.torvato.beidaihe.WorkStatistics.WorkStatisticsFragment;
import com.torvato.bigdata.BigDataFragment;
import com.torvato.census.CensusFragment;
import com.torvato.collection.CollectionFragment;
import com.torvato.current.Fragement_current;
import com.torvato.equipment.main.Fragement_equipment;
import com.torvato.fault.Fragement_fault;
import com.torvato.faultdaily.FaultDailyFragment;
import com.torvato.fire_engine.FireEngineFragment;
import com.torvato.form_1.main.Fragement_form_1;
import com.torvato.form_2.Fragement_form_2;
import com.torvato.jiance.electrical.main.Fragement_electrical;
import com.torvato.jiance.fas.FasFragment;
import com.torvato.jiance.fire.main.FireAlarmFragment;
import com.torvato.jiance.fire.main.Fragement_fire;
import com.torvato.jiance.gaojing.main.Fragement_alarm;
import com.torvato.jiance.water.main.Fragement_water;
import com.torvato.login_statistics.LoginStatisticsFragment;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.fragment.BeiDaiHeFragment;
import com.torvato.maintenance.MainTenanceFragment;
import com.torvato.maintenance.SignRecordFragment;
import com.torvato.mession.MessionFragment;
import com.torvato.notice.main.Fragement_notice;
import com.torvato.office.main.Fragement_office;
import com.torvato.patrol_new.EquipPatrolFragment;
import com.torvato.setting.main.Fragement_setting;
import com.torvato.show.dynamic.mian.Fragement_dynamic;
import com.torvato.show.knowledge.main.Fragement_knowledge;
import com.torvato.show.mall.main.Fragement_mall;
import com.torvato.show.product.main.Fragement_product;
import com.torvato.show.rfid.Facilities_fragment;
import com.torvato.show.system.main.Fragement_system;
import com.torvato.statistics.Fragment_Statistics;
import com.torvato.summary.Fragement_summary;
import com.torvato.trend.Fragement_trend;
import com.torvato.video.main.Fragement_video;

/**
 * Has no fields of its own, so each call depends only on its arguments and on the values it reads
 * from Cfs119Class at that moment.
 */
public class CfsMenuSkip {
    /**
     * Builds a new fragment on every call, so two taps on the same label give two separate
     * instances. ClickStr must not be null, because a switch on a null String throws
     * NullPointerException. act is used only as the context for the toast.
     */
    public static Fragment tzFramage(Activity act, String ClickStr) {

        // Stays null only on the paths that return early, so the final setArguments call always
        // has a fragment to work on.
        Fragment Framagement = null;
        Cfs119Class mCfs119Class = Cfs119Class.getInstance();
        // Read once for every label, although only "统计报表" and "统计汇总" use it. If it is null, those
        // two labels throw NullPointerException when their inner switch runs.
        final String companyTypeLevel = mCfs119Class.getCi_companyTypeLevel();
        // One bundle is shared by all cases. Each case puts its keys into it, and the final
        // setArguments call attaches it to the chosen fragment, so labels that add no keys still
        // get an empty bundle.
        Bundle mBundle = new Bundle();
        //根据菜单名称创建对应页面
        switch (ClickStr) {
            //火警监测
            case "火警监测":
                Framagement = new Fragement_fire();
                // The "MOdeStr" value tells the same Fragement_fire class which list to show, so
                // three labels reach one class with different modes.
                mBundle.putString("MOdeStr", "火警监测");
                Framagement.setArguments(mBundle);
                break;
            //历史记录、误报记录
            case "历史记录":
            // Falls through to the case above. For example, "误报记录" opens Fragement_fire with
            // MOdeStr set to "历史记录", exactly like "历史记录".
            case "误报记录":
                Framagement = new Fragement_fire();
                mBundle.putString("MOdeStr", "历史记录");
                Framagement.setArguments(mBundle);
                break;
            //真实火警
            case "真实火警":
                Framagement = new Fragement_fire();
                mBundle.putString("MOdeStr", "真实火警");
                Framagement.setArguments(mBundle);

                break;
            //实时监测
            case "实时监测":
                Framagement = new FireAlarmFragment();
                // Passes the same mode value as the "火警监测" label, but to FireAlarmFragment rather
                // than Fragement_fire.
                mBundle.putString("MOdeStr", "火警监测");
                Framagement.setArguments(mBundle);
                break;
            //水情监测
            case "水情监测":
                Framagement = new Fragement_water();
                break;
            //在线监测
            case "在线监测":
                Framagement = new CollectionFragment();
                break;
            //电气监测
            case "电气监测":
                Framagement = new Fragement_electrical();
                break;
            //故障维修
            case "故障维修":
                Framagement = new Fragement_fault();
                break;
            //告警监测
            case "告警监测":
                Framagement = new Fragement_alarm();
                break;
            //视频查岗
            case "视频查岗":
                Framagement = new Fragement_video();
                break;
            // 警务巡查
            case "警务巡查":
                Framagement = new BeiDaiHeFragment();
                break;
            //隐患督办
            case "隐患督办":
                Framagement = new HiddenDangerFragment();
                break;
            //检查轨迹
            case "检查轨迹":
                Framagement = new InspectionTrackFragment();
                break;
            //微型消防站
            case "微型消防站":
                Framagement = new MiniFireStationFragment();
                break;
            //执法动态
            case "执法动态":
                Framagement = new TrendsFragment();
                break;
            //隐患统计
            case "隐患统计":
                Framagement = new FDFormsFragment();
                break;
            //消防巡查
            case "消防巡查":
                Framagement = new EquipPatrolFragment();
                break;
            //当前状态
            case "当前状态":
                Framagement = new Fragement_current();
                break;
            //巡更
            case "巡更记录":
                Framagement = new Fragement_patrol();
                break;
            //隐患处置
            case "隐患处置":
                Framagement = new MessionFragment();
                // Replaces the shared bundle. Because mBundle now refers to this new object, the
                // final setArguments call attaches the same bundle again, not a different one.
                mBundle = new Bundle();
                // Passes the label itself, which is the only thing that tells "隐患处置" apart from
                // "任务单" inside MessionFragment.
                mBundle.putString("clickStr", ClickStr);
                Framagement.setArguments(mBundle);
                break;
            //任务单
            case "任务单":
                Framagement = new MessionFragment();
                mBundle = new Bundle();
                mBundle.putString("clickStr", ClickStr);
                Framagement.setArguments(mBundle);
                break;
            //消防设施
            case "RFID管理":
            // Both labels open the same facilities page, with no arguments that could tell them
            // apart.
            case "消防设施":
                Framagement = new Facilities_fragment();
                break;
            //统计报表，按单位级别选择报表类型
            case "统计报表":
                // Sets rptype, firecompany and companyname from the level. For example, a "支队"
                // user gets Fragement_form_1 with rptype "zhidui", firecompany set to the location
                // and an empty companyname.
                switch (companyTypeLevel) {
                    case "运维单位":
                    case "总队":
                        Framagement = new Fragement_form_1();
                        mBundle.putString("rptype", "zd");
                        mBundle.putString("firecompany", "");
                        mBundle.putString("companyname", "");
                        break;
                    case "防火监督":
                    case "维保公司":
                        Framagement = new Fragement_form_1();
                        mBundle.putString("rptype", "fhjd");
                        // These two levels use the company short name as firecompany, while "支队",
                        // "街道" and "社区" use the location.
                        mBundle.putString("firecompany", mCfs119Class.getCi_companySName());
                        mBundle.putString("companyname", "");
                        break;
                    case "支队":
                        Framagement = new Fragement_form_1();
                        mBundle.putString("rptype", "zhidui");
                        mBundle.putString("firecompany", mCfs119Class.getLocation());
                        mBundle.putString("companyname", "");
                        break;
                    case "街道":
                        Framagement = new Fragement_form_1();
                        mBundle.putString("rptype", "jiedao");
                        mBundle.putString("firecompany", mCfs119Class.getLocation());
                        mBundle.putString("companyname", "");
                        break;
                    case "社区":
                        Framagement = new Fragement_form_1();
                        mBundle.putString("rptype", "shequ");
                        mBundle.putString("firecompany", mCfs119Class.getLocation());
                        mBundle.putString("companyname", "");
                        break;
                    case "私营企业":
                        // The only level that gets Fragement_form_2, and the only one with a
                        // non-empty companyname, which it takes from getCi_companySName.
                        Framagement = new Fragement_form_2();
                        String cWeiBaoName = mCfs119Class.getCi_companySName();
                        mBundle.putString("rptype", "lwdw");
                        mBundle.putString("firecompany", mCfs119Class.getLocation());
                        mBundle.putString("companyname", cWeiBaoName);
                        break;
                    default:
                        // This return leaves the whole method, not just the inner switch, so an
                        // unlisted level gives the caller null, the same as an unknown label.
                        Toast.makeText(act, "建设中...", Toast.LENGTH_SHORT).show();
                        return null;
                }
                // Attaches the bundle here. The final setArguments call attaches the same bundle
                // object again.
                Framagement.setArguments(mBundle);
                break;
            //消防通知
            case "消防通知":

                Framagement = new Fragement_notice();

                break;
            //消防动态
            case "消防动态":
                Framagement = new Fragement_dynamic();

                break;
            //系统展示
            case "系统展示":
                Framagement = new Fragement_system();

                break;
            //产品展示
            case "产品展示":
                Framagement = new Fragement_product();

                break;
            //消防常识
            case "消防常识":
                Framagement = new Fragement_knowledge();

                break;
            //消防商城
            case "消防商城":
                Framagement = new Fragement_mall();

                break;
            //个人设置
            case "个人设置":
                Framagement = new Fragement_setting();

                break;
            //关于CFS
            case "关于CFS":
                Framagement = new Fragement_about();

                break;
            //趋势分析
            case "趋势分析":
                Framagement = new Fragement_trend();

                break;

            //移动办公
            case "移动办公":
                Framagement = new Fragement_office();

                break;
            //设备巡检
            case "设备巡检":
                Framagement = new Fragement_equipment();

                break;
            //小微场所
            case "小微场所":
                Framagement = new FasFragment();
                break;
            //综合信息
            case "综合信息":
                Framagement = new Fragement_main();

                break;
            //充电站
            case "充电站":
                Framagement = new ChargingStationFragment();

                break;
            //热力图
            case "热力图":
                Framagement = new ThermodynamicFragment();

                break;
            //统计汇总，按单位级别选择页面
            case "统计汇总":
                // Unlike "统计报表", only some levels fill the bundle here. The rest reach the final
                // setArguments call with an empty bundle.
                switch (companyTypeLevel) {
                    case "运维单位":
                    case "总队":
                        Framagement = new Fragment_Statistics();
                        mBundle.putString("rptype", "zd");
                        mBundle.putString("firecompany", "");
                        mBundle.putString("companyname", "");
                        Framagement.setArguments(mBundle);
                        break;
                    case "私营企业":
                        // An exact, case-sensitive match on the account string picks
                        // StatisticsFragment, and every other private-enterprise account gets
                        // Fragment_Statistics. Calling equals on the returned account means a null
                        // account throws NullPointerException.
                        if (mCfs119Class.getUi_userAccount().equals("cfsssk")) {
                            Framagement = new StatisticsFragment();
                        } else {
                            Framagement = new Fragment_Statistics();
                        }
                        break;
                    // "支队" and "大队" put no keys, so their fragments receive the empty shared
                    // bundle.
                    case "支队":
                        Framagement = new Fragment_Statistics();
                        break;
                    case "大队":
                        Framagement = new SelectStatisticsModeFragment();
                        break;
                    case "防火监督":
                        Framagement = new Fragement_summary();
                        // "防火监督" and "维保公司" build identical arguments here. Unlike "统计报表", rptype
                        // "fhjd" is paired with the location, not the company short name.
                        mBundle.putString("rptype", "fhjd");
                        mBundle.putString("firecompany", mCfs119Class.getLocation());
                        mBundle.putString("companyname", "");
                        Framagement.setArguments(mBundle);
                        break;
                    case "维保公司":
                        Framagement = new Fragement_summary();
                        mBundle.putString("rptype", "fhjd");
                        mBundle.putString("firecompany", mCfs119Class.getLocation());
                        mBundle.putString("companyname", "");
                        Framagement.setArguments(mBundle);
                        break;
                    default:
                        // Returns null for any level not listed, including "街道" and "社区", which do
                        // have a "统计报表" variant.
                        Toast.makeText(act, "建设中...", Toast.LENGTH_SHORT).show();
                        return null;
                }
                break;
            // 工作量统计
            case "工作量统计":
                Framagement = new WorkStatisticsFragment();
                break;
            case "户籍化":
                Framagement = new CensusFragment();
                break;
            // 故障日报
            case "故障日报":
                Framagement = new FaultDailyFragment();
                break;
            // 维保月检
            case "维保月检":
                Framagement = new MainTenanceFragment();
                break;
            // 签到记录
            case "签到记录":
                Framagement = new SignRecordFragment();
                break;
            // 大数据分析
            case "大数据分析":
                Framagement = new BigDataFragment();
                break;
            // 用户统计
            case "用户统计":
                Framagement = new LoginStatisticsFragment();
                break;
            // 巡检轨迹
            case "巡检轨迹":
                Framagement = new FireEngineFragment();
                break;

            // Catches every label not listed above. String cases match with equals, so a label
            // that differs only in spaces or letter case also ends here with the toast and a null
            // result.
            default:
                Framagement = null;
                Toast.makeText(act, "建设中...", Toast.LENGTH_SHORT).show();
                return Framagement;

        }

        // Runs for every fragment that was created. For the cases that already called
        // setArguments, this attaches the same bundle object a second time, so the keys they put
        // are kept.
        Framagement.setArguments(mBundle);
        return Framagement;
    }
}
