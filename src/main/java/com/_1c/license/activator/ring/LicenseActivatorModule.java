package com._1c.license.activator.ring;

import com._1c.ring.framework.definition.Module;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class LicenseActivatorModule extends Module {

	@Override
	public String getShortDescription() {
		return messages().description_module();
	}

	@Override
	public void configure() {
		forSystem();
		addCommand(GetLicenseCommand$GetLicenseCommand.瘄(""), ActivateLicenseCommand.class);
		addCommand(GetLicenseCommand$GetLicenseCommand.瘄(""), ListLicenseCommand.class);
		addCommand(GetLicenseCommand$GetLicenseCommand.瘄(""), InfoLicenseCommand.class);
		addCommand(GetLicenseCommand$GetLicenseCommand.瘄(""), RemoveLicenseCommand.class);
		addCommand(GetLicenseCommand$GetLicenseCommand.瘄(""), PrepareLicenseCommand.class);
		addCommand(GetLicenseCommand$GetLicenseCommand.瘄(""), AcquireLicenseCommand.class);
		addCommand(GetLicenseCommand$GetLicenseCommand.瘄(""), GenerateLicenseCommand.class);
		addCommand(GetLicenseCommand$GetLicenseCommand.瘄(""), GetLicenseCommand.class);
		addCommand(GetLicenseCommand$GetLicenseCommand.瘄(""), PutLicenseCommand.class);
		addCommand(GetLicenseCommand$GetLicenseCommand.瘄(""), ValidateLicenseCommand.class);
	}

	private static transient volatile Object[] callSites;

	// Bootstrap method that links the messages call site to a static factory.
	private static Object callSite(Object target, String requestor, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) callSites = new Object[1];
		if (callSites[0] == null) callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(LicenseDefaultProps.class, "getMessages", type).asType(type));
		return callSites[0];
	}

	private static LicenseDefaultProps.IMessagesList messages() {
		Linkage site = Linkage.cells.get(0);
		if (site == null) try {
			site = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", messagesType()), null);
		} catch (LinkageError error) {
			site = Linkage.keep(0, null, error);
		}
		try {
			return (LicenseDefaultProps.IMessagesList)((CallSite)site.get()).getTarget().invokeExact();
		} catch (Throwable error) {
			throw Linkage.<RuntimeException>pass(error);
		}
	}

	private static MethodHandle bootstrapHandle() {
		Linkage site = Linkage.cells.get(1);
		if (site == null) try {
			site = Linkage.keep(1, MethodHandles.lookup().findStatic(LicenseActivatorModule.class, "callSite", bootstrapType()), null);
		} catch (ReflectiveOperationException error) {
			site = Linkage.keep(1, null, Linkage.failure(error));
		} catch (LinkageError error) {
			site = Linkage.keep(1, null, error);
		}
		return (MethodHandle)site.get();
	}

	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
	}

	private static MethodType messagesType() {
		return MethodType.methodType(LicenseDefaultProps.IMessagesList.class);
	}

	// Caches a linked value or the linkage error per slot, first writer wins.
	private static final class Linkage {

		final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int index, Object value, LinkageError error) {
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		Object get() {
			if (error != null) throw error;
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object result = bootstrap.invokeWithArguments(arguments);
				if (result instanceof CallSite == false) throw new ClassCastException();
				if (((CallSite)result).getTarget().type().equals(arguments[2]) == false) throw new WrongMethodTypeException();
				return result;
			} catch (Error error) {
				throw error;
			} catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		static LinkageError failure(ReflectiveOperationException reflective) {
			if (reflective.getCause() instanceof LinkageError) return (LinkageError)reflective.getCause();
			LinkageError error = new IncompatibleClassChangeError(reflective.getMessage());
			if (reflective instanceof IllegalAccessException) error = new IllegalAccessError(reflective.getMessage());
			if (reflective instanceof NoSuchMethodException) error = new NoSuchMethodError(reflective.getMessage());
			if (reflective instanceof NoSuchFieldException) error = new NoSuchFieldError(reflective.getMessage());
			error.initCause(reflective.getCause() == null ? reflective : reflective.getCause());
			return error;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable cause) throws T {
			throw (T)cause;
		}
	}
}
