/*
 * Shows a list of notification rules in a RecyclerView and passes the user's delete, manual send
 * and edit choices to the host through OnNoticeNoteListener. onBindViewHolder fills each row from
 * the NoticeData at its position, with a label built by noticeType, and wires the row's buttons.
 * Delete and manual send first check whether the saved login is the demo account; if not, they
 * open a confirmation dialog that calls back with the command string. Edit, and a tap anywhere on
 * the row, skip both the check and the dialog and call onEdit with the item's fields.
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
import com.belvitix.monitoring.Models.NoticeModel.NoticeData;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;
import java.util.Objects;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

    private ArrayList<NoticeData> arrayList;
    private OnNoticeNoteListener onNoticeNoteListener;
    private LayoutInflater inflater;
    private Context context;
    private ApiRequests apiRequests;
    private Settings settings;

    /**
     * Command strings sent to the listener: dialogDelete sends index 1 for command code 1 and
     * index 2 for code 2.
     */
    private String[] commandToPost = {"edit", "delete", "manual"};


    /**
     * Keeps the given list itself, not a copy, so binding and getItemCount read the caller's
     * current contents.
     */
    public NoticeAdapter(Context context, ArrayList<NoticeData> arrayList, OnNoticeNoteListener onNoticeNoteListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.onNoticeNoteListener = onNoticeNoteListener;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.notice_item, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {

        // These objects are created anew on every bind.
        apiRequests = new ApiRequests();
        settings = new Settings(context);

        // Builds the row label from the item's type and dispatch channel; see noticeType.
        holder.noticeType.setText(noticeType(arrayList.get(position).getType(),arrayList.get(position).getDispatch()));
        holder.noticeReceiver.setText(arrayList.get(position).getReceiver());
        // All three buttons get the same tint, drawn over their icons with SRC_IN.
        holder.btnDelete.setColorFilter(ContextCompat.getColor(context, R.color.bottom_main_menu_color), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.btnManualSend.setColorFilter(ContextCompat.getColor(context, R.color.bottom_main_menu_color), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.btnEdit.setColorFilter(ContextCompat.getColor(context, R.color.bottom_main_menu_color), android.graphics.PorterDuff.Mode.SRC_IN);

        // Logins equal to the demo e-mail string get thisIsDemo instead of the dialog; any other
        // login gets the confirmation with command code 1.
        holder.btnDelete.setOnClickListener(view -> {
            if(new Settings(Objects.requireNonNull(context)).getLogin().equals(context.getString(R.string.demo_email))){
                new Settings(context).thisIsDemo(context);
            } else {
                dialogDelete(arrayList.get(position).getId(), context.getString(R.string.delete_notification), 1 );
            }
        });

        holder.btnManualSend.setOnClickListener(view -> {
            if(new Settings(Objects.requireNonNull(context)).getLogin().equals(context.getString(R.string.demo_email))){
                new Settings(context).thisIsDemo(context);
            } else {
                dialogDelete(arrayList.get(position).getId(), context.getString(R.string.manual_send_text), 2);
            }
        });

        // The edit button and the row tap pass the same four fields, so both open the same edit
        // flow.
        holder.btnEdit.setOnClickListener(view -> onNoticeNoteListener.onEdit(arrayList.get(position).getId(),
                                                                                   arrayList.get(position).getType(),
                                                                                   arrayList.get(position).getDispatch(),
                                                                                   arrayList.get(position).getReceiver()));

        holder.rootLl.setOnClickListener(view -> onNoticeNoteListener.onEdit(arrayList.get(position).getId(),
                arrayList.get(position).getType(),
                arrayList.get(position).getDispatch(),
                arrayList.get(position).getReceiver()));

    }

    /**
     * Shows a confirmation titled x; code 1 calls onDelete with "delete", code 2 calls
     * onManualSend with "manual", and any other code calls nothing. The button with the OK text is
     * set as the negative button and is the only one that acts; the one with the cancel text just
     * closes. setCancelable(false) means back presses and outside taps do not dismiss it.
     */
    private void dialogDelete(int id, String x, int command){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(x)
                .setMessage(R.string.are_you_sure)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id1) -> {
                            if (command == 1) {
                                onNoticeNoteListener.onDelete(commandToPost[1], id);
                            } else if (command == 2){
                                onNoticeNoteListener.onManualSend(commandToPost[2],id);
                            }
                        })
                .setPositiveButton(R.string.cance_button_text,
                        (dialog, id12) -> {});

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Implemented by the host, which carries out the actions chosen in this list.
     */
    public interface OnNoticeNoteListener{
        void onDelete(String command, int id);
        void onManualSend(String command, int id);
        void onEdit(Integer id, String type, String dispatch, String receiver);
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind reuses them.
     */
    public static class NoticeViewHolder extends RecyclerView.ViewHolder{

        TextView noticeType;
        TextView noticeReceiver;
        ImageButton btnEdit,btnDelete, btnManualSend;
        LinearLayout rootLl;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            noticeType = itemView.findViewById(R.id.noticeType);
            noticeReceiver = itemView.findViewById(R.id.noticeReceiver);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            btnManualSend = itemView.findViewById(R.id.btnManualSend);
            rootLl = itemView.findViewById(R.id.rootLl);

        }
    }

    /**
     * Adds a channel name after the type text; for example type "error" with dispatch "sms" gives
     * the errors string followed by "SMS". An unrecognized dispatch adds nothing. dispatch must
     * not be null, since equals is called on it.
     */
    private String noticeType(String type, String dispatch){

        String dispatchType = "";

        if(dispatch.equals("email")) {
            dispatchType = "Email";
        } else if (dispatch.equals("push")) {
            dispatchType = "Push";
        } else if (dispatch.equals("sms")) {
            dispatchType = "SMS";
        } else if(dispatch.equals("telegram")){
            dispatchType = "Telegram";
        }

        // Only "error" and "notice+error" have their own text; any other type, including an empty
        // one, gets the notices text. A null type would throw here.
        switch (type) {
            case "error":
                return context.getString(R.string.errors) + dispatchType;
            case "notice+error":
                return context.getString(R.string.notice_errors) + dispatchType;
            default:
                return context.getString(R.string.notices) + dispatchType;
        }

    }

    /**
     * The row count follows the list's current size.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

}
