/*
 * Turns a list of journal events into rows inflated from journal_item_events_2, one row per event.
 * onBindViewHolder trims the last character from the event text and recipients, then merges the
 * text into the type label, replacing the label for some type ids. It also splits the timestamp
 * into date and time and picks the icon, tint and stripe color by comparing the source with the
 * app's "user" and "system" strings. JournalViewholder looks up the row's views once, when the row
 * is inflated.
 */
package com.belvitix.monitoring.Journal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Models.JournalModel.JournalEvent;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;

import java.util.ArrayList;

public class JournalAdapter extends RecyclerView.Adapter<JournalAdapter.JournalViewholder> {
    public static final String TAG = "happy";
    ArrayList<JournalEvent> arrayList;
    LayoutInflater layoutInflater;
    Context context;

    public JournalAdapter(Context context, ArrayList<JournalEvent> arrayList) {
        this.arrayList = arrayList;
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public JournalViewholder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        // The view is inflated with attachToRoot false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.journal_item_events_2, viewGroup, false);
        JournalViewholder  eventsVh = new JournalViewholder(view);
        return eventsVh;

    }

    // expects "yyyy-MM-dd HH:mm:ss..."
    private String formatDate(String date){
        // Rearranges "YYYY-MM-DD..." into "DD.MM.YYYY". It throws on strings shorter than 10
        // characters.
        return date.substring(8,10) + "." + date.substring(5,7) + "." + date.substring(0,4);
    }

    private String formatTime(String time){
        // Takes characters 11 to 18, the HH:mm:ss part. It needs at least 19 characters.
        return time.substring(11,19);
    }

    @Override
    public void onBindViewHolder( JournalViewholder journalViewholder,final int position) {
        String text = "";
        String type = arrayList.get(position).getType();
        int type_id = arrayList.get(position).getType_id();
        String typeTemp="";

        try {
            // Text and recipients each lose their final character, and empty text stays empty. A
            // null or empty recipients value throws inside the try, leaving text as "" while
            // typeTemp keeps whatever was already assigned.
            if(arrayList.get(position).getText() == null)
                typeTemp = "";
            else if(!arrayList.get(position).getText().equals(""))
                typeTemp = arrayList.get(position).getText().substring(0,arrayList.get(position).getText().length()-1);
            else
                typeTemp = arrayList.get(position).getText();
            text = arrayList.get(position).getRecipients().substring(0,arrayList.get(position).getRecipients().length()-1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The recipients line is hidden when nothing is left to show.
        if(text.length() == 0)
            journalViewholder.text.setVisibility(View.GONE);
        else
            journalViewholder.text.setVisibility(View.VISIBLE);


        // For type ids 9–12, 29 and 30, non-empty text replaces the type label; for every other id
        // it goes on a new line under the type.
        if((type_id == 9 || type_id == 10 || type_id == 11 || type_id == 12 || type_id ==29 || type_id == 30) && typeTemp.length() != 0)
            type = typeTemp;
        else
            if(typeTemp.length() != 0)
            type = type + "\n" + typeTemp;

        // The time view's visibility is not changed here; only the date view is hidden when there
        // is no timestamp.
        if(arrayList.get(position).getDate() != null) {
            journalViewholder.date.setVisibility(View.VISIBLE);
            // Replacing "T" with a space lets ISO-style timestamps fit the fixed substring
            // offsets.
            journalViewholder.date.setText(formatDate(arrayList.get(position).getDate().replace("T", " ")));
            journalViewholder.time.setText(formatTime(arrayList.get(position).getDate().replace("T", " ")));
        }else
            journalViewholder.date.setVisibility(View.GONE);

        // This checks the raw type rather than the merged label, so a null type hides the label
        // even when text exists.
        if(arrayList.get(position).getType() != null) {
            journalViewholder.type.setVisibility(View.VISIBLE);
            journalViewholder.type.setText(type);
        } else
            journalViewholder.type.setVisibility(View.GONE);
        journalViewholder.text.setText(text);

        if (arrayList.get(position).getSource() != null) {
            journalViewholder.source.setText(arrayList.get(position).getSource());
            // A match happens only when the source equals the app's string for the current locale.
            if (arrayList.get(position).getSource().equals(context.getString(R.string.user))) {
                journalViewholder.journalIconIv.setImageResource(R.drawable.journal_user);
                journalViewholder.journalIconIv.setColorFilter(Constants.journalUserColor());
                journalViewholder.viewVertical.setBackgroundResource(R.color.colorUser);
            } else if (arrayList.get(position).getSource().equals(context.getString(R.string.system))) {
                journalViewholder.journalIconIv.setImageResource(R.drawable.journal_firmware);
                journalViewholder.journalIconIv.setColorFilter(Constants.journalSystemColor());
                journalViewholder.viewVertical.setBackgroundResource(R.color.colorFirmware);
            } else {
                // Any other non-null source gets the sensor icon, but a colorSystem stripe.
                journalViewholder.journalIconIv.setImageResource(R.drawable.journal_sensor);
                journalViewholder.journalIconIv.setColorFilter(Constants.journalSensorColor());
                journalViewholder.viewVertical.setBackgroundResource(R.color.colorSystem);
            }
        }else{
            // A missing source is shown exactly like a "system" source.
            journalViewholder.source.setText(context.getString(R.string.system));
            journalViewholder.journalIconIv.setImageResource(R.drawable.journal_firmware);
            journalViewholder.journalIconIv.setColorFilter(Constants.journalSystemColor());
            journalViewholder.viewVertical.setBackgroundResource(R.color.colorFirmware);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static public class JournalViewholder extends RecyclerView.ViewHolder {

        TextView date, time, source, text, type;
        LinearLayout ll;
        View viewVertical;

        ImageView journalIconIv;

        public JournalViewholder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            source = itemView.findViewById(R.id.source);
            text = itemView.findViewById(R.id.text);
            type = itemView.findViewById(R.id.type);
            time = itemView.findViewById(R.id.time);
            ll = itemView.findViewById(R.id.ll);
            journalIconIv = itemView.findViewById(R.id.journalIconIv);
            viewVertical = itemView.findViewById(R.id.viewVertical);
        }

    }
}
