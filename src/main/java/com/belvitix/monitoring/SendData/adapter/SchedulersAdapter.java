/*
 * Shows a list of scheduled sending tasks in a RecyclerView and passes the user's delete, manual
 * send, delete-last and edit choices to the host through OnScheduleNoteListener. onBindViewHolder
 * fills each row from the SchedulerData at its position: a task label from Settings, a receiver
 * from setReceiver, the last time with its T turned into a space, and a schedule line from
 * schedule. The three action buttons first check whether the saved login is the demo account; if
 * not, they open a dialog that maps a numeric code to a command string for the listener. Edit, and
 * a tap on the row, call onEdit directly with all ten task fields.
 */
package com.belvitix.monitoring.SendData.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Models.SchedulersModel.SchedulerData;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;
import java.util.Objects;

public class SchedulersAdapter extends RecyclerView.Adapter<SchedulersAdapter.SchedulersViewHolder> {

    public static final String TAG = "happy";

    private ArrayList<SchedulerData> schedulerDataArrayList;
    private OnScheduleNoteListener onScheduleNoteListener;
    private LayoutInflater inflater;
    private Context context;
    private ApiRequests apiRequests;
    private SchedulerData schedulerData;
    private Settings settings;

    /**
     * dialogDelete maps code 1 to "delete", 2 to "manual" and 3 to "remove" by index.
     */
    private String[] commandToPost = {"edit",
                                        "delete",
                                        "manual",
                                        "remove"};

    /**
     * Keeps the caller's list reference; binding and getItemCount always read its current
     * contents.
     */
    public SchedulersAdapter(Context context, ArrayList<SchedulerData> schedulerDataArrayList, OnScheduleNoteListener onScheduleNoteListener){

        this.inflater = LayoutInflater.from(context);
        this.schedulerDataArrayList = schedulerDataArrayList;
        this.onScheduleNoteListener = onScheduleNoteListener;
        this.context = context;

    }

    @NonNull
    @Override
    public SchedulersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.scheduler_item, parent, false);
        return new SchedulersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SchedulersViewHolder holder, int position) {

        // Created on every bind; settings is needed below to turn the task type into display text.
        apiRequests = new ApiRequests();
        settings = new Settings(context);

        // Only "mos_ru" tasks show the delete-last button. It is set back to GONE for other types
        // because recycled rows would otherwise keep a visibility left over from an earlier item.
        // getType must not be null.
        if(schedulerDataArrayList.get(position).getType().equals("mos_ru")){
            holder.btnDeleteLast.setVisibility(View.VISIBLE);
        } else {
            holder.btnDeleteLast.setVisibility(View.GONE);
        }

        // All four buttons share one tint applied with SRC_IN.
        holder.btnDelete.setColorFilter(ContextCompat.getColor(context, R.color.bottom_main_menu_color), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.btnManualSend.setColorFilter(ContextCompat.getColor(context, R.color.bottom_main_menu_color), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.btnEdit.setColorFilter(ContextCompat.getColor(context, R.color.bottom_main_menu_color), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.btnDeleteLast.setColorFilter(ContextCompat.getColor(context, R.color.bottom_main_menu_color), android.graphics.PorterDuff.Mode.SRC_IN);

        /*The body of the list*/
        holder.taskItem.setText(settings.typeOfScheduleInAdapter(schedulerDataArrayList.get(position).getType()));
        // For the two account-based types the row shows the personal account instead of the
        // receiver; see setReceiver.
        holder.receiverEmail.setText(setReceiver(schedulerDataArrayList.get(position).getReceiver(),
                                             schedulerDataArrayList.get(position).getType(),
                                             schedulerDataArrayList.get(position).getPersonalAccount()));
        // Shows the last time with each T replaced by a space, or an empty string when there is no
        // value.
        holder.lastSuccesReceiveDate.setText(schedulerDataArrayList.get(position).getLastDt() != null ? schedulerDataArrayList.get(position).getLastDt().replace("T", " ") : "");
        // Turns the day code and time into text; see schedule.
        holder.schedule.setText(schedule(schedulerDataArrayList.get(position).getDay(),
                schedulerDataArrayList.get(position).getTime()));
        /*The body of the list*/

        holder.btnDelete.setOnClickListener(view -> {
            if(new Settings(Objects.requireNonNull(context)).getLogin().equals(context.getString(R.string.demo_email))){
                new Settings(context).thisIsDemo(context);
            } else {
                dialogDelete(schedulerDataArrayList.get(position).getId(), context.getString(R.string.delete_schedule), 1 );
            }
        });

        holder.btnManualSend.setOnClickListener(view -> {
            if(new Settings(Objects.requireNonNull(context)).getLogin().equals(context.getString(R.string.demo_email))){
                new Settings(context).thisIsDemo(context);
            } else {
                dialogDelete(schedulerDataArrayList.get(position).getId(), context.getString(R.string.manual_send), 2);
            }
        });

        holder.btnDeleteLast.setOnClickListener(view -> {
            if(new Settings(Objects.requireNonNull(context)).getLogin().equals(context.getString(R.string.demo_email))){
                new Settings(context).thisIsDemo(context);
            } else {
                dialogDelete(schedulerDataArrayList.get(position).getId(), context.getString(R.string.delete_last_send), 3);
            }
        });

        // The edit button and the row tap send the same ten fields, in the order onEdit declares
        // them.
        holder.btnEdit.setOnClickListener(view -> onScheduleNoteListener.onEdit(
                schedulerDataArrayList.get(position).getId(),               /*id*/
                schedulerDataArrayList.get(position).getType(),             /*type*/
                schedulerDataArrayList.get(position).getDay(),              /*day*/
                schedulerDataArrayList.get(position).getTime(),             /*time*/
                schedulerDataArrayList.get(position).getFraction(),         /*fraction*/
                schedulerDataArrayList.get(position).getResourceTypes(),    /*resourceTypes*/
                schedulerDataArrayList.get(position).getPersonalAccount(),   /*personal_account*/
                schedulerDataArrayList.get(position).getSignature(),        /*signature*/
                schedulerDataArrayList.get(position).getReceiver(),          /*receiver*/
                schedulerDataArrayList.get(position).getTemplate()
        ));

        holder.rootLl.setOnClickListener(view -> onScheduleNoteListener.onEdit(
                schedulerDataArrayList.get(position).getId(),               /*id*/
                schedulerDataArrayList.get(position).getType(),             /*type*/
                schedulerDataArrayList.get(position).getDay(),              /*day*/
                schedulerDataArrayList.get(position).getTime(),             /*time*/
                schedulerDataArrayList.get(position).getFraction(),         /*fraction*/
                schedulerDataArrayList.get(position).getResourceTypes(),    /*resourceTypes*/
                schedulerDataArrayList.get(position).getPersonalAccount(),   /*personal_account*/
                schedulerDataArrayList.get(position).getSignature(),        /*signature*/
                schedulerDataArrayList.get(position).getReceiver(),          /*receiver*/
                schedulerDataArrayList.get(position).getTemplate()
        ));

    }

    /**
     * x is the receiver, item the task type and sx the personal account. "mos_ru" and "mosobleirc"
     * give their prefix text plus sx; a null sx turns into the text "null" through string
     * concatenation. Other types show the receiver, or an empty string if it is null.
     */
    private String setReceiver(String x, String item, String sx){
        if(item.equals("mos_ru")){
            return context.getString(R.string.ls_mos_ru) + sx;
        } else if (item.equals("mosobleirc")){
            return context.getString(R.string.mos_obl_eirc__)+ sx;
        } else {
            return x == null ? "" : x;
        }
    }

    /**
     * Confirmation for the three actions: code 1 calls onDelete, 2 onManualSend and 3
     * onDeleteLast, each with its command string; other codes call nothing. The button with the OK
     * text is set as the negative button and is the one that acts; the cancel-text button just
     * closes. The dialog can't be dismissed with back or by tapping outside.
     */
    private void dialogDelete(int id, String x, int command){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(x)
                .setMessage(R.string.are_you_sure)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id1) -> {
                            if (command == 1) {
                                onScheduleNoteListener.onDelete(commandToPost[1], id);
                            } else if (command == 2){
                                onScheduleNoteListener.onManualSend(commandToPost[2],id);
                            } else if (command == 3){
                                onScheduleNoteListener.onDeleteLast(commandToPost[3],id);
                            }
                        })
                .setPositiveButton(R.string.cance_button_text,
                        (dialog, id12) -> {});

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Implemented by the host; ids come from the item's getId.
     */
    public interface OnScheduleNoteListener{
        void onDelete(String command, Integer id);
        void onManualSend(String command, Integer id);
        void onDeleteLast(String command, Integer id);
        void onEdit(Integer id,
                    String type,
                    Integer day,
                    String time,
                    Boolean fraction,
                    ArrayList<Integer> resourceTypes,
                    String personal_account,
                    String signature,
                    String receiver,
                    Integer template);
    }

    /**
     * Day 0 means every day and 32 the last day of the month; any other value is printed as a
     * number, so day 15 with time "10:00" gives "15", the time_in text, then "10:00". If either
     * value is null the text is empty, which also keeps the day comparisons from unboxing null.
     */
    private String schedule(Integer day, String time) {

            if (day == null || time == null) return "";

            if (day == 0) {
                return context.getString(R.string.every_day_in) + time;
            } else if (day == 32) {
                return context.getString(R.string.last_day_in_month) +  time;
            } else {
                return day + context.getString(R.string.time_in) + time;
            }

    }

    /**
     * The row count follows the list's current size.
     */
    @Override
    public int getItemCount() {
        return schedulerDataArrayList.size();
    }

    /**
     * Holds the row's views once per holder so binds don't search the layout again.
     */
    public static class SchedulersViewHolder extends RecyclerView.ViewHolder{

        TextView taskItem, receiverEmail, lastSuccesReceiveDate, schedule;
        ImageButton btnEdit,btnDelete, btnDeleteLast, btnManualSend;
        LinearLayout rootLl;

        public SchedulersViewHolder(@NonNull View itemView) {

            super(itemView);

            taskItem = itemView.findViewById(R.id.taskItem);
            receiverEmail = itemView.findViewById(R.id.receiverEmail);
            lastSuccesReceiveDate = itemView.findViewById(R.id.lastSuccesReceiveDate);
            schedule = itemView.findViewById(R.id.schedule);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            btnDeleteLast = itemView.findViewById(R.id.btnDeleteLast);
            btnManualSend = itemView.findViewById(R.id.btnManualSend);
            rootLl = itemView.findViewById(R.id.rootLl);

        }
    }

}
