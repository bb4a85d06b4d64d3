package com._1c.license.activator.ring;

import com._1c.license.activator.data.CustomerInfo;
import com._1c.license.activator.data.LicenseRequest;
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
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ActivateLicenseCommand extends Command<String> {
    @NamedParam(name = "first-name")
    private String firstName;
    @NamedParam(name = "middle-name")
    private String middleName;
    @NamedParam(name = "last-name")
    private String lastName;
    @NamedParam(name = "email")
    private String email;
    @NamedParam(name = "company")
    private String company;
    @NamedParam(name = "country", required = true)
    private String country;
    @NamedParam(name = "zip-code", required = true)
    private String zipCode;
    @NamedParam(name = "region")
    private String state;
    @NamedParam(name = "district")
    private String area;
    @NamedParam(name = "town", required = true)
    private String town;
    @NamedParam(name = "street", required = true)
    private String street;
    @NamedParam(name = "house")
    private String house;
    @NamedParam(name = "building")
    private String building;
    @NamedParam(name = "apartment")
    private String room;
    @NamedParam(name = "serial", required = true)
    private String serial;
    @NamedParam(name = "pin")
    private String pin;
    @NamedParam(name = "previous-pin")
    private String previousPin;
    @NamedParam(name = "path")
    private File path;
    @NamedParam(name = "force")
    private boolean force;
    // Call sites created by the bootstrap methods, one slot per bootstrap method.
    private static transient volatile Object[] callSites;

    @Override
    public String execute(CommandContext context) throws CommandFailedException {
        var customer = new CustomerInfo.Builder().area(area)
                .building(building)
                .country(country)
                .email(email)
                .enterprise(company)
                .house(house)
                .firstName(firstName)
                .middleName(middleName)
                .lastName(lastName)
                .room(room)
                .state(state)
                .street(street)
                .town(town)
                .zipCode(zipCode)
                .build();
        try {
            var lifecycle = new ActivateLifecycle(context.getLogger(), System.in, System.out);
            var pinCode = pin == null ? requestPin(lifecycle, waitPinMessages().in_wait_pin()) : pin;
            var request = createRequest(lifecycle, customer, serial, pinCode, previousPin, force);
            var activationCode = acquireActivationCode(lifecycle, encodeRequest(lifecycle, request));
            if (path == null) {
                path = new LicensePath().getPath();
            }
            new LicenseStorage(path).addLicense(request, activationCode);
        } catch (Exception ex) {
            throw new CommandFailedException(activateExceptionMessages().activate_exception(), ex);
        }
        return licenseReceivedMessages().license_received();
    }

    public String getDescription() {
        return useSystemInMessages()
                .use_system_in(descriptionMessages().description_activate(),
                ValidateLicenseCommand$LicenseDefaultProps$IMessagesList.쫼(""));
    }

    public String getParameterDescription(String parameterName) {
        String name = parameterName;
        int index = -1;
        switch (hashCodeOf(name)) {
            case -1430646092:
                if (matches0(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 13;
                }
                break;
            case -1118466625:
                if (matches1(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 17;
                }
                break;
            case -934795532:
                if (matches2(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 8;
                }
                break;
            case -905839116:
                if (matches3(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 15;
                }
                break;
            case -891990013:
                if (matches4(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 11;
                }
                break;
            case -207161464:
                if (matches5(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 1;
                }
                break;
            case -175815399:
                if (matches6(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 7;
                }
                break;
            case 110997:
                if (matches7(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 16;
                }
                break;
            case 3433509:
                if (matches8(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 0;
                }
                break;
            case 3566226:
                if (matches9(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 10;
                }
                break;
            case 96619420:
                if (matches10(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 4;
                }
                break;
            case 97618667:
                if (matches11(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 18;
                }
                break;
            case 99469088:
                if (matches12(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 12;
                }
                break;
            case 288961422:
                if (matches13(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 9;
                }
                break;
            case 374896579:
                if (matches14(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 2;
                }
                break;
            case 950484093:
                if (matches15(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 5;
                }
                break;
            case 957831062:
                if (matches16(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 6;
                }
                break;
            case 1959548722:
                if (matches17(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 14;
                }
                break;
            case 1966946146:
                if (matches18(name, RemoveLicenseCommand$InfoLicenseCommand.돏(""))) {
                    index = 3;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                return pathMessages().path();
            case 1:
                return firstnameMessages().firstname();
            case 2:
                return middlenameMessages().middlename();
            case 3:
                return lastnameMessages().lastname();
            case 4:
                return emailMessages().email();
            case 5:
                return enterpriseMessages().enterprise();
            case 6:
                return countryMessages().country();
            case 7:
                return zipCodeMessages().zipCode();
            case 8:
                return stateMessages().state();
            case 9:
                return areaMessages().area();
            case 10:
                return townMessages().town();
            case 11:
                return streetMessages().street();
            case 12:
                return houseMessages().house();
            case 13:
                return buildingMessages().building();
            case 14:
                return apartmentMessages().apartment();
            case 15:
                return serialMessages().serial();
            case 16:
                return maybeSystemInMessages().maybe_system_in(pinMessages().pin());
            case 17:
                return previousPinMessages().previousPin();
            case 18:
                return forceMessages().force();
            default:
                return null;
        }
    }

    // Bootstrap: binds a virtual method of a class resolved by name.
    private static Object bootstrapSlot5(Object lookup, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[7];
            }
            if (callSites[5] == null) {
                callSites[5] = new ConstantCallSite(MethodHandles.lookup()
                        .findVirtual(String.class, "hashCode",
                        type.dropParameterTypes(0, 1)).asType(type));
            }
            return callSites[5];
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Bootstrap: binds a virtual method of a class resolved by name.
    private static Object bootstrapSlot6(Object lookup, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[7];
            }
            if (callSites[6] == null) {
                callSites[6] = new ConstantCallSite(MethodHandles.lookup()
                        .findVirtual(String.class, "equals",
                        type.dropParameterTypes(0, 1)).asType(type));
            }
            return callSites[6];
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Bootstrap: binds a static method of a class resolved by name.
    private static Object bootstrapSlot4(Object lookup, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[7];
            }
            if (callSites[4] == null) {
                callSites[4] = new ConstantCallSite(MethodHandles.lookup()
                        .findStatic(LicenseDefaultProps.class, "getMessages",
                        type).asType(type));
            }
            return callSites[4];
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Bootstrap: binds a virtual method of a class resolved by name.
    private static Object bootstrapSlot1(Object lookup, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[7];
            }
            if (callSites[1] == null) {
                callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                        .findVirtual(ActivateLifecycle.class, "getPrepare",
                        type.dropParameterTypes(0, 1)).asType(type));
            }
            return callSites[1];
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Bootstrap: binds a virtual method of a class resolved by name.
    private static Object bootstrapSlot3(Object lookup, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[7];
            }
            if (callSites[3] == null) {
                callSites[3] = new ConstantCallSite(MethodHandles.lookup()
                        .findVirtual(ActivateLifecycle.class, "getRequestBase64",
                        type.dropParameterTypes(0, 1)).asType(type));
            }
            return callSites[3];
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Bootstrap: binds a virtual method of a class resolved by name.
    private static Object bootstrapSlot2(Object lookup, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[7];
            }
            if (callSites[2] == null) {
                callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                        .findVirtual(ActivateLifecycle.class, "acquire",
                        type.dropParameterTypes(0, 1)).asType(type));
            }
            return callSites[2];
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Bootstrap: binds a virtual method of a class resolved by name.
    private static Object bootstrapSlot0(Object lookup, String name, MethodType type) {
        try {
            if (callSites == null) {
                callSites = new Object[7];
            }
            if (callSites[0] == null) {
                callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                        .findVirtual(ActivateLifecycle.class, "readSystemInputWithPrintMessage",
                        type.dropParameterTypes(0, 1)).asType(type));
            }
            return callSites[0];
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static String requestPin(ActivateLifecycle lifecycle, String prompt) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.site(requestPinBootstrap(), MethodHandles.lookup(), "", lifecycleStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(lifecycle, prompt);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle requestPinBootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(ActivateLicenseCommand.class, "bootstrapSlot0", bootstrapType()), null);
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

    private static MethodType lifecycleStringType() {
        Class<?>[] parameters = {ActivateLifecycle.class, String.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static LicenseDefaultProps.IMessagesList waitPinMessages() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(messagesBootstrap(), MethodHandles.lookup(), "", messagesType()), null);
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

    private static MethodHandle messagesBootstrap() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        MethodHandles.lookup().findStatic(ActivateLicenseCommand.class, "bootstrapSlot4", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType messagesType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(LicenseDefaultProps.IMessagesList.class, parameters);
    }

    private static LicenseRequest createRequest(ActivateLifecycle lifecycle, CustomerInfo customer, String serial,
            String pin, String previousPin, boolean force) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(createRequestBootstrap(), MethodHandles.lookup(), "", createRequestType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (LicenseRequest) ((CallSite) linked.get()).getTarget()
                    .invokeExact(lifecycle, customer, serial, pin, previousPin, force);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle createRequestBootstrap() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        MethodHandles.lookup().findStatic(ActivateLicenseCommand.class, "bootstrapSlot1", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(5, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType createRequestType() {
        Class<?>[] parameters = {ActivateLifecycle.class, CustomerInfo.class, String.class, String.class, String.class,
                boolean.class};
        return MethodType.methodType(LicenseRequest.class, parameters);
    }

    private static String acquireActivationCode(ActivateLifecycle lifecycle, String encodedRequest) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(acquireBootstrap(), MethodHandles.lookup(), "", lifecycleStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(lifecycle, encodedRequest);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle acquireBootstrap() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        MethodHandles.lookup().findStatic(ActivateLicenseCommand.class, "bootstrapSlot2", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(7, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static String encodeRequest(ActivateLifecycle lifecycle, LicenseRequest request) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(encodeRequestBootstrap(), MethodHandles.lookup(), "", encodeRequestType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(lifecycle, request);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle encodeRequestBootstrap() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        MethodHandles.lookup().findStatic(ActivateLicenseCommand.class, "bootstrapSlot3", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(9, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType encodeRequestType() {
        Class<?>[] parameters = {ActivateLifecycle.class, LicenseRequest.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static LicenseDefaultProps.IMessagesList messagesAt(int cell) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.keep(cell,
                        Linkage.site(messagesBootstrap(), MethodHandles.lookup(), "", messagesType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(cell, null, error);
            }
        }
        try {
            return (LicenseDefaultProps.IMessagesList) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static LicenseDefaultProps.IMessagesList activateExceptionMessages() {
        return messagesAt(10);
    }

    private static LicenseDefaultProps.IMessagesList licenseReceivedMessages() {
        return messagesAt(11);
    }

    private static LicenseDefaultProps.IMessagesList descriptionMessages() {
        return messagesAt(12);
    }

    private static LicenseDefaultProps.IMessagesList useSystemInMessages() {
        return messagesAt(13);
    }

    private static int hashCodeOf(String value) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.site(hashCodeBootstrap(), MethodHandles.lookup(), "", hashCodeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle hashCodeBootstrap() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        MethodHandles.lookup().findStatic(ActivateLicenseCommand.class, "bootstrapSlot5", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(15, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType hashCodeType() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static boolean matchesAt(int cell, String value, Object other) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.keep(cell,
                        Linkage.site(equalsBootstrap(), MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(cell, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, other);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static boolean matches0(String value, Object other) {
        return matchesAt(16, value, other);
    }

    private static MethodHandle equalsBootstrap() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        MethodHandles.lookup().findStatic(ActivateLicenseCommand.class, "bootstrapSlot6", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(17, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType equalsType() {
        Class<?>[] parameters = {String.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static boolean matches1(String value, Object other) {
        return matchesAt(18, value, other);
    }

    private static boolean matches2(String value, Object other) {
        return matchesAt(19, value, other);
    }

    private static boolean matches3(String value, Object other) {
        return matchesAt(20, value, other);
    }

    private static boolean matches4(String value, Object other) {
        return matchesAt(21, value, other);
    }

    private static boolean matches5(String value, Object other) {
        return matchesAt(22, value, other);
    }

    private static boolean matches6(String value, Object other) {
        return matchesAt(23, value, other);
    }

    private static boolean matches7(String value, Object other) {
        return matchesAt(24, value, other);
    }

    private static boolean matches8(String value, Object other) {
        return matchesAt(25, value, other);
    }

    private static boolean matches9(String value, Object other) {
        return matchesAt(26, value, other);
    }

    private static boolean matches10(String value, Object other) {
        return matchesAt(27, value, other);
    }

    private static boolean matches11(String value, Object other) {
        return matchesAt(28, value, other);
    }

    private static boolean matches12(String value, Object other) {
        return matchesAt(29, value, other);
    }

    private static boolean matches13(String value, Object other) {
        return matchesAt(30, value, other);
    }

    private static boolean matches14(String value, Object other) {
        return matchesAt(31, value, other);
    }

    private static boolean matches15(String value, Object other) {
        return matchesAt(32, value, other);
    }

    private static boolean matches16(String value, Object other) {
        return matchesAt(33, value, other);
    }

    private static boolean matches17(String value, Object other) {
        return matchesAt(34, value, other);
    }

    private static boolean matches18(String value, Object other) {
        return matchesAt(35, value, other);
    }

    private static LicenseDefaultProps.IMessagesList pathMessages() {
        return messagesAt(36);
    }

    private static LicenseDefaultProps.IMessagesList firstnameMessages() {
        return messagesAt(37);
    }

    private static LicenseDefaultProps.IMessagesList middlenameMessages() {
        return messagesAt(38);
    }

    private static LicenseDefaultProps.IMessagesList lastnameMessages() {
        return messagesAt(39);
    }

    private static LicenseDefaultProps.IMessagesList emailMessages() {
        return messagesAt(40);
    }

    private static LicenseDefaultProps.IMessagesList enterpriseMessages() {
        return messagesAt(41);
    }

    private static LicenseDefaultProps.IMessagesList countryMessages() {
        return messagesAt(42);
    }

    private static LicenseDefaultProps.IMessagesList zipCodeMessages() {
        return messagesAt(43);
    }

    private static LicenseDefaultProps.IMessagesList stateMessages() {
        return messagesAt(44);
    }

    private static LicenseDefaultProps.IMessagesList areaMessages() {
        return messagesAt(45);
    }

    private static LicenseDefaultProps.IMessagesList townMessages() {
        return messagesAt(46);
    }

    private static LicenseDefaultProps.IMessagesList streetMessages() {
        return messagesAt(47);
    }

    private static LicenseDefaultProps.IMessagesList houseMessages() {
        return messagesAt(48);
    }

    private static LicenseDefaultProps.IMessagesList buildingMessages() {
        return messagesAt(49);
    }

    private static LicenseDefaultProps.IMessagesList apartmentMessages() {
        return messagesAt(50);
    }

    private static LicenseDefaultProps.IMessagesList serialMessages() {
        return messagesAt(51);
    }

    private static LicenseDefaultProps.IMessagesList pinMessages() {
        return messagesAt(52);
    }

    private static LicenseDefaultProps.IMessagesList maybeSystemInMessages() {
        return messagesAt(53);
    }

    private static LicenseDefaultProps.IMessagesList previousPinMessages() {
        return messagesAt(54);
    }

    private static LicenseDefaultProps.IMessagesList forceMessages() {
        return messagesAt(55);
    }

    // Links call sites lazily and caches either the result or the linkage error per cell.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(56);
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
