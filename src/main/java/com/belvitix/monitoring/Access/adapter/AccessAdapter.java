/*
 * Binds a list of AccessModel entries to rows that show name, email and a level label, each with
 * edit and delete buttons. Edit starts AccessEdit in edit mode with the row's fields as extras.
 * Delete asks for confirmation, then fills a sid/delete map and passes it to the OnAccessListener;
 * in Access that listener posts the delete request. If the saved login equals the demo email
 * string, both buttons only show the demo notice.
 */
package com.belvitix.monitoring.Access.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Access.AccessEdit;
import com.belvitix.monitoring.Models.AccessModel.AccessModel;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AccessAdapter extends RecyclerView.Adapter<AccessAdapter.AccessViewHolder> {

    public static final String TAG = "happy";
    LayoutInflater inflater;
    AccessModel accessModel;
    ArrayList<AccessModel> accessModels;
    private Context context;
    /**
     * One map is shared by every row. Each confirmed delete overwrites the same two keys, so the
     * listener always receives the most recent id.
     */
    private Map<String, String> map = new HashMap<>();
    private OnAccessListener onAccessListener;


    /**
     * The context starts AccessEdit and hosts the dialogs, so it must be able to do both; Access
     * passes itself.
     */
    public AccessAdapter(Context context, ArrayList<AccessModel> accessModels, OnAccessListener onAccessListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.accessModels = accessModels;
        this.onAccessListener = onAccessListener;
    }


    @NonNull
    @Override
    public AccessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.access_item, parent, false);
        return new AccessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccessViewHolder holder, final int position) {
        // A null entry leaves the row's texts untouched, so a recycled row keeps its old text, but
        // its buttons are still wired below.
        final AccessModel model = accessModels.get(position);
        if (model != null) {
            try {
                holder.accessName.setText(model.getName());
                holder.accessEmail.setText(model.getEmail());
                // Level 0 shows the view-only label; any other value, for example 1 or 2, shows
                // the root label.
                holder.accessLevel.setText(setAccessLevel(model.getLevel()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            holder.btnDelete.setColorFilter(ContextCompat.getColor(context, R.color.bottom_main_menu_color), PorterDuff.Mode.SRC_IN);
            holder.btnEdit.setColorFilter(ContextCompat.getColor(context, R.color.bottom_main_menu_color), PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.btnEdit.setOnClickListener(view -> {
            // Demo guard: when the stored login equals the demo email, the notice is shown and
            // nothing else happens.
            if (new Settings(Objects.requireNonNull(context)).getLogin().equals(context.getString(R.string.demo_email))) {
                new Settings(context).thisIsDemo(context);
                return;
            }
            try {
                // Starting from the adapter's context needs no new-task flag because Access
                // supplies an Activity.
                Intent intent = new Intent(context, AccessEdit.class);
                intent.putExtra("accessName", model.getName());
                intent.putExtra("accessEmail", model.getEmail());
                intent.putExtra("accessLevel", model.getLevel());
                intent.putExtra("accessId", model.getId());
                // With false here, AccessEdit locks the email field and sends postEditAccess with
                // this row's id.
                intent.putExtra("isThisCreate", false);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        holder.btnDelete.setOnClickListener(view -> {
            if (new Settings(Objects.requireNonNull(context)).getLogin().equals(context.getString(R.string.demo_email))) {
                new Settings(context).thisIsDemo(context);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.access_delete)
                    .setMessage(R.string.delete_access_user_request)
                    .setCancelable(false)
                    .setNegativeButton(R.string.acces_text_yes,
                            (dialog, id) -> {
                                // The delete request reads these keys. sid is the session, and
                                // delete holds the entry id as text, so id 42 becomes "42".
                                map.put("sid", CurrentUser.getSid());
                                map.put("delete", String.valueOf(model.getId()));
                                // The map goes to the listener only after the user confirms. The
                                // button labelled no merely closes the dialog.
                                onAccessListener.onDelete(map);
                            })
                    .setPositiveButton(R.string.access_text_no,
                            (dialog, id) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.show();
        });

    }

    private String setAccessLevel(int level) {
        if (level == 0) {
            return context.getString(R.string.access_level_view);
        } else {
            return context.getString(R.string.root);
        }
    }


    /**
     * Lets the adapter hand deletes to its host without knowing how the request is sent.
     */
    public interface OnAccessListener {
        void onDelete(Map<String, String> map);
    }

    @Override
    public int getItemCount() {
        // Null entries in the list are counted as well, and they bind as rows with live buttons.
        return accessModels.size();
    }


    public class AccessViewHolder extends RecyclerView.ViewHolder {
        TextView accessName;
        TextView accessEmail;
        TextView accessLevel;
        LinearLayout accessrootLl;
        ImageButton btnDelete;
        ImageButton btnEdit;

        /**
         * Each row view looks up its child views once here, so onBindViewHolder only sets values
         * and listeners.
         */
        public AccessViewHolder(@NonNull View itemView) {
            super(itemView);
            accessName = itemView.findViewById(R.id.accessName);
            accessEmail = itemView.findViewById(R.id.accessEmail);
            accessLevel = itemView.findViewById(R.id.accessLevel);
            accessrootLl = itemView.findViewById(R.id.accessrootLl);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }
}
