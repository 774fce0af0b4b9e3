package jp.co.ralnotra.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's stand-in for the Google Maps renderer, which needs Google Play services on a device: a Robolectric
 * shadow of MapView whose getMapAsync hands the app a GoogleMap over a plain map delegate. The camera moves where the
 * app moves it, the visible region is the area around that point, and the app's camera idle listener hears of the
 * camera at rest when it is set and after each move, as on a device once the map has settled. Markers and the rest draw nothing.
 * HostMaps.Fragment does the same for a SupportMapFragment. Tests that open a screen
 * with a map name it in @Config(shadows = HostMaps.class, instrumentedPackages = "com.google.android.gms.maps").
 */
@Implements(MapView.class)
public class HostMaps extends ShadowViewGroup {

    /** Half the side of the visible area, in degrees. */
    private static final double SPAN = 0.05;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        ready(callback);
    }

    /** The same stand-in for the map of a SupportMapFragment, whose view is the blank map surface. */
    @Implements(SupportMapFragment.class)
    public static class Fragment {

        @Implementation
        protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            ready(callback);
        }
    }

    /** Hands the app a map once the main looper runs. */
    private static void ready(OnMapReadyCallback callback) {
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate.class, (proxy, method, args) ->
                ObjectWrapper.wrap(args != null && args.length > 0 && args[0] instanceof LatLng ? args[0] : null)));
        BitmapDescriptorFactory.zza(stub(com.google.android.gms.internal.maps.zzi.class, (proxy, method, args) -> defaultFor(method)));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(new Camera().delegate())));
    }

    /** One map's camera: its target and the idle listener the app set. */
    private static final class Camera {
        LatLng target = new LatLng(35.681, 139.767);
        Object idleListener;
        Class<?> idleType;

        IGoogleMapDelegate delegate() {
            return stub(IGoogleMapDelegate.class, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "moveCamera":
                    case "animateCamera":
                    case "animateCameraWithCallback":
                    case "animateCameraWithDurationAndCallback":
                        LatLng to = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                        if (to != null) target = to;
                        if (idleListener != null) new Handler(Looper.getMainLooper()).post(this::idle);
                        return null;
                    case "setOnCameraIdleListener":
                        idleListener = args[0];
                        idleType = method.getParameterTypes()[0];
                        if (idleListener != null) new Handler(Looper.getMainLooper()).post(this::idle);
                        return null;
                    case "getCameraPosition":
                        return new CameraPosition(target, 12.9f, 0f, 0f);
                    case "getProjection":
                        return stub(method.getReturnType(), (p, m, a) ->
                                "getVisibleRegion".equals(m.getName()) ? region() : defaultFor(m));
                    default:
                        return defaultFor(method);
                }
            });
        }

        private VisibleRegion region() {
            LatLng sw = new LatLng(target.latitude - SPAN, target.longitude - SPAN);
            LatLng ne = new LatLng(target.latitude + SPAN, target.longitude + SPAN);
            return new VisibleRegion(sw, new LatLng(sw.latitude, ne.longitude), new LatLng(ne.latitude, sw.longitude), ne,
                    new LatLngBounds(sw, ne));
        }

        private void idle() {
            for (Method m : idleType.getDeclaredMethods()) {
                if (m.getParameterCount() == 0 && !m.getName().equals("asBinder")) {
                    try {
                        m.invoke(idleListener);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** A delegate interface answered by the handler; the answers the handler leaves open are plain defaults. */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(HostMaps.class.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            return handler.invoke(proxy, method, args);
        });
    }

    private static Object defaultFor(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == String.class) return "";
        if (type.isInterface() && IInterface.class.isAssignableFrom(type)) {
            return stub(type, (p, m, a) -> defaultFor(m));
        }
        return null;
    }
}
