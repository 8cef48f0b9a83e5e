package app.scene;

import java.lang.reflect.Method;

/** The reflective methods that name a class's module: Class.getModule, Module.getDescriptor, ModuleDescriptor.name. */
public final class ModuleMethods {
    public final Method getModuleMethod;
    public final Method getDescriptorMethod;
    public final Method nameMethod;

    public ModuleMethods(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
        this.getModuleMethod = getModuleMethod;
        this.getDescriptorMethod = getDescriptorMethod;
        this.nameMethod = nameMethod;
    }
}
