/*
 * Starts SimpleTest and parses the first log line under the tag "happy", a JSON array after a
 * "json: " prefix, checking its ten models and the name and value at index 5.
 */
package com.belvitix.monitoring.Activities.Test;

import static org.junit.Assert.assertEquals;

import com.belvitix.monitoring.AppTest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class SimpleTestScreenTest extends AppTest {
    @Test
    public void theScreenLogsItsModelsAsJson() {
        // Clearing the log first makes index 0 the line this activity writes.
        ShadowLog.clear();
        Robolectric.buildActivity(SimpleTest.class).setup();
        String line = ShadowLog.getLogsForTag("happy").get(0).msg;
        JsonArray models = new Gson().fromJson(line.substring("json: ".length()), JsonArray.class);
        assertEquals(10, models.size());
        assertEquals("name_5", models.get(5).getAsJsonObject().get("name").getAsString());
        assertEquals("a52b52", models.get(5).getAsJsonObject().get("value").getAsString());
    }
}
