package com._1c.license.activator.ring;

import com._1c.license.activator.hard.ComputerInfo;
import com._1c.license.activator.hard.HardInfo;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.security.PrivilegedAction;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Читает информацию о компьютере.
 */
final class ActivateLifecycle$GetComputerInfo implements PrivilegedAction<ComputerInfo> {
    // Call site created by the bootstrap method below.
    private static transient volatile Object[] callSites;

    ActivateLifecycle$GetComputerInfo() {
        // empty
    }

    @Override
    public ComputerInfo run() {
        final ExecutorService executor = newExecutor(
            2,
            new DefaultThreadFactory(GetLicenseCommand$GetLicenseCommand.瘄(""))
        );
        final ComputerInfo computerInfo = new HardInfo(executor).getComputerInfo();
        executor.shutdown();
        return computerInfo;
    }

    // Bootstrap method of the call site; it is looked up by name and keeps its name.
    private static Object 還(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[1];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(java.util.concurrent.Executors.class, "newFixedThreadPool", type).asType(type));
        }
        return callSites[0];
    }

    private static ExecutorService newExecutor(int poolSize, ThreadFactory threadFactory) {
        Linkage linkage = (Linkage)Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site((MethodHandle)ActivateLifecycle$GetComputerInfo.bootstrapHandle0(), (MethodHandles.Lookup)MethodHandles.lookup() , "", ActivateLifecycle$GetComputerInfo.executorType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            return (ExecutorService)((CallSite)linkage.get()).getTarget().invokeExact(poolSize, threadFactory);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle bootstrapHandle0() {
        Linkage linkage = (Linkage)Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ActivateLifecycle$GetComputerInfo.class, "還", ActivateLifecycle$GetComputerInfo.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(1, null, linkageError);
            }
        }
        return (MethodHandle)linkage.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] arrclass = new Class[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, arrclass);
    }

    private static MethodType executorType() {
        Class<?>[] arrclass = new Class[]{int.class, ThreadFactory.class};
        return MethodType.methodType(ExecutorService.class, arrclass);
    }

    // Caches the linked call site or bootstrap handle of each cell, or the error of linking it.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(2);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError linkageError) {
            this.value = value;
            this.error = linkageError;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return (Linkage)cells.get(index);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle bootstrap, Object ... args) {
            try {
                Object object = bootstrap.invokeWithArguments(args);
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                }
                MethodType methodType = ((CallSite)object).getTarget().type();
                MethodType methodType2 = (MethodType)args[2];
                if (!methodType.equals(methodType2)) {
                    throw new WrongMethodTypeException();
                }
                return object;
            }
            catch (Error object) {
                throw object;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object ... args) {
            try {
                if (bootstrap.type().parameterCount() < 2) {
                    throw new BootstrapMethodError();
                }
                if (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Class constantType = (Class)args[2];
                return MethodHandles.identity(constantType).invoke(bootstrap.invokeWithArguments(args));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError)reflectiveOperationException.getCause();
            }
            LinkageError linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            linkageError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return linkageError;
        }

        static <T extends Throwable>RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
