/*
 * Builds ten TestModel entries when the screen is created, serializes them to JSON with Gson and
 * writes the result to the debug log.
 */
package com.belvitix.monitoring.Activities.Test;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.belvitix.monitoring.R;

import java.util.ArrayList;

public class SimpleTest extends AppCompatActivity {
    private ArrayList<TestModel> arrayList=new ArrayList<>();
    private String json;
    public static final String TAG="happy";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_test);


        for (int i = 0; i < 10; i++) {
            // Division binds before concatenation and truncates, so i=3 yields "name_3" and
            // "a32b31".
            arrayList.add(new TestModel("name_"+i,"a"+i+"2b"+i+i/2));
        }
        json = new Gson().toJson(new ArrayList<>(arrayList));

        Log.d(TAG, "json: "+json);
    }
}
