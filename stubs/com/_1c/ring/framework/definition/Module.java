// Stand-in for the host command-line framework's module and its runner (the real framework is not available here):
// it registers the commands, sets their @NamedParam fields from "--name value" arguments and runs one.
package com._1c.ring.framework.definition;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.LoggerFactory;

public abstract class Module {
	private final Map<String, Class<? extends Command<?>>> commands = new LinkedHashMap<>();

	public abstract String getShortDescription();

	public abstract void configure();

	protected void forSystem() {
		// the system-wide module needs nothing more from this stand-in
	}

	@SuppressWarnings("unchecked")
	protected void addCommand(String name, Class<?> command) {
		String key = name == null || name.isEmpty()
				? command.getSimpleName().replace("LicenseCommand", "").replace("Command", "").toLowerCase() : name;
		commands.put(key, (Class<? extends Command<?>>) command);
	}

	public int run(String[] args, PrintStream out, PrintStream err) {
		configure();
		if (args.length == 0 || args[0].equals("--help")) {
			out.println(getShortDescription());
			for (Map.Entry<String, Class<? extends Command<?>>> entry : commands.entrySet()) {
				out.println("  " + entry.getKey() + "  " + describe(entry.getValue()));
			}
			return 0;
		}
		Class<? extends Command<?>> type = commands.get(args[0]);
		if (type == null) {
			err.println("Unknown command: " + args[0]);
			return 1;
		}
		try {
			Command<?> command = type.getDeclaredConstructor().newInstance();
			Map<String, String> values = new LinkedHashMap<>();
			for (int i = 1; i < args.length; i++) {
				if (!args[i].startsWith("--")) {
					err.println("Unexpected argument: " + args[i]);
					return 1;
				}
				boolean hasValue = i + 1 < args.length && !args[i + 1].startsWith("--");
				values.put(args[i].substring(2), hasValue ? args[++i] : null);
			}
			for (Field field : type.getDeclaredFields()) {
				NamedParam param = field.getAnnotation(NamedParam.class);
				if (param == null) {
					continue;
				}
				field.setAccessible(true);
				if (!values.containsKey(param.name())) {
					if (param.required()) {
						err.println("Missing required parameter: --" + param.name());
						return 1;
					}
					continue;
				}
				String value = values.get(param.name());
				if (field.getType() == boolean.class) {
					field.setBoolean(command, value == null || Boolean.parseBoolean(value));
				} else if (value == null) {
					err.println("Parameter --" + param.name() + " needs a value");
					return 1;
				} else {
					field.set(command, field.getType() == File.class ? new File(value) : value);
				}
			}
			Object result = command.execute(new CommandContext(LoggerFactory.getLogger(type)));
			if (result != null) {
				out.println(result);
			}
			return 0;
		} catch (CommandFailedException e) {
			StringBuilder message = new StringBuilder(String.valueOf(e.getMessage()));
			for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
				message.append(System.lineSeparator()).append("  ").append(cause);
			}
			err.println(message);
			return e.getCode() > 0 ? e.getCode() : 1;
		} catch (ReflectiveOperationException e) {
			err.println(e);
			return 1;
		}
	}

	private static String describe(Class<? extends Command<?>> type) {
		try {
			return type.getDeclaredConstructor().newInstance().getDescription();
		} catch (ReflectiveOperationException | RuntimeException e) {
			return "";
		}
	}
}
