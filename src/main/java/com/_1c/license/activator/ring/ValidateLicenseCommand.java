package com._1c.license.activator.ring;

import com._1c.license.activator.crypt.CryptException;
import com._1c.license.activator.crypt.DigestValidator;
import com._1c.license.activator.crypt.StreamException;
import com._1c.license.activator.data.LicensePermit;
import com._1c.license.activator.hard.CompResource;
import com._1c.license.activator.hard.CompareProps;
import com._1c.license.activator.hard.ComparedComputerInfo;
import com._1c.license.activator.hard.ComputerInfo;
import com._1c.license.activator.hard.ComputerInfoException;
import com._1c.license.activator.hard.LicensePath;
import com._1c.license.activator.hard.OsFamily;
import com._1c.license.activator.hard.OsFamilyInfo;
import com._1c.ring.framework.definition.Command;
import com._1c.ring.framework.definition.CommandContext;
import com._1c.ring.framework.definition.CommandFailedException;
import com._1c.ring.framework.definition.NamedParam;
import com.google.common.base.Strings;

import java.io.File;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ValidateLicenseCommand extends Command<String> {

    private final String rsaKey = GetLicenseCommand$GetLicenseCommand.瘄("");

    @NamedParam( name = "name" )
    private String name;

    @NamedParam( name = "path" )
    private File path;

    public final String getDescription() {
        return useSystemInMessages().use_system_in( descriptionMessages().description_validate(), GetLicenseCommand$GetLicenseCommand.瘄("") );
    }

    public final String getParameterDescription(String name) {
        switch(hashCodeOf(name)) {
        case 3373707:
            if(matchesNameKey(name, RemoveLicenseCommand$InfoLicenseCommand.돏("")))
                return maybeSystemInMessages().maybe_system_in( licenseNameMessages().license_name() );
            break;
        case 3433509:
            if(matchesPathKey(name, RemoveLicenseCommand$InfoLicenseCommand.돏("")))
                return pathMessages().path();
            break;
        default:
            break;
        }
        return null;
    }

    @Override
    public final String execute(CommandContext ctx) throws CommandFailedException {
        final ActivateLifecycle activateLifecycle = new ActivateLifecycle( ctx.getLogger(), System.in, System.out );
        final String licenseMessage = Strings.isNullOrEmpty( name ) ? unknownCorrectMessages().license_unknow_correct() : correctMessages().license_correct( name );
        LicensePermit permit = null;
        try {
            if( path == null ) {
                path = new LicensePath().getPath();
            }
            permit = findPermit( activateLifecycle, path, name );
        } catch (final Exception exc) {
            throw new CommandFailedException( exceptionMessages().validate_exception(), exc );
        }

        if( permit == null ) {
            throw new CommandFailedException( notFoundText( appendNotFound(appendNotFoundSeparator( appendNotFoundException(new StringBuilder(), notFoundExceptionMessages().validate_exception() ), ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decode("") ), notFoundMessages().license_not_found() ) ) );
        }

        checkHard( permit, activateLifecycle );
        checkSign( permit );
	
        return licenseMessage;
    }

    private void checkHard(LicensePermit permit, ActivateLifecycle activateLifecycle) throws ComputerInfoException {
        final OsFamily osFamily = new OsFamilyInfo().getOsFamily();
        // differences between the licensed computer and the current one
        final ComparedComputerInfo comparedInfo = new CompareProps.Builder().computerInfo( permit.getRequest().getComputer(), osFamily ).build()
                .getDiff( new CompareProps.Builder().computerInfo( currentComputerInfo( activateLifecycle ), osFamily ).build() );
        final StringBuilder addStr = new StringBuilder();
        if( !comparedInfo.getAdded().isEmpty() ) {
            for( final CompResource res : comparedInfo.getAdded() ) {
                appendAdded(addStr, formatAdded( ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decode(""), new Object[]{ ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decode(""), res.getName(), res.getValue(), addedLineEnd() } ) );
            }
        }
        final StringBuilder removeStr = new StringBuilder();
        if( !comparedInfo.getRemoved().isEmpty() ) {
            for( final CompResource res : comparedInfo.getRemoved() ) {
                appendRemoved(removeStr, formatRemoved( ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decode(""), new Object[]{ ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decode(""), res.getName(), res.getValue(), removedLineEnd() } ) );
            }
        }

        final StringBuilder errMsg = new StringBuilder();
        if( addedLength(addStr) > 0 ) {
            appendAddedError(errMsg, addedMessages().added( addedErrorText(appendAddedList(appendAddedHead( new StringBuilder(), addedHeadLineEnd() ), addedListText(addStr) )) ));
        }
        if( removedLength(removeStr) > 0 ) {
            appendRemovedError(errMsg, removedMessages().removed( removedErrorText(appendRemovedList(appendRemovedHead( new StringBuilder(), removedHeadLineEnd() ), removedListText(removeStr) )) ) );
        }
    	
        if( errorLength(errMsg) > 0  ) {
            throw new CommandFailedException( 1, errorText(errMsg) );
        }

    }

    private void checkSign( LicensePermit permit ) throws CryptException, StreamException {
        final DigestValidator validator = new DigestValidator( GetLicenseCommand$GetLicenseCommand.瘄("") );
        if( !validator.validate( permit.getRequest(), permit.getSign() ) ) {
            throw new CommandFailedException( 2, digestErrorMessages().digest_error());
        }

    }

    private static Object 쇀(Object inv, String name, MethodType mt) {
        try {
            if(cache == null)
                cache = new Object[10];
            if(cache[5] == null)
                cache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(ActivateLifecycle.class, "getLicensePermit", mt.dropParameterTypes(0, 1)).asType(mt));
            return cache[5];
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    private static Object Ꙙ(Object inv, String name, MethodType mt) {
        try {
            if(cache == null)
                cache = new Object[10];
            if(cache[8] == null)
                cache[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(StringBuilder.class, "toString", mt.dropParameterTypes(0, 1)).asType(mt));
            return cache[8];
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    private static Object 횗(Object inv, String name, MethodType mt) {
        try {
            if(cache == null)
                cache = new Object[10];
            if(cache[1] == null)
                cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(StringBuilder.class, "append", mt.dropParameterTypes(0, 1)).asType(mt));
            return cache[1];
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    private static Object 䤕(Object inv, String name, MethodType mt) {
        try {
            if(cache == null)
                cache = new Object[10];
            if(cache[6] == null)
                cache[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(System.class, "lineSeparator", mt).asType(mt));
            return cache[6];
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    private static Object 谹(Object inv, String name, MethodType mt) {
        try {
            if(cache == null)
                cache = new Object[10];
            if(cache[3] == null)
                cache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(String.class, "hashCode", mt.dropParameterTypes(0, 1)).asType(mt));
            return cache[3];
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    private static Object 焺(Object inv, String name, MethodType mt) {
        try {
            if(cache == null)
                cache = new Object[10];
            if(cache[2] == null)
                cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(String.class, "equals", mt.dropParameterTypes(0, 1)).asType(mt));
            return cache[2];
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    private static Object 紞(Object inv, String name, MethodType mt) {
        try {
            if(cache == null)
                cache = new Object[10];
            if(cache[7] == null)
                cache[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(ActivateLifecycle.class, "getComputerInfo", mt.dropParameterTypes(0, 1)).asType(mt));
            return cache[7];
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    private static Object ꯉ(Object inv, String name, MethodType mt) {
        try {
            if(cache == null)
                cache = new Object[10];
            if(cache[9] == null)
                cache[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(StringBuilder.class, "length", mt.dropParameterTypes(0, 1)).asType(mt));
            return cache[9];
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    private static Object 쐀(Object inv, String name, MethodType mt) {
        try {
            if(cache == null)
                cache = new Object[10];
            if(cache[4] == null)
                cache[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(String.class, "format", mt).asType(mt));
            return cache[4];
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    private static Object 溼(Object inv, String name, MethodType mt) {
        try {
            if(cache == null)
                cache = new Object[10];
            if(cache[0] == null)
                cache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(LicenseDefaultProps.class, "getMessages", mt).asType(mt));
            return cache[0];
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static LicenseDefaultProps.IMessagesList unknownCorrectMessages() {
        Linkage l = Linkage.cells.get( 0 );
        if (l == null) {
            try {
                l = Linkage.keep( 0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 0, null, e );
            }
        }

        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrapHandle0() {
        Linkage l = Linkage.cells.get( 1 );
        if (l == null) {
            try {
                l = Linkage.keep( 1, MethodHandles.lookup().findStatic(ValidateLicenseCommand.class, "溼", bootstrapType0() ), null );
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep( 1, null, Linkage.failure(e) );
            } catch (LinkageError e) {
                l = Linkage.keep( 1, null, e );
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType bootstrapType0() {
        Class<?>[] types = { Object.class, String.class, MethodType.class };
        return MethodType.methodType(Object.class, types);
    }

    private static MethodType bootstrapType1() {
        Class<?>[] types = {  };
        return MethodType.methodType(LicenseDefaultProps.IMessagesList.class, types);
    }

    private static LicenseDefaultProps.IMessagesList correctMessages() {
        Linkage l = Linkage.cells.get( 2 );
        if (l == null) {
            try {
                l = Linkage.keep( 2, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 2, null, e );
            }
        }

        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static LicensePermit findPermit(ActivateLifecycle activateLifecycle, File path, String name) {
        Linkage l = Linkage.cells.get( 3 );
        if (l == null) {
            try {
                l = Linkage.keep( 3, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", bootstrapType2() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 3, null, e );
            }
        }

        try {
            return (LicensePermit) ((CallSite) l.get()).getTarget().invokeExact( activateLifecycle, path, name );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrapHandle1() {
        Linkage l = Linkage.cells.get( 4 );
        if (l == null) {
            try {
                l = Linkage.keep( 4, MethodHandles.lookup().findStatic(ValidateLicenseCommand.class, "쇀", bootstrapType0() ), null );
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep( 4, null, Linkage.failure(e) );
            } catch (LinkageError e) {
                l = Linkage.keep( 4, null, e );
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType bootstrapType2() {
        Class<?>[] types = { ActivateLifecycle.class, File.class, String.class };
        return MethodType.methodType(LicensePermit.class, types);
    }

    private static LicenseDefaultProps.IMessagesList exceptionMessages() {
        Linkage l = Linkage.cells.get( 5 );
        if (l == null) {
            try {
                l = Linkage.keep( 5, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 5, null, e );
            }
        }

        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String notFoundText(StringBuilder sb) {
        Linkage l = Linkage.cells.get( 6 );
        if (l == null) {
            try {
                l = Linkage.keep( 6, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 6, null, e );
            }
        }

        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact( sb );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrapHandle2() {
        Linkage l = Linkage.cells.get( 7 );
        if (l == null) {
            try {
                l = Linkage.keep( 7, MethodHandles.lookup().findStatic(ValidateLicenseCommand.class, "Ꙙ", bootstrapType0() ), null );
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep( 7, null, Linkage.failure(e) );
            } catch (LinkageError e) {
                l = Linkage.keep( 7, null, e );
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType bootstrapType3() {
        Class<?>[] types = { StringBuilder.class };
        return MethodType.methodType(String.class, types);
    }

    private static StringBuilder appendNotFound(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get( 8 );
        if (l == null) {
            try {
                l = Linkage.keep( 8, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 8, null, e );
            }
        }

        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact( sb, str );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrapHandle3() {
        Linkage l = Linkage.cells.get( 9 );
        if (l == null) {
            try {
                l = Linkage.keep( 9, MethodHandles.lookup().findStatic(ValidateLicenseCommand.class, "횗", bootstrapType0() ), null );
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep( 9, null, Linkage.failure(e) );
            } catch (LinkageError e) {
                l = Linkage.keep( 9, null, e );
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType bootstrapType4() {
        Class<?>[] types = { StringBuilder.class, String.class };
        return MethodType.methodType(StringBuilder.class, types);
    }

    private static StringBuilder appendNotFoundSeparator(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get( 10 );
        if (l == null) {
            try {
                l = Linkage.keep( 10, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 10, null, e );
            }
        }

        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact( sb, str );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static StringBuilder appendNotFoundException(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get( 11 );
        if (l == null) {
            try {
                l = Linkage.keep( 11, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 11, null, e );
            }
        }

        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact( sb, str );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static LicenseDefaultProps.IMessagesList notFoundExceptionMessages() {
        Linkage l = Linkage.cells.get( 12 );
        if (l == null) {
            try {
                l = Linkage.keep( 12, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 12, null, e );
            }
        }

        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static LicenseDefaultProps.IMessagesList notFoundMessages() {
        Linkage l = Linkage.cells.get( 13 );
        if (l == null) {
            try {
                l = Linkage.keep( 13, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 13, null, e );
            }
        }

        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static LicenseDefaultProps.IMessagesList descriptionMessages() {
        Linkage l = Linkage.cells.get( 14 );
        if (l == null) {
            try {
                l = Linkage.keep( 14, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 14, null, e );
            }
        }

        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static LicenseDefaultProps.IMessagesList useSystemInMessages() {
        Linkage l = Linkage.cells.get( 15 );
        if (l == null) {
            try {
                l = Linkage.keep( 15, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 15, null, e );
            }
        }

        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static int hashCodeOf(String name) {
        Linkage l = Linkage.cells.get( 16 );
        if (l == null) {
            try {
                l = Linkage.keep( 16, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", bootstrapType5() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 16, null, e );
            }
        }

        try {
            return (int) ((CallSite) l.get()).getTarget().invokeExact( name );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrapHandle4() {
        Linkage l = Linkage.cells.get( 17 );
        if (l == null) {
            try {
                l = Linkage.keep( 17, MethodHandles.lookup().findStatic(ValidateLicenseCommand.class, "谹", bootstrapType0() ), null );
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep( 17, null, Linkage.failure(e) );
            } catch (LinkageError e) {
                l = Linkage.keep( 17, null, e );
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType bootstrapType5() {
        Class<?>[] types = { String.class };
        return MethodType.methodType(int.class, types);
    }

    private static boolean matchesNameKey(String name, Object o) {
        Linkage l = Linkage.cells.get( 18 );
        if (l == null) {
            try {
                l = Linkage.keep( 18, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", bootstrapType6() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 18, null, e );
            }
        }

        try {
            return (boolean) ((CallSite) l.get()).getTarget().invokeExact( name, o );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrapHandle5() {
        Linkage l = Linkage.cells.get( 19 );
        if (l == null) {
            try {
                l = Linkage.keep( 19, MethodHandles.lookup().findStatic(ValidateLicenseCommand.class, "焺", bootstrapType0() ), null );
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep( 19, null, Linkage.failure(e) );
            } catch (LinkageError e) {
                l = Linkage.keep( 19, null, e );
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType bootstrapType6() {
        Class<?>[] types = { String.class, Object.class };
        return MethodType.methodType(boolean.class, types);
    }

    private static boolean matchesPathKey(String name, Object o) {
        Linkage l = Linkage.cells.get( 20 );
        if (l == null) {
            try {
                l = Linkage.keep( 20, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", bootstrapType6() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 20, null, e );
            }
        }

        try {
            return (boolean) ((CallSite) l.get()).getTarget().invokeExact( name, o );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static LicenseDefaultProps.IMessagesList licenseNameMessages() {
        Linkage l = Linkage.cells.get( 21 );
        if (l == null) {
            try {
                l = Linkage.keep( 21, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 21, null, e );
            }
        }

        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static LicenseDefaultProps.IMessagesList maybeSystemInMessages() {
        Linkage l = Linkage.cells.get( 22 );
        if (l == null) {
            try {
                l = Linkage.keep( 22, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 22, null, e );
            }
        }

        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static LicenseDefaultProps.IMessagesList pathMessages() {
        Linkage l = Linkage.cells.get( 23 );
        if (l == null) {
            try {
                l = Linkage.keep( 23, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 23, null, e );
            }
        }

        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static ComputerInfo currentComputerInfo(ActivateLifecycle activateLifecycle) {
        Linkage l = Linkage.cells.get( 24 );
        if (l == null) {
            try {
                l = Linkage.keep( 24, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", bootstrapType7() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 24, null, e );
            }
        }

        try {
            return (ComputerInfo) ((CallSite) l.get()).getTarget().invokeExact( activateLifecycle );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrapHandle6() {
        Linkage l = Linkage.cells.get( 25 );
        if (l == null) {
            try {
                l = Linkage.keep( 25, MethodHandles.lookup().findStatic(ValidateLicenseCommand.class, "紞", bootstrapType0() ), null );
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep( 25, null, Linkage.failure(e) );
            } catch (LinkageError e) {
                l = Linkage.keep( 25, null, e );
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType bootstrapType7() {
        Class<?>[] types = { ActivateLifecycle.class };
        return MethodType.methodType(ComputerInfo.class, types);
    }

    private static StringBuilder appendAdded(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get( 26 );
        if (l == null) {
            try {
                l = Linkage.keep( 26, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 26, null, e );
            }
        }

        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact( sb, str );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String formatAdded(String str, Object[] array) {
        Linkage l = Linkage.cells.get( 27 );
        if (l == null) {
            try {
                l = Linkage.keep( 27, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", bootstrapType8() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 27, null, e );
            }
        }

        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact( str, array );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrapHandle7() {
        Linkage l = Linkage.cells.get( 28 );
        if (l == null) {
            try {
                l = Linkage.keep( 28, MethodHandles.lookup().findStatic(ValidateLicenseCommand.class, "쐀", bootstrapType0() ), null );
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep( 28, null, Linkage.failure(e) );
            } catch (LinkageError e) {
                l = Linkage.keep( 28, null, e );
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType bootstrapType8() {
        Class<?>[] types = { String.class, Object[].class };
        return MethodType.methodType(String.class, types);
    }

    private static String addedLineEnd() {
        Linkage l = Linkage.cells.get( 29 );
        if (l == null) {
            try {
                l = Linkage.keep( 29, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", bootstrapType9() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 29, null, e );
            }
        }

        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrapHandle8() {
        Linkage l = Linkage.cells.get( 30 );
        if (l == null) {
            try {
                l = Linkage.keep( 30, MethodHandles.lookup().findStatic(ValidateLicenseCommand.class, "䤕", bootstrapType0() ), null );
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep( 30, null, Linkage.failure(e) );
            } catch (LinkageError e) {
                l = Linkage.keep( 30, null, e );
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType bootstrapType9() {
        Class<?>[] types = {  };
        return MethodType.methodType(String.class, types);
    }

    private static StringBuilder appendRemoved(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get( 31 );
        if (l == null) {
            try {
                l = Linkage.keep( 31, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 31, null, e );
            }
        }

        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact( sb, str );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String formatRemoved(String str, Object[] array) {
        Linkage l = Linkage.cells.get( 32 );
        if (l == null) {
            try {
                l = Linkage.keep( 32, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", bootstrapType8() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 32, null, e );
            }
        }

        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact( str, array );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String removedLineEnd() {
        Linkage l = Linkage.cells.get( 33 );
        if (l == null) {
            try {
                l = Linkage.keep( 33, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", bootstrapType9() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 33, null, e );
            }
        }

        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static int addedLength(StringBuilder sb) {
        Linkage l = Linkage.cells.get( 34 );
        if (l == null) {
            try {
                l = Linkage.keep( 34, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", bootstrapType10() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 34, null, e );
            }
        }

        try {
            return (int) ((CallSite) l.get()).getTarget().invokeExact( sb );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrapHandle9() {
        Linkage l = Linkage.cells.get( 35 );
        if (l == null) {
            try {
                l = Linkage.keep( 35, MethodHandles.lookup().findStatic(ValidateLicenseCommand.class, "ꯉ", bootstrapType0() ), null );
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep( 35, null, Linkage.failure(e) );
            } catch (LinkageError e) {
                l = Linkage.keep( 35, null, e );
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType bootstrapType10() {
        Class<?>[] types = { StringBuilder.class };
        return MethodType.methodType(int.class, types);
    }

    private static StringBuilder appendAddedError(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get( 36 );
        if (l == null) {
            try {
                l = Linkage.keep( 36, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 36, null, e );
            }
        }

        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact( sb, str );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String addedErrorText(StringBuilder sb) {
        Linkage l = Linkage.cells.get( 37 );
        if (l == null) {
            try {
                l = Linkage.keep( 37, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 37, null, e );
            }
        }

        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact( sb );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static StringBuilder appendAddedList(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get( 38 );
        if (l == null) {
            try {
                l = Linkage.keep( 38, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 38, null, e );
            }
        }

        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact( sb, str );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static StringBuilder appendAddedHead(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get( 39 );
        if (l == null) {
            try {
                l = Linkage.keep( 39, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 39, null, e );
            }
        }

        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact( sb, str );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String addedHeadLineEnd() {
        Linkage l = Linkage.cells.get( 40 );
        if (l == null) {
            try {
                l = Linkage.keep( 40, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", bootstrapType9() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 40, null, e );
            }
        }

        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String addedListText(StringBuilder sb) {
        Linkage l = Linkage.cells.get( 41 );
        if (l == null) {
            try {
                l = Linkage.keep( 41, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 41, null, e );
            }
        }

        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact( sb );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static LicenseDefaultProps.IMessagesList addedMessages() {
        Linkage l = Linkage.cells.get( 42 );
        if (l == null) {
            try {
                l = Linkage.keep( 42, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 42, null, e );
            }
        }

        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static int removedLength(StringBuilder sb) {
        Linkage l = Linkage.cells.get( 43 );
        if (l == null) {
            try {
                l = Linkage.keep( 43, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", bootstrapType10() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 43, null, e );
            }
        }

        try {
            return (int) ((CallSite) l.get()).getTarget().invokeExact( sb );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static StringBuilder appendRemovedError(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get( 44 );
        if (l == null) {
            try {
                l = Linkage.keep( 44, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 44, null, e );
            }
        }

        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact( sb, str );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String removedErrorText(StringBuilder sb) {
        Linkage l = Linkage.cells.get( 45 );
        if (l == null) {
            try {
                l = Linkage.keep( 45, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 45, null, e );
            }
        }

        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact( sb );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static StringBuilder appendRemovedList(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get( 46 );
        if (l == null) {
            try {
                l = Linkage.keep( 46, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 46, null, e );
            }
        }

        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact( sb, str );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static StringBuilder appendRemovedHead(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get( 47 );
        if (l == null) {
            try {
                l = Linkage.keep( 47, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 47, null, e );
            }
        }

        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact( sb, str );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String removedHeadLineEnd() {
        Linkage l = Linkage.cells.get( 48 );
        if (l == null) {
            try {
                l = Linkage.keep( 48, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", bootstrapType9() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 48, null, e );
            }
        }

        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String removedListText(StringBuilder sb) {
        Linkage l = Linkage.cells.get( 49 );
        if (l == null) {
            try {
                l = Linkage.keep( 49, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 49, null, e );
            }
        }

        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact( sb );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static LicenseDefaultProps.IMessagesList removedMessages() {
        Linkage l = Linkage.cells.get( 50 );
        if (l == null) {
            try {
                l = Linkage.keep( 50, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 50, null, e );
            }
        }

        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static int errorLength(StringBuilder sb) {
        Linkage l = Linkage.cells.get( 51 );
        if (l == null) {
            try {
                l = Linkage.keep( 51, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", bootstrapType10() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 51, null, e );
            }
        }

        try {
            return (int) ((CallSite) l.get()).getTarget().invokeExact( sb );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String errorText(StringBuilder sb) {
        Linkage l = Linkage.cells.get( 52 );
        if (l == null) {
            try {
                l = Linkage.keep( 52, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 52, null, e );
            }
        }

        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact( sb );
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static LicenseDefaultProps.IMessagesList digestErrorMessages() {
        Linkage l = Linkage.cells.get( 53 );
        if (l == null) {
            try {
                l = Linkage.keep( 53, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1() ), null );
            } catch (LinkageError e) {
                l = Linkage.keep( 53, null, e );
            }
        }

        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static final String TABS = ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.decode("");

    private static transient volatile Object[] cache;

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(54);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }

        Object get() {
            if (error != null)
                throw error;
            return value;
        }

        static Object site(MethodHandle bsm, Object... args) {
            try {
                Object csite = bsm.invokeWithArguments(args);
                if (!(csite instanceof CallSite))
                    throw new ClassCastException();
                if (!((CallSite) csite).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return csite;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bsm, Object... args) {
            try {
                if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError)
                return (LinkageError) e.getCause();
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException)
                error = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException)
                error = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException)
                error = new NoSuchFieldError(e.getMessage());
            error.initCause(e.getCause() != null ? e.getCause() : e);
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
