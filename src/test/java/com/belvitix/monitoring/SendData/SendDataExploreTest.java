package com.belvitix.monitoring.SendData;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SendDataExploreTest extends AppTest {
    @Test
    public void explore() {
        storeLogin("neighbor@vendor.example", "sosed1234");
        context().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putInt(Constants.USER_OBJECT_ID, 101).apply();
        android.app.Activity start = org.robolectric.Robolectric.buildActivity(com.belvitix.monitoring.MainActivity.class).setup().get();
        open(start, com.belvitix.monitoring.Activities.SplashScreen.class);
        MainMeterActivity main = open(start, MainMeterActivity.class);
        await(() -> CurrentUser.getObject_id() == 101 && CurrentUser.getAllSensorsArray() != null);
        main.findViewById(R.id.bottomMenuThirdLl).performClick();
        SendData sd = open(main, SendData.class);
        RecyclerView list = sd.findViewById(R.id.schedulerRecycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        await(() -> CurrentUser.getTemplatesArraymap() != null);
        System.out.println("EXPLORE rows=" + list.getAdapter().getItemCount() + " children=" + list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            System.out.println("EXPLORE row " + text(c.findViewById(R.id.taskItem)) + " | " + text(c.findViewById(R.id.receiverEmail)) + " | " + text(c.findViewById(R.id.schedule)) + " | " + text(c.findViewById(R.id.lastSuccesReceiveDate)));
        }
        RecyclerView notices = sd.findViewById(R.id.noticeRecycler);
        await(() -> notices.getAdapter() != null);
        System.out.println("EXPLORE notices=" + notices.getAdapter().getItemCount() + " children=" + notices.getChildCount());
        for (int i = 0; i < notices.getChildCount(); i++) {
            View c = notices.getChildAt(i);
            System.out.println("EXPLORE notice " + dump(c));
        }
        System.out.println("EXPLORE dialog=" + ShadowAlertDialog.getLatestAlertDialog());
    }

    private static String dump(View v) {
        if (v instanceof TextView) return "[" + ((TextView) v).getText() + "]";
        if (v instanceof android.view.ViewGroup) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(dump(((android.view.ViewGroup) v).getChildAt(i)));
            return b.toString();
        }
        return "";
    }
}
