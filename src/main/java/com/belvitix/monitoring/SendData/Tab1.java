/*
 * Shows the user's data-sending schedules in a list and lets them create, edit, delete or manually
 * trigger them. Each start asks this fragment's ApiRequests for the schedule list. The success
 * callback fills the RecyclerView adapter, then requests templates and checks the user's meters
 * for EIRC numbers. A row action puts one command-to-id pair into mapCommand, posts it, and
 * records in task which follow-up the post result should trigger. Session renewal, template and
 * post results all come back through the callback interfaces this fragment registers in
 * onCreateView.
 */
package com.belvitix.monitoring.SendData;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Api.CallBacks.SchedulersPostCallback;
import com.belvitix.monitoring.Api.CallBacks.SchedullersCallback;
import com.belvitix.monitoring.Api.CallBacks.TemplatesCallback;
import com.belvitix.monitoring.Models.MetersModel.Meter;
import com.belvitix.monitoring.Models.MetersModel.Sensor;
import com.belvitix.monitoring.Models.SchedulersModel.SchedulerData;
import com.belvitix.monitoring.Models.SchedulersModel.SchedulersError;
import com.belvitix.monitoring.Models.SchedulersPostModel.SchedulerPostData;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.SendData.Schedulers.EircAdd;
import com.belvitix.monitoring.SendData.Schedulers.EmailAdd;
import com.belvitix.monitoring.SendData.Schedulers.MosruAdd;
import com.belvitix.monitoring.SendData.Schedulers.PushAdd;
import com.belvitix.monitoring.SendData.Schedulers.SmsAdd;
import com.belvitix.monitoring.SendData.Schedulers.TelegramAdd;
import com.belvitix.monitoring.SendData.adapter.SchedulersAdapter;
import com.belvitix.monitoring.SendData.adapter.TemplatesArrayModel;
import com.belvitix.monitoring.eircMasterSettings.EircMasterActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class Tab1 extends Fragment implements SchedullersCallback, SchedulersAdapter.OnScheduleNoteListener, SchedulersPostCallback, RenewSidCallback, View.OnClickListener, TemplatesCallback {


    public static final String TAG = "happy";
    private ApiRequests apiRequests;
    Tab2 tab2;
    SchedulersAdapter schedulersAdapter;
    private FloatingActionButton fab;
    /**
     * Holds the command-to-schedule-id pair for the post in progress; each row action fills it,
     * posts, then clears it, so the next action starts from an empty map.
     */
    private Map<String, Integer> mapCommand = new HashMap<>();
    /**
     * Records the last row action so the shared post callback knows what to do: 1 is delete, 2 is
     * manual send, 3 is delete-last, and 0 means no action has been taken yet.
     */
    private int task = 0;
    /**
     * Template texts in ascending id order, rebuilt on every templates response and handed to
     * CurrentUser.
     */
    private ArrayList<String> tempalesStringList;
    private  RecyclerView schedulerRecycler;

    private int adapterPos = 0;


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tab1_send_data, container, false);
        tab2 = new Tab2();






        //рассылки
        fab= (v.findViewById(R.id.fab));
        fab.setOnClickListener(this);
        schedulerRecycler = v.findViewById(R.id.schedulerRecycler);
        // One ApiRequests per created view, registered for schedule, post, session-renewal and
        // template callbacks; onCreateView runs before onStart, so apiRequests is set before
        // getRequest uses it.
        apiRequests = new ApiRequests();
        apiRequests.registerSchedullersCallback(this);
        apiRequests.registerSchedulersPostCallback(this);
        apiRequests.registerRenewSidCallback(this);
        apiRequests.registerTeplatesCallback(this);

        return v;
    }



    @Override
    public void onStart() {
        super.onStart();
        // Fetching on every start means returning from an add or edit activity reloads the list
        // with the changes.
        getRequest();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setAdapter(ArrayList<SchedulerData> data) {
        Arrays.sort(new ArrayList[]{data});
        // Passing this as the listener routes the row's delete, edit and manual-send actions back
        // to onDelete, onDeleteLast, onEdit and onManualSend below.
        schedulersAdapter = new SchedulersAdapter(requireContext(), data, this);
        schedulerRecycler.setAdapter(schedulersAdapter);
        schedulersAdapter.notifyDataSetChanged();
    }

    private void getRequest() {
        // The list is scoped to the session id and object id currently stored in CurrentUser.
        apiRequests.getScheduler(CurrentUser.getSid(), CurrentUser.getObject_id());

    }

    private void postRequest() {
        apiRequests.postRequestSchedule(mapCommand, CurrentUser.getSid());

    }

    private void dialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.text_alert_error).setMessage(str).setCancelable(false).
                setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    dialog.cancel();
                });
        builder.create().show();
    }

    private void sessionUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.attention).setMessage(R.string.session_update).setCancelable(false).
                setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    dialog.cancel();
                });

        builder.create().show();
    }

    private void notAvailable() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.unaval_yet).setMessage(R.string.for_correct).setCancelable(false).
                setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    // OK here closes the whole host activity, not just the dialog, because the
                    // feature cannot be used.
                    requireActivity().finish();
                });
        builder.create().show();
    }

    @Override
    public void successCallback(ArrayList<SchedulerData> schedulerData) {
        // Binds the list first, then asks for templates, then runs the EIRC check against the
        // sensors cached in CurrentUser.
        setAdapter(schedulerData);
        apiRequests.getTemplates(CurrentUser.getSid());
        checkEircIds(CurrentUser.getAllSensorsArray());
    }

    /**
     * Gathers the EIRC number of every meter on every sensor and warns once when none of them is
     * filled in.
     */
    private void checkEircIds(ArrayList<Sensor> arrayListSensor){
        ArrayList<String> eircNumsArray = new ArrayList<>();
        for (int i = 0; i < arrayListSensor.size(); i++) {
            for (int y = 0; y < (arrayListSensor.get(i).getMeters()).size(); y++){
                eircNumsArray.add(((Meter) (arrayListSensor.get(i).getMeters()).get(y)).getEircNum());
            }
        }
        // Stays true only if every collected number equals the empty string, and also when there
        // are no meters at all; for meters with "" and "123" it becomes false.
        boolean isEircIds = true;
        for (int z=0; z<eircNumsArray.size(); z++){
            if(!eircNumsArray.get(z).equals("")){
                isEircIds = false;
            }
        }
        // The warning needs both no EIRC numbers and the CurrentUser flag; resetting the flag
        // afterwards stops it from reappearing on the next successful load.
        if(isEircIds && CurrentUser.isMosRuOrEircSchedulerExit()){
            alertNoEirc();
            CurrentUser.setMosRuOrEircSchedulerExit(false);
        }

    }

    private void alertNoEirc() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.attention).setMessage(R.string.text_eirc_is_not_ids).setCancelable(false).
                setNegativeButton(R.string.eirc_master, (dialog, id) -> {
                    // Sends a "manual" command for the schedule id stored in CurrentUser, then
                    // opens the EIRC master screen and closes the current activity.
                    onManualSend("manual", CurrentUser.getScheduleId());
                    startActivity(new Intent(requireActivity(), EircMasterActivity.class));
                    requireActivity().finish();
                }).setPositiveButton(R.string.OK_button_text, (dialog, id) -> {
                    requireActivity().finish();
                });
        builder.create().show();
    }


    @Override
    public void failure() {
        // On failure the list is requested again through the separate failure endpoint, with the
        // same session and object ids.
        Log.d(TAG, "failure: ");
        apiRequests.getSchedulerFailure(CurrentUser.getSid(), CurrentUser.getObject_id());
    }

    @Override
    public void error(ArrayList<SchedulersError> s) {
    }

    @Override
    public void badSid() {
    }

    @Override
    public void badAnswer() {

    }

    @Override
    public void failureCallback(String errorCode) {
        // Only code "404" is handled: the feature is reported unavailable and the add button is
        // hidden so no new schedule can be started; other codes are ignored.
        if (errorCode.equals("404")) {
            notAvailable();
            fab.setVisibility(View.GONE);
        }
    }



    @Override
    public void success(SchedulerPostData schedulerPostData) {
        // Chooses the follow-up from task: delete reloads the list, manual send shows a toast,
        // delete-last reloads and shows its own toast.
        if (task == 1) {
            getRequest();
        } else if (task == 2) {
            Toast.makeText(getContext(), R.string.seccess_send, Toast.LENGTH_SHORT).show();
        } else if (task == 3) {
            getRequest();
            Toast.makeText(getContext(), R.string.readings_del_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failure(String errorCode) {
        // The raw error code string becomes the dialog message.
        dialog(errorCode);

    }

    @Override
    public void badSidCallback() {
    }

    @Override
    public void successTemplates(ArrayList<TemplatesArrayModel> data) {
        tempalesStringList = new ArrayList<>();
        // Sorting by id keeps tempalesStringList and the map passed to CurrentUser in the same
        // order, so index i refers to the same template in both; ids 3 and 1 end up as 1, 3.
        Collections.sort(data, Comparator.comparing(TemplatesArrayModel::getId));
        for (int i = 0; i < data.size(); i++) {
            tempalesStringList.add(data.get(i).getTemplate());
        }
        CurrentUser.setTemplatesArray(tempalesStringList);
        CurrentUser.setTemplatesArraymap(data);
    }

    @Override
    public void errorTemplates(String errorStr) {

    }


    @Override
    public void onDelete(String command, Integer scheduleIdD) {
        // task is set before posting so the result callback reloads the list.
        task = 1;
        mapCommand.put(command, scheduleIdD);
        postRequest();
        mapCommand.clear();
    }


    @Override
    public void onDeleteLast(String command, Integer scheduleIdL) {
        // Same flow as onDelete, but task 3 also shows the deletion toast after the reload.
        task = 3;
        mapCommand.put(command, scheduleIdL);
        postRequest();
        mapCommand.clear();
    }

    @Override
    public void onEdit(Integer scheduleId, String type, Integer days, String time, Boolean fraction, ArrayList<Integer> resourceType, String personalAccount, String signature, String recipient, Integer template) {

        Intent intent;
        // The schedule type picks the editor activity; any type not listed here opens the email
        // editor.
        if (type.equals("email")) {
            intent = new Intent(getContext(), EmailAdd.class);
        } else if (type.equals("push")) {
            intent = new Intent(getContext(), PushAdd.class);
        } else if (type.equals("sms")) {
            intent = new Intent(getContext(), SmsAdd.class);
        } else if (type.equals("telegram")) {
            intent = new Intent(getContext(), TelegramAdd.class);
        } else if (type.equals("mosobleirc")) {
            intent = new Intent(getContext(), EircAdd.class);
        } else if (type.equals("mos_ru")) {
            intent = new Intent(getContext(), MosruAdd.class);
        } else {
            intent = new Intent(getContext(), EmailAdd.class);
        }

        // The row's values go to the editor under these fixed keys, so renaming a key here changes
        // what the receiving activity finds.
        intent.putExtra("id", scheduleId);
        intent.putExtra("type", type);
        intent.putExtra("day", days);
        intent.putExtra("time", time);
        intent.putExtra("fraction", fraction);
        intent.putExtra("resourceTypes", resourceType);
        intent.putExtra("personalAccount", personalAccount);
        intent.putExtra("signature", signature);
        intent.putExtra("receiver", recipient);
        intent.putExtra("template", template);

        requireContext().startActivity(intent);
    }


    @Override
    public void onManualSend(String command, Integer scheduleIdS) {
        // Also called from alertNoEirc with "manual"; task 2 makes the post result show a success
        // toast instead of reloading.
        task = 2;
        mapCommand.put(command, scheduleIdS);
        postRequest();
        mapCommand.clear();
    }


    @Override
    public void renewSid() {

        // A nonzero task means the user has already taken an action, so only the session-updated
        // notice is shown. Otherwise the list request is retried. Nothing here sets task back to
        // 0, so after the first action every later renewal shows the notice.
        if (task != 0) {
            sessionUpdate();
        } else {
            getRequest();
        }
    }

    @Override
    public void renewSidException(String errorCode, String errorStr) {

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the add button is wired to this listener; it opens a menu of schedule types to
        // create.
        switch (v.getId()) {
            case R.id.fab:
                PopupMenu popupMenul = new PopupMenu(requireContext(), v);
                popupMenul.inflate(R.menu.create_scheduler_menu);
                popupMenul.setOnMenuItemClickListener(item -> {
                    // Each item opens the matching new-schedule activity with no extras; returning
                    // true marks the click handled, and unknown items return false.
                    switch (item.getItemId()) {
                        case R.id.item1:
                            //Создать push рассылку
                            startActivity(new Intent(getContext(), PushAdd.class));
                            return true;
                        case R.id.item2:
                            //Создать email рассылку
                            startActivity(new Intent(getContext(), EmailAdd.class));
                            return true;
                        case R.id.item3:
                            //Создать Мосру рассылку
                            startActivity(new Intent(getContext(), MosruAdd.class));
                            return true;
                        case R.id.item4:
                            //Создать Telegram рассылку
                            startActivity(new Intent(getContext(), TelegramAdd.class));
                            return true;
                        case R.id.item5:
                            //Создать Sms рассылку
                            startActivity(new Intent(getContext(), SmsAdd.class));
                            return true;
                        case R.id.item6:
                            //Создать Eirc рассылку
                            startActivity(new Intent(getContext(), EircAdd.class));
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
