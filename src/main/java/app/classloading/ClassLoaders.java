/*
 * Creates DelegateLastClassLoader instances, which look in their own dex path before asking the
 * parent loader.
 */
package app.classloading;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {
    public static DelegateLastClassLoader createDelegateLastClassLoader(java.lang.String dexPath,
            java.lang.ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void warmUp() {}
}
