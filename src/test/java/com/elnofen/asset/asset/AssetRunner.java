package com.elnofen.asset.asset;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The Baidu statistics SDK (com.baidu.mobstat), which the asset screens call in onResume/onPause,
 * fails bytecode verification once Robolectric instruments it ("Expecting a stackmap frame"): it
 * is loaded as it is.
 */
public class AssetRunner extends RobolectricTestRunner {

    public AssetRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("com.baidu.mobstat")
                .addClassNameTranslation("android.support.v4.app.Fragment", "androidx.fragment.app.Fragment")
                .addClassNameTranslation("android.support.v4.app.FragmentActivity", "androidx.fragment.app.FragmentActivity")
                .build();
    }
}
