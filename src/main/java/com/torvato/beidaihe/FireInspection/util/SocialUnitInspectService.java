/*
 * Keeps a fixed fire-safety checklist for a social unit in two tables, and turns the stored
 * answers into a hazard label. One table holds top-level checks and the other holds sub-items.
 * dataInit seeds both tables. query and queryByType read checks back and attach to each one the
 * sub-items whose inspect_idx equals its idx. update and updateItem store edited rows.
 * getSocualUnitFdLevel then tests every stored result against its correct string, level by level,
 * and returns a label for the worst level that has a failure. Choices and correct answers are
 * comma-separated strings, and a result passes when the correct string contains it as a substring.
 */
package com.torvato.beidaihe.FireInspection.util;

import android.content.Context;
import android.util.Log;

import com.torvato.beidaihe.FireInspection.entity.CFS_SC_INSPECT;
import com.torvato.beidaihe.FireInspection.entity.CFS_SC_INSPECT_ITEM;
import com.torvato.db.social_unit_inspect.CFS_SC_INSPECT_DBManager;
import com.torvato.db.social_unit_inspect.CFS_SC_INSPECT_ITEM_DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no rows of its own; every method passes straight through to the two managers built in the
 * constructor, so each call sees whatever the tables hold at that moment.
 */
public class SocialUnitInspectService
{
	private Context context;
	/**
	 * Manager for top-level checks; the methods here read them all, by type or by level, and add
	 * or update single rows.
	 */
	private CFS_SC_INSPECT_DBManager db;
	/**
	 * Manager for sub-items; a sub-item is tied to its parent check through inspect_idx, not
	 * through its own idx.
	 */
	private CFS_SC_INSPECT_ITEM_DBManager idb;
	
	/**
	 * Both managers are created here from the same context, so every other method can use them
	 * without further setup.
	 */
	public SocialUnitInspectService(Context context)
	{
		this.context = context;
		this.db = new CFS_SC_INSPECT_DBManager(context);
		this.idb = new CFS_SC_INSPECT_ITEM_DBManager(context);
	}
	
	/**
	 * Calls delete on the checks manager first and then on the sub-item manager. dataInit adds its
	 * seed rows without looking at what the tables already hold.
	 */
	public void delete()
	{
		db.delete();
		idb.delete();
	}
	
	/**
	 * Looks up sub-items by their parent's idx. For example, 24 gives the four control-room rows
	 * seeded in dataInit, whose own idx values are 1 to 4.
	 */
	public List<CFS_SC_INSPECT_ITEM> queryItemList(int inspect_idx)
	{
		return idb.queryByinspect_idx(inspect_idx);
	}
	
	/**
	 * Reads the checks from the manager and fills each one's list with its sub-items, running one
	 * sub-item lookup per check. Every check and sub-item is also written to the info log with its
	 * content, options and correct string.
	 */
	public List<CFS_SC_INSPECT> query()
	{
		List<CFS_SC_INSPECT> list = db.query();
		for(CFS_SC_INSPECT s : list)
		{
			Log.i("社会单位检查项", "检查内容:"+s.getContent()+" 检查项:"+s.getOptions()+" 正确项:"+s.getCorrect());
			// The join key is the parent's idx matched against each sub-item's inspect_idx.
			List<CFS_SC_INSPECT_ITEM> items = idb.queryByinspect_idx(s.getIdx());
			s.setList(items);
			for(CFS_SC_INSPECT_ITEM i : items)
			{
				Log.i("社会单位"+s.getContent(), "检查内容:"+i.getContent()+" 检查项:"+i.getOptions()+" 正确项:"+i.getCorrect());
			}
		}
		return list;
	}
	
	/**
	 * Returns sub-items on their own, attached to no parent; callers match them to checks through
	 * inspect_idx.
	 */
	public List<CFS_SC_INSPECT_ITEM> queryItems()
	{
		return idb.query();
	}
	
	/**
	 * Does the same join as query, but only for checks of one type such as "防火检查", and without the
	 * logging.
	 */
	public List<CFS_SC_INSPECT> queryByType(String type)
	{
		List<CFS_SC_INSPECT> list = db.queryByType(type);
		for(CFS_SC_INSPECT s : list)
		{
			List<CFS_SC_INSPECT_ITEM> items = idb.queryByinspect_idx(s.getIdx());
			s.setList(items);
		}
		return list;
	}
	
	// A ui_type "3" parent answered "有" is rated through its sub-items alone.
	private static boolean parentFails(CFS_SC_INSPECT item)
	{
		// The test is a substring check on the comma-separated correct string: result "否" against
		// "不涉及,否" passes, and "是" fails. An unanswered result "" always passes, since every string
		// contains the empty string. A null result or correct value would make contains throw.
		return !item.getCorrect().contains(item.getResult()) && !("3".equals(item.getUi_type()) && "有".equals(item.getResult()));
	}

	/**
	 * Counts failed answers for each of the three levels and returns a label for the worst level
	 * with at least one failure. For example, if check 3 (level B) is answered "有但不合规" and
	 * sub-item 7 (level C) is answered "不正常", then countB is 1, countC is 1 and the label is
	 * "严重隐患".
	 */
	public String getSocualUnitFdLevel()
	{
		// Parent checks and sub-items are pooled per level, so a failed level-C sub-item weighs
		// the same as a failed level-C parent. Only "A", "B" and "C" are requested. Parents seeded
		// with level "" are rated through their sub-items alone, and so is a ui_type "3" parent
		// answered "有": that answer only opens its sub-items, as the upload lists them instead.
		List<CFS_SC_INSPECT> ia = db.queryByLevel("A");
		// Sub-items are fetched by their own level, whatever their parent's answer or level. A
		// sub-item under a parent answered "不涉及" is still counted, and it passes if its result was
		// left at "".
		List<CFS_SC_INSPECT_ITEM> iai = idb.queryByLevel("A");
		List<CFS_SC_INSPECT> ib = db.queryByLevel("B");
		List<CFS_SC_INSPECT_ITEM> ibi = idb.queryByLevel("B");
		List<CFS_SC_INSPECT> ic = db.queryByLevel("C");
		List<CFS_SC_INSPECT_ITEM> ici = idb.queryByLevel("C");
		
		// The counts are only compared with zero, so the number of failures within a level never
		// changes the label, only whether the level has any.
		int countA = 0, countB = 0, countC = 0;
		for(CFS_SC_INSPECT item : ia)
		{
			// Goes through parentFails, so a ui_type "3" check answered "有" adds nothing to its
			// level here.
			if(parentFails(item))
			{
				countA++;
			}
		}
		for(CFS_SC_INSPECT_ITEM item : iai)
		{
			// Sub-items use the plain contains test, so the ui_type "3" exemption in parentFails
			// never applies to them.
			if(!item.getCorrect().contains(item.getResult()))
			{
				countA++;
			}
		}
		
		for(CFS_SC_INSPECT item : ib)
		{
			if(parentFails(item))
			{
				countB++;
			}	
		}
		for(CFS_SC_INSPECT_ITEM item : ibi)
		{
			if(!item.getCorrect().contains(item.getResult()))
			{
				countB++;
			}	
		}
		
		for(CFS_SC_INSPECT item : ic)
		{
			if(parentFails(item))
			{
				countC++;
			}
		}
		for(CFS_SC_INSPECT_ITEM item : ici)
		{
			if(!item.getCorrect().contains(item.getResult()))
			{
				countC++;
			}
		}
		
		// Levels are checked from C down, and the first level with a failure decides. The countC
		// == 0 tests in the later branches always hold once the first branch is skipped, so the
		// branch order alone sets the precedence. For example, countA = 3, countB = 0 and countC =
		// 0 reach the third branch and give "一般隐患".
		if(countC > 0)
		{
			//有一个达到C级就存在严重隐患
			return "严重隐患";
		}
		else if((countC == 0) && (countB > 0))
		{
			//有一个达到B级
			return "较大隐患";
		}
		else if((countC == 0) && (countB == 0) && (countA > 0))
		{
			//有一个达到A级
			return "一般隐患";
		}
		// Reached only when all three counts are zero. That includes the freshly seeded state,
		// where every result is "" and so every row passes.
		return "无隐患";
	}

	/**
	 * Writes back an edited check. getSocualUnitFdLevel reads results from the table, not from
	 * objects in memory, so the label only reflects answers stored through this method or
	 * updateItem.
	 */
	public void update(CFS_SC_INSPECT item)
	{
		db.update(item);
	}
	
	/**
	 * Writes back an edited sub-item; the rating counts it at its own level, not at its parent's
	 * level.
	 */
	public void updateItem(CFS_SC_INSPECT_ITEM item)
	{
		idb.update(item);
	}
	
	//写入检查项及其子项的初始数据
	public void dataInit()
	{
		// Collects 46 checks in plist and 19 sub-items in ilist. Each row starts with result ""
		// and remark "", so nothing counts as failed until answers are stored.
		List<CFS_SC_INSPECT> plist = new ArrayList<CFS_SC_INSPECT>();
		List<CFS_SC_INSPECT_ITEM> ilist = new ArrayList<CFS_SC_INSPECT_ITEM>();
		
		//消防安全管理
		CFS_SC_INSPECT data1 = new CFS_SC_INSPECT();
		// Check idx values run from 1 to 46 in the order the rows are added. Sub-items point at
		// them through inspect_idx, so renumbering a check means changing every sub-item that
		// refers to it.
		data1.setIdx(1);
		data1.setType("消防安全管理");
		data1.setContent("消防安全制度");
		data1.setUi_type("1");
		data1.setOptions("有,无");
		data1.setRemark("");
		data1.setResult("");
		// Only "有" passes; answering "无" fails at level C and on its own makes the label "严重隐患".
		data1.setCorrect("有");
		data1.setLevel("C");
		
		CFS_SC_INSPECT data2 = new CFS_SC_INSPECT();
		data2.setIdx(2);
		data2.setType("消防安全管理");
		data2.setContent("灭火应急预案");
		data2.setUi_type("1");
		data2.setOptions("有,无");
		data2.setRemark("");
		data2.setResult("");
		data2.setCorrect("有");
		data2.setLevel("A");
		
		CFS_SC_INSPECT data3 = new CFS_SC_INSPECT();
		data3.setIdx(3);
		data3.setType("消防安全管理");
		data3.setContent("员工培训记录");
		data3.setUi_type("1");
		data3.setOptions("有,无,有但不合规");
		data3.setRemark("");
		data3.setResult("");
		// "有但不合规" fails even though it starts with "有", because the test asks whether "有" contains
		// the result, not the other way round.
		data3.setCorrect("有");
		data3.setLevel("B");
		
		CFS_SC_INSPECT data4 = new CFS_SC_INSPECT();
		data4.setIdx(4);
		data4.setType("消防安全管理");
		data4.setContent("消防安全管理人");
		data4.setUi_type("1");
		data4.setOptions("不涉及,确定,未确定");
		data4.setRemark("");
		data4.setResult("");
		// Several correct answers are joined by commas, so "不涉及" and "确定" both pass. "未确定" ends in
		// "确定" but is not a substring of "不涉及,确定", so it fails at level A.
		data4.setCorrect("不涉及,确定");
		data4.setLevel("A");
		
		CFS_SC_INSPECT data5 = new CFS_SC_INSPECT();
		data5.setIdx(5);
		data5.setType("消防安全管理");
		data5.setContent("防火巡查检查");
		data5.setUi_type("1");
		data5.setOptions("不涉及,有,无,有但不合规");
		data5.setRemark("");
		data5.setResult("");
		data5.setCorrect("不涉及,有");
		data5.setLevel("B");
		
		CFS_SC_INSPECT data6 = new CFS_SC_INSPECT();
		data6.setIdx(6);
		data6.setType("消防安全管理");
		data6.setContent("设施器材维护保养记录");
		data6.setUi_type("1");
		data6.setOptions("不涉及,有,无,有但不合规");
		data6.setRemark("");
		data6.setResult("");
		data6.setCorrect("不涉及,有");
		data6.setLevel("A");
		
		CFS_SC_INSPECT data7 = new CFS_SC_INSPECT();
		data7.setIdx(7);
		data7.setType("消防安全管理");
		data7.setContent("消防演练");
		data7.setUi_type("1");
		data7.setOptions("不涉及,有,无,有但不合规");
		data7.setRemark("");
		data7.setResult("");
		data7.setCorrect("不涉及,有");
		data7.setLevel("A");
		
		CFS_SC_INSPECT data8 = new CFS_SC_INSPECT();
		data8.setIdx(8);
		data8.setType("消防安全管理");
		data8.setContent("消防档案");
		data8.setUi_type("1");
		data8.setOptions("不涉及,有,无,有但不合规");
		data8.setRemark("");
		data8.setResult("");
		data8.setCorrect("不涉及,有");
		data8.setLevel("A");
		
		CFS_SC_INSPECT data9 = new CFS_SC_INSPECT();
		data9.setIdx(9);
		data9.setType("消防安全管理");
		data9.setContent("消防重点部位");
		data9.setUi_type("1");
		data9.setOptions("不涉及,确定,未确定");
		data9.setRemark("");
		data9.setResult("");
		data9.setCorrect("不涉及,确定");
		data9.setLevel("A");
		
		CFS_SC_INSPECT data10 = new CFS_SC_INSPECT();
		data10.setIdx(10);
		data10.setType("消防安全管理");
		data10.setContent("义务消防队");
		data10.setUi_type("1");
		data10.setOptions("不涉及,有,无");
		data10.setRemark("");
		data10.setResult("");
		data10.setCorrect("不涉及,有");
		data10.setLevel("A");
		
		plist.add(data1);
		plist.add(data2);
		plist.add(data3);
		plist.add(data4);
		plist.add(data5);
		plist.add(data6);
		plist.add(data7);
		plist.add(data8);
		plist.add(data9);
		plist.add(data10);

		//防火检查
		CFS_SC_INSPECT data11 = new CFS_SC_INSPECT();
		data11.setIdx(11);
		data11.setType("防火检查");
		data11.setContent("易燃易爆危险品与居住场所设置在同一建筑内");
		data11.setUi_type("1");
		data11.setOptions("不涉及,是,否");
		data11.setRemark("");
		data11.setResult("");
		data11.setCorrect("不涉及,否");
		data11.setLevel("C");
		
		CFS_SC_INSPECT data12 = new CFS_SC_INSPECT();
		data12.setIdx(12);
		data12.setType("防火检查");
		data12.setContent("其他物品与居住场所设置在同一建筑内");
		data12.setUi_type("1");
		data12.setOptions("不涉及,符合标准,不符合标准");
		data12.setRemark("");
		data12.setResult("");
		data12.setCorrect("不涉及,符合标准");
		data12.setLevel("A");
		
		CFS_SC_INSPECT data13 = new CFS_SC_INSPECT();
		data13.setIdx(13);
		data13.setType("防火检查");
		data13.setContent("人密场所外墙门窗设置影响逃生障碍物");
		data13.setUi_type("1");
		data13.setOptions("不涉及,是,否");
		data13.setRemark("");
		data13.setResult("");
		data13.setCorrect("不涉及,否");
		data13.setLevel("B");
		
		CFS_SC_INSPECT data14 = new CFS_SC_INSPECT();
		data14.setIdx(14);
		data14.setType("防火检查");
		data14.setContent("消防车通道");
		data14.setUi_type("2");
		// The mark 、 is not a comma, so this string holds two entries, the second being
		// "堵塞、占用、封堵". Any stored result other than "畅通" fails at level B.
		data14.setOptions("畅通,堵塞、占用、封堵");
		data14.setRemark("");
		data14.setResult("");
		data14.setCorrect("畅通");
		data14.setLevel("B");
		
		CFS_SC_INSPECT data15 = new CFS_SC_INSPECT();
		data15.setIdx(15);
		data15.setType("防火检查");
		data15.setContent("防火间距");
		data15.setUi_type("2");
		data15.setOptions("符合标准,不符合标准");
		data15.setRemark("");
		data15.setResult("");
		data15.setCorrect("符合标准");
		data15.setLevel("A");
		
		CFS_SC_INSPECT data16 = new CFS_SC_INSPECT();
		data16.setIdx(16);
		data16.setType("防火检查");
		data16.setContent("防火分区");
		data16.setUi_type("2");
		data16.setOptions("不涉及,符合标准,不符合标准");
		data16.setRemark("");
		data16.setResult("");
		data16.setCorrect("不涉及,符合标准");
		data16.setLevel("A");
		
		CFS_SC_INSPECT data17 = new CFS_SC_INSPECT();
		data17.setIdx(17);
		data17.setType("防火检查");
		data17.setContent("人密场所装修材料");
		data17.setUi_type("2");
		data17.setOptions("不涉及,符合标准,不符合标准");
		data17.setRemark("");
		data17.setResult("");
		data17.setCorrect("不涉及,符合标准");
		data17.setLevel("A");
		
		CFS_SC_INSPECT data18 = new CFS_SC_INSPECT();
		data18.setIdx(18);
		data18.setType("防火检查");
		data18.setContent("疏散通道");
		data18.setUi_type("2");
		data18.setOptions("畅通,堵塞、占用、封堵");
		data18.setRemark("");
		data18.setResult("");
		data18.setCorrect("畅通");
		data18.setLevel("B");
		
		CFS_SC_INSPECT data19 = new CFS_SC_INSPECT();
		data19.setIdx(19);
		data19.setType("防火检查");
		data19.setContent("安全出口");
		data19.setUi_type("2");
		data19.setOptions("畅通,堵塞、占用、封堵,缺少");
		data19.setRemark("");
		data19.setResult("");
		data19.setCorrect("畅通");
		data19.setLevel("B");
		
		CFS_SC_INSPECT data20 = new CFS_SC_INSPECT();
		data20.setIdx(20);
		data20.setType("防火检查");
		data20.setContent("应急照明");
		data20.setUi_type("2");
		data20.setOptions("完整好用,未保持完整好用");
		data20.setRemark("");
		data20.setResult("");
		data20.setCorrect("完整好用");
		data20.setLevel("A");
		
		CFS_SC_INSPECT data21 = new CFS_SC_INSPECT();
		data21.setIdx(21);
		data21.setType("防火检查");
		data21.setContent("疏散指示标志");
		data21.setUi_type("2");
		data21.setOptions("完整好用,未保持完整好用");
		data21.setRemark("");
		data21.setResult("");
		data21.setCorrect("完整好用");
		data21.setLevel("A");
		
		CFS_SC_INSPECT data22 = new CFS_SC_INSPECT();
		data22.setIdx(22);
		data22.setType("防火检查");
		data22.setContent("避难层");
		data22.setUi_type("2");
		data22.setOptions("不涉及,符合标准,不符合标准");
		data22.setRemark("");
		data22.setResult("");
		data22.setCorrect("不涉及,符合标准");
		data22.setLevel("A");
		
		CFS_SC_INSPECT data23 = new CFS_SC_INSPECT();
		data23.setIdx(23);
		data23.setType("防火检查");
		data23.setContent("应急广播");
		data23.setUi_type("2");
		data23.setOptions("不涉及,符合标准,不符合标准");
		data23.setRemark("");
		data23.setResult("");
		data23.setCorrect("不涉及,符合标准");
		data23.setLevel("A");
		
		plist.add(data11);
		plist.add(data12);
		plist.add(data13);
		plist.add(data14);
		plist.add(data15);
		plist.add(data16);
		plist.add(data17);
		plist.add(data18);
		plist.add(data19);
		plist.add(data20);
		plist.add(data21);
		plist.add(data22);
		plist.add(data23);
		
		//消防设施器材
		CFS_SC_INSPECT data24 = new CFS_SC_INSPECT();
		data24.setIdx(24);
		data24.setType("消防设施器材");
		data24.setContent("有消防控制室");
		// Its four sub-items below carry inspect_idx 24. Because this check has level "", only
		// those sub-items can raise the label: item 3 counts at level C and the others count at
		// level A.
		data24.setUi_type("3");
		data24.setOptions("有,不涉及");
		data24.setRemark("");
		data24.setResult("");
		data24.setCorrect("不涉及");
		data24.setLevel("");
		//消防控制室消防设施器材
		CFS_SC_INSPECT_ITEM data24_item1 = new CFS_SC_INSPECT_ITEM();
		// Sub-item idx values are numbered 1 to 19 across all parents rather than restarting for
		// each parent; this row is 1, and the first sub-item of check 25 is 5.
		data24_item1.setIdx(1);
		data24_item1.setInspect_idx(24);
		data24_item1.setUi_type("1");
		data24_item1.setContent("值班操作人员在岗人数");
		data24_item1.setOptions("1人,2人,3人,4人及以上");
		data24_item1.setRemark("");
		data24_item1.setResult("");
		// Only "4人及以上" passes; a result of "1人", "2人" or "3人" adds one to countA.
		data24_item1.setCorrect("4人及以上");
		data24_item1.setLevel("A");
		
		CFS_SC_INSPECT_ITEM data24_item2 = new CFS_SC_INSPECT_ITEM();
		data24_item2.setIdx(2);
		data24_item2.setInspect_idx(24);
		data24_item2.setUi_type("1");
		data24_item2.setContent("值班记录");
		data24_item2.setOptions("有,无");
		data24_item2.setRemark("");
		data24_item2.setResult("");
		data24_item2.setCorrect("有");
		data24_item2.setLevel("A");
		
		CFS_SC_INSPECT_ITEM data24_item3 = new CFS_SC_INSPECT_ITEM();
		data24_item3.setIdx(3);
		data24_item3.setInspect_idx(24);
		data24_item3.setUi_type("1");
		data24_item3.setContent("控制柜运行情况");
		data24_item3.setOptions("正常,不正常");
		data24_item3.setRemark("");
		data24_item3.setResult("");
		data24_item3.setCorrect("正常");
		data24_item3.setLevel("C");
		
		CFS_SC_INSPECT_ITEM data24_item4 = new CFS_SC_INSPECT_ITEM();
		data24_item4.setIdx(4);
		data24_item4.setInspect_idx(24);
		data24_item4.setUi_type("2");
		data24_item4.setContent("消防电话");
		data24_item4.setOptions("正常,不正常");
		data24_item4.setRemark("");
		data24_item4.setResult("");
		data24_item4.setCorrect("正常");
		data24_item4.setLevel("A");	
		
		CFS_SC_INSPECT data25 = new CFS_SC_INSPECT();
		data25.setIdx(25);
		data25.setType("消防设施器材");
		data25.setContent("火灾自动报警系统");
		data25.setUi_type("3");
		data25.setOptions("有,不涉及,涉及但没有");
		data25.setRemark("");
		data25.setResult("");
		data25.setCorrect("不涉及");
		// With level C and correct "不涉及", the answer "涉及但没有" fails at C and gives "严重隐患". The
		// answer "有" is exempted by parentFails and leaves the rating to sub-items 5 (level C) and
		// 6 (level A).
		data25.setLevel("C");
		//火灾自动报警系统项目
		CFS_SC_INSPECT_ITEM data25_item1 = new CFS_SC_INSPECT_ITEM();
		data25_item1.setIdx(5);
		data25_item1.setInspect_idx(25);
		data25_item1.setUi_type("2");
		data25_item1.setContent("报警探测器");
		data25_item1.setOptions("正常,不正常");
		data25_item1.setRemark("");
		data25_item1.setResult("");
		data25_item1.setCorrect("正常");
		data25_item1.setLevel("C");
		
		CFS_SC_INSPECT_ITEM data25_item2 = new CFS_SC_INSPECT_ITEM();
		data25_item2.setIdx(6);
		data25_item2.setInspect_idx(25);
		data25_item2.setUi_type("2");
		data25_item2.setContent("手动报警器");
		data25_item2.setOptions("正常,不正常");
		data25_item2.setRemark("");
		data25_item2.setResult("");
		data25_item2.setCorrect("正常");
		data25_item2.setLevel("A");	
	
		CFS_SC_INSPECT data26 = new CFS_SC_INSPECT();
		data26.setIdx(26);
		data26.setType("消防设施器材");
		data26.setContent("消防给水设施");
		data26.setUi_type("3");
		data26.setOptions("有,不涉及");
		data26.setRemark("");
		data26.setResult("");
		data26.setCorrect("不涉及");
		// Level "" again: the rating for water supply comes only from sub-items 7 to 9 at level C
		// and 10 at level A.
		data26.setLevel("");
		
		CFS_SC_INSPECT_ITEM data26_item1 = new CFS_SC_INSPECT_ITEM();
		data26_item1.setIdx(7);
		data26_item1.setInspect_idx(26);
		data26_item1.setUi_type("1");
		data26_item1.setContent("消防水池");
		data26_item1.setOptions("正常,不正常");
		data26_item1.setRemark("");
		data26_item1.setResult("");
		data26_item1.setCorrect("正常");
		data26_item1.setLevel("C");
		
		CFS_SC_INSPECT_ITEM data26_item2 = new CFS_SC_INSPECT_ITEM();
		data26_item2.setIdx(8);
		data26_item2.setInspect_idx(26);
		data26_item2.setUi_type("1");
		data26_item2.setContent("消防水箱");
		data26_item2.setOptions("正常,不正常");
		data26_item2.setRemark("");
		data26_item2.setResult("");
		data26_item2.setCorrect("正常");
		data26_item2.setLevel("C");
		
		CFS_SC_INSPECT_ITEM data26_item3 = new CFS_SC_INSPECT_ITEM();
		data26_item3.setIdx(9);
		data26_item3.setInspect_idx(26);
		data26_item3.setUi_type("1");
		data26_item3.setContent("消防水泵");
		data26_item3.setOptions("正常,不正常");
		data26_item3.setRemark("");
		data26_item3.setResult("");
		data26_item3.setCorrect("正常");
		data26_item3.setLevel("C");
		
		CFS_SC_INSPECT_ITEM data26_item4 = new CFS_SC_INSPECT_ITEM();
		data26_item4.setIdx(10);
		data26_item4.setInspect_idx(26);
		data26_item4.setUi_type("1");
		data26_item4.setContent("稳压设施");
		data26_item4.setOptions("正常,不正常");
		data26_item4.setRemark("");
		data26_item4.setResult("");
		data26_item4.setCorrect("正常");
		data26_item4.setLevel("A");	
		
		CFS_SC_INSPECT data27 = new CFS_SC_INSPECT();
		data27.setIdx(27);
		data27.setType("消防设施器材");
		data27.setContent("水泵接合器");
		data27.setUi_type("3");
		data27.setOptions("有,不涉及");
		data27.setRemark("");
		data27.setResult("");
		data27.setCorrect("不涉及");
		data27.setLevel("");
		//水泵接合器项目
		CFS_SC_INSPECT_ITEM data27_item1 = new CFS_SC_INSPECT_ITEM();
		data27_item1.setIdx(11);
		data27_item1.setInspect_idx(27);
		data27_item1.setUi_type("2");
		data27_item1.setContent("水泵接合器");
		data27_item1.setOptions("正常,不正常");
		data27_item1.setRemark("");
		data27_item1.setResult("");
		data27_item1.setCorrect("正常");
		data27_item1.setLevel("C");
		
		CFS_SC_INSPECT data28 = new CFS_SC_INSPECT();
		data28.setIdx(28);
		data28.setType("消防设施器材");
		data28.setContent("室内消火栓");
		data28.setUi_type("3");
		data28.setOptions("有,不涉及");
		data28.setRemark("");
		data28.setResult("");
		data28.setCorrect("不涉及");
		data28.setLevel("");
		//室内消火栓项目
		CFS_SC_INSPECT_ITEM data28_item1 = new CFS_SC_INSPECT_ITEM();
		data28_item1.setIdx(12);
		data28_item1.setInspect_idx(28);
		data28_item1.setUi_type("2");
		data28_item1.setContent("室内消火栓");
		data28_item1.setOptions("正常,不正常");
		data28_item1.setRemark("");
		data28_item1.setResult("");
		data28_item1.setCorrect("正常");
		data28_item1.setLevel("C");
		
		CFS_SC_INSPECT data29 = new CFS_SC_INSPECT();
		data29.setIdx(29);
		data29.setType("消防设施器材");
		data29.setContent("室外消火栓");
		data29.setUi_type("3");
		data29.setOptions("有,不涉及");
		data29.setRemark("");
		data29.setResult("");
		data29.setCorrect("不涉及");
		data29.setLevel("");
		//室外消火栓项目
		CFS_SC_INSPECT_ITEM data29_item1 = new CFS_SC_INSPECT_ITEM();
		data29_item1.setIdx(13);
		data29_item1.setInspect_idx(29);
		data29_item1.setUi_type("2");
		data29_item1.setContent("室外消火栓");
		data29_item1.setOptions("正常,不正常");
		data29_item1.setRemark("");
		data29_item1.setResult("");
		data29_item1.setCorrect("正常");
		data29_item1.setLevel("B");
		
		CFS_SC_INSPECT data30 = new CFS_SC_INSPECT();
		data30.setIdx(30);
		data30.setType("消防设施器材");
		data30.setContent("自动喷水灭火系统");
		data30.setUi_type("3");
		data30.setOptions("有,不涉及,涉及但没有");
		data30.setRemark("");
		data30.setResult("");
		data30.setCorrect("不涉及");
		// Unlike most ui_type "3" checks this one has a level, so "涉及但没有" adds one to countA. The
		// answer "有" defers to sub-items 14 and 15, both at level A.
		data30.setLevel("A");
		//自动喷水灭火系统项目
		CFS_SC_INSPECT_ITEM data30_item1 = new CFS_SC_INSPECT_ITEM();
		data30_item1.setIdx(14);
		data30_item1.setInspect_idx(30);
		data30_item1.setUi_type("1");
		data30_item1.setContent("报警阀");
		data30_item1.setOptions("正常,不正常");
		data30_item1.setRemark("");
		data30_item1.setResult("");
		data30_item1.setCorrect("正常");		
		data30_item1.setLevel("A");
		
		CFS_SC_INSPECT_ITEM data30_item2 = new CFS_SC_INSPECT_ITEM();
		data30_item2.setIdx(15);
		data30_item2.setInspect_idx(30);
		data30_item2.setUi_type("2");
		data30_item2.setContent("末端试水装置");
		data30_item2.setOptions("正常,不正常");
		data30_item2.setRemark("");
		data30_item2.setResult("");
		data30_item2.setCorrect("正常");
		data30_item2.setLevel("A");
		
		CFS_SC_INSPECT data31 = new CFS_SC_INSPECT();
		data31.setIdx(31);
		data31.setType("消防设施器材");
		data31.setContent("其他自动灭火系统");
		data31.setUi_type("1");
		data31.setOptions("有,不涉及");
		data31.setRemark("");
		data31.setResult("");
		// Both options pass here, and the check has level "" and no sub-items, so no answer to it
		// ever changes the rating.
		data31.setCorrect("有,不涉及");
		data31.setLevel("");
		
		CFS_SC_INSPECT data32 = new CFS_SC_INSPECT();
		data32.setIdx(32);
		data32.setType("消防设施器材");
		data32.setContent("防火门");
		data32.setUi_type("3");
		data32.setOptions("有,不涉及,涉及但没有");
		data32.setRemark("");
		data32.setResult("");
		data32.setCorrect("不涉及");
		// Follows the same pattern as check 30: "涉及但没有" fails at level A, and "有" passes the
		// rating on to sub-item 16.
		data32.setLevel("A");
		//防火门项目
		CFS_SC_INSPECT_ITEM data32_item1 = new CFS_SC_INSPECT_ITEM();
		data32_item1.setIdx(16);
		data32_item1.setInspect_idx(32);
		data32_item1.setUi_type("2");
		data32_item1.setContent("防火门");
		data32_item1.setOptions("正常,不正常");
		data32_item1.setRemark("");
		data32_item1.setResult("");
		data32_item1.setCorrect("正常");
		data32_item1.setLevel("A");		
		
		CFS_SC_INSPECT data33 = new CFS_SC_INSPECT();
		data33.setIdx(33);
		data33.setType("消防设施器材");
		data33.setContent("防火卷帘");
		data33.setUi_type("3");
		data33.setOptions("有,不涉及");
		data33.setRemark("");
		data33.setResult("");
		data33.setCorrect("不涉及");
		data33.setLevel("");
		//防火卷帘项目
		CFS_SC_INSPECT_ITEM data33_item1 = new CFS_SC_INSPECT_ITEM();
		data33_item1.setIdx(17);
		data33_item1.setInspect_idx(33);
		data33_item1.setUi_type("2");
		data33_item1.setContent("防火卷帘");
		data33_item1.setOptions("正常,不正常");
		data33_item1.setRemark("");
		data33_item1.setResult("");
		data33_item1.setCorrect("正常");
		data33_item1.setLevel("A");		
		
		CFS_SC_INSPECT data34 = new CFS_SC_INSPECT();
		data34.setIdx(34);
		data34.setType("消防设施器材");
		data34.setContent("防排烟设施");
		data34.setUi_type("3");
		data34.setOptions("有,不涉及,涉及但没有");
		data34.setRemark("");
		data34.setResult("");
		data34.setCorrect("不涉及");
		// The same rule applies here, with sub-item 18 at level A taking over when the answer is
		// "有".
		data34.setLevel("A");
		//防排烟设施
		CFS_SC_INSPECT_ITEM data34_item1 = new CFS_SC_INSPECT_ITEM();
		data34_item1.setIdx(18);
		data34_item1.setInspect_idx(34);
		data34_item1.setUi_type("2");
		data34_item1.setContent("防排烟设施");
		data34_item1.setOptions("正常,不正常");
		data34_item1.setRemark("");
		data34_item1.setResult("");
		data34_item1.setCorrect("正常");
		data34_item1.setLevel("A");	
		
		CFS_SC_INSPECT data35 = new CFS_SC_INSPECT();
		data35.setIdx(35);
		data35.setType("消防设施器材");
		data35.setContent("灭火器");
		data35.setUi_type("3");
		data35.setOptions("有,无");
		data35.setRemark("");
		data35.setResult("");
		data35.setCorrect("无");
		// The correct string "无" is never tested, because level "" keeps this check out of every
		// level query; the rating depends only on sub-item 19 at level C.
		data35.setLevel("");
		//灭火器
		CFS_SC_INSPECT_ITEM data35_item1 = new CFS_SC_INSPECT_ITEM();
		data35_item1.setIdx(19);
		data35_item1.setInspect_idx(35);
		data35_item1.setUi_type("2");
		data35_item1.setContent("灭火器");
		data35_item1.setOptions("正常,不正常");
		data35_item1.setRemark("");
		data35_item1.setResult("");
		data35_item1.setCorrect("正常");
		data35_item1.setLevel("C");			
		
		// Parents are appended in idx order, so plist holds checks 1 to 46 with no gaps.
		plist.add(data24);
		plist.add(data25);
		plist.add(data26);
		plist.add(data27);
		plist.add(data28);
		plist.add(data29);
		plist.add(data30);
		plist.add(data31);
		plist.add(data32);
		plist.add(data33);
		plist.add(data34);
		plist.add(data35);

		// Sub-items are appended in idx order 1 to 19, grouped by parent.
		ilist.add(data24_item1);
		ilist.add(data24_item2);
		ilist.add(data24_item3);
		ilist.add(data24_item4);
		ilist.add(data25_item1);
		ilist.add(data25_item2);
		ilist.add(data26_item1);
		ilist.add(data26_item2);
		ilist.add(data26_item3);
		ilist.add(data26_item4);
		ilist.add(data27_item1);
		ilist.add(data28_item1);
		ilist.add(data29_item1);
		ilist.add(data30_item1);
		ilist.add(data30_item2);
		ilist.add(data32_item1);
		ilist.add(data33_item1);
		ilist.add(data34_item1);
		ilist.add(data35_item1);
				
		//其他管理
		CFS_SC_INSPECT data36 = new CFS_SC_INSPECT();
		data36.setIdx(36);
		data36.setType("其他管理");
		data36.setContent("电器产品线路检测");
		data36.setUi_type("1");
		data36.setOptions("不涉及,有记录,无记录");
		data36.setRemark("");
		data36.setResult("");
		data36.setCorrect("不涉及,有记录");
		data36.setLevel("A");
		
		CFS_SC_INSPECT data37 = new CFS_SC_INSPECT();
		data37.setIdx(37);
		data37.setType("其他管理");
		data37.setContent("燃气用具管路维护、检测");
		data37.setUi_type("1");
		data37.setOptions("不涉及,有记录,无记录");
		data37.setRemark("");
		data37.setResult("");
		data37.setCorrect("不涉及,有记录");
		data37.setLevel("A");
		
		CFS_SC_INSPECT data38 = new CFS_SC_INSPECT();
		data38.setIdx(38);
		data38.setType("其他管理");
		data38.setContent("违规明火作业");
		data38.setUi_type("1");
		data38.setOptions("不涉及,是,否");
		data38.setRemark("");
		data38.setResult("");
		data38.setCorrect("不涉及,否");
		data38.setLevel("C");
		
		CFS_SC_INSPECT data39 = new CFS_SC_INSPECT();
		data39.setIdx(39);
		data39.setType("其他管理");
		data39.setContent("违规进入生产、储存易燃易爆场所");
		data39.setUi_type("1");
		data39.setOptions("不涉及,是,否");
		data39.setRemark("");
		data39.setResult("");
		data39.setCorrect("不涉及,否");
		data39.setLevel("B");
		
		CFS_SC_INSPECT data40 = new CFS_SC_INSPECT();
		data40.setIdx(40);
		data40.setType("其他管理");
		data40.setContent("违规生产、储存、运输、销售、使用、销毁易燃易爆危险品");
		data40.setUi_type("1");
		data40.setOptions("不涉及,是,否");
		data40.setRemark("");
		data40.setResult("");
		data40.setCorrect("不涉及,否");
		data40.setLevel("C");
		
		CFS_SC_INSPECT data41 = new CFS_SC_INSPECT();
		data41.setIdx(41);
		data41.setType("其他管理");
		data41.setContent("接入消防物联网");
		data41.setUi_type("1");
		data41.setOptions("是,否,不涉及");
		data41.setRemark("");
		data41.setResult("");
		data41.setCorrect("是,不涉及");
		data41.setLevel("A");
		
		CFS_SC_INSPECT data42 = new CFS_SC_INSPECT();
		data42.setIdx(42);
		data42.setType("其他管理");
		data42.setContent("客房配备应急手电和逃生面罩");
		data42.setUi_type("1");
		data42.setOptions("不涉及,是,否");
		data42.setRemark("");
		data42.setResult("");
		data42.setCorrect("不涉及,是");
		data42.setLevel("A");
		
		CFS_SC_INSPECT data43 = new CFS_SC_INSPECT();
		data43.setIdx(43);
		data43.setType("其他管理");
		data43.setContent("客房张贴疏散示意图");
		data43.setUi_type("1");
		data43.setOptions("不涉及,是,否");
		data43.setRemark("");
		data43.setResult("");
		data43.setCorrect("不涉及,是");
		data43.setLevel("A");
		
		CFS_SC_INSPECT data44 = new CFS_SC_INSPECT();
		data44.setIdx(44);
		data44.setType("其他管理");
		data44.setContent("电动车停放是否符合规范");
		data44.setUi_type("1");
		data44.setOptions("是,否,不涉及");
		data44.setRemark("");
		data44.setResult("");
		data44.setCorrect("是,不涉及");
		data44.setLevel("B");
		
		CFS_SC_INSPECT data45 = new CFS_SC_INSPECT();
		data45.setIdx(45);
		data45.setType("其他管理");
		data45.setContent("烟道定期清理");
		data45.setUi_type("1");
		data45.setOptions("是,否,不涉及");
		data45.setRemark("");
		data45.setResult("");
		data45.setCorrect("是,不涉及");
		data45.setLevel("B");
		
		CFS_SC_INSPECT data46 = new CFS_SC_INSPECT();
		data46.setIdx(46);
		data46.setType("其他管理");
		data46.setContent("标识化开展");
		data46.setUi_type("1");
		data46.setOptions("已完成,未完成");
		data46.setRemark("");
		data46.setResult("");
		data46.setCorrect("已完成");
		data46.setLevel("A");
		
		plist.add(data36);
		plist.add(data37);
		plist.add(data38);
		plist.add(data39);
		plist.add(data40);
		plist.add(data41);
		plist.add(data42);
		plist.add(data43);
		plist.add(data44);
		plist.add(data45);
		plist.add(data46);
		
		// Every check is stored before any sub-item, so each inspect_idx already names a stored
		// check when its sub-item is added.
		for(CFS_SC_INSPECT p : plist)
		{
			db.add(p);
		}
		
		// idb.add is called once per sub-item, and nothing here looks for rows already present.
		// Whether repeated seeding keeps duplicates depends on the managers.
		for(CFS_SC_INSPECT_ITEM i: ilist)
		{
			idb.add(i);
		}
	}
}
