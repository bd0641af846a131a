/*
 * Stand-in for Weex's WXSDKEngine (com.taobao.weex), a JS engine no registry here serves: the
 * module registry, and the call a page's JS makes to a registered module's @JSMethod by name (one
 * module object per instance, bound to it). No JS engine runs here: a caller calls callModuleMethod.
 */
package com.taobao.weex;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> MODULES = new HashMap<>();

    /**
     * Always true here, with no check of name or class; Weex's registerModule answers false when
     * registration fails.
     */
    public static synchronized boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        MODULES.put(moduleName, moduleClass);
        return true;
    }

    public static Object callModuleMethod(WXSDKInstance instance, String moduleName, String methodName, Object... args) {
        Class<? extends WXModule> moduleClass;
        synchronized (WXSDKEngine.class) {
            moduleClass = MODULES.get(moduleName);
        }
        if (moduleClass == null) {
            throw new IllegalArgumentException("module not registered: " + moduleName);
        }
        try {
            WXModule module = instance.modules.get(moduleName);
            if (module == null) {
                module = moduleClass.getDeclaredConstructor().newInstance();
                module.mWXSDKInstance = instance;
                instance.modules.put(moduleName, module);
            }
            for (Method method : moduleClass.getMethods()) {
                if (method.getName().equals(methodName) && method.isAnnotationPresent(JSMethod.class)
                        && method.getParameterCount() == args.length) {
                    return method.invoke(module, args);
                }
            }
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalArgumentException("no @JSMethod " + methodName + " in module " + moduleName);
    }
}
