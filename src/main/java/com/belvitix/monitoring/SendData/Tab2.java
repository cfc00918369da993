/*
 * Shows the user's notices in a list and lets them create, edit, delete or manually send them,
 * following the same pattern as the schedule tab but with notice endpoints. onStart requests the
 * notices. getSuccess keeps the list, warns when it is empty and binds it to the RecyclerView
 * adapter. Row actions post a single command-to-id pair through mapCommand and set task, so the
 * post result either reloads the list or shows a toast. Session renewal and post results come back
 * through callbacks registered on this fragment's own ApiRequests.
 */
package com.belvitix.monitoring.SendData;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.NoticeGetCallback;
import com.belvitix.monitoring.Api.CallBacks.NoticePostCallback;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Models.NoticeModel.NoticeData;
import com.belvitix.monitoring.Models.SchedulersModel.SchedulersError;
import com.belvitix.monitoring.Models.SchedulersPostModel.SchedulerPostData;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.SendData.Notices.EmailAddNotices;
import com.belvitix.monitoring.SendData.Notices.PushAddNotices;
import com.belvitix.monitoring.SendData.Notices.SmsAddNotices;
import com.belvitix.monitoring.SendData.Notices.TelegramAddNotices;
import com.belvitix.monitoring.SendData.adapter.NoticeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Tab2 extends Fragment implements NoticeGetCallback, NoticeAdapter.OnNoticeNoteListener,RenewSidCallback, NoticePostCallback, View.OnClickListener{

    public static final String TAG = "happy";

    /**
     * Last notice list received; setAlertIfNoNotices reads its size, so it must be assigned before
     * that call.
     */
    ArrayList<NoticeData> dataNotices = new ArrayList<>();

    private NoticeAdapter noticeAdapter;
    private ApiRequests apiRequests;
    private RecyclerView noticeRecycler;
    private Map<String, Integer> mapCommand = new HashMap<>();
    /**
     * 1 after a delete, 2 after a manual send, 0 before any action; read by success and renewSid.
     */
    private int task = 0;
    private int noticesCount = 0;
    private View rootView;
    private FloatingActionButton fab;
    /**
     * Size of the last loaded notice list; being static, it is shared by every instance and
     * readable without one.
     */
    public static int notCount;

    /**
     * Updates notCount from dataNotices and shows the no-notices warning only when the list is
     * empty.
     */
    public void setAlertIfNoNotices() {

        String str = getString(R.string.no_notices_text);
        notCount = dataNotices.size();
        if (notCount == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.attention).setMessage(str).setCancelable(false).
                    setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                        dialog.cancel();
                    });

            builder.create().show();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab2_send_data, container, false);
        //рассылки

        fab= rootView.findViewById(R.id.fab);
        fab.setOnClickListener(this);
        // Registers for notice fetch, notice post and session-renewal callbacks before onStart
        // issues the first request.
        apiRequests = new ApiRequests();
        apiRequests.registerNoticeGetCallback(this);
        apiRequests.registerNoticePostCallback(this);
        apiRequests.registerRenewSidCallback(this);
        noticeRecycler = rootView.findViewById(R.id.noticeRecycler);


        return rootView;
    }


    private void setAdapter(ArrayList<NoticeData> data) {
        Arrays.sort(new ArrayList[]{data});
        // The adapter reports row delete, edit and manual-send actions back to this fragment
        // through the listener argument.
        noticeAdapter = new NoticeAdapter(requireContext(), data, this);
        noticeRecycler.setAdapter(noticeAdapter);
        noticeAdapter.notifyDataSetChanged();
    }

    private void postRequest() {
        apiRequests.postRequestNotice(mapCommand, CurrentUser.getSid());
    }

    private void sessionUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.attention).setMessage(R.string.session_update).setCancelable(false).
                setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    dialog.cancel();
                });

        builder.create().show();
    }

    @Override
    public void bad(ArrayList<SchedulersError> errorArray) {
    }

    private void dialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.text_alert_error).setMessage(str).setCancelable(false).
                setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    dialog.cancel();
                });
        builder.create().show();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on every start picks up notices added or edited in the activities opened from
        // this tab.
        getRequest();
    }

    private void getRequest() {
        apiRequests.getNotice(CurrentUser.getSid(), CurrentUser.getObject_id());
    }

    @Override
    public void getSuccess(ArrayList<NoticeData> data) {
        // Stores the list before the empty check, because setAlertIfNoNotices measures dataNotices
        // rather than its argument.
        dataNotices = data;
        new SendData();
        setAlertIfNoNotices();
        setAdapter(data);
    }

    @Override
    public void getFailure(String errorCode) {
    }

    /**
     * Posts a single delete command; task 1 makes success reload the list afterwards.
     */
    @Override
    public void onDelete(String command, int reportIdD) {
        task = 1;
        mapCommand.put(command, reportIdD);
        postRequest();
        mapCommand.clear();
    }

    @Override
    public void onEdit(Integer reportId, String type, String dispatch, String receiver) {
        Intent intent;
        // The editor is chosen by dispatch, not type; unknown values open the email editor, and
        // type is only forwarded as an extra.
        if (dispatch.equals("email")) {
            intent = new Intent(getContext(), EmailAddNotices.class);
        } else if (dispatch.equals("push")) {
            intent = new Intent(getContext(), PushAddNotices.class);
        } else if (dispatch.equals("sms")) {
            intent = new Intent(getContext(), SmsAddNotices.class);
        } else if (dispatch.equals("telegram")) {
            intent = new Intent(getContext(), TelegramAddNotices.class);
        } else {
            intent = new Intent(getContext(), EmailAddNotices.class);
        }

        intent.putExtra("id", reportId);
        intent.putExtra("type", type);
        intent.putExtra("dispatch", dispatch);
        intent.putExtra("receiver", receiver);

        requireContext().startActivity(intent);
    }

    @Override
    public void onManualSend(String command, int reportIdS) {
        // Task 2 makes the post result show a sent toast without reloading.
        task = 2;
        mapCommand.put(command, reportIdS);
        postRequest();
        mapCommand.clear();
    }

    @Override
    public void renewSid() {
        // After any user action the session-updated notice is shown; before one, the notice
        // request is retried.
        if (task != 0) {
            sessionUpdate();
        } else {
            getRequest();
        }

    }

    @Override
    public void renewSidException(String errorCode, String errorStr) {

    }



    @Override
    public void success(SchedulerPostData schedulerPostData) {

        // Delete reloads the list; manual send shows a toast; any other task value does nothing.
        if (task == 1) {
            getRequest();
        } else if (task == 2) {
            Toast.makeText(getContext(), getString(R.string.seccess_send), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failure(String errorCode) {
        // The error code string is shown as the dialog message.
        dialog(errorCode);

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                PopupMenu popupMenul = new PopupMenu(requireContext(), v);
                //Inflating the menu
                popupMenul.inflate(R.menu.create_notice_menu);
                //attaching menu listener
                popupMenul.setOnMenuItemClickListener(item -> {
                    // Four items, each opening the matching new-notice activity; unmatched items
                    // return false so the menu treats them as unhandled.
                    switch (item.getItemId()) {
                        case R.id.item1:

                            startActivity(new Intent(getContext(), PushAddNotices.class));

                            return true;
                        case R.id.item2:
                            startActivity(new Intent(getContext(), EmailAddNotices.class));
                            return true;

                        case R.id.item3:
                            //Создать Telegram рассылку
                            startActivity(new Intent(getContext(), TelegramAddNotices.class));
                            return true;
                        case R.id.item4:
                            //Создать Sms рассылку
                            startActivity(new Intent(getContext(), SmsAddNotices.class));
                            return true;
                        default:
                            return false;
                    }
                });

                popupMenul.show();
                break;
        }
    }

}
