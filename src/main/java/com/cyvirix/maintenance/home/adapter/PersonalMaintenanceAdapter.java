/*
 * Builds a mixed list from MaintenanceData entries, with each entry choosing its section through
 * getItem_type(). onCreateViewHolder maps that type to a layout and a holder class, and
 * onBindViewHolder dispatches on the holder class rather than on the type. Several holders host a
 * nested RecyclerView driven by one of the child adapters in this package. Every tap, whether on a
 * section's own widget or on a row inside a nested list, goes to one OnItemClickListener as the
 * outer position, the inner row position (0 for plain widgets) and the view tapped, so the
 * listener tells targets apart by view. setmData and setOnItemClickListener must both be set
 * before binding.
 */
package com.cyvirix.maintenance.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirix.maintenance.home.entity.FaultUnit;
import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.home.entity.MaintenanceTask;
import com.cyvirix.maintenance.home.entity.ManagerNotificaion;
import com.cyvirix.maintenance.home.entity.PersonInfo;
import com.cyvirix.maintenance.home.entity.RepairTask;
import com.cyvirix.maintenance.home.entity.UnitMaintenancePersonInfo;
import com.cyvirix.maintenance.home.entity.UnitRepair;
import com.quavazo.main.R;

import java.util.List;

public class PersonalMaintenanceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MaintenanceData> mData;
    /**
     * The single sink for all taps in every section and nested list. Bound handlers call it
     * directly.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PersonalMaintenanceAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<MaintenanceData> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's item_type is used as the view type unchanged, so each section's layout is
        // fixed by that number alone.
        return mData.get(position).getItem_type();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holder classes are chosen per type here, and types 0 and 5 share PersonInfoViewHolder
        // with different layouts.
        switch (viewType) {
            case 0:
                return new PersonInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_info, parent, false));
            case 1:
                return new RepairTaskViewHolder(LayoutInflater.from(context).inflate(R.layout.item_repair_task_list, parent, false));
            case 2:
                return new MaintenanceTaskViewHolder(LayoutInflater.from(context).inflate(R.layout.item_maintenance_task_list, parent, false));
            case 3:
                return new FaultUnitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fault_unit_list, parent, false));
            case 5:
                // This reuse of PersonInfoViewHolder relies on its constructor tolerating a layout
                // without rv_person, and on binding being skipped when the entry has no
                // PersonInfo.
                return new PersonInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_end, parent, false));
            case 6:
                return new ManagerNotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_manager_notification, parent, false));
            case 9:
                return new UnitMaintenancePersonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit_maintenance_person_info, parent, false));
            case 10:
                return new UnitRepairViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit_repair, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Because dispatch is by holder class, entries of types 0 and 5 both take this branch.
        if (holder instanceof PersonInfoViewHolder) {
            PersonInfoViewHolder personInfoViewHolder = (PersonInfoViewHolder) holder;
            if (mData.get(position).getInfo() != null) {
                personInfoViewHolder.bindData(mData.get(position).getInfo());
            }
        } else if (holder instanceof RepairTaskViewHolder) {
            RepairTaskViewHolder repairTaskViewHolder = (RepairTaskViewHolder) holder;
            repairTaskViewHolder.bindData(mData.get(position).getRlist());
            // The inner adapter holds one listener, so setting it again on every bind replaces the
            // old one and keeps reporting this row's current position. Example: for a repair
            // section at outer position 1, tapping its third task calls onItemClick(1, 2,
            // rv_repair_task).
            repairTaskViewHolder.rAdapter.setOnItemClickListener(childPosition -> {
                onItemClickListener.onItemClick(position, childPosition, repairTaskViewHolder.rv_repair_task);
            });
            // This widget has no inner row, so it reports child 0 and is identified by the view
            // argument.
            repairTaskViewHolder.tv_all_task.setOnClickListener(v -> {
                onItemClickListener.onItemClick(position, 0, repairTaskViewHolder.tv_all_task);
            });
        } else if (holder instanceof MaintenanceTaskViewHolder) {
            MaintenanceTaskViewHolder maintenanceTaskViewHolder = (MaintenanceTaskViewHolder) holder;
            maintenanceTaskViewHolder.bindData(mData.get(position).getMlist());
            // Taps in the horizontal task strip arrive with the inner index and the strip's
            // RecyclerView as the view.
            maintenanceTaskViewHolder.adapter.setOnItemClickListener(childPosition -> {
                onItemClickListener.onItemClick(position, childPosition, maintenanceTaskViewHolder.rv_maintenance_task);
            });
        } else if (holder instanceof FaultUnitViewHolder) {
            FaultUnitViewHolder faultUnitViewHolder = (FaultUnitViewHolder) holder;
            faultUnitViewHolder.bindData(mData.get(position).getFlist());
            faultUnitViewHolder.adapter.setOnItemClickListener(childPosition -> {
                onItemClickListener.onItemClick(position, childPosition, faultUnitViewHolder.rv_fault_unit);
            });
        } else if (holder instanceof ManagerNotificationViewHolder) {
            ManagerNotificationViewHolder managerNotificationViewHolder = (ManagerNotificationViewHolder) holder;
            managerNotificationViewHolder.bindData(mData.get(position).getNlist());
            managerNotificationViewHolder.adapter.setOnItemClickListener(childPosition -> {
                onItemClickListener.onItemClick(position, childPosition, managerNotificationViewHolder.rv_manager_notification);
            });
            // Like the repair section's widget, this one reports child 0 and is told apart by its
            // view.
            managerNotificationViewHolder.tv_all_notification.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position, 0, managerNotificationViewHolder.tv_all_notification);
            });
        } else if (holder instanceof UnitMaintenancePersonViewHolder) {
            UnitMaintenancePersonViewHolder unitMaintenancePersonViewHolder = (UnitMaintenancePersonViewHolder) holder;
            unitMaintenancePersonViewHolder.bindData(mData.get(position).getPerson_info());
            // Both icons report child 0, and the listener separates iv_tel from iv_return only by
            // the view passed.
            unitMaintenancePersonViewHolder.iv_tel.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position, 0, unitMaintenancePersonViewHolder.iv_tel);
            });
            unitMaintenancePersonViewHolder.iv_return.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position, 0, unitMaintenancePersonViewHolder.iv_return);
            });
        } else if (holder instanceof UnitRepairViewHolder) {
            UnitRepairViewHolder unitRepairViewHolder = (UnitRepairViewHolder) holder;
            unitRepairViewHolder.bindData(mData.get(position).getRepair());
            // Four targets in this section report child 0, each distinguished by its view,
            // including the whole cl_repair container.
            unitRepairViewHolder.tv_false.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position, 0, unitRepairViewHolder.tv_false);
            });
            unitRepairViewHolder.tv_fault.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position, 0, unitRepairViewHolder.tv_fault);
            });
            unitRepairViewHolder.tv_repair.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position, 0, unitRepairViewHolder.tv_repair);
            });
            unitRepairViewHolder.cl_repair.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position, 0, unitRepairViewHolder.cl_repair);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the child adapters, there is no placeholder row: an empty list shows nothing.
        return mData.size();
    }

    /**
     * Holds a nested single-row list showing PersonInfoAdapter; also used for the end-marker
     * layout.
     */
    class PersonInfoViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_person;
        PersonInfoAdapter adapter;

        public PersonInfoViewHolder(View view) {
            super(view);
            rv_person = view.findViewById(R.id.rv_person);
            // The layout manager is attached only when the inflated layout contains rv_person.
            if (rv_person != null) {
                rv_person.setLayoutManager(new LinearLayoutManager(context));
            }
        }

        void bindData(PersonInfo info) {
            // A fresh PersonInfoAdapter is built on each bind because that adapter takes its data
            // only in its constructor.
            adapter = new PersonInfoAdapter(context, info);
            rv_person.setAdapter(adapter);
        }
    }

    class UnitMaintenancePersonViewHolder extends RecyclerView.ViewHolder {
        TextView tv_person_info;
        ImageView iv_tel, iv_return;

        public UnitMaintenancePersonViewHolder(View view) {
            super(view);
            tv_person_info = view.findViewById(R.id.tv_person_info);
            iv_tel = view.findViewById(R.id.iv_tel);
            iv_return = view.findViewById(R.id.iv_return);
        }

        void bindData(UnitMaintenancePersonInfo personInfo) {
            // Example: a person named A in unit B renders as "A(B)".
            tv_person_info.setText(personInfo.getPerson_name() + "(" + personInfo.getPerson_unit_name() + ")");
        }
    }

    class RepairTaskViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_repair_task;
        TextView tv_all_task;
        RepairTaskAdapter rAdapter;

        /**
         * The child adapter is created once per holder and reused, with only its data swapped on
         * each bind.
         */
        public RepairTaskViewHolder(View view) {
            super(view);
            rv_repair_task = view.findViewById(R.id.rv_repair_task);
            rv_repair_task.setLayoutManager(new LinearLayoutManager(context));
            tv_all_task = view.findViewById(R.id.tv_all_task);
            rAdapter = new RepairTaskAdapter(context);
        }

        void bindData(List<RepairTask> list) {
            // The data is set before setAdapter because the child adapter reads mData.size() as
            // soon as RecyclerView asks for its count.
            rAdapter.setmData(list);
            rv_repair_task.setAdapter(rAdapter);
        }
    }

    class MaintenanceTaskViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_maintenance_task;
        MaintenanceTaskAdapter adapter;

        public MaintenanceTaskViewHolder(View view) {
            super(view);
            rv_maintenance_task = view.findViewById(R.id.rv_maintenance_task);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // Maintenance tasks scroll sideways, unlike the vertical repair and notification
            // lists.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_maintenance_task.setLayoutManager(manager);
            adapter = new MaintenanceTaskAdapter(context);
        }

        void bindData(List<MaintenanceTask> list) {
            // As in the repair holder, the list is handed over before the adapter is attached.
            adapter.setmData(list);
            rv_maintenance_task.setAdapter(adapter);
        }
    }

    class FaultUnitViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_fault_unit;
        FaultUnitAdapter adapter;

        public FaultUnitViewHolder(View view) {
            super(view);
            rv_fault_unit = view.findViewById(R.id.rv_fault_unit);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // Fault units also scroll horizontally inside their section.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_fault_unit.setLayoutManager(manager);
            adapter = new FaultUnitAdapter(context);
        }

        void bindData(List<FaultUnit> list) {
            adapter.setmData(list);
            rv_fault_unit.setAdapter(adapter);
        }
    }

    class ManagerNotificationViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_manager_notification;
        TextView tv_all_notification;
        ManagerNotificationAdapter adapter;

        public ManagerNotificationViewHolder(View view) {
            super(view);
            rv_manager_notification = view.findViewById(R.id.rv_manager_notification);
            // Notifications are stacked vertically, one per row, inside this section.
            rv_manager_notification.setLayoutManager(new LinearLayoutManager(context));
            tv_all_notification = view.findViewById(R.id.tv_all_notification);
            adapter = new ManagerNotificationAdapter(context);
        }

        void bindData(List<ManagerNotificaion> list) {
            adapter.setmData(list);
            rv_manager_notification.setAdapter(adapter);
        }
    }

    class UnitRepairViewHolder extends RecyclerView.ViewHolder {
        TextView tv_fault, tv_false, tv_repair;
        ConstraintLayout cl_repair;

        public UnitRepairViewHolder(View view) {
            super(view);
            tv_fault = view.findViewById(R.id.tv_fault);
            tv_false = view.findViewById(R.id.tv_false);
            tv_repair = view.findViewById(R.id.tv_repair);
            cl_repair = view.findViewById(R.id.cl_repair);
        }

        void bindData(UnitRepair repair) {
            // Concatenating with a string passes text to setText. If the count is an int,
            // setText(int) would instead treat it as a resource id.
            tv_fault.setText("" + repair.getFault_num());
            tv_false.setText("" + repair.getFalse_num());
        }
    }

    /**
     * position is the outer section, childPosition the inner row or 0 for a plain widget, and v
     * the tapped view or nested RecyclerView.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int childPosition, View v);
    }
}
