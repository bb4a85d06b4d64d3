package com._1c.license.activator.ring;

import com._1c.license.activator.data.LicenseRequest;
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
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GenerateLicenseCommand extends Command<String> {

  @NamedParam(name = "request", required = true)
  private File inputRequest;

  @NamedParam(name = "response", required = true)
  private File inputResponse;

  @NamedParam(name = "license")
  private File output;

  // Call sites created by the bootstrap methods below, by slot.
  private static transient volatile Object[] callSites;

  @Override
  public String execute(CommandContext context) throws CommandFailedException {
    var lifecycle = new ActivateLifecycle(context.getLogger(), System.in, System.out);
    try {
      String request = readRequestText(lifecycle, inputRequest);
      String response = readResponseText(lifecycle, inputResponse);
      LicenseRequest modelRequest = parseRequest(lifecycle, request);
      String license = generateLicense(lifecycle, modelRequest, response);
      if (output == null) {
        return license; // no output file: the license text is the result
      }
      writeLicense(lifecycle, output, license);
    } catch (Exception e) {
      throw new CommandFailedException(errorMessages().generate_exception(), e);
    }
    return successMessages().license_received();
  }

  public final String getDescription() {
    return descriptionMessages().description_generate();
  }

  public final String getParameterDescription(String name) {
    int index = -1;
    // string switch: hash code first, then equality
    switch (parameterHash(name)) {
      case -340323263:
        if (matchesResponseKey(name, ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.쫼(""))) {
          index = 1;
        }
        break;
      case 3433509:
        if (matchesPathKey(name, ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.쫼(""))) {
          index = 3;
        }
        break;
      case 166757441:
        if (matchesLicenseKey(name, ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.쫼(""))) {
          index = 2;
        }
        break;
      case 1095692943:
        if (matchesRequestKey(name, ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.쫼(""))) {
          index = 0;
        }
        break;
      default:
        break;
    }
    switch (index) {
      case 0:
        return requestFileMessage().file_request();

      case 1:
        return responseFileMessage().file_response();

      case 2:
        return licenseFileMessage().file_license();

      case 3:
        return pathMessage().path();

      default:
        return null;
    }
  }

  private static Object 朓(Object caller, String name, MethodType type) {
    try {
      if (callSites == null) {
        callSites = new Object[7];
      }
      if (callSites[3] == null) {
        callSites[3] =
            new ConstantCallSite(
                MethodHandles.lookup()
                    .findStatic(
                        LicenseDefaultProps.class, "getMessages",
                        type)
                    .asType(type));
      }
      return callSites[3];
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Object 뀖(Object caller, String name, MethodType type) {
    try {
      if (callSites == null) {
        callSites = new Object[7];
      }
      if (callSites[6] == null) {
        callSites[6] =
            new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(
                        String.class, "equals",
                        type.dropParameterTypes(0, 1))
                    .asType(type));
      }
      return callSites[6];
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Object 곝(Object caller, String name, MethodType type) {
    try {
      if (callSites == null) {
        callSites = new Object[7];
      }
      if (callSites[0] == null) {
        callSites[0] =
            new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(
                        ActivateLifecycle.class, "getFile",
                        type.dropParameterTypes(0, 1))
                    .asType(type));
      }
      return callSites[0];
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Object 酧(Object caller, String name, MethodType type) {
    try {
      if (callSites == null) {
        callSites = new Object[7];
      }
      if (callSites[1] == null) {
        callSites[1] =
            new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(
                        ActivateLifecycle.class, "generateFileLicense",
                        type.dropParameterTypes(0, 1))
                    .asType(type));
      }
      return callSites[1];
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Object ᑊ(Object caller, String name, MethodType type) {
    try {
      if (callSites == null) {
        callSites = new Object[7];
      }
      if (callSites[2] == null) {
        callSites[2] =
            new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(
                        ActivateLifecycle.class, "getLicenseRequestFromBase64",
                        type.dropParameterTypes(0, 1))
                    .asType(type));
      }
      return callSites[2];
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Object 暑(Object caller, String name, MethodType type) {
    try {
      if (callSites == null) {
        callSites = new Object[7];
      }
      if (callSites[4] == null) {
        callSites[4] =
            new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(
                        ActivateLifecycle.class, "putFile",
                        type.dropParameterTypes(0, 1))
                    .asType(type));
      }
      return callSites[4];
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Object 꺷(Object caller, String name, MethodType type) {
    try {
      if (callSites == null) {
        callSites = new Object[7];
      }
      if (callSites[5] == null) {
        callSites[5] =
            new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(
                        String.class, "hashCode",
                        type.dropParameterTypes(0, 1))
                    .asType(type));
      }
      return callSites[5];
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  private static String readRequestText(ActivateLifecycle lifecycle, File file) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                0,
                CallSiteLinkage.site(
                    readTextHandle(), MethodHandles.lookup(), "", readTextType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(0, null, error);
      }
    try {
      return (String) ((CallSite) linked.get()).getTarget().invokeExact(lifecycle, file);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static MethodHandle readTextHandle() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                1,
                MethodHandles.lookup()
                    .findStatic(
                        GenerateLicenseCommand.class,
                        "곝",
                        bootstrapType()),
                null);
      } catch (ReflectiveOperationException error) {
        linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(1, null, error);
      }
    return ((MethodHandle) linked.get());
  }

  private static MethodType bootstrapType() {
    Class<?>[] parameters = {Object.class, String.class, MethodType.class};
    return MethodType.methodType(Object.class, parameters);
  }

  private static MethodType readTextType() {
    Class<?>[] parameters = {ActivateLifecycle.class, File.class};
    return MethodType.methodType(String.class, parameters);
  }

  private static String readResponseText(ActivateLifecycle lifecycle, File file) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                2,
                CallSiteLinkage.site(
                    readTextHandle(), MethodHandles.lookup(), "", readTextType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(2, null, error);
      }
    try {
      return (String) ((CallSite) linked.get()).getTarget().invokeExact(lifecycle, file);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static String generateLicense(ActivateLifecycle lifecycle, LicenseRequest request,
      String response) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                3,
                CallSiteLinkage.site(
                    generateHandle(), MethodHandles.lookup(), "", generateType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(3, null, error);
      }
    try {
      return (String)
          ((CallSite) linked.get()).getTarget().invokeExact(lifecycle, request, response);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static MethodHandle generateHandle() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                4,
                MethodHandles.lookup()
                    .findStatic(
                        GenerateLicenseCommand.class,
                        "酧",
                        bootstrapType()),
                null);
      } catch (ReflectiveOperationException error) {
        linked = CallSiteLinkage.keep(4, null, CallSiteLinkage.failure(error));
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(4, null, error);
      }
    return ((MethodHandle) linked.get());
  }

  private static MethodType generateType() {
    Class<?>[] parameters = {ActivateLifecycle.class, LicenseRequest.class, String.class};
    return MethodType.methodType(String.class, parameters);
  }

  private static LicenseRequest parseRequest(ActivateLifecycle lifecycle, String text) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                5,
                CallSiteLinkage.site(parseHandle(), MethodHandles.lookup(), "", parseType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(5, null, error);
      }
    try {
      return (LicenseRequest) ((CallSite) linked.get()).getTarget().invokeExact(lifecycle, text);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static MethodHandle parseHandle() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                6,
                MethodHandles.lookup()
                    .findStatic(
                        GenerateLicenseCommand.class,
                        "ᑊ",
                        bootstrapType()),
                null);
      } catch (ReflectiveOperationException error) {
        linked = CallSiteLinkage.keep(6, null, CallSiteLinkage.failure(error));
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(6, null, error);
      }
    return ((MethodHandle) linked.get());
  }

  private static MethodType parseType() {
    Class<?>[] parameters = {ActivateLifecycle.class, String.class};
    return MethodType.methodType(LicenseRequest.class, parameters);
  }

  private static void writeLicense(ActivateLifecycle lifecycle, File file, String license) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                7,
                CallSiteLinkage.site(writeHandle(), MethodHandles.lookup(), "", writeType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(7, null, error);
      }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(lifecycle, file, license);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static MethodHandle writeHandle() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                8,
                MethodHandles.lookup()
                    .findStatic(
                        GenerateLicenseCommand.class,
                        "暑",
                        bootstrapType()),
                null);
      } catch (ReflectiveOperationException error) {
        linked = CallSiteLinkage.keep(8, null, CallSiteLinkage.failure(error));
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(8, null, error);
      }
    return ((MethodHandle) linked.get());
  }

  private static MethodType writeType() {
    Class<?>[] parameters = {ActivateLifecycle.class, File.class, String.class};
    return MethodType.methodType(void.class, parameters);
  }

  private static LicenseDefaultProps.IMessagesList errorMessages() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                9,
                CallSiteLinkage.site(
                    messagesHandle(), MethodHandles.lookup(), "", messagesType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(9, null, error);
      }
    try {
      return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static MethodHandle messagesHandle() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                10,
                MethodHandles.lookup()
                    .findStatic(
                        GenerateLicenseCommand.class,
                        "朓",
                        bootstrapType()),
                null);
      } catch (ReflectiveOperationException error) {
        linked = CallSiteLinkage.keep(10, null, CallSiteLinkage.failure(error));
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(10, null, error);
      }
    return ((MethodHandle) linked.get());
  }

  private static MethodType messagesType() {
    Class<?>[] parameters = {};
    return MethodType.methodType(LicenseDefaultProps.IMessagesList.class, parameters);
  }

  private static LicenseDefaultProps.IMessagesList successMessages() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                11,
                CallSiteLinkage.site(
                    messagesHandle(), MethodHandles.lookup(), "", messagesType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(11, null, error);
      }
    try {
      return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static LicenseDefaultProps.IMessagesList descriptionMessages() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                12,
                CallSiteLinkage.site(
                    messagesHandle(), MethodHandles.lookup(), "", messagesType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(12, null, error);
      }
    try {
      return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static int parameterHash(String name) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                13,
                CallSiteLinkage.site(
                    indexHandle(), MethodHandles.lookup(), "", indexType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(13, null, error);
      }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(name);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static MethodHandle indexHandle() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                14,
                MethodHandles.lookup()
                    .findStatic(
                        GenerateLicenseCommand.class,
                        "꺷",
                        bootstrapType()),
                null);
      } catch (ReflectiveOperationException error) {
        linked = CallSiteLinkage.keep(14, null, CallSiteLinkage.failure(error));
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(14, null, error);
      }
    return ((MethodHandle) linked.get());
  }

  private static MethodType indexType() {
    Class<?>[] parameters = {String.class};
    return MethodType.methodType(int.class, parameters);
  }

  private static boolean matchesResponseKey(String name, Object key) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                15,
                CallSiteLinkage.site(matchHandle(), MethodHandles.lookup(), "", matchType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(15, null, error);
      }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(name, key);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static MethodHandle matchHandle() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                16,
                MethodHandles.lookup()
                    .findStatic(
                        GenerateLicenseCommand.class,
                        "뀖",
                        bootstrapType()),
                null);
      } catch (ReflectiveOperationException error) {
        linked = CallSiteLinkage.keep(16, null, CallSiteLinkage.failure(error));
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(16, null, error);
      }
    return ((MethodHandle) linked.get());
  }

  private static MethodType matchType() {
    Class<?>[] parameters = {String.class, Object.class};
    return MethodType.methodType(boolean.class, parameters);
  }

  private static boolean matchesPathKey(String name, Object key) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                17,
                CallSiteLinkage.site(matchHandle(), MethodHandles.lookup(), "", matchType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(17, null, error);
      }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(name, key);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static boolean matchesLicenseKey(String name, Object key) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                18,
                CallSiteLinkage.site(matchHandle(), MethodHandles.lookup(), "", matchType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(18, null, error);
      }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(name, key);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static boolean matchesRequestKey(String name, Object key) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                19,
                CallSiteLinkage.site(matchHandle(), MethodHandles.lookup(), "", matchType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(19, null, error);
      }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(name, key);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static LicenseDefaultProps.IMessagesList requestFileMessage() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                20,
                CallSiteLinkage.site(
                    messagesHandle(), MethodHandles.lookup(), "", messagesType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(20, null, error);
      }
    try {
      return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static LicenseDefaultProps.IMessagesList responseFileMessage() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(21);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                21,
                CallSiteLinkage.site(
                    messagesHandle(), MethodHandles.lookup(), "", messagesType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(21, null, error);
      }
    try {
      return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static LicenseDefaultProps.IMessagesList licenseFileMessage() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(22);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                22,
                CallSiteLinkage.site(
                    messagesHandle(), MethodHandles.lookup(), "", messagesType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(22, null, error);
      }
    try {
      return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static LicenseDefaultProps.IMessagesList pathMessage() {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(23);
    if (linked == null)
      try {
        linked =
            CallSiteLinkage.keep(
                23,
                CallSiteLinkage.site(
                    messagesHandle(), MethodHandles.lookup(), "", messagesType()),
                null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(23, null, error);
      }
    try {
      return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static final class CallSiteLinkage {
    static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(24);
    final Object value;
    final LinkageError error;

    CallSiteLinkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
      return cells.get(cell);
    }

    Object get() {
      if (error != null) throw error;
      return value;
    }

    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object result = bootstrap.invokeWithArguments(arguments);
        if (!(result instanceof CallSite)) throw new ClassCastException();
        if (!((CallSite) result).getTarget().type().equals(arguments[2]))
          throw new WrongMethodTypeException();
        return result;
      } catch (Error error) {
        throw error;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0)
            != MethodHandles.Lookup.class) throw new BootstrapMethodError();
        return MethodHandles.identity((Class<?>) arguments[2])
            .invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    static LinkageError failure(ReflectiveOperationException error) {
      if (error.getCause() instanceof LinkageError) return (LinkageError) error.getCause();
      LinkageError out = new IncompatibleClassChangeError(error.getMessage());
      if (error instanceof IllegalAccessException) out = new IllegalAccessError(error.getMessage());
      if (error instanceof NoSuchMethodException) out = new NoSuchMethodError(error.getMessage());
      if (error instanceof NoSuchFieldException) out = new NoSuchFieldError(error.getMessage());
      out.initCause(error.getCause() == null ? error : error.getCause());
      return out;
    }

    static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
      throw (T) t;
    }
  }
}
