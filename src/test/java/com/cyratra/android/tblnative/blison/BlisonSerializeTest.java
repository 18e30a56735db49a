package com.cyratra.android.tblnative.blison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlisonSerializeTest {
    static class Item {
        @SerializedName("item_id")
        String id;
        int position;
    }

    static class Placement {
        String name = "below-article";
        boolean visible = true;
        Item first = new Item();
        List<Item> items = new ArrayList<>();
        transient String skipped = "x";
    }

    @Test
    public void roundTripsNestedObjectsAndLists() throws Exception {
        Placement placement = new Placement();
        placement.first.id = "a1";
        placement.first.position = 1;
        Item second = new Item();
        second.id = "b2";
        second.position = 2;
        placement.items.add(placement.first);
        placement.items.add(second);

        JSONObject json = new JSONObject(new BlisonSerialize(false).toJson(placement));
        assertEquals("below-article", json.getString("name"));
        assertEquals(true, json.getBoolean("visible"));
        assertEquals("a1", json.getJSONObject("first").getString("item_id"));
        JSONArray items = json.getJSONArray("items");
        assertEquals(2, items.length());
        assertEquals("b2", items.getJSONObject(1).getString("item_id"));
        assertEquals(2, items.getJSONObject(1).getInt("position"));
        assertFalse(json.has("skipped"));
    }
}
