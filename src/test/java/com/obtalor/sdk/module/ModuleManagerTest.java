/*
 * Rewrites the module list inside the ModuleConfig singleton's properties so that loading meets
 * one class that does not exist and one that does. It then checks that the missing one is skipped
 * and the other is loaded under its key. The shipped properties are restored in finally because
 * the singleton outlives this test.
 */
package com.obtalor.sdk.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obtalor.sdk.TestKit;
import com.obtalor.sdk.base.config.AbsConfig;
import com.obtalor.sdk.base.inf.IModule;
import com.obtalor.sdk.module.config.ModuleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class ModuleManagerTest {

    /**
     * Public and static, with an implicit no-argument constructor; it records the module name that
     * onLoad is given.
     */
    public static class Probe implements IModule {
        String loadedAs;

        @Override
        public void onLoad(Application app, String moduleName, String moduleDexPath) {
            loadedAs = moduleName;
        }
    }

    @Test
    public void missingModuleClassIsSkippedAndTheOthersLoad() throws Exception {
        Application app = TestKit.startApp().getApplication();
        Field f = AbsConfig.class.getDeclaredField("mProperties");
        f.setAccessible(true);
        Properties config = (Properties) f.get(ModuleConfig.getInstance());
        // clone copies the table, and the string values it shares cannot change.
        Properties shipped = (Properties) config.clone();
        // modules lists keys in load order, each key naming a class. missing comes first, so a
        // loaded probe shows that loading goes on past the failure.
        config.setProperty("modules", "missing,probe");
        config.setProperty("missing", "com.obtalor.nowhere.Missing");
        config.setProperty("probe", Probe.class.getName());

        try {
            ModuleManager.getInstance().doLoadModule(app);
        } finally {
            config.clear();
            config.putAll(shipped);
        }

        assertNull(ModuleManager.getInstance().getModule("missing"));
        assertTrue(ModuleManager.getInstance().getModule("probe") instanceof Probe);
        assertEquals("probe", ((Probe) ModuleManager.getInstance().getModule("probe")).loadedAs);
    }
}
