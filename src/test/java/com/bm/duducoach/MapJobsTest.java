/*
 * Checks two screens built from the same address extra. BaidumapActivity puts a marker on the
 * address at the map's centre, and tapping it toggles an info view. LocationAndGuideActivity marks
 * the address and centres on it, then records the coach's position once a simulated GPS fix
 * arrives; the map's state is read from its private fields by reflection.
 */
package com.bm.duducoach;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bm.duducoach.activity.mainmodule.LocationAndGuideActivity;
import com.bm.duducoach.activity.personal.BaidumapActivity;
import com.bm.duducoach.bean.Address;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** The map of an order's address, and the guide screen with the coach's location. */
public class MapJobsTest extends AppTest {

    /** The address extra as an order row builds it. */
    private Intent withAddress(Class<?> screen) {
        // Latitude and longitude are stored as strings, and the guide test compares them as
        // doubles within 1e-9.
        Address address = new Address();
        address.setAddress("上海市虹口区鲁迅公园北门");
        address.setLatitude("31.2799");
        address.setLongitude("121.4860");
        Intent i = new Intent(app, screen);
        i.putExtra("address", address);
        return i;
    }

    /** A field of the map stand-in's state (it has no getters the app would call). */
    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class; a wrong name throws
        // NoSuchFieldException and fails the test.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void addressMap() {
        BaidumapActivity a = Robolectric.buildActivity(BaidumapActivity.class, withAddress(BaidumapActivity.class)).setup().get();
        assertEquals("定位", ((TextView) a.findViewById(R.id.tv_top_title)).getText().toString());
        MapView map = a.findViewById(R.id.map_view);
        // A point 5 pixels above the centre, on the marker standing on the centred address.
        int x = map.getWidth() / 2, y = map.getHeight() / 2 - 5;
        // the marker stands on the address at the map's centre; away from it a tap does nothing
        tap(map, 20, 20);
        // The map's child count is the number of info views shown, so none after a tap away from
        // the marker.
        assertEquals(0, map.getChildCount());
        tap(map, x, y);
        assertEquals(1, map.getChildCount());
        assertEquals("预约地点", ((TextView) map.getChildAt(0)).getText().toString());
        // A second tap on the marker removes the view and a third shows it again: taps toggle it.
        tap(map, x, y);
        assertEquals(0, map.getChildCount());
        tap(map, x, y);
        assertEquals(1, map.getChildCount());
    }

    @Test
    public void guideShowsCoach() throws Exception {
        // Permissions are granted before the screen is built, so it starts with them in place.
        grantAll();
        LocationAndGuideActivity a = Robolectric.buildActivity(LocationAndGuideActivity.class,
                withAddress(LocationAndGuideActivity.class)).setup().get();
        assertEquals("定位导航", ((TextView) a.findViewById(R.id.tv_top_title)).getText().toString());
        Object map = ((MapView) a.findViewById(R.id.map_view)).getMap();
        // the address marked, the map centred on it
        java.util.List<?> markers = (java.util.List<?>) field(map, "markers");
        assertEquals(1, markers.size());
        assertEquals(31.2799, ((LatLng) field(markers.get(0), "position")).latitude, 1e-9);
        assertEquals(121.4860, ((LatLng) field(map, "target")).longitude, 1e-9);
        // No own position before any fix has arrived.
        assertNull(field(map, "myLocationData"));

        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(31.2751);
        l.setLongitude(121.4802);
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        // Idling the main looper runs the location callback before the map's fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        Object me = field(map, "myLocationData");
        assertEquals(31.2751, (double) field(me, "latitude"), 1e-9);
        assertEquals(121.4802, (double) field(me, "longitude"), 1e-9);
    }
}
