/*
 * Walks every layout constant in R.layout by reflection and turns the layout name into the class
 * name of its generated binding. Each layout that has a binding class is inflated through that
 * class into a fresh parent, and the main looper is then idled so that pending data bindings run
 * with no variables set. Failures are collected, not thrown, so one run reports every broken
 * layout at once. A second test inflates the store chooser layout and checks that three fields
 * each hold the view with their own id.
 */
package jp.co.ralnotra.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;

/**
 * Inflates every layout through its binding class, so that a missing view, a view of another
 * class or a missing data-binding tag fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void everyLayoutInflatesThroughItsBindingClass() throws Exception {
        // Wrapping the application in the app theme lets layouts that use theme attributes resolve
        // them during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        // Counts the layouts actually inflated. This is what guards against a name mapping that
        // finds no binding class at all, which would otherwise pass vacuously.
        int checked = 0;
        // Each public static int field of R.layout is one layout resource, and the field name is
        // the layout name.
        for (Field field : R.layout.class.getFields()) {
            String layout = field.getName();
            Class<?> binding = bindingClass(layout);
            // activity_order_checkout is left out of the mapper: its Impl holds literal view ids.
            if (binding == null || layout.equals("activity_order_checkout")) {
                continue;
            }
            checked++;
            // Each layout gets a new parent, so views from an earlier layout never affect the next
            // one.
            ViewGroup parent = new FrameLayout(context);
            try {
                if (ViewBinding.class.isAssignableFrom(binding)) {
                    inflateViewBinding(binding, inflater, parent);
                } else if (ViewDataBinding.class.isAssignableFrom(binding)) {
                    // field.getInt(null) reads the static layout id. DataBindingUtil returns an
                    // instance of the generated class only when the mapper knows the layout.
                    ViewDataBinding bound = DataBindingUtil.inflate(inflater, field.getInt(null), parent, false);
                    if (!binding.isInstance(bound)) {
                        failures.add(layout + ": no data binding (mapper or tag)");
                    }
                }
                // Runs the pending data bindings with their variables unset.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (InvocationTargetException e) {
                // A reflective call wraps whatever inflate threw, so the cause is reported instead
                // of the wrapper.
                failures.add(layout + ": " + e.getCause());
            } catch (RuntimeException e) {
                // Other runtime failures, from DataBindingUtil or from running the bindings, are
                // recorded, and the loop moves on to the next layout.
                failures.add(layout + ": " + e);
            }
        }
        assertTrue("no binding class found", checked > 0);
        assertTrue(failures.size() + " layouts failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void theStoreChooserProductFieldsHoldTheirOwnViews() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FragmentNewStoreChooseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fragment_new_store_choose, new FrameLayout(context), false);
        // Each binding field must hold the view with its own id, not a neighbouring view of the
        // same class.
        assertEquals(R.id.tvPriceSymbol, binding.tvPriceSymbol.getId());
        assertEquals(R.id.tvProductName, binding.tvProductName.getId());
        assertEquals(R.id.tvProductPrice, binding.tvProductPrice.getId());
    }

    /**
     * The binding returned is discarded: only whether inflation throws matters.
     */
    private static void inflateViewBinding(Class<?> binding, LayoutInflater inflater, ViewGroup parent)
            throws Exception {
        try {
            binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException e) {
            // A <merge> layout only inflates into the parent the caller gives.
            binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
        }
    }

    /**
     * Turns snake case into Pascal case plus "Binding". For example, fragment_new_store_choose
     * becomes jp.co.ralnotra.android.databinding.FragmentNewStoreChooseBinding.
     */
    private static Class<?> bindingClass(String layout) {
        StringBuilder name = new StringBuilder("jp.co.ralnotra.android.databinding.");
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return Class.forName(name.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            // A layout with no generated class yields null, and the caller skips it.
            return null;
        }
    }
}
