package com._1c.license.activator.ring;

import com._1c.license.activator.crypt.Converter;
import com._1c.license.activator.crypt.CryptException;
import com._1c.license.activator.crypt.EncryptChecker;
import com._1c.license.activator.crypt.StreamException;
import com._1c.license.activator.data.CustomerInfo;
import com._1c.license.activator.data.CustomerInfoValidateException;
import com._1c.license.activator.data.CustomerInfoValidator;
import com._1c.license.activator.data.LicensePermit;
import com._1c.license.activator.data.LicenseRequest;
import com._1c.license.activator.file.FileReadException;
import com._1c.license.activator.file.FileWriteException;
import com._1c.license.activator.hard.ComputerInfo;
import com._1c.license.activator.hard.ComputerInfoException;
import com._1c.license.activator.hard.ComputerInfoValidator;
import com._1c.license.activator.hard.HardInfo;
import com._1c.license.activator.soap.ResponseValidator;
import com._1c.license.activator.soap.ResponseValidatorException;
import com._1c.license.activator.soap.WebClient;
import com._1c.license.activator.storage.LicenseStorage;
import com._1c.license.activator.storage.StorageException;
import com._1c.ring.framework.definition.IFrameworkLogger;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.io.CharStreams;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Жизненный цикл активации.
 */
final class ActivateLifecycle {
    private final IFrameworkLogger logger;
    private final Converter converter;
    private final EncryptChecker encryptChecker;
    private final InputStream systemIn;
    private final PrintStream systemOut;
    // Call sites created by the bootstrap methods below.
    private static transient volatile Object[] callSites;

    public ActivateLifecycle(IFrameworkLogger logger, InputStream systemIn, PrintStream systemOut) {
        this.logger = logger;
        this.converter = new Converter();
        this.encryptChecker = new EncryptChecker();
        this.systemIn = systemIn;
        this.systemOut = systemOut;
    }

    public final ComputerInfo getComputerInfo() throws ComputerInfoException {
        return (ComputerInfo) invokeAction(new GetComputerInfo());
    }

    public final LicenseRequest getPrepare(final CustomerInfo customerInfo,
                                           final String serial,
                                           final String pinKey,
                                           final String prevPinKey,
                                           final boolean isCheckSilently) throws CustomerInfoValidateException, ComputerInfoException {

        new CustomerInfoValidator(customerInfo).validateFields();

        final ComputerInfo computerInfo = getComputerInfo();
        final ComputerInfoValidator validator = new ComputerInfoValidator(computerInfo);
        if (isCheckSilently) {
            for (String warning : validator.validateSilent()) {
                logger.warn(warning);
            }
        } else {
            validator.validate();
        }

        return new LicenseRequest.Builder()
                .customer(customerInfo)
                .pin(pinKey)
                .prevPin(prevPinKey)
                .time(new Date())
                .serial(serial)
                .computer(computerInfo)
                .build();
    }

    public final String getRequestBase64(final LicenseRequest licenseRequest) throws CryptException, StreamException {
        encryptChecker.checkEncryption();
        return converter.getBase64FromLicenseRequest(licenseRequest, true, true);
    }

    public final LicenseRequest getLicenseRequestFromBase64(final String requestBase64) throws CryptException, StreamException {
        encryptChecker.checkEncryption();
        return converter.getLicenseRequestFromBase64(requestBase64);
    }

    public final String acquire(final String requestBase64) throws ResponseValidatorException {
        final String activationCode = new WebClient().getLicense(requestBase64);
        new ResponseValidator().validate(activationCode);
        logger.debug(toStringOf(appendFirst(appendSecond(new StringBuilder(),
                ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.쫼("")), activationCode)));

        return activationCode;
    }

    public final String generateFileLicense(final LicenseRequest licenseRequest, final String activationCode) throws CryptException, StreamException {
        encryptChecker.checkEncryption();
        return converter.getBase64License(licenseRequest, activationCode);
    }

    public final String getFile(final File file) throws FileReadException {
        return (String) invokeReadAction(new ReadAction(file));
    }

    public void putFile(final File file, final String content) throws FileWriteException {
        invokeWriteAction(new WriteAction(file, null, content));
    }

    public LicensePermit getLicensePermit(final File licenceStorage, final String licenceName)
            throws CryptException, StreamException, StorageException, ComputerInfoException, IOException {
        Preconditions.checkArgument(licenceStorage != null, GetLicenseCommand$GetLicenseCommand.瘄(""));

        if (Strings.isNullOrEmpty(licenceName)) {
            final String licenceBase64 = readSystemInputWithPrintMessage(currentMessages().waiting_system_in());
            encryptChecker.checkEncryption();
            return converter.getLicensePermitFromBase64(licenceBase64);
        }

        final List<LicensePermit> permits = new LicenseStorage(licenceStorage).getLicensesByName(licenceName);
        if (permits.isEmpty()) {
            return null;
        }

        return permits.get(0);
    }

    public final LicensePermit getLicensePermitFromBase64(final String licensePermitBase64) throws CryptException, StreamException {
        encryptChecker.checkEncryption();
        return converter.getLicensePermitFromBase64(licensePermitBase64);
    }

    public String readSystemInputWithPrintMessage(String message) throws IOException {
        printPrompt(systemOut, message);
        final String result = readSystemInput().trim();
        printResult(systemOut, lineSeparator());
        return result;
    }

    public String readSystemInput() throws IOException {
        return CharStreams.toString(new InputStreamReader(systemIn));
    }

    // Bootstrap methods of the call sites; they are looked up by name and keep their names.
    private static Object 朁(Object caller, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[6];
            }
            if (callSites[2] == null) {
                callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(StringBuilder.class, "append", type.dropParameterTypes(0, 1)).asType(type));
            }
            return callSites[2];
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static Object 蚿(Object caller, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[6];
            }
            if (callSites[0] == null) {
                callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(AccessController.class, "doPrivileged", type).asType(type));
            }
            return callSites[0];
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static Object 晴(Object caller, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[6];
            }
            if (callSites[4] == null) {
                callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(PrintStream.class, "print", type.dropParameterTypes(0, 1)).asType(type));
            }
            return callSites[4];
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static Object Ψ(Object object, String string, MethodType methodType) {
        try {
            if (callSites == null) {
                callSites = new Object[6];
            }
            if (callSites[1] == null) {
                callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(StringBuilder.class, "toString", methodType.dropParameterTypes(0, 1)).asType(methodType));
            }
            return callSites[1];
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static Object ᡉ(Object object, String string, MethodType methodType) {
        try {
            if (callSites == null) {
                callSites = new Object[6];
            }
            if (callSites[5] == null) {
                callSites[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(System.class, "lineSeparator", methodType).asType(methodType));
            }
            return callSites[5];
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static Object 噁(Object object, String string, MethodType methodType) {
        try {
            if (callSites == null) {
                callSites = new Object[6];
            }
            if (callSites[3] == null) {
                callSites[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(LicenseDefaultProps.class, "getMessages", methodType).asType(methodType));
            }
            return callSites[3];
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable>RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static Object invokeAction(PrivilegedAction action) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(ActivateLifecycle.bootstrapHandle0(), MethodHandles.lookup(), "", ActivateLifecycle.actionType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            return ((CallSite)linkage.get()).getTarget().invokeExact(action);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle bootstrapHandle0() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ActivateLifecycle.class, "蚿", ActivateLifecycle.bootstrapType()), null);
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
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType actionType() {
        Class<?>[] parameters = {PrivilegedAction.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String toStringOf(StringBuilder stringBuilder) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(ActivateLifecycle.bootstrapHandle1(), MethodHandles.lookup(), "", ActivateLifecycle.toStringType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(2, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(stringBuilder);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle bootstrapHandle1() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(ActivateLifecycle.class, "Ψ", ActivateLifecycle.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.keep(3, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(3, null, linkageError);
            }
        }
        return (MethodHandle)linkage.get();
    }

    private static MethodType toStringType() {
        Class<?>[] parameters = {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static StringBuilder appendFirst(StringBuilder stringBuilder, String string) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(ActivateLifecycle.bootstrapHandle2(), MethodHandles.lookup(), "", ActivateLifecycle.appendType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(4, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(stringBuilder, string);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle bootstrapHandle2() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(ActivateLifecycle.class, "朁", ActivateLifecycle.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.keep(5, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(5, null, linkageError);
            }
        }
        return (MethodHandle)linkage.get();
    }

    private static MethodType appendType() {
        Class<?>[] parameters = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder appendSecond(StringBuilder stringBuilder, String string) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.site(ActivateLifecycle.bootstrapHandle2(), MethodHandles.lookup(), "", ActivateLifecycle.appendType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(6, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(stringBuilder, string);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static Object invokeReadAction(PrivilegedAction action) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.site(ActivateLifecycle.bootstrapHandle0(), MethodHandles.lookup(), "", ActivateLifecycle.actionType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(7, null, linkageError);
            }
        }
        try {
            return ((CallSite)linkage.get()).getTarget().invokeExact(action);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static Object invokeWriteAction(PrivilegedAction action) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.site(ActivateLifecycle.bootstrapHandle0(), MethodHandles.lookup(), "", ActivateLifecycle.actionType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(8, null, linkageError);
            }
        }
        try {
            return ((CallSite)linkage.get()).getTarget().invokeExact(action);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static LicenseDefaultProps.IMessagesList currentMessages() {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.site(ActivateLifecycle.bootstrapHandle3(), MethodHandles.lookup(), "", ActivateLifecycle.messagesType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(9, null, linkageError);
            }
        }
        try {
            return (LicenseDefaultProps.IMessagesList)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle bootstrapHandle3() {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, MethodHandles.lookup().findStatic(ActivateLifecycle.class, "噁", ActivateLifecycle.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.keep(10, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(10, null, linkageError);
            }
        }
        return (MethodHandle)linkage.get();
    }

    private static MethodType messagesType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(LicenseDefaultProps.IMessagesList.class, parameters);
    }

    private static void printPrompt(PrintStream printStream, String string) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.site(ActivateLifecycle.bootstrapHandle4(), MethodHandles.lookup(), "", ActivateLifecycle.printType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(11, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(printStream, string);
            return;
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle bootstrapHandle4() {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, MethodHandles.lookup().findStatic(ActivateLifecycle.class, "晴", ActivateLifecycle.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.keep(12, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(12, null, linkageError);
            }
        }
        return (MethodHandle)linkage.get();
    }

    private static MethodType printType() {
        Class<?>[] parameters = {PrintStream.class, String.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    private static void printResult(PrintStream printStream, String string) {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, Linkage.site(ActivateLifecycle.bootstrapHandle4(), MethodHandles.lookup(), "", ActivateLifecycle.printType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(13, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(printStream, string);
            return;
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String lineSeparator() {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14, Linkage.site(ActivateLifecycle.bootstrapHandle5(), MethodHandles.lookup(), "", ActivateLifecycle.lineType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(14, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle bootstrapHandle5() {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15, MethodHandles.lookup().findStatic(ActivateLifecycle.class, "ᡉ", ActivateLifecycle.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.keep(15, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(15, null, linkageError);
            }
        }
        return (MethodHandle)linkage.get();
    }

    private static MethodType lineType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(String.class, parameters);
    }

    // Caches the linked call site or bootstrap handle of each cell, or the error of linking it.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(18);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError linkageError) {
            this.value = value;
            this.error = linkageError;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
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

    /**
     * Читает информацию о компьютере.
     */
    static final class GetComputerInfo implements PrivilegedAction<ComputerInfo> {
        // Call site created by the bootstrap method below.
        private static transient volatile Object[] callSites;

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
                callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Executors.class, "newFixedThreadPool", type).asType(type));
            }
            return callSites[0];
        }

        private static ExecutorService newExecutor(int poolSize, ThreadFactory threadFactory) {
            Linkage linkage = Linkage.cells.get(16);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(16, Linkage.site(GetComputerInfo.bootstrapHandle0(), MethodHandles.lookup(), "", GetComputerInfo.executorType()), null);
                }
                catch (LinkageError linkageError) {
                    linkage = Linkage.keep(16, null, linkageError);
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
            Linkage linkage = Linkage.cells.get(17);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(17, MethodHandles.lookup().findStatic(GetComputerInfo.class, "還", ActivateLifecycle.bootstrapType()), null);
                }
                catch (ReflectiveOperationException reflectiveOperationException) {
                    linkage = Linkage.keep(17, null, Linkage.failure(reflectiveOperationException));
                }
                catch (LinkageError linkageError) {
                    linkage = Linkage.keep(17, null, linkageError);
                }
            }
            return (MethodHandle)linkage.get();
        }

        private static MethodType executorType() {
            Class<?>[] parameters = {int.class, ThreadFactory.class};
            return MethodType.methodType(ExecutorService.class, parameters);
        }
    }

    /**
     * Читает текст файла.
     */
    static final class ReadAction implements PrivilegedAction<String> {
        private final File file;

        ReadAction(File file) {
            this.file = file;
        }

        @Override
        public String run() {
            try {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new FileReadException(e.toString(), e);
            }
        }
    }

    /**
     * Записывает текст в файл (в UTF-8, если кодировка не задана).
     */
    static final class WriteAction implements PrivilegedAction<Void> {
        private final File file;
        private final Charset charset;
        private final String content;

        WriteAction(File file, Charset charset, String content) {
            this.file = file;
            this.charset = charset == null ? StandardCharsets.UTF_8 : charset;
            this.content = content;
        }

        @Override
        public Void run() {
            try {
                Files.write(file.toPath(), content.getBytes(charset));
                return null;
            } catch (IOException e) {
                throw new FileWriteException(e.toString(), e);
            }
        }
    }
}
