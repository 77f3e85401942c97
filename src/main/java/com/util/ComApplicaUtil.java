/*
 * Holds a global Context for toast messages and builds the app's folder paths under external
 * storage. init must run before any toast method, since they all read the stored context. The
 * static path fields are built once when the class loads, in declaration order after ComFILE. Each
 * one creates its folder through First_SAVEPATH, which also checks the root folder. The matching
 * no-argument methods rebuild the same path and create the folder again on every call. parseDate
 * turns a date string into 今天, 昨天 or 前天 when it falls on one of the last three days.
 */
package com.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.util.mndialoglibrary.MToast;
import com.util.mndialoglibrary.config.MToastConfig;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//项目全局变量
public class ComApplicaUtil {
	/**
	 * Null until init is called; every toast method dereferences it.
	 */
	static Context activity;
	//SD卡存储路径
	public static String ComFILE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.torvato/";
	//火焰和烟雾
	public static String FIRE_SAVEPATHfirst = First_SAVEPATH("CFS_Fire/");
	//视屏缓存
	public static String Shiping_SAVEPATHfirst = First_SAVEPATH("CFS/");
	//语音缓存
	public static String Voide_SAVEPATHfirst = First_SAVEPATH("CFSVoide/");
    //系统消息语音文件缓存
    public static String News_SAVEPATHfirst = First_SAVEPATH("CFS_news/");
    //维保文件缓存
    public static String Weibao_SAVEPATHfirst = First_SAVEPATH("CFS_WeiBao/");
    //现场取证文件缓存
    public static String SceneEvidfirst = First_SAVEPATH("CFS_QuZheng/");
    //二维码
	public static String qcode_SAVEPATHfirst = First_SAVEPATH("CFS_qcode/");
	//软件安装包缓存目录
	public static String packet_SAVEPATHfirst = First_SAVEPATH("cfs_tmp/");
	//错误日志文件路径
	public static String bug_SAVEPATHfirst = First_SAVEPATH("bug/");
	//截屏文件路径
	public static String screenshot_SAVEPATHfirst = First_SAVEPATH("screenshot/");
	//通知文件路径
	public static String Notice_SAVEPATHfirst = First_SAVEPATH("CFS_Notice/");

	//------------------------------------------------------弹窗提示----------------------------------------------
	public static void init(Context context){
		// Must run before any show, error or showCustomTost call, or those calls throw
		// NullPointerException.
		activity = context;
	}

	/**
	 * 弹出Toast消息
	 * @param msg
	 *            消息资源ID
	 */
	public static void show(int msg){
		// msg is a string resource ID, resolved through the stored context.
		Toast.makeText(activity,activity.getString(msg),Toast.LENGTH_SHORT).show();
	}

	/**
	 * 弹出Toast消息
	 * @param msg
	 *            消息
	 */
	public static void show(String msg){
		// Every message is also logged at error level before the toast is shown.
		Log.e("异常", msg);
		MToastConfig config = new MToastConfig.Builder()
				.setTextColor(getMyColor(R.color.white))//文字颜色
				.setBackgroundColor(getMyColor(R.color.black))//背景颜色
				.setTextSize(18)//字体大小,单位是sp
				.build();
		MToast.makeTextShort(activity,msg,config);
	}

	/**
	 * 自定义toost显示内容，背景色，文字色，左侧图标
	 * @param msg
	 *            消息
	 */
	public static void showCustomTost(String msg, int textColor, int backgroundColor, int icon){
		// textColor and backgroundColor are color resource IDs, and icon is a drawable resource
		// ID; all are resolved through the stored context.
		MToastConfig config = new MToastConfig.Builder()
				.setTextColor(getMyColor(textColor))//文字颜色
				.setBackgroundColor(getMyColor(backgroundColor))//背景颜色
				.setToastIcon(activity.getResources().getDrawable(icon))//图标
				.setTextSize(18)//字体大小,单位是sp
				.build();
		MToast.makeTextShort(activity,msg,config);
	}

	private static int getMyColor(int color) {
		return activity.getResources().getColor(color);
	}

	/**
	 * 弹出错误消息
	 * @param msg
	 */
	public static void error(String msg){
		Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
	}

	//------------------------------------------------------弹窗提示----------------------------------------------

	/**
	 * 判断文件路径
	 * @param SAVEPATH
	 */
	public static void IsFile(String SAVEPATH) {
		// Same as checkFile, but shows a toast when storage is not mounted, so it needs init to
		// have run.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			File file = new File(SAVEPATH);
			if (!file.exists()) {
				file.mkdirs();
			}
		}else{
			Toast.makeText(activity,"无法保存照片，请检查SD卡是否被移除"
					,Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * 判断文件路径
	 * @param SAVEPATH
	 */
	public static void checkFile(String SAVEPATH) {
		// Does nothing when external storage is not mounted, so the returned paths may point to
		// folders that don't exist.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			File file = new File(SAVEPATH);

			if (!file.exists()) {
				file.mkdirs();
			}

		}
	}


	//SD卡根目录com.cfs119/下创建文件夹
	public static String First_SAVEPATH(String name)
	{
		// Called from static field initializers before init can run, so it must not touch the
		// context; checkFile does not use it.
		String first_SAVEPATH=ComFILE + name;
		checkFile(first_SAVEPATH);

		// Each path field causes a fresh scan of the root folder.
		CSH_SAVEPATHfirst();
		return first_SAVEPATH;
	}

	//火焰和烟雾
	public static String FIRE_SAVEPATH() {
		// Unlike the field, this rebuilds the path and creates the folder again on each call.
		String FIRE_SAVEPATH = ComFILE + "CFS_Fire/";
		checkFile(FIRE_SAVEPATH);
		return FIRE_SAVEPATH;
	}

	//视屏缓存
	public static String Shiping_SAVEPATH() {
		String Shiping_SAVEPATH = ComFILE + "CFS/";
		checkFile(Shiping_SAVEPATH);
		return Shiping_SAVEPATH;
	}

	//语音缓存
	public static String Voide_SAVEPATH() {
		String Voide_SAVEPATH = ComFILE + "CFSVoide/";
		checkFile(Voide_SAVEPATH);
		return Voide_SAVEPATH;
	}

	//系统消息语音文件缓存
	public static String News_SAVEPATH() {
		String News_SAVEPATH = ComFILE + "CFS_news/";
		checkFile(News_SAVEPATH);
		return News_SAVEPATH;
	}
	//维保文件缓存
	public static String Weibao_SAVEPATH() {
		String Weibao_SAVEPATH = ComFILE + "CFS_WeiBao/";
		checkFile(Weibao_SAVEPATH);
		return Weibao_SAVEPATH;
	}
    //现场取证文件缓存
    public static String SceneEvid() {
        String SceneEvid = ComFILE + "CFS_QuZheng/";
        checkFile(SceneEvid);
        return SceneEvid;
    }

    //二维码
	public static String qcode_SAVEPATH() {
		String qcode_SAVEPATH = ComFILE + "CFS_qcode/";
		checkFile(qcode_SAVEPATH);
		return qcode_SAVEPATH;
	}

	//软件安装包缓存目录
	public static String packet_SAVEPATH() {
		String packet_SAVEPATH = ComFILE + "cfs_tmp/";
		checkFile(packet_SAVEPATH);
		return packet_SAVEPATH;
	}

	//错误日志文件路径
	public static String bug_SAVEPATH() {
		String bug_SAVEPATH = ComFILE + "bug/";
		checkFile(bug_SAVEPATH);
		return bug_SAVEPATH;
	}

	//截屏文件路径
	public static String screenshot_SAVEPATH() {
		String screenshot_SAVEPATH = ComFILE + "screenshot/";
		checkFile(screenshot_SAVEPATH);
		return screenshot_SAVEPATH;
	}

	/**
	 *如果com.cfs119/目录下没有文件，则写入
	 */
	public static void CSH_SAVEPATHfirst() {
		boolean isfile=false;
		File file=new File(ComFILE);
		if (!file.exists()) {
			file.mkdirs();
		}
		// listFiles returns null when the path is not a readable folder; the null check then
		// leaves isfile false.
		File[] fs=file.listFiles();
		if(fs != null && fs.length > 0) {
			for (int i = 0; i < fs.length; i++) {
				// Only regular files count; the subfolders made by checkFile don't, so a root
				// holding only folders still leads to the write below.
				if (fs[i].isFile()) {
					isfile=true;
					break;
				}
			}
		}
		if(!isfile) {
			// Hands the root path to CommonUtil.WriteFile when no regular file sits directly in
			// it.
			CommonUtil.WriteFile(ComFILE);
		}

	}

	//通知文件路径
	public static String Notice_SAVEPATH() {
		String NoticePATH = ComFILE + "CFS_Notice/";
		checkFile(NoticePATH);
		return NoticePATH;
	}


	/**
	 * 转换时间
	 * @param msgTime
	 * @return
	 */
	public static String parseDate(String msgTime) {
		SimpleDateFormat	sdf	= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// Input must start with yyyy-MM-dd; noon is appended so the comparison uses the middle
			// of that day. Unparseable input prints the stack trace and returns null.
			Date	d		= sdf.parse(msgTime+" 12:00:00");
			long	now		= d.getTime();
			Calendar	cl			= Calendar.getInstance();
			int		hour		= cl.get(Calendar.HOUR_OF_DAY);										// 时
			int		minute		= cl.get(Calendar.MINUTE);											// 分
			int		second		= cl.get(Calendar.SECOND);											// 秒
			// Milliseconds since local midnight, at most 86,399,000, which fits in an int.
			long	ms			= (hour * 3600 + minute * 60 + second) * 1000;						// 现在距离0点时间
			long	msbys		= cl.getTimeInMillis() - now;										// 距该日中午的时间
			// At 09:00 ms is 9 h; noon today gives msbys = -3 h (今天), yesterday's noon gives 21 h
			// (< 33 h, 昨天), and the noon before that gives 45 h (< 57 h, 前天). Older dates return
			// the input text unchanged, and future dates also count as 今天.
			if (msbys < ms) {
				msgTime = "今天";
			} else if (msbys < ms + 24 * 3600 * 1000) {
				msgTime = "昨天";
			}
			else if (msbys < ms + 24 * 3600 * 1000 * 2) {
				msgTime = "前天";
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return msgTime;
	}

}
