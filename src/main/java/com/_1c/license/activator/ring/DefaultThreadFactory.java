package com._1c.license.activator.ring;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DefaultThreadFactory implements ThreadFactory {
	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultThreadFactory.class);
	private final AtomicInteger count;
	private final String namePrefix;
	private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
	private final ClassLoader contextClassLoader;
	private final int priority;

	public DefaultThreadFactory(String namePrefix) {
		this(namePrefix, null);
	}

	public DefaultThreadFactory(String namePrefix, ClassLoader contextClassLoader) {
		this(namePrefix, contextClassLoader, new LoggingUncaughtExceptionHandler(LOGGER), Thread.NORM_PRIORITY);
	}

	public DefaultThreadFactory(String namePrefix, ClassLoader contextClassLoader, String loggerName, int priority) {
		this(namePrefix, contextClassLoader,
				new LoggingUncaughtExceptionHandler(LoggerFactory.getLogger(loggerName)),
				priority);
	}

	public DefaultThreadFactory(String namePrefix, ClassLoader contextClassLoader,
			Thread.UncaughtExceptionHandler uncaughtExceptionHandler, int priority) {
		this.count = new AtomicInteger();
		this.namePrefix = namePrefix;
		this.contextClassLoader = contextClassLoader;
		this.uncaughtExceptionHandler = uncaughtExceptionHandler;
		this.priority = priority;
	}

	@Override
	public Thread newThread(Runnable r) {
		Thread thread = new Thread(r, this.generateThreadName());
		setDaemon(thread, true);
		if (this.contextClassLoader != null) {
			setContextClassLoader(thread, this.contextClassLoader);
		}

		setUncaughtExceptionHandler(thread, this.uncaughtExceptionHandler);
		setPriority(thread, this.priority);
		return thread;
	}

	private String generateThreadName() {
		return buildString(appendInt(appendChar(appendString(new StringBuilder(), this.namePrefix),
				'-'), incrementCount(this.count)));
	}

	private static Object 悎(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null) {
			callSiteCache = new Object[9];
		}

		if (callSiteCache[2] == null) {
			callSiteCache[2] = new ConstantCallSite(MethodHandles
					.lookup()
					.findVirtual(
							Thread.class, "setUncaughtExceptionHandler", type.dropParameterTypes(0, 1))
					.asType(type));
		}

		return callSiteCache[2];
	}

	private static Object 롬(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null) {
			callSiteCache = new Object[9];
		}

		if (callSiteCache[5] == null) {
			callSiteCache[5] = new ConstantCallSite(MethodHandles
					.lookup()
					.findVirtual(
							StringBuilder.class, "append", type.dropParameterTypes(0, 1))
					.asType(type));
		}

		return callSiteCache[5];
	}

	private static Object 蔺(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null) {
			callSiteCache = new Object[9];
		}

		if (callSiteCache[4] == null) {
			callSiteCache[4] = new ConstantCallSite(MethodHandles
					.lookup()
					.findVirtual(
							StringBuilder.class, "toString", type.dropParameterTypes(0, 1))
					.asType(type));
		}

		return callSiteCache[4];
	}

	private static Object 텟(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null) {
			callSiteCache = new Object[9];
		}

		if (callSiteCache[6] == null) {
			callSiteCache[6] = new ConstantCallSite(
					MethodHandles
							.lookup()
							.findVirtual(
									StringBuilder.class, "append",
									type.dropParameterTypes(0, 1)).asType(type));
		}

		return callSiteCache[6];
	}

	private static Object 㫅(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null) {
			callSiteCache = new Object[9];
		}

		if (callSiteCache[7] == null) {
			callSiteCache[7] = new ConstantCallSite(MethodHandles
					.lookup()
					.findVirtual(
							StringBuilder.class, "append", type.dropParameterTypes(0, 1))
					.asType(type));
		}

		return callSiteCache[7];
	}

	private static Object 纹(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null) {
			callSiteCache = new Object[9];
		}

		if (callSiteCache[8] == null) {
			callSiteCache[8] = new ConstantCallSite(MethodHandles
					.lookup()
					.findVirtual(
							AtomicInteger.class, "incrementAndGet", type.dropParameterTypes(0, 1))
					.asType(type));
		}

		return callSiteCache[8];
	}

	private static Object ಧ(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null) {
			callSiteCache = new Object[9];
		}

		if (callSiteCache[0] == null) {
			callSiteCache[0] = new ConstantCallSite(MethodHandles
					.lookup()
					.findVirtual(
							Thread.class, "setDaemon", type.dropParameterTypes(0, 1))
					.asType(type));
		}

		return callSiteCache[0];
	}

	private static Object 翿(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null) {
			callSiteCache = new Object[9];
		}

		if (callSiteCache[1] == null) {
			callSiteCache[1] = new ConstantCallSite(
					MethodHandles
							.lookup()
							.findVirtual(
									Thread.class, "setContextClassLoader",
									type.dropParameterTypes(0, 1)).asType(type));
		}

		return callSiteCache[1];
	}

	private static Object 昆(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null) {
			callSiteCache = new Object[9];
		}

		if (callSiteCache[3] == null) {
			callSiteCache[3] = new ConstantCallSite(
					MethodHandles
							.lookup()
							.findVirtual(
									Thread.class, "setPriority", type.dropParameterTypes(0, 1))
							.asType(type));
		}

		return callSiteCache[3];
	}

	private static void setDaemon(Thread thread, boolean daemon) {
		Linkage cs = Linkage.cells.get(0);
		if (cs == null) {
			try {
				cs = Linkage.keep(0,
						Linkage.site(DefaultThreadFactory.bootstrapHandle0(), MethodHandles.lookup(), "", siteType1()),
						null);
			} catch (LinkageError e) {
				cs = Linkage.keep(0, null, e);
			}
		}
		try {
			((CallSite) cs.get()).getTarget().invokeExact(thread, daemon);
		} catch (Throwable e) { throw Linkage.pass(e); }
	}
	private static MethodHandle bootstrapHandle0(){
		Linkage cs = Linkage.cells.get(1);
		if (cs == null) {
			try {
				cs = Linkage.keep(1, MethodHandles.lookup().findStatic(DefaultThreadFactory.class,
						"ಧ", bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				cs = Linkage.keep(1, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				cs = Linkage.keep(1, null, ex);
			}
		}
		return (MethodHandle)cs.get();
	}
	private static MethodType bootstrapType() {
		Class<?>[] types = new Class<?>[]{ Object.class , String.class , MethodType.class };
		return MethodType.methodType(Object.class, types);
	}
	private static MethodType siteType1(){
		Class<?>[] types = new Class<?>[]{ Thread.class , boolean.class };
		return MethodType.methodType(void.class, types);
	}
	private static void setContextClassLoader(Thread thread, ClassLoader loader){
		Linkage cs = Linkage.cells.get(2);
		if (cs == null) {
			try {
				cs = Linkage.keep(2,
						Linkage.site(DefaultThreadFactory.bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()),
						null);
			} catch (LinkageError e) {
				cs = Linkage.keep(2, null, e);
			}
		}
		try {
			((CallSite) cs.get()).getTarget().invokeExact(thread, loader);
		} catch (Throwable e) { throw Linkage.pass(e); }
	}
	private static MethodHandle bootstrapHandle1(){
		Linkage cs = Linkage.cells.get(3);
		if (cs == null) {
			try {
				cs = Linkage.keep(3, MethodHandles.lookup().findStatic(DefaultThreadFactory.class,
						"翿", bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				cs = Linkage.keep(3, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				cs = Linkage.keep(3, null, ex);
			}
		}
		return (MethodHandle)cs.get();
	}
	private static MethodType siteType2() {
		Class<?>[] types = new Class<?>[]{ Thread.class , ClassLoader.class };
		return MethodType.methodType(void.class, types);
	}
	private static void setUncaughtExceptionHandler(Thread thread, Thread.UncaughtExceptionHandler handler){
		Linkage cs = Linkage.cells.get(4);
		if (cs == null) {
			try {
				cs = Linkage.keep(4,
						Linkage.site(DefaultThreadFactory.bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()),
						null);
			} catch (LinkageError e) {
				cs = Linkage.keep(4, null, e);
			}
		}
		try {
			((CallSite) cs.get()).getTarget().invokeExact(thread, handler);
		} catch (Throwable e) { throw Linkage.pass(e); }
	}
	private static MethodHandle bootstrapHandle2(){
		Linkage cs = Linkage.cells.get(5);
		if (cs == null) {
			try {
				cs = Linkage.keep(5, MethodHandles.lookup().findStatic(DefaultThreadFactory.class,
						"悎", bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				cs = Linkage.keep(5, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				cs = Linkage.keep(5, null, ex);
			}
		}
		return (MethodHandle)cs.get();
	}
	private static MethodType siteType3(){
		Class<?>[] types = new Class<?>[]{ Thread.class , Thread.UncaughtExceptionHandler.class };
		return MethodType.methodType(void.class, types);
	}
	private static void setPriority(Thread thread, int priority){
		Linkage cs = Linkage.cells.get(6);
		if (cs == null) {
			try {
				cs = Linkage.keep(6,
						Linkage.site(DefaultThreadFactory.bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()),
						null);
			} catch (LinkageError e) {
				cs = Linkage.keep(6, null, e);
			}
		}
		try {
			((CallSite) cs.get()).getTarget().invokeExact(thread, priority);
		} catch (Throwable e) { throw Linkage.pass(e); }
	}
	private static MethodHandle bootstrapHandle3(){
		Linkage cs = Linkage.cells.get(7);
		if (cs == null) {
			try {
				cs = Linkage.keep(7, MethodHandles.lookup().findStatic(DefaultThreadFactory.class,
						"昆", bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				cs = Linkage.keep(7, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				cs = Linkage.keep(7, null, ex);
			}
		}
		return (MethodHandle)cs.get();
	}
	private static MethodType siteType4(){
		Class<?>[] types = new Class<?>[]{ Thread.class , int.class };
		return MethodType.methodType(void.class, types);
	}
	private static String buildString(StringBuilder buffer){
		Linkage cs = Linkage.cells.get(8);
		if (cs == null) {
			try {
				cs = Linkage.keep(8,
						Linkage.site(DefaultThreadFactory.bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()),
						null);
			} catch (LinkageError e) {
				cs = Linkage.keep(8, null, e);
			}
		}
		try {
			return (String) ((CallSite) cs.get()).getTarget().invokeExact(buffer);
		} catch (Throwable e) { throw Linkage.pass(e); }
	}
	private static MethodHandle bootstrapHandle4(){
		Linkage cs = Linkage.cells.get(9);
		if (cs == null) {
			try {
				cs = Linkage.keep(9, MethodHandles.lookup().findStatic(DefaultThreadFactory.class,
						"蔺", bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				cs = Linkage.keep(9, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				cs = Linkage.keep(9, null, ex);
			}
		}
		return (MethodHandle)cs.get();
	}
	private static MethodType siteType5(){
		Class<?>[] types = new Class<?>[]{ StringBuilder.class };
		return MethodType.methodType(String.class, types);
	}
	private static StringBuilder appendInt(StringBuilder buffer, int value){
		Linkage cs = Linkage.cells.get(10);
		if (cs == null) {
			try {
				cs = Linkage.keep(10,
						Linkage.site(DefaultThreadFactory.bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()),
						null);
			} catch (LinkageError e) {
				cs = Linkage.keep(10, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) cs.get()).getTarget().invokeExact(buffer, value);
		} catch (Throwable e) { throw Linkage.pass(e); }
	}
	private static MethodHandle bootstrapHandle5(){
		Linkage cs = Linkage.cells.get(11);
		if (cs == null) {
			try {
				cs = Linkage.keep(11, MethodHandles.lookup().findStatic(DefaultThreadFactory.class,
						"롬", bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				cs = Linkage.keep(11, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				cs = Linkage.keep(11, null, ex);
			}
		}
		return (MethodHandle)cs.get();
	}
	private static MethodType siteType6(){
		Class<?>[] types = new Class<?>[]{
				StringBuilder.class , int.class};
		return MethodType.methodType(StringBuilder.class, types);
	}
	private static StringBuilder appendChar(StringBuilder buffer, char value){
		Linkage cs = Linkage.cells.get(12);
		if (cs == null) {
			try {
				cs = Linkage.keep(12,
						Linkage.site(DefaultThreadFactory.bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()),
						null);
			} catch (LinkageError e) {
				cs = Linkage.keep(12, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) cs.get()).getTarget().invokeExact(buffer, value);
		} catch (Throwable e) { throw Linkage.pass(e); }
	}
	private static MethodHandle bootstrapHandle6(){
		Linkage cs = Linkage.cells.get(13);
		if (cs == null) {
			try {
				cs = Linkage.keep(13, MethodHandles.lookup().findStatic(DefaultThreadFactory.class,
						"텟", bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				cs = Linkage.keep(13, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				cs = Linkage.keep(13, null, ex);
			}
		}
		return (MethodHandle)cs.get();
	}
	private static MethodType siteType7(){
		Class<?>[] types = new Class<?>[]{
				StringBuilder.class , char.class};
		return MethodType.methodType(StringBuilder.class, types);
	}
	private static StringBuilder appendString(StringBuilder buffer, String value){
		Linkage cs = Linkage.cells.get(14);
		if (cs == null) {
			try {
				cs = Linkage.keep(14,
						Linkage.site(DefaultThreadFactory.bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()),
						null);
			} catch (LinkageError e) {
				cs = Linkage.keep(14, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) cs.get()).getTarget().invokeExact(buffer, value);
		} catch (Throwable e) { throw Linkage.pass(e); }
	}
	private static MethodHandle bootstrapHandle7(){
		Linkage cs = Linkage.cells.get(15);
		if (cs == null) {
			try {
				cs = Linkage.keep(15, MethodHandles.lookup().findStatic(DefaultThreadFactory.class,
						"㫅", bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				cs = Linkage.keep(15, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				cs = Linkage.keep(15, null, ex);
			}
		}
		return (MethodHandle)cs.get();
	}
	private static MethodType siteType8(){
		Class<?>[] types = new Class<?>[]{
				StringBuilder.class , String.class };
		return MethodType.methodType(StringBuilder.class, types);
	}
	private static int incrementCount(AtomicInteger count){
		Linkage cs = Linkage.cells.get(16);
		if (cs == null) {
			try {
				cs = Linkage.keep(16,
						Linkage.site(DefaultThreadFactory.bootstrapHandle8(), MethodHandles.lookup(), "", siteType9()),
						null);
			} catch (LinkageError e) {
				cs = Linkage.keep(16, null, e);
			}
		}
		try {
			return (int) ((CallSite) cs.get()).getTarget().invokeExact(count);
		} catch (Throwable e) { throw Linkage.pass(e); }
	}
	private static MethodHandle bootstrapHandle8(){
		Linkage cs = Linkage.cells.get(17);
		if (cs == null) {
			try {
				cs = Linkage.keep(17, MethodHandles.lookup().findStatic(DefaultThreadFactory.class,
						"纹", bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				cs = Linkage.keep(17, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				cs = Linkage.keep(17, null, ex);
			}
		}
		return (MethodHandle)cs.get();
	}
	private static MethodType siteType9(){
		Class<?>[] types = new Class<?>[]{ AtomicInteger.class };
		return MethodType.methodType(int.class, types);
	}
	// Call sites created by the bootstrap methods, filled lazily.
	private static transient volatile Object[] callSiteCache;
	// Per-site linkage results: either the linked value or the error raised while linking.
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells;
		final Object value;
		final LinkageError error;
		static { cells = new AtomicReferenceArray<>(18); }
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}
		Object get() {
			if (error != null) throw error;
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object result = bootstrap.invokeWithArguments(args);
				if (!(result instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite)result).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
				return result;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		static LinkageError failure(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError) return (LinkageError)e.getCause();
			LinkageError original = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) original = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException) original = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException) original = new NoSuchFieldError(e.getMessage());
			original.initCause(e.getCause() == null? e : e.getCause());
			return original;
		}
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
			throw (T)e;
		}
	}
}
