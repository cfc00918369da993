/*
 * Shows the current user's access entries in a list and lets the user add, edit or delete them.
 * onCreate builds the toolbar and an AccessRequest that reports back to this activity. onStart
 * then asks for the entries, using the session sid and the object id saved in preferences, and
 * accessSuccess puts the returned list into a fresh AccessAdapter. The adapter sends delete taps
 * back through onDelete, which posts the delete; accessDeleteSuccess then reloads the list. The
 * floating button opens a menu that starts AccessEdit in create mode or opens Registration.
 */
package com.belvitix.monitoring.Access;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvitix.monitoring.Access.adapter.AccessAdapter;
import com.belvitix.monitoring.Account.Registration.Registration;
import com.belvitix.monitoring.Api.CallBacks.AccessCallback;
import com.belvitix.monitoring.Api.Requests.AccessRequest;
import com.belvitix.monitoring.Models.AccessModel.AccessModel;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;

import java.util.ArrayList;
import java.util.Map;

public class Access extends AppCompatActivity implements AccessCallback,
        AccessAdapter.OnAccessListener {

    public static final String TAG = "happy";
    private FloatingActionButton fab;
    AccessAdapter accessAdapter;
    private AccessRequest accessRequest;

    /**
     * Runs after onCreate, so accessRequest already exists here. Reloading on every start also
     * refreshes the list each time the user comes back from AccessEdit or Registration.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getAccess();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access);
        setToolbar();
        initUI();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.access_data);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void initUI() {
        fab = findViewById(R.id.fab);

        // The callback is registered before any request is sent, so every response reaches this
        // activity's AccessCallback methods.
        accessRequest = new AccessRequest();
        accessRequest.registerAccessCallback(this);

        fab.setOnClickListener(this::fabPopup);
    }

    private void getAccess() {
        // The preference file is opened with mode 0 (MODE_PRIVATE). If no object id was saved, 0
        // is sent as the id.
        accessRequest.getUserAccess(CurrentUser.getSid(), this.getSharedPreferences("AppPrefs", 0).getInt(Constants.USER_OBJECT_ID, 0));
    }

    private void fabPopup(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.access_menu);

        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.item1:
                    Intent intent = new Intent(Access.this, AccessEdit.class);
                    // In create mode the accessId extra carries the current user's object id, not
                    // an entry id, and AccessEdit passes it unchanged to postCreateAccess.
                    intent.putExtra("accessId", CurrentUser.getObject_id());
                    intent.putExtra("isThisCreate", true);
                    Access.this.startActivity(intent);
                    return true;
                case R.id.item2:
                    // Marks on CurrentUser that registration was started from this screen, before
                    // Registration opens.
                    CurrentUser.setRegisterFromAccess(true);
                    Intent intent2 = new Intent(Access.this, Registration.class);
                    Access.this.startActivity(intent2);
                    return true;

                default:
                    return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void onDelete(Map<String, String> map) {
        accessRequest.postDeleteAccess(map);
    }

    @Override
    public void accessBad(String errorString) {

    }

    @Override
    public void accessSuccess(ArrayList<AccessModel> accessModels) {
        setAdapter(accessModels);
    }

    @Override
    public void accessPostEditSuccess() {

    }

    /**
     * A new adapter is built on every successful load and replaces the previous one, so the list
     * always shows the latest response.
     */
    private void setAdapter(ArrayList<AccessModel> accessModels) {
        RecyclerView recclComment = findViewById(R.id.accessRecycler);
        recclComment.setAdapter(accessAdapter
                = new AccessAdapter(Access.this, accessModels, this));
    }

    /**
     * The list is reloaded only after the delete callback arrives, and it is fetched again rather
     * than changed locally.
     */
    @Override
    public void accessDeleteSuccess() {
        getAccess();
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
}
