/*
 * Creates, migrates and empties the app's local SQLite file cfsSmart.db through Android's
 * SQLiteOpenHelper. On the first request for a handle, the framework calls onCreate for a new
 * file, or onUpgrade when the version stored in the file is below 54. onUpgrade adds missing
 * tables and one column, then drops and rebuilds a large group of tables, discarding their rows.
 * shared() hands out one lazily built helper tied to the application context, while delete()
 * builds its own helper, empties every table onCreate defines and closes that handle. Only the
 * fifteen lowercase cfs_ tables with an _id column declare an AUTOINCREMENT key; nearly every
 * other column is varchar, which SQLite stores with TEXT affinity.
 */
package com.torvato.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Only onCreate and onUpgrade are overridden, so SQLiteOpenHelper's default onDowngrade applies: a
 * file whose stored version is above DATABASE_VERSION fails to open with an exception instead of
 * being rebuilt.
 */
public class DBHelper extends SQLiteOpenHelper{

    /**
     * Set by delete() to the handle it opens. delete() closes that handle before it returns. The
     * parameters named db in onCreate and onUpgrade hide this
     * field.
     */
    private static SQLiteDatabase db;

    /**
     * The file lives in the app's private databases directory; a different name here would open a
     * new empty database and leave the old file and its rows on disk.
     */
    private static final String DATABASE_NAME= "cfsSmart.db";

    /**
     * SQLiteOpenHelper compares this with the version stored in the file. A file at 53, for
     * example, triggers onUpgrade(db, 53, 54) on the next open, and a file already at 54 triggers
     * neither onCreate nor onUpgrade.
     */
    private static final int DATABASE_VERSION= 54;

    /**
     * Constructing the helper touches no file; the database is opened, and created or upgraded,
     * only at the first getReadableDatabase or getWritableDatabase call on this instance.
     */
    public DBHelper(Context context) {
        // A null cursor factory gives the framework's default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Stays null until the first shared() call and is never reset afterwards, so the helper lives
     * as long as the process.
     */
    private static DBHelper shared;

    /**
     * The one helper that the table managers share, so the process keeps one connection open
     * instead of one per manager instance. getWritableDatabase reopens it if it was closed.
     */
    public static synchronized DBHelper shared(Context context) {
        // The method is synchronized on the class, so two threads making the first call at the
        // same moment still get one instance rather than two helpers with separate connections.
        if (shared == null) {
            // The application context outlives any Activity or Service passed in, so the cached
            // helper keeps no destroyed screen in memory.
            shared = new DBHelper(context.getApplicationContext());
        }
        // Later calls return this same instance whatever context they pass.
        return shared;
    }

    /**
     * SQLiteOpenHelper calls this only when the file's stored version is 0, inside a transaction
     * it opens itself; if any statement here throws, the transaction rolls back, the version stays
     * 0 and the next open runs the whole method again. IF NOT EXISTS turns each statement into a
     * no-op for a table that is already present.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 用户登录信息
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_login (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "ui_userAccount varchar,ui_userPwd varchar,ui_userCode varchar,ui_userName varchar,"
                + "ui_ZipCode varchar,ui_userAddress varchar,ui_userTel varchar,ui_userMobile varchar,"
                + "ui_userFax varchar,ui_userEmail varchar,ui_userLevel varchar,ui_userSafeCode varchar,"
                + "ui_userRegDateTime varchar,ui_userEffDate varchar,ui_positionCode varchar,"
                + "ui_purviewCode varchar,ui_moduleCode varchar,ui_userNameQP varchar,"
                + "ui_userNameJP varchar,ci_companyCode varchar,ci_companyFName varchar,"
                + "ci_companySName varchar,ci_companyFNameQP varchar,ci_companyFNameJP varchar,"
                + "ci_companySNameQP varchar,ci_companySNameJP varchar,ci_companyTaxCode varchar,"
                + "ci_companyOrgCode varchar,ci_companyZipCode varchar,ci_companyAddress varchar,"
                + "ci_companyTel varchar,ci_companyFax varchar,ci_companyLegal varchar,"
                + "ci_companyContact varchar,ci_nation varchar,ci_province varchar,ci_city varchar,"
                + "ci_township varchar,ci_industry varchar,ci_groups varchar,ci_pcCode varchar,"
                + "ci_pcName varchar,ci_webSite varchar,ci_domain varchar,ci_companyType varchar,"
                + "ci_companyTypeName varchar,ci_companyTypeLevel varchar,location varchar,"
                + "sp_xxhzpara1 varchar,Comm_ip varchar)");
        // 巡检任务列表
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_cxzb (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "mointorid varchar,mointorname varchar,username varchar,result varchar,pollingdate varchar)");
        // 巡检监控主机
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_mointorbean (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "MonitorID varchar,MonitorName varchar,FireCompany varchar,CommSoftName1 varchar,"
                + "CommMode varchar,spip varchar,spuser varchar,sppwd varchar,types varchar,username varchar)");
        // 巡检设备
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_cxsp (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "SerIP varchar,SerOPName varchar,SerOPPass varchar,Remark varchar,SerOPart varchar,username varchar)");
        // cfs_alarm already carries Disposal_Info here, the column onUpgrade adds with ALTER
        // TABLE; on a file built by this statement that ALTER gets a duplicate-column error, which
        // onUpgrade catches.
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_alarm (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "CenterName varchar,Alarm_SN varchar,MonitorID varchar,ShortName varchar,"
                + "MonitorName varchar,Alarm_Summary varchar,Node_Num varchar,User_Add varchar,"
                + "Subarea_Num varchar,Happen_time varchar,Receive_time varchar,Alarm_Code varchar,"
                + "UserAutoID varchar,alarmtype varchar,username varchar,Disposal_Info varchar)");
        // 通知消息
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_note (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idx varchar,title varchar,message varchar,url varchar,isfs varchar,isck varchar,"
                + "fsrq varchar,ckrq varchar,cjrq varchar,xtmc varchar,code varchar,username varchar)");
        // Every column, including ones holding counts or times, is varchar, so values are stored
        // and compared as text: '9' sorts after '10' unless a query casts them.
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_baobiao (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idx varchar,UserAutoID varchar,ShortName varchar,LOCATION varchar,"
                + "MonitorID varchar,Fire varchar,Fire_tmp varchar,vFalse varchar,"
                + "vFalse_tmp varchar,Fault varchar,Fault_tmp varchar,Stop varchar,"
                + "Stop_tmp varchar,Oorc varchar,Oorc_tmp varchar,BeginDatetime varchar,"
                + "EndDateTime varchar,InsertDateTime varchar,istype varchar,username varchar)");
        // cfs_news, cfs_notice and cfs_xfcs share one fourteen-column layout; news differs only in
        // the names newsID, newsUrl and newsContent.
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_news (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idx varchar,newsID varchar,simpleTitle varchar,fullTitle varchar,newsUrl varchar,"
                + "newsContent varchar,ynTop varchar,orderTop varchar,picUrl varchar,shortPicUrl varchar,"
                + "viewCount varchar,OAccount varchar,ODateTime varchar)");
        // 安全提醒
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_notice (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idx varchar,noticeID varchar,simpleTitle varchar,fullTitle varchar,noticeUrl varchar,"
                + "noticeContent varchar,ynTop varchar,orderTop varchar,picUrl varchar,shortPicUrl varchar,"
                + "viewCount varchar,OAccount varchar,ODateTime varchar)");
        // 点位图节点信息
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_node (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Node_Name varchar,Node_Info varchar,Mark_X varchar,Mark_Y varchar,PicFileName varchar,"
                + "PicName varchar,Node_id varchar,MonitorID varchar,username varchar)");
        // 消防讲座
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_xfcs (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idx varchar,noticeID varchar,simpleTitle varchar,fullTitle varchar,noticeUrl varchar,"
                + "noticeContent varchar,ynTop varchar,orderTop varchar,picUrl varchar,shortPicUrl varchar,"
                + "viewCount varchar,OAccount varchar,ODateTime varchar)");
        // 图片信息
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_picinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "idx varchar,userID varchar,photoInfo varchar,photoLongName varchar,"
                + "photoShortName varchar,companyCode varchar,companySName varchar,photourl varchar,"
                + "isUpload varchar,pickind varchar,photoDate varchar,sn varchar,userPwd varchar,"
                + "qztitle varchar,qzkind varchar,qzcontent varchar,qzpickind varchar)");
        // 消防维保
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_firecompany (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "districtionName varchar,corder varchar,Company_SN varchar,jd varchar,"
                + "wd varchar,sfls varchar,isChecked_dwyh varchar,username varchar)");
        // 维保单位
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_usercompany (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "UserID varchar,UserAutoID varchar,LOCATION varchar,ShortName varchar,"
                + "Tel1 varchar,TelName1 varchar,jd varchar,wd varchar,username varchar)");
        // RFID采集信息
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_rfid (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "username varchar,sbpinpai varchar,sblxr varchar,sblxdh varchar,photo varchar,idx INTEGER,"
                + "sbname varchar,sbtype varchar,sbcode varchar,sbaddr varchar,sbunitname varchar,"
                + "sbunitcode varchar,sbstatus varchar,sbccdate varchar,sbbfdate varchar,sbcj varchar,"
                + "sbbydate varchar,sbbyname varchar,sbbycode varchar,sbjcdate varchar,"
                + "sbjcname varchar,sbjccode varchar,sbms varchar,sblc varchar,sblx varchar,"
                + "sbnum varchar,Mark_X varchar,Mark_y varchar,sblc_pic varchar)");

        /**
         * 消防相关表
         */
        // 隐患查询，消防巡检，消防维保,临时增加到维保
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_checkpoint (uid varchar,ck_type_code varchar,"
                + "ck_type_name varchar,ck_code varchar,ck_mode varchar,ck_floor varchar,"
                + "ck_seat varchar,ck_address varchar,ck_department varchar,ck_person varchar,"
                + "ck_x varchar,ck_y varchar,ck_userid varchar,ck_jd varchar,ck_wd varchar,ck_companyName varchar)");
        // 隐患查询,推荐任务详细信息
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_taskinfo (uid varchar,"
                + "username varchar,t_uid varchar,ck_uid varchar,tf_ck_person varchar,tf_ck_time varchar,"
                + "tf_userid varchar,rownum varchar,tf_jd varchar,tf_wd varchar,tf_result varchar)");
        // 隐患查询，推荐任务
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_task (uid varchar,"
                + "username varchar,p_uid varchar,t_ck_person varchar,"
                + "t_ck_dtime varchar,t_ck_enddtime varchar,t_ck_ktime varchar,"
                + "t_ck_jtime varchar,t_userid varchar,t_result varchar,p_name varchar,"
                + "p_cycle varchar,p_dw varchar,p_wk_time varchar,p_wk_endtime varchar)");
        // 隐患查询，推荐任务查询条件
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fd (uid varchar,"
                + "username varchar,ck_uid varchar,t_uid varchar,fd_content varchar,fd_level varchar,"
                + "fd_status varchar,fd_cj_person varchar,fd_cj_date varchar,fd_cj_dwnam varchar,"
                + "fd_pf_person varchar,fd_pf_date varchar,fd_pf_dwnam varchar,fd_zg_person varchar,"
                + "fd_zg_qx_time varchar,fd_zg_dtime varchar,fd_zg_message varchar,fd_photos varchar,"
                + "fd_userid varchar,fd_new_photos varchar,fd_type varchar)");
        // 隐患查询，隐患登记中的查询条件
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdmode (uid varchar,"
                + "fdm_content varchar,fdm_userid varchar,fdm_option varchar,"
                + "fdm_sbtype varchar,fdm_result varchar)");
        // 隐患查询,检查类型
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_cktpye (idx varchar,"
                + "ckt_name varchar,ckt_pidx varchar)");
        // From CFS_F_checkpoint onward no table declares a primary key, so SQLite adds only its
        // hidden rowid and accepts two rows with the same uid. CFS_F_ckmode is also created a
        // second time further down, where IF NOT EXISTS makes that statement a no-op.
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_ckmode (uid varchar,"
                + "ckt_centent varchar,ckt_option varchar,ckt_type varchar,"
                + "ckt_result varchar,ckt_time varchar,ckt_userid varchar)");

        /**
         * 电子档案
         */
        // 单位联系人
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_ZD_Contacts (ShortName varchar,"
                + "Address varchar,UserAutoID varchar)");
        // 电子档案详细内容
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_JX_table (uid varchar,"
                + "cjt_name varchar,cjt_column varchar,cjt_column_n varchar,"
                + "cjt_type varchar,cjt_content varchar,idx varchar,value varchar)");
        /**
         * 隐患查询，消防巡检，消防维保,临时增加
         */
        // 隐患形成记录
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdinfo (uid varchar,"
                + "cfd_content varchar,cfd_level varchar,cfd_name varchar,cfd_datetime varchar,"
                + "cfd_fdui varchar)");
        // No FOREIGN KEY clause appears anywhere in this schema, so a column such as fdm_uid is
        // plain text that SQLite neither checks against other tables nor clears when rows
        // elsewhere are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdrole (uid varchar,"
                + "fdr_true varchar,fdm_uid varchar,userid varchar)");
        // CFS_F_fdmodeNew keeps the first four columns of CFS_F_fdmode and replaces fdm_sbtype and
        // fdm_result with fdm_level; the two tables exist side by side and delete() clears both.
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdmodeNew (uid varchar,"
                + "fdm_content varchar,fdm_userid varchar,fdm_option varchar,"
                + "fdm_level varchar)");
        // 隐患登记中的查询条件
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_ckmode (uid varchar,"
                + "ckt_centent varchar,ckt_option varchar,ckt_type varchar,"
                + "ckt_result varchar,ckt_time varchar,ckt_userid varchar)");
        // cfs_rfid_sb holds a subset of cfs_rfid's device columns, with no _id, username, photo or
        // idx and none of the sbby, sbjc or sbms columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS cfs_rfid_sb (sbpinpai varchar,"
                + "sblxr varchar,sblxdh varchar,sbname varchar,sbtype varchar,sbcode varchar,"
                + "sbaddr varchar,sbstatus varchar,sbunitname varchar,sbunitcode varchar,"
                + "sbccdate varchar,sbbfdate varchar,sbcj varchar,"
                + "sblc varchar,sblx varchar,sbnum varchar,Mark_X varchar,"
                + "Mark_y varchar,sblc_pic varchar)");

        /**
         * 维保轨迹
         */
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_ORBIT (T_UID varchar,"
                + "CFO_DATETIME varchar,CFO_PERSON varchar,CFO_NAME varchar,"
                + "CFO_JD varchar,CFO_WD varchar)");

        /**
         * 应急救援
         */
        db.execSQL("CREATE TABLE IF NOT EXISTS DM_TASK_LIST (ID varchar,"
                + "code varchar,type varchar,content varchar,source_type varchar,source_id varchar,"
                + "operatorr varchar,operating_time varchar,executors varchar,executors_name varchar,"
                + "complete_time_plan varchar,complete_time_real varchar,execution_state varchar,"
                + "area_id varchar,office_id varchar,office_name varchar,street varchar)");
        // dm_task_list_id is plain text with no declared link to DM_TASK_LIST, so removing a row
        // from that table leaves the matching process rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS DM_TASK_PROCESS (ID varchar,"
                + "dm_task_list_id varchar,record_type varchar,recorder varchar,"
                + "record_time varchar,executer varchar,execute_time varchar,"
                + "execute_desc varchar,completed varchar,file varchar)");


        /**
         * 轨迹维保新增网变安装单位地图查询表
         */
        db.execSQL("CREATE TABLE IF NOT EXISTS NetworkingUnit (shortname varchar,"
                + "userautoid varchar)");

        /**
         * 燃气
         */
        db.execSQL("CREATE TABLE IF NOT EXISTS BeiJingUnit (" +
                "companyFName varchar," +
                "jd varchar," +
                "wd varchar," +
                "DrainGangCount varchar," +
                "inthePostCount varchar," +
                "zBYZLGZT varchar," +
                "kZQKGJZT varchar," +
                "commMode varchar," +
                "userautoid varchar)");


        /**
         * 消防检查记录
         */
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_XF_JL (id varchar,xmmc varchar," +
                "ssfw varchar,gzxm varchar,jcmonth varchar,bz varchar,wbname varchar," +
                "wbloginname varchar,dev_code varchar,is_start varchar,wbsj varchar," +
                "wbqz varchar,wbgz varchar,wb_safe_qz varchar,wb_safe_rq varchar,jd varchar," +
                "wd varchar)");
        /**
         * 消防检查记录项目
         */
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_XF_JLLIST (id varchar,jl_id varchar," +
                "xtname varchar,xtid varchar,lxname varchar," +
                "lxid varchar,wb_order varchar,wb_content varchar,wb_xm varchar,wb_result varchar" +
                ",bz varchar,wbname varchar,wbloginname varchar,wbdatetime varchar)");

        /**
         * 异常信息保存（表）
         */
        db.execSQL("CREATE TABLE IF NOT EXISTS Exception (userAccount varchar,userPwd varchar,exception varchar)");

        // idx is declared int, which gives INTEGER affinity, so numeric text such as '12' is
        // stored as the integer 12 and sorts numerically, unlike the varchar columns around it.
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_SC_INSPECT (idx int,type varchar,"
                + "content varchar,ui_type varchar,options varchar,remark varchar,"
                + "correct varchar,result varchar,level varchar)");
        // The item table has the same columns as CFS_SC_INSPECT except type, plus inspect_idx,
        // which also has INTEGER affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_SC_INSPECT_ITEM (idx int,"
                + "inspect_idx int,content varchar,ui_type varchar,options varchar,"
                + "remark varchar,correct varchar,result varchar,level varchar)");


        /**
         * 电子档案 检查及隐患新增菜单
         *
         */
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_JX_fdinfo (uid varchar," +
                "cfd_content varchar," +
                "cfd_level varchar," +
                "cfd_name varchar," +
                "cfd_datetime varchar," +
                "cfd_rank varchar," +
                "cfd_remark varchar," +
                "cfd_correct varchar," +
                "cfd_result varchar," +
                "cfd_option varchar)");

        // onUpgrade drops and rebuilds this table and every other table from CFS_F_checkpoint
        // onward using its own copies of these statements, so an upgraded install gets the
        // onUpgrade column list; a column change has to be made in both places.
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_JX_fdinfo_Item (uid varchar," +
                "info_uid varchar," +
                "content varchar," +
                "remark varchar," +
                "result varchar," +
                "describe varchar," +
                "edt varchar," +
                "checked varchar," +
                "rank varchar," +
                "now varchar)");


        //消防维保任务表
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_WB_Maintenance_Task (Task_Id varchar," +
                "Entry_Name varchar," +
                "Entrustment_Unit varchar," +
                "Maintenance_Unit varchar," +
                "Adult_Name varchar," +
                "Adult_Date varchar," +
                "Distribution_Name varchar," +
                "Distribution_Date varchar," +
                "Inspector_Name varchar," +
                "Inspector_Date varchar," +
                "Remarks varchar," +
                "Complete_State varchar," +
                "Task_Name varchar," +
                "Start_Date varchar," +
                "End_Date varchar," +
                "jd varchar," +
                "wd varchar)");


        //消防维保记录表
        db.execSQL("CREATE TABLE IF NOT EXISTS CFS_WB_Maintenance_Details (Details_Id varchar," +
                "Facility_System varchar," +
                "Facility_System_name varchar," +
                "Facility_Type varchar," +
                "Facility_Type_name varchar," +
                "Maintenance_Content varchar," +
                "technical_Standard varchar," +
                "Task_Id varchar," +
                "Qualified_state varchar," +
                "Describe varchar," +
                "Maintenance_Id varchar," +
                "Remark varchar," +
                "Maintenance_Date varchar)");
    }

    /***
     * 删除现有数据库中的所有数据
     */
    public static void delete(Context context) {
        // Opening the database here first runs onCreate or onUpgrade if the stored version
        // requires it. Rows in DM_TASK_LIST, DM_TASK_PROCESS, CFS_SC_INSPECT and
        // CFS_SC_INSPECT_ITEM are cleared as well. The deletes are not wrapped in a
        // transaction and nothing is caught. If one table is missing, the SQLiteException stops
        // the sequence: earlier tables stay empty and later ones keep their rows.
        db = new DBHelper(context).getWritableDatabase();
        // delete() builds a new helper instead of using shared(), so the shared connection stays
        // open alongside this one and sees the emptied tables once each delete has committed. A
        // null where clause removes every row, and the returned count is dropped. AUTOINCREMENT
        // counters in sqlite_sequence are not reset: if cfs_login last issued _id 7, the next
        // insert after this still gets 8.
        db.delete("cfs_login", null, null);
        db.delete("cfs_cxzb", null, null);
        db.delete("cfs_mointorbean", null, null);
        db.delete("cfs_cxsp", null, null);
        db.delete("cfs_alarm", null, null);
        db.delete("cfs_note", null, null);
        db.delete("cfs_baobiao", null, null);
        // Each call here commits on its own, because no transaction is open on this handle.
        db.delete("cfs_news", null, null);
        db.delete("cfs_notice", null, null);
        db.delete("cfs_node", null, null);
        db.delete("cfs_xfcs", null, null);
        db.delete("cfs_picinfo", null, null);
        db.delete("cfs_firecompany", null, null);
        db.delete("cfs_usercompany", null, null);
        // cfs_rfid is the last table with an AUTOINCREMENT _id; the tables below have only hidden
        // rowids, which restart from 1 once a table is empty.
        db.delete("cfs_rfid", null, null);

        // No table refers to another, so the order of these calls only decides which tables are
        // already empty if a later call throws.
        db.delete("CFS_F_checkpoint", null, null);
        db.delete("CFS_F_taskinfo", null, null);
        db.delete("CFS_F_task", null, null);
        db.delete("CFS_F_fd", null, null);
        db.delete("CFS_F_fdmode", null, null);
        // CFS_F_fdmodeNew is cleared here next to CFS_F_fdmode rather than in the order onCreate
        // creates it, so this list does not follow creation order.
        db.delete("CFS_F_fdmodeNew", null, null);

        db.delete("CFS_F_cktpye", null, null);
        db.delete("CFS_ZD_Contacts", null, null);
        db.delete("CFS_JX_table", null, null);
        db.delete("CFS_F_fdinfo", null, null);
        db.delete("CFS_F_fdrole", null, null);

        // CFS_F_ckmode needs only one call even though onCreate runs its create twice, because the
        // second create never adds a separate table.
        db.delete("CFS_F_ckmode", null, null);
        db.delete("cfs_rfid_sb", null, null);
        db.delete("CFS_F_ORBIT", null, null);
        db.delete("NetworkingUnit", null, null);
        db.delete("BeiJingUnit", null, null);
        db.delete("CFS_XF_JL", null, null);
        db.delete("CFS_XF_JLLIST", null, null);
        // Exception rows, including their userAccount and userPwd values, are removed together
        // with everything else.
        db.delete("Exception", null, null);

        db.delete("CFS_JX_fdinfo", null, null);
        db.delete("CFS_JX_fdinfo_Item", null, null);


        //消防维保任务表
        db.delete("CFS_WB_Maintenance_Task", null, null);
        //消防维保记录表
        db.delete("CFS_WB_Maintenance_Details", null, null);

        db.delete("DM_TASK_LIST", null, null);
        db.delete("DM_TASK_PROCESS", null, null);
        db.delete("CFS_SC_INSPECT", null, null);
        // The method has one delete call for each table onCreate creates, 42 in all; a table added
        // to onCreate keeps its rows through this wipe unless a matching call is added here.
        db.delete("CFS_SC_INSPECT_ITEM", null, null);

        // After close the private static field still points at this closed handle; only delete()
        // assigns or reads it, and each call replaces it with a fresh one before use.
        db.close();

    }

    /**
     * oldVersion and newVersion are never read, so the same steps run for a jump from 1 to 54 as
     * for one from 53 to 54. Each try block catches android.database.SQLException, the parent of
     * SQLiteException, logs it and moves on to the next block; the whole method still runs inside
     * SQLiteOpenHelper's transaction, and the new version is stored once it returns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // cfs_node and cfs_xfcs are only created when missing; existing copies keep their rows
            // and their old columns even if onCreate's definition has since changed.
            db.execSQL("CREATE TABLE IF NOT EXISTS cfs_node (_id INTEGER PRIMARY KEY AUTOINCREMENT,Node_Name varchar,Node_Info varchar,Mark_X varchar,Mark_Y varchar,PicFileName varchar,PicName varchar,Node_id varchar,MonitorID varchar,username varchar)");

        } catch (SQLException e) {
            // The stack trace goes to the log and the error is swallowed, so the caller of
            // getWritableDatabase never sees it.
            e.printStackTrace();
        }
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS cfs_xfcs (_id INTEGER PRIMARY KEY AUTOINCREMENT,idx varchar,noticeID varchar,simpleTitle varchar,fullTitle varchar,noticeUrl varchar,noticeContent varchar,ynTop varchar,orderTop varchar,picUrl varchar,shortPicUrl varchar,viewCount varchar,OAccount varchar,ODateTime varchar)");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            // Every upgrade drops cfs_picinfo with all its rows and rebuilds it with the onCreate
            // columns; the drop and the create share this try block, so the create runs only if
            // the drop succeeded.
            db.execSQL("drop table cfs_picinfo");
            db.execSQL("CREATE TABLE IF NOT EXISTS cfs_picinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,idx varchar,userID varchar,photoInfo varchar,photoLongName varchar,photoShortName varchar,companyCode varchar,companySName varchar,photourl varchar,isUpload varchar,pickind varchar,photoDate varchar,sn varchar,userPwd varchar,qztitle varchar,qzkind varchar,qzcontent varchar,qzpickind varchar)");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        //消防救援中添加列
        try {
            // On a table that already has Disposal_Info, such as one built by the current onCreate
            // or by an earlier pass through this method, SQLite reports a duplicate column; the
            // catch below turns that into a logged no-op, which lets this line run safely on every
            // upgrade.
            db.execSQL(" ALTER TABLE cfs_alarm ADD COLUMN Disposal_Info VARCHAR ");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        //消防
        try {
            // Everything from here to the end of this try is one unit: all the drops run first,
            // then all the creates. An exception in the middle skips every later statement, so a
            // table already dropped but not yet rebuilt stays absent until a later upgrade runs
            // this block again.
            db.execSQL("drop table IF EXISTS cfs_rfid");
            // IF EXISTS lets each drop succeed on a file that lacks the table, so one absent table
            // does not abort the block.
            db.execSQL("drop table IF EXISTS CFS_F_checkpoint");
            db.execSQL("drop table IF EXISTS CFS_F_taskinfo");
            db.execSQL("drop table IF EXISTS CFS_F_task");
            db.execSQL("drop table IF EXISTS CFS_F_fd");
            db.execSQL("drop table IF EXISTS CFS_F_fdmode");
            db.execSQL("drop table IF EXISTS CFS_F_cktpye");
            db.execSQL("drop table IF EXISTS CFS_ZD_Contacts");
            db.execSQL("drop table IF EXISTS CFS_JX_table");
            db.execSQL("drop table IF EXISTS CFS_F_fdinfo");
            db.execSQL("drop table IF EXISTS CFS_F_fdrole");
            db.execSQL("drop table IF EXISTS CFS_F_fdmodeNew");
            db.execSQL("drop table IF EXISTS CFS_F_ckmode");
            db.execSQL("drop table IF EXISTS cfs_rfid_sb");
            db.execSQL("drop table IF EXISTS CFS_F_ORBIT");

            // 消防维保,临时增加到维保
            db.execSQL("drop table IF EXISTS DM_TASK_LIST");
            db.execSQL("drop table IF EXISTS DM_TASK_PROCESS");
            // 轨迹维保新增网变安装单位地图查询表
            db.execSQL("drop table IF EXISTS NetworkingUnit");
            // BeiJingUnit, CFS_XF_JL and the tables after it are dropped together with their rows;
            // nothing here copies data into the rebuilt tables.
            db.execSQL("drop table IF EXISTS BeiJingUnit");
            db.execSQL("drop table IF EXISTS CFS_XF_JL");
            db.execSQL("drop table IF EXISTS CFS_XF_JLLIST");
            db.execSQL("drop table IF EXISTS Exception");
            db.execSQL("drop table IF EXISTS CFS_SC_INSPECT");
            db.execSQL("drop table IF EXISTS CFS_SC_INSPECT_ITEM");

            db.execSQL("drop table IF EXISTS CFS_JX_fdinfo");
            db.execSQL("drop table IF EXISTS CFS_JX_fdinfo_Item");
            //消防维保
            db.execSQL("drop table IF EXISTS CFS_WB_Maintenance_Task");
            // All rows in the tables dropped above are lost on every upgrade, while cfs_login,
            // cfs_alarm, cfs_note and the other tables this method never drops keep their data.
            db.execSQL("drop table IF EXISTS CFS_WB_Maintenance_Details");


            // 消防巡检单位信息
            db.execSQL("CREATE TABLE IF NOT EXISTS cfs_firecompany (_id INTEGER PRIMARY KEY AUTOINCREMENT,districtionName varchar,corder varchar,Company_SN varchar,jd varchar,wd varchar,sfls varchar,isChecked_dwyh varchar,username varchar)");
            // cfs_firecompany and cfs_usercompany are not in the drop list, so these two creates
            // only add them when missing and leave existing rows and columns as they are.
            db.execSQL("CREATE TABLE IF NOT EXISTS cfs_usercompany (_id INTEGER PRIMARY KEY AUTOINCREMENT,UserID varchar,UserAutoID varchar,LOCATION varchar,ShortName varchar,Tel1 varchar,TelName1 varchar,jd varchar,wd varchar,username varchar)");
            // RFID采集信息

            db.execSQL("CREATE TABLE IF NOT EXISTS cfs_rfid (_id INTEGER PRIMARY KEY AUTOINCREMENT,username varchar,sbpinpai varchar,sblxr varchar,sblxdh varchar,photo varchar,idx INTEGER,sbname varchar,sbtype varchar,sbcode varchar,sbaddr varchar,sbunitname varchar,sbunitcode varchar,sbstatus varchar,sbccdate varchar,sbbfdate varchar,sbcj varchar,sbbydate varchar,sbbyname varchar,sbbycode varchar,sbjcdate varchar,sbjcname varchar,sbjccode varchar,sbms varchar,sblc varchar,sblx varchar,sbnum varchar,Mark_X varchar,Mark_y varchar,sblc_pic varchar)");

            // 隐患查询,检查信息
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_checkpoint (uid varchar,ck_type_code varchar,ck_type_name varchar,ck_code varchar,"
                    + "ck_mode varchar,ck_floor varchar,ck_seat varchar,ck_address varchar,ck_department varchar,ck_person varchar,ck_x varchar,"
                    + "ck_y varchar,ck_userid varchar,ck_jd varchar,ck_wd varchar,ck_companyName varchar)");
            // 隐患查询,推荐任务详细信息
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_taskinfo (uid varchar,username varchar,t_uid varchar,ck_uid varchar,tf_ck_person varchar,tf_ck_time varchar,tf_userid varchar,rownum varchar,tf_jd varchar,tf_wd varchar,tf_result varchar)");
            // 隐患查询，推荐任务
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_task (uid varchar,username varchar,p_uid varchar,t_ck_person varchar,t_ck_dtime varchar,t_ck_enddtime varchar,t_ck_ktime varchar,t_ck_jtime varchar,t_userid varchar,t_result varchar,p_name varchar,p_cycle varchar,p_dw varchar,p_wk_time varchar,p_wk_endtime varchar)");
            // 隐患查询，推荐任务查询条件
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fd (uid varchar,username varchar,ck_uid varchar,t_uid varchar,fd_content varchar,fd_level varchar,fd_status varchar,fd_cj_person varchar,fd_cj_date varchar,fd_cj_dwnam varchar,fd_pf_person varchar,fd_pf_date varchar,fd_pf_dwnam varchar,fd_zg_person varchar,fd_zg_qx_time varchar,fd_zg_dtime varchar,fd_zg_message varchar,fd_photos varchar,fd_userid varchar,fd_new_photos varchar,fd_type varchar)");
            // 隐患查询，隐患登记中的查询条件
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdmode (uid varchar,fdm_content varchar,fdm_userid varchar,fdm_option varchar,fdm_sbtype varchar,fdm_result varchar)");
            // 隐患查询,检查类型
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_cktpye (idx varchar,ckt_name varchar,ckt_pidx varchar)");
            // 电子档案，联系人信息
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_ZD_Contacts (ShortName varchar,Address varchar,UserAutoID varchar)");

            // 电子档案中表格的主体模板
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_JX_table (uid varchar,cjt_name varchar,cjt_column varchar,cjt_column_n varchar,cjt_type varchar,cjt_content varchar,idx varchar,value varchar)");
            // 隐患查询，隐患形成记录
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdinfo (uid varchar,cfd_content varchar,cfd_level varchar,cfd_name varchar,cfd_datetime varchar,cfd_fdui varchar)");
            // Each of these tables was dropped earlier in the same block, so reaching this
            // statement means it is built empty from this exact definition; IF NOT EXISTS changes
            // nothing at this point.
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdrole (uid varchar,fdr_true varchar,fdm_uid varchar,userid varchar)");
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_fdmodeNew (uid varchar,fdm_content varchar,fdm_userid varchar,fdm_option varchar,fdm_level varchar)");
            // 隐患查询，隐患登记中的查询条件
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_ckmode (uid varchar,ckt_centent varchar,ckt_option varchar,ckt_type varchar,ckt_result varchar,ckt_time varchar,ckt_userid varchar)");
            // The column list matches cfs_rfid_sb in onCreate; because the table is rebuilt empty,
            // device rows saved before the upgrade are not carried over.
            db.execSQL("CREATE TABLE IF NOT EXISTS cfs_rfid_sb (sbpinpai varchar,sblxr varchar,sblxdh varchar,sbname varchar,sbtype varchar,sbcode varchar,sbaddr varchar,"
                    + "sbstatus varchar,sbunitname varchar,sbunitcode varchar,sbccdate varchar,sbbfdate varchar,sbcj varchar,sblc varchar,sblx varchar,sbnum varchar,"
                    + "Mark_X varchar,Mark_y varchar,sblc_pic varchar)");

            // 维保轨迹
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_F_ORBIT (T_UID varchar,CFO_DATETIME varchar,CFO_PERSON varchar,CFO_NAME varchar,CFO_JD varchar,CFO_WD varchar)");


            // 消防维保,临时增加到维保
            db.execSQL("CREATE TABLE IF NOT EXISTS DM_TASK_LIST (ID varchar,code varchar,type varchar,content varchar,source_type varchar,source_id varchar,operatorr varchar,operating_time varchar,executors varchar,executors_name varchar,complete_time_plan varchar,complete_time_real varchar,execution_state varchar,area_id varchar,office_id varchar,office_name varchar,street varchar)");
            // DM_TASK_PROCESS is rebuilt independently of DM_TASK_LIST, and both start empty after
            // this point.
            db.execSQL("CREATE TABLE IF NOT EXISTS DM_TASK_PROCESS (ID varchar,dm_task_list_id varchar,record_type varchar,recorder varchar,record_time varchar,executer varchar,execute_time varchar,execute_desc varchar,completed varchar,file varchar)");

            // 轨迹维保新增网变安装单位地图查询表
            db.execSQL("CREATE TABLE IF NOT EXISTS NetworkingUnit (shortname varchar,userautoid varchar)");

            /**
             * 燃气
             */
            db.execSQL("CREATE TABLE IF NOT EXISTS BeiJingUnit (" +
                    "companyFName varchar," +
                    "jd varchar," +
                    "wd varchar," +
                    "DrainGangCount varchar," +
                    "inthePostCount varchar," +
                    "zBYZLGZT varchar," +
                    "kZQKGJZT varchar," +
                    "commMode varchar," +
                    "userautoid varchar)");


            /**
             * 消防检查记录
             */
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_XF_JL (id varchar,xmmc varchar," +
                    "ssfw varchar,gzxm varchar,jcmonth varchar,bz varchar,wbname varchar," +
                    "wbloginname varchar,dev_code varchar,is_start varchar,wbsj varchar," +
                    "wbqz varchar,wbgz varchar,wb_safe_qz varchar,wb_safe_rq varchar,jd varchar," +
                    "wd varchar)");
            /**
             * 消防检查记录项目
             */
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_XF_JLLIST (id varchar,jl_id varchar," +
                    "xtname varchar,xtid varchar,lxname varchar," +
                    "lxid varchar,wb_order varchar,wb_content varchar,wb_xm varchar,wb_result varchar" +
                    ",bz varchar,wbname varchar,wbloginname varchar,wbdatetime varchar)");

            /**
             * 异常信息保存（表）
             */
            db.execSQL("CREATE TABLE IF NOT EXISTS Exception (userAccount varchar,userPwd varchar,exception varchar)");

            // The int columns keep INTEGER affinity in the rebuilt tables, the same as in
            // onCreate.
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_SC_INSPECT (idx int,type varchar,"
                    + "content varchar,ui_type varchar,options varchar,remark varchar,"
                    + "correct varchar,result varchar,level varchar)");
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_SC_INSPECT_ITEM (idx int,"
                    + "inspect_idx int,content varchar,ui_type varchar,options varchar,"
                    + "remark varchar,correct varchar,result varchar,level varchar)");


            /**
             * 消防电子档案，隐患整改列表
             *
             */
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_JX_fdinfo (uid varchar," +
                    "cfd_content varchar," +
                    "cfd_level varchar," +
                    "cfd_name varchar," +
                    "cfd_datetime varchar," +
                    "cfd_rank varchar," +
                    "cfd_remark varchar," +
                    "cfd_correct varchar," +
                    "cfd_result varchar," +
                    "cfd_option varchar)");

            // CFS_JX_fdinfo_Item and the two maintenance tables after it are rebuilt last, so an
            // exception in any earlier statement of the block leaves them absent.
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_JX_fdinfo_Item (uid varchar," +
                    "info_uid varchar," +
                    "content varchar," +
                    "remark varchar," +
                    "result varchar," +
                    "describe varchar," +
                    "edt varchar," +
                    "checked varchar," +
                    "rank varchar," +
                    "now varchar)");


            //消防维保任务表
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_WB_Maintenance_Task (Task_Id varchar," +
                    "Entry_Name varchar," +
                    "Entrustment_Unit varchar," +
                    "Maintenance_Unit varchar," +
                    "Adult_Name varchar," +
                    "Adult_Date varchar," +
                    "Distribution_Name varchar," +
                    "Distribution_Date varchar," +
                    "Inspector_Name varchar," +
                    "Inspector_Date varchar," +
                    "Remarks varchar," +
                    "Complete_State varchar," +
                    "Task_Name varchar," +
                    "Start_Date varchar," +
                    "End_Date varchar," +
                    "jd varchar," +
                    "wd varchar)");


            //消防维保记录表
            db.execSQL("CREATE TABLE IF NOT EXISTS CFS_WB_Maintenance_Details (Details_Id varchar," +
                    "Facility_System varchar," +
                    "Facility_System_name varchar," +
                    "Facility_Type varchar," +
                    "Facility_Type_name varchar," +
                    "Maintenance_Content varchar," +
                    "technical_Standard varchar," +
                    "Task_Id varchar," +
                    "Qualified_state varchar," +
                    "Describe varchar," +
                    "Maintenance_Id varchar," +
                    "Remark varchar," +
                    "Maintenance_Date varchar)");


        } catch (SQLException e) {
            // This single catch covers the whole drop-and-rebuild block, so a failure there is
            // logged once and the method returns normally; SQLiteOpenHelper then still stores
            // version 54, and the skipped statements run again only when DATABASE_VERSION is
            // raised.
            e.printStackTrace();
        }
    }
}
