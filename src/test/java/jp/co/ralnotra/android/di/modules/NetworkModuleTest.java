package jp.co.ralnotra.android.di.modules;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** The network module's providers, chained as the component would chain them. */
public class NetworkModuleTest {

    @Test
    public void theApiInterfaceIsProvided() {
        NetworkModule module = new NetworkModule();
        assertNotNull(module.providesApiInterface(
                module.providesRetrofit(module.providesOkHttpClient(), module.providesMoshi())));
    }
}
