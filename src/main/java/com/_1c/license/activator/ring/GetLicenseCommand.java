package com._1c.license.activator.ring;

import com._1c.license.activator.file.FileWriteException;
import com._1c.license.activator.hard.LicensePath;
import com._1c.license.activator.storage.LicenseStorage;
import com._1c.ring.framework.definition.Command;
import com._1c.ring.framework.definition.CommandContext;
import com._1c.ring.framework.definition.CommandFailedException;
import com._1c.ring.framework.definition.NamedParam;

import java.io.File;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GetLicenseCommand extends Command<String> {

    @NamedParam(name = "path")
    private File path;

    @NamedParam(name = "name", required = true)
    private String name;

    @NamedParam(name = "license")
    private File output;

    // Call sites created by the bootstrap methods, one slot per bootstrap method
    private static transient volatile Object[] callSites;

    @Override
    public String execute(final CommandContext context) throws CommandFailedException {

        String result = receivedMessages().license_received();
        ActivateLifecycle lifecycle = new ActivateLifecycle(context.getLogger(), System.in, System.out);

        List<String> licenses;

        try {
            if (path == null) {
                this.path = new LicensePath().getPath();
            }
            LicenseStorage storage = new LicenseStorage(this.path);
            licenses = storage.getEncryptedLicensesByName(this.name);
        } catch (Exception e) {
            throw new CommandFailedException(storageErrorMessages().get_exception(), e);
        }

        if (licenses.isEmpty()) {
            throw new CommandFailedException(buildMessage(appendLast(appendMiddle(appendFirst(new StringBuilder(),
                    notFoundErrorMessages().get_exception()), StringDecryptor.decrypt("")),
                    notFoundMessages().license_not_found())));
        }

        try {
            String license = licenses.get(0);
            if (output != null) {
                writeLicense(lifecycle, output, license);
            } else {
                result = license;
            }
            return result;
        } catch (FileWriteException e) {
            throw new CommandFailedException(writeErrorMessages().get_exception(), e);
        }
    }

    @Override
    public final String getDescription() {
        return descriptionMessages().description_get();
    }

    @Override
    public final String getParameterDescription(final String name) {
        int index = -1;
        // The parameter is matched by hash first, then by equality
        switch (parameterHash(name)) {
            case 3373707:
                if (matchesNameKey(name, ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
                    index = 0;
                }
                break;
            case 3433509:
                if (matchesPathKey(name, ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
                    index = 2;
                }
                break;
            case 166757441:
                if (matchesLicenseKey(name, ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decrypt(""))) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0: {
                return licenseNameMessages().license_name();
            }
            case 1: {
                return fileLicenseMessages().file_license();
            }
            case 2: {
                return pathMessages().path();
            }
            default:
                return null;
        }
    }

    // Bootstrap methods; each caches its call site in its own slot of callSites
    private static Object ᴰ(Object lookup, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[6];
            }
            if (callSites[3] == null) {
                callSites[3] = new ConstantCallSite(MethodHandles.lookup()
                        .findVirtual(ActivateLifecycle.class, "putFile",
                        type.dropParameterTypes(0, 1)).asType(type));
            }
            return callSites[3];
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Object 緺(Object lookup, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[6];
            }
            if (callSites[2] == null) {
                callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                        .findStatic(LicenseDefaultProps.class, "getMessages",
                        type).asType(type));
            }
            return callSites[2];
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Object 禨(Object lookup, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[6];
            }
            if (callSites[5] == null) {
                callSites[5] = new ConstantCallSite(MethodHandles.lookup()
                        .findVirtual(String.class, "equals",
                        type.dropParameterTypes(0, 1)).asType(type));
            }
            return callSites[5];
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Object 䂧(Object lookup, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[6];
            }
            if (callSites[4] == null) {
                callSites[4] = new ConstantCallSite(MethodHandles.lookup()
                        .findVirtual(String.class, "hashCode",
                        type.dropParameterTypes(0, 1)).asType(type));
            }
            return callSites[4];
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Object 僪(Object lookup, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[6];
            }
            if (callSites[1] == null) {
                callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                        .findVirtual(StringBuilder.class, "append",
                        type.dropParameterTypes(0, 1)).asType(type));
            }
            return callSites[1];
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Object ⵟ(Object lookup, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[6];
            }
            if (callSites[0] == null) {
                callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                        .findVirtual(StringBuilder.class, "toString",
                        type.dropParameterTypes(0, 1)).asType(type));
            }
            return callSites[0];
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static LicenseDefaultProps.IMessagesList receivedMessages() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(messagesBootstrap(), MethodHandles.lookup(), "", messagesType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle messagesBootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(GetLicenseCommand.class, "緺", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType messagesType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(LicenseDefaultProps.IMessagesList.class, parameters);
    }

    private static LicenseDefaultProps.IMessagesList storageErrorMessages() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(messagesBootstrap(), MethodHandles.lookup(), "", messagesType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String buildMessage(StringBuilder builder) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(buildBootstrap(), MethodHandles.lookup(), "", buildType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle buildBootstrap() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        MethodHandles.lookup().findStatic(GetLicenseCommand.class, "ⵟ", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(4, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType buildType() {
        Class<?>[] parameters = {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static StringBuilder appendLast(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle appendBootstrap() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        MethodHandles.lookup().findStatic(GetLicenseCommand.class, "僪", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType appendType() {
        Class<?>[] parameters = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder appendMiddle(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendFirst(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static LicenseDefaultProps.IMessagesList notFoundErrorMessages() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(messagesBootstrap(), MethodHandles.lookup(), "", messagesType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static LicenseDefaultProps.IMessagesList notFoundMessages() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(messagesBootstrap(), MethodHandles.lookup(), "", messagesType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void writeLicense(ActivateLifecycle lifecycle, File file, String license) throws FileWriteException {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(writeBootstrap(), MethodHandles.lookup(), "", writeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(lifecycle, file, license);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle writeBootstrap() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        MethodHandles.lookup().findStatic(GetLicenseCommand.class, "ᴰ", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(12, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType writeType() {
        Class<?>[] parameters = {ActivateLifecycle.class, File.class, String.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static LicenseDefaultProps.IMessagesList writeErrorMessages() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(messagesBootstrap(), MethodHandles.lookup(), "", messagesType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static LicenseDefaultProps.IMessagesList descriptionMessages() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(messagesBootstrap(), MethodHandles.lookup(), "", messagesType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int parameterHash(String parameter) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(hashBootstrap(), MethodHandles.lookup(), "", hashType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(parameter);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle hashBootstrap() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        MethodHandles.lookup().findStatic(GetLicenseCommand.class, "䂧", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(16, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType hashType() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static boolean matchesNameKey(String parameter, Object other) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(equalsBootstrap(), MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(parameter, other);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle equalsBootstrap() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        MethodHandles.lookup().findStatic(GetLicenseCommand.class, "禨", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(18, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType equalsType() {
        Class<?>[] parameters = {String.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static boolean matchesPathKey(String parameter, Object other) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(equalsBootstrap(), MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(parameter, other);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static boolean matchesLicenseKey(String parameter, Object other) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(equalsBootstrap(), MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(parameter, other);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static LicenseDefaultProps.IMessagesList licenseNameMessages() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(messagesBootstrap(), MethodHandles.lookup(), "", messagesType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static LicenseDefaultProps.IMessagesList fileLicenseMessages() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(messagesBootstrap(), MethodHandles.lookup(), "", messagesType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static LicenseDefaultProps.IMessagesList pathMessages() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(messagesBootstrap(), MethodHandles.lookup(), "", messagesType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // One lazily linked cell per call site, holding either the linked value or the linkage error
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(24);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
