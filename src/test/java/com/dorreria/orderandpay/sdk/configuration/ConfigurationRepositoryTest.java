/*
 * Stores a password through the shared configuration provider and checks two things. It must read
 * back unchanged. Neither preference file may hold it as a stored value. containsValue only
 * matches whole values, so the check passes when the stored form differs from the plain password
 * at all.
 */
package com.dorreria.orderandpay.sdk.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.dorreria.orderandpay.sdk.DorreriaOrderPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationRepositoryTest {

    @Test
    public void aRememberedPasswordIsKeptButNotAsPlainText() {
        ConfigurationProvider configuration = DorreriaOrderPay.Companion.sharedInstance().getConfigurationProvider();
        configuration.setUserPassword("Passw0rd!");

        assertEquals("Passw0rd!", configuration.getUserPassword());
        // Both the plain and the secure preference files are scanned, and the message names the
        // file that failed.
        for (String file : new String[]{"DORRERIA_ORDER_AND_PAY_PRIVATE_PREFERENCES_V1", "DORRERIA_ORDER_AND_PAY_SECURE_PREFERENCES_V1"}) {
            assertFalse(file, RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE)
                    .getAll().containsValue("Passw0rd!"));
        }
    }
}
