// Stand-in for the Google Maps renderer that Google Play services supplies to the Maps SDK (Play services cannot be
// had here): a plain map that draws nothing but keeps what is set on it: the camera (moved by camera updates), the
// markers and circles added, the UI settings flags, map type and my-location flag; it is ready and loaded once laid
// out with a size (camera moves that fit bounds need one). It is the view a MapView shows,
// and stands behind the SDK's GoogleMap, UiSettings, Marker and Circle through their delegate interfaces (some under
// the SDK's obfuscated names); a delegate member the app does not call answers a plain default (null, false, 0).
// PlainMapRenderer.CREATOR hands these out where the SDK looks up its renderer.
package com.google.android.gms.maps.local;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.google.android.gms.maps.local.PlainMapRenderer.NO_ANSWER;
import static com.google.android.gms.maps.local.PlainMapRenderer.plain;

public final class PlainMapView extends View {
    public CameraPosition camera;
    /** What was added and not cleared or removed since, as the app gave it (setters on a marker/circle change it). */
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<CircleOptions> circles = new ArrayList<>();
    /** UI settings set so far, by name ("ZoomGesturesEnabled"...); unset ones read as enabled. */
    public final Map<String, Boolean> uiSettings = new HashMap<>();
    public int mapType = GoogleMap.MAP_TYPE_NORMAL;
    public boolean myLocationEnabled;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IUiSettingsDelegate ui = plain(IUiSettingsDelegate.class, (name, args) -> {
        if (name.startsWith("set")) { uiSettings.put(name.substring(3), (Boolean) args[0]); return null; }
        if (name.startsWith("is")) return uiSettings.getOrDefault(name.substring(2), true);
        return NO_ANSWER;
    });
    final IGoogleMapDelegate map = plain(IGoogleMapDelegate.class, this::onMap);
    final IMapViewDelegate delegate = plain(IMapViewDelegate.class, (name, args) -> {
        switch (name) {
            case "getView": return ObjectWrapper.wrap(this);
            case "getMap": return map;
            case "getMapAsync": whenLaidOut(() -> call(() -> ((zzat) args[0]).zzb(map))); return null;
        }
        return NO_ANSWER; // lifecycle: nothing to start or stop
    });

    PlainMapView(Context context, GoogleMapOptions options) {
        super(context);
        CameraPosition start = options == null ? null : options.getCamera();
        camera = start != null ? start : new CameraPosition(new LatLng(0, 0), 0, 0, 0);
        if (options != null && options.getMapType() > GoogleMap.MAP_TYPE_NONE) mapType = options.getMapType();
    }

    private Object onMap(String name, Object[] args) {
        switch (name) {
            case "getCameraPosition": return camera;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                camera = ((PlainMapRenderer.CameraMove) ObjectWrapper.unwrap((IObjectWrapper) args[0])).apply(camera, this);
                return null;
            case "clear": markers.clear(); circles.clear(); return null;
            case "addMarker": return marker((MarkerOptions) args[0]);
            case "addCircle": return circle((CircleOptions) args[0]);
            case "getUiSettings": return ui;
            case "getMapType": return mapType;
            case "setMapType": mapType = (Integer) args[0]; return null;
            case "isMyLocationEnabled": return myLocationEnabled;
            case "setMyLocationEnabled": myLocationEnabled = (Boolean) args[0]; return null;
            case "setOnMapLoadedCallback": if (args[0] != null) whenLaidOut(() -> call(((zzap) args[0])::zzb)); return null;
        }
        return NO_ANSWER;
    }

    /** Nothing to fetch or draw: the map is ready, and loaded, once it has been laid out with a size. */
    private void whenLaidOut(Runnable loaded) {
        if (isLaidOut() && getWidth() > 0 && getHeight() > 0) { main.post(loaded); return; }
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (r - l <= 0 || b - t <= 0) return;
                removeOnLayoutChangeListener(this);
                main.post(loaded);
            }
        });
    }

    private zzah marker(MarkerOptions options) {
        markers.add(options);
        zzah[] self = new zzah[1];
        return self[0] = plain(zzah.class, (name, args) -> {
            switch (name) {
                case "zzj": return options.getPosition();
                case "zzw": options.position((LatLng) args[0]); return null;
                case "zzm": return options.getTitle();
                case "zzA": options.title((String) args[0]); return null;
                case "zzo": markers.remove(options); return null;
                case "zzE": return args[0] == self[0];
                case "zzg": return System.identityHashCode(options);
            }
            return NO_ANSWER;
        });
    }

    private zzl circle(CircleOptions options) {
        circles.add(options);
        zzl[] self = new zzl[1];
        return self[0] = plain(zzl.class, (name, args) -> {
            switch (name) {
                case "zzk": return options.getCenter();
                case "zzo": options.center((LatLng) args[0]); return null;
                case "zzd": return options.getRadius();
                case "zzr": options.radius((Double) args[0]); return null;
                case "zzn": circles.remove(options); return null;
                case "zzy": return args[0] == self[0];
                case "zzi": return System.identityHashCode(options);
            }
            return NO_ANSWER;
        });
    }

    private interface Remote { void run() throws Exception; }

    private static void call(Remote remote) {
        try {
            remote.run();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
