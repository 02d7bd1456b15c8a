// Stand-in for the Google Maps renderer's entry point that Google Play services supplies to the Maps SDK (Play
// services cannot be had here): the creator the SDK asks for its delegates (com.google.android.gms.maps.internal.zzf),
// answering MapView with a PlainMapView, CameraUpdateFactory with camera moves worked out on the plain map (centre,
// zoom, and the zoom at which bounds fit the view), and BitmapDescriptorFactory with descriptors that just hold what
// they were made from. A delegate member the app does not call answers a plain default (null, false, 0).
package com.google.android.gms.maps.local;

import android.content.Context;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.reflect.Proxy;

public final class PlainMapRenderer {
    /** A delegate's answer for a member it does not keep: the return type's plain default. */
    static final Object NO_ANSWER = new Object();

    interface Answer { Object answer(String name, Object[] args) throws Exception; }

    /** What a CameraUpdate holds: the camera it leads to from the current one on the given map view. */
    interface CameraMove { CameraPosition apply(CameraPosition from, View map); }

    private static final ICameraUpdateFactoryDelegate CAMERA_UPDATES = plain(ICameraUpdateFactoryDelegate.class, (name, args) -> {
        CameraMove move;
        switch (name) {
            case "newCameraPosition": move = (from, map) -> (CameraPosition) args[0]; break;
            case "newLatLng": move = (from, map) -> new CameraPosition((LatLng) args[0], from.zoom, from.tilt, from.bearing); break;
            case "newLatLngZoom": move = (from, map) -> new CameraPosition((LatLng) args[0], (Float) args[1], from.tilt, from.bearing); break;
            case "newLatLngBounds": move = (from, map) -> fit((LatLngBounds) args[0], (Integer) args[1], map); break;
            default: move = (from, map) -> from; // moves the app does not make leave the camera where it is
        }
        return ObjectWrapper.wrap(move);
    });

    private static final zzi BITMAP_DESCRIPTORS = plain(zzi.class, (name, args) -> ObjectWrapper.wrap(args.length > 0 ? args[0] : name));

    public static final zzf CREATOR = plain(zzf.class, (name, args) -> {
        switch (name) {
            case "zze": return CAMERA_UPDATES;
            case "zzj": return BITMAP_DESCRIPTORS;
            case "zzg": return new PlainMapView((Context) ObjectWrapper.unwrap((IObjectWrapper) args[0]), (GoogleMapOptions) args[1]).delegate;
        }
        return NO_ANSWER;
    });

    private PlainMapRenderer() {}

    /** The camera centred on the bounds at the greatest zoom (Web Mercator, 256 dp tiles) at which they fit inside the padding. */
    private static CameraPosition fit(LatLngBounds bounds, int padding, View map) {
        int width = map.getWidth(), height = map.getHeight();
        if (width == 0 || height == 0) throw new IllegalStateException("newLatLngBounds(bounds, padding) needs the map laid out: its size is 0");
        double world = 256 * map.getResources().getDisplayMetrics().density;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double lngShare = (lngSpan < 0 ? lngSpan + 360 : lngSpan) / 360;
        double latShare = Math.abs(mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) / (2 * Math.PI);
        double zoomX = Math.log(Math.max(width - 2 * padding, 1) / world / lngShare) / Math.log(2);
        double zoomY = Math.log(Math.max(height - 2 * padding, 1) / world / latShare) / Math.log(2);
        float zoom = (float) Math.max(0, Math.min(21, Math.min(zoomX, zoomY)));
        return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    /** An implementation of a delegate interface that hands its calls to [answer] (by member name). */
    static <T> T plain(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object[] a = args == null ? new Object[0] : args;
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == a[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return "Plain" + type.getSimpleName();
                }
            }
            Object result = method.getName().equals("asBinder") ? null : answer.answer(method.getName(), a);
            if (result != NO_ANSWER) return result;
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            return r == long.class ? 0L : null;
        }));
    }
}
